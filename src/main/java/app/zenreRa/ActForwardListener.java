/*
 * Forwards each action event, unchanged, to the frame's act1 method and keeps no state besides the
 * frame reference.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActForwardListener implements ActionListener {
	private zenreRa frame;

	ActForwardListener(zenreRa frameinstance) {
		frame = frameinstance;
	}

	public final void actionPerformed(ActionEvent ae) {
		frame.act1(ae);
	}
}
