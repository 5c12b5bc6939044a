/*
 * Runs the tablespace, rollback segment, directory, library, database link and context dialogs
 * through the StandInDialogs helpers. Several checks use recorded, which returns the sql_text of
 * standin.recorded rows that match a LIKE pattern, in place of a dictionary view. The last test
 * shows that a directory dialog left without a name still builds and executes its statement. The
 * resulting error appears in the Output Log window and not in a message box.
 */
package app.zenreRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.junit.Test;

//CREATE / ALTER TABLESPACE and ROLLBACK SEGMENT, CREATE DIRECTORY, LIBRARY, DATABASE LINK, CONTEXT
public class StorageDialogsTest extends StandInDialogs {

	@Test
	public void createTablespaceThenRenameIt() throws Exception {
		// A preview with an empty name only raises the message; nothing has been recorded before
		// it, so the list holds that text alone.
		CREATETABLESPACE create = (CREATETABLESPACE) dispatch("CREATETABLESPACE", "TABLESPACE", "CREATE", "", "");
		press(create, "View SQL");
		assertEquals("[Please enter Tablespace Name]", messages.toString());
		create.nameField.setText("APPDATA");
		((JComboBox) field(create, "allocationCombo")).setSelectedItem("AUTO ALLOCATE");
		objectaction.setJTable files = create.tables.get(0).get(1);
		// The datafile grid is the second grid; one click adds row 0.
		files.button.doClick();
		cell(files, 0, "DATAFILE NAME", "/oradata/app01.dbf");
		cell(files, 0, "SIZE", "10M");
		// The AUTOEXTEND and UNLIMITED checkboxes together give AUTOEXTEND ON MAXSIZE UNLIMITED
		// after SIZE 10M.
		cell(files, 0, "AUTOEXTEND", "true");
		cell(files, 0, "UNLIMITED", "true");
		assertEquals("CREATE TABLESPACE APPDATA DATAFILE '/oradata/app01.dbf' SIZE 10M AUTOEXTEND ON MAXSIZE UNLIMITED EXTENT MANAGEMENT LOCAL AUTOALLOCATE", run(create));
		assertEquals("[SQL executed successfully]", messages.toString());
		assertEquals("[[APPDATA, PERMANENT]]", rows("select tablespace_name, contents from dba_tablespaces where tablespace_name = 'APPDATA'"));

		// The ALTER dialog is opened on APPDATA by name; renameField carries the new name.
		ALTERTABLESPACE alter = (ALTERTABLESPACE) dispatch("ALTERTABLESPACE", "TABLESPACE", "ALTER", "", "APPDATA");
		((JTextField) field(alter, "renameField")).setText("APPDATA2");
		assertEquals("ALTER TABLESPACE APPDATA RENAME TO APPDATA2", run(alter));
		assertEquals("[SQL executed successfully]", messages.toString());
		// The rename is checked among the recorded statements, not in dba_tablespaces.
		assertEquals("[[ALTER TABLESPACE APPDATA RENAME TO APPDATA2]]", recorded("ALTER TABLESPACE APPDATA%"));
	}

	@Test
	public void createUndoTablespaceWithRetention() throws Exception {
		CREATETABLESPACE create = (CREATETABLESPACE) dispatch("CREATETABLESPACE", "TABLESPACE", "CREATE", "", "");
		// Clicking undoRadio makes it CREATE UNDO TABLESPACE, and retentionCombo adds RETENTION
		// GUARANTEE in place of an extent clause.
		create.nameField.setText("UNDO2");
		((JRadioButton) field(create, "undoRadio")).doClick();
		objectaction.setJTable files = create.tables.get(0).get(1);
		files.button.doClick();
		cell(files, 0, "DATAFILE NAME", "/oradata/undo2.dbf");
		cell(files, 0, "SIZE", "5M");
		((JComboBox) field(create, "retentionCombo")).setSelectedItem("GUARANTEE");
		assertEquals("CREATE UNDO TABLESPACE UNDO2 DATAFILE '/oradata/undo2.dbf' SIZE 5M RETENTION GUARANTEE", run(create));
		assertEquals("[SQL executed successfully]", messages.toString());
	}

