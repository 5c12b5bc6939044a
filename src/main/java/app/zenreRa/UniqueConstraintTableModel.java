/*
 * A table model that reports Boolean for column 1, so that column renders as check boxes, and
 * Object for every other column.
 */
package app.zenreRa;

import javax.swing.table.DefaultTableModel;

final class UniqueConstraintTableModel extends DefaultTableModel {
	private CREATEVIEW createView;
	private CREATEVIEW$uniqueconstraint uniqueConstraint;
	UniqueConstraintTableModel(CREATEVIEW$uniqueconstraint uniqueconstraint,
			CREATEVIEW createview) {
	}
	@Override
	public final Class getColumnClass(int i) {
		if (i == 1) {
			return Boolean.class;
		}
		return Object.class;
	}
}
