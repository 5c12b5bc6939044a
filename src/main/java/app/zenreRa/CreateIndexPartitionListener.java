/*
 * Forwards every action event it receives, unchanged, to the actpartition method of the
 * CREATEINDEX instance given at construction.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CreateIndexPartitionListener implements ActionListener {
    private CREATEINDEX createIndex;

    CreateIndexPartitionListener(CREATEINDEX createindex) {
        this.createIndex = createindex;
    }

    @Override
    public final void actionPerformed(ActionEvent actionevent) {
        this.createIndex.actpartition(actionevent);
    }
}
