/*
 * Each action event it receives is handed unchanged to act1 on the connectionFrame passed to its
 * constructor.
 */
package frames;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class Act1Forwarder implements ActionListener {
    private connectionFrame frame;

    Act1Forwarder(connectionFrame connectionFrame1) {
        frame = connectionFrame1;
    }

    public final void actionPerformed(ActionEvent actionevent) {
        frame.act1(actionevent);
    }
}
