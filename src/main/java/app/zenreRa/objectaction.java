/*
 * Builds the frame for one database object: a header, a tabbed pane whose tabs come from the XML
 * definition for the object type and action, and a View SQL / Execute / Cancel bar. Tab state
 * lives in parallel lists indexed by pane, then tab, and paneIndex and tabIndex form a cursor set
 * before each overridable hook runs. The template methods walk a table tab's rows and pass its
 * values, or for ALTER its changes against the loaded values, to per-column, per-row and final
 * hooks where subclasses add statements. Execute rebuilds sqlStatements through preparesql and
 * runs them on the stored connection.
 */
package app.zenreRa;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

import v_10_2_0_3_0.database.runSQLalter;
import v_10_2_0_3_0.database.runSQLexecuteupdate;
import v_10_2_0_3_0.xml.objectProcessing;

//base of the single-object CREATE / ALTER dialogs: builds the frame, the tabs from the xml definitions
//and the button bar, and calls the hooks the dialogs override
public class objectaction extends JFrame implements TableModelListener {

	Connection connection;
	String objectType, actionType, owner, objectName, sourceType;
	JButton actionButton;
	/**
	 * Statements built by preparesql; reset before each preview and each execute.
	 */
	ArrayList sqlStatements = new ArrayList();

	ArrayList<JTabbedPane> tabbedPanes = new ArrayList<JTabbedPane>();
	/**
	 * paneIndex and tabIndex are the cursor the hooks read to find their tab.
	 */
	int paneIndex, tabIndex, templateRow;
	ArrayList<ArrayList<JPanel>> tabPanels = new ArrayList<ArrayList<JPanel>>();
	ArrayList<ArrayList<JPanel>> optionPanels = new ArrayList<ArrayList<JPanel>>();
	ArrayList<ArrayList<JPanel>> contentPanels = new ArrayList<ArrayList<JPanel>>();
	ArrayList<ArrayList<JPanel>> detailPanels = new ArrayList<ArrayList<JPanel>>();
	GridBagLayout optionLayout = new GridBagLayout(), contentLayout = new GridBagLayout(), detailLayout = new GridBagLayout();
	ArrayList<ArrayList<setJTable>> tables = new ArrayList<ArrayList<setJTable>>();
	ArrayList<ArrayList<setJTextArea>> textAreas = new ArrayList<ArrayList<setJTextArea>>();
	/**
	 * Per tab, false while the tab is still being built and true once it has been filled.
	 */
	ArrayList<ArrayList<Boolean>> tabReady = new ArrayList<ArrayList<Boolean>>();

	GridBagLayout mainLayout = new GridBagLayout();
	JPanel mainPane = new JPanel(mainLayout);
	buildconstraints layoutHelper = new buildconstraints();
	GridBagConstraints constraints = new GridBagConstraints();
	runSQLalter queryRunner = new runSQLalter();
	Vector queryResult;

	JPanel ownerobjectpane, tabletypepane, framebottompane;
	JLabel ownerLabel, nameLabel;
	JTextField ownerField, nameField;
	JMenu objectMenu;
	/**
	 * actrow checks this flag; a subclass that sets it false makes the next Add click do nothing.
	 */
	boolean createAllowed = true;
	String segmentClause, storageClause;

	private JButton viewSqlButton, executeButton, cancelButton;
	private objectProcessing xmlProcessor = new objectProcessing();

	public objectaction() {
	}

	public objectaction(String title) {
		super(title);
	}

	public void getlayout(Connection conn, String key, String action, String ownerName, String name) {
		// Same as the six-argument form with no source type.
		getlayout(conn, key, action, ownerName, name, null);
	}

