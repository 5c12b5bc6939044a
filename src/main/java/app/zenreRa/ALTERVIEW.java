/*
 * Builds a dialog that alters a view and turns the user's edits into ALTER VIEW statements
 * collected in sqlStatements. The main tab set carries a compile option, and a constraint tab set
 * (pane 2) holds the unique, primary key and reference constraint tables. objectsettings builds
 * one constraint panel object per table row and attaches listeners to each table. The per-row
 * callbacks share state through constraintName, rely and constraintIndex. An added row needs
 * initialize first to clear that state and advance the index, then the column callbacks to fill
 * the name and rely, and only then performalteractionsforrowadded.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

/**
 * ALTERVIEW.java - Class to alter view objects.
 * 
 **/

public class ALTERVIEW extends programsaction {
	Connection connection;
	private JLabel firstLabel, secondLabel, thirdLabel, fourthLabel,
	fifthLabel;
	private JTextField firstTextField, secondTextField, thirdTextField,
	fourthTextField, fifthTextField;
	private JCheckBox firstCheckBox, secondCheckBox, thirdCheckBox;
	private JPanel topPanel2, bottomPanel2;
	private JTextArea textArea;
	private DefaultTableModel tableModel2, secondTableModel;
	private JScrollPane scrollPane;
	private JTable table;
	private JButton button;
	/**
	 * templateRow picks the constraint table that preparesql asks getaltertemplate for (0 unique,
	 * 1 primary key, 2 reference, the same codes objectsettings uses); constraintIndex is the list
	 * position read when an added row is turned into SQL.
	 */
	private int templateRow, constraintIndex;
	/**
	 * constraintName and rely carry the CONSTRAINT NAME and RELY values of the row being processed
	 * from performalteractionsforcolumn to the add, drop and modify builders.
	 */
	private String firstText, secondText, thirdText, fourthText, fifthText,
	sixthText, seventhText, eighthText, ninthText, tenthText,
	eleventhText, twelfthText, thirteenthText, fourteenthText,
	fifteenthText, sixteenthText, seventeenthText, eighteenthText,
	nineteenthText, twentiethText, twentyFirstText,
	constraintName, twentyThirdText, rely, twentyFifthText,
	twentySixthText, twentySeventhText, twentyEighthText,
	twentyNinthText, thirtiethText, thirtyFirstText,
	thirtySecondText, thirtyThirdText;
	/**
	 * objectsettings fills each list with one entry per table row, in row order, so a list
	 * position matches the row it came from at load time.
	 */
	ArrayList<ALTERVIEW$uniqueconstraint> uniqueConstraints = new ArrayList();
	ArrayList<ALTERVIEW$primarykeyconstraint> primaryKeyConstraints = new ArrayList();
	ArrayList<ALTERVIEW$referenceconstraint> referenceConstraints = new ArrayList();

	/**
	 * Constructs the dialog box.
	 * 
	 * @param connection
	 *            The connection.
	 * @param hostname
	 *            The hostname of database.
	 * @param username
	 *            The username for the database.
	 * @param owner
	 *            The object's owner.
	 * @param object_name
	 *            The name of the object.
	 * @param button
	 *            The button on the owner object browser.
	 * @param dialog_title
	 *            The dialog title.
	 */
	public ALTERVIEW(Connection connection, String hostname,
			String username, String owner, String object_name,
			JButton button, String dialog_title) {
		super(dialog_title);

		this.connection = connection;
		// The hostname and username arguments are stored in objectType and actionType, and
		// getlayout receives them in those positions.
		this.objectType = hostname;
		this.actionType = username;
		this.owner = owner;
		this.objectName = object_name;
		this.actionButton = button;

		this.getlayout(this.connection, this.objectType, this.actionType,
				this.owner, this.objectName, "VIEW");

		// displaytabbedpane builds the tab set for the current paneIndex, so paneIndex is set to 2
		// to build the constraint tabs and then reset to 0 before that tab set is nested in the
		// second content panel of the main tab set.
		paneIndex = 2;
		this.displaytabbedpane("VIEW_CONSTRAINT");

		paneIndex = 0;
		constraints = layoutHelper.setconstraints(0, 0, 1, 1, 1, 1, "B",
				"FLS", 0, 0, 0, 0);
		contentLayout.setConstraints((JTabbedPane) tabbedPanes.get(2),
				constraints);
		((JPanel) ((ArrayList) contentPanels.get(paneIndex)).get(1))
		.add((JTabbedPane) tabbedPanes.get(2));

		this.pack();
	}

