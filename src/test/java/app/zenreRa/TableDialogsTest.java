/*
 * Covers the table, cluster, materialized view log, object table, index, view and materialized
 * view dialogs, plus the DROP and TRUNCATE dialogs of tables and partitions. Every test uses one
 * connection to database OA1, opened once in connect. Unlike the StandInDialogs tests, this class
 * keeps its own copies of the helpers and builds each dialog with owner SYSTEM. The onEventThread
 * rule runs each test body on the event thread. A timer still records and disposes message boxes,
 * and tests press View SQL and Execute themselves and read sqlStatements directly.
 */
package app.zenreRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.junit.runners.model.Statement;
import org.junit.Before;
import org.junit.Test;

import oracle.jdbc.pool.OracleDataSource;
import standin.StandIn;
import v_10_2_0_3_0.database.runSQLselect;
import v_10_2_0_3_0.xml.objectProcessing;

//CREATE / ALTER dialogs of tables and clusters, opened as the administrator's dispatch opens them
public class TableDialogsTest {
	/**
	 * Static and shared by every test in the class; opened in connect and never closed here.
	 */
	static Connection conn;
	List<String> messages = new ArrayList<String>();
	Timer closer;
	JButton refresh = new JButton();

	// each test runs on the event dispatch thread, as the program's own clicks do
	@Rule
	public TestRule onEventThread = (base, description) -> new Statement() {
		@Override
		public void evaluate() throws Throwable {
			Throwable[] failure = new Throwable[1];
			SwingUtilities.invokeAndWait(() -> {
				try {
					base.evaluate();
				} catch (Throwable t) {
					failure[0] = t;
				}
			});
			if (failure[0] != null)
				throw failure[0];
		}
	};

	@BeforeClass
	public static void connect() throws Exception {
		// Always connects as SYSTEM to OA1, on the port that startForTests returns.
		OracleDataSource ods = new OracleDataSource();
		ods.setDriverType("thin");
		ods.setServerName("localhost");
		ods.setDatabaseName("OA1");
		ods.setPortNumber(StandIn.startForTests());
		ods.setUser("SYSTEM");
		ods.setPassword("manager");
		conn = ods.getConnection();
	}

