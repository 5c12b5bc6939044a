/*
 * Forwards every action event to connectionFrameoci.ociact1, which chooses its response from the
 * event source.
 */
package frames;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OciFrameRelay implements ActionListener {
    private connectionFrameoci frame;

    OciFrameRelay(connectionFrameoci connectionframeoci) {
        frame = connectionframeoci;
    }

    public final void actionPerformed(ActionEvent actionevent) {
        frame.ociact1(actionevent);
    }
}
