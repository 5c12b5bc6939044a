/*
 * Builds a Swing form that collects options for a permanent, temporary or undo tablespace and
 * turns them into CREATE TABLESPACE DDL text. The type radios rebuild the tabbed area, and the
 * General tab is filled with the extent, group or retention controls for that type. For a
 * permanent tablespace, the locally versus dictionary choice can also embed a Properties pane.
 * preparesql resets a set of clause fields, calls the inherited template walkers, then joins the
 * fields; the row, column and transpose hooks below write into those same fields, so they hold
 * partial text between those calls. The finished statement is appended to sqlStatements.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;

/**
 * The class is not declared abstract and declares no tableChanged, so that TableModelListener
 * method must already be provided by objectaction or one of its ancestors.
 */
public class CREATETABLESPACE extends objectaction implements TableModelListener {
	/**
	 * Only used to label the name field; the branching throughout the class is driven by
	 * objectType, not by this value.
	 */
	private String objectTypeName;
	private Connection connection;

	private JPanel sizeTypePane;
	private JLabel sizeTypeLabel;

	/**
	 * Second index passed to the template walkers: preparesql sets it to 0 for the Properties pane
	 * and 1 for the files pane.
	 */
	private int templateIndex;
	/**
	 * Collects the option clauses that follow the file list; each preparesql branch clears it
	 * before adding extent, group, retention or transposed property text.
	 */
	private String clauseText;
	/**
	 * Holds the bare STORAGE parameters for a permanent tablespace; preparesql later wraps it as
	 * DEFAULT [compress] STORAGE (...), or turns it into a single space when nothing was given.
	 */
	private String storageClause;
	private String compressClause;
	private String fileClause;
	private String fileName;
	/**
	 * Seeded with a single space by preparesql and extended by each performcreateactionsforrow
	 * call; if it is still exactly one space afterwards, no DATAFILE or TEMPFILE clause is
	 * written.
	 */
	private String fileSpec;
	/**
	 * Set by initialize to "" or ",\n". performcreateactionsforrow then appends the row's file
	 * entry to it, so at that point it carries the joining comma plus the entry.
	 */
	private String rowSeparator;
	private String sizeClause;
	private String reuseClause;
	private String autoExtendClause;
	private String nextClause;
	private String maxSizeClause;
	/**
	 * Set only in actextmgmt, to TABLESPACE_LOCAL or TABLESPACE_PROPERTIES; the permanent branch
	 * of preparesql calls equals on it, so it must hold a value before SQL is generated.
	 */
	private String extentMode;
	private String unlimitedClause;
	// For Permanent TableSpace
	private JRadioButton localRadio;
	private JRadioButton dictionaryRadio;
	private ButtonGroup extentGroup;
	private JRadioButton permanentRadio, temporaryRadio, undoRadio;
	private ButtonGroup typeGroup;
	private JComboBox allocationCombo;
	private JLabel uniformSizeLabel;
	private JTextField uniformSizeField;
	// For Temporary TableSpace
	private JLabel groupNameLabel;
	private JTextField groupNameField;
	private JLabel extentLabel;
	private JComboBox extentCombo;
	// For_Undo TableSpace
	private JLabel retentionLabel;
	private JComboBox retentionCombo;
	// All TableSpace
	private JComboBox sizeTypeCombo;
	private JCheckBox checkBox;
	/**
	 * Field initializers run after super(actionName) returns and before the constructor body, so
	 * these listeners exist when the layout code registers them on the radios and combo.
	 */
	private ActionListener extentListener = new CreateTablespaceExtentListener(this);
	private ActionListener allocationListener = new CreateTablespaceLocalListener(this);
	private ActionListener typeListener = new CreateTablespaceListener(this);
	private int rowCounter;

	/**
	 * Constructor function
	 */
	public CREATETABLESPACE(Connection connection, String objectTypename, String name, String owner, String header,
			JButton button, String actionName) {
		super(actionName);

		this.connection = connection;
		this.objectTypeName = objectTypename;
		this.actionType = name;
		this.owner = owner;
		this.objectName = header;
		this.actionButton = button;

		// Default permanent
		this.objectType = "TABLESPACE_PERMANENT";
		// Build layout
		getlayout(this.connection, objectType, this.actionType, this.owner, this.objectName);
		// localRadio is only created in displaytabcomponents for the permanent type, so it must
		// exist once getlayout returns. doClick selects it and fires extentListener as a real
		// click would, making locally managed the starting choice.
		localRadio.doClick();
	}

