/*
 * Forwards every action event it receives, unchanged, to the acthash method of the CREATEINDEX
 * instance given at construction.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CreateIndexHashListener implements ActionListener {
    private CREATEINDEX createIndex;

    CreateIndexHashListener(CREATEINDEX createindex) {
        this.createIndex = createindex;
    }

    @Override
    public final void actionPerformed(ActionEvent actionevent) {
        this.createIndex.acthash(actionevent);
    }
}
