/*
 * Passes each action event straight on to act1 of the CREATEROLLBACK_SEGMENT given at
 * construction, adding no behaviour of its own and keeping no other state.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CreateRollbackSegmentActionListener
    implements ActionListener
{
	private CREATEROLLBACK_SEGMENT segment;
    CreateRollbackSegmentActionListener(CREATEROLLBACK_SEGMENT createrollback_segment)
    {
    	segment = createrollback_segment;
    }

    public final void actionPerformed(ActionEvent actionevent)
    {
        segment.act1(actionevent);
    }
}
