package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// preferences saved: re-style the grid of a result tab; a tab that is gone lets go of the button
final class OutputExitButtonListener implements ActionListener {
	private editor$populateoutput out;
	final editor ed;

	OutputExitButtonListener(editor$populateoutput out, editor ed) {
		this.out = out;
		this.ed = ed;
	}

	public final void actionPerformed(ActionEvent ae) {
		if (out.jpoutput.getParent() == null) {
			ed.preferenceexit.removeActionListener(this);
			return;
		}
		out.applyreadoutputpreferences();
	}
}
