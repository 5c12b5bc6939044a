package app.zenreRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.Timer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

//CREATE / ALTER dialogs of tables and clusters, opened as the administrator's dispatch opens them
public class TableDialogsTest {
	Connection conn;
	List<String> messages = new ArrayList<String>();
	Timer closer;
	JButton refresh = new JButton();

	@Before
	public void open() throws Exception {
		conn = DriverManager.getConnection("jdbc:h2:mem:oa1" + System.nanoTime() + ";MODE=Oracle", "SA", "");
		Statement st = conn.createStatement();
		st.execute("CREATE VIEW USER_TABLES AS SELECT TABLE_NAME FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = 'PUBLIC'");
		st.execute("CREATE VIEW ALL_CLUSTERS AS SELECT 'PUBLIC' OWNER, 'C1' CLUSTER_NAME, '10' PCT_FREE, '40' PCT_USED, '2' INI_TRANS,"
				+ " NULL NEXT_EXTENT, NULL MAX_EXTENTS, NULL PCT_INCREASE, '1' FREELISTS, '1' FREELIST_GROUPS, 'DEFAULT' BUFFER_POOL,"
				+ " 'N' CACHE, '512' KEY_SIZE, '1' DEGREE FROM DUAL");
		st.execute("CREATE VIEW ALL_TYPES AS SELECT 'PUBLIC' OWNER, 'ADDRESS_T' TYPE_NAME FROM DUAL");
		st.execute("CREATE VIEW ALL_TAB_COLUMNS AS SELECT TABLE_SCHEMA OWNER, TABLE_NAME, COLUMN_NAME, ORDINAL_POSITION COLUMN_ID FROM INFORMATION_SCHEMA.COLUMNS");
		st.execute("CREATE VIEW ALL_MVIEW_LOGS AS SELECT 'PUBLIC' LOG_OWNER, 'MLOG$_T1' LOG_TABLE, 'YES' ROWIDS, 'NO' PRIMARY_KEY, 'NO' OBJECT_ID, 'NO' SEQUENCE FROM DUAL");
		st.execute("CREATE VIEW ALL_TABLES AS SELECT 'PUBLIC' OWNER, 'MLOG$_T1' TABLE_NAME, 'USERS' TABLESPACE_NAME, '10' PCT_FREE, NULL PCT_USED, '1' INI_TRANS,"
				+ " NULL NEXT_EXTENT, NULL MAX_EXTENTS, NULL PCT_INCREASE, NULL FREELISTS, NULL FREELIST_GROUPS, 'DEFAULT' BUFFER_POOL, 'YES' LOGGING FROM DUAL");
		// message boxes are read and closed as they come
		closer = new Timer(50, e -> {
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
		closer.stop();
		for (Window w : Window.getWindows())
			w.dispose();
		conn.close();
	}

	objectaction dispatch(String name, String type, String action) throws Exception {
		return dispatch(name, type, action, "");
	}

	objectaction dispatch(String name, String type, String action, String object) throws Exception {
		return (objectaction) Class.forName("app.zenreRa." + name)
				.getConstructor(Connection.class, String.class, String.class, String.class, String.class, JButton.class, String.class)
				.newInstance(conn, type, action, "PUBLIC", object, refresh, action + " " + type);
	}

	static void cell(objectaction.setJTable table, int row, String column, String value) {
		Object cell = ((Vector) table.rowComponents.get(row)).get(table.columnNames.indexOf(column));
		if (cell instanceof JComboBox)
			((JComboBox) cell).setSelectedItem(value);
		else
			((JTextField) cell).setText(value);
	}

	static void property(objectaction.setJTable table, String name, String value) {
		for (Object row : table.rowComponents)
			if (((javax.swing.JLabel) ((Vector) row).get(0)).getText().equals(name))
				cell(table, table.rowComponents.indexOf(row), "VALUE", value);
	}

	static void press(objectaction dialog, String text) {
		for (Component c : dialog.framebottompane.getComponents())
			if (((JButton) c).getText().equals(text))
				((JButton) c).doClick();
	}

	@Test
	public void createTableWithColumnsAndConstraints() throws Exception {
		CREATETABLE dialog = (CREATETABLE) dispatch("CREATETABLE", "TABLE", "CREATE");
		dialog.nameField.setText("ITEMS");
		objectaction.setJTable columns = dialog.tables.get(0).get(0);
		columns.button.doClick();
		columns.button.doClick();
		cell(columns, 0, "COLUMN NAME", "ID");
		cell(columns, 0, "DATA TYPE", "NUMBER");
		cell(columns, 0, "PRECISION", "5");
		cell(columns, 1, "COLUMN NAME", "NAME");
		cell(columns, 1, "DATA TYPE", "VARCHAR2");
		cell(columns, 1, "LENGTH", "20");
		dialog.tables.get(1).get(0).button.doClick();
		((CREATETABLE$checkconstraint) dialog.checkConstraints.get(0)).conditionArea.setText("ID > 0");
		dialog.tables.get(1).get(2).button.doClick();
		cell(dialog.tables.get(1).get(2), 0, "CONSTRAINT NAME", "ITEMS_PK");
		CREATETABLE$primarykeyconstraint key = (CREATETABLE$primarykeyconstraint) dialog.primaryKeyConstraints.get(0);
		key.tableModel.setValueAt(true, 0, 1);
		key.tableModel.setValueAt("1", 0, 2);

		press(dialog, "View SQL");
		String sql = ((String) dialog.sqlStatements.get(0)).replaceAll("\\s+", " ");
		assertEquals("CREATE TABLE ITEMS ( ID NUMBER(5), NAME VARCHAR2(20) , CHECK (ID > 0) , CONSTRAINT ITEMS_PK PRIMARY KEY (ID) ) ", sql);

		press(dialog, "Execute");
		assertEquals("[SQL executed successfully]", messages.toString());
		ResultSet rs = conn.createStatement().executeQuery(
				"SELECT COUNT(*) FROM INFORMATION_SCHEMA.TABLE_CONSTRAINTS WHERE TABLE_NAME = 'ITEMS' AND CONSTRAINT_TYPE IN ('PRIMARY KEY','CHECK')");
		rs.next();
		assertEquals(2, rs.getInt(1));

		// a column without a data type is refused with its own message
		messages.clear();
		columns.button.doClick();
		cell(columns, 2, "COLUMN NAME", "PRICE");
		press(dialog, "View SQL");
		assertEquals("[DATA TYPE cannot be null]", messages.toString());
		dialog.dispose();
	}

	@Test
	public void createClusterStatementAndHashKeysCheck() throws Exception {
		CREATECLUSTER dialog = (CREATECLUSTER) dispatch("CREATECLUSTER", "CLUSTER", "CREATE");
		dialog.nameField.setText("C1");
		objectaction.setJTable keys = dialog.tables.get(0).get(0);
		keys.button.doClick();
		cell(keys, 0, "COLUMN NAME", "ID");
		cell(keys, 0, "DATA TYPE", "NUMBER");
		((JTextField) ((Vector) dialog.tables.get(0).get(1).rowComponents.get(0)).get(1)).setText("USERS");
		press(dialog, "View SQL");
		assertEquals("CREATE CLUSTER C1 ( ID NUMBER) TABLESPACE USERS INDEX ",
				((String) dialog.sqlStatements.get(0)).replaceAll("\\s+", " "));

		dialog.k.doClick();
		press(dialog, "View SQL");
		assertEquals("[HASHKEYS have to be specified for Hash Cluster]", messages.toString());
		dialog.dispose();
	}

	@Test
	public void alterClusterStatements() throws Exception {
		objectaction dialog = (objectaction) Class.forName("app.zenreRa.ALTERCLUSTER")
				.getConstructor(Connection.class, String.class, String.class, String.class, String.class, JButton.class, String.class)
				.newInstance(conn, "CLUSTER", "ALTER", "PUBLIC", "C1", refresh, "ALTER CLUSTER");
		objectaction.setJTable storage = dialog.tables.get(0).get(0);
		assertEquals("PCT FREE", ((javax.swing.JLabel) ((Vector) storage.rowComponents.get(0)).get(0)).getText());
		((JTextField) ((Vector) storage.rowComponents.get(0)).get(1)).setText("20");
		press(dialog, "View SQL");
		assertEquals("[ALTER CLUSTER PUBLIC.C1 PCTFREE 20]", dialog.sqlStatements.toString());
		dialog.dispose();
	}

	@Test
	public void createAndAlterMaterializedViewLog() throws Exception {
		objectaction dialog = dispatch("CREATEMATERIALIZED_VIEW_LOG", "MATERIALIZED VIEW LOG", "CREATE");
		dialog.nameField.setText("T1");
		dialog.tables.get(0).get(1).button.doClick();
		cell(dialog.tables.get(0).get(1), 0, "COLUMN NAME", "AMOUNT");
		press(dialog, "View SQL");
		assertEquals("CREATE MATERIALIZED VIEW LOG ON T1 WITH (AMOUNT)", ((String) dialog.sqlStatements.get(0)).replaceAll("\\s+", " "));
		property(dialog.tables.get(0).get(0), "WITH ROWID", "YES");
		property(dialog.tables.get(0).get(2), "PCT FREE", "5");
		press(dialog, "View SQL");
		assertEquals("CREATE MATERIALIZED VIEW LOG ON T1 PCTFREE 5 WITH ROWID (AMOUNT)", ((String) dialog.sqlStatements.get(0)).replaceAll("\\s+", " "));
		dialog.dispose();

		dialog = dispatch("ALTERMATERIALIZED_VIEW_LOG", "MATERIALIZED VIEW LOG", "ALTER", "MLOG$_T1");
		property(dialog.tables.get(0).get(0), "WITH PRIMARY KEY", "YES");
		property(dialog.tables.get(0).get(2), "PCT FREE", "20");
		press(dialog, "View SQL");
		assertEquals("[ALTER MATERIALIZED VIEW LOG ON PUBLIC.T1 ADD PRIMARY KEY , ALTER MATERIALIZED VIEW LOG ON PUBLIC.T1 PCTFREE 20]",
				dialog.sqlStatements.toString().replaceAll("\\s+", " "));
		dialog.dispose();
	}

	@Test
	public void createGlobalTemporaryObjectTable() throws Exception {
		CREATEOBJECT_TABLE dialog = (CREATEOBJECT_TABLE) dispatch("CREATEOBJECT_TABLE", "OBJECT TABLE", "CREATE");
		((JTextField) dialog.ownerobjectpane.getComponent(3)).setText("PEOPLE");
		dialog.globalTemporaryCheck.doClick();
		assertTrue(dialog.onCommitCombo.isVisible());
		dialog.onCommitCombo.setSelectedItem("PRESERVE");
		press(dialog, "View SQL");
		assertEquals("[CREATE GLOBAL TEMPORARY TABLE PEOPLE OF PUBLIC.ADDRESS_T ON COMMIT PRESERVE ROWS ]", dialog.sqlStatements.toString());
		dialog.dispose();
	}
}
