package app.zenreRa;

import javax.swing.table.DefaultTableModel;

final class BooleanColumnTableModel3 extends DefaultTableModel {
	
			private ALTERVIEW alterView;
			private ALTERVIEW$uniqueconstraint uniqueConstraint;

			BooleanColumnTableModel3(ALTERVIEW$uniqueconstraint uniqueConstraint,ALTERVIEW alterView) {
			}

			/**
			 * JTable uses this method to determine the default renderer/
			 * editor for each cell.
			 */
		    public final  Class getColumnClass(int c) {
				// Column 1 reports Boolean so JTable draws and edits it as a checkbox; every other
				// column gets the generic Object renderer.
				if (c==1) return Boolean.class;
				return Object.class;
			}
}
