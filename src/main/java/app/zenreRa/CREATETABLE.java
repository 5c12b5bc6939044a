/*
 * Builds a Swing dialog that assembles one CREATE TABLE statement from its controls. The controls
 * are owner and name fields, a Global Temporary option with ON COMMIT, and tabs for columns,
 * storage options, a cluster, partitioning and four kinds of constraints. Choosing a cluster, a
 * partition type or a hash option rebuilds a nested tabbed pane in slot 6, 7 or 8 of tabbedPanes.
 * To do so it briefly switches shared state such as paneIndex, tabIndex, objectType, owner and
 * objectName, then puts it back. preparesql walks the tables pane by pane through the inherited
 * getcreatetemplate. For each row, initialize clears scratch fields and sets a separator,
 * performcreateactionsforcolumn stores cell values in them, and performcreateactionsforrow turns
 * them into SQL appended to templateBuffer. The finished text is added to sqlStatements.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

import v_10_2_0_3_0.database.runSQLalter;
import v_10_2_0_3_0.database.runSQLselect;

/**
 * Keeps one set of scratch fields per kind of row (column, constraint, partition, tablespace).
 * They are overwritten row by row, so the SQL built for a row depends on initialize having cleared
 * the fields of that kind first.
 */
public class CREATETABLE extends objectaction implements TableModelListener {

    /**
     * Offers null, RANGE, LIST, HASH and COMPOSITE. The choice decides both which pane
     * actpartition builds in slot 7 and which PARTITION BY form preparesql writes.
     */
    private JComboBox partitionCombo;
    private JComboBox clusterCombo;
    private JComboBox onCommitCombo;
    /**
     * Created only while the HASH pane is built; its QUANTITY or INDIVIDUAL PARTITION choice picks
     * both the slot 8 pane in acthash and the hash suffix in preparesql.
     */
    private JComboBox hashPartitionCombo;
    /**
     * Holds LIST or HASH; preparesql reads it only for COMPOSITE partitioning, to choose the
     * SUBPARTITION BY keyword.
     */
    private JComboBox subpartitionCombo;
    private JComboBox unusedCombo;

    /**
     * Exists only after the QUANTITY hash pane is built; its text goes verbatim after PARTITIONS
     * in the statement.
     */
    private JTextField partitionCountField;
    private JTable unusedTable;
    /**
     * Index into the constraint lists for the row being built. preparesql sets it to 0 before each
     * constraint template, and performcreateactionsforrow increments it after each appended row.
     */
    private int rowIndex;
    /**
     * Selects which table of a pane getcreatetemplate reads. In slot 7, for example, 0 is the
     * partition key columns, 1 the partition definitions and 2 the subpartition key columns.
     */
    private int templateMode;
    /**
     * Runs the ALL_CLUSTERS query that fills the cluster tab.
     */
    private runSQLalter alterRunner = new runSQLalter();
    runSQLselect selectRunner = new runSQLselect();

    private JLabel clusterLabel, partitionLabel, subpartitionLabel, onCommitLabel, hashPartitionLabel, partitionCountLabel, rowsLabel, unusedLabel;

    /**
     * Connection passed to the cluster query; it is set in the constructor before getlayout builds
     * any tab.
     */
    Connection connection;

    private JCheckBox globalTemporaryBox;

    private JPanel temporaryPanel;

    private JPanel unusedPanel, unusedPanel2;

    /**
     * Text written after the PARTITION BY clause, such as the partition list or PARTITIONS n. A
     * single space stands for none.
     */
    private String partitionSuffix;
    /**
     * Holds the CLUSTER owner.name(columns) text, or a single space when no cluster is chosen or
     * the cluster table has no rows.
     */
    private String clusterClause;
    /**
     * Starts as CREATE TABLE or CREATE GLOBAL TEMPORARY TABLE, then gets the table name, qualified
     * by the owner when one is given.
     */
    private String createPrefix;

    /**
     * tableOptions gathers table-level keywords from the storage tab. The four numbered clauses
     * hold the check, unique, primary key and reference constraint text, in that order.
     */
    private String tableOptions,tableOptionsClause1,tableOptionsClause2,tableOptionsClause3,tableOptionsClause4;

    /**
     * Storage keywords without their wrapper; preparesql adds STORAGE ( ) only when something was
     * gathered.
     */
    private String storageOptions;

    private String unusedString1;
    private String unusedString2;
    private String unusedString3;

    /**
     * Per-column detail objects, looked up by row index when the ROW_NUMBER cell of a column row
     * is read. A null entry means that column adds no extra SQL.
     */
    private ArrayList columnDetailsList = new ArrayList();
    /**
     * Extra SQL taken from the current row's column detail object; it is appended after the
     * default value.
     */
    private String columnDetailsSql;

    /**
     * Holds ' DEFAULT value' ready to append; null when the row has no default.
     */
    private String defaultClause;
    /**
     * Only tested for null, so any value in the SORT cell adds SORT to the column.
     */
    private String sortFlag;

    private String columnsTemplate;
    /**
     * Accumulator filled by performcreateactionsforrow. preparesql sets it to a single space
     * before most templates, so a buffer still equal to that space means no row was appended.
     */
    private String templateBuffer;
    /**
     * SQL of the row being built; initialize seeds it with the separator for the row.
     */
    private String columnSql, columnName;
    private String dataType, precision, scale, lengthClause;

    /**
     * After actcluster these name the chosen cluster, with a single space meaning none. During
     * actcluster they briefly hold the table's own owner and name.
     */
    private String previousClusterOwner, previousClusterName;

    /**
     * Combo items for the cluster tab; the first has a blank owner and name, so no cluster is
     * selected at first.
     */
    private Vector clusterItems,unusedVector1,unusedVector2;

    private String onCommitClause;

    private String partitionByClause;

    private String tableColumn;

    private String partitionColumn;
    private String subpartitionColumn;

    private String partitionName,valuesLessThan,tablespace,listValues;

    private String hashTablespace;
    private String overflowTablespace;

    private String constraintName,deferrableClause,deferredClause,constraintStatus,validateClause,deleteRule;

    /**
     * Constraint objects for the check, unique, primary key and reference tables. Each list is
     * indexed by row number within its own table, through rowIndex.
     */
    ArrayList checkConstraints = new ArrayList();
    ArrayList uniqueConstraints = new ArrayList();
    ArrayList primaryKeyConstraints = new ArrayList();
    ArrayList referenceConstraints = new ArrayList();

    private ActionListener globalTemporaryListener = new CreateTableActionListener(this);

    private ActionListener clusterListener = new ClusterActionListener(this);

    private ActionListener partitionListener = new PartitionActionListener(this);

    private ActionListener hashPartitionListener = new CreateTableHashListener(this);

    /**
     * Prefix for the owner and name labels built in showownerobject.
     */
    private String ownerName;

    String refOwner, refTableName;

    /**
     * Sets the inherited context fields before getlayout builds the main tabs. It then builds the
     * constraint tabbed pane in slot 1 and puts it inside content panel 2 of the main pane.
     */
    public CREATETABLE(Connection connection,String ownerName, String actionName, String ownerString, String objectName, JButton button, String title)
    {
        super(title);
        this.connection = connection;
        this.ownerName = ownerName;
        this.actionType = actionName;
        this.owner = ownerString;
        this.objectName = objectName;
        this.actionButton = button;
        // objectType is TABLE_RELATIONAL outside the short switches in actpartition, acthash and
        // objectactionforadd. preparesql builds the relational statement only for that value.
        objectType = "TABLE_RELATIONAL";

        getlayout(this.connection, objectType, this.actionType, this.owner, this.objectName);

        //add one more tabbed pane here

        paneIndex = 1;
        // paneIndex is 1 here because displaytabcomponents builds the constraint sub-panes only
        // when it sees paneIndex 1. It is then set back to 0 so the layout code below and later
        // calls work on the main pane.
        displaytabbedpane("TABLE_RELATIONAL_CONSTRAINT");

        paneIndex = 0;
        constraints = layoutHelper.setconstraints(0,0,1,1,1.0,1.0,"B","FLS",0,0,0,0);
        contentLayout.setConstraints(tabbedPanes.get(1),constraints);
        contentPanels.get(paneIndex).get(2).add(tabbedPanes.get(1));
        // pack resizes the frame to fit the constraint pane just added.
        pack();

    }

