/*
 * Table model with read-only cells whose column classes come from the frame's columnTypes, so
 * JTable can pick number handling for NUMBER columns.
 */
package app.zenreRa;

import javax.swing.table.DefaultTableModel;

final class ColumnTypeTableModel extends DefaultTableModel {
	private zenreRa frame;

	ColumnTypeTableModel(zenreRa frameinstance) {
		super();
		frame = frameinstance;
	}

	public final boolean isCellEditable(int row, int column) {
		return false;
	}

	public final Class getColumnClass(int columnIndex) {
		Object coltypeobject = null;
		Integer intobject = 1;
		// columnTypes must hold an entry for every column index; a NUMBER entry yields Integer,
		// which JTable's default renderer right-aligns.
		if (frame.columnTypes.get(columnIndex).equals("NUMBER"))
			coltypeobject = intobject.getClass();
		else
			coltypeobject = Object.class;
		return (Class) coltypeobject;
	}
}
