/*
 * When an owner/table entry is picked in a combo box, the choice is stored on the reference
 * constraint's CREATETABLE. The code then queries all_tab_columns for that table's column names in
 * column_id order and loads them into the constraint's column table. Each row gains a false SELECT
 * flag and an empty MATCHING COLUMN cell, and the header gains both names. Because each row holds
 * only column_name at index 0, the flag lands in column 1, which ReferenceColumnTableModel shows
 * as a check box.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class ReferenceOwnerSelectionListener implements ActionListener {
    private CREATETABLE createTable;
    private CREATETABLE$referenceconstraint referenceConstraint;

    ReferenceOwnerSelectionListener(CREATETABLE$referenceconstraint referenceconstraint, CREATETABLE createtable) {
        this.referenceConstraint = referenceconstraint;
    }

    @Override
    public final void actionPerformed(ActionEvent actionevent) {
        Vector vector;
        OwnerTableItem ownerTableItem = (OwnerTableItem) ((JComboBox) actionevent.getSource()).getSelectedItem();
        this.referenceConstraint.createTable.refOwner = ownerTableItem.getOwner();
        this.referenceConstraint.createTable.refTableName = ownerTableItem.getTable();
        try {
            // single quotes are doubled so the names stay inside the SQL literals
            this.referenceConstraint.columnQueryResult = this.referenceConstraint.createTable.selectRunner.getVector(this.referenceConstraint.createTable.connection, "SELECT column_name FROM all_tab_columns WHERE owner = '" + String.valueOf(this.referenceConstraint.createTable.refOwner).replace("'", "''") + "' AND table_name = '" + String.valueOf(this.referenceConstraint.createTable.refTableName).replace("'", "''") + "' ORDER BY column_id", "N", "N");
        } catch (SQLException e) {
            // On a query error the message is shown and the method returns. The old column model
            // stays in place, even though refOwner and refTableName already hold the new choice.
            JOptionPane.showMessageDialog(new JFrame(), e.getMessage());
            return;
        }
        // The result of getVector holds the header vector at index 0 and the row vectors at index
        // 1.
        this.referenceConstraint.columnNames = (Vector) this.referenceConstraint.columnQueryResult.elementAt(0);
        this.referenceConstraint.columnRows = (Vector) this.referenceConstraint.columnQueryResult.elementAt(1);
        this.referenceConstraint.columnNames.add("SELECT");
        this.referenceConstraint.columnNames.add("MATCHING COLUMN");
        Iterator it = this.referenceConstraint.columnRows.iterator();
        while (it.hasNext()) {
            new Vector();
            vector = (Vector) it.next();
            // Rows are extended in place, so columnRows and the new model share these same
            // vectors.
            vector.add(new Boolean(false));
            vector.add("");
        }
        this.referenceConstraint.columnModel = new ReferenceColumnTableModel(this);
        this.referenceConstraint.columnModel.setDataVector(this.referenceConstraint.columnRows, this.referenceConstraint.columnNames);
        this.referenceConstraint.columnTable.setModel(this.referenceConstraint.columnModel);
    }
}
