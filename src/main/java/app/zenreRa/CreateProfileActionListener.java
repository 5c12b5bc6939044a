/*
 * Passes each action event straight on to act1 of the CREATEPROFILE given at construction, adding
 * no behaviour of its own and keeping no other state.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CreateProfileActionListener
    implements ActionListener
{
	private CREATEPROFILE profile;
    CreateProfileActionListener(CREATEPROFILE createprofile)
    {
    	profile = createprofile;
    }

    public final void actionPerformed(ActionEvent actionevent)
    {
        profile.act1(actionevent);
    }
}
