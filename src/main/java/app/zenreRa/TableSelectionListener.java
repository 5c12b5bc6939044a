/*
 * Acts only on the final selection event with a row selected, skipping intermediate adjusting
 * events and the row -1 reported after a clear, then passes the table name in column 0 and the
 * schema chosen in the combo box to loadcolumns.
 */
package app.zenreRa;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

// a table chosen in the browser: list its columns
final class TableSelectionListener implements ListSelectionListener {
	private editor$querytable qt;
	private editor ed;

	TableSelectionListener(editor$querytable qt, editor ed) {
		this.qt = qt;
		this.ed = ed;
	}

	public final void valueChanged(ListSelectionEvent e) {
		int row = qt.tablesTable.getSelectedRow();
		if (e.getValueIsAdjusting() || row < 0) {
			return;
		}
		qt.loadcolumns((String) qt.tablesTable.getValueAt(row, 0), (String) qt.schemaComboBox.getSelectedItem());
	}
}
