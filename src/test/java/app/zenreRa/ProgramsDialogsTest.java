/*
 * Drives the PL/SQL program dialogs against a database connection. It covers creating units from
 * their templates, altering source and compile options, adding a view constraint, and saving and
 * reopening source through the object menu. Each case opens a dialog with dispatch and edits its
 * text panes or property tables. It then compares what run returns with the expected statements,
 * checks the message list and, where useful, checks the data dictionary.
 */
package app.zenreRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JTextPane;

import org.junit.Test;

//programsaction's dialogs: CREATE from the templates, ALTER the source and compile with options
public class ProgramsDialogsTest extends StandInDialogs {

	@Test
	public void createUnitsFromTheirTemplates() throws Exception {
		// Each row holds the dialog class, the object type, the prefix the template must start
		// with, and the source that replaces the template.
		String[][] units = {
				{ "CREATEPROCEDURE", "PROCEDURE", "CREATE PROCEDURE", "CREATE PROCEDURE SYSTEM.NOTHING IS BEGIN NULL; END;" },
				{ "CREATEFUNCTION", "FUNCTION", "CREATE FUNCTION", "CREATE FUNCTION SYSTEM.ONE RETURN NUMBER IS BEGIN RETURN 1; END;" },
				{ "CREATEPACKAGE", "PACKAGE", "CREATE PACKAGE <schema>", "CREATE PACKAGE SYSTEM.TOOLS IS PROCEDURE RUN; END TOOLS;" },
				{ "CREATEPACKAGE_BODY", "PACKAGE BODY", "CREATE PACKAGE BODY", "CREATE PACKAGE BODY SYSTEM.TOOLS IS PROCEDURE RUN IS BEGIN NULL; END; END TOOLS;" },
				{ "CREATETYPE_BODY", "TYPE BODY", "CREATE TYPE BODY", "CREATE TYPE BODY SYSTEM.POINT_T IS MEMBER FUNCTION NORM RETURN NUMBER IS BEGIN RETURN 0; END; END;" } };
		// The type spec must exist before its body can compile, so it is created up front.
		conn.createStatement().executeUpdate("CREATE TYPE SYSTEM.POINT_T AS OBJECT (X NUMBER, MEMBER FUNCTION NORM RETURN NUMBER)");
		for (String[] unit : units) {
			objectaction dialog = dispatch(unit[0], unit[1], "CREATE", "SYSTEM", "");
			// The first text pane of the first tab group holds the editable source.
			JTextPane text = dialog.textAreas.get(0).get(0).textArea;
			assertTrue(text.getText(), text.getText().startsWith(unit[2]));
			text.setText(unit[3]);
			// A CREATE dialog is expected to run exactly the text typed in and leave one success
			// message.
			assertEquals(unit[3], run(dialog));
			assertEquals(unit[0], "[SQL executed successfully]", messages.toString());
		}
		// Four names give six rows because TOOLS and POINT_T each have a spec and a body. The
		// order by 1 sorts the types alphabetically.
		assertEquals("[[FUNCTION], [PACKAGE], [PACKAGE BODY], [PROCEDURE], [TYPE], [TYPE BODY]]",
				rows("select object_type from all_objects where owner = 'SYSTEM' and object_name in ('NOTHING', 'ONE', 'TOOLS', 'POINT_T') order by 1"));
	}

