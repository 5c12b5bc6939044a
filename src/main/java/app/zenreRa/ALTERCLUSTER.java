/*
 * Builds the list of ALTER statements for an existing cluster from an options form. filltab reads
 * the cluster's cache flag, key size and degree of parallelism from ALL_CLUSTERS, shows them in a
 * key-size field, a cache combo and a parallel checkbox with a degree field, and keeps the loaded
 * values as baselines. preparesql compares the form against those baselines and appends one
 * statement per changed setting to sqlStatements. Between those checks it requests panes (0, 0),
 * (0, 2) and (0, 3) through the inherited getaltertemplatefortranspose.
 * performalteractionsforrowfortranspose turns (0, 0) rows into statements and (0, 2) and (0, 3)
 * rows into clause fragments, which preparesql then joins.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;

public class ALTERCLUSTER extends objectaction implements TableModelListener
{

    public ALTERCLUSTER(Connection connection, String objectType, String nodeName, String schemaName, String objectName, JButton actionButton, String title)
    {
        super(title);
        // filltab registers this listener on the parallel box, so it has to exist before anything
        // calls filltab.
        parallelListener = new AlterClusterListener(this);
        // The allocate and deallocate fragments start empty, not null, because preparesql calls
        // trim on the allocate ones; empty means no such row was given.
        allocateSize = "";
        allocateDatafile = "";
        allocateInstance = "";
        deallocateUnused = "";
        keepBytes = "";
        this.connection = connection;
        this.actionType = nodeName;
        this.owner = schemaName;
        this.objectName = objectName;
        this.actionButton = actionButton;
        this.objectType = objectType;
        // The fields above are set first because getlayout receives them and the overridden
        // methods read owner, objectName and objectType.
        getlayout(this.connection, this.objectType, this.actionType, this.owner, this.objectName);
    }

    public void preparesql()
    {
        // Pane 0, tab 0 comes first; its rows become the PCTFREE, INITRANS and STORAGE statements
        // in the (0, 0) branch of performalteractionsforrowfortranspose, so those are queued ahead
        // of size, cache and parallel.
        getaltertemplatefortranspose(0, 0);
        // Only a non-blank size that differs from the loaded one is sent, compared on the
        // untrimmed text; loaded 512 and typed 1024 on HR.EMP_CL of type CLUSTER gives ALTER
        // CLUSTER HR.EMP_CL SIZE 1024.
        if(keySizeField != null && !keySizeField.getText().trim().isEmpty() && !keySizeField.getText().equals(originalSize))
        {
            sqlStatements.add((new StringBuilder()).append("ALTER ").append(objectType).append(" ").append(owner).append(".").append(objectName).append(" SIZE ").append(keySizeField.getText()).toString());
        }
        // The combo holds CACHE or NOCACHE, so a statement is added only when the choice differs
        // from the loaded one; if the loaded flag was neither Y nor N, originalCache stays empty
        // and the current choice is sent.
        if(!((String)cacheCombo.getSelectedItem()).trim().isEmpty() && !((String)cacheCombo.getSelectedItem()).trim().equals(originalCache))
        {
            sqlStatements.add((new StringBuilder()).append("ALTER ").append(objectType).append(" ").append(owner).append(".").append(objectName).append(" ").append(cacheCombo.getSelectedItem()).toString());
        }
        // Null text and a null baseline become empty strings so the equals comparison below cannot
        // throw.
        if(degreeField.getText() == null)
        {
            degreeField.setText("");
        }
        if(originalParallel == null)
        {
            originalParallel = "";
        }
        // defaultParallelBox is a hidden flag, selected when the loaded degree was not 1. Ticking
        // parallel on a cluster that was not parallel sends PARALLEL with the typed degree, which
        // may be empty.
        if(parallelBox.isSelected() && !defaultParallelBox.isSelected())
        {
            sqlStatements.add((new StringBuilder()).append("ALTER ").append(objectType).append(" ").append(owner).append(".").append(objectName).append(" PARALLEL ").append(degreeField.getText()).toString());
        } else
        if(parallelBox.isSelected() && defaultParallelBox.isSelected() && !degreeField.getText().equals(originalParallel))
        {
            sqlStatements.add((new StringBuilder()).append("ALTER ").append(objectType).append(" ").append(owner).append(".").append(objectName).append(" PARALLEL ").append(degreeField.getText()).toString());
        } else
        if(!parallelBox.isSelected() && defaultParallelBox.isSelected())
        {
            sqlStatements.add((new StringBuilder()).append("ALTER ").append(objectType).append(" ").append(owner).append(".").append(objectName).append(" NOPARALLEL ").toString());
        }
        // The allocate fields tested next are only set in the (0, 2) branch of
        // performalteractionsforrowfortranspose, so tab 2 is requested just before the check.
        getaltertemplatefortranspose(0, 2);
        if(!allocateSize.trim().isEmpty() || !allocateDatafile.trim().isEmpty() || !allocateInstance.trim().isEmpty())
        {
            // Each fragment carries its own leading space, so size 10K and instance 2 with no
            // datafile give ALTER CLUSTER HR.EMP_CL ALLOCATE EXTENT ( SIZE 10K   INSTANCE 2).
            sqlStatements.add((new StringBuilder()).append("ALTER ").append(objectType).append(" ").append(owner).append(".").append(objectName).append(" ").append("ALLOCATE EXTENT (").append(allocateSize).append(" ").append(allocateDatafile).append(" ").append(allocateInstance).append(")").toString());
        }
        getaltertemplatefortranspose(0, 3);
        // deallocateUnused is set only when the DEALLOCATE EXTENT row reads YES; keepBytes is
        // appended as is and is empty when no KEEP row was given.
        if(deallocateUnused != null && !deallocateUnused.trim().isEmpty())
        {
            sqlStatements.add((new StringBuilder()).append("ALTER ").append(objectType).append(" ").append(owner).append(".").append(objectName).append(" DEALLOCATE UNUSED ").append(keepBytes).toString());
        }
    }

    /**
     * Shows the degree label and field while the parallel box is ticked and hides them when it is
     * not; events from any other source are ignored.
     */
    public void act1(ActionEvent actionevent)
    {
        if(actionevent.getSource() == parallelBox)
        {
            if(parallelBox.isSelected())
            {
                degreeLabel.setVisible(true);
                degreeField.setVisible(true);
            } else
            if(!parallelBox.isSelected())
            {
                degreeLabel.setVisible(false);
                degreeField.setVisible(false);
            }
        }
    }

    /**
     * Expects the query to return at least one row, otherwise firstSet.elementAt(0) throws; the
     * first row's columns are read by position in SELECT order: 0 cache, 1 key_size, 2 degree.
     */
    public void filltab(int recordnumber)
    {
        Vector firstSet = null;
        // Baselines are reset and a fresh hidden defaultParallelBox is made on each call, so a
        // reload compares against the newly read values.
        originalCache = "";
        originalSize = "";
        originalParallel = "";
        defaultParallelBox = new JCheckBox();
        // Owner and cluster name pass through quoteLiteral, so a name containing a quote still
        // yields a valid literal.
        String query = (new StringBuilder()).append("SELECT cache,key_size,degree FROM ALL_CLUSTERS WHERE owner = '").append(quoteLiteral(owner)).append("' AND cluster_name = ").append("'").append(quoteLiteral(objectName)).append("'").toString();
        queryResult = queryRunner.getVector(connection, query, "N", "N");
        queryResult.elementAt(0);
        // Element 1 of the result holds the rows, each row itself a Vector of column strings.
        firstSet = (Vector)queryResult.elementAt(1);
        queryResult.elementAt(4);
        cacheLabel = new JLabel("Cache :");
        Vector cacheValues = new Vector();
        cacheValues.add("CACHE");
        cacheValues.add("NOCACHE");
        cacheCombo = new JComboBox(cacheValues);
        // The cache column is compared trimmed against N and Y; any other value leaves the combo
        // on its first item, CACHE, with an empty baseline.
        if(((String)((Vector)firstSet.elementAt(0)).elementAt(0)).trim().equals("N"))
        {
            cacheCombo.setSelectedItem("NOCACHE");
            originalCache = "NOCACHE";
        } else
        if(((String)((Vector)firstSet.elementAt(0)).elementAt(0)).trim().equals("Y"))
        {
            cacheCombo.setSelectedItem("CACHE");
            originalCache = "CACHE";
        }
        keySizeLabel = new JLabel("Key Size(bytes) :");
        keySizeField = new JTextField(20);
        // Field and baseline come from the same column, so preparesql sees no size change until
        // the user edits it.
        keySizeField.setText((String)((Vector)firstSet.elementAt(0)).elementAt(1));
        originalSize = (String)((Vector)firstSet.elementAt(0)).elementAt(1);
        parallelPanel = new JPanel();
        parallelBox = new JCheckBox("Parallel");
        parallelBox.addActionListener(parallelListener);
        degreeLabel = new JLabel("Degree of Parallelism :");
        degreeField = new JTextField(20);
        parallelPanel.add(parallelBox);
        parallelPanel.add(degreeLabel);
        parallelPanel.add(degreeField);
        // The degree controls start hidden; act1 shows them once the parallel box is ticked.
        degreeLabel.setVisible(false);
        degreeField.setVisible(false);
        // Each label and input gets constraints from layoutHelper and is added to the panel at
        // recordnumber in the list for paneIndex, so that list must already hold a panel at that
        // index.
        constraints = layoutHelper.setconstraints(0, 1, 1, 1, 0.10000000000000001D, 0.10000000000000001D, "N", "FLS", 0, 0, 0, 0);
        optionLayout.setConstraints(keySizeLabel, constraints);
        ((JPanel)((ArrayList)optionPanels.get(paneIndex)).get(recordnumber)).add(keySizeLabel);
        constraints = layoutHelper.setconstraints(1, 1, 1, 1, 0.10000000000000001D, 0.10000000000000001D, "N", "FLS", 0, 0, 0, 0);
        optionLayout.setConstraints(keySizeField, constraints);
        ((JPanel)((ArrayList)optionPanels.get(paneIndex)).get(recordnumber)).add(keySizeField);
        constraints = layoutHelper.setconstraints(0, 2, 1, 1, 0.10000000000000001D, 0.10000000000000001D, "N", "FLS", 0, 0, 0, 0);
        optionLayout.setConstraints(cacheLabel, constraints);
        ((JPanel)((ArrayList)optionPanels.get(paneIndex)).get(recordnumber)).add(cacheLabel);
        constraints = layoutHelper.setconstraints(1, 2, 1, 1, 0.10000000000000001D, 0.10000000000000001D, "N", "FLS", 0, 0, 0, 0);
        optionLayout.setConstraints(cacheCombo, constraints);
        ((JPanel)((ArrayList)optionPanels.get(paneIndex)).get(recordnumber)).add(cacheCombo);
        constraints = layoutHelper.setconstraints(0, 3, 10, 10, 0.90000000000000002D, 0.90000000000000002D, "N", "FLS", 0, 0, 0, 0);
        optionLayout.setConstraints(parallelPanel, constraints);
        ((JPanel)((ArrayList)optionPanels.get(paneIndex)).get(recordnumber)).add(parallelPanel);
        // A degree of "1" means the cluster is not parallel
        if(((String)((Vector)firstSet.elementAt(0)).elementAt(2)).trim().equals("1"))
        {
            // Both boxes stay unticked, so ticking parallel later takes the first branch in
            // preparesql and sends the typed degree.
            parallelBox.setSelected(false);
            defaultParallelBox.setSelected(false);
        } else
        if(((String)((Vector)firstSet.elementAt(0)).elementAt(2)).trim().equals("DEFAULT"))
        {
            // A DEFAULT degree counts as parallel with an empty degree; doClick ticks the
            // still-unticked box and fires its action listeners just as a user click would.
            defaultParallelBox.setSelected(true);
            degreeField.setText("");
            originalParallel = "";
            parallelBox.doClick();
        } else
        {
            // A numeric degree such as 4 is shown and kept as the baseline, so only a different
            // number later produces a PARALLEL statement.
            defaultParallelBox.setSelected(true);
            degreeField.setText(((String)((Vector)firstSet.elementAt(0)).elementAt(2)).trim());
            originalParallel = ((String)((Vector)firstSet.elementAt(0)).elementAt(2)).trim();
            parallelBox.doClick();
        }
    }

    /**
     * Adds nothing; this class builds every statement in preparesql and the per-row handler.
     */
    public void performalteractionsforall(int i, int j)
    {
    }

    /**
     * Rows with names not matched in a branch, and any other (i, j) pair, are ignored; values go
     * in unquoted except the datafile name.
     */
    public void performalteractionsforrowfortranspose(int i, int j, int row, String name, String value)
    {
        if(i == 0 && j == 0)
        {
            // Rebuilt for each row; each recognised name yields one statement, e.g. PCT FREE with
            // 10 gives ALTER CLUSTER HR.EMP_CL PCTFREE 10.
            alterPrefix = (new StringBuilder()).append("ALTER CLUSTER ").append(owner).append(".").append(objectName).toString();
            if(name.equals("PCT FREE"))
            {
                sqlStatements.add((new StringBuilder()).append(alterPrefix).append(" ").append("PCTFREE").append(" ").append(value).toString());
            } else
            if(name.equals("PCT USED"))
            {
                sqlStatements.add((new StringBuilder()).append(alterPrefix).append(" ").append("PCTUSED").append(" ").append(value).toString());
            } else
            if(name.equals("INI TRANS"))
            {
                sqlStatements.add((new StringBuilder()).append(alterPrefix).append(" ").append("INITRANS").append(" ").append(value).toString());
            } else
            if(name.equals("NEXT EXTENT"))
            {
                // Each storage setting gets its own STORAGE clause, e.g. NEXT EXTENT 1M gives
                // ALTER CLUSTER HR.EMP_CL STORAGE (NEXT 1M).
                sqlStatements.add((new StringBuilder()).append(alterPrefix).append(" ").append("STORAGE (").append("NEXT").append(" ").append(value).append(")").toString());
            } else
            if(name.equals("MAX EXTENTS"))
            {
                sqlStatements.add((new StringBuilder()).append(alterPrefix).append(" ").append("STORAGE (").append("MAXEXTENTS").append(" ").append(value).append(")").toString());
            } else
            if(name.equals("PCT INCREASE"))
            {
                sqlStatements.add((new StringBuilder()).append(alterPrefix).append(" ").append("STORAGE (").append("PCTINCREASE").append(" ").append(value).append(")").toString());
            } else
            if(name.equals("FREELISTS"))
            {
                sqlStatements.add((new StringBuilder()).append(alterPrefix).append(" ").append("STORAGE (").append("FREELISTS").append(" ").append(value).append(")").toString());
            } else
            if(name.equals("FREELIST GROUPS"))
            {
                sqlStatements.add((new StringBuilder()).append(alterPrefix).append(" ").append("STORAGE (").append("FREELIST GROUPS").append(" ").append(value).append(")").toString());
            } else
            if(name.equals("BUFFER POOL"))
            {
                sqlStatements.add((new StringBuilder()).append(alterPrefix).append(" ").append("STORAGE (").append("BUFFER_POOL").append(" ").append(value).append(")").toString());
            }
        } else
        if(i == 0 && j == 2)
        {
            if(name.equals("SIZE(Bytes)"))
            {
                // Tab 2 only stores fragments, each starting with a space, for preparesql to join
                // into one ALLOCATE EXTENT statement.
                allocateSize = (new StringBuilder()).append(" SIZE ").append(value).toString();
            } else
            if(name.equals("DATAFILE"))
            {
                // The datafile is the one value written as a quoted SQL string literal.
                allocateDatafile = (new StringBuilder()).append(" DATAFILE '").append(quoteLiteral(value)).append("'").toString();
            } else
            if(name.equals("INSTANCE"))
            {
                allocateInstance = (new StringBuilder()).append(" INSTANCE ").append(value).toString();
            }
        } else
        if(i == 0 && j == 3)
        {
            if(name.equals("DEALLOCATE EXTENT"))
            {
                // Any value other than YES leaves deallocateUnused as it was, empty unless set
                // earlier.
                if(value.equals("YES"))
                {
                    deallocateUnused = " DEALLOCATE UNUSED ";
                }
            } else
            if(name.equals("KEEP(Bytes)"))
            {
                keepBytes = (new StringBuilder()).append(" KEEP ").append(value).toString();
            }
        }
    }

    // Doubles single quotes so the value can sit inside an SQL string literal
    private static String quoteLiteral(String value)
    {
        // For example O'Neil becomes O''Neil; a null value stays null.
        return value == null ? null : value.replace("'", "''");
    }

    private String text;
    private String keyword;
    private String alterPrefix;
    /**
     * These fragments are reset only in the constructor, so values set by a row stay for later
     * preparesql calls on the same instance.
     */
    private String allocateSize;
    private String allocateDatafile;
    private String allocateInstance;
    private String deallocateUnused;
    private String keepBytes;
    private JLabel keySizeLabel;
    private JLabel cacheLabel;
    private JLabel unusedLabel;
    private JLabel degreeLabel;
    private JTextField keySizeField;
    private JTextField degreeField;
    private JComboBox cacheCombo;
    private JCheckBox parallelBox;
    /**
     * Never added to a panel; it only records whether the loaded degree was something other than
     * 1.
     */
    private JCheckBox defaultParallelBox;
    private Connection connection;
    private JPanel parallelPanel;
    private ActionListener parallelListener;
    private String ownerName;
    private String spareText;
    private String spareClause;
    /**
     * Values as loaded by filltab, the baselines preparesql compares the form against.
     */
    private String originalSize;
    private String originalCache;
    private String originalParallel;
    private String spareOption;
    private String spareValue;
    private String spareSetting;
    private String spareKeyword;
    private String spareSuffix;
    private String sparePrefix;
    private String spareStatement;
}
