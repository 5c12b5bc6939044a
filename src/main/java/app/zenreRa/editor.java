/*
 * Builds one SQL editor tab: a styled text pane with undo and redo, a toolbar, a schema browser on
 * the left and Results and Messages tabs below. Running splits the selection or whole text into
 * statement rows with parsestatements and hands them to a background worker; stopscript sets the
 * stop flag and cancels the statement in progress, and finishrun resets the buttons and reports.
 * Document events reach EditorDocumentListener instances; undoableedit groups each text edit with
 * the colouring after it, and textchanged coalesces changes into one restyle. closeeditor detaches
 * this editor from the shared preferences button.
 */
package app.zenreRa;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Vector;
import java.util.concurrent.ExecutionException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.UndoableEditEvent;
import javax.swing.text.AbstractDocument;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.undo.CompoundEdit;
import javax.swing.undo.UndoManager;

import oracle.jdbc.pool.OracleDataSource;
import v_10_2_0_3_0.database.runSQLexecuteupdate;
import v_10_2_0_3_0.database.runSQLselect;

public class editor {

	JPanel mainpane;
	changecursor cursors;
	readeditorpreferences preferences;
	String preferenceSource;
	JButton preferenceexit;
	Connection conn;
	OracleDataSource ods;
	runSQLselect dbHelper;
	runSQLexecuteupdate executor;
	/**
	 * Rebuilt by each parsestatements call, holding one five-item row per statement in script
	 * order.
	 */
	ArrayList statements = new ArrayList();
	ArrayList messages = new ArrayList();
	String currentStatement;
	String selectSql;
	int tabIndex;
	int errorCount;
	int totalUpdates;
	/**
	 * Set by stopscript and cleared by runscript; finishrun reads it to report "stopped" rather
	 * than "finished".
	 */
	boolean stopExecution;
	JCheckBox stopOnErrorBox;
	JTextArea messageArea;
	JTabbedPane resultTabs;
	Vector sqldata;
	ArrayList sqlcommitlist = new ArrayList();
	GridBagConstraints gridConstraints;
	buildconstraints constraintBuilder;
	JTextPane sqlPane;
	JFrame goToLineFrame;
	JPanel goToLinePanel;
	JLabel lineLabel;
	JTextField lineField;
	JButton goButton;
	JButton cancelButton;
	editor$querytable querytable;
	editor$processInbackground worker;
	JSplitPane outputSplit;
	JButton runButton;
	JButton stopButton;
	JButton undoButton;
	JButton redoButton;
	JButton pasteButton;
	JButton goToLineButton;
	JButton debugButton;
	private JSplitPane browserSplit;
	private JTabbedPane outputTabs;
	private JPanel toolbar;
	private DefaultStyledDocument document;
	private UndoManager undoManager;
	/**
	 * The open undo group: the current text edit plus the colouring edits that follow it; null
	 * until the first edit arrives.
	 */
	private CompoundEdit textEdit;
	/**
	 * Colouring edits made while a redo is possible; takeback reverts and drops them, and a new
	 * text edit absorbs whatever is left.
	 */
	private CompoundEdit aside = new CompoundEdit();
	/**
	 * Kept so closeeditor can find and remove exactly this instance from the shared preferenceexit
	 * button.
	 */
	private ActionListener preferenceListener;
	/**
	 * True from the moment a restyle is queued until restyle starts, so a burst of changes queues
	 * only one.
	 */
	private boolean restylePending;
	private String dbUrl;
	private String mode;