	/***
	 * Places components on the main pane.
	 */

	@Override
	public void placecomponentsinmainPane() {
		// Adds the owner/object pane, the tab set at the current paneIndex and the bottom pane to
		// mainPane, each after mainLayout is given its constraints; that tab set must already be
		// in tabbedPanes.
		constraints = layoutHelper.setconstraints(0, 0, 1, 1, 1, 1, "N",
				"LS", 0, 0, 0, 0);
		mainLayout.setConstraints(ownerobjectpane, constraints);
		mainPane.add(ownerobjectpane);

		constraints = layoutHelper.setconstraints(0, 1, 5, 1, 1, 90, "B",
				"FLE", 0, 0, 0, 0);
		mainLayout.setConstraints((JTabbedPane) tabbedPanes.get(paneIndex),
				constraints);

		mainPane.add((JTabbedPane) tabbedPanes.get(paneIndex));

		constraints = layoutHelper.setconstraints(0, 2, 1, 1, 0, 5, "N",
				"S", 0, 0, 0, 0);
		mainLayout.setConstraints(framebottompane, constraints);

		mainPane.add(framebottompane);

	}

	/**
	 * Displays the template in the template area.
	 */
	@Override
	public void showtemplateordata() {
		// replaceSelection inserts each template item at the caret and replaces any selected text,
		// so the items appear in the list's iteration order.
		Iterator iterator = (((objectaction.setJTextArea) ((ArrayList) textAreas
				.get(0)).get(1)).items).iterator();
		while (iterator.hasNext()) {
			((objectaction.setJTextArea) ((ArrayList) textAreas.get(0))
					.get(1)).textArea.replaceSelection(iterator.next()
							.toString());
		}
	}

	/**
	 * Displays the components on tabs and the listeners on components.
	 */

	@Override
	public void displaytabcomponents() {

		// Runs only for the first tab of the main pane, and only while that tab's ready flag is
		// true. Each run creates new check boxes and adds all three to the tab's option panel.
		// Debug and Reuse stay hidden until actcompile shows them.
		if (paneIndex == 0 && tabIndex == 0
				&& ((Boolean) ((ArrayList) tabReady.get(paneIndex)).get(tabIndex))
				.booleanValue()) {

			compileBox = new JCheckBox("Compile");
			compileBox.addActionListener(compileListener);

			debugBox = new JCheckBox("Debug");

			reuseBox = new JCheckBox("Reuse settings");

			constraints = layoutHelper.setconstraints(0, 0, 1, 1, 25, 5,
					"N", "N", 0, 0, 0, 0);
			optionLayout.setConstraints(compileBox, constraints);
			((JPanel) ((ArrayList) optionPanels.get(paneIndex)).get(tabIndex)).add(compileBox);

			constraints = layoutHelper.setconstraints(1, 0, 1, 1, 25, 5,
					"N", "N", 0, 0, 0, 0);
			optionLayout.setConstraints(debugBox, constraints);
			((JPanel) ((ArrayList) optionPanels.get(paneIndex)).get(tabIndex)).add(debugBox);

			constraints = layoutHelper.setconstraints(2, 0, 1, 1, 25, 5,
					"N", "N", 0, 0, 0, 0);
			optionLayout.setConstraints(reuseBox, constraints);
			((JPanel) ((ArrayList) optionPanels.get(paneIndex)).get(tabIndex)).add(reuseBox);

			debugBox.setVisible(false);
			reuseBox.setVisible(false);
		}

	}

	/**
	 * Contains the settings for the object's constraints.
	 * 
	 * @ param tabIndex1 2 for the constraint tabs.
	 * @ param itemIndex1 0 (unique), 1 (primary key) or 2 (reference).
	 */

