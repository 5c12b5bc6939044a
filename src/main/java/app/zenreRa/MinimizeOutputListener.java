package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// the output goes back to its share of the editor tab
final class MinimizeOutputListener implements ActionListener {
	private editor$populateoutput out;
	private editor ed;

	MinimizeOutputListener(editor$populateoutput out, editor ed) {
		this.out = out;
		this.ed = ed;
	}

	public final void actionPerformed(ActionEvent ae) {
		ed.outputSplit.resetToPreferredSizes();
	}
}
