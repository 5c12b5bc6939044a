/*
 * Table model that reports column 1 as Boolean, so a JTable draws check boxes there, and reports
 * Object everywhere else.
 */
package app.zenreRa;

import javax.swing.table.DefaultTableModel;

final class BooleanColumnTableModel extends DefaultTableModel {
	private ReferenceColumnListener owner;
	
	BooleanColumnTableModel(ReferenceColumnListener referenceclmnlistener) {
		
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
