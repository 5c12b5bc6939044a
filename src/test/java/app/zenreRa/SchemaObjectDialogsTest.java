/*
 * Drives the schema-object dialogs for CREATE TYPE, OBJECT TABLE, SYNONYM, ALTER SEQUENCE and
 * TRIGGER through the helpers inherited from StandInDialogs, then checks both the SQL each dialog
 * builds and what the data dictionary shows afterwards. Each test gets a dialog from dispatch,
 * fills its text fields, property tables, radios and checkboxes, and either presses View SQL to
 * read sqlStatements or calls run to execute. After run, messages is expected to hold a single
 * success entry. Several steps depend on objects created earlier in the same method, so the order
 * of steps inside a test matters.
 */
package app.zenreRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.junit.Test;

import v_10_2_0_3_0.xml.objectProcessing;

//CREATE TYPE, CREATE / ALTER SYNONYM, ALTER SEQUENCE, CREATE / ALTER TRIGGER
public class SchemaObjectDialogsTest extends StandInDialogs {

	@Test
	public void createObjectVarrayAndNestedTableTypes() throws Exception {
		// dispatch gets a dialog class name, object type, action, owner and object name; CREATE
		// passes an empty name, and the cast pins the class the call must return.
		CREATETYPE object = (CREATETYPE) dispatch("CREATETYPE", "TYPE", "CREATE", "SYSTEM", "");
		object.ownerField.setText("SYSTEM");
		object.nameField.setText("ADDRESS_T");
		// The first property table on the first tab is the attribute grid; each button click comes
		// just before a new row index is filled (row 0, then row 1), so every click must append
		// exactly one row.
		objectaction.setJTable attributes = object.tables.get(0).get(0);
		attributes.button.doClick();
		cell(attributes, 0, "ATTRIBUTE", "STREET");
		cell(attributes, 0, "DATA TYPE/SUPERTYPE", "VARCHAR2");
		// LENGTH on the VARCHAR2 row and PRECISION on the NUMBER row are what turn into
		// VARCHAR2(30) and NUMBER(5) in the expected statement.
		cell(attributes, 0, "LENGTH", "30");
		attributes.button.doClick();
		cell(attributes, 1, "ATTRIBUTE", "ZIP");
		cell(attributes, 1, "DATA TYPE/SUPERTYPE", "NUMBER");
		cell(attributes, 1, "PRECISION", "5");
		// Because ownerField holds SYSTEM, the name is qualified as SYSTEM.ADDRESS_T; run returns
		// the executed text so it can be compared directly.
		assertEquals("CREATE TYPE SYSTEM.ADDRESS_T AS OBJECT (STREET VARCHAR2(30), ZIP NUMBER(5))", run(object));
		assertEquals("[SQL executed successfully]", messages.toString());
		// The dictionary query proves the statement really ran, not just that the text was built.
		assertEquals("[[TYPE]]", rows("select object_type from all_objects where object_name = 'ADDRESS_T'"));

		// ownerField is left untouched on this dialog, so the expected statements below carry the
		// bare name POINT_T.
		CREATETYPE invoker = (CREATETYPE) dispatch("CREATETYPE", "TYPE", "CREATE", "SYSTEM", "");
		invoker.nameField.setText("POINT_T");
		invoker.tables.get(0).get(0).button.doClick();
		cell(invoker.tables.get(0).get(0), 0, "ATTRIBUTE", "X");
		cell(invoker.tables.get(0).get(0), 0, "DATA TYPE/SUPERTYPE", "NUMBER");
		// AUTHID is set in the third property table of the first tab and appears before AS OBJECT
		// in the generated text.
		property(invoker.tables.get(0).get(2), "AUTHID", "CURRENT_USER");
		// View SQL only fills sqlStatements and executes nothing, which is why POINT_T never shows
		// up in the dictionary check at the end; replaceAll collapses newlines and indentation so
		// only word order is compared.
		press(invoker, "View SQL");
		assertEquals("[CREATE TYPE POINT_T AUTHID CURRENT_USER AS OBJECT (X NUMBER) ]", invoker.sqlStatements.toString().replaceAll("\\s+", " "));
		// Tab index 3 holds the supertype combo, and ADDRESS_T is only listed because it was
		// created by the first dialog above.
		invoker.tabbedPanes.get(0).setSelectedIndex(3);
		JComboBox supertypes = (JComboBox) field(invoker, "supertypeCombo");
		// The selection is made by matching item text; if ADDRESS_T were missing, the combo would
		// keep its old selection and the next assertion would fail.
		for (int i = 0; i < supertypes.getItemCount(); i++)
			if (supertypes.getItemAt(i).toString().equals("ADDRESS_T"))
				supertypes.setSelectedIndex(i);
		press(invoker, "View SQL");
		// Picking a supertype replaces AS OBJECT with UNDER and the supertype's owner-qualified
		// name, while AUTHID and the attribute list stay as before.
		assertEquals("[CREATE TYPE POINT_T AUTHID CURRENT_USER UNDER SYSTEM.ADDRESS_T (X NUMBER) ]", invoker.sqlStatements.toString().replaceAll("\\s+", " "));

		CREATETYPE varray = (CREATETYPE) dispatch("CREATETYPE", "TYPE", "CREATE", "SYSTEM", "");
		varray.nameField.setText("NUMBERS_T");
		((JRadioButton) field(varray, "varrayRadio")).doClick();
		// With the varray radio chosen, LIMIT 10 becomes VARRAY (10) and DATATYPE becomes the
		// element type after OF.
		property(varray.tables.get(0).get(0), "LIMIT", "10");
		property(varray.tables.get(0).get(0), "DATATYPE", "NUMBER");
		assertEquals("CREATE TYPE NUMBERS_T IS VARRAY (10) OF NUMBER", run(varray));
		assertEquals("[SQL executed successfully]", messages.toString());

		CREATETYPE nested = (CREATETYPE) dispatch("CREATETYPE", "TYPE", "CREATE", "SYSTEM", "");
		nested.nameField.setText("ADDRESSES_T");
		((JRadioButton) field(nested, "nestedRadio")).doClick();
		// The element type refers to ADDRESS_T from the first dialog, so this statement only
		// succeeds after that one ran.
		property(nested.tables.get(0).get(0), "DATATYPE", "ADDRESS_T");
		assertEquals("CREATE TYPE ADDRESSES_T IS TABLE OF ADDRESS_T", run(nested));
		assertEquals("[SQL executed successfully]", messages.toString());
		// order by 1 puts ADDRESSES_T before ADDRESS_T because 'E' sorts below '_'; POINT_T is
		// absent since its dialog was only viewed.
		assertEquals("[[ADDRESSES_T], [ADDRESS_T], [NUMBERS_T]]", rows("select object_name from all_objects where object_type = 'TYPE' order by 1"));
	}