	public void getlayout(Connection conn, String key, String action, String ownerName, String name, String type) {
		connection = conn;
		objectType = key;
		actionType = action;
		owner = ownerName;
		objectName = name;
		sourceType = type;

		JMenuBar menuBar = new JMenuBar();
		objectMenu = new JMenu("File");
		menuBar.add(objectMenu);
		setJMenuBar(menuBar);
		// Hook called after the File menu exists, so subclasses can add items to objectMenu.
		displayobjectmenu();

		ObjectActionListener buttonListener = new ObjectActionListener(this);
		viewSqlButton = new JButton("View SQL");
		viewSqlButton.addActionListener(buttonListener);
		executeButton = new JButton("Execute");
		executeButton.addActionListener(buttonListener);
		cancelButton = new JButton("Cancel");
		cancelButton.addActionListener(buttonListener);
		framebottompane = new JPanel();
		framebottompane.add(viewSqlButton);
		framebottompane.add(executeButton);
		framebottompane.add(cancelButton);

		// ALTER shows a fixed label naming the existing object; every other action shows editable
		// OWNER and NAME fields.
		if ("ALTER".equals(actionType))
			showownerobjectforalter();
		else
			showownerobject();
		displayobjectcomponents();
		// Starts at pane 0, the only pane placecomponentsinmainPane puts into the frame.
		paneIndex = 0;
		displaytabbedpane();
		showotherobjects();
		// Needs ownerobjectpane and tabbedPanes.get(0), both created above.
		placecomponentsinmainPane();

		getContentPane().add(mainPane);
		setIconImage(new ImageIcon(objectaction.class.getResource("ssicon.png")).getImage());
		pack();
		setLocationRelativeTo(null);
		setVisible(true);
		// Closing by the window box is left to the window listener; the frame does not dispose
		// itself.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		addWindowListener(new ObjectActionWindowListener(this));
	}

	//the bottom bar: View SQL, Execute, Cancel
	public void actbutton(ActionEvent e) {
		if (e.getSource() == viewSqlButton) {
			previewsql();
		} else if (e.getSource() == executeButton) {
			// Execute does not close the window and does not check for an empty list; only Cancel
			// reaches finishup.
			sqlStatements = new ArrayList();
			preparesql();
			processsql();
		} else if (e.getSource() == cancelButton) {
			finishup();
		}
	}

	public void previewsql() {
		// Reset first so the preview shows only freshly built statements; for SHUTDOWN and STARTUP
		// the list stays empty and the preview is blank.
		sqlStatements = new ArrayList();
		// SHUTDOWN and STARTUP act inside preparesql(): previewing them must not run it
		if (!(this instanceof SHUTDOWNDATABASE || this instanceof STARTUPDATABASE))
			preparesql();
		displaysql();
	}

	public void finishup() {
		dispose();
		// actionButton is not assigned in this class; the click happens only if a subclass or
		// caller has set it.
		if (actionButton != null)
			actionButton.doClick();
	}

	public void processsql() {
		new runSQLexecuteupdate().processsql(connection, sqlStatements, actionButton);
	}

	public void displaysql() {
		JFrame frame = new JFrame("SQL");
		GridBagLayout layout = new GridBagLayout();
		JPanel panel = new JPanel(layout);
		// One statement per line; editing this text does not change sqlStatements.
		JTextArea text = new JTextArea(30, 80);
		JScrollPane scroll = new JScrollPane(text);
		JButton close = new JButton("cancel");
		close.addActionListener(new ObjectActionListener(this, frame));
		Iterator it = sqlStatements.iterator();
		while (it.hasNext())
			text.append((String) it.next() + "\n");
		constraints = layoutHelper.setconstraints(0, 0, 1, 1, 0.8, 0.95, "B", "S", 0, 0, 0, 0);
		layout.setConstraints(scroll, constraints);
		panel.add(scroll);
		constraints = layoutHelper.setconstraints(0, 1, 1, 1, 0.2, 0.05, "N", "S", 0, 0, 0, 0);
		layout.setConstraints(close, constraints);
		panel.add(close);
		frame.getContentPane().add(panel);
		frame.setIconImage(new ImageIcon(objectaction.class.getResource("ssicon.png")).getImage());
		frame.pack();
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
	}