	@Override
	public void objectsettings(int tabIndex1, int itemIndex1) {

		// Tab 2 holds the constraint tables, and itemIndex1 chooses the kind; any other pair of
		// arguments does nothing.
		if (tabIndex1 == 2 && itemIndex1 == 0) {

			for (int row = 0; row < ((objectaction.setJTable) ((ArrayList) tables
					.get(tabIndex1)).get(itemIndex1)).table
					.getRowCount(); row++) {
				// Columns 1 and 2 must hold JTextField components, because any other cell value
				// makes this cast throw ClassCastException.
				String firstValue = ((JTextField) ((objectaction.setJTable) ((ArrayList) tables
						.get(tabIndex1)).get(itemIndex1)).table
						.getValueAt(row, 1)).getText();
				String secondValue = ((JTextField) ((objectaction.setJTable) ((ArrayList) tables
						.get(tabIndex1)).get(itemIndex1)).table
						.getValueAt(row, 2)).getText();

				ALTERVIEW$uniqueconstraint column = new ALTERVIEW$uniqueconstraint(
						this, firstValue, secondValue);

				// The detail panel is emptied before each add, so after the loop it shows only the
				// last row's panel while the list keeps one entry per row. With no rows, nothing
				// is added and the panel keeps its earlier content.
				uniqueConstraints.add(column);
				((JPanel) ((ArrayList) detailPanels.get(tabIndex1)).get(itemIndex1))
				.removeAll();
				constraints = layoutHelper.setconstraints(0, 0, 5, 1, 20,
						1, "B", "LS", 0, 0, 0, 0);
				detailLayout.setConstraints(column.panel,
						constraints);
				((JPanel) ((ArrayList) detailPanels.get(tabIndex1)).get(itemIndex1))
				.add(column.panel);
				this.pack();

			}

			((DefaultTableModel) ((objectaction.setJTable) ((ArrayList) tables
					.get(tabIndex1)).get(itemIndex1)).table
					.getModel())
					.addTableModelListener(new UniqueConstraintTableListener(
							this, tabIndex1, itemIndex1));

			((objectaction.setJTable) ((ArrayList) tables.get(tabIndex1)).get(itemIndex1)).table
			.getSelectionModel().addListSelectionListener(
					new UniqueConstraintSelectionListener(this, tabIndex1,
							itemIndex1));

		}

		else if (tabIndex1 == 2 && itemIndex1 == 1) {

			// The primary key table goes through the same steps as the unique table.
			for (int row = 0; row < ((objectaction.setJTable) ((ArrayList) tables
					.get(tabIndex1)).get(itemIndex1)).table
					.getRowCount(); row++) {
				String firstValue = ((JTextField) ((objectaction.setJTable) ((ArrayList) tables
						.get(tabIndex1)).get(itemIndex1)).table
						.getValueAt(row, 1)).getText();
				String secondValue = ((JTextField) ((objectaction.setJTable) ((ArrayList) tables
						.get(tabIndex1)).get(itemIndex1)).table
						.getValueAt(row, 2)).getText();

				ALTERVIEW$primarykeyconstraint column = new ALTERVIEW$primarykeyconstraint(
						this, firstValue, secondValue);

				primaryKeyConstraints.add(column);
				((JPanel) ((ArrayList) detailPanels.get(tabIndex1)).get(itemIndex1))
				.removeAll();
				constraints = layoutHelper.setconstraints(0, 0, 5, 1, 20,
						1, "B", "LS", 0, 0, 0, 0);
				detailLayout.setConstraints(column.panel,
						constraints);
				((JPanel) ((ArrayList) detailPanels.get(tabIndex1)).get(itemIndex1))
				.add(column.panel);
				this.pack();

			}

			((DefaultTableModel) ((objectaction.setJTable) ((ArrayList) tables
					.get(tabIndex1)).get(itemIndex1)).table
					.getModel()).addTableModelListener(new PrimaryKeyTableListener(
							this, tabIndex1, itemIndex1));

			((objectaction.setJTable) ((ArrayList) tables.get(tabIndex1)).get(itemIndex1)).table
			.getSelectionModel().addListSelectionListener(
					new PrimaryKeySelectionListener(this, tabIndex1,
							itemIndex1));

		}

		else if (tabIndex1 == 2 && itemIndex1 == 2) {

			// The reference table goes through the same steps and gets its own listener types.
			for (int row = 0; row < ((objectaction.setJTable) ((ArrayList) tables
					.get(tabIndex1)).get(itemIndex1)).table
					.getRowCount(); row++) {
				String firstValue = ((JTextField) ((objectaction.setJTable) ((ArrayList) tables
						.get(tabIndex1)).get(itemIndex1)).table
						.getValueAt(row, 1)).getText();
				String secondValue = ((JTextField) ((objectaction.setJTable) ((ArrayList) tables
						.get(tabIndex1)).get(itemIndex1)).table
						.getValueAt(row, 2)).getText();

				ALTERVIEW$referenceconstraint column = new ALTERVIEW$referenceconstraint(
						this, firstValue, secondValue);

				referenceConstraints.add(column);
				((JPanel) ((ArrayList) detailPanels.get(tabIndex1)).get(itemIndex1))
				.removeAll();
				constraints = layoutHelper.setconstraints(0, 0, 5, 1, 20,
						1, "B", "LS", 0, 0, 0, 0);
				detailLayout.setConstraints(column.panel,
						constraints);
				((JPanel) ((ArrayList) detailPanels.get(tabIndex1)).get(itemIndex1))
				.add(column.panel);
				this.pack();

			}

			((DefaultTableModel) ((objectaction.setJTable) ((ArrayList) tables
					.get(tabIndex1)).get(itemIndex1)).table
					.getModel())
					.addTableModelListener(new ConstraintRowListener(
							this, tabIndex1, itemIndex1));

			((objectaction.setJTable) ((ArrayList) tables.get(tabIndex1)).get(itemIndex1)).table
			.getSelectionModel().addListSelectionListener(
					new ConstraintSelectionListener(this, tabIndex1,
							itemIndex1));

		}

	}

