/*
 * Passes each action event unchanged to act1 of its multipleobjectactionquery frame, as
 * MultipleObjectActionListener does for multipleobjectaction.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class QueryActionListener implements ActionListener {
	private multipleobjectactionquery frame;

	QueryActionListener(multipleobjectactionquery frameinstance) {
		frame = frameinstance;
	}

	public final void actionPerformed(ActionEvent ae) {
		frame.act1(ae);
	}
}