	//appends (or renews) the tabbed pane and the per tab lists of pane paneIndex
	public void addarraylist() {
		// Grows all eight lists together up to index paneIndex, so [pane][tab] lookups stay valid
		// in each. Example: with one pane and paneIndex 2, entries 1 and 2 are appended. The set
		// calls then replace the entry at paneIndex, so rebuilding an existing pane drops its old
		// tabs.
		while (tabbedPanes.size() <= paneIndex) {
			tabbedPanes.add(new JTabbedPane());
			tabPanels.add(new ArrayList<JPanel>());
			optionPanels.add(new ArrayList<JPanel>());
			contentPanels.add(new ArrayList<JPanel>());
			detailPanels.add(new ArrayList<JPanel>());
			tables.add(new ArrayList<setJTable>());
			textAreas.add(new ArrayList<setJTextArea>());
			tabReady.add(new ArrayList<Boolean>());
		}
		tabbedPanes.set(paneIndex, new JTabbedPane());
		tabPanels.set(paneIndex, new ArrayList<JPanel>());
		optionPanels.set(paneIndex, new ArrayList<JPanel>());
		contentPanels.set(paneIndex, new ArrayList<JPanel>());
		detailPanels.set(paneIndex, new ArrayList<JPanel>());
		tables.set(paneIndex, new ArrayList<setJTable>());
		textAreas.set(paneIndex, new ArrayList<setJTextArea>());
		tabReady.set(paneIndex, new ArrayList<Boolean>());
	}

	public void displaytabbedpane() {
		displaytabbedpane(objectType);
	}

	//builds pane paneIndex with the tabs the xml definition "key" gives for actionType
	public void displaytabbedpane(String key) {
		// Held locally because the hooks below may move paneIndex and tabIndex, for instance by
		// building another pane through this method; the cursor is restored before each hook and
		// at the end.
		int pane = paneIndex;
		addarraylist();
		Vector tabs = xmlquery(actionType, key, null);
		for (int t = 0; t < tabs.size(); t++) {
			// A tab entry holds its id at 0, title at 1, format at 2, and "Y" at 3 and 4 to show
			// the Add and Drop buttons.
			Vector tab = (Vector) tabs.get(t);
			String format = (String) tab.get(2);
			paneIndex = pane;
			tabIndex = t;

			GridBagLayout tabLayout = new GridBagLayout();
			JPanel tabPanel = new JPanel(tabLayout);
			JPanel optionPanel = new JPanel(optionLayout);
			JPanel contentPanel = new JPanel(contentLayout);
			JPanel detailPanel = new JPanel(detailLayout);
			constraints = layoutHelper.setconstraints(0, 0, 1, 1, 1.0, 0.01, "H", "FLS", 0, 0, 0, 0);
			tabLayout.setConstraints(optionPanel, constraints);
			tabPanel.add(optionPanel);
			constraints = layoutHelper.setconstraints(0, 1, 1, 1, 1.0, 90.0, "B", "FLS", 0, 0, 0, 0);
			tabLayout.setConstraints(contentPanel, constraints);
			tabPanel.add(contentPanel);
			constraints = layoutHelper.setconstraints(0, 2, 1, 1, 1.0, 1.0, "B", "FLS", 0, 0, 0, 0);
			tabLayout.setConstraints(detailPanel, constraints);
			tabPanel.add(detailPanel);
			tabbedPanes.get(pane).addTab((String) tab.get(1), tabPanel);
			tabPanels.get(pane).add(tabPanel);
			optionPanels.get(pane).add(optionPanel);
			contentPanels.get(pane).add(contentPanel);
			detailPanels.get(pane).add(detailPanel);
			// Placeholders keep the per-tab lists as long as the tab count, so the set calls below
			// find index t.
			tables.get(pane).add(null);
			textAreas.get(pane).add(null);
			tabReady.get(pane).add(false);

			if (format.equals("JTable") || format.equals("JTextArea")) {
				// Details hold the tab's SQL at 0, null when there is none, a transpose flag at 1
				// and the column details at 4.
				Vector details = xmlquery(actionType, key, (String) tab.get(0));
				String sql = (String) details.get(0);
				if (format.equals("JTable")) {
					// With no SQL the result is null and the table starts empty, built from the
					// column details.
					Vector result = sql == null ? null : queryRunner.getVector(connection, sql, (String) details.get(1), "N");
					setJTable holder = new setJTable(pane, t, result, (String) details.get(1), (Vector) details.get(4),
							"Y".equals(tab.get(3)), "Y".equals(tab.get(4)));
					tables.get(pane).set(t, holder);
					constraints = layoutHelper.setconstraints(0, 0, 1, 1, 1.0, 1.0, "B", "FLS", 0, 0, 0, 0);
					contentLayout.setConstraints(holder.panel, constraints);
					contentPanel.add(holder.panel);
					paneIndex = pane;
					tabIndex = t;
					// Hook to adjust a freshly built table tab, with the cursor on it.
					objectsettings(pane, t);
				} else {
					Vector result = sql == null ? null : queryRunner.getVector(connection, sql, "N", "Y");
					setJTextArea holder = new setJTextArea(result);
					textAreas.get(pane).set(t, holder);
					constraints = layoutHelper.setconstraints(0, 0, 1, 1, 1.0, 1.0, "B", "FLS", 0, 0, 0, 0);
					contentLayout.setConstraints(holder.scroll, constraints);
					contentPanel.add(holder.scroll);
					paneIndex = pane;
					tabIndex = t;
					showtemplateordata();
					// Copies the text as loaded into sourceArea, so later edits in textArea leave
					// that copy unchanged.
					holder.sourceArea.setText(holder.textArea.getText());
				}
			} else {
				paneIndex = pane;
				tabIndex = t;
				// Any other format is left to filltab, which sees the cursor already on this tab.
				filltab(t);
			}
			paneIndex = pane;
			tabIndex = t;
			// Marked ready only after content and hooks, just before displaytabcomponents runs.
			tabReady.get(pane).set(t, true);
			displaytabcomponents();
		}
		paneIndex = pane;
	}