	@Test
	public void alterFunctionSourceAndCompileWithOptions() throws Exception {
		conn.createStatement().executeUpdate("CREATE FUNCTION SYSTEM.TWICE (N NUMBER) RETURN NUMBER IS\nBEGIN\n  RETURN 2 * N;\nEND;");
		ALTERFUNCTION dialog = (ALTERFUNCTION) dispatch("ALTERFUNCTION", "FUNCTION", "ALTER", "SYSTEM", "TWICE");
		JTextPane text = dialog.textAreas.get(0).get(0).textArea;
		// The function was created over several lines, so whitespace is collapsed before
		// comparing. The dialog presents the source as CREATE OR REPLACE.
		assertEquals("CREATE OR REPLACE FUNCTION SYSTEM.TWICE (N NUMBER) RETURN NUMBER IS BEGIN RETURN 2 * N; END;", text.getText().replaceAll("\\s+", " ").trim());
		text.setText(text.getText().replace("2 * N", "3 * N"));
		// Compile options sit on the second tab. The first table of the second group holds
		// compiler settings such as plsql_optimize_level.
		dialog.tabbedPanes.get(0).setSelectedIndex(1);
		dialog.compileBox.doClick();
		dialog.debugBox.setSelected(true);
		property(dialog.tables.get(1).get(0), "plsql_optimize_level", "1");
		// Three statements are joined by semicolons: the changed source, the debug compile, and
		// the compile with the setting.
		assertEquals("CREATE OR REPLACE FUNCTION SYSTEM.TWICE (N NUMBER) RETURN NUMBER IS BEGIN RETURN 3 * N; END;"
				+ ";ALTER FUNCTION SYSTEM.TWICE COMPILE DEBUG ;ALTER FUNCTION SYSTEM.TWICE COMPILE plsql_optimize_level= 1", run(dialog));
		assertEquals("[SQL executed successfully]", messages.toString());
		assertEquals("[[ RETURN 3 * N;]]", rows("select text from all_source where owner = 'SYSTEM' and name = 'TWICE' and line = 3").replaceAll("\\s+", " ").replace("; ]", ";]"));
	}

	@Test
	public void alterPackageBodyAndTypeBody() throws Exception {
		conn.createStatement().executeUpdate("CREATE PACKAGE SYSTEM.KIT IS PROCEDURE GO; END KIT;");
		conn.createStatement().executeUpdate("CREATE PACKAGE BODY SYSTEM.KIT IS PROCEDURE GO IS BEGIN NULL; END; END KIT;");
		ALTERPACKAGE pkg = (ALTERPACKAGE) dispatch("ALTERPACKAGE", "PACKAGE", "ALTER", "SYSTEM", "KIT");
		pkg.tabbedPanes.get(0).setSelectedIndex(1);
		pkg.compileBox.doClick();
		// With the text unchanged and only compile chosen, no CREATE OR REPLACE statement is
		// emitted.
		assertEquals("ALTER PACKAGE SYSTEM.KIT COMPILE", run(pkg));
		assertEquals("[SQL executed successfully]", messages.toString());

		ALTERPACKAGE_BODY body = (ALTERPACKAGE_BODY) dispatch("ALTERPACKAGE_BODY", "PACKAGE BODY", "ALTER", "SYSTEM", "KIT");
		body.tabbedPanes.get(0).setSelectedIndex(1);
		body.compileBox.doClick();
		body.reuseBox.setSelected(true);
		// The body compile is issued as ALTER PACKAGE ... COMPILE BODY, with REUSE SETTINGS added
		// by the checkbox.
		assertEquals("ALTER PACKAGE SYSTEM.KIT COMPILE BODY REUSE SETTINGS", run(body));
		assertEquals("[SQL executed successfully]", messages.toString());
		//only the source changed
		body = (ALTERPACKAGE_BODY) dispatch("ALTERPACKAGE_BODY", "PACKAGE BODY", "ALTER", "SYSTEM", "KIT");
		JTextPane source = body.textAreas.get(0).get(0).textArea;
		source.setText(source.getText().replace("NULL;", "DBMS_OUTPUT.PUT_LINE('GO');"));
		// A fresh dialog with no compile choice emits only the replaced body source.
		assertEquals("CREATE OR REPLACE PACKAGE BODY SYSTEM.KIT IS PROCEDURE GO IS BEGIN DBMS_OUTPUT.PUT_LINE('GO'); END; END KIT;", run(body));
		assertEquals("[SQL executed successfully]", messages.toString());
		assertTrue(rows("select text from all_source where name = 'KIT' and type = 'PACKAGE BODY'").contains("PUT_LINE('GO')"));

		conn.createStatement().executeUpdate("CREATE TYPE SYSTEM.COUNTER_T AS OBJECT (N NUMBER, MEMBER FUNCTION NEXT RETURN NUMBER)");
		conn.createStatement().executeUpdate("CREATE TYPE BODY SYSTEM.COUNTER_T IS MEMBER FUNCTION NEXT RETURN NUMBER IS BEGIN RETURN N + 1; END; END;");
		ALTERTYPE_BODY type = (ALTERTYPE_BODY) dispatch("ALTERTYPE_BODY", "TYPE BODY", "ALTER", "SYSTEM", "COUNTER_T");
		JTextPane text = type.textAreas.get(0).get(0).textArea;
		text.setText(text.getText().replace("N + 1", "N + 2"));
		assertEquals("CREATE OR REPLACE TYPE BODY SYSTEM.COUNTER_T IS MEMBER FUNCTION NEXT RETURN NUMBER IS BEGIN RETURN N + 2; END; END;", run(type));
		assertEquals("[SQL executed successfully]", messages.toString());
	}

