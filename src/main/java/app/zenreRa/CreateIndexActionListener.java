/*
 * Forwards each action event it receives, unchanged, to actgloballocal on the CREATEINDEX given at
 * construction, adding no logic of its own.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CreateIndexActionListener
    implements ActionListener
{
	private CREATEINDEX index;
    CreateIndexActionListener(CREATEINDEX createindex)
    {
    	index = createindex;
    }

    public final void actionPerformed(ActionEvent actionevent)
    {
        index.actgloballocal(actionevent);
    }
}