	//the tabs of an xml definition, or the details of one of its tabs
	private Vector xmlquery(String action, String key, String tab) {
		try {
			// On failure the tab list form returns an empty Vector, so no tabs are built, and the
			// details form returns null.
			if (tab == null)
				return new objectProcessing().query(action, key);
			return xmlProcessor.querydetails(action, key, tab, owner, objectName, sourceType);
		} catch (Exception e) {
			JOptionPane.showMessageDialog(new JFrame(), "XML Error\n" + e.getMessage());
			return tab == null ? new Vector() : null;
		}
	}

	//cell value as the template methods hand it on
	static String cellvalue(Object cell) {
		if (cell instanceof JTextField)
			return ((JTextField) cell).getText();
		if (cell instanceof JComboBox)
			return ((JComboBox) cell).getSelectedItem() == null ? null : ((JComboBox) cell).getSelectedItem().toString();
		// An unticked check box gives "false", which is not blank, so it still reaches the create
		// column hook.
		if (cell instanceof JCheckBox)
			return ((JCheckBox) cell).isSelected() ? "true" : "false";
		if (cell instanceof JLabel)
			return ((JLabel) cell).getText();
		// A size field (component 0) with a unit list (component 1) becomes the size plus the
		// unit's first letter. Example: "10" with "MB" gives "10M", " 5 " with "KB" gives "5K";
		// with "Bytes" or a blank size the text is returned as typed.
		if (cell instanceof JPanel) {
			String size = ((JTextField) ((JPanel) cell).getComponent(0)).getText();
			String unit = (String) ((JComboBox) ((JPanel) cell).getComponent(1)).getSelectedItem();
			if (size == null || size.trim().isEmpty() || "Bytes".equals(unit))
				return size;
			return size.trim() + unit.charAt(0);
		}
		return cell == null ? null : cell.toString();
	}

	private static boolean blank(String value) {
		return value == null || value.trim().isEmpty();
	}

	private static String nonull(Object value) {
		return value == null ? "" : value.toString();
	}

	public void getcreatetemplate(int pane, int tab) {
		setJTable holder = tables.get(pane).get(tab);
		// Commits a value still in an open cell editor so it is read below.
		holder.stopediting();
		for (int r = 0; r < holder.rowComponents.size(); r++) {
			// initialize runs before each row so a subclass can reset per-row state; blank cells
			// are skipped, then the row hook and, after all rows, the final hook run.
			initialize(pane, tab, r);
			Vector row = (Vector) holder.rowComponents.get(r);
			for (int c = 0; c < holder.columnNames.size(); c++) {
				String value = cellvalue(row.get(c));
				if (!blank(value))
					performcreateactionsforcolumn(pane, tab, r, (String) holder.columnNames.get(c), value);
			}
			performcreateactionsforrow(pane, tab);
		}
		performcreateactionsforall(pane, tab);
	}