	@Test
	public void alterViewCompileAndUniqueConstraint() throws Exception {
		conn.createStatement().executeUpdate("CREATE TABLE SYSTEM.STAFF (ID NUMBER, NAME VARCHAR2(20))");
		conn.createStatement().executeUpdate("CREATE VIEW SYSTEM.STAFF_V AS SELECT ID, NAME FROM SYSTEM.STAFF");
		ALTERVIEW dialog = (ALTERVIEW) dispatch("ALTERVIEW", "VIEW", "ALTER", "SYSTEM", "STAFF_V");
		dialog.compileBox.doClick();
		// The third table group holds unique constraints. Clicking its button is expected to give
		// the table the row 0 where the constraint name is entered.
		objectaction.setJTable unique = dialog.tables.get(2).get(0);
		unique.button.doClick();
		cell(unique, 0, "CONSTRAINT NAME", "STAFF_V_UK");
		javax.swing.table.DefaultTableModel columns = field(dialog.uniqueConstraints.get(0), "tableModel");
		columns.setValueAt(true, 0, 1);
		press(dialog, "View SQL");
		// A column that is ticked without a position makes View SQL report the missing position
		// instead of producing SQL.
		assertEquals("[Please enter position values of 1,2,3 ...]", messages.toString());
		columns.setValueAt("1", 0, 2);
		assertEquals("ALTER VIEW SYSTEM.STAFF_V COMPILE ;ALTER VIEW SYSTEM.STAFF_V ADD CONSTRAINT STAFF_V_UK UNIQUE (ID) DISABLE NOVALIDATE", run(dialog));
		assertEquals("[SQL executed successfully]", messages.toString());
		// recorded takes a LIKE pattern and is expected to find exactly the constraint statement
		// that was executed.
		assertEquals("[[ALTER VIEW SYSTEM.STAFF_V ADD CONSTRAINT STAFF_V_UK UNIQUE (ID) DISABLE NOVALIDATE]]", recorded("ALTER VIEW SYSTEM.STAFF_V ADD%"));
	}

	@Test
	public void saveAndOpenTheSource() throws Exception {
		programsaction dialog = (programsaction) dispatch("CREATEPROCEDURE", "PROCEDURE", "CREATE", "SYSTEM", "");
		JTextPane text = dialog.textAreas.get(0).get(0).textArea;
		text.setText("CREATE PROCEDURE SYSTEM.SAVED IS BEGIN NULL; END;");
		chosenFile = java.io.File.createTempFile("source", ".sql");
		// Item 1 of the object menu saves and item 0 opens. Both are expected to use chosenFile,
		// which is set just above.
		javax.swing.JMenuItem save = dialog.objectMenu.getItem(1), open = dialog.objectMenu.getItem(0);
		save.doClick();
		assertEquals("CREATE PROCEDURE SYSTEM.SAVED IS BEGIN NULL; END;", new String(java.nio.file.Files.readAllBytes(chosenFile.toPath())).trim());
		text.setText("");
		open.doClick();
		// Clearing the text first shows that the content really comes back from the file.
		assertEquals("CREATE PROCEDURE SYSTEM.SAVED IS BEGIN NULL; END;", text.getText().trim());
		chosenFile.delete();
	}
}