	public editor(String dbUrl, String preferenceSource, JButton preferenceexit, String mode) {
		this.dbUrl = dbUrl;
		this.preferenceSource = preferenceSource;
		this.preferenceexit = preferenceexit;
		this.mode = mode;
		cursors = new changecursor();
		mainpane = new JPanel(new BorderLayout());
		preferences = new readeditorpreferences(preferenceSource);
		dbHelper = new runSQLselect();
		executor = new runSQLexecuteupdate();
		gridConstraints = new GridBagConstraints();
		constraintBuilder = new buildconstraints();

		document = new DefaultStyledDocument();
		sqlPane = new JTextPane(document);
		// the colouring made while Redo is possible is kept aside and taken back before the next undo or redo
		undoManager = new UndoManager() {
			public void undo() {
				takeback();
				super.undo();
			}

			public void redo() {
				takeback();
				super.redo();
			}
		};
		// The same class is registered twice, a fresh instance for undoable edits and another for
		// change notifications.
		document.addUndoableEditListener(new EditorDocumentListener(this));
		document.addDocumentListener(new EditorDocumentListener(this));
		sqlPane.getInputMap().put(KeyStroke.getKeyStroke("control Z"), "undo");
		sqlPane.getActionMap().put("undo", new editor$UndoAction(this, undoManager));
		sqlPane.getInputMap().put(KeyStroke.getKeyStroke("control Y"), "redo");
		sqlPane.getActionMap().put("redo", new editor$RedoAction(this, undoManager));

		runButton = new JButton("Run");
		runButton.setToolTipText("Run the script, or the selected text (Ctrl+Enter)");
		runButton.addActionListener(new EditorForwardListener(this));
		stopButton = new JButton("Stop");
		stopButton.setToolTipText("Stop the script after the current statement");
		// Stop starts disabled; runscript enables it and finishrun disables it again.
		stopButton.setEnabled(false);
		stopButton.addActionListener(new EditorForwardListener(this));
		undoButton = new JButton(new editor$UndoAction(this, undoManager));
		undoButton.setText("Undo");
		undoButton.setToolTipText("Undo (Ctrl+Z)");
		redoButton = new JButton(new editor$RedoAction(this, undoManager));
		redoButton.setText("Redo");
		redoButton.setToolTipText("Redo (Ctrl+Y)");
		pasteButton = new JButton("Paste");
		pasteButton.addActionListener(new PasteActionListener(this));
		goToLineButton = new JButton("Go to line");
		goToLineButton.setToolTipText("Go to line (Ctrl+G)");
		// Only Go to line is wrapped by changecursor.createListener, with mainpane as the
		// component for the cursor.
		goToLineButton.addActionListener(cursors.createListener(mainpane, new GoToLineOpenListener(this)));
		debugButton = new JButton("Debug");
		debugButton.setToolTipText("PL/SQL debug window on this tab's connection");
		debugButton.addActionListener(new EditorForwardListener(this));
		stopOnErrorBox = new JCheckBox("Stop on error", true);
		// Ctrl+Enter and Ctrl+G go through EditorKeyAction, each given the button it stands for.
		sqlPane.getInputMap().put(KeyStroke.getKeyStroke("control ENTER"), "run");
		sqlPane.getActionMap().put("run", new EditorKeyAction(runButton));
		sqlPane.getInputMap().put(KeyStroke.getKeyStroke("control G"), "gotoline");
		sqlPane.getActionMap().put("gotoline", new EditorKeyAction(goToLineButton));

		toolbar = new JPanel();
		toolbar.add(runButton);
		toolbar.add(stopButton);
		toolbar.add(undoButton);
		toolbar.add(redoButton);
		toolbar.add(pasteButton);
		toolbar.add(goToLineButton);
		toolbar.add(debugButton);
		toolbar.add(stopOnErrorBox);

		messageArea = new JTextArea();
		messageArea.setEditable(false);
		resultTabs = new JTabbedPane();
		outputTabs = new JTabbedPane();
		outputTabs.add("Results", resultTabs);
		outputTabs.add("Messages", new JScrollPane(messageArea));
		outputTabs.setPreferredSize(new Dimension(700, 250));
		JScrollPane sqlScrollPane = new JScrollPane(sqlPane);
		sqlScrollPane.setPreferredSize(new Dimension(700, 250));
		outputSplit = new JSplitPane(JSplitPane.VERTICAL_SPLIT, sqlScrollPane, outputTabs);
		// A weight of 0.5 shares extra height equally between the text and the output.
		outputSplit.setResizeWeight(0.5);
		outputSplit.setOneTouchExpandable(true);

		querytable = new editor$querytable(this);
		querytable.panel.setPreferredSize(new Dimension(220, 400));
		browserSplit = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, querytable.panel, outputSplit);

		mainpane.add(toolbar, BorderLayout.NORTH);
		mainpane.add(browserSplit, BorderLayout.CENTER);