    /**
     * Builds the owner and name fields that preparesql reads; placecomponentsinmainPane puts this
     * panel in row 0.
     */
    @Override
    public void showownerobject()
    {
        ownerobjectpane = new JPanel();
        ownerLabel = new JLabel(ownerName + " OWNER");
        nameLabel = new JLabel(ownerName + " NAME");
        ownerField = new JTextField(20);
        nameField = new JTextField(20);

        ownerobjectpane.add(ownerLabel);
        ownerobjectpane.add(ownerField);
        ownerobjectpane.add(nameLabel);
        ownerobjectpane.add(nameField);
    }

    /**
     * Stacks the main pane in four rows: owner and name, the General panel from
     * displayobjectcomponents, the tabs of the current pane, and the bottom pane. It uses
     * temporaryPanel, so displayobjectcomponents has to have run first.
     */
    @Override
    public void placecomponentsinmainPane()
    {
        constraints = layoutHelper.setconstraints(0,0,1,1,1.0,1.0,"N","FLS",0,0,0,0);
        mainLayout.setConstraints(ownerobjectpane,constraints);
        mainPane.add(ownerobjectpane, 0);

        //This is a new panel to add the General section
        constraints = layoutHelper.setconstraints(0,1,1,1,1.0,1.0,"N","LS",0,0,0,0);
        mainLayout.setConstraints(temporaryPanel,constraints);
        mainPane.add(temporaryPanel, 1);

        constraints = layoutHelper.setconstraints(0,2,5,1,1.0,90.0,"B","LE",0,0,0,0);
        mainLayout.setConstraints(tabbedPanes.get(paneIndex),constraints);
        mainPane.add(tabbedPanes.get(paneIndex), 2);

        constraints = layoutHelper.setconstraints(0,3,1,1,0,5.0,"N","S",0,0,0,0);
        mainLayout.setConstraints(framebottompane,constraints);
        mainPane.add(framebottompane, 3);

    }

    /**
     * Fills the tab named by paneIndex and tabIndex. objectType tells which kind of pane is being
     * built, and actpartition and acthash switch it before displaytabbedpane so that the hash
     * branches below can be reached.
     */
    @Override
    public void displaytabcomponents()
    {
        // Only the objectType values tested here get tab contents; for any other value this method
        // adds nothing.
        boolean isRelational = objectType.equals("TABLE_RELATIONAL");
        if (isRelational == true) {
            boolean firstPane = paneIndex == 0;
            if (firstPane == true) {
                boolean clusterTab = tabIndex == 3;
                if (clusterTab == true) {

                    // Tab 3 of the main pane holds a combo with a blank first entry, followed by
                    // one entry per row returned from ALL_CLUSTERS, ordered by owner and name.
                    clusterLabel = new JLabel("CLUSTER");

                    Vector result = alterRunner.getVector(connection,
                            "SELECT owner , cluster_name FROM ALL_CLUSTERS ORDER BY owner,cluster_name", "N", "N");
                    // Element 1 of the result holds the rows, each a Vector whose elements 0 and 1
                    // are the owner and the cluster name.
                    Vector values = (Vector) result.elementAt(1);

                    clusterItems = new Vector();
                    clusterItems.addElement(new OwnerTableItem(this," "," "));

                    Iterator iterator = values.iterator();
                    while (iterator.hasNext()) {
                        Vector rowVector = (Vector) iterator.next();
                        clusterItems.addElement(new OwnerTableItem(this,rowVector.elementAt(0).toString(),rowVector.elementAt(1).toString()));
                    }

                    clusterCombo = new JComboBox(clusterItems);
                    clusterCombo.setRenderer(new OwnerTableCellRenderer(this,200));
                    clusterCombo.addActionListener(clusterListener);
                    constraints = layoutHelper.setconstraints(0,0,1,1,25.0,5.0,"N","N",0,0,0,0);
                    optionLayout.setConstraints(clusterLabel,constraints);
                    optionPanels.get(paneIndex).get(3).add(clusterLabel);
                    constraints = layoutHelper.setconstraints(1,0,1,1,25.0,5.0,"N","N",0,0,0,0);
                    optionLayout.setConstraints(clusterCombo,constraints);
                    optionPanels.get(paneIndex).get(3).add(clusterCombo);

                    // A single space marks that no cluster is chosen; preparesql checks this
                    // before reading slot 6.
                    previousClusterOwner = " ";
                    previousClusterName = " ";

                    return;
                }

                boolean partitionTab = tabIndex == 4;
                if (partitionTab == true) {

                    // Tab 4 of the main pane holds the partition type combo and the subpartition
                    // combo.
                    partitionLabel = new JLabel("Partition by");
                    // The null first item means no partitioning; choosing it makes actpartition
                    // only clear the pane.
                    String[] items = {null,"RANGE","LIST","HASH","COMPOSITE"};
                    partitionCombo = new JComboBox(items);
                    partitionCombo.addActionListener(partitionListener);
                    constraints = layoutHelper.setconstraints(0,0,1,1,25.0,5.0,"N","N",0,0,0,0);
                    optionLayout.setConstraints(partitionLabel,constraints);
                    optionPanels.get(paneIndex).get(4).add(partitionLabel);
                    constraints = layoutHelper.setconstraints(1,0,1,1,25.0,5.0,"N","N",0,0,0,0);
                    optionLayout.setConstraints(partitionCombo,constraints);
                    optionPanels.get(paneIndex).get(4).add(partitionCombo);

                    subpartitionLabel = new JLabel("Subpartition by");
                    String[] subpartitionItems = {"LIST","HASH"};
                    subpartitionCombo = new JComboBox(subpartitionItems);
                    constraints = layoutHelper.setconstraints(2,0,1,1,25.0,5.0,"N","N",0,0,0,0);
                    optionLayout.setConstraints(subpartitionLabel,constraints);
                    optionPanels.get(paneIndex).get(4).add(subpartitionLabel);
                    constraints = layoutHelper.setconstraints(3,0,1,1,25.0,5.0,"N","N",0,0,0,0);
                    optionLayout.setConstraints(subpartitionCombo,constraints);
                    optionPanels.get(paneIndex).get(4).add(subpartitionCombo);

                    //subpartition controls stay hidden until COMPOSITE is chosen

                    subpartitionLabel.setVisible(false);
                    subpartitionCombo.setVisible(false);

                    // Both clauses start as a single space. Concatenating null in preparesql would
                    // add the text null to the statement when no partition type is chosen.
                    partitionByClause = " ";
                    partitionSuffix = " ";

                    return;

                }


            }
            // The constraint pane in slot 1 gives each of its tabs its own nested pane, in slots 2
            // to 5 for check, unique, primary key and reference.
            boolean constraintPane = paneIndex == 1;
            if (constraintPane == true) {
                boolean checkTab = tabIndex == 0;
                if (checkTab == true) {

                    // addarraylist runs with paneIndex pointing at slot 2, and the pane at that
                    // slot is then placed in the check tab's detail panel. The other three tabs
                    // follow the same pattern with slots 3, 4 and 5.
                    paneIndex = 2;
                    addarraylist();

                    constraints = layoutHelper.setconstraints(0,0,1,1,1.0,1.0,"B","LS",0,0,0,0);
                    detailLayout.setConstraints(tabbedPanes.get(paneIndex),constraints);
                    detailPanels.get(1).get(0).add(tabbedPanes.get(paneIndex));
                }
                else {
                    boolean uniqueTab = tabIndex == 1;
                    if (uniqueTab == true) {

                        paneIndex = 3;
                        addarraylist();

                        constraints = layoutHelper.setconstraints(0,0,1,1,1.0,1.0,"B","LS",0,0,0,0);
                        detailLayout.setConstraints(tabbedPanes.get(paneIndex),constraints);
                        detailPanels.get(1).get(1).add(tabbedPanes.get(paneIndex));
                    }
                    else {
                        boolean primaryKeyTab = tabIndex == 2;
                        if (primaryKeyTab == true) {

                            paneIndex = 4;
                            addarraylist();

                            constraints = layoutHelper.setconstraints(0,0,1,1,1.0,1.0,"B","LS",0,0,0,0);
                            detailLayout.setConstraints(tabbedPanes.get(paneIndex),constraints);
                            detailPanels.get(1).get(2).add(tabbedPanes.get(paneIndex));
                        }
                        else {
                            boolean referenceTab = tabIndex == 3;
                            if (referenceTab == true) {

                                paneIndex = 5;
                                addarraylist();

                                constraints = layoutHelper.setconstraints(0,0,1,1,1.0,1.0,"B","LS",0,0,0,0);
                                detailLayout.setConstraints(tabbedPanes.get(paneIndex),constraints);
                                detailPanels.get(1).get(3).add(tabbedPanes.get(paneIndex));
                            }
                        }
                    }
                }
                // Back to slot 1, so that paneIndex again names the pane whose tab this call was
                // for.
                paneIndex = 1;
                return;
            }
        }
        // Reached while actpartition builds slot 7 with objectType switched to the HASH value. Tab
        // 1 of that pane gets the QUANTITY or INDIVIDUAL PARTITION combo.
        boolean isHashPartition = objectType.equals("TABLE_RELATIONAL_PARTITION_HASH");
        if (isHashPartition == true) {
            boolean hasSubPanes = tabbedPanes.size() > 1;
            if (hasSubPanes == true) {
                boolean partitionPane = paneIndex == 7;
                if (partitionPane == true) {
                    boolean hashSelected = partitionCombo.getSelectedItem() == "HASH";
                    if (hashSelected == true) {
                        boolean secondTab = tabIndex == 1;
                        if (secondTab == true) {

                            hashPartitionLabel = new JLabel("Partition by");
                            String[] items = {null,"QUANTITY","INDIVIDUAL PARTITION"};
                            hashPartitionCombo = new JComboBox(items);
                            hashPartitionCombo.addActionListener(hashPartitionListener);
                            constraints = layoutHelper.setconstraints(0,0,1,1,25.0,5.0,"N","N",0,0,0,0);
                            optionLayout.setConstraints(hashPartitionLabel,constraints);
                            optionPanels.get(paneIndex).get(tabIndex).add(hashPartitionLabel);
                            constraints = layoutHelper.setconstraints(1,0,1,1,25.0,5.0,"N","N",0,0,0,0);
                            optionLayout.setConstraints(hashPartitionCombo,constraints);
                            optionPanels.get(paneIndex).get(tabIndex).add(hashPartitionCombo);
                        }
                    }
                }
            }
        }

        // Reached while acthash builds slot 8 for QUANTITY; tab 0 gets the partition count field
        // that preparesql reads.
        boolean isHashQuantity = objectType.equals("TABLE_RELATIONAL_PARTITION_HASH_QUANTITY");
        if (isHashQuantity == true) {
            boolean hasSubPanes = tabbedPanes.size() > 1;
            if (hasSubPanes == true) {
                boolean hashPane = paneIndex == 8;
                if (hashPane == true) {
                    boolean quantitySelected = hashPartitionCombo.getSelectedItem() == "QUANTITY";
                    if (quantitySelected == true) {
                        boolean firstTab = tabIndex == 0;
                        if (firstTab == true) {

                            partitionCountLabel = new JLabel("Number or partitions:");
                            partitionCountField = new JTextField(20);
                            constraints = layoutHelper.setconstraints(0,0,1,1,25.0,5.0,"N","N",0,0,0,0);
                            optionLayout.setConstraints(partitionCountLabel,constraints);
                            optionPanels.get(paneIndex).get(tabIndex).add(partitionCountLabel);
                            constraints = layoutHelper.setconstraints(1,0,1,1,25.0,5.0,"N","N",0,0,0,0);
                            optionLayout.setConstraints(partitionCountField,constraints);
                            optionPanels.get(paneIndex).get(tabIndex).add(partitionCountField);
                        }
                    }
                }
            }
        }
    }

