/*
 * Table model whose column 1 reports Boolean, so Swing draws it as a check box. The constructor
 * stores neither argument, leaving both fields null.
 */
package app.zenreRa;

import javax.swing.table.DefaultTableModel;

final class PrimaryKeyTableModel3 extends DefaultTableModel {
	private CREATEVIEW createView;
	private CREATEVIEW$primarykeyconstraint primaryKeyConstraint;
	PrimaryKeyTableModel3(CREATEVIEW$primarykeyconstraint primarykeyconstraint,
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