		// Registered on the preferenceexit button passed in and kept in a field, since closeeditor
		// must remove this exact instance.
		preferenceListener = new EditorForwardListener(this);
		preferenceexit.addActionListener(preferenceListener);
		// Runs last, once sqlPane, the document and the preferences exist, because restyle reads
		// all three.
		applypreferences();
	}

	/**
	 * Dispatches on the event source; the four sources compared are the components given an
	 * EditorForwardListener in the constructor, and a preferences exit rereads the preference
	 * source before reapplying it.
	 */
	public void act1(ActionEvent event) {
		if (event.getSource().equals(runButton)) {
			runscript();
		} else if (event.getSource().equals(stopButton)) {
			stopscript();
		} else if (event.getSource().equals(debugButton)) {
			opendebug();
		} else if (event.getSource().equals(preferenceexit)) {
			preferences = new readeditorpreferences(preferenceSource);
			applypreferences();
		}
	}

	// fonts, syntax colours and background from the preferences
	public void applypreferences() {
		// A null colour leaves the pane's current background in place.
		if (preferences.backgroundcolor != null) {
			sqlPane.setBackground(preferences.backgroundcolor);
		}
		// Recolours all text with the syntax list of the preferences just applied.
		restyle();
	}

	/**
	 * Runs the selection, or the whole text when the selection is empty or only blanks; without a
	 * connection it switches to the Messages tab (index 1) and stops.
	 */
	public void runscript() {
		if (conn == null) {
			outputTabs.setSelectedIndex(1);
			messageArea.setText("Not connected: choose a connection in the tab header first\n");
			return;
		}
		String text = sqlPane.getSelectedText();
		if (text == null || text.trim().isEmpty()) {
			text = sqlPane.getText();
		}
		// Preferences are reread on each run, so changes saved in between take effect without
		// reopening the tab.
		preferences = new readeditorpreferences(preferenceSource);
		parsestatements(text);
		// Cleared before the worker starts so a Stop from an earlier run does not carry over.
		stopExecution = false;
		runButton.setEnabled(false);
		stopButton.setEnabled(true);
		// A fresh worker per run; RunFinishedListener is attached to its property change events
		// before execute starts it.
		worker = new editor$processInbackground(this);
		worker.addPropertyChangeListener(new RunFinishedListener(this));
		worker.execute();
	}

	// the PL/SQL debug window on this tab's connection
	public void opendebug() {
		// Same connection check as runscript.
		if (conn == null) {
			outputTabs.setSelectedIndex(1);
			messageArea.setText("Not connected: choose a connection in the tab header first\n");
			return;
		}
		try {
			// The debug window opens two connections of its own from ods; a failure to open them
			// is shown in a dialog.
			new debugmode(ods).setVisible(true);
		} catch (SQLException e) {
			JOptionPane.showMessageDialog(new JFrame(), e.getMessage());
		}
	}

	/**
	 * Marks the run stopped and, when the worker has a statement in progress, asks the driver to
	 * cancel it; a cancel failure is appended to Messages rather than thrown.
	 */
	public void stopscript() {
		stopExecution = true;
		if (worker != null && worker.statement != null) {
			try {
				worker.statement.cancel();
			} catch (SQLException e) {
				messageArea.append(e.getMessage() + "\n");
			}
		}
	}

	// the worker is done: show what it could not and the summary
	public void finishrun() {
		runButton.setEnabled(true);
		stopButton.setEnabled(false);
		try {
			// The result is not used; get is called to surface a failure thrown inside the worker,
			// whose cause is printed and appended to Messages.
			worker.get();
		} catch (InterruptedException e) {
			messageArea.append(e + "\n");
		} catch (ExecutionException e) {
			e.getCause().printStackTrace();
			messageArea.append(e.getCause() + "\n");
		}
		// Example: a run stopped after two errors with a count of zero for totalUpdates appends
		// "Script stopped: 2 error(s), 0 warning(s)".
		messageArea.append((stopExecution ? "Script stopped: " : "Script finished: ") + errorCount + " error(s), "
				+ totalUpdates + " warning(s)\n");
		// Messages is chosen when there are no result tabs or any error, Results only when results
		// exist and errorCount is 0; one result tab with one error still shows Messages.
		if (resultTabs.getTabCount() == 0 || errorCount > 0) {
			outputTabs.setSelectedIndex(1);
		} else {
			outputTabs.setSelectedIndex(0);
		}
	}

	// called by CloseEditorTabListener before the tab goes
	public void closeeditor() {
		// Stops any run first, so the current statement is cancelled before the tab goes.
		stopscript();
		// preferenceexit comes from outside and may carry other editors' listeners, so only this
		// editor's own are removed: its preferenceListener and any OutputExitButtonListener whose
		// ed field points here.
		ActionListener[] listeners = preferenceexit.getActionListeners();
		for (int i = 0; i < listeners.length; i++) {
			if (listeners[i] == preferenceListener || (listeners[i] instanceof OutputExitButtonListener
					&& ((OutputExitButtonListener) listeners[i]).ed == this)) {
				preferenceexit.removeActionListener(listeners[i]);
			}
		}
		querytable.finishupquerytable();
	}

	// splits a script into statements: [type, object type, owner, object name, text]
	public void parsestatements(String text) {
		// A new list each call, so rows from an earlier run never mix in.
		statements = new ArrayList();
		// Fetched lazily, at most once per call and only when at least one nonempty statement is
		// found.
		String user = null;
		int pos = 0;
		int length = text.length();
		while (pos < length) {
			// skip blanks, comments and lone slashes before a statement
			int start = pos;
			// Skips whitespace, slashes that do not open a block comment, and both comment kinds;
			// a line comment stops at its newline, which the next pass skips as whitespace, and an
			// unclosed block comment runs to the end.
			while (start < length) {
				if (Character.isWhitespace(text.charAt(start)) || text.charAt(start) == '/' && !text.startsWith("/*", start)) {
					start++;
				} else if (text.startsWith("--", start)) {
					start = text.indexOf('\n', start) < 0 ? length : text.indexOf('\n', start);
				} else if (text.startsWith("/*", start)) {
					start = text.indexOf("*/", start) < 0 ? length : text.indexOf("*/", start) + 2;
				} else {
					break;
				}
			}
			// Only blanks and comments were left, so parsing ends.
			if (start >= length) {
				break;
			}
			// Classification looks only at the first 200 characters, upper-cased, so the patterns
			// below need no case flag.
			String head = text.substring(start, Math.min(length, start + 200)).toUpperCase();
			// Matches CREATE of a stored unit, with optional OR REPLACE and EDITIONABLE or
			// NONEDITIONABLE; such text, like a BEGIN or DECLARE block, keeps its inner semicolons
			// and ends only at a slash line.
			Matcher unit = Pattern.compile("^CREATE\\s+(OR\\s+REPLACE\\s+)?((NON)?EDITIONABLE\\s+)?"
					+ "(PROCEDURE|FUNCTION|PACKAGE\\s+BODY|PACKAGE|TRIGGER|TYPE\\s+BODY|TYPE)\\s").matcher(head);
			boolean plsql = unit.find() || head.matches("^(BEGIN|DECLARE)\\b[\\s\\S]*");
			// DESC and DESCRIBE also end at their first newline, even without a semicolon.
			boolean line = head.matches("^DESC(RIBE)?\\s[\\s\\S]*");
			// find the end: ';' outside quotes and comments, or a line holding only '/'
			int end = start;
			// If no terminator is found, the statement runs to the end of the text.
			int next = length;
			while (end < length) {
				char c = text.charAt(end);
				// A quoted string or identifier is skipped whole, so a ';' or '/' inside it never
				// ends the statement; an unclosed quote swallows the rest.
				if (c == '\'' || c == '"') {
					end = text.indexOf(c, end + 1) < 0 ? length : text.indexOf(c, end + 1) + 1;
				} else if (text.startsWith("--", end)) {
					end = text.indexOf('\n', end) < 0 ? length : text.indexOf('\n', end);
				} else if (text.startsWith("/*", end)) {
					end = text.indexOf("*/", end) < 0 ? length : text.indexOf("*/", end) + 2;
				} else if (c == ';' && !plsql || c == '\n' && line) {
					next = end + 1;
					break;
				} else if (c == '/' && text.lastIndexOf('\n', end - 1) >= start
						&& text.substring(text.lastIndexOf('\n', end - 1) + 1, end).trim().isEmpty()
						&& (text.indexOf('\n', end) < 0 ? text.substring(end + 1) : text.substring(end + 1, text.indexOf('\n', end))).trim().isEmpty()) {
					// A slash ends the statement only when it sits alone on a line after the
					// statement's first: the text from the previous newline up to it and the rest
					// of its line must be blank, so "select 4/2 from dual;" is not split at the
					// slash.
					next = end + 1;
					break;
				} else {
					end++;
				}
			}
			// Example: "select 1 from dual;\nbegin null; end;\n/" yields "select 1 from dual" and
			// then "begin null; end;".
			String sql = text.substring(start, Math.min(end, length)).trim();
			pos = next;
			// Empty text, as from a lone ";", adds no row; pos has already moved past it.
			if (sql.isEmpty()) {
				continue;
			}
			if (user == null) {
				try {
					// Any failure, including a null name, leaves the owner as an empty string.
					user = conn.getMetaData().getUserName().toUpperCase();
				} catch (Exception e) {
					user = "";
				}
			}
			ArrayList row = new ArrayList();
			// The type is the first word of letters, digits, '_', '$' or '#'; text starting with
			// another character, as "(select ...)", splits into an empty first word and, like
			// WITH, counts as SELECT.
			String type = sql.split("[^\\w$#]+", 2)[0].toUpperCase();
			if (type.isEmpty() || type.equals("WITH")) {
				type = "SELECT";
			}
			row.add(type);
			// Captures the kind (group 5), optional owner (group 7) and name (group 8) of CREATE
			// and ALTER statements, VIEW included; "create or replace package body hr.emp_pkg"
			// gives PACKAGE BODY, HR and EMP_PKG.
			Matcher object = Pattern.compile("^(CREATE\\s+(OR\\s+REPLACE\\s+)?((NON)?EDITIONABLE\\s+)?|ALTER\\s+)"
					+ "(PROCEDURE|FUNCTION|PACKAGE\\s+BODY|PACKAGE|TRIGGER|TYPE\\s+BODY|TYPE|VIEW)\\s+"
					+ "((\"[^\"]+\"|[\\w$#]+)\\s*\\.\\s*)?(\"[^\"]+\"|[\\w$#]+)", Pattern.CASE_INSENSITIVE).matcher(sql);
			if (object.find()) {
				// Whitespace runs in the kind collapse to one space, so a line break between
				// PACKAGE and BODY still gives "PACKAGE BODY".
				row.add(object.group(5).toUpperCase().replaceAll("\\s+", " "));
				// Without an owner the connected user is assumed.
				row.add(object.group(7) == null ? user : objectname(object.group(7)));
				row.add(objectname(object.group(8)));
			} else {
				// Other statements carry a null kind and name but still the user as owner.
				row.add(null);
				row.add(user);
				row.add(null);
			}
			Matcher describe = Pattern.compile("^DESC(RIBE)?\\s+((\"[^\"]+\"|[\\w$#]+)\\s*\\.\\s*)?(\"[^\"]+\"|[\\w$#]+)",
					Pattern.CASE_INSENSITIVE).matcher(sql);
			// DESC becomes a dictionary query on ALL_TAB_COLUMNS, with single quotes in the names
			// doubled so they stay inside the literals; "desc scott.emp" queries OWNER 'SCOTT' and
			// TABLE_NAME 'EMP'.
			if (describe.find()) {
				sql = "SELECT COLUMN_NAME, NULLABLE, DATA_TYPE, DATA_LENGTH, DATA_PRECISION, DATA_SCALE FROM ALL_TAB_COLUMNS"
						+ " WHERE OWNER = '" + (describe.group(3) == null ? user : objectname(describe.group(3))).replace("'", "''")
						+ "' AND TABLE_NAME = '" + objectname(describe.group(4)).replace("'", "''") + "' ORDER BY COLUMN_ID";
			}
			// The type in the row was taken before the rewrite, so a described table keeps DESC as
			// its type while its text is a SELECT.
			row.add(sql);
			statements.add(row);
		}
	}

	// a name as the dictionary holds it: quoted names keep their case
	private String objectname(String name) {
		// Example: "\"MyTab\"" becomes MyTab and emp becomes EMP; the quoted form always has both
		// quotes, as the calling patterns require them.
		return name.startsWith("\"") ? name.substring(1, name.length() - 1) : name.toUpperCase();
	}

	// document changes: undo takes back a text edit with the colouring after it, colouring waits until the change is over
	public void undoableedit(UndoableEditEvent event) {
		// An insert or removal, or the very first edit, opens a new group: the previous group is
		// ended, the new one goes to the UndoManager, and the aside colouring is ended and moved
		// into it. Since the group reports itself as not in progress, the UndoManager can undo it
		// while it still takes edits. The incoming edit then goes to aside while a redo is
		// possible, otherwise into the open group.
		if (!(event.getEdit() instanceof AbstractDocument.DefaultDocumentEvent)
				|| ((AbstractDocument.DefaultDocumentEvent) event.getEdit()).getType() != DocumentEvent.EventType.CHANGE
				|| textEdit == null) {
			if (textEdit != null) {
				// Without end the old group, still last in the UndoManager, would absorb the new
				// group as one of its own edits.
				textEdit.end();
			}
			textEdit = new CompoundEdit() {
				public boolean isInProgress() {
					return false;
				}
			};
			// Adding to the UndoManager also drops any redoable edits, so canRedo is false for the
			// edit added just after.
			undoManager.addEdit(textEdit);
			// Ended before nesting, so the aside colouring forms one closed unit inside the new
			// group.
			aside.end();
			textEdit.addEdit(aside);
			aside = new CompoundEdit();
		}
		(undoManager.canRedo() ? aside : textEdit).addEdit(event.getEdit());
	}

	/**
	 * Reverts every colouring edit collected since the last undo or redo and starts an empty aside
	 * group; an empty group undoes nothing.
	 */
	private void takeback() {
		aside.end();
		aside.undo();
		aside = new CompoundEdit();
	}

	/**
	 * Setting attributes from inside a document notification throws IllegalStateException, so
	 * restyling is posted to run later on the event thread, with at most one such request waiting.
	 */
	public void textchanged() {
		if (!restylePending) {
			restylePending = true;
			SwingUtilities.invokeLater(new EditorDocumentListener(this));
		}
	}

	// colours the whole text: comments, strings, numbers, keywords; only runs whose style changes are touched
	public void restyle() {
		// Cleared first so changes made while restyling can queue the next pass.
		restylePending = false;
		syntaxlist sl = preferences.sl;
		int length = document.getLength();
		String text;
		try {
			text = document.getText(0, length);
		} catch (BadLocationException e) {
			return;
		}
		// plain marks the start of the run not yet painted; unstyled words and punctuation stay in
		// it and are painted DEFAULT together.
		int plain = 0;
		int pos = 0;
		while (pos < length) {
			char c = text.charAt(pos);
			int end = pos + 1;
			String style = null;
			if (text.startsWith("--", pos)) {
				// A line comment ends before its newline; unclosed block comments and strings run
				// to the end.
				end = text.indexOf('\n', pos) < 0 ? length : text.indexOf('\n', pos);
				style = "COMMENT";
			} else if (text.startsWith("/*", pos)) {
				end = text.indexOf("*/", pos + 2) < 0 ? length : text.indexOf("*/", pos + 2) + 2;
				style = "COMMENT";
			} else if (c == '\'') {
				// A doubled quote closes and reopens the string, so 'it''s' becomes two adjacent
				// STRING tokens and is coloured whole.
				end = text.indexOf('\'', pos + 1) < 0 ? length : text.indexOf('\'', pos + 1) + 1;
				style = "STRING";
			} else if (Character.isLetterOrDigit(c) || c == '_') {
				// A word starts with a letter, digit or underscore and then also takes '$' and
				// '#'.
				while (end < length && (Character.isLetterOrDigit(text.charAt(end)) || "_$#".indexOf(text.charAt(end)) >= 0)) {
					end++;
				}
				String word = text.substring(pos, end);
				// A leading digit makes the whole run a NUMBER, so "1e5" and "2x" are both
				// numbers.
				if (Character.isDigit(c)) {
					style = "NUMBER";
				} else if (sl.keywords.contains(word.toUpperCase())) {
					// Only words whose upper-cased form is in the keyword set get KEYWORD; others
					// stay in the plain run.
					style = "KEYWORD";
				}
			}
			// Example for "select 'a'" with select a keyword: 0-6 KEYWORD, 6-7 DEFAULT, 7-10
			// STRING, and the closing call paints 10-10, which does nothing.
			if (style != null) {
				paint(plain, pos, sl.getstyle("DEFAULT"));
				paint(pos, end, sl.getstyle(style));
				plain = end;
			}
			pos = end;
		}
		// Paints the tail after the last styled token, or all the text when none was found.
		paint(plain, length, sl.getstyle("DEFAULT"));
	}

	private void paint(int start, int end, javax.swing.text.AttributeSet style) {
		// Walks the character runs from start and rewrites the whole range, replacing all
		// attributes, only when some run differs; when all match no change is made, so unchanged
		// text adds no colouring edits to undo, and an empty range does nothing.
		for (int p = start; p < end; p = document.getCharacterElement(p).getEndOffset()) {
			if (!document.getCharacterElement(p).getAttributes().isEqual(style)) {
				document.setCharacterAttributes(start, end - start, style, true);
				return;
			}
		}
	}
}
