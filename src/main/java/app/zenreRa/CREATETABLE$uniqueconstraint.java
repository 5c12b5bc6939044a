/*
 * Adds a unique-constraint panel to a CREATETABLE window. The panel holds a grid with COLUMN_NAME,
 * SELECT and POSITION columns, filled from columnrows() through a UniqueColumnTableModel.
 * getuniqueconstraint then turns the chosen columns into a UNIQUE clause.
 */
package app.zenreRa;

import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

//a new UNIQUE constraint of CREATETABLE over the columns typed in its first tab
public class CREATETABLE$uniqueconstraint extends CREATETABLE$constraintscommon {
	DefaultTableModel tableModel;
	private JTable columnTable;

	public CREATETABLE$uniqueconstraint(CREATETABLE createtable) {
		super(createtable, "unique");
		Vector headers = new Vector();
		headers.add("COLUMN_NAME");
		headers.add("SELECT");
		headers.add("POSITION");
		tableModel = new UniqueColumnTableModel(this, createtable);
		tableModel.setDataVector(columnrows(), headers);
		columnTable = new JTable(tableModel);
		panelBuilder.add(new JLabel("select columns"), cellConstraints.xy(5, 3));
		panelBuilder.add(new JScrollPane(columnTable), cellConstraints.xywh(5, 5, 1, 10));
		layoutConstraints = constraintBuilder.setconstraints(21, 0, 10, 5, 30.0, 1.0, "B", "LS", 0, 0, 0, 0);
		layout.setConstraints(panelBuilder.getPanel(), layoutConstraints);
		panel.add(panelBuilder.getPanel());
		createtable.pack();
	}

	public String getuniqueconstraint() {
		// A pending cell edit is stopped first, so that a just-ticked box or a typed position is
		// already in the model when selectedcolumns reads it.
		if (columnTable.isEditing())
			columnTable.getCellEditor().stopCellEditing();
		return "UNIQUE (" + selectedcolumns(tableModel) + ") ";
	}
}