	/**
	 * Sets the compile option.
	 */
	@Override
	public void actcompile(ActionEvent actionevent) {
		paneIndex = 0;
		// Takes the selected tab of the main pane and marks it not ready while its content panel
		// is cleared and redrawn.
		tabIndex = ((JTabbedPane) tabbedPanes.get(paneIndex))
				.getSelectedIndex();
		((ArrayList) tabReady.get(paneIndex)).set(tabIndex, Boolean.FALSE);

		((JPanel) ((ArrayList) contentPanels.get(paneIndex)).get(tabIndex)).removeAll();
		((JPanel) ((ArrayList) contentPanels.get(paneIndex)).get(tabIndex)).revalidate();
		((JPanel) ((ArrayList) tabPanels.get(paneIndex)).get(tabIndex)).repaint();

		// When Compile is checked, the compile-settings tab set is built as pane 1 and then added
		// to the first content panel of pane 0; paneIndex is set back to 0 so the later flag and
		// repaint calls hit the main pane.
		if (compileBox.isSelected()) {
			debugBox.setVisible(true);
			reuseBox.setVisible(true);
			actionName = "PROGRAMS_COMPILE";
			paneIndex = 1;
			displaytabbedpane(actionName);

			paneIndex = 0;
			constraints = layoutHelper.setconstraints(0, 0, 1, 1, 1, 1, "B",
					"FLS", 0, 0, 0, 0);
			contentLayout.setConstraints((JTabbedPane) tabbedPanes.get(1),
					constraints);
			((JPanel) ((ArrayList) contentPanels.get(paneIndex)).get(0))
			.add((JTabbedPane) tabbedPanes.get(1));

		} else if (!compileBox.isSelected()) {
			debugBox.setVisible(false);
			reuseBox.setVisible(false);
		}

		((ArrayList) tabReady.get(paneIndex)).set(tabIndex, Boolean.TRUE);
		((JPanel) ((ArrayList) optionPanels.get(paneIndex)).get(tabIndex)).revalidate();
		((JPanel) ((ArrayList) optionPanels.get(paneIndex)).get(tabIndex)).repaint();

		((JPanel) ((ArrayList) contentPanels.get(paneIndex)).get(tabIndex)).revalidate();
		((JPanel) ((ArrayList) contentPanels.get(paneIndex)).get(tabIndex)).repaint();

	}

	/**
	 * Prepares the -SQL statements for the object.
	 */

