/*
 * Shuts the database down and starts it again through the dialog classes. It checks that a normal
 * connection fails while the database is down and works once it has been started.
 */
package app.zenreRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.SQLException;

import javax.swing.JButton;
import javax.swing.JComboBox;

import org.junit.Test;

//SHUTDOWN and STARTUP of the database through the stand-in's OracleConnection (six-argument constructors)
public class DatabaseDialogsTest extends StandInDialogs {

	/**
	 * Builds a dialog by class name through its six-argument constructor. The operation text is
	 * the name minus its last eight characters, so SHUTDOWNDATABASE gives SHUTDOWN and
	 * STARTUPDATABASE gives STARTUP.
	 */
	objectaction open(String name, Connection dba) throws Exception {
		return (objectaction) Class.forName("app.zenreRa." + name)
				.getConstructor(Connection.class, String.class, String.class, String.class, String.class, JButton.class)
				.newInstance(dba, "DATABASE", name.substring(0, name.length() - 8), "", "", refresh);
	}

	@Test
	public void shutdownThenStartupInTheChosenMode() throws Exception {
		objectaction shutdown = open("SHUTDOWNDATABASE", connect(getClass().getSimpleName(), "sysdba"));
		((JComboBox) field(shutdown, "modeCombo")).setSelectedItem("IMMEDIATE");
		// Pressing View SQL alone must leave the database serving, as the query that follows
		// shows.
		press(shutdown, "View SQL");
		assertEquals("[[1]]", rows(connect(getClass().getSimpleName(), "normal"), "select 1 from dual"));
		press(shutdown, "Execute");
		try {
			connect(getClass().getSimpleName(), "normal");
			fail("the database still serves");
		} catch (SQLException e) {
			// While the database is down, a new normal connection is expected to fail with error
			// code 1034.
			assertEquals(1034, e.getErrorCode());
		}

		Connection dba = connect(getClass().getSimpleName(), "sysdba");
		dba.setAutoCommit(false); //as the connection pool sets it
		objectaction startup = open("STARTUPDATABASE", dba);
		((JComboBox) field(startup, "modeCombo")).setSelectedItem("NO_RESTRICTION(Normal)");
		press(startup, "Execute");
		assertEquals("[[1]]", rows(connect(getClass().getSimpleName(), "normal"), "select 1 from dual"));
	}
}
