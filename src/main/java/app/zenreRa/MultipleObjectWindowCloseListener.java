/*
 * Calls finishup on the multipleobjectaction window when the user asks to close it. As a
 * WindowAdapter, it ignores all other window events.
 */
package app.zenreRa;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class MultipleObjectWindowCloseListener extends WindowAdapter {
	private multipleobjectaction window;

	MultipleObjectWindowCloseListener(multipleobjectaction windowinstance) {
		window = windowinstance;
	}

	@Override
	public final void windowClosing(WindowEvent event) {
		window.finishup();
	}
}
