/*
 * A read-only table model whose column class is Integer where frame.editorInfo holds "NUMBER" at
 * that index and Object otherwise; the null and size checks cover a missing or shorter list.
 */
package app.zenreRa;

import javax.swing.table.DefaultTableModel;

final class customDefaultTableModel extends DefaultTableModel {
	private select frame;
	customDefaultTableModel(select frameinstance) {
		super();
		frame = frameinstance;
	}
	public final boolean isCellEditable(int row, int column) {
		return false;
	}
	public final Class getColumnClass(int columnIndex) {
		if (frame.editorInfo != null && columnIndex < frame.editorInfo.size() && "NUMBER".equals(frame.editorInfo.get(columnIndex)))
			return Integer.class;
		return Object.class;
	}
}