	public void getcreatetemplatefortranspose(int pane, int tab) {
		setJTable holder = tables.get(pane).get(tab);
		holder.stopediting();
		for (int r = 0; r < holder.rowComponents.size(); r++) {
			Vector row = (Vector) holder.rowComponents.get(r);
			// Transposed tables hold a property name in column 0 and its value in column 1; rows
			// with a blank value are skipped and no per-row initialize is made.
			String value = cellvalue(row.get(1));
			if (!blank(value))
				performcreateactionsforrowfortranspose(pane, tab, r, cellvalue(row.get(0)), value);
		}
		performcreateactionsforallfortranspose(pane, tab);
	}

	public void getaltertemplate(int pane, int tab) {
		setJTable holder = tables.get(pane).get(tab);
		holder.stopediting();
		for (int r = 0; r < holder.rowComponents.size(); r++) {
			initialize(pane, tab, r);
			Vector row = (Vector) holder.rowComponents.get(r);
			// Index into originalValues of the row's loaded data, or -1 for a row added here,
			// whose previous values are then all "".
			int origin = (Integer) holder.rowOrigins.get(r);
			boolean changed = false;
			for (int c = 0; c < holder.columnNames.size(); c++) {
				// nonull on both sides makes null and "" count as equal. Example: loaded "10", now
				// "12" gives flag 'Y' and, after the columns, the row-changed hook; a loaded row
				// with every flag 'N' gets no row hook.
				String value = nonull(cellvalue(row.get(c)));
				String previous = origin < 0 ? "" : nonull(((Vector) holder.originalValues.get(origin)).get(c));
				char flag = value.equals(previous) ? 'N' : 'Y';
				changed = changed || flag == 'Y';
				// Called for every column, changed or not, so the hook sees the whole row.
				performalteractionsforcolumn(pane, tab, (String) holder.columnNames.get(c), value, previous, flag);
			}
			// An added row always gets the added hook, even if nothing was typed into it.
			if (origin < 0)
				performalteractionsforrowadded(pane, tab);
			else if (changed)
				performalteractionsforrowchanged(pane, tab);
		}
		for (int d = 0; d < holder.droppedRows.size(); d++) {
			// Dropped rows are numbered after the remaining ones. Example: three rows left and two
			// dropped give initialize indexes 3 and 4; each column passes its loaded value as both
			// value and previous, with flag 'N'.
			initialize(pane, tab, holder.rowComponents.size() + d);
			Vector previous = (Vector) holder.originalValues.get((Integer) holder.droppedRows.get(d));
			for (int c = 0; c < holder.columnNames.size(); c++)
				performalteractionsforcolumn(pane, tab, (String) holder.columnNames.get(c), nonull(previous.get(c)),
						nonull(previous.get(c)), 'N');
			performalteractionsforrowdropped(pane, tab);
		}
	}

	public void getaltertemplatefortranspose(int pane, int tab) {
		setJTable holder = tables.get(pane).get(tab);
		holder.stopediting();
		for (int r = 0; r < holder.rowComponents.size(); r++) {
			Vector row = (Vector) holder.rowComponents.get(r);
			String value = nonull(cellvalue(row.get(1)));
			// Matched by position; a row past the loaded ones compares against "". Only changed
			// rows reach the hook, and the final call is performalteractionsforall.
			String previous = r < holder.originalValues.size() ? nonull(((Vector) holder.originalValues.get(r)).get(1)) : "";
			if (!value.equals(previous))
				performalteractionsforrowfortranspose(pane, tab, r, cellvalue(row.get(0)), value);
		}
		performalteractionsforall(pane, tab);
	}

	//add-row and drop-row buttons of a table
	public void actrow(setJTable holder, boolean add) {
		// Puts the cursor on the holder's tab before any hook runs.
		paneIndex = holder.pane;
		tabIndex = holder.tab;
		if (add) {
			// Swallows this one click and resets the flag, so the next Add works again.
			if (!createAllowed) {
				createAllowed = true;
				return;
			}
			holder.addrow();
			objectactionforadd(holder.pane);
		} else {
			int row = holder.table.getSelectedRow();
			// Nothing happens when no row is selected.
			if (row == -1)
				return;
			holder.stopediting();
			// The int argument removes by position and returns the stored origin; loaded rows are
			// remembered in droppedRows so getaltertemplate can report them, while a row added
			// here just disappears.
			int origin = (Integer) holder.rowOrigins.remove(row);
			if (origin >= 0)
				holder.droppedRows.add(origin);
			holder.rowCount--;
			holder.model.removeRow(row);
			objectactionfordrop();
		}
	}

