/*
 * A table model that reports Boolean for column 1, so that column renders as check boxes, and
 * Object for every other column.
 */
package app.zenreRa;

import javax.swing.table.DefaultTableModel;

final class ReferenceColumnTableModel2 extends DefaultTableModel {
	private ReferenceOwnerComboListener listener;
	ReferenceColumnTableModel2(ReferenceOwnerComboListener
			referenceownerselectionlistener) {
	}
	@Override
	public final Class getColumnClass(int i) {
		if (i == 1) {
			return Boolean.class;
		}
		return Object.class;
	}
}