	@Test
	public void objectTableTakesARowFromTheEditorThenDrops() throws Exception {
		// The type is created directly over JDBC first, so the dialog's type combo has POINT_T to
		// offer.
		conn.createStatement().executeUpdate("CREATE TYPE SYSTEM.POINT_T AS OBJECT (X NUMBER, LABEL VARCHAR2(10))");
		CREATEOBJECT_TABLE create = (CREATEOBJECT_TABLE) dispatch("CREATEOBJECT_TABLE", "OBJECT TABLE", "CREATE", "SYSTEM", "");
		((JTextField) create.ownerobjectpane.getComponent(3)).setText("POINTS");
		javax.swing.JComboBox types = field(create, "objectCombo");
		for (int i = 0; i < types.getItemCount(); i++)
			if (types.getItemAt(i).toString().equals("POINT_T"))
				types.setSelectedIndex(i);
		assertEquals("CREATE TABLE POINTS OF SYSTEM.POINT_T", run(create));
		assertEquals("[SQL executed successfully]", messages.toString());
		// The row is inserted through an editor on the same connection, reusing editorRunTest's
		// helpers.
		editor ed = editorRunTest.connected(conn, new java.util.ArrayList());
		editorRunTest.run(ed, "insert into points values (1, 'ONE')");
		// closeeditor runs on the event dispatch thread and returns only once it has finished.
		javax.swing.SwingUtilities.invokeAndWait(() -> ed.closeeditor());
		//the OBJECT TABLE details (OBJECT_TABLE.xml) and a query
		assertEquals("[[SYSTEM, POINT_T, SYSTEM]]", rows("select table_type_owner, table_type, tablespace_name from all_object_tables where table_name = 'POINTS'"));
		assertEquals("[[1, ONE]]", rows("select x, label from points"));
		// DROP receives one data row (owner, table name), its two column titles and further fixed
		// arguments; refresh is the button shared with the other dialogs.
		DROP drop = new DROP(conn, "OBJECT TABLE", "DROP", "SYSTEM", "POINTS", new java.util.Vector(java.util.List.of(new java.util.Vector(java.util.List.of("SYSTEM", "POINTS")))),
				new java.util.Vector(java.util.List.of("OWNER", "TABLE NAME")), 2, "", 0, refresh);
		// Setting column 2 of row 0 to true marks the single listed table before Execute is
		// pressed.
		drop.table.setValueAt(true, 0, 2);
		zenreRaTest.button(drop, "Execute").doClick();
		// A count of zero proves Execute dropped the table.
		assertEquals("[[0]]", rows("select count(*) from all_objects where object_name = 'POINTS'"));
	}