    /**
     * Wires listeners for the four constraint tables of the constraint pane (x 1, y 0 to 3). Each
     * table gets an action listener on its button, a model listener on its table model and a
     * selection listener. The last two are also given the table's position. Other positions get no
     * listeners.
     */
    @Override
    public void objectsettings(int x, int y)
    {
        boolean checkTable = (x == 1) && (y == 0);
        if (checkTable == true) {

            ((setJTable)tables.get(x).get(y)).button.addActionListener(new CreateTableCheckConstraintListener(this));

            ((DefaultTableModel)((setJTable)tables.get(x).get(y)).table.getModel()).addTableModelListener(new CheckConstraintTableModelListener(this,x,y));

            ((setJTable)tables.get(x).get(y)).table.getSelectionModel().addListSelectionListener(new CheckConstraintSelectionListener(this,x,y));
            return;

        }

        boolean uniqueTable = (x == 1) && (y == 1);
        if (uniqueTable == true) {

            ((setJTable)tables.get(x).get(y)).button.addActionListener(new CreateTableUniqueConstraintListener(this));

            ((DefaultTableModel)((setJTable)tables.get(x).get(y)).table.getModel()).addTableModelListener(new UniqueConstraintTableModelListener(this,x,y));

            ((setJTable)tables.get(x).get(y)).table.getSelectionModel().addListSelectionListener(new CreateTableUniqueSelectionListener(this,x,y));
            return;
        }

        boolean primaryKeyTable = (x == 1) && (y == 2);
        if (primaryKeyTable == true) {

            ((setJTable)tables.get(x).get(y)).button.addActionListener(new CreateTablePrimaryKeyGuardListener(this));

            ((DefaultTableModel)((setJTable)tables.get(x).get(y)).table.getModel()).addTableModelListener(new CreateTablePrimaryKeyConstraintListener(this,x,y));

            ((setJTable)tables.get(x).get(y)).table.getSelectionModel().addListSelectionListener(new CreateTablePrimaryKeySelectionListener(this,x,y));
            return;
        }

        boolean referenceTable = (x == 1) && (y == 3);
        if (referenceTable == true) {

            ((setJTable)tables.get(x).get(y)).button.addActionListener(new CreateTableReferentialGuardListener(this));

            ((DefaultTableModel)((setJTable)tables.get(x).get(y)).table.getModel()).addTableModelListener(new ConstraintTableListener(this,x,y));

            ((setJTable)tables.get(x).get(y)).table.getSelectionModel().addListSelectionListener(new ConstraintSelectionListener2(this,x,y));
            return;
        }

    }

    //Create components for General section
    @Override
    public void displayobjectcomponents() {

        // Builds the General panel. Its check box decides createPrefix, and its ON COMMIT combo
        // gives onCommitClause in preparesql.
        temporaryPanel = new JPanel();

        globalTemporaryBox = new JCheckBox("Global Temporary");

        //shows or hides the ON COMMIT options
        globalTemporaryBox.addActionListener(globalTemporaryListener);

        onCommitLabel = new JLabel("ON COMMIT");

        // The null first item means no ON COMMIT clause, even for a temporary table.
        String[] strings = {null, "PRESERVE", "DELETE"};
        onCommitCombo = new JComboBox(strings);

        rowsLabel = new JLabel("ROWS");

        temporaryPanel.add(globalTemporaryBox);
        temporaryPanel.add(onCommitLabel);
        temporaryPanel.add(onCommitCombo);
        temporaryPanel.add(rowsLabel);

        //Make the options invisible by default
        onCommitLabel.setVisible(false);
        onCommitCombo.setVisible(false);
        rowsLabel.setVisible(false);

    }

    //Shows the cluster column tabs for the cluster chosen in the combo box
    public void actcluster(ActionEvent e){

        // Works on the selected tab of the main pane. tabReady is false for that tab until the
        // cluster pane is rebuilt, and is set back to true at the end.
        paneIndex = 0;
        tabIndex = tabbedPanes.get(paneIndex).getSelectedIndex();

        tabReady.get(paneIndex).set(tabIndex,false);

        JComboBox searchCombo = (JComboBox)e.getSource();
        OwnerTableItem searchItem = (OwnerTableItem)searchCombo.getSelectedItem();

        // Clearing the tab's content panel drops any cluster pane from an earlier choice before a
        // new one is added.
        contentPanels.get(paneIndex).get(tabIndex).removeAll();

        contentPanels.get(paneIndex).get(tabIndex).revalidate();

        tabPanels.get(paneIndex).get(tabIndex).repaint();

        // The table's own owner and name are saved here before owner and objectName point at the
        // chosen cluster. displaytabbedpane then builds slot 6 while owner, objectName and
        // actionType ALTER refer to that cluster.
        previousClusterOwner = owner;
        previousClusterName = objectName;

        owner = searchItem.getOwner();
        objectName = searchItem.getTable();
        actionType = "ALTER";

        paneIndex = 6;

        displaytabbedpane("TABLE_RELATIONAL_CLUSTER");

        paneIndex = 0;

        // actionType goes back to the literal CREATE, not to a saved value.
        actionType = "CREATE";

        constraints = layoutHelper.setconstraints(0,0,1,1,1.0,1.0,"B","FLS",0,0,0,0);
        contentLayout.setConstraints(tabbedPanes.get(6),constraints);

        // The cluster pane goes in front of content panel 3. That is the same panel cleared above
        // when the cluster tab is the selected one.
        contentPanels.get(paneIndex).get(3).add(tabbedPanes.get(6),0);

        pack();

        tabReady.get(paneIndex).set(tabIndex,true);

        // Restore the table's owner and name, then record the chosen cluster for preparesql.
        // Choosing the blank item records a single space, which turns the cluster clause off.
        owner = previousClusterOwner;
        objectName = previousClusterName;

        previousClusterOwner = searchItem.getOwner();
        previousClusterName = searchItem.getTable();

    }

