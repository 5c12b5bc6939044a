/*
 * Relays each action event, unchanged, to ociact1 on the connectionFrame passed to its
 * constructor.
 */
package frames;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OciActionRelay implements ActionListener {
    private connectionFrame frame;

    OciActionRelay(connectionFrame connectionFrame1) {
        frame = connectionFrame1;
    }

    public final void actionPerformed(ActionEvent actionevent) {
        frame.ociact1(actionevent);
    }
}
