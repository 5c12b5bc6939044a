/*
 * Handles the output log's cancel button. It disposes the log frame first and then, if a cancel
 * button was stored by processsql, clicks that button programmatically so its own listeners run
 * too.
 */
package v_10_2_0_3_0.database;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

final class RunSqlCancelListener implements ActionListener
{
	private runSQLexecuteupdate runsqlexecuteupdate;
	private JFrame frame;
	RunSqlCancelListener(runSQLexecuteupdate runsqlexecuteupdate, JFrame frame)
	{
		this.runsqlexecuteupdate = runsqlexecuteupdate;
		this.frame = frame;
	} 

	@Override
	public final void actionPerformed(ActionEvent ae)
	{
		frame.dispose();
		if (runsqlexecuteupdate.cancelButton != null) runsqlexecuteupdate.cancelButton.doClick();
	}
}