	/**
	 * Show tablespace name field
	 */
	@Override
	public void showownerobject() {
		// Replaces any earlier panel with a fresh one that holds only the name label and field;
		// preparesql reads nameField for the tablespace name.
		ownerobjectpane = new JPanel();
		nameLabel = new JLabel(objectTypeName + " NAME");
		nameField = new JTextField(10);
		ownerobjectpane.add(nameLabel);
		ownerobjectpane.add(nameField);
	}

	/**
	 * Place Components Main Pane
	 */
	@Override
	public void placecomponentsinmainPane() {
		// Stacks five children in one column: name, type radios, Bigfile/Smallfile, the tabbed
		// pane, then the bottom buttons. The insert indexes 0 to 4 match the rows, and act1
		// depends on the tabbed pane being child 3.
		constraints = layoutHelper.setconstraints(0, 0, 1, 1, 1.0, 1.0, "N", "LS", 0, 0, 0, 0);
		mainLayout.setConstraints(ownerobjectpane, constraints);
		mainPane.add(ownerobjectpane, 0);

		constraints = layoutHelper.setconstraints(0, 1, 1, 1, 1.0, 1.0, "N", "LS", 0, 0, 0, 0);
		mainLayout.setConstraints(tabletypepane, constraints);
		mainPane.add(tabletypepane, 1);

		constraints = layoutHelper.setconstraints(0, 2, 1, 1, 1.0, 1.0, "N", "LS", 0, 0, 0, 0);
		mainLayout.setConstraints(sizeTypePane, constraints);
		mainPane.add(sizeTypePane, 2);

		// Only the tabbed pane spans five columns and gets a weighty of 90, against 1 and 5 for
		// the other rows, so it absorbs nearly all vertical resizing.
		constraints = layoutHelper.setconstraints(0, 3, 5, 1, 1.0, 90.0, "B", "FLE", 0, 0, 0, 0);
		mainLayout.setConstraints(tabbedPanes.get(paneIndex), constraints);
		mainPane.add(tabbedPanes.get(paneIndex), 3);

		constraints = layoutHelper.setconstraints(0, 4, 1, 1, 0.0, 5.0, "N", "S", 0, 0, 0, 0);
		mainLayout.setConstraints(framebottompane, constraints);
		mainPane.add(framebottompane, 4);
	}

	/**
	 * Show Type Components
	 */
	@Override
	public void displayobjectcomponents() {

		// All three type radios share typeListener and one ButtonGroup, so exactly one type is
		// selected. Permanent starts selected, matching the constructor's default objectType.
		tabletypepane = new JPanel();

		permanentRadio = new JRadioButton("Permanent", true);
		permanentRadio.addActionListener(typeListener);
		temporaryRadio = new JRadioButton("Temporary");
		temporaryRadio.addActionListener(typeListener);
		undoRadio = new JRadioButton("Undo");
		undoRadio.addActionListener(typeListener);
		typeGroup = new ButtonGroup();
		typeGroup.add(permanentRadio);
		typeGroup.add(temporaryRadio);
		typeGroup.add(undoRadio);

		JLabel label = new JLabel("Tablespace Type :");
		add(label);
		tabletypepane.add(label);
		tabletypepane.add(permanentRadio);
		tabletypepane.add(temporaryRadio);
		tabletypepane.add(undoRadio);
		
		sizeTypePane = new JPanel();
		sizeTypeLabel = new JLabel("Bigfile/Smallfile:");
		// The leading empty entry is the default and adds no word after CREATE; BIGFILE or
		// SMALLFILE is inserted verbatim when chosen.
		String [] sizeTypeList = { "", "BIGFILE", "SMALLFILE"};
		sizeTypeCombo = new JComboBox<String>(sizeTypeList);
		sizeTypePane.add(sizeTypeLabel);
		sizeTypePane.add(sizeTypeCombo);

	}

