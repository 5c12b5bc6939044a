/*
 * Forwards every action event it receives, unchanged, to the acthash method of the CREATETABLE
 * instance given at construction.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CreateTableHashListener implements ActionListener {
    private CREATETABLE createTable;

    CreateTableHashListener(CREATETABLE createtable) {
        this.createTable = createtable;
    }

    @Override
    public final void actionPerformed(ActionEvent actionevent) {
        this.createTable.acthash(actionevent);
    }
}
