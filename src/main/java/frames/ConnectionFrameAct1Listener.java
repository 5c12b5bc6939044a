/*
 * Forwards each action event, unchanged, to act1 on the connectionFrame passed in when the
 * listener is built.
 */
package frames;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ConnectionFrameAct1Listener implements ActionListener {
    private connectionFrame frame;

    ConnectionFrameAct1Listener(connectionFrame connectionFrame1) {
        frame = connectionFrame1;
    }

    public final void actionPerformed(ActionEvent actionevent) {
        frame.act1(actionevent);
    }
}
