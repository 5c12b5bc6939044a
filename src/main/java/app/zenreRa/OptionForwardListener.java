/*
 * Hands every action event unchanged to the frame's aeoption method.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OptionForwardListener implements ActionListener {
	private zenreRa frame;

	OptionForwardListener(zenreRa frameinstance) {
		frame = frameinstance;
	}

	public final void actionPerformed(ActionEvent ae) {
		frame.aeoption(ae);
	}
}
