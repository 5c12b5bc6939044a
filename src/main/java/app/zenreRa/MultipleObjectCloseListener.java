/*
 * Disposes the frame it was built with on each action, which closes that window and releases its
 * native resources.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

final class MultipleObjectCloseListener implements ActionListener {
	private JFrame frame;

	MultipleObjectCloseListener(JFrame frameinstance) {
		frame = frameinstance;
	}

	public final void actionPerformed(ActionEvent ae) {
		frame.dispose();
	}
}
