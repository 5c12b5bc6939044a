/*
 * Shows a list's rows in a table, appends one editable option column per action entry read from
 * the XML definition, and turns each row whose first option is ticked into SQL through the
 * subclass's performaction. getlayout must run first. It builds the table and the buttons, and it
 * sets the shared state (rows, keyColumnCount, f) that act1, preparesql, displaysql and processsql
 * read afterwards. View SQL lists the statements in a separate window. Execute runs them on the
 * stored connection, closes the window and clicks the parent button.
 */
package app.zenreRa;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Rectangle;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;

import v_10_2_0_3_0.database.runSQLexecuteupdate;
import v_10_2_0_3_0.xml.objectProcessing;

// window over the rows of the administrator's list, with the action's option columns (as DROP)
public abstract class multipleobjectaction extends JFrame {

	/**
	 * Item list taken from the first JComboBox action row; every combo column's starting value and
	 * editor use this same list.
	 */
	protected String[] options;
	protected GridBagConstraints a;
	protected buildconstraints b = new buildconstraints();
	/**
	 * Statements built by preparesql; replaced on each call and read by displaysql and processsql.
	 */
	protected ArrayList f = new ArrayList();
	JButton parentButton;
	int keyColumnCount;
	Vector rows, columnNames;
	ArrayList actionRows = new ArrayList();
	JTable table;
	JButton executeButton, cancelButton, viewSqlButton;
	private JPanel buttonPanel;
	private Connection dbConnection;
	private runSQLexecuteupdate sqlUpdater = new runSQLexecuteupdate();
	private objectProcessing xmlProcessor = new objectProcessing();

	public void getlayout(Connection aconnection, String aobjecttype, String adisplay, String aSchema, String anobj_name,
			Vector vRows, Vector vColumnNames, int aKeyColumnCount, String asuffix, int int_row, JButton aparentButton) {

		setTitle(adisplay + " " + aobjecttype);
		dbConnection = aconnection;
		parentButton = aparentButton;
		rows = vRows;
		columnNames = vColumnNames;
		keyColumnCount = aKeyColumnCount;

		try {
			// On a JDOM or IO failure a message is shown and actionRows stays empty, so the window
			// opens with only the key columns.
			actionRows = xmlProcessor.action(adisplay, aobjecttype);
		} catch (org.jdom.JDOMException e) {
			JOptionPane.showMessageDialog(new JFrame(), "JDOM Error\n" + e.getMessage());
		} catch (java.io.IOException e) {
			JOptionPane.showMessageDialog(new JFrame(), "IO Error\n" + e.getMessage());
		}

		// option columns: check box false, text empty, combo its first item
		Vector initial = new Vector();
		// Each action row holds the column heading at index 0, the component type at index 1 and,
		// for a combo, its items at index 3; the headings are appended to the caller's own
		// columnNames vector.
		for (int a2 = 0; a2 < actionRows.size(); a2++) {
			Vector actionRow = (Vector) actionRows.get(a2);
			columnNames.add(actionRow.get(0));
			if (actionRow.get(1).equals("JComboBox")) {
				if (options == null)
					options = (String[]) ((Vector) actionRow.get(3)).toArray(new String[0]);
				initial.add(options[0]);
			} else if (actionRow.get(1).equals("JTextField"))
				initial.add("");
			else
				initial.add(Boolean.FALSE);
		}
		// Appends the option defaults to every row, so option column i sits at index
		// keyColumnCount + i; this relies on each row arriving with exactly keyColumnCount cells.
		Iterator it = rows.iterator();
		while (it.hasNext())
			((Vector) it.next()).addAll(initial);

		table = new JTable(new MultipleObjectTableModel(this, rows, columnNames));
		// Only combo columns get an editor here; check box and text columns keep the table's
		// default editing.
		for (int a3 = 0; a3 < actionRows.size(); a3++) {
			if (((Vector) actionRows.get(a3)).get(1).equals("JComboBox"))
				table.getColumnModel().getColumn(keyColumnCount + a3).setCellEditor(new DefaultCellEditor(new JComboBox(options)));
		}
		table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		table.setColumnSelectionAllowed(false);
		table.setRowSelectionAllowed(true);
		// Preselects and scrolls to the row the caller passed; a negative or too large int_row
		// selects nothing.
		if (int_row >= 0 && int_row < rows.size()) {
			table.setRowSelectionInterval(int_row, int_row);
			table.scrollRectToVisible(new Rectangle(table.getCellRect(int_row, 0, false)));
		}
		JScrollPane tableScroll = new JScrollPane(table);
		tableScroll.setPreferredSize(new Dimension(800, 500));

		buttonPanel = new JPanel();
		// Runs before Execute and Cancel are added, so View SQL comes first in the button bar; it
		// needs buttonPanel to exist already.
		displayviewbutton();
		executeButton = new JButton("Execute");
		executeButton.addActionListener(new MultipleObjectActionListener(this));
		cancelButton = new JButton("Cancel");
		cancelButton.addActionListener(new MultipleObjectActionListener(this));
		buttonPanel.add(executeButton);
		buttonPanel.add(cancelButton);

		GridBagLayout outerLayout = new GridBagLayout();
		JPanel outerPanel = new JPanel(outerLayout);
		a = b.setconstraints(0, 0, 1, 1, 80.0, 90.0, "B", "S", 0, 0, 0, 0);
		outerLayout.setConstraints(tableScroll, a);
		outerPanel.add(tableScroll);
		a = b.setconstraints(0, 1, 1, 1, 20.0, 5.0, "N", "S", 0, 0, 0, 0);
		outerLayout.setConstraints(buttonPanel, a);
		outerPanel.add(buttonPanel);
		getContentPane().add(outerPanel);

		setIconImage(new ImageIcon(getClass().getResource("ssicon.png")).getImage());
		pack();
		setLocationRelativeTo(null);
		// The close box does not dispose the window by itself; closing is left to the window
		// listener added next.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		addWindowListener(new MultipleObjectWindowCloseListener(this));
		setVisible(true);
	}