	@Override
	public void tableChanged(TableModelEvent e) {
	}

	// hooks the dialogs override
	public void preparesql() {
	}

	public void placecomponentsinmainPane() {
		constraints = layoutHelper.setconstraints(0, 0, 1, 1, 1.0, 1.0, "N", "LS", 0, 0, 0, 0);
		mainLayout.setConstraints(ownerobjectpane, constraints);
		mainPane.add(ownerobjectpane);
		constraints = layoutHelper.setconstraints(0, 1, 5, 1, 1.0, 90.0, "B", "FLE", 0, 0, 0, 0);
		mainLayout.setConstraints(tabbedPanes.get(0), constraints);
		mainPane.add(tabbedPanes.get(0));
		constraints = layoutHelper.setconstraints(0, 2, 1, 1, 0.0, 5.0, "N", "S", 0, 0, 0, 0);
		mainLayout.setConstraints(framebottompane, constraints);
		mainPane.add(framebottompane);
	}

	public void showownerobject() {
		ownerobjectpane = new JPanel();
		ownerLabel = new JLabel("OWNER");
		nameLabel = new JLabel("NAME");
		ownerField = new JTextField(20);
		nameField = new JTextField(20);
		ownerobjectpane.add(ownerLabel);
		ownerobjectpane.add(ownerField);
		ownerobjectpane.add(nameLabel);
		ownerobjectpane.add(nameField);
	}

	public void showownerobjectforalter() {
		ownerobjectpane = new JPanel();
		// Example: objectType "DATABASE_LINK", owner "APP" and name "ORDERS" give "DATABASE LINK :
		// APP.ORDERS".
		ownerLabel = new JLabel(objectType.replace('_', ' ') + " : " + owner + "." + objectName);
		ownerobjectpane.add(ownerLabel);
	}

	public void displayobjectmenu() {
	}

	public void displayobjectcomponents() {
	}

	public void showotherobjects() {
	}

	public void displaytabcomponents() {
	}

	public void showtemplateordata() {
		// Reads the tab at the cursor; each item is inserted at the caret through its toString
		// with no separator, and the caret returns to the start so the view opens at the top.
		setJTextArea holder = textAreas.get(paneIndex).get(tabIndex);
		Iterator it = holder.items.iterator();
		while (it.hasNext())
			holder.textArea.replaceSelection(it.next().toString());
		holder.textArea.setCaretPosition(0);
	}

	public void filltab(int tab) {
	}

	public void objectsettings(int pane, int tab) {
	}

	public void objectactionforadd(int pane) {
	}

	public void objectactionfordrop() {
	}

	public void act1(ActionEvent e) {
	}

	public void actcompile(ActionEvent e) {
	}

	public void displaylog() {
	}

	/**
	 * Receives the row position; dropped rows get positions after the remaining rows.
	 */
	public void initialize(int pane, int tab, int row) {
	}

	public void performcreateactionsforcolumn(int pane, int tab, int row, String column, String value) {
	}

	public void performcreateactionsforrow(int pane, int tab) {
	}

	public void performcreateactionsforall(int pane, int tab) {
	}

	public void performcreateactionsforrowfortranspose(int pane, int tab, int row, String property, String value) {
	}

	public void performcreateactionsforallfortranspose(int pane, int tab) {
	}

	public void performalteractionsforcolumn(int pane, int tab, String column, String value, String previous, char changed) {
	}

	public void performalteractionsforrowadded(int pane, int tab) {
	}

	public void performalteractionsforrowchanged(int pane, int tab) {
	}

	public void performalteractionsforrowdropped(int pane, int tab) {
	}

	public void performalteractionsforrowfortranspose(int pane, int tab, int row, String property, String value) {
	}

	public void performalteractionsforall(int pane, int tab) {
	}

	//one table tab: the rows' cells are the components of the xml column details
	public class setJTable {
		JTable table;
		JButton button, dropButton;
		int rowCount, columnCount, topRows;
		Vector rowComponents, originalValues, columnNames, columnDetails;
		DefaultTableModel model;
		JPanel panel;
		int pane, tab;
		Vector rowOrigins = new Vector(), droppedRows = new Vector();

