/*
 * Runs the subclass's SELECT and shows the result in a table whose columns after the key columns
 * are editable check boxes or text fields, keeping a copy of every row as loaded. preparesql
 * compares each editable cell with that copy and asks performaction(row, column) for the
 * statements of every changed cell. View SQL lists them in a second window; Execute runs them
 * through runSQLexecuteupdate, then closes and clicks the parent button. getlayout must complete
 * before act1 is used, since it sets rows, originalRows and table.
 */
package app.zenreRa;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;

import v_10_2_0_3_0.database.runSQLexecuteupdate;
import v_10_2_0_3_0.database.runSQLselect;

/*
 * Window over the rows of the subclass's own SELECT: the key columns, then one check box or text column per entry of b.
 * Execute calls performaction(row, column) for every changed cell.
 */
public abstract class multipleobjectactionquery extends JFrame {

	protected Vector b = new Vector(); // column specs: ArrayList [column name, "JCheckBox"|"JTextField"]
	protected ArrayList f; // SQL built by preparesql
	int keyColumnCount;
	JButton parentButton;
	JTable table;
	private Connection dbConnection;
	/**
	 * rows is the table's data; originalRows holds a shallow copy of each row taken right after
	 * normalising, in the same order, and is never edited.
	 */
	private Vector rows, originalRows;
	private JFrame sqlFrame;
	private runSQLexecuteupdate sqlUpdater = new runSQLexecuteupdate();
	private buildconstraints constraintsBuilder = new buildconstraints();

	public abstract ArrayList performaction(Vector row, int column);

	public void getlayout(Connection aconnection, String aobjecttype, String adisplay, String aSchema, String anobj_name,
			Vector columnSpecs, Vector vColumnNames, int aKeyColumnCount, String sql, int int_row, JButton aparentButton) {

		super.setTitle(adisplay + " " + aobjecttype + " " + anobj_name);
		dbConnection = aconnection;
		// Replaces the field's initial empty vector; entry i describes column keyColumnCount + i.
		b = columnSpecs;
		keyColumnCount = aKeyColumnCount;
		parentButton = aparentButton;
		Vector answer;
		try {
			answer = new runSQLselect().getVector(dbConnection, sql, "N", "N");
		} catch (SQLException e) {
			// 942: table or view does not exist for the connected user
			JOptionPane.showMessageDialog(new JFrame(), e.getErrorCode() == 942
					? "connected user does not have\npermission to view this information" : e.getMessage());
			// The window is dropped before it is laid out, so nothing is shown and the parent
			// button is not clicked.
			dispose();
			return;
		}
		// getVector's result holds the column names at index 0 and the row vectors at index 1.
		rows = (Vector) answer.elementAt(1);
		originalRows = new Vector();
		for (Iterator it = rows.iterator(); it.hasNext();) {
			Vector row = (Vector) it.next();
			for (int c = keyColumnCount; c < row.size(); c++) {
				// Only the exact string "true" becomes Boolean TRUE; "TRUE", "Y" or null become
				// FALSE. Text nulls become "" so the equals comparison in preparesql never runs on
				// null.
				if (ischeckbox(c))
					row.setElementAt(Boolean.valueOf("true".equals(row.elementAt(c))), c);
				else if (row.elementAt(c) == null)
					row.setElementAt("", c);
			}
			// The copy holds its own element references, so when the table model replaces a cell
			// the copy keeps the loaded value.
			originalRows.add(new Vector(row));
		}

		table = new JTable(new QueryTableModel(this, rows, (Vector) answer.elementAt(0)));
		// Ends a cell edit when the table loses focus, so a value typed just before a button press
		// is normally kept; preparesql also stops editing.
		table.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
		table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		JScrollPane tableScroll = new JScrollPane(table);
		GridBagLayout innerLayout = new GridBagLayout(), outerLayout = new GridBagLayout();
		JPanel outerPanel = new JPanel(outerLayout), tablePanel = new JPanel(innerLayout), buttonPanel = new JPanel();
		tablePanel.setPreferredSize(new Dimension(800, 500));
		// act1 tells these buttons apart by their text, so renaming one here means changing act1
		// too.
		for (String text : new String[] { "View SQL", "Execute", "Cancel" }) {
			JButton button = new JButton(text);
			button.addActionListener(new QueryActionListener(this));
			buttonPanel.add(button);
		}

		GridBagConstraints constraints = constraintsBuilder.setconstraints(0, 1, 4, 1, 1.0, 1.0, "B", "LS", 0, 0, 0, 0);
		innerLayout.setConstraints(tableScroll, constraints);
		tablePanel.add(tableScroll);
		constraints = constraintsBuilder.setconstraints(0, 0, 1, 1, 80.0, 90.0, "B", "S", 0, 0, 0, 0);
		outerLayout.setConstraints(tablePanel, constraints);
		outerPanel.add(tablePanel);
		constraints = constraintsBuilder.setconstraints(0, 1, 1, 1, 20.0, 5.0, "N", "S", 0, 0, 0, 0);
		outerLayout.setConstraints(buttonPanel, constraints);
		outerPanel.add(buttonPanel);
		getContentPane().add(outerPanel);

		setIconImage(new ImageIcon(getClass().getResource("ssicon.png")).getImage());
		pack();
		setLocationRelativeTo(null);
		setVisible(true);
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		addWindowListener(new QueryWindowCloseListener(this));
	}