	@Test
	public void createSynonymThenPointItElsewhere() throws Exception {
		conn.createStatement().executeUpdate("CREATE TABLE SYSTEM.ITEMS (ID NUMBER)");
		// A second table exists so the synonym can be repointed later.
		conn.createStatement().executeUpdate("CREATE TABLE SYSTEM.GOODS (ID NUMBER)");
		CREATESYNONYM create = (CREATESYNONYM) dispatch("CREATESYNONYM", "SYNONYM", "CREATE", "SYSTEM", "");
		create.nameField.setText("STOCK");
		property(create.tables.get(0).get(0), "TABLE OWNER", "SYSTEM");
		property(create.tables.get(0).get(0), "TABLE NAME", "ITEMS");
		assertEquals("CREATE SYNONYM SYSTEM.STOCK FOR SYSTEM.ITEMS", run(create));
		assertEquals("[SQL executed successfully]", messages.toString());
		assertEquals("[[SYSTEM, ITEMS]]", rows("select table_owner, table_name from all_synonyms where synonym_name = 'STOCK'"));

		// ALTER passes the existing synonym name, so the dialog opens on STOCK.
		ALTERSYNONYM alter = (ALTERSYNONYM) dispatch("ALTERSYNONYM", "SYNONYM", "ALTER", "SYSTEM", "STOCK");
		property(alter.tables.get(0).get(0), "TABLE NAME", "GOODS");
		// Changing only the target table produces a drop and a re-create, joined by a bare
		// semicolon.
		assertEquals("DROP SYNONYM SYSTEM.STOCK;CREATE SYNONYM SYSTEM.STOCK FOR SYSTEM.GOODS", run(alter));
		assertEquals("[SQL executed successfully]", messages.toString());
		assertEquals("[[SYSTEM, GOODS]]", rows("select table_owner, table_name from all_synonyms where synonym_name = 'STOCK'"));
	}

