/*
 * Calls codeafterexit, then revalidates and repaints mainPane2 so Swing lays out and redraws any
 * components that call changed.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExitAndRefreshListener implements ActionListener {
	private zenreRa frame;

	ExitAndRefreshListener(zenreRa frameinstance) {
		frame = frameinstance;
	}

	public final void actionPerformed(ActionEvent ae) {
		frame.codeafterexit();
		frame.mainPane2.revalidate();
		frame.mainPane2.repaint();
	}
}
