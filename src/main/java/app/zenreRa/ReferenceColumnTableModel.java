/*
 * A DefaultTableModel whose column 1 reports Boolean, so it shows as check boxes; other columns
 * report Object.
 */
package app.zenreRa;

import javax.swing.table.DefaultTableModel;

final class ReferenceColumnTableModel extends DefaultTableModel {
    private ReferenceOwnerSelectionListener selectionListener;

    ReferenceColumnTableModel(ReferenceOwnerSelectionListener referenceOwnerSelectionListener) {
    }

    @Override
    public final Class getColumnClass(int i) {
        return i == 1 ? Boolean.class : Object.class;
    }
}