	/**
	 * Change TableSpace Type
	 */
	@Override
	public void act1(ActionEvent t) {

		// Forces pane 0 so that displaytabbedpane and the tabbedPanes lookup below work on the
		// main pane, even if actextmgmt or preparesql left it at another value.
		this.paneIndex = 0;
		if (t.getSource() == permanentRadio) {
			this.objectType = "TABLESPACE_PERMANENT";
		} else if (t.getSource() == temporaryRadio) {
			this.objectType = "TABLESPACE_TEMPORARY";
		} else if (t.getSource() == undoRadio) {
			this.objectType = "TABLESPACE_UNDO";
		}
		displaytabbedpane(objectType);

		// Child 3 is the tabbed pane that placecomponentsinmainPane inserted. Removing it first
		// lets the new pane take index 3 and grid row 3, instead of stacking an extra child below
		// the old one.
		if (mainPane.getComponentCount() >= 4) {
			mainPane.remove(3);
			mainPane.revalidate();
			mainPane.repaint();
		}

		constraints = layoutHelper.setconstraints(0, 3, 5, 1, 1.0, 90.0, "B", "FLE", 0, 0, 0, 0);
		mainLayout.setConstraints(tabbedPanes.get(paneIndex), constraints);
		mainPane.add(tabbedPanes.get(paneIndex), 3);

	}

