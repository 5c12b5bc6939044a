/*
 * Reports column 1 as Boolean so a JTable shows it as check boxes; every other column reports
 * Object and gets default rendering.
 */
package app.zenreRa;

import javax.swing.table.DefaultTableModel;

final class AlterBooleanColumnTableModel extends DefaultTableModel {
	private ALTERTABLE outer;
	private ALTERTABLE$uniqueconstraint uniqueConstraint;
	
	AlterBooleanColumnTableModel(ALTERTABLE$uniqueconstraint useDefaultTableColumnListener,ALTERTABLE outerthis) {
	}
	@Override
	public final Class getColumnClass(int i) {
		if(i==1){
			return Boolean.class;
		}
		else{
			return Object.class;
		}
	}
}
