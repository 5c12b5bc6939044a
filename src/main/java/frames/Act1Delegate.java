/*
 * Forwards every action event it receives, unchanged, to act1 on the connectionFrame given to its
 * constructor.
 */
package frames;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class Act1Delegate implements ActionListener {
    private connectionFrame frame;

    Act1Delegate(connectionFrame connectionFrame1) {
        frame = connectionFrame1;
    }

    public final void actionPerformed(ActionEvent actionevent) {
        frame.act1(actionevent);
    }
}
