/*
 * Runs the frame action named by the event's action command, then refreshes the main pane.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PerformActionListener implements ActionListener {
	private zenreRa frame;

	PerformActionListener(zenreRa frameinstance) {
		frame = frameinstance;
	}

	public final void actionPerformed(ActionEvent ae) {
		frame.actionCommand = ae.getActionCommand();
		// getownerobject runs before performaction, which receives the frame's ownerObject.
		frame.getownerobject();
		frame.performaction(frame.actionCommand, frame.ownerObject);
		// The command is set back to SELECT afterwards, so between events the frame's
		// actionCommand reads SELECT.
		frame.actionCommand = "SELECT";
		frame.mainPane2.revalidate();
		frame.mainPane2.repaint();
	}
}
