/*
 * Passes each action event straight on to act1 of the CREATEMATERIALIZED_VIEW_LOG given at
 * construction; the listener itself holds no state beyond that reference.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CreateMaterializedViewLogListener
    implements ActionListener
{
	private CREATEMATERIALIZED_VIEW_LOG log;
    CreateMaterializedViewLogListener(CREATEMATERIALIZED_VIEW_LOG creatematerialized_view_log)
    {
    	log = creatematerialized_view_log;
    }

    public final void actionPerformed(ActionEvent actionevent)
    {
        log.act1(actionevent);
    }
}
