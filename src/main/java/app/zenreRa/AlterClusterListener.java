/*
 * Forwards every action event it receives, unchanged, to the act1 method of the ALTERCLUSTER
 * instance given at construction.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AlterClusterListener implements ActionListener {
    private ALTERCLUSTER alterCluster;

    AlterClusterListener(ALTERCLUSTER altercluster) {
        this.alterCluster = altercluster;
    }

    @Override
    public final void actionPerformed(ActionEvent actionevent) {
        this.alterCluster.act1(actionevent);
    }
}
