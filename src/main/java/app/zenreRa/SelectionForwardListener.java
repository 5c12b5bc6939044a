/*
 * Passes every list selection change to the frame's sel1 method, including the events fired while
 * a selection is still adjusting.
 */
package app.zenreRa;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SelectionForwardListener implements ListSelectionListener {
	private zenreRa frame;

	SelectionForwardListener(zenreRa frameinstance) {
		frame = frameinstance;
	}

	public final void valueChanged(ListSelectionEvent e) {
		frame.sel1(e);
	}
}