	/**
	 * Show tab components
	 */
	@Override
	public void displaytabcomponents() {
		// Builds content only for pane 0, tab 0 of the current type. extentCombo, uniformSizeLabel
		// and uniformSizeField are reused across types, so they always refer to whichever type's
		// tab was built last.
		if (this.objectType.equals("TABLESPACE_PERMANENT")) {
			// TABLESPACE_PERMANENT - General
			if (this.paneIndex == 0 && this.tabIndex == 0) {
				localRadio = new JRadioButton("Locally managed");
				localRadio.addActionListener(extentListener);
				dictionaryRadio = new JRadioButton("Dictionary managed");
				dictionaryRadio.addActionListener(extentListener);
				extentGroup = new ButtonGroup();
				extentGroup.add(localRadio);
				extentGroup.add(dictionaryRadio);

				String[] allocationList = { "", "AUTO ALLOCATE", "UNIFORM" };
				allocationCombo = new JComboBox<String>(allocationList);
				allocationCombo.addActionListener(allocationListener);

				uniformSizeLabel = new JLabel("Uniform size:");
				uniformSizeField = new JTextField(20);
				// Hidden until actlocal sees UNIFORM selected, because a uniform size only applies
				// to that allocation.
				uniformSizeLabel.setVisible(false);
				uniformSizeField.setVisible(false);

				constraints = layoutHelper.setconstraints(0, 0, 1, 1, 25, 5, "N", "N", 0, 0, 0, 0);
				optionLayout.setConstraints(localRadio, constraints);
				optionPanels.get(this.paneIndex).get(this.tabIndex).add(localRadio);

				constraints = layoutHelper.setconstraints(1, 0, 1, 1, 25, 5, "N", "N", 0, 0, 0, 0);
				optionLayout.setConstraints(dictionaryRadio, constraints);
				optionPanels.get(this.paneIndex).get(this.tabIndex).add(dictionaryRadio);

				constraints = layoutHelper.setconstraints(0, 1, 1, 1, 25, 5, "N", "N", 0, 0, 0, 0);
				optionLayout.setConstraints(allocationCombo, constraints);
				optionPanels.get(this.paneIndex).get(this.tabIndex).add(allocationCombo);

				constraints = layoutHelper.setconstraints(1, 1, 1, 1, 25, 5, "N", "N", 0, 0, 0, 0);
				optionLayout.setConstraints(uniformSizeLabel, constraints);
				optionPanels.get(this.paneIndex).get(this.tabIndex).add(uniformSizeLabel);

				constraints = layoutHelper.setconstraints(2, 1, 1, 1, 25, 5, "N", "N", 0, 0, 0, 0);
				optionLayout.setConstraints(uniformSizeField, constraints);
				optionPanels.get(this.paneIndex).get(this.tabIndex).add(uniformSizeField);
			}
		} else if (this.objectType.equals("TABLESPACE_TEMPORARY")) {
			// TABLESPACE_TEMPORARY - General
			if (this.paneIndex == 0 && this.tabIndex == 0) {
				groupNameLabel = new JLabel("Tablespace group name:");
				groupNameField = new JTextField(20);
				extentLabel = new JLabel("Extent management:");
				// A null first item means no extent clause: preparesql skips its whole extent
				// block when the selection is null.
				String[] extentList = { null, "LOCAL(UNIFORM)", "DICTIONARY" };
				extentCombo = new JComboBox<String>(extentList);
				uniformSizeLabel = new JLabel("Uniform size:");
				uniformSizeField = new JTextField(20);

				constraints = layoutHelper.setconstraints(0, 0, 1, 1, 25, 5, "N", "N", 0, 0, 0, 0);
				optionLayout.setConstraints(groupNameLabel, constraints);
				optionPanels.get(this.paneIndex).get(this.tabIndex).add(groupNameLabel);

				constraints = layoutHelper.setconstraints(1, 0, 1, 1, 25, 5, "N", "N", 0, 0, 0, 0);
				optionLayout.setConstraints(groupNameField, constraints);
				optionPanels.get(this.paneIndex).get(this.tabIndex).add(groupNameField);

				constraints = layoutHelper.setconstraints(0, 1, 1, 1, 25, 5, "N", "N", 0, 0, 0, 0);
				optionLayout.setConstraints(extentLabel, constraints);
				optionPanels.get(this.paneIndex).get(this.tabIndex).add(extentLabel);

				constraints = layoutHelper.setconstraints(1, 1, 1, 1, 25, 5, "N", "N", 0, 0, 0, 0);
				optionLayout.setConstraints(extentCombo, constraints);
				optionPanels.get(this.paneIndex).get(this.tabIndex).add(extentCombo);

				constraints = layoutHelper.setconstraints(0, 2, 1, 1, 25, 5, "N", "N", 0, 0, 0, 0);
				optionLayout.setConstraints(uniformSizeLabel, constraints);
				optionPanels.get(this.paneIndex).get(this.tabIndex).add(uniformSizeLabel);

				constraints = layoutHelper.setconstraints(1, 2, 1, 1, 25, 5, "N", "N", 0, 0, 0, 0);
				optionLayout.setConstraints(uniformSizeField, constraints);
				optionPanels.get(this.paneIndex).get(this.tabIndex).add(uniformSizeField);
			}
		} else if (this.objectType.equals("TABLESPACE_UNDO")) {
			// TABLESPACE_UNDO - General
			if (this.paneIndex == 0 && this.tabIndex == 0) {
				extentLabel = new JLabel("Extent management:");
				// Only the null, LOCAL(AUTOALLOCATE) and DICTIONARY entries exist here, so
				// preparesql's undo branch can only emit those two extent clauses.
				String[] extentList = { null, "LOCAL(AUTOALLOCATE)", "DICTIONARY" };
				extentCombo = new JComboBox<String>(extentList);

				retentionLabel = new JLabel("Tablespace retention:");
				String[] retentionList = { null, "GUARANTEE", "NOGUARANTEE" };
				retentionCombo = new JComboBox<String>(retentionList);

				constraints = layoutHelper.setconstraints(0, 0, 1, 1, 25, 5, "N", "N", 0, 0, 0, 0);
				optionLayout.setConstraints(extentLabel, constraints);
				optionPanels.get(this.paneIndex).get(this.tabIndex).add(extentLabel);

				constraints = layoutHelper.setconstraints(1, 0, 1, 1, 25, 5, "N", "N", 0, 0, 0, 0);
				optionLayout.setConstraints(extentCombo, constraints);
				optionPanels.get(this.paneIndex).get(this.tabIndex).add(extentCombo);

				constraints = layoutHelper.setconstraints(0, 1, 1, 1, 25, 5, "N", "N", 0, 0, 0, 0);
				optionLayout.setConstraints(retentionLabel, constraints);
				optionPanels.get(this.paneIndex).get(this.tabIndex).add(retentionLabel);

				constraints = layoutHelper.setconstraints(1, 1, 1, 1, 25, 5, "N", "N", 0, 0, 0, 0);
				optionLayout.setConstraints(retentionCombo, constraints);
				optionPanels.get(this.paneIndex).get(this.tabIndex).add(retentionCombo);

			}
		}
	}

