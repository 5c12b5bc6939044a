/*
 * Forwards each action event it receives, unchanged, to actjobtype on the CREATEJOB given at
 * construction, with no logic of its own.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CreateJobActionListener
    implements ActionListener
{
	private CREATEJOB job;
    CreateJobActionListener(CREATEJOB createjob)
    {
    	job = createjob;
    }

    public final void actionPerformed(ActionEvent actionevent)
    {
        job.actjobtype(actionevent);
    }
}