	@Override
	public void preparesql() {
		String sql = "";
		// The compile statement is added only when Compile is checked, and it always comes before
		// any constraint statement. With both boxes checked and owner O, view V the result is
		// "ALTER VIEW O.V COMPILE  DEBUG  REUSE SETTINGS ".
		if (compileBox.isSelected()) {
			String debug = "";
			if (debugBox.isSelected()) {
				debug = " DEBUG ";
			}
			String reuse = "";
			if (reuseBox.isSelected()) {
				reuse = " REUSE SETTINGS ";
			}
			sql = "ALTER VIEW " + owner + "." + objectName + " COMPILE "
					+ debug + reuse;
			sqlStatements.add(sql);
			// The compile-settings table in pane 1 is handed to the transpose template, which
			// reports changed settings through performalteractionsforrowfortranspose.
			this.getaltertemplatefortranspose(1, 0);
		}

		paneIndex = 2;
		templateRow = 0;

		// constraintIndex restarts at -1 for each of the three tables, and initialize adds one per
		// call, so the first initialize in a pass selects list position 0.
		constraintIndex = -1;
		this.getaltertemplate(paneIndex, templateRow);

		paneIndex = 2;
		templateRow = 1;
		constraintIndex = -1;
		this.getaltertemplate(paneIndex, templateRow);

		paneIndex = 2;
		templateRow = 2;
		constraintIndex = -1;
		this.getaltertemplate(paneIndex, templateRow);
	}

	/**
	 * Performs alter actions for a column.
	 * 
	 * @ param tabIndex1 Tab for the column.
	 * @ param itemIndex1 Index of the constraint table.
	 * @ param field For alteration.
	 * @ param oldValue The value stored for the field.
	 */

	@Override
	public void performalteractionsforcolumn(int tabIndex1, int itemIndex1,
			String field, String oldValue, String newValue, char i) {

		// Only the CONSTRAINT NAME and RELY fields are kept, and any other field is ignored;
		// oldValue, not newValue, is what gets stored, the same way for all three kinds.
		if (tabIndex1 == 2 && itemIndex1 == 0) {
			if (field.equals("CONSTRAINT NAME")) {
				constraintName = oldValue;
			} else if (field.equals("RELY")) {
				rely = oldValue;
			}

		} else if (tabIndex1 == 2 && itemIndex1 == 1) {
			if (field.equals("CONSTRAINT NAME")) {
				constraintName = oldValue;
			} else if (field.equals("RELY")) {
				rely = oldValue;
			}

		} else if (tabIndex1 == 2 && itemIndex1 == 2) {
			if (field.equals("CONSTRAINT NAME")) {
				constraintName = oldValue;
			} else if (field.equals("RELY")) {
				rely = oldValue;
			}

		}

	}

	/**
	 * Performs alter actions for new table row added in panel
	 */

	@Override
	public void performalteractionsforrowadded(int tabIndex1, int itemIndex1) {
		// Requires initialize to have run, because a null constraintName or rely throws
		// NullPointerException and a constraintIndex outside the list throws
		// IndexOutOfBoundsException.
		String tone = "";

		if (tabIndex1 == 2 && itemIndex1 == 0) {
			if (!constraintName.trim().isEmpty()) {
				tone = tone + "CONSTRAINT " + constraintName + " ";
			}

			// For name C1, clause X and rely RELY the statement is "ALTER VIEW O.V ADD CONSTRAINT
			// C1  X  RELY  DISABLE NOVALIDATE". A blank name or a blank rely simply drops that
			// part.
			String constraint = tone
					+ " "
					+ ((ALTERVIEW$uniqueconstraint) uniqueConstraints
							.get(constraintIndex)).getuniqueconstraint()
							+ " ";
			if (!rely.trim().isEmpty()) {
				constraint = constraint + " " + rely + " ";
			}
			sqlStatements.add("ALTER VIEW " + owner + "." + objectName
					+ " ADD " + constraint + " DISABLE NOVALIDATE");
		} else if (tabIndex1 == 2 && itemIndex1 == 1) {
			if (!constraintName.trim().isEmpty()) {
				tone = tone + "CONSTRAINT " + constraintName + " ";
			}

			String constraint = tone
					+ " "
					+ ((ALTERVIEW$primarykeyconstraint) primaryKeyConstraints
							.get(constraintIndex)).getprimarykeyconstraint()
							+ " ";
			if (!rely.trim().isEmpty()) {
				constraint = constraint + " " + rely + " ";
			}
			sqlStatements.add("ALTER VIEW " + owner + "." + objectName
					+ " ADD " + constraint + " DISABLE NOVALIDATE");
		} else if (tabIndex1 == 2 && itemIndex1 == 2) {
			if (!constraintName.trim().isEmpty()) {
				tone = tone + "CONSTRAINT " + constraintName + " ";
			}

			String constraint = tone
					+ " "
					+ ((ALTERVIEW$referenceconstraint) referenceConstraints
							.get(constraintIndex)).getreferenceconstraint()
							+ " ";
			if (!rely.trim().isEmpty()) {
				constraint = constraint + " " + rely + " ";
			}
			sqlStatements.add("ALTER VIEW " + owner + "." + objectName
					+ " ADD " + constraint + " DISABLE NOVALIDATE");
		}

	}