	public abstract ArrayList performaction(Vector row);

	public void displayviewbutton() {
		viewSqlButton = new JButton("View SQL");
		viewSqlButton.addActionListener(new MultipleObjectActionListener(this));
		buttonPanel.add(viewSqlButton);
	}

	public void act1(ActionEvent event) {
		// Any source other than Cancel and View SQL, normally Execute, takes the execute path
		// below.
		if (event.getSource() == cancelButton) {
			finishup();
			return;
		}
		preparesql();
		// The window stays open here so the user can tick a row and try again.
		if (f.isEmpty()) {
			JOptionPane.showMessageDialog(this, "Nothing to execute: tick the first option of at least one row");
			return;
		}
		if (event.getSource() == viewSqlButton) {
			displaysql();
		} else {
			processsql();
			finishup();
		}
	}

	// the statements of every row whose first option is ticked, in row order
	public void preparesql() {
		// Commits a value still held by an open cell editor; without this the last ticked box
		// could be missed.
		if (table.isEditing())
			table.getCellEditor().stopCellEditing();
		f = new ArrayList();
		Iterator it = rows.iterator();
		while (it.hasNext()) {
			Vector row = (Vector) it.next();
			// Only Boolean TRUE in the first option column selects a row, so with a text or combo
			// first column no row is ever taken. Example: with two key columns,
			// ["APP","ORDERS",TRUE,""] adds performaction(row)'s statements and
			// ["APP","ITEMS",FALSE,""] adds none.
			if (row.elementAt(keyColumnCount).equals(true))
				f.addAll(performaction(row));
		}
	}

	public void processsql() {
		sqlUpdater.processsql(dbConnection, f, parentButton);
	}

	public void displaysql() {
		// Separate window listing f one statement per line; editing that text does not change f.
		JFrame j = new JFrame("SQL");
		GridBagLayout m = new GridBagLayout();
		JPanel p = new JPanel(m);
		JTextArea jt = new JTextArea();
		JScrollPane pa = new JScrollPane(jt);
		jt.setColumns(80);
		jt.setRows(30);
		JButton closeButton = new JButton("cancel");
		closeButton.addActionListener(new MultipleObjectCloseListener(j));
		Iterator it = f.iterator();
		while (it.hasNext())
			jt.append((String) it.next() + "\n");
		a = b.setconstraints(0, 0, 1, 1, 0.8, 0.95, "B", "S", 0, 0, 0, 0);
		m.setConstraints(pa, a);
		p.add(pa);
		a = b.setconstraints(0, 1, 1, 1, 0.2, 0.05, "N", "S", 0, 0, 0, 0);
		m.setConstraints(closeButton, a);
		p.add(closeButton);
		j.getContentPane().add(p);
		j.setIconImage(new ImageIcon(getClass().getResource("ssicon.png")).getImage());
		j.pack();
		j.setLocationRelativeTo(null);
		j.setVisible(true);
	}

	public void finishup() {
		dispose();
		// Clicks the button that opened this window, so that button's own action runs again once
		// this window is gone.
		parentButton.doClick();
	}
}
