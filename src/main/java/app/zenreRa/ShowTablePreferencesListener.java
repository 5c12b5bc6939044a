/*
 * Opens a preferences window for the table screen by constructing showadmpreferences with its
 * select button and preference key; the new object is not kept.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ShowTablePreferencesListener implements ActionListener {
	private SELECTTABLE selectTable;

	ShowTablePreferencesListener(SELECTTABLE selecttableinstance) {
		selectTable = selecttableinstance;
	}

	public final void actionPerformed(ActionEvent ae) {
		new showadmpreferences(selectTable.selectButton, selectTable.prefsKey);
	}
}
