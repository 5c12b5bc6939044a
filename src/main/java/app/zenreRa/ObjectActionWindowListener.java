/*
 * Calls finishup on the objectaction window when the user asks to close it; other window events
 * are ignored.
 */
package app.zenreRa;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class ObjectActionWindowListener extends WindowAdapter {
	private objectaction action;

	ObjectActionWindowListener(objectaction action) {
		this.action = action;
	}

	@Override
	public final void windowClosing(WindowEvent event) {
		action.finishup();
	}
}
