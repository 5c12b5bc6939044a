/*
 * Passes each action event straight on to actscheduletype of the CREATESCHEDULE given at
 * construction, adding no behaviour of its own.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CreateScheduleActionListener
    implements ActionListener
{
	private CREATESCHEDULE schedule;
    CreateScheduleActionListener(CREATESCHEDULE createschedule)
    {
    	schedule = createschedule;
    }

    public final void actionPerformed(ActionEvent actionevent)
    {
        schedule.actscheduletype(actionevent);
    }
}
