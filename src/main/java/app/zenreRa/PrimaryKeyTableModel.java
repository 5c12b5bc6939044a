/*
 * Table model in which column 1 reports Boolean and every other column reports Object.
 */
package app.zenreRa;

import javax.swing.table.DefaultTableModel;

final class PrimaryKeyTableModel extends DefaultTableModel{
	private ALTERTABLE alterTable;
	private ALTERTABLE$primarykeyconstraint constraint;
	
    PrimaryKeyTableModel(ALTERTABLE$primarykeyconstraint pkconstraint,ALTERTABLE altertable){
	}

	/**
	 * JTable picks its renderer and editor by column class, so reporting Boolean makes column 1
	 * show and edit as a checkbox.
	 */
	public final Class getColumnClass(int columnIndex) {
		if(columnIndex == 1) return Boolean.class;
		else
		  return Object.class;
		};

       };
