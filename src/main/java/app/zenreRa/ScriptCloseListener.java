/*
 * Closes the script window, runs the GENERATE_SCRIPT instance's finishuplocal and then clicks its
 * parentButton so that button's listeners fire, in that order on each click.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

final class ScriptCloseListener implements ActionListener {
	private GENERATE_SCRIPT script;

	private JFrame frame;

	ScriptCloseListener(GENERATE_SCRIPT scriptinstance, JFrame frameinstance) {
		script = scriptinstance;
		frame = frameinstance;
	}

	public final void actionPerformed(ActionEvent ae) {
		frame.dispose();
		script.finishuplocal();
		script.parentButton.doClick();
	}
}
