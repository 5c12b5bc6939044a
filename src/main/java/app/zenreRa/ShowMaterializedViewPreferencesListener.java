/*
 * Opens a preferences window for the materialized view screen by constructing showadmpreferences
 * with its select button and preference key; the new object is not kept.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ShowMaterializedViewPreferencesListener implements ActionListener {
	private SELECTMATERIALIZED_VIEW view;

	ShowMaterializedViewPreferencesListener(SELECTMATERIALIZED_VIEW viewinstance) {
		view = viewinstance;
	}

	public final void actionPerformed(ActionEvent ae) {
		new showadmpreferences(view.selectButton, view.prefsKey);
	}
}
