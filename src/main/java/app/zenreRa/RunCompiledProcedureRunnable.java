/*
 * Calls the object named by debugmode.objectName on the target connection with no arguments; it is
 * packaged as a Runnable, and SQL errors are shown in a dialog.
 */
package app.zenreRa;

import java.sql.SQLException;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class RunCompiledProcedureRunnable implements Runnable {
	private debugmode debugMode;

	RunCompiledProcedureRunnable(debugmode debugmodeinstance) {
		debugMode = debugmodeinstance;
	}

	public final void run() {
		try {
			// Uses the JDBC call escape, so an objectName of P1 produces the statement {call P1}.
			debugMode.targetConnection.prepareCall("{call " + debugMode.objectName + "}").execute();
		} catch (SQLException sqe) {
			JOptionPane.showMessageDialog(new JFrame(), sqe.getMessage());
		}
	}
}