		setJTable(int pane, int tab, Vector result, String transpose, Vector details, boolean add, boolean drop) {
			this.pane = pane;
			this.tab = tab;
			// A result holds the column names at 0, the row vectors at 1, the column count read
			// from 3 and the loaded values at 4.
			columnDetails = details == null ? new Vector() : details;
			// With no result, the table gets headings from each column detail's first entry and no
			// rows.
			if (result == null || result.isEmpty()) {
				result = new Vector();
				Vector heads = new Vector();
				for (Iterator it = columnDetails.iterator(); it.hasNext();)
					heads.add(((Vector) ((Vector) it.next()).get(0)).get(0));
				result.add(heads);
				result.add(new Vector());
				result.add(heads.size());
				result.add(0);
				result.add(new Vector());
			}
			columnNames = (Vector) result.get(0);
			columnCount = (Integer) result.get(3);
			originalValues = (Vector) result.get(4);
			Vector rows = (Vector) result.get(1);
			topRows = rows.size();
			rowCount = rows.size();
			// Every loaded row starts as its own origin: row r maps to originalValues entry r.
			for (int r = 0; r < rowCount; r++)
				rowOrigins.add(r);

			model = new DefaultTableModel();
			model.setDataVector(rows, columnNames);
			// The model's own data vector, so rows added or removed through the model show up here
			// and in the template loops.
			rowComponents = model.getDataVector();
			table = new JTable(model);
			table.setDefaultRenderer(Object.class, new ObjectCellRenderer());
			table.setDefaultEditor(Object.class, new JComponentCellEditor());
			table.setRowHeight(24);
			table.getTableHeader().setReorderingAllowed(false);
			// Sets the editors for the loaded rows in "LOAD" mode; addrow repeats this in "ADD"
			// mode.
			new seteditors().setcelleditors(0, table, "Y".equals(transpose) ? "Y" : "N", rowComponents, columnNames.size(),
					rowCount, columnNames, columnDetails, 0, "", "LOAD");
			// Added after the editors are set, so model changes made while setting them are not
			// reported to tableChanged.
			model.addTableModelListener(objectaction.this);

			JScrollPane scroll = new JScrollPane(table);
			scroll.setPreferredSize(new Dimension(650, 200));
			GridBagLayout layout = new GridBagLayout();
			panel = new JPanel(layout);
			constraints = layoutHelper.setconstraints(0, 0, 1, 1, 1.0, 1.0, "B", "FLS", 0, 0, 0, 0);
			layout.setConstraints(scroll, constraints);
			panel.add(scroll);
			JPanel buttons = new JPanel();
			button = new JButton("Add");
			button.addActionListener(new ObjectActionListener(objectaction.this, this, true));
			dropButton = new JButton("Drop");
			dropButton.addActionListener(new ObjectActionListener(objectaction.this, this, false));
			// Both buttons always exist; the tab flags decide only whether they are shown.
			if (add)
				buttons.add(button);
			if (drop)
				buttons.add(dropButton);
			constraints = layoutHelper.setconstraints(0, 1, 1, 1, 1.0, 0.0, "N", "LS", 0, 0, 0, 0);
			layout.setConstraints(buttons, constraints);
			panel.add(buttons);
		}

		void addrow() {
			stopediting();
			model.addRow(new Vector());
			// rowCount grows before setcelleditors, which receives the new count, and before the
			// new last row is selected.
			rowCount++;
			// -1 marks the row as new for getaltertemplate and actrow.
			rowOrigins.add(-1);
			new seteditors().setcelleditors(0, table, "N", rowComponents, columnNames.size(), rowCount, columnNames,
					columnDetails, 0, "", "ADD");
			table.setRowSelectionInterval(rowCount - 1, rowCount - 1);
		}

		void stopediting() {
			if (table.isEditing())
				table.getCellEditor().stopCellEditing();
		}
	}

	//one text tab: the editable text and the text as loaded
	public class setJTextArea {
		JTextPane textArea = new JTextPane(), sourceArea = new JTextPane();
		Vector items = new Vector();
		JScrollPane scroll;

		setJTextArea(Vector result) {
			// Only the result's second element is used; with a shorter or null result the items
			// stay empty and the text starts blank.
			if (result != null && result.size() > 1)
				items = (Vector) result.get(1);
			scroll = new JScrollPane(textArea);
			scroll.setPreferredSize(new Dimension(650, 250));
		}
	}
}
