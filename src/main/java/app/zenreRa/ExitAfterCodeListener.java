/*
 * Copies the exit dialog's selection into the frame and then calls codeafterexit; the copy comes
 * first so the frame already holds the user's choice when that method runs.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExitAfterCodeListener implements ActionListener {
	private zenreRa frame;

	ExitAfterCodeListener(zenreRa frameinstance) {
		frame = frameinstance;
	}

	public final void actionPerformed(ActionEvent ae) {
		frame.exitSelection = frame.exitDialog.selection;
		frame.codeafterexit();
	}
}