    //Shows the partition tabs for the partition type chosen in the combo box
    public void actpartition(ActionEvent e){

        // Follows the same steps as actcluster, but builds slot 7 and places it in content panel 4
        // of the main pane.
        paneIndex = 0;
        tabIndex = tabbedPanes.get(paneIndex).getSelectedIndex();

        tabReady.get(paneIndex).set(tabIndex,false);

        JComboBox select = (JComboBox)e.getSource();

        // objectType is switched to a partition value only around displaytabbedpane, so
        // displaytabcomponents can reach its hash branch. It is restored below whether or not a
        // type was chosen.
        String savedObjectType = objectType;

        contentPanels.get(paneIndex).get(tabIndex).removeAll();

        contentPanels.get(paneIndex).get(tabIndex).revalidate();

        tabPanels.get(paneIndex).get(tabIndex).repaint();

        // Subpartition controls are hidden first and shown again only for COMPOSITE, with LIST
        // preselected.
        subpartitionLabel.setVisible(false);
        subpartitionCombo.setVisible(false);

        // Choosing the null item leaves the tab cleared with no partition pane, and preparesql
        // then skips partitioning.
        if((String) select.getSelectedItem() != null ){

            if(((String) select.getSelectedItem()).equals("RANGE")){
                objectType = "TABLE_RELATIONAL_PARTITION_RANGE";
            }
            else if(((String) select.getSelectedItem()).equals("HASH")){
                objectType = "TABLE_RELATIONAL_PARTITION_HASH";
            }
            else if (((String) select.getSelectedItem()).equals("LIST")){
                objectType = "TABLE_RELATIONAL_PARTITION_LIST";
            }
            else if (((String) select.getSelectedItem()).equals("COMPOSITE")){
                objectType = "TABLE_RELATIONAL_PARTITION_COMPOSITE";

                subpartitionLabel.setVisible(true);
                subpartitionCombo.setVisible(true);
                subpartitionCombo.setSelectedItem("LIST");
            }

            // For HASH, slot 7 is built with objectType TABLE_RELATIONAL_PARTITION_HASH, which
            // gives its tab 1 the hash combo that acthash listens to.
            paneIndex = 7;

            displaytabbedpane(objectType);

            paneIndex = 0;

            constraints = layoutHelper.setconstraints(0,0,1,1,1.0,1.0,"B","FLS",0,0,0,0);
            contentLayout.setConstraints(tabbedPanes.get(7),constraints);

            contentPanels.get(paneIndex).get(4).add(tabbedPanes.get(7));

        }

        objectType = savedObjectType;

        tabReady.get(paneIndex).set(tabIndex,true);

    }

    //Shows the hash partition tabs for the option chosen in the combo box
    public void acthash(ActionEvent e){

        // Works on the selected tab of slot 7 and places the rebuilt slot 8 in content panel 1 of
        // slot 7.
        paneIndex = 7;
        tabIndex = tabbedPanes.get(paneIndex).getSelectedIndex();
        // selectedTab keeps the tab that was cleared. tabReady is then set back for that tab,
        // whatever tabIndex holds after displaytabbedpane.
        int selectedTab = tabIndex;

        tabReady.get(paneIndex).set(tabIndex,false);

        JComboBox select = (JComboBox)e.getSource();

        String savedObjectType = objectType;

        contentPanels.get(paneIndex).get(tabIndex).removeAll();

        contentPanels.get(paneIndex).get(tabIndex).revalidate();

        tabPanels.get(paneIndex).get(tabIndex).repaint();

        // The subpartition controls are hidden here as well.
        subpartitionLabel.setVisible(false);
        subpartitionCombo.setVisible(false);

        // QUANTITY gives a pane whose tables preparesql reads as the count, STORE IN and OVERFLOW
        // STORE IN parts. INDIVIDUAL PARTITION gives a pane whose mode 0 table lists named
        // partitions.
        if((String) select.getSelectedItem() != null ){

            if(((String) select.getSelectedItem()).equals("QUANTITY")){
                objectType = "TABLE_RELATIONAL_PARTITION_HASH_QUANTITY";
            }
            else if(((String) select.getSelectedItem()).equals("INDIVIDUAL PARTITION")){
                objectType = "TABLE_RELATIONAL_PARTITION_HASH_INDIVIDUAL";
            }

            paneIndex = 8;

            displaytabbedpane(objectType);

            paneIndex = 7;

            constraints = layoutHelper.setconstraints(0,0,1,1,1.0,1.0,"B","FLS",0,0,0,0);
            contentLayout.setConstraints(tabbedPanes.get(8),constraints);

            contentPanels.get(paneIndex).get(1).add(tabbedPanes.get(8));

        }

        objectType = savedObjectType;

        paneIndex = 7;
        tabIndex = selectedTab;

        tabReady.get(paneIndex).set(tabIndex,true);

    }

    /**
     * Shows the ON COMMIT label, combo and ROWS label while Global Temporary is checked, and hides
     * them otherwise. Events from other sources change nothing.
     */
    public void acttabletype(ActionEvent e){
        tabIndex = tabbedPanes.get(paneIndex).getSelectedIndex();

        if (e.getSource() == globalTemporaryBox){

            //button handler
            if (globalTemporaryBox.isSelected()){

                onCommitLabel.setVisible(true);
                onCommitCombo.setVisible(true);
                rowsLabel.setVisible(true);
            }
            else{
                if (!globalTemporaryBox.isSelected()){

                    onCommitLabel.setVisible(false);
                    onCommitCombo.setVisible(false);
                    rowsLabel.setVisible(false);
                }
            }
        }
    }

