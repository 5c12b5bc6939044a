/*
 * Handles the debug screen's Compile button in one of two ways. If breakpoints are pending, it
 * applies them; otherwise it parses the CREATE statement in the code area to find the object's
 * type and name, runs the statement, recompiles the object for debugging and attaches a debug
 * session to it through DBMS_DEBUG. All state lives in the shared debugmode instance, including
 * both connections, the breakpoint list and the compiled flag. The wait cursor is set on entry and
 * reset before each return.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class CompileDebugListener implements ActionListener {
	private debugmode debugMode;

	CompileDebugListener(debugmode debugmodeinstance) {
		debugMode = debugmodeinstance;
	}

	/**
	 * Runs on the Swing event thread, and its two branches are exclusive, so a single click either
	 * applies pending breakpoints or compiles, never both.
	 */
	@SuppressWarnings("unchecked")
	public final void actionPerformed(ActionEvent ae) {
		debugMode.codeArea.setCursor(debugMode.waitCursor);
		// The uppercased copy is used only for parsing; the text that is executed later is read
		// again from the code area, so the case of literals is kept.
		debugMode.code = debugMode.codeArea.getText().trim().toUpperCase();

		// Check if user has entered CREATE statement or not
		if (!debugMode.code.startsWith("CREATE")) {
			JOptionPane.showMessageDialog(new JFrame(), "Could not find valid PL/SQL block");
			debugMode.codeArea.setCursor(debugMode.defaultCursor);
			return;
		}

		// Check if breakpoints exist
		if (!debugMode.breakpoints.isEmpty()) {
			// Breakpoints waiting to be applied are collected in the breakpoints list
			Iterator bpit = debugMode.breakpoints.iterator();
			// Existing breakpoints are cleared once before the loop and lastBreakpointIndex
			// restarts at zero, so each pending entry is reapplied from a clean state.
			debugMode.clearbreakpoints(0);
			debugMode.lastBreakpointIndex = 0;
			while (bpit.hasNext()) {
				// Each entry is a list holding the line number first
				ArrayList breakpoint = (ArrayList) bpit.next();
				// Get Line No. to set breakpoint to
				debugMode.breakpointLine = (Integer) breakpoint.get(0);
				// Fetch starting and ending offsets of that line
				debugMode.currentLine = debugMode.breakpointLine;
				debugMode.lineStartOffset = debugMode.document.getRootElements()[0].getElement(debugMode.currentLine - 1).getStartOffset();
				debugMode.lineEndOffset = debugMode.document.getRootElements()[0].getElement(debugMode.currentLine - 1).getEndOffset();
				// lastBreakpointIndex records the index this entry uses, before breakpointIndex is
				// incremented below.
				debugMode.lastBreakpointIndex = debugMode.breakpointIndex;
				// The second list element becomes clickedLine, and then deletebreakpoint(false)
				// runs with the offsets and indexes set above.
				debugMode.clickedLine = (Integer) breakpoint.get(1);
				debugMode.deletebreakpoint(false);
				// Increment breakpoint index
				debugMode.breakpointIndex++;
			}
			// Once breakpoints are applied remove them from the list
			debugMode.breakpoints.clear();
		} else { // If breakpoints have already been compiled and user clicks on
			// Compile again
			if (debugMode.compiled) {
				// In this listener, compiled becomes true only after a successful attach below, so
				// a second Compile is refused until something else resets it.
				JOptionPane.showMessageDialog(new JFrame(), "Program is already compiled.\n" + "To recompile do either of the following -\n" + "A) Click continue execution button till the \n" + "   last line of program has executed.\n" + "    Then click Compile button\n" + "\t\tor\t\n" + "B) Click switch to normal mode button \n" + "   Click the same button when it displays \n" + "   switch to debug mode\n" + "   Then click Compile button");
				debugMode.codeArea.setCursor(debugMode.defaultCursor);
				return;
			}

			// Drops the six letters of CREATE, so "CREATE OR REPLACE PROCEDURE P1(A NUMBER) IS"
			// leaves "OR REPLACE PROCEDURE P1(A NUMBER) IS".
			String tcode = debugMode.code.substring(6).trim();
			debugMode.objectType = "";
			Vector dvec = null;
			int asIndex;
			int isIndex;
			String pstr = "";
			String qstr = "";
			debugMode.objectName = "";
			// Any whitespace between OR and REPLACE is removed by trim, and the text after REPLACE
			// is parsed the same way as in the plain CREATE branch below.
			if (tcode.startsWith("OR") && tcode.substring(2).trim().startsWith("REPLACE")) {
				String rcode = tcode.substring(2).trim().substring(7).trim();
				if (rcode.startsWith("PROCEDURE") || rcode.startsWith("FUNCTION") || rcode.startsWith("PACKAGE") || rcode.startsWith("PACKAGE BODY") || rcode.startsWith("TRIGGER")) {
					if (rcode.startsWith("PROCEDURE")) {
						debugMode.objectType = "PROCEDURE";
						pstr = rcode.substring(9).trim();
					}
					if (rcode.startsWith("FUNCTION")) {
						debugMode.objectType = "FUNCTION";
						pstr = rcode.substring(8).trim();
					}
					if (rcode.startsWith("PACKAGE")) {
						debugMode.objectType = "PACKAGE";
						pstr = rcode.substring(7).trim();
					}
					// PACKAGE BODY is tested after PACKAGE, so it overwrites that result: "PACKAGE
					// BODY PK1 AS" leaves pstr as "PK1 AS", not "BODY PK1 AS".
					if (rcode.startsWith("PACKAGE BODY")) {
						debugMode.objectType = "PACKAGE BODY";
						pstr = rcode.substring(12).trim();
					}
					if (rcode.startsWith("TRIGGER")) {
						debugMode.objectType = "TRIGGER";
						pstr = rcode.substring(7).trim();
					}
					// The header ends at the first " IS", or at " AS" only when there is no " IS";
					// for example, "F1(X NUMBER) RETURN NUMBER IS" gives qstr "F1(X NUMBER) RETURN
					// NUMBER".
					asIndex = pstr.indexOf(" AS");
					if ((isIndex = pstr.indexOf(" IS")) == -1 && asIndex == -1) {
						JOptionPane.showMessageDialog(new JFrame(), "Could not find valid PL/SQL block");
						debugMode.codeArea.setCursor(debugMode.defaultCursor);
						return;
					} else if (isIndex != -1) {
						qstr = pstr.substring(0, isIndex);
					} else if (asIndex != -1) {
						qstr = pstr.substring(0, asIndex);
					}

					// The name is the text before the first parenthesis, or else the first
					// space-separated word: "F1(X NUMBER) RETURN NUMBER" gives F1, and "P2" gives
					// P2.
					if (qstr.indexOf("(") == -1) {
						debugMode.objectName = qstr.split(" ")[0];
					} else {
						debugMode.objectName = qstr.substring(0, qstr.indexOf("("));
					}
				}
			} else {
				// Same detection as the OR REPLACE branch, except that text naming none of the
				// five object types ends here with the invalid block message.
				if (tcode.startsWith("PROCEDURE") || tcode.startsWith("FUNCTION") || tcode.startsWith("PACKAGE") || tcode.startsWith("PACKAGE BODY") || tcode.startsWith("TRIGGER")) {
					if (tcode.startsWith("PROCEDURE")) {
						debugMode.objectType = "PROCEDURE";
						pstr = tcode.substring(9).trim();
					}
					if (tcode.startsWith("FUNCTION")) {
						debugMode.objectType = "FUNCTION";
						pstr = tcode.substring(8).trim();
					}
					if (tcode.startsWith("PACKAGE")) {
						debugMode.objectType = "PACKAGE";
						pstr = tcode.substring(7).trim();
					}
					if (tcode.startsWith("PACKAGE BODY")) {
						debugMode.objectType = "PACKAGE BODY";
						pstr = tcode.substring(12).trim();
					}
					if (tcode.startsWith("TRIGGER")) {
						debugMode.objectType = "TRIGGER";
						pstr = tcode.substring(7).trim();
					}

					asIndex = pstr.indexOf(" AS");
					if ((isIndex = pstr.indexOf(" IS")) == -1 && asIndex == -1) {
						JOptionPane.showMessageDialog(new JFrame(), "Could not find valid PL/SQL block");
						debugMode.codeArea.setCursor(debugMode.defaultCursor);
						return;
					} else if (isIndex != -1) {
						qstr = pstr.substring(0, isIndex);
					} else if (asIndex != -1) {
						qstr = pstr.substring(0, asIndex);
					}

					if (qstr.indexOf("(") == -1) {
						debugMode.objectName = qstr.split(" ")[0];
					} else {
						debugMode.objectName = qstr.substring(0, qstr.indexOf("("));
					}
				} else {
					JOptionPane.showMessageDialog(new JFrame(), "Could not find valid PL/SQL block");
					debugMode.codeArea.setCursor(debugMode.defaultCursor);
					return;
				}
			}

			// Both connections are closed and reopened from the data source, so each compile
			// starts with new sessions; the target session runs the code and the debug session
			// controls it.
			try {
				debugMode.debugConnection.close();
				debugMode.debugConnection = debugMode.ods.getConnection();

				debugMode.targetConnection.close();
				debugMode.targetConnection = debugMode.ods.getConnection();
				// Executes the unmodified code-area text, so the object is created in its original
				// case before being recompiled with the debug option.
				debugMode.targetConnection.prepareCall(debugMode.codeArea.getText().trim()).execute();
				debugMode.targetConnection.prepareCall(
						"ALTER  " + debugMode.objectType + " " + debugMode.objectName + " COMPILE DEBUG ").execute();
				// DBMS_DEBUG.INITIALIZE, run in the target session, returns that session's debug
				// ID, which is read below from dvec[1][0][0].
				dvec = debugMode.queryRunner.getVector(debugMode.targetConnection, "select dbms_debug.initialize from dual", "N", "N");

				// DEBUG_ON turns on debugging for later calls in the target session, and
				// ATTACH_SESSION on the debug connection then attaches to it using that ID.
				debugMode.targetConnection.prepareCall("{call dbms_debug.debug_on}").execute();
				debugMode.debugConnection.prepareCall("{call dbms_debug.attach_session('" + (String) ((Vector) ((Vector) dvec.get(1)).get(0)).get(0) + "')}").execute();
				debugMode.execandsynchronize();
				// Set only after every step above has succeeded; an SQLException at any step
				// leaves compiled false and shows the driver's message.
				debugMode.compiled = true;
				JOptionPane.showMessageDialog(new JFrame(), debugMode.objectName + " compiled with debug option");

			} catch (SQLException sqe) {
				debugMode.compiled = false;
				JOptionPane.showMessageDialog(new JFrame(), sqe.getMessage());
				debugMode.codeArea.setCursor(debugMode.defaultCursor);
				return;
			}
		}
		debugMode.codeArea.setCursor(debugMode.defaultCursor);
	}
}
