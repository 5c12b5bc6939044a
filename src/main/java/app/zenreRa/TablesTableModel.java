package app.zenreRa;

import javax.swing.table.DefaultTableModel;

// names in the schema browser: read only, so that they can be dragged
final class TablesTableModel extends DefaultTableModel {
	private editor$querytable qt;
	private editor ed;

	TablesTableModel(editor$querytable qt, editor ed) {
		this.qt = qt;
		this.ed = ed;
	}

	public boolean isCellEditable(int row, int column) {
		return false;
	}
}