    /**
     * Builds the whole CREATE TABLE statement. Each section resets its field, sets paneIndex and
     * templateMode, resets templateBuffer and calls the inherited getcreatetemplate, which drives
     * the row hooks below. Most sections keep the result only if the buffer grew past its single
     * space.
     */
    @Override
    public void preparesql(){

        //clear at beginning
        createPrefix = " ";

        // A single space stands for no ON COMMIT clause.
        onCommitClause = " ";

        //First determine the type of global temporary
        if (globalTemporaryBox.isSelected()){

            createPrefix = "CREATE GLOBAL TEMPORARY TABLE ";

            if ((String)onCommitCombo.getSelectedItem() != null){

                // For example, PRESERVE gives ' ON COMMIT PRESERVE ROWS '.
                onCommitClause = " ON COMMIT "+(String)onCommitCombo.getSelectedItem()+" ROWS ";
            }
        }
        else{
            createPrefix = "CREATE TABLE ";
        }


        // A blank or whitespace-only owner leaves the name unqualified. Owner APP and name ORDERS
        // give CREATE TABLE APP.ORDERS.
        if (ownerField.getText().trim().isEmpty()) {

            createPrefix = createPrefix + nameField.getText();

            String qualifiedName = nameField.getText();

        } else {

            createPrefix = createPrefix + ownerField.getText() + "." + nameField.getText();

            String qualifiedName = ownerField.getText() + "." + nameField.getText();
        }

        // The relational statement is built only while objectType is TABLE_RELATIONAL. It holds
        // that value here because the partition, hash and column actions restore it after
        // switching.
        boolean containsPartition = objectType.equals("TABLE_RELATIONAL");
        if (containsPartition == true) {

            columnsTemplate = " ";

            //obtain columns

            paneIndex = 0;
            // Mode 0 of the main pane is the column table. Each row becomes a name, a type, an
            // optional size and other options, and rows are joined with a comma and newline set by
            // initialize.
            templateMode = 0;
            templateBuffer = " ";

            getcreatetemplate(paneIndex, templateMode);
            if (!templateBuffer.equals(" ")) {

                columnsTemplate = templateBuffer;

            }

            //obtain table and storage options

            paneIndex = 0;
            // Mode 1 goes through the transposed path, where
            // performcreateactionsforrowfortranspose appends to tableOptions and storageOptions
            // instead of templateBuffer.
            templateMode = 1;
            tableOptions = "";
            storageOptions = "";

            getcreatetemplatefortranspose(paneIndex, templateMode);

            if (!storageOptions.trim().isEmpty()){

                // For example, INITIAL EXTENT 64K makes storageOptions '\n INITIAL 64K' and then '
                // STORAGE (\n INITIAL 64K)'.
                storageOptions = " STORAGE (" + storageOptions + ")";
            }

            //obtain cluster

            paneIndex = 6;
            templateMode = 0;
            templateBuffer = " ";

            clusterClause = " ";

            // The cluster table in slot 6 is read only when a cluster is chosen. Cluster APP.C1
            // with one row for DEPTNO gives ' \nCLUSTER APP.C1( DEPTNO)', the space coming from
            // the buffer's start.
            if (!previousClusterName.equals(" ")){

                getcreatetemplate(paneIndex, templateMode);
                if (!templateBuffer.equals(" ")) {

                    clusterClause = " \nCLUSTER "+ previousClusterOwner + "." + previousClusterName + "("+templateBuffer+")";
                }
            }


            //Obtain partition by

            paneIndex = 1;
            templateMode = 0;

            // With no partition type selected this block is skipped, and partitionByClause and
            // partitionSuffix stay as they were.
            if ((String) partitionCombo.getSelectedItem() != null ){

                if (partitionCombo.getSelectedItem().equals("RANGE")){

                    // RANGE: mode 0 of slot 7 gives the key columns and mode 1 the partition
                    // definitions. Key ORDER_DATE and one partition P1 below 100 give '
                    // \nPARTITION BY RANGE ( ORDER_DATE)' and the suffix ' (  PARTITION P1 VALUES
                    // LESS THAN (100)) '.
                    paneIndex = 7;
                    templateMode = 0;
                    templateBuffer = " ";

                    partitionByClause = " ";

                    getcreatetemplate(paneIndex, templateMode);
                    if (!templateBuffer.equals(" ")) {

                        partitionByClause = " \nPARTITION BY RANGE ("+templateBuffer+")";
                    }


                    paneIndex = 7;
                    templateMode = 1;
                    templateBuffer = " ";

                    partitionSuffix = " ";

                    getcreatetemplate(paneIndex, templateMode);
                    if (!templateBuffer.equals(" ")) {

                        partitionSuffix = " ("+templateBuffer+") ";
                    }


                }
                else if(partitionCombo.getSelectedItem().equals("HASH")){

                    // HASH: mode 0 of slot 7 gives the key columns, and the suffix then depends on
                    // the hash combo; with no hash option chosen the suffix is left unchanged.
                    paneIndex = 7;
                    templateMode = 0;
                    templateBuffer = " ";

                    partitionByClause = " ";

                    getcreatetemplate(paneIndex, templateMode);
                    if (!templateBuffer.equals(" ")) {

                        partitionByClause = " \nPARTITION BY HASH ("+templateBuffer+")";
                    }

                    if (hashPartitionCombo.getSelectedItem() != null){

                        if (hashPartitionCombo.getSelectedItem().equals("QUANTITY")){

                            // QUANTITY: a count of 4 gives ' \nPARTITIONS 4 ', and an empty count
                            // field gives no PARTITIONS part.
                            partitionSuffix = " ";

                            if (partitionCountField.getText() != null && !partitionCountField.getText().isEmpty()) {

                                partitionSuffix = " \nPARTITIONS "+partitionCountField.getText()+" ";
                            }

                            // Slot 8 mode 1 lists tablespaces for STORE IN and mode 2 for OVERFLOW
                            // STORE IN. Tablespaces TS1 and TS2 give ' \nSTORE IN ( TS1,\nTS2)'.
                            paneIndex = 8;
                            templateMode = 1;
                            templateBuffer = " ";

                            getcreatetemplate(paneIndex, templateMode);
                            if (!templateBuffer.equals(" ")) {

                                partitionSuffix = partitionSuffix + " \nSTORE IN ("+templateBuffer+")";
                            }

                            paneIndex = 8;
                            templateMode = 2;
                            templateBuffer = " ";

                            getcreatetemplate(paneIndex, templateMode);
                            if (!templateBuffer.equals(" ")) {

                                partitionSuffix = partitionSuffix + " \nOVERFLOW STORE IN ("+templateBuffer+")";
                            }
                        }
                        else if(hashPartitionCombo.getSelectedItem().equals("INDIVIDUAL PARTITION")){


                            // INDIVIDUAL PARTITION: slot 8 mode 0 gives PARTITION name TABLESPACE
                            // entries, wrapped in one pair of parentheses.
                            paneIndex = 8;
                            templateMode = 0;
                            templateBuffer = " ";

                            partitionSuffix = " ";

                            getcreatetemplate(paneIndex, templateMode);
                            if (!templateBuffer.equals(" ")) {

                                partitionSuffix = " \n( "+templateBuffer+")";
                            }

                        }

                    }

                }
                else if(partitionCombo.getSelectedItem().equals("LIST")){

                    // LIST mirrors RANGE, except that each definition takes VALUES (list) instead
                    // of VALUES LESS THAN.
                    paneIndex = 7;
                    templateMode = 0;
                    templateBuffer = " ";

                    partitionByClause = " ";

                    getcreatetemplate(paneIndex, templateMode);
                    if (!templateBuffer.equals(" ")) {

                        partitionByClause = " \nPARTITION BY LIST ("+templateBuffer+")";
                    }


                    paneIndex = 7;
                    templateMode = 1;
                    templateBuffer = " ";

                    partitionSuffix = " ";

                    getcreatetemplate(paneIndex, templateMode);
                    if (!templateBuffer.equals(" ")) {

                        partitionSuffix = " ("+templateBuffer+") ";
                    }


                }
                else if(partitionCombo.getSelectedItem().equals("COMPOSITE")){

                    // COMPOSITE writes PARTITION BY RANGE on the slot 7 key columns, then adds
                    // SUBPARTITION BY LIST or HASH on the mode 2 columns, as the subpartition
                    // combo says.
                    paneIndex = 7;
                    templateMode = 0;
                    templateBuffer = " ";

                    partitionByClause = " ";

                    getcreatetemplate(paneIndex, templateMode);
                    if (!templateBuffer.equals(" ")) {

                        partitionByClause = " \nPARTITION BY RANGE ("+templateBuffer+")";
                    }


                    paneIndex = 7;
                    templateMode = 2;
                    templateBuffer = " ";

                    // Stays a single space when no subpartition column rows were appended, so only
                    // the range part remains.
                    String subPartitionBy = " ";

                    getcreatetemplate(paneIndex, templateMode);
                    if (!templateBuffer.equals(" ")) {

                        if (subpartitionCombo.getSelectedItem().equals("LIST")){

                            subPartitionBy = " SUBPARTITION BY LIST ("+templateBuffer+")";

                        }
                        else if(subpartitionCombo.getSelectedItem().equals("HASH")){

                            subPartitionBy = " SUBPARTITION BY HASH ("+templateBuffer+")";
                        }
                    }

                    partitionByClause = partitionByClause + " "+subPartitionBy;



                    // COMPOSITE takes its partition definitions from mode 1, which uses VALUES
                    // LESS THAN as for RANGE.
                    paneIndex = 7;
                    templateMode = 1;
                    templateBuffer = " ";

                    partitionSuffix = " ";

                    getcreatetemplate(paneIndex, templateMode);
                    if (!templateBuffer.equals(" ")) {

                        partitionSuffix = " ("+templateBuffer+") ";
                    }


                }

            }

            //obtain constraints

            paneIndex = 1;
            // Modes 0 to 3 of the constraint pane give the check, unique, primary key and
            // reference constraints. rowIndex restarts at 0 for each, because it indexes the
            // matching constraint list. Constraint rows begin with their own comma, so they follow
            // the column list inside the parentheses.
            templateMode = 0;
            templateBuffer = " ";

            rowIndex = 0;

            getcreatetemplate(paneIndex, templateMode);
            if (!templateBuffer.isEmpty()) {

                tableOptionsClause1 = " "+templateBuffer+" ";

            }

            paneIndex = 1;
            templateMode = 1;
            templateBuffer = " ";

            rowIndex = 0;

            getcreatetemplate(paneIndex, templateMode);
            if (!templateBuffer.isEmpty()) {

                tableOptionsClause2 = " "+templateBuffer+" ";
            }

            paneIndex = 1;
            templateMode = 2;
            templateBuffer = " ";

            rowIndex = 0;

            getcreatetemplate(paneIndex, templateMode);
            if (!templateBuffer.isEmpty()) {

                tableOptionsClause3 = " "+templateBuffer+" ";
            }

            paneIndex = 1;
            templateMode = 3;
            templateBuffer = " ";

            rowIndex = 0;

            getcreatetemplate(paneIndex, templateMode);
            if (!templateBuffer.isEmpty()) {

                tableOptionsClause4 = " "+templateBuffer+" ";
            }


            // The statement is put together in this order: prefix, columns and constraints in
            // parentheses, ON COMMIT, table options, STORAGE, CLUSTER, PARTITION BY and the
            // partition suffix.
            sqlStatements.add(createPrefix+" ("+columnsTemplate+tableOptionsClause1+tableOptionsClause2+tableOptionsClause3+tableOptionsClause4+") "+onCommitClause+tableOptions+storageOptions+clusterClause+partitionByClause+partitionSuffix);

        }


        boolean isObjectTable = objectType.equals("TABLE_OBJECT");
        if (isObjectTable == true) {

            OwnerTableItem jComboBoxDisplay = (OwnerTableItem)((JComboBox) null).getSelectedItem();

            String OF = " OF " + jComboBoxDisplay.getOwner() + "." + jComboBoxDisplay.getTable();
            sqlStatements.add(createPrefix+OF);
        }
    }

