/*
 * Ends a database session chosen in the SELECTDATABASE table by sending ALTER SYSTEM KILL SESSION
 * through that screen's SQL executor and connection. Nothing runs when no row is selected.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class KillSessionListener2 implements ActionListener {
	private SELECTDATABASE selectDatabase;

	KillSessionListener2(SELECTDATABASE selectdatabaseinstance) {
		selectDatabase = selectdatabaseinstance;
	}

	public final void actionPerformed(ActionEvent ae) {
		if (selectDatabase.table.getSelectedRow() == -1) {
			JOptionPane.showMessageDialog(new JFrame(), "Please select a session");
			return;
		}

		ArrayList<String> sqlstatements = new ArrayList<String>();
		// The session is given as 'a,b', built from columns 1 and 2 of the selected row, which is
		// the comma-separated pair the statement expects.
		sqlstatements.add("alter system kill session '" + selectDatabase.table.getValueAt(selectDatabase.table.getSelectedRow(), 1).toString() + "," + selectDatabase.table.getValueAt(selectDatabase.table.getSelectedRow(), 2).toString() + "'");
		selectDatabase.sqlExecutor.processsql(selectDatabase.connection, sqlstatements, null);
	}
}
