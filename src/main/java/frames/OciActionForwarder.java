/*
 * Each action event is handed unchanged to ociact1 on the connectionFrame given to the
 * constructor.
 */
package frames;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OciActionForwarder implements ActionListener {
    private connectionFrame frame;

    OciActionForwarder(connectionFrame connectionFrame1) {
        frame = connectionFrame1;
    }

    public final void actionPerformed(ActionEvent actionevent) {
        frame.ociact1(actionevent);
    }
}
