/*
 * Runs the user, role, profile and tablespace dialogs through the StandInDialogs helpers, checking
 * the SQL each builds, the message it raises and the rows left in the DBA views. Users, roles and
 * profiles are dispatched with an empty owner and object, so their names come from ownerField. One
 * test turns auto-commit off and reconnects, to show that a tablespace and a user created without
 * a commit are still there in a new session.
 */
package app.zenreRa;

import static org.junit.Assert.assertEquals;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.Test;

//CREATE / ALTER USER, CREATE ROLE, CREATE PROFILE
public class SecurityDialogsTest extends StandInDialogs {

	/**
	 * A user is created with a quota and a lock, then altered twice: once executed to unlock it
	 * and grant a role, once only previewed to expire its password.
	 */
	@Test
	public void createUserWithQuotaThenAlterLockAndRoles() throws Exception {
		CREATEUSER create = (CREATEUSER) dispatch("CREATEUSER", "USER", "CREATE", "", "");
		create.ownerField.setText("APP");
		((JTextField) field(create, "passwordField")).setText("secret");
		property(create.tables.get(0).get(0), "DEFAULT TABLESPACE", "USERS");
		// The ACCOUNT LOCKED checkbox set true gives ACCOUNT LOCK, and the quota grid (the second
		// grid) adds QUOTA 10M ON USERS at the end.
		property(create.tables.get(0).get(0), "ACCOUNT LOCKED", "true");
		objectaction.setJTable quotas = create.tables.get(0).get(1);
		quotas.button.doClick();
		cell(quotas, 0, "TABLESPACE", "USERS");
		cell(quotas, 0, "SIZE", "10M");
		assertEquals("CREATE USER APP IDENTIFIED BY secret DEFAULT TABLESPACE USERS ACCOUNT LOCK QUOTA 10M ON USERS", run(create));
		assertEquals("[SQL executed successfully]", messages.toString());
		assertEquals("[[USERS, LOCKED]]", rows("select default_tablespace, account_status from dba_users where username = 'APP'"));

		// A fresh ALTER dialog on APP; ACCOUNT LOCKED set false gives ACCOUNT UNLOCK, and each row
		// of the third grid becomes a GRANT.
		ALTERUSER alter = (ALTERUSER) dispatch("ALTERUSER", "USER", "ALTER", "", "APP");
		property(alter.tables.get(0).get(0), "ACCOUNT LOCKED", "false");
		objectaction.setJTable roles = alter.tables.get(0).get(2);
		roles.button.doClick();
		cell(roles, 0, "ROLE", "CONNECT");
		assertEquals("ALTER USER APP ACCOUNT UNLOCK; GRANT CONNECT TO APP", run(alter));
		assertEquals("[SQL executed successfully]", messages.toString());
		// Joining dba_users with dba_role_privs on the grantee gives one row that holds both the
		// status and the granted role.
		assertEquals("[[OPEN, CONNECT]]", rows("select account_status, granted_role from dba_users, dba_role_privs where username = 'APP' and grantee = username"));
		// a password expiry cannot be taken back: its own message
		alter = (ALTERUSER) dispatch("ALTERUSER", "USER", "ALTER", "", "APP");
		property(alter.tables.get(0).get(0), "PASSWORD EXPIRE", "true");
		// Cleared by hand because press, unlike run, does not clear messages.
		messages.clear();
		press(alter, "View SQL");
		// Only previewed: sqlStatements holds the single PASSWORD EXPIRE statement.
		assertEquals("[ALTER USER APP PASSWORD EXPIRE ]", alter.sqlStatements.toString());
	}

	@Test
	public void tablespaceAndUserOutliveASessionClosedWithoutCommit() throws Exception {
		conn.setAutoCommit(false); //the shipped preference, as the connection pool sets it
		// Both the tablespace and the user are executed with run while auto-commit is off, and
		// there is no commit before the connection is closed.
		CREATETABLESPACE tablespace = (CREATETABLESPACE) dispatch("CREATETABLESPACE", "TABLESPACE", "CREATE", "", "");
		tablespace.nameField.setText("KEPT");
		objectaction.setJTable files = tablespace.tables.get(0).get(1);
		files.button.doClick();
		cell(files, 0, "DATAFILE NAME", "/oradata/kept01.dbf");
		run(tablespace);
		CREATEUSER user = (CREATEUSER) dispatch("CREATEUSER", "USER", "CREATE", "", "");
		user.ownerField.setText("KEEPER");
		((JTextField) field(user, "passwordField")).setText("secret");
		property(user.tables.get(0).get(0), "DEFAULT TABLESPACE", "KEPT");
		run(user);
		assertEquals("[SQL executed successfully]", messages.toString());
		conn.close();
		// conn is replaced, so the @After close shuts this new connection.
		conn = connect(getClass().getSimpleName(), "normal");
		// The join returns the user, its default tablespace and that tablespace's contents in one
		// row, seen from the new session.
		assertEquals("[[KEEPER, KEPT, PERMANENT]]", rows("select username, default_tablespace, contents from dba_users, dba_tablespaces where username = 'KEEPER' and tablespace_name = default_tablespace"));
	}

	@Test
	public void createRoleIdentifiedByPassword() throws Exception {
		CREATEROLE dialog = (CREATEROLE) dispatch("CREATEROLE", "ROLE", "CREATE", "", "");
		dialog.ownerField.setText("CLERK");
		((JComboBox) field(dialog, "identifiedCombo")).setSelectedItem("PASSWORD");
		((JTextField) field(dialog, "valueField")).setText("pw");
		// The PASSWORD choice in identifiedCombo, together with valueField, gives IDENTIFIED BY
		// followed by the typed value.
		assertEquals("CREATE ROLE CLERK IDENTIFIED BY pw", run(dialog));
		assertEquals("[SQL executed successfully]", messages.toString());
		assertEquals("[[CLERK]]", rows("select role from dba_roles where role = 'CLERK'"));
	}

	@Test
	public void createProfileWithLimitsOrNone() throws Exception {
		CREATEPROFILE dialog = (CREATEPROFILE) dispatch("CREATEPROFILE", "PROFILE", "CREATE", "", "");
		dialog.ownerField.setText("CLERKS");
		// A preview with no limit set only raises the message; messages is empty before this
		// press, so it holds that text alone.
		press(dialog, "View SQL");
		assertEquals("[Please specify at least one parameter ]", messages.toString());
		property(dialog.tables.get(0).get(0), "SESSIONS PER USER", "2");
		// Password limits sit in the second grid; labels with spaces map to keywords with
		// underscores, such as PASSWORD LIFETIME to PASSWORD_LIFE_TIME.
		property(dialog.tables.get(0).get(1), "PASSWORD LIFETIME", "90");
		assertEquals("CREATE PROFILE CLERKS LIMIT SESSIONS_PER_USER 2 PASSWORD_LIFE_TIME 90", run(dialog));
		assertEquals("[SQL executed successfully]", messages.toString());
		// The IN list keeps the two limits set here, and order by 1 puts PASSWORD_LIFE_TIME before
		// SESSIONS_PER_USER.
		assertEquals("[[PASSWORD_LIFE_TIME, 90], [SESSIONS_PER_USER, 2]]", rows("select resource_name, limit from dba_profiles where profile = 'CLERKS' and resource_name in ('SESSIONS_PER_USER', 'PASSWORD_LIFE_TIME') order by 1"));
	}
}
