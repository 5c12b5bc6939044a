/*
 * Hands every action event it receives, unchanged, to the act1 method of its multipleobjectaction
 * window.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MultipleObjectActionListener implements ActionListener {
	private multipleobjectaction window;

	MultipleObjectActionListener(multipleobjectaction windowinstance) {
		window = windowinstance;
	}

	public final void actionPerformed(ActionEvent ae) {
		window.act1(ae);
	}
}