    /**
     * When the main pane is current, clears the detail panel of the current tab.
     */
    @Override
    public void objectactionfordrop() {
        boolean tableColumnSelected = paneIndex == 0;
        if (tableColumnSelected == true) {

            detailPanels.get(paneIndex).get(tabIndex).removeAll();

        }
    }


    /**
     * For the column group, clears the current tab's detail panel. objectType is switched to
     * TABLE_RELATIONAL_COLUMN_DETAILS during the clear and restored afterwards, so the rest of the
     * dialog still sees the table type.
     */
    @Override
    public void objectactionforadd(int groupIndex)
    {
        boolean jpanelforadded = groupIndex == 0;
        if (jpanelforadded == true) {


            String actionName = objectType;

            objectType = "TABLE_RELATIONAL_COLUMN_DETAILS";

            detailPanels.get(groupIndex).get(tabIndex).removeAll();

            detailPanels.get(groupIndex).get(tabIndex).revalidate();
            detailPanels.get(groupIndex).get(tabIndex).repaint();

            objectType = actionName;
        }
    }


    //Stores one cell value of the current row, chosen by its column heading
    @Override
    public void performcreateactionsforcolumn(int groupIndex, int itemIndex, int rowIndex, String columnIdentifier, String fieldContent) {

        // For the column table of the main pane, each heading fills one scratch field that
        // performcreateactionsforrow reads. The rowIndex used here is the parameter, not the
        // field.
        if (groupIndex == 0 && itemIndex == 0) {

            if (columnIdentifier.equals("COLUMN NAME")){
                columnName = fieldContent;
                return;
            }

            if (columnIdentifier.equals("DATA TYPE")){
                dataType = fieldContent;
                return;
            }

            if (columnIdentifier.equals("PRECISION")){
                precision = fieldContent;
                return;
            }

            if (columnIdentifier.equals("SCALE")){
                scale = fieldContent;
                return;
            }

            if (columnIdentifier.equals("LENGTH")){
                // LENGTH 20 is stored as '(20)', ready to append after the type.
                lengthClause = "("+fieldContent+")";
                return;
            }

            if (columnIdentifier.equals("DEFAULT VALUE")){
                // DEFAULT VALUE 0 is stored as ' DEFAULT 0'.
                defaultClause = " DEFAULT "+fieldContent;
                return;
            }

            if (columnIdentifier.equals("SORT")){
                sortFlag = fieldContent;
                return;
            }

            // The ROW_NUMBER cell selects this row's column detail object. stopinnerediting is
            // called on it before its preparesql result is taken.
            if (columnIdentifier.equals("ROW_NUMBER")){

                if (columnDetailsList.get(rowIndex) != null){

                    ((columndetails)columnDetailsList.get(rowIndex)).stopinnerediting();

                    columnDetailsSql = ((columndetails)columnDetailsList.get(rowIndex)).preparesql();
                    return;
                }

            }


            return;
        }



        // The four constraint tables share the same fields. These ifs do not return early, so
        // every heading is tested.
        if (groupIndex == 1 && itemIndex == 0) {

            if (columnIdentifier.equals("CONSTRAINT NAME")){
                constraintName = fieldContent;
            }

            if (columnIdentifier.equals("DEFERRABLE")){
                deferrableClause = fieldContent;
            }

            if (columnIdentifier.equals("DEFERRED")){
                deferredClause = fieldContent;
            }

            if (columnIdentifier.equals("STATUS")){
                constraintStatus = fieldContent;
            }

            if (columnIdentifier.equals("VALIDATE")){
                validateClause = fieldContent;
            }

            return;

        }

        if (groupIndex == 1 && itemIndex == 1) {

            if (columnIdentifier.equals("CONSTRAINT NAME")){
                constraintName = fieldContent;
            }

            if (columnIdentifier.equals("DEFERRABLE")){
                deferrableClause = fieldContent;
            }

            if (columnIdentifier.equals("DEFERRED")){
                deferredClause = fieldContent;
            }

            if (columnIdentifier.equals("STATUS")){
                constraintStatus = fieldContent;
            }

            if (columnIdentifier.equals("VALIDATE")){
                validateClause = fieldContent;
            }

            return;

        }

        if (groupIndex == 1 && itemIndex == 2) {

            if (columnIdentifier.equals("CONSTRAINT NAME")){
                constraintName = fieldContent;
            }

            if (columnIdentifier.equals("DEFERRABLE")){
                deferrableClause = fieldContent;
            }

            if (columnIdentifier.equals("DEFERRED")){
                deferredClause = fieldContent;
            }

            if (columnIdentifier.equals("STATUS")){
                constraintStatus = fieldContent;
            }

            if (columnIdentifier.equals("VALIDATE")){
                validateClause = fieldContent;
            }

            return;

        }

        // Reference constraints also carry a DELETE RULE.
        if (groupIndex == 1 && itemIndex == 3) {

            if (columnIdentifier.equals("CONSTRAINT NAME")){
                constraintName = fieldContent;
            }

            if (columnIdentifier.equals("DEFERRABLE")){
                deferrableClause = fieldContent;
            }

            if (columnIdentifier.equals("DEFERRED")){
                deferredClause = fieldContent;
            }

            if (columnIdentifier.equals("STATUS")){
                constraintStatus = fieldContent;
            }

            if (columnIdentifier.equals("VALIDATE")){
                validateClause = fieldContent;
            }

            if (columnIdentifier.equals("DELETE RULE")){
                deleteRule = fieldContent;
            }

            return;

        }

        // Slot 6 is the cluster column table.
        if (groupIndex == 6 && itemIndex == 0) {

            if (columnIdentifier.equals("TABLE COLUMN")){
                tableColumn = fieldContent;
            }

            return;

        }

        // In slot 7, item 0 is the partition key columns, item 1 the partition definitions and
        // item 2 the subpartition key columns.
        if (groupIndex == 7 && itemIndex == 0) {

            if (columnIdentifier.equals("COLUMN")){
                partitionColumn = fieldContent;
            }

            return;

        }

        if (groupIndex == 7 && itemIndex == 1) {

            if (columnIdentifier.equals("PARTITION NAME")){
                partitionName = fieldContent;
            }

            if (columnIdentifier.equals("VALUES LESS THAN")){
                valuesLessThan = fieldContent;
            }

            if (columnIdentifier.equals("TABLESPACE")){
                tablespace = fieldContent;
            }

            if (columnIdentifier.equals("LIST VALUES(comma separated)")){
                listValues = fieldContent;
            }

            return;

        }

        if (groupIndex == 7 && itemIndex == 2) {

            if (columnIdentifier.equals("COLUMN")){

                subpartitionColumn = fieldContent;
            }

            return;

        }

        // In slot 8, item 0 is the individual hash partitions, item 1 the STORE IN tablespaces and
        // item 2 the OVERFLOW tablespaces.
        if (groupIndex == 8 && itemIndex == 0) {

            if (columnIdentifier.equals("PARTITION NAME")){
                partitionName = fieldContent;
            }

            if (columnIdentifier.equals("TABLESPACE")){
                tablespace = fieldContent;
            }

            return;

        }

        if (groupIndex == 8 && itemIndex == 1) {

            if (columnIdentifier.equals("TABLESPACE")){

                hashTablespace = fieldContent;
            }

            return;

        }

        if (groupIndex == 8 && itemIndex == 2) {

            if (columnIdentifier.equals("TABLESPACE")){
                overflowTablespace = fieldContent;
            }

        }
    }

