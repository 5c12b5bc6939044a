/*
 * Passes each action event straight on to act1 of the CREATEROLE given at construction, adding no
 * behaviour of its own.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CreateRoleActionListener
    implements ActionListener
{
	private CREATEROLE role;
    CreateRoleActionListener(CREATEROLE createrole)
    {
    	role = createrole;
    }

    public final void actionPerformed(ActionEvent actionevent)
    {
        role.act1(actionevent);
    }
}
