/*
 * Forwards every action event it receives, unchanged, to the act1 method of the CREATECLUSTER
 * instance given at construction.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CreateClusterListener implements ActionListener {
    private CREATECLUSTER createCluster;

    CreateClusterListener(CREATECLUSTER createcluster) {
        this.createCluster = createcluster;
    }

    @Override
    public final void actionPerformed(ActionEvent actionevent) {
        this.createCluster.act1(actionevent);
    }
}
