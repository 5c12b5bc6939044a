/*
 * On each action, builds a new optionslist from the frame's optionsOwner and optionsSource and
 * stores it in optionChooser, replacing the earlier reference.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CreateOptionsListener implements ActionListener {
	private zenreRa frame;

	CreateOptionsListener(zenreRa frameinstance) {
		frame = frameinstance;
	}

	public final void actionPerformed(ActionEvent ae) {
		frame.optionChooser = new optionslist(frame.optionsOwner, frame.optionsSource);
	}
}