	@Before
	public void open() throws Exception {
		// message boxes are read and closed as they come
		closer = new Timer(50, e -> {
			// Unlike the StandInDialogs timer, this one has no file chooser handling; each showing
			// JDialog has its option pane message recorded and is then disposed.
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing()) {
					for (Component c : ((JDialog) w).getContentPane().getComponents())
						if (c instanceof JOptionPane)
							messages.add(String.valueOf(((JOptionPane) c).getMessage()));
					w.dispose();
				}
		});
		closer.start();
	}

	@After
	public void close() throws Exception {
		// Unlike StandInDialogs, the connection stays open after each test, since it is shared.
		closer.stop();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	static String query(String sql) throws Exception {
		// Element 1 of getVector's result holds the rows, printed as e.g. "[[USERS]]" or "[]".
		return ((Vector) new runSQLselect().getVector(conn, sql, "N", "N").get(1)).toString();
	}

	objectaction dispatch(String name, String type, String action) throws Exception {
		// The object name is left empty, as for the CREATE dialogs.
		return dispatch(name, type, action, "");
	}

	objectaction dispatch(String name, String type, String action, String object) throws Exception {
		// Owner is always SYSTEM, and the title is action plus type; the dialog is built on the
		// calling thread, which is the event thread under the rule.
		return (objectaction) Class.forName("app.zenreRa." + name)
				.getConstructor(Connection.class, String.class, String.class, String.class, String.class, JButton.class, String.class)
				.newInstance(conn, type, action, "SYSTEM", object, refresh, action + " " + type);
	}

	static void cell(objectaction.setJTable table, int row, String column, String value) {
		// An unknown column heading gives index -1, and get then throws.
		Object cell = ((Vector) table.rowComponents.get(row)).get(table.columnNames.indexOf(column));
		// Only combo boxes and text fields are handled; any other cell is cast to JTextField.
		if (cell instanceof JComboBox)
			((JComboBox) cell).setSelectedItem(value);
		else
			((JTextField) cell).setText(value);
	}

	static void property(objectaction.setJTable table, String name, String value) {
		// Sets the VALUE column of every row whose label matches, by way of cell and that row's
		// index.
		for (Object row : table.rowComponents)
			if (((javax.swing.JLabel) ((Vector) row).get(0)).getText().equals(name))
				cell(table, table.rowComponents.indexOf(row), "VALUE", value);
	}

	static void press(objectaction dialog, String text) {
		// Each matching button of framebottompane is clicked with plain doClick; every component
		// there is cast to JButton.
		for (Component c : dialog.framebottompane.getComponents())
			if (((JButton) c).getText().equals(text))
				((JButton) c).doClick();
	}

	@Test
	public void createTableWithColumnsConstraintsAndOptions() throws Exception {
		// DEPTS is created first so the foreign key below has a table to reference.
		conn.createStatement().executeUpdate("CREATE TABLE DEPTS (DEPTNO NUMBER(2) PRIMARY KEY)");
		CREATETABLE dialog = (CREATETABLE) dispatch("CREATETABLE", "TABLE", "CREATE");
		dialog.nameField.setText("ITEMS");
		objectaction.setJTable columns = dialog.tables.get(0).get(0);
		// Three clicks make rows 0, 1 and 2 for ID, NAME and DEPTNO.
		columns.button.doClick();
		columns.button.doClick();
		columns.button.doClick();
		cell(columns, 0, "COLUMN NAME", "ID");
		cell(columns, 0, "DATA TYPE", "NUMBER");
		cell(columns, 0, "PRECISION", "5");
		cell(columns, 1, "COLUMN NAME", "NAME");
		cell(columns, 1, "DATA TYPE", "VARCHAR2");
		cell(columns, 1, "LENGTH", "20");
		cell(columns, 2, "COLUMN NAME", "DEPTNO");
		cell(columns, 2, "DATA TYPE", "NUMBER");
		cell(columns, 2, "PRECISION", "2");
		property(dialog.tables.get(0).get(1), "TABLESPACE", "USERS");
		property(dialog.tables.get(0).get(1), "PCT FREE", "5");
		// LOGGING NO gives NOLOGGING after TABLESPACE USERS PCTFREE 5.
		property(dialog.tables.get(0).get(1), "LOGGING", "NO");

		// The grids of the second tab add, in order, a check, unique, primary key and foreign key
		// constraint; each click appends one object to checkConstraints, uniqueConstraints,
		// primaryKeyConstraints or referenceConstraints.
		dialog.tables.get(1).get(0).button.doClick();
		((CREATETABLE$checkconstraint) dialog.checkConstraints.get(0)).conditionArea.setText("ID > 0");
		dialog.tables.get(1).get(1).button.doClick();
		cell(dialog.tables.get(1).get(1), 0, "CONSTRAINT NAME", "ITEMS_UK");
		CREATETABLE$uniqueconstraint unique = (CREATETABLE$uniqueconstraint) dialog.uniqueConstraints.get(0);
		// Rows of the unique constraint's model follow the table's columns, so row 1 is NAME;
		// ticking column 1 and giving position "1" in column 2 gives UNIQUE (NAME).
		unique.tableModel.setValueAt(true, 1, 1);
		unique.tableModel.setValueAt("1", 1, 2);
		dialog.tables.get(1).get(2).button.doClick();
		cell(dialog.tables.get(1).get(2), 0, "CONSTRAINT NAME", "ITEMS_PK");
		CREATETABLE$primarykeyconstraint key = (CREATETABLE$primarykeyconstraint) dialog.primaryKeyConstraints.get(0);
		// Row 0 is ID, so this gives PRIMARY KEY (ID).
		key.tableModel.setValueAt(true, 0, 1);
		key.tableModel.setValueAt("1", 0, 2);
		dialog.tables.get(1).get(3).button.doClick();
		CREATETABLE$referenceconstraint reference = (CREATETABLE$referenceconstraint) dialog.referenceConstraints.get(0);
		// The referenced table combo is taken as the second-to-last component of the reference
		// panel and set to DEPTS by its text.
		JComboBox referenced = (JComboBox) reference.panelBuilder.getPanel().getComponent(reference.panelBuilder.getPanel().getComponentCount() - 2);
		for (int i = 0; i < referenced.getItemCount(); i++)
			if (referenced.getItemAt(i).toString().equals("DEPTS"))
				referenced.setSelectedIndex(i);
		// Row 0 of the reference column table gets DEPTNO in column 2, which yields FOREIGN KEY
		// (DEPTNO) REFERENCES SYSTEM.DEPTS (DEPTNO).
		reference.columnTable.setValueAt("DEPTNO", 0, 2);

		press(dialog, "View SQL");
		// The check constraint has no name, so it appears as a bare CHECK with no CONSTRAINT
		// keyword.
		assertEquals("CREATE TABLE ITEMS ( ID NUMBER(5), NAME VARCHAR2(20), DEPTNO NUMBER(2) , CHECK (ID > 0) , CONSTRAINT ITEMS_UK UNIQUE (NAME) ,"
				+ " CONSTRAINT ITEMS_PK PRIMARY KEY (ID) , FOREIGN KEY (DEPTNO) REFERENCES SYSTEM.DEPTS (DEPTNO) ) TABLESPACE USERS PCTFREE 5 NOLOGGING ",
				((String) dialog.sqlStatements.get(0)).replaceAll("\\s+", " "));
		press(dialog, "Execute");
		assertEquals("[SQL executed successfully]", messages.toString());
		// order by 1 sorts the four constraint type codes: C check, P primary key, R foreign key,
		// U unique.
		assertEquals("[[C], [P], [R], [U]]", query("SELECT constraint_type FROM all_constraints WHERE owner = 'SYSTEM' AND table_name = 'ITEMS' ORDER BY 1"));

		// a column without a data type is refused with its own message
		messages.clear();
		// A fourth row gets a name but no data type, so the preview is refused.
		columns.button.doClick();
		cell(columns, 3, "COLUMN NAME", "PRICE");
		press(dialog, "View SQL");
		assertEquals("[DATA TYPE cannot be null]", messages.toString());

		// the TABLE list shows the tablespace named; DROP without PURGE keeps SYSTEM's table of USERS in the recycle bin
		assertEquals("[[USERS]]", query("SELECT tablespace_name FROM all_tables WHERE table_name = 'ITEMS'"));
		// The DROP dialog gets the one table row and its four headings; the cell at row 0, column
		// 2 is ticked before Execute.
		DROP drop = new DROP(conn, "TABLE", "DROP", "SYSTEM", "ITEMS", new Vector(List.of(new Vector(List.of("SYSTEM", "ITEMS", "USERS", "N")))),
				new Vector(List.of("OWNER", "TABLE NAME", "TABLESPACE", "TEMPORARY")), 4, "", 0, refresh);
		drop.table.setValueAt(true, 0, 2);
		zenreRaTest.button(drop, "Execute").doClick();
		// ts_name in dba_recyclebin shows that the dropped table went to the recycle bin.
		assertEquals("[[USERS]]", query("SELECT ts_name FROM dba_recyclebin WHERE original_name = 'ITEMS'"));
	}

	@Test
	public void createGlobalTemporaryAndPartitionedTables() throws Exception {
		CREATETABLE dialog = (CREATETABLE) dispatch("CREATETABLE", "TABLE", "CREATE");
		dialog.nameField.setText("SCRATCH");
		dialog.tables.get(0).get(0).button.doClick();
		cell(dialog.tables.get(0).get(0), 0, "COLUMN NAME", "N");
		// The two unnumbered lines after this one tick the first component of mainPane's second
		// panel and set PRESERVE in its third component.
		cell(dialog.tables.get(0).get(0), 0, "DATA TYPE", "NUMBER");
		((javax.swing.JCheckBox) ((javax.swing.JPanel) dialog.mainPane.getComponent(1)).getComponent(0)).doClick();
		((JComboBox) ((javax.swing.JPanel) dialog.mainPane.getComponent(1)).getComponent(2)).setSelectedItem("PRESERVE");
		// Executed without a preview; temporary Y and duration SYS$SESSION in all_tables show that
		// the global temporary and PRESERVE choices were applied.
		press(dialog, "Execute");
		assertEquals("[[Y, SYS$SESSION]]", query("SELECT temporary, duration FROM all_tables WHERE table_name = 'SCRATCH'"));
		// Disposed before the next CREATE TABLE dialog is opened in the same variable.
		dialog.dispose();

		dialog = (CREATETABLE) dispatch("CREATETABLE", "TABLE", "CREATE");
		dialog.nameField.setText("SALES");
		dialog.tables.get(0).get(0).button.doClick();
		cell(dialog.tables.get(0).get(0), 0, "COLUMN NAME", "SOLD");
		cell(dialog.tables.get(0).get(0), 0, "DATA TYPE", "NUMBER");
		// Component 1 of the fifth option panel of the first tab is the partition method combo;
		// choosing RANGE makes the grids of table group 7 apply.
		JComboBox partitionBy = (JComboBox) dialog.optionPanels.get(0).get(4).getComponent(1);
		partitionBy.setSelectedItem("RANGE");
		// Group 7, grid 0 lists the partition key columns and grid 1 the range partitions, each
		// row a name with its upper bound.
		dialog.tables.get(7).get(0).button.doClick();
		cell(dialog.tables.get(7).get(0), 0, "COLUMN", "SOLD");
		dialog.tables.get(7).get(1).button.doClick();
		cell(dialog.tables.get(7).get(1), 0, "PARTITION NAME", "P2000");
		cell(dialog.tables.get(7).get(1), 0, "VALUES LESS THAN", "2000");
		dialog.tables.get(7).get(1).button.doClick();
		cell(dialog.tables.get(7).get(1), 1, "PARTITION NAME", "PMAX");
		// MAXVALUE gives an open upper bound, so PMAX takes every value of 2000 or more.
		cell(dialog.tables.get(7).get(1), 1, "VALUES LESS THAN", "MAXVALUE");
		press(dialog, "View SQL");
		assertEquals("CREATE TABLE SALES ( SOLD NUMBER ) PARTITION BY RANGE ( SOLD) ( PARTITION P2000 VALUES LESS THAN (2000), PARTITION PMAX VALUES LESS THAN (MAXVALUE)) ",
				((String) dialog.sqlStatements.get(0)).replaceAll("\\s+", " "));
		press(dialog, "Execute");
		assertEquals("[[SALES]]", query("SELECT table_name FROM all_tables WHERE table_name = 'SALES'"));

		// the TABLE PARTITION list (TABLE_PARTITION.xml's query), P2000's Data tab (as SELECTTABLE_PARTITION runs it), then TRUNCATE TABLE PARTITION of P2000
		conn.createStatement().executeUpdate("INSERT INTO SALES VALUES (1999)");
		conn.createStatement().executeUpdate("INSERT INTO SALES VALUES (2001)");
		// The same rows become the data rows of the TRUNCATE dialog below.
		Vector list = (Vector) new runSQLselect().getVector(conn, "SELECT table_owner, table_name, partition_name FROM all_tab_partitions ORDER BY 1, 2, 3", "N", "N").get(1);
		assertEquals("[[SYSTEM, SALES, P2000], [SYSTEM, SALES, PMAX]]", list.toString());
		// querydetails gives the query the SELECT action uses for partition P2000; the test adds
		// the row cap, and only 1999 comes back.
		assertEquals("[[1999]]", query(new objectProcessing().querydetails("SELECT", "TABLE PARTITION", "2", "SYSTEM", "SALES", "P2000").get(0) + " WHERE ROWNUM <= 500"));
		// The truncate dialog gets both partition rows; the cell at row 0, column 3 is ticked, and
		// row 0 is P2000.
		multipleobjectaction truncate = new TRUNCATETABLE_PARTITION(conn, "TABLE PARTITION", "TRUNCATE", "SYSTEM", "SALES", list,
				new Vector(List.of("OWNER", "TABLE NAME", "PARTITION NAME")), 3, "", 0, refresh);
		truncate.table.setValueAt(true, 0, 3);
		messages.clear();
		truncate.executeButton.doClick();
		assertEquals("[SQL executed successfully]", messages.toString());
		// Only the row in PMAX survives the truncate.
		assertEquals("[[2001]]", query("SELECT sold FROM sales"));

		dialog = (CREATETABLE) dispatch("CREATETABLE", "TABLE", "CREATE");
		dialog.nameField.setText("HASHED");
		dialog.tables.get(0).get(0).button.doClick();
		cell(dialog.tables.get(0).get(0), 0, "COLUMN NAME", "ID");
		cell(dialog.tables.get(0).get(0), 0, "DATA TYPE", "NUMBER");
		((JComboBox) dialog.optionPanels.get(0).get(4).getComponent(1)).setSelectedItem("HASH");
		dialog.tables.get(7).get(0).button.doClick();
		cell(dialog.tables.get(7).get(0), 0, "COLUMN", "ID");
		((JComboBox) StandInDialogs.field(dialog, "hashPartitionCombo")).setSelectedItem("INDIVIDUAL PARTITION");
		// With INDIVIDUAL PARTITION chosen, each row of group 8's grid names one hash partition;
		// this dialog is only previewed.
		dialog.tables.get(8).get(0).button.doClick();
		cell(dialog.tables.get(8).get(0), 0, "PARTITION NAME", "HP1");
		dialog.tables.get(8).get(0).button.doClick();
		cell(dialog.tables.get(8).get(0), 1, "PARTITION NAME", "HP2");
		press(dialog, "View SQL");
		assertEquals("CREATE TABLE HASHED ( ID NUMBER ) PARTITION BY HASH ( ID) ( PARTITION HP1, PARTITION HP2)", ((String) dialog.sqlStatements.get(0)).replaceAll("\\s+", " "));
	}

	@Test
	public void createAndAlterCluster() throws Exception {
		CREATECLUSTER dialog = (CREATECLUSTER) dispatch("CREATECLUSTER", "CLUSTER", "CREATE");
		dialog.nameField.setText("C1");
		objectaction.setJTable keys = dialog.tables.get(0).get(0);
		keys.button.doClick();
		cell(keys, 0, "COLUMN NAME", "ID");
		cell(keys, 0, "DATA TYPE", "NUMBER");
		property(dialog.tables.get(0).get(1), "TABLESPACE", "USERS");
		// Clicking k and previewing gives the HASHKEYS message because no HASHKEYS value was
		// entered; clicking j then gives a preview that ends in INDEX.
		dialog.k.doClick();
		press(dialog, "View SQL");
		assertEquals("[HASHKEYS have to be specified for Hash Cluster]", messages.toString());
		dialog.j.doClick();
		press(dialog, "View SQL");
		assertEquals("CREATE CLUSTER C1 ( ID NUMBER) TABLESPACE USERS INDEX ", ((String) dialog.sqlStatements.get(0)).replaceAll("\\s+", " "));
		messages.clear();
		press(dialog, "Execute");
		assertEquals("[SQL executed successfully]", messages.toString());
		// pct_free 10 was not set by the test; the query has no filter, so C1 must be the only
		// cluster the connection sees.
		assertEquals("[[SYSTEM, C1, USERS, 10]]", query("SELECT owner, cluster_name, tablespace_name, pct_free FROM all_clusters"));
		dialog.dispose();

		// The ALTER dialog is opened on C1 by name, and only PCT FREE changes.
		objectaction alter = dispatch("ALTERCLUSTER", "CLUSTER", "ALTER", "C1");
		property(alter.tables.get(0).get(0), "PCT FREE", "20");
		press(alter, "View SQL");
		assertEquals("[ALTER CLUSTER SYSTEM.C1 PCTFREE 20]", alter.sqlStatements.toString());
		press(alter, "Execute");
		assertEquals("[[20]]", query("SELECT pct_free FROM all_clusters WHERE cluster_name = 'C1'"));
	}

	@Test
	public void createAndAlterMaterializedViewLog() throws Exception {
		conn.createStatement().executeUpdate("CREATE TABLE ORDERS (ID NUMBER PRIMARY KEY, AMOUNT NUMBER)");
		objectaction dialog = dispatch("CREATEMATERIALIZED_VIEW_LOG", "MATERIALIZED VIEW LOG", "CREATE");
		// For a log, nameField holds the master table's name.
		dialog.nameField.setText("ORDERS");
		dialog.tables.get(0).get(1).button.doClick();
		cell(dialog.tables.get(0).get(1), 0, "COLUMN NAME", "AMOUNT");
		// A second, empty row is added to the column grid; the preview still lists only (AMOUNT).
		dialog.tables.get(0).get(1).button.doClick();
		press(dialog, "View SQL");
		assertEquals("CREATE MATERIALIZED VIEW LOG ON ORDERS WITH (AMOUNT)", ((String) dialog.sqlStatements.get(0)).replaceAll("\\s+", " "));
		// WITH ROWID in the first grid and PCT FREE in the third give PCTFREE 5 WITH ROWID ahead
		// of the column list.
		property(dialog.tables.get(0).get(0), "WITH ROWID", "YES");
		property(dialog.tables.get(0).get(2), "PCT FREE", "5");
		press(dialog, "View SQL");
		assertEquals("CREATE MATERIALIZED VIEW LOG ON ORDERS PCTFREE 5 WITH ROWID (AMOUNT)", ((String) dialog.sqlStatements.get(0)).replaceAll("\\s+", " "));
		press(dialog, "Execute");
		// The log table is named MLOG$_ plus the master name; rowids is YES and primary_key is NO.
		assertEquals("[[MLOG$_ORDERS, YES, NO]]", query("SELECT log_table, rowids, primary_key FROM all_mview_logs WHERE master = 'ORDERS'"));
		dialog.dispose();

		// Dispatched with the log table's name, while the statement names the master table ORDERS.
		dialog = dispatch("ALTERMATERIALIZED_VIEW_LOG", "MATERIALIZED VIEW LOG", "ALTER", "MLOG$_ORDERS");
		property(dialog.tables.get(0).get(0), "WITH PRIMARY KEY", "YES");
		press(dialog, "View SQL");
		assertEquals("[ALTER MATERIALIZED VIEW LOG ON SYSTEM.ORDERS ADD PRIMARY KEY ]", dialog.sqlStatements.toString().replaceAll("\\s+", " "));
		press(dialog, "Execute");
		// After ADD PRIMARY KEY, the log records both ROWID and primary key.
		assertEquals("[[YES, YES]]", query("SELECT rowids, primary_key FROM all_mview_logs WHERE master = 'ORDERS'"));
	}

	@Test
	public void alterMaterializedViewLogStorage() throws Exception {
		conn.createStatement().executeUpdate("CREATE TABLE T_EMP (ID NUMBER PRIMARY KEY)");
		// The log is created directly, so only the ALTER dialog is exercised.
		conn.createStatement().executeUpdate("CREATE MATERIALIZED VIEW LOG ON T_EMP");
		objectaction dialog = dispatch("ALTERMATERIALIZED_VIEW_LOG", "MATERIALIZED VIEW LOG", "ALTER", "MLOG$_T_EMP");
		property(dialog.tables.get(0).get(2), "PCT FREE", "20");
		press(dialog, "View SQL");
		// Only checks that the PCTFREE statement is among those listed, whatever else the list
		// holds.
		assertTrue(dialog.sqlStatements.toString(), dialog.sqlStatements.contains("ALTER MATERIALIZED VIEW LOG ON SYSTEM.T_EMP PCTFREE 20"));
		press(dialog, "Execute");
		assertEquals("[SQL executed successfully]", messages.toString());
	}

	@Test
	public void createGlobalTemporaryObjectTable() throws Exception {
		conn.createStatement().executeUpdate("CREATE TYPE ADDRESS_T AS OBJECT (STREET VARCHAR2(30))");
		CREATEOBJECT_TABLE dialog = (CREATEOBJECT_TABLE) dispatch("CREATEOBJECT_TABLE", "OBJECT TABLE", "CREATE");
		((JTextField) dialog.ownerobjectpane.getComponent(3)).setText("PEOPLE");
		// Ticking globalTemporaryCheck makes onCommitCombo visible, and PRESERVE gives ON COMMIT
		// PRESERVE ROWS.
		dialog.globalTemporaryCheck.doClick();
		assertTrue(dialog.onCommitCombo.isVisible());
		dialog.onCommitCombo.setSelectedItem("PRESERVE");
		press(dialog, "View SQL");
		assertEquals("[CREATE GLOBAL TEMPORARY TABLE PEOPLE OF SYSTEM.ADDRESS_T ON COMMIT PRESERVE ROWS ]", dialog.sqlStatements.toString());
		press(dialog, "Execute");
		// The query has no filter, so this single row holds only if PEOPLE is the only object
		// table visible here.
		assertEquals("[[SYSTEM, PEOPLE, ADDRESS_T]]", query("SELECT owner, table_name, table_type FROM all_object_tables"));
	}

	/**
	 * Depth first and in component order, with every nested container searched too; a match is
	 * added before its own children, e.g. a text field inside a panel inside the container is
	 * found through the panel.
	 */
	static List<Component> parts(java.awt.Container container, Class<?> kind) {
		List<Component> found = new ArrayList<Component>();
		for (Component c : container.getComponents()) {
			if (kind.isInstance(c))
				found.add(c);
			if (c instanceof java.awt.Container)
				found.addAll(parts((java.awt.Container) c, kind));
		}
		return found;
	}

	@Test
	public void createAndAlterIndex() throws Exception {
		conn.createStatement().executeUpdate("CREATE TABLE TIDX (A NUMBER, B VARCHAR2(10))");
		objectaction dialog = dispatch("CREATEINDEX", "INDEX", "CREATE");
		dialog.nameField.setText("TIDX_A");
		property(dialog.tables.get(0).get(0), "TABLE OWNER", "SYSTEM");
		property(dialog.tables.get(0).get(0), "TABLE NAME", "TIDX");
		// Both options set together make the preview refuse with the message below.
		property(dialog.tables.get(0).get(0), "UNIQUE", "UNIQUE");
		property(dialog.tables.get(0).get(0), "BITMAP", "BITMAP");
		dialog.tables.get(0).get(1).button.doClick();
		cell(dialog.tables.get(0).get(1), 0, "COLUMN NAME", "A");
		cell(dialog.tables.get(0).get(1), 0, "ASC/DESC", "DESC");
		property(dialog.tables.get(0).get(2), "TABLESPACE", "USERS");
		press(dialog, "View SQL");
		assertEquals("[UNIQUE and BITMAP options cannot be used together]", messages.toString());
		// An empty value clears BITMAP, so the next preview passes.
		property(dialog.tables.get(0).get(0), "BITMAP", "");
		press(dialog, "View SQL");
		// substring(1) drops the first character of the folded text, so the expected text begins
		// at CREATE; column A with DESC gives ( A DESC).
		assertEquals("CREATE UNIQUE INDEX TIDX_A ON SYSTEM.TIDX ( A DESC) TABLESPACE USERS ", ((String) dialog.sqlStatements.get(0)).replaceAll("\\s+", " ").substring(1));
		messages.clear();
		press(dialog, "Execute");
		assertEquals("[SQL executed successfully]", messages.toString());
		assertEquals("[[TIDX, UNIQUE]]", query("SELECT table_name, uniqueness FROM all_indexes WHERE index_name = 'TIDX_A'"));
		dialog.dispose();

		dialog = dispatch("ALTERINDEX", "INDEX", "ALTER", "TIDX_A");
		// In the first option panel, the first text field takes the new name and the second takes
		// 4. The last checkbox found is clicked between them, and the preview shows PARALLEL 4 and
		// RENAME TO TIDX_B.
		List<Component> fields = parts(dialog.optionPanels.get(0).get(0), JTextField.class);
		List<Component> boxes = parts(dialog.optionPanels.get(0).get(0), javax.swing.JCheckBox.class);
		((JTextField) fields.get(0)).setText("TIDX_B");
		((javax.swing.JCheckBox) boxes.get(boxes.size() - 1)).doClick();
		((JTextField) fields.get(1)).setText("4");
		press(dialog, "View SQL");
		// PARALLEL is listed before RENAME, and both statements name the old index TIDX_A.
		assertEquals("[ALTER INDEX SYSTEM.TIDX_A PARALLEL 4, ALTER INDEX SYSTEM.TIDX_A RENAME TO TIDX_B]", dialog.sqlStatements.toString());
		press(dialog, "Execute");
		// The index now shows under the new name.
		assertEquals("[[TIDX_B]]", query("SELECT index_name FROM all_indexes WHERE table_name = 'TIDX'"));
	}

	// CREATE INDEX of a table's column, its Global / Local radio button clicked
	objectaction partitionedIndex(String name, String table, int radio) throws Exception {
		// Each call creates a range-partitioned table with P100 and P200, so each caller passes
		// its own table name. The radio index selects a JRadioButton of the fourth option panel;
		// the tests pass 1 for the local index and 0 for the global.
		conn.createStatement().executeUpdate("CREATE TABLE " + table + " (ID NUMBER) PARTITION BY RANGE (ID) (PARTITION P100 VALUES LESS THAN (100), PARTITION P200 VALUES LESS THAN (200))");
		objectaction dialog = dispatch("CREATEINDEX", "INDEX", "CREATE");
		dialog.nameField.setText(name);
		property(dialog.tables.get(0).get(0), "TABLE OWNER", "SYSTEM");
		property(dialog.tables.get(0).get(0), "TABLE NAME", table);
		dialog.tables.get(0).get(1).button.doClick();
		cell(dialog.tables.get(0).get(1), 0, "COLUMN NAME", "ID");
		((javax.swing.JRadioButton) parts(dialog.optionPanels.get(0).get(3), javax.swing.JRadioButton.class).get(radio)).doClick();
		return dialog;
	}

	@Test
	public void createLocalIndexListsItsPartitions() throws Exception {
		objectaction dialog = partitionedIndex("SALES_L_IX", "SALES_L", 1);
		// Two partition rows are added and only the first is named; the second shows as a bare
		// PARTITION in the preview.
		dialog.tables.get(1).get(0).button.doClick();
		dialog.tables.get(1).get(0).button.doClick();
		cell(dialog.tables.get(1).get(0), 0, "INDEX PARTITION NAME", "I100");
		press(dialog, "View SQL");
		assertEquals("CREATE INDEX SALES_L_IX ON SYSTEM.SALES_L ( ID ) LOCAL ( PARTITION I100, PARTITION ) ", ((String) dialog.sqlStatements.get(0)).replaceAll("\\s+", " ").substring(1));
		// Executed without checking messages.
		press(dialog, "Execute");
		// the INDEX PARTITION list (INDEX_PARTITION.xml's query): one per table partition, the unnamed one under the table partition's name
		assertEquals("[[SYSTEM, SALES_L_IX, I100], [SYSTEM, SALES_L_IX, P200]]", query("SELECT index_owner, index_name, partition_name FROM all_ind_partitions WHERE index_name = 'SALES_L_IX' ORDER BY 1, 2, 3"));
	}

	@Test
	public void dropPartitionOfGlobalRangeIndex() throws Exception {
		objectaction dialog = partitionedIndex("SALES_G_IX", "SALES_G", 0);
		((JComboBox) parts(dialog.optionPanels.get(0).get(3), JComboBox.class).get(0)).setSelectedItem("RANGE");
		// For the global index, grid 0 of the second tab takes the key column and grid 1 takes the
		// range partitions G50 and GMAX.
		dialog.tables.get(1).get(0).button.doClick();
		cell(dialog.tables.get(1).get(0), 0, "COLUMN", "ID");
		dialog.tables.get(1).get(1).button.doClick();
		dialog.tables.get(1).get(1).button.doClick();
		cell(dialog.tables.get(1).get(1), 0, "PARTITION NAME", "G50");
		cell(dialog.tables.get(1).get(1), 0, "VALUES LESS THAN", "50");
		cell(dialog.tables.get(1).get(1), 1, "PARTITION NAME", "GMAX");
		cell(dialog.tables.get(1).get(1), 1, "VALUES LESS THAN", "MAXVALUE");
		press(dialog, "Execute");
		Vector list = (Vector) new runSQLselect().getVector(conn, "SELECT index_owner, index_name, partition_name FROM all_ind_partitions WHERE index_name = 'SALES_G_IX' ORDER BY 1, 2, 3", "N", "N").get(1);
		assertEquals("[[SYSTEM, SALES_G_IX, G50], [SYSTEM, SALES_G_IX, GMAX]]", list.toString());
		// The DROP dialog gets both index partition rows; the cell at row 1, column 3 is ticked,
		// and row 1 is GMAX.
		DROP drop = new DROP(conn, "INDEX PARTITION", "DROP", "SYSTEM", "SALES_G_IX", list, new Vector(List.of("OWNER", "INDEX NAME", "PARTITION NAME")), 3, "", 0, refresh);
		drop.table.setValueAt(true, 1, 3);
		zenreRaTest.button(drop, "Execute").doClick();
		// Only GMAX is listed after the DROP dialog runs.
		assertEquals("[[GMAX]]", query("SELECT partition_name FROM all_ind_partitions WHERE index_name = 'SALES_G_IX'"));
	}

	// the column table of a constraint panel of CREATEVIEW (a private field there)
	static javax.swing.table.TableModel columns(Object constraint) throws Exception {
		// getDeclaredField looks only at the constraint's own class.
		java.lang.reflect.Field field = constraint.getClass().getDeclaredField("tableModel");
		field.setAccessible(true);
		return (javax.swing.table.TableModel) field.get(constraint);
	}

	@Test
	public void createViewWithConstraints() throws Exception {
		conn.createStatement().executeUpdate("CREATE TABLE VSRC (ID NUMBER, NAME VARCHAR2(10))");
		CREATEVIEW dialog = (CREATEVIEW) dispatch("CREATEVIEW", "VIEW", "CREATE");
		dialog.nameField.setText("VITEMS");
		// The second tab's second grid adds a primary key constraint; with no alias yet, the click
		// only raises the message.
		dialog.tables.get(1).get(1).button.doClick();
		assertEquals("[At least one alias is required before creating Primary Key constraint on View]", messages.toString());
		// The aliases VID and VNAME stand for the two selected columns ID and NAME, in that order.
		objectaction.setJTable aliases = dialog.tables.get(0).get(0);
		aliases.button.doClick();
		aliases.button.doClick();
		cell(aliases, 0, "COLUMN ALIAS", "VID");
		cell(aliases, 1, "COLUMN ALIAS", "VNAME");
		dialog.textAreas.get(0).get(1).textArea.setText("SELECT ID, NAME FROM VSRC");
		dialog.tables.get(1).get(0).button.doClick();
		dialog.tables.get(1).get(0).button.doClick();
		cell(dialog.tables.get(1).get(0), 0, "CONSTRAINT NAME", "VITEMS_UK1");
		cell(dialog.tables.get(1).get(0), 1, "CONSTRAINT NAME", "VITEMS_UK2");
		// UK1 ticks row 1 (VNAME) and UK2 ticks row 0 (VID), each at position 1.
		columns(dialog.uniqueConstraints.get(0)).setValueAt(true, 1, 1);
		columns(dialog.uniqueConstraints.get(0)).setValueAt("1", 1, 2);
		columns(dialog.uniqueConstraints.get(1)).setValueAt(true, 0, 1);
		columns(dialog.uniqueConstraints.get(1)).setValueAt("1", 0, 2);
		dialog.tables.get(1).get(1).button.doClick();
		// RELY on the primary key row appears before DISABLE NOVALIDATE.
		cell(dialog.tables.get(1).get(1), 0, "RELY", "RELY");
		columns(dialog.primaryKeyConstraints.get(0)).setValueAt(true, 0, 1);
		columns(dialog.primaryKeyConstraints.get(0)).setValueAt("1", 0, 2);
		messages.clear();
		// With one ticked column, position 2 leaves no position 1, so the preview is refused;
		// resetting it to 1 lets the next preview pass.
		columns(dialog.uniqueConstraints.get(0)).setValueAt("2", 1, 2);
		press(dialog, "View SQL");
		assertEquals("[Please enter position values of 1,2,3 ...]", messages.toString());
		columns(dialog.uniqueConstraints.get(0)).setValueAt("1", 1, 2);
		press(dialog, "View SQL");
		// Each constraint in the preview ends with DISABLE NOVALIDATE.
		assertEquals("CREATE VIEW VITEMS (VID, VNAME , CONSTRAINT VITEMS_UK1 UNIQUE (VNAME) DISABLE NOVALIDATE , CONSTRAINT VITEMS_UK2 UNIQUE (VID)"
				+ " DISABLE NOVALIDATE , PRIMARY KEY (VID) RELY DISABLE NOVALIDATE ) AS SELECT ID, NAME FROM VSRC",
				((String) dialog.sqlStatements.get(0)).replaceAll("\\s+", " "));
		messages.clear();
		press(dialog, "Execute");
		assertEquals("[SQL executed successfully]", messages.toString());
		assertEquals("[[VITEMS]]", query("SELECT view_name FROM all_views WHERE view_name = 'VITEMS'"));
	}

	@Test
	public void createAndAlterMaterializedView() throws Exception {
		conn.createStatement().executeUpdate("CREATE TABLE MVSRC (ID NUMBER PRIMARY KEY)");
		objectaction dialog = dispatch("CREATEMATERIALIZED_VIEW", "MATERIALIZED VIEW", "CREATE");
		// A preview with no name only raises the message.
		press(dialog, "View SQL");
		assertEquals("[Please enter Materialized View Name]", messages.toString());
		dialog.nameField.setText("MV1");
		dialog.textAreas.get(0).get(1).textArea.setText("SELECT ID FROM MVSRC");
		// PCT FREE is in the second tab's grid and the refresh options in the third tab's grid;
		// together they give PCTFREE 5 REFRESH COMPLETE ON DEMAND.
		property(dialog.tables.get(1).get(0), "PCT FREE", "5");
		property(dialog.tables.get(2).get(0), "REFRESH TYPE", "COMPLETE");
		property(dialog.tables.get(2).get(0), "ON DEMAND/ON COMMIT", "ON DEMAND");
		press(dialog, "View SQL");
		assertEquals("CREATE MATERIALIZED VIEW MV1 PCTFREE 5 REFRESH COMPLETE ON DEMAND AS SELECT ID FROM MVSRC",
				((String) dialog.sqlStatements.get(0)).replaceAll("\\s+", " "));
		messages.clear();
		press(dialog, "Execute");
		assertEquals("[SQL executed successfully]", messages.toString());
		// build_mode IMMEDIATE and rewrite_enabled N were not set here.
		assertEquals("[[IMMEDIATE, DEMAND, COMPLETE, N]]", query("SELECT build_mode, refresh_mode, refresh_method, rewrite_enabled FROM all_mviews WHERE mview_name = 'MV1'"));
		dialog.dispose();

		dialog = dispatch("ALTERMATERIALIZED_VIEW", "MATERIALIZED VIEW", "ALTER", "MV1");
		// radios holds the JRadioButtons of the first option panel in depth-first order; clicking
		// index 1 leads to the prebuilt message, and clicking index 0 again allows the preview.
		List<Component> radios = parts(dialog.optionPanels.get(0).get(0), javax.swing.JRadioButton.class);
		((javax.swing.JRadioButton) radios.get(1)).doClick();
		messages.clear();
		press(dialog, "View SQL");
		assertEquals("[Oracle does not permit altering to prebuilt]", messages.toString());
		((javax.swing.JRadioButton) radios.get(0)).doClick();
		property(dialog.tables.get(2).get(0), "REFRESH METHOD", "FAST");
		// QUERY REWRITE is a checkbox row of the first tab's third grid.
		property(dialog.tables.get(0).get(2), "QUERY REWRITE", "true");
		press(dialog, "View SQL");
		// REFRESH FAST and ENABLE QUERY REWRITE come out as two separate statements.
		assertEquals("[ALTER MATERIALIZED VIEW SYSTEM.MV1 REFRESH FAST, ALTER MATERIALIZED VIEW SYSTEM.MV1 ENABLE QUERY REWRITE]",
				dialog.sqlStatements.toString().replaceAll("\\s+", " "));
		press(dialog, "Execute");
		assertEquals("[[FAST, Y]]", query("SELECT refresh_method, rewrite_enabled FROM all_mviews WHERE mview_name = 'MV1'"));
	}

	static int row(objectaction.setJTable table, String column, String value) {
		// Returns the first row whose cell in the named column has that value through
		// objectaction.cellvalue, or -1 if none has it; value.equals keeps a null cell from
		// matching.
		for (int r = 0; r < table.rowComponents.size(); r++)
			if (value.equals(objectaction.cellvalue(((Vector) table.rowComponents.get(r)).get(table.columnNames.indexOf(column)))))
				return r;
		return -1;
	}

	@Test
	public void alterTableColumnsAndConstraints() throws Exception {
		conn.createStatement().executeUpdate("CREATE TABLE ATAB (ID NUMBER(5), NAME VARCHAR2(10), OLDC NUMBER, DROPC NUMBER,"
				+ " CONSTRAINT ATAB_PK PRIMARY KEY (ID), CONSTRAINT ATAB_CK CHECK (ID > 0), CONSTRAINT ATAB_CK2 CHECK (OLDC > 0))");
		ALTERTABLE dialog = (ALTERTABLE) dispatch("ALTERTABLE", "TABLE", "ALTER", "ATAB");
		objectaction.setJTable columns = dialog.tables.get(0).get(0);
		// Changing NAME's LENGTH gives MODIFY (NAME VARCHAR2(20)).
		cell(columns, row(columns, "COLUMN NAME", "NAME"), "LENGTH", "20");
		// Renaming OLDC gives RENAME COLUMN and also a MODIFY on the new name NEWC.
		cell(columns, row(columns, "COLUMN NAME", "OLDC"), "COLUMN NAME", "NEWC");
		int drop = row(columns, "COLUMN NAME", "DROPC");
		columns.table.setRowSelectionInterval(drop, drop);
		// The selected DROPC row is dropped, which gives DROP COLUMN DROPC.
		columns.dropButton.doClick();
		columns.button.doClick();
		// Four columns minus the one dropped leaves rows 0 to 2, so the added row is index 3.
		cell(columns, 3, "COLUMN NAME", "PRICE");
		press(dialog, "View SQL");
		// ALTERTABLE's text says "empty" where CREATETABLE's says "null".
		assertEquals("[DATA TYPE cannot be empty]", messages.toString());
		cell(columns, 3, "DATA TYPE", "NUMBER");
		cell(columns, 3, "PRECISION", "8");

		objectaction.setJTable checks = dialog.tables.get(1).get(0);
		// Setting STATUS to DISABLE gives DISABLE CONSTRAINT ATAB_CK, followed by a MODIFY
		// CONSTRAINT statement for it.
		cell(checks, row(checks, "CONSTRAINT NAME", "ATAB_CK"), "STATUS", "DISABLE");
		checks.table.setRowSelectionInterval(row(checks, "CONSTRAINT NAME", "ATAB_CK2"), row(checks, "CONSTRAINT NAME", "ATAB_CK2"));
		// Dropping the selected ATAB_CK2 row gives DROP CONSTRAINT ATAB_CK2.
		checks.dropButton.doClick();
		dialog.tables.get(1).get(1).button.doClick();
		cell(dialog.tables.get(1).get(1), 0, "CONSTRAINT NAME", "ATAB_UK");
		// Row 1 of the new unique constraint's model is NAME, so the statement adds UNIQUE (NAME).
		javax.swing.table.TableModel unique = columns((ALTERTABLE$uniqueconstraint) dialog.uniqueConstraints.get(0));
		unique.setValueAt(true, 1, 1);
		unique.setValueAt("1", 1, 2);
		messages.clear();
		press(dialog, "View SQL");
		assertEquals("[ALTER TABLE SYSTEM.ATAB MODIFY (NAME VARCHAR2(20)), ALTER TABLE SYSTEM.ATAB RENAME COLUMN OLDC TO NEWC,"
				+ " ALTER TABLE SYSTEM.ATAB MODIFY (NEWC NUMBER), ALTER TABLE SYSTEM.ATAB ADD (PRICE NUMBER(8) NULL ),"
				+ " ALTER TABLE SYSTEM.ATAB DROP COLUMN DROPC, ALTER TABLE SYSTEM.ATAB DISABLE CONSTRAINT ATAB_CK,"
				+ " ALTER TABLE SYSTEM.ATAB MODIFY CONSTRAINT ATAB_CK INITIALLY IMMEDIATE VALIDATE ,"
				+ " ALTER TABLE SYSTEM.ATAB DROP CONSTRAINT ATAB_CK2, ALTER TABLE SYSTEM.ATAB ADD CONSTRAINT ATAB_UK UNIQUE (NAME) ENABLE ]",
				dialog.sqlStatements.toString().replaceAll("\\s+", " "));
		press(dialog, "Execute");
		// DROPC is gone, NUMBER columns report data_length 22, and NAME now reports 20.
		assertEquals("[[ID, 22], [NAME, 20], [NEWC, 22], [PRICE, 22]]", query("SELECT column_name, data_length FROM all_tab_columns WHERE table_name = 'ATAB' ORDER BY column_name"));
		// ATAB_CK2 is gone, and ATAB_CK remains though it was disabled.
		assertEquals("[[ATAB_CK], [ATAB_PK], [ATAB_UK]]", query("SELECT constraint_name FROM all_constraints WHERE table_name = 'ATAB' ORDER BY 1"));
		// Exactly one recorded statement ends in DISABLE CONSTRAINT ATAB_CK.
		assertEquals("[[1]]", query("SELECT COUNT(*) FROM standin.recorded WHERE sql_text LIKE '%DISABLE CONSTRAINT ATAB_CK'"));
	}
}