	/**
	 * Change extent management (local or dictionary)
	 */
	public void actextmgmt(ActionEvent t) {

		// Marks tab (0,0) as not ready while its content panel is emptied and rebuilt, then
		// restores the flag at the end of the method. This runs for either radio, so any
		// previously embedded Properties pane is cleared first.
		tabReady.get(0).set(0, false);
		contentPanels.get(0).get(0).removeAll();
		contentPanels.get(0).get(0).revalidate();
		tabPanels.get(0).get(0).repaint();

		if (t.getSource() == localRadio) {
			allocationCombo.setVisible(true);
			// Resetting to the empty entry means a UNIFORM choice made earlier must be picked
			// again; the uniform size widgets are hidden to match.
			allocationCombo.setSelectedItem("");
			uniformSizeLabel.setVisible(false);
			uniformSizeField.setVisible(false);
			this.extentMode = "TABLESPACE_LOCAL";// Local

		} else if (t.getSource() == dictionaryRadio) {
			allocationCombo.setVisible(false);
			uniformSizeLabel.setVisible(false);
			uniformSizeField.setVisible(false);
			this.extentMode = "TABLESPACE_PROPERTIES"; // Properties

			// Switched to 1 only while displaytabbedpane builds the Properties tabbed pane from
			// extentMode, then set back to 0 so later code again targets the main pane.
			paneIndex = 1;
			displaytabbedpane(this.extentMode);

			paneIndex = 0;

			// Place tabbedPane(Properties) in contentPanels
			constraints = layoutHelper.setconstraints(0, 0, 1, 1, 1.0, 1.0, "B", "FLS", 0, 0, 0, 0);
			contentLayout.setConstraints(tabbedPanes.get(1), constraints);
			contentPanels.get(paneIndex).get(0).add(tabbedPanes.get(1));

		}
		tabReady.get(0).set(0, true);
	}

	/**
	 * Show or hide the uniform size field for the chosen allocation
	 */
	public void actlocal(ActionEvent t) {
		// Reacts to allocationCombo. Only UNIFORM shows the size label and field; AUTO ALLOCATE
		// and the empty entry hide them.
		if (allocationCombo.getSelectedItem().equals("AUTO ALLOCATE")) {
			uniformSizeLabel.setVisible(false);
			uniformSizeField.setVisible(false);
		} else if (allocationCombo.getSelectedItem().equals("UNIFORM")) {
			uniformSizeLabel.setVisible(true);
			uniformSizeField.setVisible(true);
		} else if (allocationCombo.getSelectedItem().equals("")) {
			uniformSizeLabel.setVisible(false);
			uniformSizeField.setVisible(false);
		}
	}

