/*
 * Sends every action event to connectionFrameoci.ociact1, where the combo branch of the source
 * check decides the response.
 */
package frames;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ComboBoxActionRelay implements ActionListener {
    private connectionFrameoci frame;

    ComboBoxActionRelay(connectionFrameoci connectionframeoci) {
        frame = connectionframeoci;
    }

    public final void actionPerformed(ActionEvent actionevent) {
        frame.ociact1(actionevent);
    }
}
