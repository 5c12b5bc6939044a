/*
 * Hands each action event to act1 of the editor this listener was built for.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditorForwardListener implements ActionListener {
	private editor ed;

	EditorForwardListener(editor ed) {
		this.ed = ed;
	}

	public final void actionPerformed(ActionEvent ae) {
		ed.act1(ae);
	}
}
