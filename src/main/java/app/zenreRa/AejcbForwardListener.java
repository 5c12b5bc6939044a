/*
 * Passes every action event straight to the frame's aejcb method, so all handling happens in the
 * frame.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AejcbForwardListener implements ActionListener {
	private zenreRa frame;

	AejcbForwardListener(zenreRa frameinstance) {
		frame = frameinstance;
	}

	public final void actionPerformed(ActionEvent ae) {
		frame.aejcb(ae);
	}
}
