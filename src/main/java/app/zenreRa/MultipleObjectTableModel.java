/*
 * Table model of a multipleobjectaction window: the first keyColumnCount columns are key columns,
 * and each later column i is described by actionRows entry i - keyColumnCount.
 */
package app.zenreRa;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

// key columns read only; option columns edited as check box, combo or text
final class MultipleObjectTableModel extends DefaultTableModel {
	private multipleobjectaction window;

	MultipleObjectTableModel(multipleobjectaction windowinstance, Vector rows, Vector columnNames) {
		super(rows, columnNames);
		window = windowinstance;
	}

	@Override
	public final Class getColumnClass(int i) {
		// For example, with keyColumnCount 2, column 3 reads actionRows element 1; if its item 1
		// is "JCheckBox", Boolean is returned so the table draws a check box.
		if (i >= window.keyColumnCount && ((Vector) window.actionRows.get(i - window.keyColumnCount)).get(1).equals("JCheckBox"))
			return Boolean.class;
		return Object.class;
	}

	@Override
	public final boolean isCellEditable(int row, int column) {
		return column >= window.keyColumnCount;
	}
}