	/**
	 * Generate SQL
	 */
	@Override
	public void preparesql() {
		// BigFile/SmallFile option
		String sizeTypeText = (String)sizeTypeCombo.getSelectedItem();
	
		// Type keyword placed between the size keyword and TABLESPACE. For example, BIGFILE with
		// undo gives "CREATE BIGFILE UNDO  TABLESPACE TS1", and the empty size entry with
		// permanent gives "CREATE   TABLESPACE TS1".
		String tempText = "";
		if (this.objectType.equals("TABLESPACE_PERMANENT")) {
			tempText = " ";
		} else if (this.objectType.equals("TABLESPACE_TEMPORARY")) {
			tempText = " TEMPORARY ";
		} else if (this.objectType.equals("TABLESPACE_UNDO")) {
			tempText = " UNDO ";
		}

		// Add the sqlStatement for add new tablespace
		if (nameField == null || nameField.getText().trim().isEmpty()) {
			JFrame frame = new JFrame();
			JOptionPane.showMessageDialog(frame, "Please enter Tablespace Name");
		} else {
			String sqlStatement = "CREATE "+ sizeTypeText +  tempText + " TABLESPACE " + nameField.getText()
					+ "\n";

			if (this.objectType.equals("TABLESPACE_PERMANENT")) {

				// These three fields are cleared here because the transpose hook appends to them
				// during getcreatetemplatefortranspose, and the storage wrapper below reads them
				// afterwards.
				clauseText = "";
				storageClause = "";
				compressClause = "";

				// Extent management
				if (this.extentMode.equals("TABLESPACE_LOCAL")) {
					// Local
					if (allocationCombo.getSelectedItem().equals("UNIFORM")) {
						clauseText += " EXTENT MANAGEMENT LOCAL UNIFORM ";
						if (uniformSizeField.getText() != null && !uniformSizeField.getText().trim().isEmpty()) {
							clauseText += " SIZE " + uniformSizeField.getText();
						}
					} else if (allocationCombo.getSelectedItem().equals("AUTO ALLOCATE")) {
						clauseText += " EXTENT MANAGEMENT LOCAL AUTOALLOCATE ";
					}

				} else if (this.extentMode.equals("TABLESPACE_PROPERTIES")) {
					// Properties(transpose)
					paneIndex = 1;
					// The (1, 0) indexes match the gIndex == 1 && pIndex == 0 test in
					// performcreateactionsforrowfortranspose, which appends to clauseText after
					// the DICTIONARY text added just below.
					templateIndex = 0;
					clauseText += " EXTENT MANAGEMENT DICTIONARY ";
					getcreatetemplatefortranspose(paneIndex, templateIndex);
				}

				// Files
				paneIndex = 0;
				// The (0, 1) indexes match the gIndex == 0 && pIndex == 1 tests in initialize and
				// in the column and row hooks, which build the file entries into fileSpec.
				templateIndex = 1;
				fileSpec = " ";
				fileClause = " ";
				getcreatetemplate(paneIndex, templateIndex);
				if (!fileSpec.equals(" ")) {
					fileClause = " DATAFILE " + fileSpec + " ";
				}

				// Storage
				if (!storageClause.trim().isEmpty()) {
					// Example: storage " INITIAL 64K NEXT 64K" with compress " COMPRESS " becomes
					// " DEFAULT  COMPRESS  STORAGE ( INITIAL 64K NEXT 64K)". compressClause only
					// appears inside this wrapper.
					if (!compressClause.trim().isEmpty()) {
						storageClause = " DEFAULT " + compressClause + " STORAGE (" + storageClause + ")";
					} else if (compressClause.trim().isEmpty()) {
						storageClause = " DEFAULT STORAGE (" + storageClause + ")";
					}
				} else if (storageClause.trim().isEmpty()) {
					storageClause = " ";
				}

				// Combine DDL sql for Tablespace
				sqlStatement += (fileClause + clauseText + storageClause);
				// Statement order is header, file clause, extent and property clauses, then
				// default storage.
				sqlStatements.add(sqlStatement);
			} else if (this.objectType.equals("TABLESPACE_TEMPORARY")) {

				// Temporary files use the TEMPFILE keyword, and the group clause comes before
				// extent management.
				clauseText = "";

				// Files
				paneIndex = 0;
				templateIndex = 1;
				fileSpec = " ";
				fileClause = " ";
				getcreatetemplate(paneIndex, templateIndex);
				if (!fileSpec.equals(" ")) {
					fileClause = " TEMPFILE " + fileSpec + " ";
				}

				// Tablespace group
				if (groupNameField.getText() != null && !groupNameField.getText().trim().isEmpty()) {
					// groupNameField exists only when the temporary General tab was built, which
					// act1 triggers when that type is chosen.
					clauseText += " TABLESPACE GROUP " + groupNameField.getText();
				}

				// Extent management
				if (extentCombo.getSelectedItem() != null) {
					// Local
					if (extentCombo.getSelectedItem().equals("LOCAL(UNIFORM)")) {
						clauseText += " EXTENT MANAGEMENT LOCAL UNIFORM ";
						if (uniformSizeField.getText() != null && !uniformSizeField.getText().trim().isEmpty()) {
							clauseText += " SIZE " + uniformSizeField.getText();
						}
					} else if (extentCombo.getSelectedItem().equals("LOCAL(AUTOALLOCATE)")) {
						clauseText += " EXTENT MANAGEMENT LOCAL AUTOALLOCATE ";
					} else if (extentCombo.getSelectedItem().equals("DICTIONARY")) {
						clauseText += " EXTENT MANAGEMENT DICTIONARY ";
					}
				}

				// Combine DDL sql for Tablespace
				sqlStatement += (fileClause + clauseText);
				sqlStatements.add(sqlStatement);
			} else if (this.objectType.equals("TABLESPACE_UNDO")) {
				// Files
				paneIndex = 0;
				templateIndex = 1;
				fileSpec = " ";
				fileClause = " ";
				getcreatetemplate(paneIndex, templateIndex);
				if (!fileSpec.equals(" ")) {
					fileClause = " DATAFILE " + fileSpec + " ";
				}

				// Undo tablespaces get file, extent and retention clauses, with no group or
				// storage clauses.
				clauseText = "";

				// Extent management
				if (extentCombo.getSelectedItem() != null) {
					// Local
					if (extentCombo.getSelectedItem().equals("LOCAL(UNIFORM)")) {
						clauseText += " EXTENT MANAGEMENT LOCAL UNIFORM ";
						if (uniformSizeField.getText() != null) {
							clauseText += " SIZE " + uniformSizeField.getText();
						}
					} else if (extentCombo.getSelectedItem().equals("LOCAL(AUTOALLOCATE)")) {
						clauseText += " EXTENT MANAGEMENT LOCAL AUTOALLOCATE ";
					} else if (extentCombo.getSelectedItem().equals("DICTIONARY")) {
						clauseText += " EXTENT MANAGEMENT DICTIONARY ";
					}
				}

				// Retention
				if (retentionCombo.getSelectedItem() != null) {
					// A null selection, the combo's first entry, adds no RETENTION clause.
					if (retentionCombo.getSelectedItem().equals("GUARANTEE")) {
						clauseText += " RETENTION GUARANTEE ";
					} else if (retentionCombo.getSelectedItem().equals("NOGUARANTEE")) {
						clauseText += " RETENTION NOGUARANTEE ";
					}
				}

				// Combine DDL sql for Tablespace
				sqlStatement += (fileClause + clauseText);
				sqlStatements.add(sqlStatement);
			}
		}
	}