	@Test
	public void alterSequence() throws Exception {
		conn.createStatement().executeUpdate("CREATE SEQUENCE SYSTEM.ORDER_SEQ");
		ALTERSEQUENCE dialog = (ALTERSEQUENCE) dispatch("ALTERSEQUENCE", "SEQUENCE", "ALTER", "SYSTEM", "ORDER_SEQ");
		property(dialog.tables.get(0).get(0), "INCREMENT BY", "5");
		// Each changed property becomes its own ALTER SEQUENCE statement, joined by "; "; CYCLE
		// set to true shows up as cycle_flag Y.
		property(dialog.tables.get(0).get(0), "CYCLE", "true");
		assertEquals("ALTER SEQUENCE SYSTEM.ORDER_SEQ INCREMENT BY 5; ALTER SEQUENCE SYSTEM.ORDER_SEQ CYCLE", run(dialog));
		assertEquals("[SQL executed successfully]", messages.toString());
		assertEquals("[[5, Y]]", rows("select increment_by, cycle_flag from all_sequences where sequence_name = 'ORDER_SEQ'"));
	}

	@Test
	public void createTriggerThenDisableAndCompileIt() throws Exception {
		conn.createStatement().executeUpdate("CREATE TABLE SYSTEM.ORDERS (ID NUMBER, STAMP DATE)");
		//the TRIGGER list's popup offers CREATE
		assertTrue(new objectProcessing().actions("TRIGGER").contains("CREATE"));
		CREATETRIGGER create = (CREATETRIGGER) dispatch("CREATETRIGGER", "TRIGGER", "CREATE", "SYSTEM", "");
		create.nameField.setText("ORDERS_BI");
		objectaction.setJTable clauses = create.tables.get(0).get(0);
		// Timing is never set, yet the expected statement reads BEFORE, so that is what the dialog
		// emits when it is left alone.
		property(clauses, "EVENT", "INSERT OR UPDATE");
		property(clauses, "ON OWNER", "SYSTEM");
		property(clauses, "ON OBJECT", "ORDERS");
		property(clauses, "FOR EACH ROW", "YES");
		// The second text area on the first tab holds the trigger body; in the expected text its
		// newlines and indentation appear as single spaces.
		create.textAreas.get(0).get(1).textArea.setText("BEGIN\n  :NEW.STAMP := SYSDATE;\nEND;");
		assertEquals("CREATE TRIGGER SYSTEM.ORDERS_BI BEFORE INSERT OR UPDATE ON SYSTEM.ORDERS FOR EACH ROW BEGIN :NEW.STAMP := SYSDATE; END;", run(create));
		assertEquals("[SQL executed successfully]", messages.toString());
		// A new trigger is listed as ENABLED with the combined event string INSERT OR UPDATE.
		assertEquals("[[ORDERS_BI, INSERT OR UPDATE, ENABLED]]", rows("select trigger_name, triggering_event, status from all_triggers where owner = 'SYSTEM' and table_name = 'ORDERS'"));

		// ALTERTRIGGER is built through its eight-argument constructor: connection, five strings
		// (type, action, owner, name, "DML"), the refresh button and a title.
		ALTERTRIGGER alter = (ALTERTRIGGER) Class.forName("app.zenreRa.ALTERTRIGGER")
				.getConstructor(Connection.class, String.class, String.class, String.class, String.class, String.class, JButton.class, String.class)
				.newInstance(conn, "TRIGGER", "ALTER", "SYSTEM", "ORDERS_BI", "DML", refresh, "ALTER TRIGGER");
		((JCheckBox) field(alter, "enableCheck")).setSelected(true);
		// Tab 1 holds the compile options; doClick on compileBox fires its listeners, while
		// debugBox is only set selected.
		alter.tabbedPanes.get(0).setSelectedIndex(1);
		((JCheckBox) field(alter, "compileBox")).doClick();
		((JCheckBox) field(alter, "debugBox")).setSelected(true);
		// The two statements are joined by a semicolon, and the first keeps a space before it.
		assertEquals("ALTER TRIGGER SYSTEM.ORDERS_BI DISABLE ;ALTER TRIGGER SYSTEM.ORDERS_BI COMPILE DEBUG", run(alter));
		assertEquals("[SQL executed successfully]", messages.toString());
		// The status change proves the DISABLE statement ran.
		assertEquals("[[DISABLED]]", rows("select status from all_triggers where trigger_name = 'ORDERS_BI'"));
	}
}
