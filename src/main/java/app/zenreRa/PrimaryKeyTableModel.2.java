package app.zenreRa;

import javax.swing.table.DefaultTableModel;

final class PrimaryKeyTableModel extends DefaultTableModel {
	private CREATEVIEW createView;
	private CREATEVIEW.primarykeyconstraint primaryKeyConstraint;
	PrimaryKeyTableModel(CREATEVIEW.primarykeyconstraint primarykeyconstraint,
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
