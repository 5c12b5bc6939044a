/*
 * Passes each action event straight on to act1 of the CREATEUSER given at construction, adding no
 * behaviour of its own.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CreateUserListener
    implements ActionListener
{
	private CREATEUSER user;
    CreateUserListener(CREATEUSER createuser)
    {
        user = createuser;
    }

    public final void actionPerformed(ActionEvent actionevent)
    {
        user.act1(actionevent);
    }
}
