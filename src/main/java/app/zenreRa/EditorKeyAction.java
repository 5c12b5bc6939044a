package app.zenreRa;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;

// a key of the SQL text that presses one of the editor's buttons
final class EditorKeyAction extends AbstractAction {
	private JButton button;

	EditorKeyAction(JButton button) {
		this.button = button;
	}

	public final void actionPerformed(ActionEvent ae) {
		button.doClick();
	}
}
