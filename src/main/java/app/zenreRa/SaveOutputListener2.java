/*
 * Makes sure the text area exists, then opens a saveJTable over both the table and the text area.
 * It starts in editorFileTwo, or in the user's home directory when that preference is null or
 * empty.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// saves a result tab as .csv, .xls or .txt
final class SaveOutputListener2 implements ActionListener {
	private editor$populateoutput out;
	private editor ed;

	SaveOutputListener2(editor$populateoutput out, editor ed) {
		this.out = out;
		this.ed = ed;
	}

	public final void actionPerformed(ActionEvent ae) {
		if (out.textArea == null) {
			out.populatetextarea();
		}
		String startDir = ed.preferences.editorFileTwo;
		if (startDir == null || startDir.isEmpty()) {
			startDir = System.getProperty("user.home");
		}
		new saveJTable(out.table, out.textArea, "", false, startDir);
	}
}
