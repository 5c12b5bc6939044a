/*
 * Builds the options panel for a foreign-key constraint. It has a combo box of owner and table
 * pairs that carry a primary or unique constraint, and a table that starts with no rows, where
 * local columns are entered against referenced ones. The combo's ReferenceOwnerComboListener is
 * given this object and the owning CREATEVIEW. getreferenceconstraint reads the table together
 * with refOwner and refTableName from that CREATEVIEW and produces a FOREIGN KEY ... REFERENCES
 * clause.
 */
package app.zenreRa;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class CREATEVIEW$referenceconstraint extends CREATEVIEW$constraintscommon {
    Vector v;
    Vector rows;
    Vector headers;
    DefaultTableModel tableModel;
    JTable table;
    private JScrollPane scrollPane;
    private JLabel label13;
    private JComboBox comboBox;
    final CREATEVIEW v1;

    public CREATEVIEW$referenceconstraint(CREATEVIEW createview) {
        super(createview, "reference");
        this.v1 = createview;

        // The query returns owner and table_name for every P or U row of all_constraints, sorted.
        // A table with several such constraints appears once per constraint.
        try {
            this.v = createview.sqlRunner.getVector(createview.connection, "SELECT owner,table_name FROM all_constraints WHERE constraint_type IN ('P','U') ORDER BY owner,table_name", "N", "N");
        } catch (SQLException ex) {
            // On a query failure the message is shown and the constructor returns early, so the
            // combo box, table and label are never created or added to the panel.
            JFrame frame = new JFrame();
            JOptionPane.showMessageDialog(frame, ex.getMessage());
            return;
        }

        // Element 1 of the returned vector is used as the row list; in each row, element 0 is the
        // owner and element 1 is the table name.
        Vector rowData = (Vector)this.v.elementAt(1);
        Vector items = new Vector();
        // The blank first item gives the combo box an entry that names no table.
        items.addElement(new ReferenceOwnerItem(createview, " ", " "));
        Iterator iterator = rowData.iterator();

        while(iterator.hasNext()) {
            Vector row = (Vector)iterator.next();
            items.addElement(new ReferenceOwnerItem(createview, row.elementAt(0).toString(), row.elementAt(1).toString()));
        }

        this.comboBox = new JComboBox(items);
        this.comboBox.setRenderer(new OwnerComboRenderer(createview, 200));
        this.comboBox.addActionListener(new ReferenceOwnerComboListener(this, createview));
        this.table = new JTable();
        this.scrollPane = new JScrollPane(this.table);
        this.label13 = new JLabel("select columns");
        this.panelBuilder.add(this.label13, this.cellConstraints.xy(5, 3));
        this.panelBuilder.add(this.comboBox, this.cellConstraints.xy(5, 5));
        // The combo box takes row 5, so the table starts at row 7; its span of 10 rows ends on row
        // 16, the form's last row.
        this.panelBuilder.add(this.scrollPane, this.cellConstraints.xywh(5, 7, 1, 10));
        this.gridConstraints = this.constraintBuilder.setconstraints(21, 0, 10, 5, 30.0D, 1.0D, "B", "LS", 0, 0, 0, 0);
        this.gridLayout.setConstraints(this.panelBuilder.getPanel(), this.gridConstraints);
        this.constraintsPanel.add(this.panelBuilder.getPanel());
        createview.pack();
    }

    public String getreferenceconstraint() {
        // Stopping the active editor commits a column name still being typed before the model is
        // read.
        if (this.table.isEditing()) {
            this.table.getCellEditor().stopCellEditing();
        }

        Vector dataVector = ((DefaultTableModel)this.table.getModel()).getDataVector();
        Iterator iterator = dataVector.iterator();
        int count = 1;
        String foreignColumns = "";
        String referencedColumns = "";

        while(iterator.hasNext()) {
            Vector row = new Vector();
            row = (Vector)iterator.next();
            // Only rows with a non-blank column 2 are used; that cell supplies the foreign column
            // and column 0 supplies the referenced column, so both lists keep the same length and
            // order. For example, rows (ID, _, EMP_ID) and (NAME, _, "") give "EMP_ID" and "ID".
            if ((String)row.elementAt(2) != null && !((String)row.elementAt(2)).trim().isEmpty()) {
                if (count == 1) {
                    foreignColumns = foreignColumns + (String)row.elementAt(2);
                    referencedColumns = referencedColumns + (String)row.elementAt(0);
                } else {
                    foreignColumns = foreignColumns + "," + (String)row.elementAt(2);
                    referencedColumns = referencedColumns + "," + (String)row.elementAt(0);
                }

                // count advances only for rows that were used, so the first used row gets no
                // leading comma even if earlier rows were skipped.
                ++count;
            }
        }

        // For example, with refOwner OWNER1 and refTableName DEPT, this gives " FOREIGN KEY
        // (EMP_ID) REFERENCES OWNER1.DEPT (ID) ".
        String constraint = " FOREIGN KEY (" + foreignColumns + ") REFERENCES " + this.v1.refOwner + "." + this.v1.refTableName + " (" + referencedColumns + ") ";
        return constraint;
    }
}