	/**
	 * Initialize function
	 */
	@Override
	public void initialize(int gIndex, int pIndex, int nCreationTable) {
		// A positive count prefixes ",\n", so entries join as "'a.dbf' SIZE 10M,\n'b.dbf' SIZE
		// 20M"; a zero count starts the list with no separator.
		if (nCreationTable > 0)
			rowSeparator = ",\n";
		else
			rowSeparator = "";
		// Clears the per-row file fields so that a REUSE or AUTOEXTEND flag from the previous row
		// does not carry over; those flags are only ever set to their on text.
		if (gIndex == 0 && pIndex == 1) {
			fileName = "";
			sizeClause = "";
			reuseClause = "";
			autoExtendClause = "";
			nextClause = "";
			maxSizeClause = "";
			unlimitedClause = "";
		}
	}

	/**
	 * Perform create actions for rows for transpose table
	 */
	@Override
	public void performcreateactionsforrowfortranspose(int gIndex, int pIndex, int c, String key, String value) {
		// Only reacts for a permanent tablespace on the Properties grid (1, 0). Boolean options
		// are added only when the value is the string "true".
		if (this.objectType.equals("TABLESPACE_PERMANENT") && gIndex == 1 && pIndex == 0) {
			if (key.equals("MINIMUM EXTENT")) {
				clauseText += " MINIMUM EXTENT " + value + " ";
			} else if (key.equals("BLOCK SIZE")) {
				clauseText += " BLOCKSIZE " + value;
			} else if (key.equals("LOGGING")) {
				if (value.equals("true"))
					clauseText += " LOGGING ";
			} else if (key.equals("FORCE LOGGING")) {
				if (value.equals("true"))
					clauseText += " FORCE LOGGING ";
			} else if (key.equals("COMPRESS")) {
				// COMPRESS is the only option here with an explicit off form: "false" gives
				// NOCOMPRESS, and any other value leaves compressClause unchanged.
				if (value.equals("true"))
					compressClause = " COMPRESS ";
				else if (value.equals("false"))
					compressClause = " NOCOMPRESS ";
			} else if (key.equals("OFFLINE")) {
				if (value.equals("true"))
					clauseText += " OFFLINE ";
			} else if (key.equals("SEGMENT SPACE MANAGEMENT")) {
				clauseText += " SEGMENT SPACE MANAGEMENT " + value;
			} else if (key.equals("FLASHBACK")) {
				if (value.equals("true"))
					clauseText += " FLASHBACK ON ";
			} else if (key.equals("INITIAL EXTENT")) {
				// Storage parameters go to storageClause, not clauseText, so preparesql can wrap
				// them in DEFAULT STORAGE (...).
				storageClause += " INITIAL " + value;
			} else if (key.equals("NEXT EXTENT")) {
				storageClause += " NEXT " + value;
			} else if (key.equals("MIN EXTENTS")) {
				storageClause += " MINEXTENTS " + value;
			} else if (key.equals("MAX EXTENTS")) {
				storageClause += " MAXEXTENTS " + value;
			} else if (key.equals("PCT INCREASE")) {
				storageClause += " PCTINCREASE " + value;
			}
		}
	}

