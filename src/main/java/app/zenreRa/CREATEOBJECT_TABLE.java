/*
 * Builds the form for creating an object table and turns it into one CREATE ... TABLE ... OF
 * statement. The form has an owner and name row, a temporary-table row, and a first tab whose
 * combo lists each type with a non-null owner read from all_types. The constructor stores its
 * arguments in inherited fields and calls getlayout. The overridden display methods build the
 * panels that placecomponentsinmainPane stacks. preparesql reads the check box, the text fields
 * and the chosen combo item, and appends the statement to sqlStatements.
 */
package app.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

import v_10_2_0_3_0.database.runSQLalter;
import v_10_2_0_3_0.database.runSQLselect;

public class CREATEOBJECT_TABLE extends objectaction implements
	TableModelListener {
    private int columnIndex;
    private int rowIndex;
    private JLabel typeLabel;
    private JLabel nameLabel;
    JLabel onCommitLabel;
    JLabel rowsLabel;
    private JLabel onObjectLabel;
    private JLabel ownerLabel;
    private JLabel tableLabel;
    private JLabel objectLabel;

    private JComboBox ownerCombo;
    private JComboBox typeCombo;
    /**
     * Holds null, PRESERVE or DELETE. A null selection means preparesql adds no ON COMMIT clause.
     */
    JComboBox onCommitCombo;
    private JComboBox objectCombo;
    private JComboBox rowsCombo;
    private JComboBox tableCombo;
    JCheckBox globalTemporaryCheck;

    private JPanel temporaryPanel;
    private JPanel storagePanel;

    private String typeName;
    private Vector ownerVector;
    /**
     * One ObjectTableItem per all_types row, backing objectCombo.
     */
    private Vector objectItems;
    private Vector typeVector;
    private String ownerName;
    private String nameText;
    private String tableName;
    private String schemaName;
    private String typeText;
    private String onCommitText;
    private String rowsText;
    private String storageText;

    private JLabel ownerNameLabel;
    private JLabel nameFieldLabel;
    private JLabel sizeLabel;
    private JLabel pctLabel;
    private JLabel indexLabel;

    private JTextField ownerField;
    private JTextField nameField;
    private JTextField sizeField;
    private JTextField pctField;
    private JTextField initField;

    private JCheckBox pctCheck;
    private JCheckBox nologgingCheck;
    private JCheckBox parallelCheck;
    private JCheckBox compressCheck;
    private JCheckBox storageCheck;
    private JCheckBox rowMovementCheck;
    private JCheckBox cacheCheck;
    private JPanel optionsPanel;
    private JTextArea sqlTextArea;
    private Vector columnVector;
    private Vector columnNames;
    private Vector columnTypes;
    private JTable columnTable;
    private DefaultTableModel columnTableModel;
    private JScrollPane columnScroll;
    private runSQLalter sqlAlter;
    private runSQLselect selectQuery;
    private ArrayList columnList;
    private JTextField tableField;
    private String tablespaceName;
    private String pctFreeText;
    private String pctUsedText;
    private String initTransText;
    private String maxTransText;
    private String initialExtentText;
    private String nextExtentText;
    private String minExtentsText;
    private String maxExtentsText;
    private String pctIncreaseText;
    private String freelistsText;
    private String freelistGroupsText;
    private String commitClause;
    private String bufferPoolText;
    private String logText;
    private String compressText;
    private String createPrefix;
    private String columnsText;
    private String constraintsText;
    private String partitionText;
    private String indexText;
    private String lobText;
    private String parallelText;
    private String cacheText;
    private String rowMovementText;
    private String storageOptionText;
    private String tableOptionText;
    private String segmentText;
    private String extentText;
    private String pctFreeOptionText;
    private String pctUsedOptionText;
    private String initTransOptionText;
    private String maxTransOptionText;
    private ListSelectionListener selectionListener;
    /**
     * Kept here and used by displaytabcomponents for the all_types query.
     */
    private Connection connection;

    /**
     * The helpers and the selection listener are created before getlayout. The arguments are then
     * copied into the inherited fields that getlayout receives. typeName feeds only the owner and
     * name labels, while objectType is always fixed to TABLE_OBJECT.
     */
    public CREATEOBJECT_TABLE(final Connection connection,
	    final String typeName, final String layoutKey, final String layoutSchema,
	    final String layoutTarget, final JButton sourceButton, final String title) {
	super(title);
	sqlAlter = new runSQLalter();
	selectQuery = new runSQLselect();
	columnList = new ArrayList();
	selectionListener = new CreateObjectTableSelectionListener(this);
	this.connection = connection;
	this.typeName = typeName;
	this.actionType = layoutKey;
	this.owner = layoutSchema;
	this.objectName = layoutTarget;
	this.actionButton = sourceButton;
	objectType = "TABLE_OBJECT";
	getlayout(this.connection, objectType, this.actionType, this.owner, this.objectName);
    }

    @Override
    public void showownerobject() {
	// Labels are prefixed with typeName, so OBJECT TABLE gives OBJECT TABLE OWNER and OBJECT TABLE
	// NAME. preparesql later reads the two fields built here.
	ownerobjectpane = new JPanel();
	ownerLabel = new JLabel(typeName + " OWNER");
	nameLabel = new JLabel(typeName + " NAME");
	ownerField = new JTextField(10);
	nameField = new JTextField(10);
	ownerobjectpane.add(ownerLabel);
	ownerobjectpane.add(ownerField);
	ownerobjectpane.add(nameLabel);
	ownerobjectpane.add(nameField);
    }

    @Override
    public void placecomponentsinmainPane() {
	// Adds four parts at indices 0 to 3 of mainPane: the owner pane, the temporary panel, the
	// current tabbed pane and the bottom pane. temporaryPanel must already exist, because adding a
	// null component throws.
	constraints = layoutHelper.setconstraints(0, 0, 1, 1, 1.0, 1.0, "N", "LS", 0, 0, 0, 0);
	mainLayout.setConstraints(ownerobjectpane, constraints);
	mainPane.add(ownerobjectpane, 0);
	constraints = layoutHelper.setconstraints(0, 1, 1, 1, 1.0, 1.0, "N", "LS", 0, 0, 0, 0);
	mainLayout.setConstraints(temporaryPanel, constraints);
	mainPane.add(temporaryPanel, 1);
	constraints = layoutHelper.setconstraints(0, 2, 5, 1, 1.0, 90, "B", "FLE", 0, 0, 0, 0);
	mainLayout.setConstraints((JTabbedPane) tabbedPanes.get(paneIndex), constraints);
	mainPane.add((JTabbedPane) tabbedPanes.get(paneIndex), 2);
	constraints = layoutHelper.setconstraints(0, 3, 1, 1, 0.0, 5.0, "N", "S", 0, 0, 0, 0);
	mainLayout.setConstraints(framebottompane, constraints);
	mainPane.add(framebottompane, 3);
    }

    @Override
    public void displaytabcomponents() {
	// Runs only for tab 0 while objectType is TABLE_OBJECT, so any other type adds nothing here.
	if (objectType.equals("TABLE_OBJECT") && tabIndex == 0) {
	    onObjectLabel = new JLabel("ON OBJECT");
	    final Vector queryResult = sqlAlter
		    .getVector(
			    connection,
			    "SELECT owner , type_name FROM all_types WHERE owner IS NOT NULL ORDER BY owner,type_name",
			    "N", "N");
	    // Element 1 of the result is taken as the row list. In each row, elements 0 and 1 follow
	    // the select order, owner then type_name, and each pair becomes one combo item.
	    final Vector rowList = (Vector) queryResult.elementAt(1);
	    objectItems = new Vector();
	    for (final Vector row : (Iterable<Vector>) rowList) {
		objectItems.addElement(new ObjectTableItem(this, row
			.elementAt(0).toString(), row.elementAt(1)
			.toString()));
	    }
	    objectCombo = new JComboBox(objectItems);
	    objectCombo.setRenderer(new ObjectTableCellRenderer(this, 200));
	    // Label and combo sit side by side in row 0 of the option panel for the current pane and
	    // tab.
	    constraints = layoutHelper.setconstraints(0, 0, 1, 1, 25.0, 5, "N", "N", 0, 0, 0, 0);
	    optionLayout.setConstraints(onObjectLabel, constraints);
	    ((JPanel) ((ArrayList) optionPanels.get(paneIndex)).get(tabIndex)).add(onObjectLabel);
	    constraints = layoutHelper.setconstraints(1, 0, 1, 1, 25.0, 5.0, "N", "N", 0, 0, 0, 0);
	    optionLayout.setConstraints(objectCombo, constraints);
	    ((JPanel) ((ArrayList) optionPanels.get(paneIndex)).get(tabIndex)).add(objectCombo);
	}
    }

    @Override
    public void displayobjectcomponents() {
	temporaryPanel = new JPanel();
	globalTemporaryCheck = new JCheckBox("Global Temporary");
	// The check box and the three ON COMMIT controls are package-private fields, so the toggle
	// listener built here can reach them.
	globalTemporaryCheck.addActionListener(new CreateObjectTableToggleListener(this));
	onCommitLabel = new JLabel("ON COMMIT");
	final String[] commitValues = { null, "PRESERVE", "DELETE" };
	onCommitCombo = new JComboBox(commitValues);
	rowsLabel = new JLabel("ROWS");
	temporaryPanel.add(globalTemporaryCheck);
	temporaryPanel.add(onCommitLabel);
	temporaryPanel.add(onCommitCombo);
	temporaryPanel.add(rowsLabel);
	// the ON COMMIT options only show for global temporary tables
	onCommitLabel.setVisible(false);
	onCommitCombo.setVisible(false);
	rowsLabel.setVisible(false);
    }

    @Override
    public void preparesql() {
	// Example: box checked, PRESERVE chosen, owner HR and name EMP_T give CREATE GLOBAL TEMPORARY
	// TABLE HR.EMP_T OF item-name.item-value ON COMMIT PRESERVE ROWS, with a trailing space.
	String clause = null;
	createPrefix = " ";
	commitClause = " ";
	// commitClause stays a single space unless the table is global temporary and a non-null entry
	// is chosen.
	if (globalTemporaryCheck.isSelected()) {
	    createPrefix = "CREATE GLOBAL TEMPORARY TABLE ";
	    if ((String) onCommitCombo.getSelectedItem() != null)
		commitClause = new StringBuilder(" ON COMMIT ")
			.append((String) onCommitCombo.getSelectedItem())
			.append(" ROWS ").toString();
	} else
	    createPrefix = "CREATE TABLE ";
	// A blank or whitespace-only owner leaves the name unqualified. Otherwise owner and name are
	// joined with a dot, exactly as typed.
	if (ownerField.getText().trim().isEmpty()) {
	    createPrefix += nameField.getText();
	    clause = nameField.getText();
	} else {
	    createPrefix = createPrefix + ownerField.getText() + "." + nameField.getText();
	    clause = ownerField.getText() + "." + nameField.getText();
	}
	// Needs a selected combo item, so the all_types query must have returned at least one row.
	if (objectType.equals("TABLE_OBJECT")) {
	    final ObjectTableItem selectedItem = (ObjectTableItem) objectCombo
		    .getSelectedItem();
	    // clause is replaced by the OF part here, so the table name reaches the statement only
	    // through createPrefix.
	    clause = new StringBuilder(" OF ")
		    .append(selectedItem
			    .getName())
		    .append(".")
		    .append(selectedItem
			    .getValue())
		    .toString();
	    sqlStatements.add(createPrefix + clause + commitClause);
	}
    }

    @Override
    public void objectactionfordrop() {
	// Only pane 0 reacts, by emptying the detail panel of the current tab.
	if (paneIndex == 0)
	    ((JPanel) ((ArrayList) detailPanels.get(paneIndex)).get(tabIndex)).removeAll();
    }

    @Override
    public void objectactionforadd(final int index) {
	// Only index 0 is handled. revalidate and repaint follow removeAll so the emptied panel is
	// laid out and drawn again at once.
	if (index == 0) {
	    // The swapped objectType lasts only for the clearing calls. Restoring it keeps the
	    // TABLE_OBJECT checks in displaytabcomponents and preparesql working.
	    final String previousObject = objectType;
	    objectType = "TABLE_RELATIONAL_COLUMN_DETAILS";
	    ((JPanel) ((ArrayList) detailPanels.get(index)).get(tabIndex)).removeAll();
	    ((JPanel) ((ArrayList) detailPanels.get(index)).get(tabIndex)).revalidate();
	    ((JPanel) ((ArrayList) detailPanels.get(index)).get(tabIndex)).repaint();
	    objectType = previousObject;
	}
    }

    public void sel1(javax.swing.event.ListSelectionEvent event) {
    }
}
