/*
 * Passes the schema combo's selected name to loadtables of the querytable. A null selection, for
 * example from an empty combo, is ignored.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// a schema chosen in the browser: list its tables
final class SchemaSelectionListener implements ActionListener {
	private editor$querytable qt;
	private editor ed;

	SchemaSelectionListener(editor$querytable qt, editor ed) {
		this.qt = qt;
		this.ed = ed;
	}

	public final void actionPerformed(ActionEvent ae) {
		if (qt.schemaComboBox.getSelectedItem() != null) {
			qt.loadtables((String) qt.schemaComboBox.getSelectedItem());
		}
	}
}
