package app.zenreRa;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

// rows of a result tab; the grid only shows them
final class OutputTableModel extends DefaultTableModel {
	OutputTableModel(Vector rows, Vector columnNames) {
		super(rows, columnNames);
	}

	public boolean isCellEditable(int row, int column) {
		return false;
	}
}
