/*
 * Closes the given window and then clicks the DROP screen's parentButton in code, so that button's
 * own action listeners run as if the user had pressed it.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

final class DropCloseListener implements ActionListener {
	private DROP drop;

	private JFrame frame;

	DropCloseListener(DROP dropinstance, JFrame frameinstance) {
		drop = dropinstance;
		frame = frameinstance;
	}

	public final void actionPerformed(ActionEvent ae) {
		frame.dispose();
		drop.parentButton.doClick();
	}
}