	boolean ischeckbox(int column) {
		// Requires every row to have exactly keyColumnCount + b.size() cells, with each spec's
		// element 1 naming the component type.
		return ((ArrayList) b.get(column - keyColumnCount)).get(1).equals("JCheckBox");
	}

	public void act1(ActionEvent e) {
		if (e.getActionCommand().equals("View SQL")) {
			preparesql();
			displaysql();
		} else if (e.getActionCommand().equals("Execute")) {
			preparesql();
			// View SQL above shows even an empty list; only Execute stops here and keeps the
			// window open.
			if (f.isEmpty()) {
				JOptionPane.showMessageDialog(new JFrame(), "Nothing to execute: change at least one cell");
				return;
			}
			processsql();
			finishup();
		} else if (e.getActionCommand().equals("Cancel")) {
			finishup();
		} else {
			// Any other command lands here, such as the SQL window's button, whose text "cancel"
			// is lower case; it closes only that window.
			sqlFrame.dispose();
		}
	}

	public void finishup() {
		dispose();
		parentButton.doClick();
	}

	public void preparesql() {
		if (table.isEditing())
			table.getCellEditor().stopCellEditing();
		f = new ArrayList();
		for (int r = 0; r < rows.size(); r++) {
			Vector row = (Vector) rows.elementAt(r);
			for (int c = keyColumnCount; c < row.size(); c++) {
				// Rows are matched by position, which holds because rows are never added or
				// removed here. Example: a check box loaded FALSE, ticked and then unticked equals
				// its copy and yields nothing; ticked only, it yields performaction(row, c).
				// Statements come in row order, then column order.
				if (!row.elementAt(c).equals(((Vector) originalRows.elementAt(r)).elementAt(c)))
					f.addAll(performaction(row, c));
			}
		}
	}

	public void processsql() {
		sqlUpdater.processsql(dbConnection, f, parentButton);
	}

	public void displaysql() {
		// Kept in a field so act1 can dispose it; a second View SQL replaces the reference.
		sqlFrame = new JFrame(getTitle());
		GridBagLayout m = new GridBagLayout();
		JPanel p = new JPanel(m);
		JTextArea jt = new JTextArea();
		JScrollPane pa = new JScrollPane(jt);
		jt.setColumns(80);
		jt.setRows(30);
		JButton cancelButton = new JButton("cancel");
		cancelButton.addActionListener(new QueryActionListener(this));
		for (Iterator it = f.iterator(); it.hasNext();)
			jt.append((String) it.next() + "\n");

		GridBagConstraints constraints = constraintsBuilder.setconstraints(0, 0, 1, 1, 0.8, 0.95, "B", "S", 0, 0, 0, 0);
		m.setConstraints(pa, constraints);
		p.add(pa);
		constraints = constraintsBuilder.setconstraints(0, 1, 1, 1, 0.2, 0.05, "N", "S", 0, 0, 0, 0);
		m.setConstraints(cancelButton, constraints);
		p.add(cancelButton);
		sqlFrame.getContentPane().add(p);
		sqlFrame.setIconImage(new ImageIcon(getClass().getResource("ssicon.png")).getImage());
		sqlFrame.pack();
		sqlFrame.setLocationRelativeTo(null);
		sqlFrame.setVisible(true);
	}
}
