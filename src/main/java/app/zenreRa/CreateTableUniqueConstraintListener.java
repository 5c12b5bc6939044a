/*
 * Blocks a unique constraint while the table at index 0 of the first list in createTable.tables
 * has no rows. In that case it shows a message dialog and sets createAllowed to false. With rows
 * present it does nothing, so it never sets createAllowed back to true.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class CreateTableUniqueConstraintListener implements ActionListener {
    private CREATETABLE createTable;

    CreateTableUniqueConstraintListener(CREATETABLE createtable) {
        this.createTable = createtable;
    }

    @Override
    public final void actionPerformed(ActionEvent actionevent) {
        if (0 == ((objectaction.setJTable) ((ArrayList) this.createTable.tables.get(0)).get(0)).table.getRowCount()) {
            JOptionPane.showMessageDialog(new JFrame(), "Please create at least one column before creating unique constraint");
            this.createTable.createAllowed = false;
        }
    }
}
