package app.zenreRa;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

import oracle.jdbc.pool.OracleDataSource;
import v_10_2_0_3_0.database.runSQLalter;

// PL/SQL debug window: compile a CREATE statement with debug information (CompileDebugListener)
// and run it under DBMS_DEBUG (RunCompiledProcedureRunnable)
@SuppressWarnings("serial")
public class debugmode extends JFrame {
	JTextComponent codeArea = new JTextArea(25, 80);
	Cursor waitCursor = new Cursor(Cursor.WAIT_CURSOR), defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
	String code, objectType, objectName;
	// breakpoints waiting to be applied: ArrayList[Integer line, Integer clickedLine]
	ArrayList breakpoints = new ArrayList();
	ArrayList<Object> highlights = new ArrayList<Object>();
	int breakpointIndex, lastBreakpointIndex;
	Integer breakpointLine, currentLine, clickedLine;
	int lineStartOffset, lineEndOffset;
	Document document = codeArea.getDocument();
	boolean compiled;
	Connection debugConnection, targetConnection;
	OracleDataSource ods;
	runSQLalter queryRunner = new runSQLalter();

	public debugmode(OracleDataSource ods) throws SQLException {
		super("Debug");
		this.ods = ods;
		debugConnection = ods.getConnection();
		targetConnection = ods.getConnection();
		JButton compileButton = new JButton("Compile");
		compileButton.addActionListener(new CompileDebugListener(this));
		add(new JScrollPane(codeArea), BorderLayout.CENTER);
		add(compileButton, BorderLayout.SOUTH);
		pack();
	}

	// remove the breakpoint marks from index "from" on
	public void clearbreakpoints(int from) {
		while (highlights.size() > from)
			codeArea.getHighlighter().removeHighlight(highlights.remove(highlights.size() - 1));
		breakpointIndex = from;
	}

	// mark (or, when remove is true, unmark) the line lineStartOffset..lineEndOffset as breakpoint breakpointIndex
	public void deletebreakpoint(boolean remove) {
		try {
			if (remove) {
				if (breakpointIndex < highlights.size())
					codeArea.getHighlighter().removeHighlight(highlights.remove(breakpointIndex));
			} else
				highlights.add(codeArea.getHighlighter().addHighlight(lineStartOffset, lineEndOffset,
						new DefaultHighlighter.DefaultHighlightPainter(Color.PINK)));
		} catch (BadLocationException e) {
			JOptionPane.showMessageDialog(new JFrame(), e.getMessage());
		}
	}

	// run the compiled unit in the target session and wait for it to reach the debugger
	public void execandsynchronize() throws SQLException {
		new Thread(new RunCompiledProcedureRunnable(this)).start();
		CallableStatement cs = debugConnection.prepareCall(
				"declare r dbms_debug.runtime_info; begin ? := dbms_debug.synchronize(r, 0); end;");
		cs.registerOutParameter(1, Types.INTEGER);
		cs.execute();
	}
}
