/*
 * Passes each action event straight on to actspecifyprebuilt of the CREATEMATERIALIZED_VIEW given
 * at construction; the listener keeps no state beyond that reference.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CreateMaterializedViewPrebuiltListener
    implements ActionListener
{
	private CREATEMATERIALIZED_VIEW view;
    CreateMaterializedViewPrebuiltListener(CREATEMATERIALIZED_VIEW creatematerialized_view)
    {
    	view = creatematerialized_view;
    }

    public final void actionPerformed(ActionEvent actionevent)
    {
        view.actspecifyprebuilt(actionevent);
    }
}
