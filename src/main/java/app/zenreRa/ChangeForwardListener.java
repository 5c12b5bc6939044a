/*
 * Relays each Swing change event to the frame's chg1 method and keeps only the frame reference.
 */
package app.zenreRa;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class ChangeForwardListener implements ChangeListener {
	private zenreRa frame;

	ChangeForwardListener(zenreRa frameinstance) {
		frame = frameinstance;
	}

	public final void stateChanged(ChangeEvent e) {
		frame.chg1(e);
	}
}
