/*
 * Adds a foreign-key panel to a CREATETABLE window. The constructor queries all_constraints for
 * each owner and table that has a primary or unique key, and fills a combo box with them under a
 * blank first item. ReferenceOwnerSelectionListener handles a choice in that box.
 * getreferenceconstraint later reads the column grid and the window's refOwner and refTableName to
 * write the clause.
 */
package app.zenreRa;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

//a new foreign key constraint of CREATETABLE: the referenced table is chosen in a combo box
public class CREATETABLE$referenceconstraint extends CREATETABLE$constraintscommon {
	Vector columnQueryResult, columnNames, columnRows;
	DefaultTableModel columnModel;
	JTable columnTable;
	final CREATETABLE createTable;

	public CREATETABLE$referenceconstraint(CREATETABLE createtable) {
		super(createtable, "reference");
		createTable = createtable;
		Vector result;
		// If the query fails, the error is shown and the constructor returns before it adds the
		// combo box and grid to the panel.
		try {
			result = createtable.selectRunner.getVector(createtable.connection,
					"SELECT owner,table_name FROM all_constraints WHERE constraint_type IN ('P','U') ORDER BY owner,table_name", "N", "N");
		} catch (SQLException ex) {
			JOptionPane.showMessageDialog(new JFrame(), ex.getMessage());
			return;
		}
		Vector items = new Vector();
		items.addElement(new OwnerTableItem(createtable, " ", " "));
		// Element 1 of the result is treated as the list of rows, and each row is a vector holding
		// the owner and then the table name.
		Iterator it = ((Vector) result.elementAt(1)).iterator();
		while (it.hasNext()) {
			Vector row = (Vector) it.next();
			items.addElement(new OwnerTableItem(createtable, row.elementAt(0).toString(), row.elementAt(1).toString()));
		}
		JComboBox tableCombo = new JComboBox(items);
		tableCombo.setRenderer(new OwnerTableCellRenderer(createtable, 200));
		tableCombo.addActionListener(new ReferenceOwnerSelectionListener(this, createtable));
		columnTable = new JTable();
		panelBuilder.add(new JLabel("select columns"), cellConstraints.xy(5, 3));
		panelBuilder.add(tableCombo, cellConstraints.xy(5, 5));
		panelBuilder.add(new JScrollPane(columnTable), cellConstraints.xywh(5, 7, 1, 10));
		layoutConstraints = constraintBuilder.setconstraints(21, 0, 10, 5, 30.0, 1.0, "B", "LS", 0, 0, 0, 0);
		layout.setConstraints(panelBuilder.getPanel(), layoutConstraints);
		panel.add(panelBuilder.getPanel());
		createtable.pack();
	}

	public String getreferenceconstraint() {
		// An open cell edit is committed first, so that a value still being typed is counted.
		if (columnTable.isEditing())
			columnTable.getCellEditor().stopCellEditing();
		String foreignColumns = "", referencedColumns = "";
		int count = 0;
		// Only rows with a non-blank column 2 take part. That value names the new table's column,
		// and column 0 names the referenced column; count places the commas between pairs.
		for (int r = 0; r < columnTable.getRowCount(); r++) {
			String matching = (String) columnTable.getValueAt(r, 2);
			if (matching != null && !matching.trim().isEmpty()) {
				foreignColumns = foreignColumns + (count == 0 ? "" : ",") + matching;
				referencedColumns = referencedColumns + (count++ == 0 ? "" : ",") + columnTable.getValueAt(r, 0);
			}
		}
		// Example: rows (ID, …, DEPT_ID) and (CODE, …, blank), with refOwner APP and refTableName
		// DEPT, give " FOREIGN KEY (DEPT_ID) REFERENCES APP.DEPT (ID) ".
		return " FOREIGN KEY (" + foreignColumns + ") REFERENCES " + createTable.refOwner + "." + createTable.refTableName + " (" + referencedColumns + ") ";
	}
}