	/**
	 * Perform create actions for columns
	 */
	@Override
	public void performcreateactionsforcolumn(int gIndex, int pIndex, int r, String key, String value) {
		// Permanent and undo rows name their file with the DATAFILE NAME key; temporary rows use
		// TEMPFILE NAME. The other keys are handled the same way for all types.
		if (this.objectType.equals("TABLESPACE_PERMANENT") || this.objectType.equals("TABLESPACE_UNDO")) {
			if (gIndex == 0 && pIndex == 1) {
				if (key.equals("DATAFILE NAME")) {
					fileName = value;
				} else if (key.equals("SIZE")) {
					sizeClause = "SIZE " + value;
				} else if (key.equals("REUSE")) {
					if (value.equals("true"))
						reuseClause = " REUSE ";
				} else if (key.equals("AUTOEXTEND")) {
					if (value.equals("true"))
						autoExtendClause = " AUTOEXTEND ON ";
				} else if (key.equals("NEXT")) {
					nextClause = " NEXT " + value;
				} else if (key.equals("MAX SIZE")) {
					maxSizeClause = " MAXSIZE " + value;
				} else if (key.equals("UNLIMITED")) {
					// MAXSIZE UNLIMITED is kept apart from MAX SIZE here;
					// performcreateactionsforrow later lets it replace the plain MAXSIZE value.
					if (value.equals("true"))
						unlimitedClause = " MAXSIZE UNLIMITED ";
				}
			}
		} else if (this.objectType.equals("TABLESPACE_TEMPORARY")) {
			if (gIndex == 0 && pIndex == 1) {
				// Same mapping as above but keyed on TEMPFILE NAME, matching the TEMPFILE keyword
				// preparesql uses for temporary tablespaces.
				if (key.equals("TEMPFILE NAME")) {
					fileName = value;
				} else if (key.equals("SIZE")) {
					sizeClause = "SIZE " + value;
				} else if (key.equals("REUSE")) {
					if (value.equals("true"))
						reuseClause = " REUSE ";
				} else if (key.equals("AUTOEXTEND")) {
					if (value.equals("true"))
						autoExtendClause = " AUTOEXTEND ON ";
				} else if (key.equals("NEXT")) {
					nextClause = " NEXT " + value;
				} else if (key.equals("MAX SIZE")) {
					maxSizeClause = " MAXSIZE " + value;
				} else if (key.equals("UNLIMITED")) {
					if (value.equals("true"))
						unlimitedClause = " MAXSIZE UNLIMITED ";
				}
			}
		}
	}

	/**
	 * Perform create actions for rows
	 */
	@Override
	public void performcreateactionsforrow(int gIndex, int pIndex) {
		// Without AUTOEXTEND, the NEXT and MAXSIZE parts are blanked even if they were filled in.
		// Example: name u1.dbf, SIZE 100M, AUTOEXTEND on, NEXT 10M, UNLIMITED on gives "'u1.dbf'
		// SIZE 100M  AUTOEXTEND ON  NEXT 10M MAXSIZE UNLIMITED ".
		if (gIndex == 0 && pIndex == 1) {
			if (this.autoExtendClause.trim().isEmpty()) {
				autoExtendClause = " ";
				nextClause = " ";
				maxSizeClause = " ";
				unlimitedClause = " ";
			} else {
				// When autoextend is on, UNLIMITED wins over a typed MAX SIZE; with neither given,
				// the max-size part becomes a single space.
				if (!unlimitedClause.trim().isEmpty())
					maxSizeClause = unlimitedClause;
				else if (maxSizeClause == null || maxSizeClause.trim().isEmpty()) {
					maxSizeClause = " ";
				}
			}
			// The separator field now carries the whole file entry of this row
			rowSeparator = rowSeparator + "'" + fileName + "' " + sizeClause + " " + reuseClause + autoExtendClause
					+ nextClause + maxSizeClause;
		}
		// Runs for every grid and pane index, not only (0, 1), so fileSpec takes whatever
		// rowSeparator currently holds.
		fileSpec += rowSeparator;
	}

}
