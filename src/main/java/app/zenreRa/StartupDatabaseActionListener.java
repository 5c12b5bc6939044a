/*
 * Passes every action event it receives to the startup-database window's act1 method, with no
 * logic of its own.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StartupDatabaseActionListener implements ActionListener {
	private STARTUPDATABASE startupDatabase;
	StartupDatabaseActionListener(STARTUPDATABASE startupdatabase) {
		startupDatabase = startupdatabase;
	}
	@Override
	public final void actionPerformed(ActionEvent e) {
		startupDatabase.act1(e);
	}
}
