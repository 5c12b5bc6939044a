/*
 * Forwards each action event to act1 of the showadmpreferences frame this listener was built with.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AdmPreferencesListener implements ActionListener {
	private showadmpreferences frame;
	AdmPreferencesListener(showadmpreferences frameinstance) {
		frame = frameinstance;
	}
	public final void actionPerformed(ActionEvent ae) {
		frame.act1(ae);
	}
}