	/**
	 * Initializes values for columns when table row added
	 */

	@Override
	public void initialize(int tabIndex1, int itemIndex1, int row) {

		// Clears the shared name and rely and advances constraintIndex by one for each added row;
		// the row argument is not read.
		if (tabIndex1 == 2 && itemIndex1 == 0) {
			constraintName = "";
			rely = "";
			constraintIndex = constraintIndex + 1;
		}

		else if (tabIndex1 == 2 && itemIndex1 == 1) {
			constraintName = "";
			rely = "";
			constraintIndex = constraintIndex + 1;
		}

		else if (tabIndex1 == 2 && itemIndex1 == 2) {
			constraintName = "";
			rely = "";
			constraintIndex = constraintIndex + 1;
		}

	}

	/**
	 * Performs alter actions for dropped row
	 */

	@Override
	public void performalteractionsforrowdropped(int tabIndex1, int itemIndex1) {
		// The name comes from whatever performalteractionsforcolumn last stored, so the column
		// callbacks for this row have to run first.
		if (tabIndex1 == 2 && itemIndex1 == 0) {
			sqlStatements.add("ALTER VIEW " + owner + "." + objectName
					+ " DROP CONSTRAINT " + constraintName);
		}

		else if (tabIndex1 == 2 && itemIndex1 == 1) {
			sqlStatements.add("ALTER VIEW " + owner + "." + objectName
					+ " DROP CONSTRAINT " + constraintName);
		}

		else if (tabIndex1 == 2 && itemIndex1 == 2) {
			sqlStatements.add("ALTER VIEW " + owner + "." + objectName
					+ " DROP CONSTRAINT " + constraintName);
		}

	}

	/**
	 * Performs alter action for changed row in table
	 */

	@Override
	public void performalteractionsforrowchanged(int tabIndex1, int itemIndex1) {
		// The name and rely come from the last column callbacks, and rely is appended as stored
		// even when it is empty.
		if (tabIndex1 == 2 && itemIndex1 == 0) {
			sqlStatements.add("ALTER VIEW " + owner + "." + objectName
					+ "  MODIFY CONSTRAINT " + constraintName + " "
					+ rely);

		} else if (tabIndex1 == 2 && itemIndex1 == 1) {
			sqlStatements.add("ALTER VIEW " + owner + "." + objectName
					+ "  MODIFY CONSTRAINT " + constraintName + " "
					+ rely);

		}

		else if (tabIndex1 == 2 && itemIndex1 == 2) {
			sqlStatements.add("ALTER VIEW " + owner + "." + objectName
					+ " MODIFY CONSTRAINT " + constraintName + " "
					+ rely);
		}

	}

	/**
	 * Performs alter actions for table row for table transpose
	 */

	@Override
	public void performalteractionsforrowfortranspose(int tabIndex1,
			int itemIndex1, int row, String field, String newValue) {
		// Each recognised setting becomes its own COMPILE statement. For field plsql_debug and
		// value TRUE the result is "ALTER VIEW O.V COMPILE  plsql_debug= TRUE"; newValue is
		// appended as given, and a field outside these seven adds nothing.
		String sql = "ALTER VIEW " + owner + "." + objectName
				+ " COMPILE ";

		if (field.equals("plsql_optimize_level")) {
			sqlStatements.add(sql + " plsql_optimize_level= " + newValue);
		}

		else if (field.equals("plsql_code_type")) {
			sqlStatements.add(sql + " plsql_code_type= " + newValue);
		}

		else if (field.equals("plsql_debug")) {
			sqlStatements.add(sql + " plsql_debug= " + newValue);
		}

		else if (field.equals("nls_length_semantics")) {
			sqlStatements.add(sql + " nls_length_semantics= "
					+ newValue);
		} else if (field.equals("plsql_warnings")) {
			sqlStatements
			.add(sql + " plsql_warnings= " + newValue);
		} else if (field.equals("plsql_ccflags")) {
			sqlStatements.add(sql + " plsql_ccflags= " + newValue);
		} else if (field.equals("plsql_compiler_flags")) {
			sqlStatements.add(sql + " plsql_compiler_flags= "
					+ newValue);
		}
	}

}
