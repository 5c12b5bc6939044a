/*
 * Disposes the optionslist frame when its action fires. Nothing else is closed here.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DisconnectListener implements ActionListener {
	private optionslist frame;
	DisconnectListener(optionslist frameinstance) {
		frame = frameinstance;
	}
	public final void actionPerformed(ActionEvent ae) {
		frame.dispose();
	}
}
