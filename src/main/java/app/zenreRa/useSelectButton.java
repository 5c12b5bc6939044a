package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// the shared preferences button was clicked (preferences saved): show the current tab again with the new settings
final class useSelectButton implements ActionListener {
	private select frame;
	useSelectButton(select frameinstance) {
		frame = frameinstance;
	}
	public final void actionPerformed(ActionEvent ae) {
		frame.displaytab();
	}
}