    //Builds the SQL for the current row and appends it to the template buffer
    @Override
    public void performcreateactionsforrow(int groupIndex, int itemIndex) {

        // For a column row, a missing DATA TYPE shows a message and returns before templateBuffer
        // or rowIndex change, so the row is left out of the statement.
        if (groupIndex == 0 && itemIndex == 0) {

            if (dataType == null){

                JFrame jFrame = new JFrame();
                JOptionPane.showMessageDialog(jFrame, "DATA TYPE cannot be null");
                return;
            }
            else{

                // columnSql already holds the separator that initialize set for this row.
                columnSql = columnSql + columnName+" "+dataType;

                // NUMBER takes precision and scale: 10 and 2 give NUMBER(10,2), 10 alone gives
                // NUMBER(10), and scale 2 alone gives NUMBER(,2).
                if (dataType.equals("NUMBER")){
                    if (precision != null && scale != null){

                        columnSql = columnSql + "("+precision+","+scale+")";
                    }
                    else if (precision != null && scale == null){

                        columnSql = columnSql + "("+precision+")";
                    }
                    else if (precision == null && scale != null){

                        columnSql = columnSql + "(,"+scale+")";
                    }
                    else if (precision == null && scale == null){

                        //No Action Required
                    }
                }
                else if (dataType.equals("CHAR") || dataType.equals("VARCHAR") || dataType.equals("VARCHAR2")){

                    // CHAR may omit LENGTH. VARCHAR and VARCHAR2 without it show a message and
                    // drop the row, as for a missing type.
                    if (lengthClause != null){

                        columnSql = columnSql + lengthClause;
                    }
                    else{
                        if (dataType.equals("VARCHAR")||dataType.equals("VARCHAR2")){

                            JFrame jFrame = new JFrame();
                            JOptionPane.showMessageDialog(jFrame, "LENGTH cannot be null for VARCHAR or VARCHAR2");
                            return;
                        }
                    }
                }

                // For example, a row AMOUNT, NUMBER, 10, 2 with default 0 gives 'AMOUNT
                // NUMBER(10,2) DEFAULT 0' after any separator.
                if (sortFlag != null){

                    columnSql = columnSql + " SORT ";
                }

                if (defaultClause != null){

                    columnSql = columnSql + defaultClause;
                }

                if (columnDetailsSql != null){

                    columnSql = columnSql + columnDetailsSql;
                }



            }

        }

        else if (groupIndex == 1 && itemIndex == 0) {

            // Constraint rows add their own ',\n' here, and initialize gives later rows only '\n'.
            // Each constraint is therefore one comma-separated entry after the columns.
            columnSql = columnSql + ",\n";

            if (constraintName != null){

                columnSql = columnSql + "CONSTRAINT "+constraintName+" ";
            }

            // The constraint body and its trailing text come from the check constraint object at
            // rowIndex, so that list needs an entry for each row.
            columnSql = columnSql + " "+((CREATETABLE$checkconstraint) checkConstraints.get(rowIndex)).getcheckconstraint()+" ";

            if (deferrableClause != null){

                columnSql = columnSql + " "+deferrableClause+" ";
            }

            if (deferredClause != null){

                columnSql = columnSql + " "+deferredClause+" ";
            }

            if (constraintStatus != null){

                columnSql = columnSql + " "+constraintStatus+" ";
            }

            if (validateClause != null){

                columnSql = columnSql + " "+validateClause+" ";
            }

            columnSql = columnSql + " "+((CREATETABLE$checkconstraint) checkConstraints.get(rowIndex)).gettable()+" ";

        }

        else if (groupIndex == 1 && itemIndex == 1) {

            columnSql = columnSql + ",\n";

            if (constraintName != null){

                columnSql = columnSql + "CONSTRAINT "+constraintName+" ";
            }

            // Unique constraints also add the object's index text before its trailing table text.
            columnSql = columnSql + " "+((CREATETABLE$uniqueconstraint) uniqueConstraints.get(rowIndex)).getuniqueconstraint()+" ";

            if (deferrableClause != null){

                columnSql = columnSql + " "+deferrableClause+" ";
            }

            if (deferredClause != null){

                columnSql = columnSql + " "+deferredClause+" ";
            }

            if (constraintStatus != null){

                columnSql = columnSql + " "+constraintStatus+" ";
            }

            if (validateClause != null){

                columnSql = columnSql + " "+validateClause+" ";
            }

            columnSql = columnSql + " "+((CREATETABLE$uniqueconstraint) uniqueConstraints.get(rowIndex)).getindex()+" ";
            columnSql = columnSql + " "+((CREATETABLE$uniqueconstraint) uniqueConstraints.get(rowIndex)).gettable()+" ";

        }

        else if (groupIndex == 1 && itemIndex == 2) {

            columnSql = columnSql + ",\n";

            if (constraintName != null){

                columnSql = columnSql + "CONSTRAINT "+constraintName+" ";
            }

            // Primary keys follow the same pattern as unique constraints, with their own list.
            columnSql = columnSql + " "+((CREATETABLE$primarykeyconstraint) primaryKeyConstraints.get(rowIndex)).getprimarykeyconstraint()+" ";

            if (deferrableClause != null){

                columnSql = columnSql + " "+deferrableClause+" ";
            }

            if (deferredClause != null){

                columnSql = columnSql + " "+deferredClause+" ";
            }

            if (constraintStatus != null){

                columnSql = columnSql + " "+constraintStatus+" ";
            }

            if (validateClause != null){

                columnSql = columnSql + " "+validateClause+" ";
            }

            columnSql = columnSql + " "+((CREATETABLE$primarykeyconstraint) primaryKeyConstraints.get(rowIndex)).getindex()+" ";
            columnSql = columnSql + " "+((CREATETABLE$primarykeyconstraint) primaryKeyConstraints.get(rowIndex)).gettable()+" ";

        }

        else if (groupIndex == 1 && itemIndex == 3) {

            columnSql = columnSql + ",\n";

            if (constraintName != null){

                columnSql = columnSql + "CONSTRAINT "+constraintName+" ";
            }

            columnSql = columnSql + " "+((CREATETABLE$referenceconstraint) referenceConstraints.get(rowIndex)).getreferenceconstraint()+" ";

            // Reference constraints put ON DELETE right after the reference text; a rule of
            // CASCADE gives ' ON DELETE CASCADE '.
            if (deleteRule != null){

                columnSql = columnSql + " ON DELETE "+deleteRule+" ";
            }

            if (deferrableClause != null){

                columnSql = columnSql + " "+deferrableClause+" ";
            }

            if (deferredClause != null){

                columnSql = columnSql + " "+deferredClause+" ";
            }

            if (constraintStatus != null){

                columnSql = columnSql + " "+constraintStatus+" ";
            }

            if (validateClause != null){

                columnSql = columnSql + " "+validateClause+" ";
            }


            columnSql = columnSql + " "+((CREATETABLE$referenceconstraint) referenceConstraints.get(rowIndex)).gettable()+" ";

        }

        else if (groupIndex == 6 && itemIndex == 0) {

            // A cluster row adds just the column name.
            columnSql = columnSql + tableColumn;

        }

        else if (groupIndex == 7 && itemIndex == 0) {

            columnSql = columnSql + partitionColumn;

        }

        else if (groupIndex == 7 && itemIndex == 1) {

            // A partition definition uses VALUES LESS THAN for RANGE and COMPOSITE and VALUES for
            // LIST. P2 with list values 'N','S' and tablespace TS1 gives ' PARTITION P2 VALUES
            // ('N','S') TABLESPACE TS1'.
            columnSql = columnSql + " PARTITION ";

            if (partitionName != null){
                columnSql = columnSql + partitionName;
            }

            if (partitionCombo.getSelectedItem().equals("RANGE") || partitionCombo.getSelectedItem().equals("COMPOSITE")){

                if (valuesLessThan != null){

                    columnSql = columnSql + " VALUES LESS THAN ("+valuesLessThan+")";
                }

            }
            else if (partitionCombo.getSelectedItem().equals("LIST")){

                if (listValues != null){

                    columnSql = columnSql + " VALUES ("+listValues+")";
                }

            }

            if (tablespace != null){

                columnSql = columnSql + " TABLESPACE "+tablespace;
            }

        }

        else if (groupIndex == 7 && itemIndex == 2) {

            columnSql = columnSql + subpartitionColumn;

        }

        else if (groupIndex == 8 && itemIndex == 0) {

            // Individual hash partitions have only a name and a tablespace.
            columnSql = columnSql + " PARTITION ";

            if (partitionName != null){
                columnSql = columnSql + partitionName;
            }

            if (tablespace != null){

                columnSql = columnSql + " TABLESPACE "+tablespace;
            }

        }

        else if (groupIndex == 8 && itemIndex == 1) {

            // STORE IN and OVERFLOW rows each contribute a bare tablespace name.
            columnSql = columnSql + hashTablespace;

        }

        else if (groupIndex == 8 && itemIndex == 2) {

            columnSql = columnSql + overflowTablespace;

        }


        // A row that gets this far appends columnSql, separator included, and advances rowIndex.
        // This keeps rowIndex in step with the next constraint object to read.
        templateBuffer = templateBuffer + columnSql;

        rowIndex++;
    }

