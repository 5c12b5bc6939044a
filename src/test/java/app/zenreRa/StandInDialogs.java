/*
 * Base class for the dialog tests. Each test gets a fresh connection to the server that
 * StandIn.startForTests starts, a Swing timer that records and disposes any dialog box that shows,
 * and helpers that open a dialog class by name, set its controls and press its buttons. A test
 * calls dispatch to build the dialog on the event thread, then cell or property to fill it. It
 * then calls run, which previews and executes, and reads the outcome from messages and rows. The
 * timer runs from @Before to @After, so a box opened by a click is closed without stopping the
 * test.
 */
package app.zenreRa;

import java.awt.Component;
import java.awt.Window;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.Timer;

import org.junit.After;
import org.junit.Before;

import oracle.jdbc.pool.OracleDataSource;
import standin.StandIn;
import v_10_2_0_3_0.database.runSQLselect;

//dialogs of part 2 opened on the database stand-in as the administrator's dispatch opens them;
//message boxes are read and closed as they come
public abstract class StandInDialogs {
	Connection conn;
	/**
	 * The message text of each JOptionPane the timer closed, in the order the boxes were closed.
	 */
	List<String> messages = new ArrayList<String>();
	Timer closer;
	/**
	 * A plain button handed to every dialog constructor as its refresh button.
	 */
	JButton refresh = new JButton();
	/**
	 * When non-null, any file chooser the timer finds is given this file and approved.
	 */
	java.io.File chosenFile;

	/**
	 * Builds a thin-driver data source on localhost at the port that startForTests returns. A
	 * logon of "sysdba" selects the SYS account and any other value selects SYSTEM; the logon is
	 * also passed as the internal_logon property.
	 */
	static Connection connect(String sid, String logon) throws Exception {
		Properties props = new Properties();
		props.put("internal_logon", logon);
		OracleDataSource ods = new OracleDataSource();
		ods.setConnectionProperties(props);
		ods.setDriverType("thin");
		ods.setServerName("localhost");
		ods.setDatabaseName(sid);
		ods.setPortNumber(StandIn.startForTests());
		ods.setUser(logon.equals("sysdba") ? "SYS" : "SYSTEM");
		ods.setPassword(logon.equals("sysdba") ? "change_on_install" : "manager");
		return ods.getConnection();
	}

	@Before
	public void open() throws Exception {
		// The database name is the test class's simple name, so each subclass connects to its own
		// database.
		conn = connect(getClass().getSimpleName(), "normal");
		// Every 50 ms, on the event thread, each showing JDialog is handled. A file chooser is
		// given chosenFile first, an option pane's message is recorded, and the dialog is then
		// disposed whatever it held.
		closer = new Timer(50, e -> {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing()) {
					//a file chooser gets the test's file
					for (Component c : ((JDialog) w).getContentPane().getComponents())
						if (c instanceof javax.swing.JFileChooser && chosenFile != null) {
							((javax.swing.JFileChooser) c).setSelectedFile(chosenFile);
							((javax.swing.JFileChooser) c).approveSelection();
						}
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
		// The timer stops first so it does not work on windows that are being disposed.
		closer.stop();
		for (Window w : Window.getWindows())
			w.dispose();
		conn.close();
	}

	/**
	 * Looks up app.zenreRa plus name and calls its seven-argument constructor, with the title made
	 * of action and type, e.g. "CREATE TYPE". A checked exception is wrapped inside the lambda,
	 * and the one-element array carries the dialog out of it.
	 */
	objectaction dispatch(String name, String type, String action, String owner, String object) throws Exception {
		//opened on the event thread, as the administrator's popup menu opens it
		objectaction[] dialog = new objectaction[1];
		javax.swing.SwingUtilities.invokeAndWait(() -> {
			try {
				dialog[0] = (objectaction) Class.forName("app.zenreRa." + name)
						.getConstructor(Connection.class, String.class, String.class, String.class, String.class, JButton.class, String.class)
						.newInstance(conn, type, action, owner, object, refresh, action + " " + type);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		return dialog[0];
	}

	//View SQL, then Execute: the statements shown, blanks folded
	String run(objectaction dialog) {
		// Pressing View SQL fills sqlStatements. The statements are joined with ';', each run of
		// whitespace becomes one space, and the ends are trimmed. messages is then cleared, so it
		// holds only what Execute raises, and the returned text is the preview, not anything read
		// back after execution.
		press(dialog, "View SQL");
		String sql = String.join(";", (List<String>) dialog.sqlStatements).replaceAll("\\s+", " ").trim();
		messages.clear();
		press(dialog, "Execute");
		return sql;
	}

	String rows(String sql) throws Exception {
		return rows(conn, sql);
	}

	/**
	 * Element 1 of getVector's result holds the rows as a Vector of Vectors; its toString gives
	 * e.g. "[[USERS, LOCKED]]", or "[]" when no row matches.
	 */
	static String rows(Connection c, String sql) throws Exception {
		return ((Vector) new runSQLselect().getVector(c, sql, "N", "N").get(1)).toString();
	}

	/**
	 * The pattern is pasted into the query and matched against upper(sql_text), so it must be in
	 * capitals; rows come back in id order with whitespace folded.
	 */
	String recorded(String like) throws Exception {
		return rows("select sql_text from standin.recorded where upper(sql_text) like '" + like + "' order by id").replaceAll("\\s+", " ");
	}

	/**
	 * The column is found by heading in columnNames; an unknown heading gives index -1, and get
	 * then throws.
	 */
	static void cell(objectaction.setJTable table, int row, String column, String value) {
		set(((Vector) table.rowComponents.get(row)).get(table.columnNames.indexOf(column)), value);
	}

	/**
	 * Every row whose first component is a JLabel with this text has its second component set; if
	 * no label matches, nothing changes.
	 */
	static void property(objectaction.setJTable table, String name, String value) {
		for (Object row : table.rowComponents)
			if (((JLabel) ((Vector) row).get(0)).getText().equals(name))
				set(((Vector) row).get(1), value);
	}

	/**
	 * A combo box takes the value as its selected item, and a checkbox is ticked only for "true"
	 * in any case; any other control is cast to JTextField.
	 */
	static void set(Object cell, String value) {
		if (cell instanceof JComboBox)
			((JComboBox) cell).setSelectedItem(value);
		else if (cell instanceof JCheckBox)
			((JCheckBox) cell).setSelected(Boolean.parseBoolean(value));
		else
			((JTextField) cell).setText(value);
	}

	//a private control of a dialog
	static <T> T field(Object dialog, String name) throws Exception {
		// getDeclaredField looks only at the dialog's own class, so a field declared in a
		// superclass is not found.
		java.lang.reflect.Field f = dialog.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(dialog);
	}

	/**
	 * Every component of framebottompane is cast to JButton, and each button whose text matches is
	 * clicked through zenreRaTest.click.
	 */
	static void press(objectaction dialog, String text) {
		for (Component c : dialog.framebottompane.getComponents())
			if (((JButton) c).getText().equals(text))
				try {
					zenreRaTest.click((JButton) c);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
	}
}
