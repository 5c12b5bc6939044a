/*
 * Forwards the action event to the ALTERINDEX screen's actshrink method and keeps no state besides
 * that screen reference.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ShrinkIndexListener implements ActionListener {
	private ALTERINDEX alterIndex;

	ShrinkIndexListener(ALTERINDEX alterindexinstance) {
		alterIndex = alterindexinstance;
	}

	public final void actionPerformed(ActionEvent ae) {
		alterIndex.actshrink(ae);
	}
}