    /**
     * Prepares one row: sets the separator in columnSql and clears the scratch fields of that
     * row's kind. Values from the previous row therefore do not carry over; a default on row 0,
     * for example, does not reach row 1.
     */
    @Override
    public void initialize(int groupIndex, int itemIndex, int rowIndex) {
        //the first row gets no separator

        if (rowIndex > 0){
            // Constraint rows get only '\n' because performcreateactionsforrow adds their comma.
            // Other rows get ',\n', so columns A, B and C join as 'A ...,\nB ...,\nC ...'.
            if (groupIndex == 1){
                columnSql = "\n";
            }
            else{
                columnSql = ",\n";
            }

        }
        else{

            columnSql = "";
        }

        if (groupIndex == 0 && itemIndex == 0) {

            columnName = null;
            dataType = null;

            lengthClause = null;
            precision = null;
            scale = null;

            defaultClause = null;
            sortFlag = null;

            columnDetailsSql = null;

            return;

        }

        else if (groupIndex == 1 && itemIndex == 0) {

            // The four constraint kinds clear the same five fields; only reference rows also clear
            // deleteRule.
            constraintName = null;
            deferrableClause = null;
            deferredClause = null;
            constraintStatus = null;
            validateClause = null;

            return;

        }

        else if (groupIndex == 1 && itemIndex == 1) {

            constraintName = null;
            deferrableClause = null;
            deferredClause = null;
            constraintStatus = null;
            validateClause = null;

            return;

        }

        else if (groupIndex == 1 && itemIndex == 2) {

            constraintName = null;
            deferrableClause = null;
            deferredClause = null;
            constraintStatus = null;
            validateClause = null;

            return;

        }

        else if (groupIndex == 1 && itemIndex == 3) {

            constraintName = null;
            deferrableClause = null;
            deferredClause = null;
            constraintStatus = null;
            validateClause = null;
            deleteRule = null;

            return;

        }

        else if (groupIndex == 6 && itemIndex == 2) {

            tableColumn = "";

            return;

        }

        else if (groupIndex == 7 && itemIndex == 0) {

            partitionColumn = null;

            return;

        }

        else if (groupIndex == 7 && itemIndex == 1) {

            // Partition definition rows clear the name, bound, tablespace and list values
            // together, since one row may fill any of them.
            partitionName = null;
            valuesLessThan = null;
            tablespace = null;
            listValues = null;

            return;

        }

        else if (groupIndex == 7 && itemIndex == 2) {

            subpartitionColumn = null;

            return;

        }

        else if (groupIndex == 8 && itemIndex == 0) {

            partitionName = null;
            tablespace = null;

            return;

        }

        else if (groupIndex == 8 && itemIndex == 1) {

            hashTablespace = null;

            return;

        }

        else if (groupIndex == 8 && itemIndex == 2) {

            overflowTablespace = null;

            return;

        }


    }

    //Appends one table or storage option of the transposed options table
    @Override
    public void performcreateactionsforrowfortranspose(int groupIndex, int itemIndex, int rowIndex, String columnIdentifier, String fieldContent) {

        // Only the storage tab of the main pane is handled, and only while objectType is
        // TABLE_RELATIONAL. TABLESPACE, PCTFREE, PCTUSED and INITRANS go to tableOptions, while
        // the extent, freelist, OPTIMAL and BUFFER_POOL values go to storageOptions. PCT FREE 10
        // appends '\n PCTFREE 10'.
        boolean tabletranspose = objectType.equals("TABLE_RELATIONAL");
        if (tabletranspose == true) {

            boolean storageTab = (groupIndex == 0) && (itemIndex == 1);
            if (storageTab == true) {

                if (columnIdentifier.equals("TABLESPACE")){
                    tableOptions = tableOptions + "\n TABLESPACE "+fieldContent;
                    return;
                }
                if (columnIdentifier.equals("PCT FREE")){
                    tableOptions = tableOptions + "\n PCTFREE "+fieldContent;
                    return;
                }
                if (columnIdentifier.equals("PCT USED")){
                    tableOptions = tableOptions + "\n PCTUSED "+fieldContent;
                    return;
                }
                if (columnIdentifier.equals("INI TRANS")){
                    tableOptions = tableOptions + "\n INITRANS "+fieldContent;
                    return;
                }
                if (columnIdentifier.equals("INITIAL EXTENT")){
                    storageOptions = storageOptions + "\n INITIAL "+fieldContent;
                    return;
                }
                if (columnIdentifier.equals("NEXT EXTENT")){
                    storageOptions = storageOptions + "\n NEXT "+fieldContent;
                    return;
                }
                if (columnIdentifier.equals("MIN EXTENTS")){
                    storageOptions = storageOptions + "\n MINEXTENTS "+fieldContent;
                    return;
                }
                if (columnIdentifier.equals("MAX EXTENTS")){
                    storageOptions = storageOptions + "\n MAXEXTENTS "+fieldContent;
                    return;
                }
                if (columnIdentifier.equals("PCT INCREASE")){
                    storageOptions = storageOptions + "\n PCTINCREASE "+fieldContent;
                    return;
                }

                if (columnIdentifier.equals("FREELISTS")){
                    storageOptions = storageOptions + "\n FREELISTS "+fieldContent;
                    return;
                }
                if (columnIdentifier.equals("FREELIST GROUPS")){
                    storageOptions = storageOptions + "\n FREELIST GROUPS "+fieldContent;
                    return;
                }
                if (columnIdentifier.equals("OPTIMAL")){
                    storageOptions = storageOptions + "\n OPTIMAL "+fieldContent;
                    return;
                }
                if (columnIdentifier.equals("BUFFER POOL")){
                    storageOptions = storageOptions + "\n BUFFER_POOL "+fieldContent;
                    return;
                }

                // Yes/no style options add the positive or the negative keyword. Any other value,
                // such as an empty one, adds nothing.
                if (columnIdentifier.equals("LOGGING")){
                    if(fieldContent.equals("YES")){
                        tableOptions = tableOptions + " LOGGING ";
                    }
                    else if(fieldContent.equals("NO")){
                        tableOptions = tableOptions + " NOLOGGING ";
                    }
                    return;
                }
                else if(columnIdentifier.equals("COMPRESSION")){
                    if(fieldContent.equals("ENABLED")){
                        tableOptions = tableOptions + " COMPRESS ";
                    }
                    else if(fieldContent.equals("DISABLED")){
                        tableOptions = tableOptions + " NOCOMPRESS ";
                    }
                    return;
                }
                else if(columnIdentifier.equals("CACHE")){
                    if(fieldContent.equals("YES")){
                        tableOptions = tableOptions + " CACHE ";
                    }
                    else if(fieldContent.equals("NO")){
                        tableOptions = tableOptions + " NOCACHE ";
                    }
                    return;
                }
                else if(columnIdentifier.equals("PARALLEL DEGREE")){

                    // A blank PARALLEL DEGREE adds nothing, while 4 adds ' PARALLEL 4'.
                    if (!fieldContent.trim().isEmpty()){

                        tableOptions = tableOptions + " PARALLEL "+fieldContent;
                    }

                }

                // Headings not matched above add nothing.
                return;
            }
        }
    }


}
