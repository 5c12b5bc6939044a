/*
 * Hands every action event to ociact1 on the connectionFrame given to its constructor; the frame
 * field is declared after the methods.
 */
package frames;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ConnectionFrameOciListener
    implements ActionListener
{

    ConnectionFrameOciListener(connectionFrame connectionFrame1)
    {
        frame = connectionFrame1;
    }

    public final void actionPerformed(ActionEvent actionevent)
    {
        frame.ociact1(actionevent);
    }

    private connectionFrame frame;
}
