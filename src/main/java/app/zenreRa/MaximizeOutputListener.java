/*
 * Moves the editor's outputSplit divider to location 0, so the first component of that split pane
 * gets no space; MinimizeOutputListener restores the preferred sizes.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// the output takes the whole editor tab
final class MaximizeOutputListener implements ActionListener {
	private editor$populateoutput out;
	private editor ed;

	MaximizeOutputListener(editor$populateoutput out, editor ed) {
		this.out = out;
		this.ed = ed;
	}

	public final void actionPerformed(ActionEvent ae) {
		ed.outputSplit.setDividerLocation(0);
	}
}
