/*
 * A DefaultTableModel whose column 1 reports Boolean, so a JTable draws it as a check box; every
 * other column reports Object.
 */
package app.zenreRa;

import javax.swing.table.DefaultTableModel;

final class PrimaryKeyTableModel2 extends DefaultTableModel {
    private CREATETABLE createTable;
    private CREATETABLE$primarykeyconstraint primaryKeyConstraint;

    PrimaryKeyTableModel2(CREATETABLE$primarykeyconstraint primarykeyconstraint, CREATETABLE createtable) {
    }

    @Override
    public final Class getColumnClass(int i) {
        return i == 1 ? Boolean.class : Object.class;
    }
}