	@Test
	public void createAndAlterRollbackSegment() throws Exception {
		// The publicCheck box puts PUBLIC before ROLLBACK SEGMENT, and OPTIMAL is wrapped in a
		// STORAGE clause.
		CREATEROLLBACK_SEGMENT create = (CREATEROLLBACK_SEGMENT) dispatch("CREATEROLLBACK_SEGMENT", "ROLLBACK SEGMENT", "CREATE", "", "");
		create.nameField.setText("RB1");
		((JCheckBox) field(create, "publicCheck")).setSelected(true);
		property(create.tables.get(0).get(0), "TABLESPACE", "SYSTEM");
		property(create.tables.get(0).get(0), "OPTIMAL", "4M");
		assertEquals("CREATE PUBLIC ROLLBACK SEGMENT RB1 TABLESPACE SYSTEM STORAGE ( OPTIMAL 4M)", run(create));
		assertEquals("[SQL executed successfully]", messages.toString());
		// The '%' on each side lets the pattern match anywhere in the statement.
		assertEquals("[[CREATE PUBLIC ROLLBACK SEGMENT RB1 TABLESPACE SYSTEM STORAGE ( OPTIMAL 4M)]]", recorded("%ROLLBACK SEGMENT RB1%"));

		// Dispatched with owner SYS and the segment named SYSTEM; the statement names only the
		// segment, and only MAXEXTENTS is changed.
		ALTERROLLBACK_SEGMENT alter = (ALTERROLLBACK_SEGMENT) dispatch("ALTERROLLBACK_SEGMENT", "ROLLBACK SEGMENT", "ALTER", "SYS", "SYSTEM");
		property(alter.tables.get(0).get(0), "MAX EXTENTS", "100");
		assertEquals("ALTER ROLLBACK SEGMENT SYSTEM STORAGE (MAXEXTENTS 100)", run(alter));
		assertEquals("[SQL executed successfully]", messages.toString());
	}

	@Test
	public void createDirectoryLibraryLinkAndContext() throws Exception {
		CREATEDIRECTORY directory = (CREATEDIRECTORY) dispatch("CREATEDIRECTORY", "DIRECTORY", "CREATE", "", "");
		// For a directory, ownerField holds the directory name, and the text in field j appears,
		// quoted, after AS.
		directory.ownerField.setText("DUMPS");
		((JTextField) field(directory, "j")).setText("/u01/dumps");
		assertEquals("CREATE DIRECTORY DUMPS AS '/u01/dumps'", run(directory));
		assertEquals("[SQL executed successfully]", messages.toString());

		CREATELIBRARY library = (CREATELIBRARY) dispatch("CREATELIBRARY", "LIBRARY", "CREATE", "", "");
		// The owner and name form SYSTEM.MATHS, and filenameField gives the quoted path after IS.
		library.ownerField.setText("SYSTEM");
		library.nameField.setText("MATHS");
		((JTextField) field(library, "filenameField")).setText("/lib/libm.so");
		assertEquals("CREATE LIBRARY SYSTEM.MATHS IS '/lib/libm.so'", run(library));
		assertEquals("[SQL executed successfully]", messages.toString());

		CREATEDATABASE_LINK link = (CREATEDATABASE_LINK) dispatch("CREATEDATABASE_LINK", "DATABASE LINK", "CREATE", "", "");
		link.ownerField.setText("REMOTE");
		((JComboBox) field(link, "k")).setSelectedItem("USER IDENTIFIED BY PASSWORD");
		((JTextField) field(link, "h")).setText("scott");
		((JTextField) field(link, "passwordField")).setText("tiger");
		((JTextField) field(link, "j")).setText("orcl2");
		assertEquals("CREATE DATABASE LINK REMOTE CONNECT TO scott IDENTIFIED BY tiger USING 'orcl2'", run(link));
		assertEquals("[SQL executed successfully]", messages.toString());

		CREATECONTEXT context = (CREATECONTEXT) dispatch("CREATECONTEXT", "CONTEXT", "CREATE", "", "");
		// The context dialog is filled only through its property grid; the package owner and name
		// are joined with a dot.
		property(context.tables.get(0).get(0), "CONTEXT NAMESPACE", "APP_CTX");
		property(context.tables.get(0).get(0), "USING PACKAGE(OWNER)", "SYSTEM");
		property(context.tables.get(0).get(0), "USING PACKAGE(NAME)", "APP_PKG");
		property(context.tables.get(0).get(0), "ACCESSED GLOBALLY", "ACCESSED GLOBALLY");
		assertEquals("CREATE CONTEXT APP_CTX USING SYSTEM.APP_PKG ACCESSED GLOBALLY", run(context));
		assertEquals("[SQL executed successfully]", messages.toString());
		// recorded returns one string, and splitting it on "CREATE " with limit -1 gives one more
		// piece than there are matches; e.g. "[[CREATE A], [CREATE B]]" gives 3 pieces, so 2. The
		// four CREATE statements here are the directory, library, link and context.
		assertEquals(4, recorded("CREATE %").split("CREATE ", -1).length - 1);
	}

	@Test
	public void directoryWithoutANameIsRefused() throws Exception {
		// Only the path is set, so the preview becomes CREATE DIRECTORY AS '/u01/x'.
		CREATEDIRECTORY directory = (CREATEDIRECTORY) dispatch("CREATEDIRECTORY", "DIRECTORY", "CREATE", "", "");
		((JTextField) field(directory, "j")).setText("/u01/x");
		assertEquals("CREATE DIRECTORY AS '/u01/x'", run(directory));
		// The execution error is read from the text area of the window titled Output Log.
		String log = multipleobjectactionTest.find(multipleobjectactionTest.shown("Output Log"), javax.swing.JTextArea.class).getText();
		assertTrue(log, log.contains("ORA-22929: invalid or missing directory name"));
		// No directory was created under the name AS.
		assertEquals("[]", rows("select directory_name from all_directories where directory_name = 'AS'"));
	}
}
