/*
 * Lets the user choose which column names from the first table of the owning CREATEVIEW form a
 * primary key, and in what order, then turns that choice into SQL text. The constructor copies
 * each name into a row of three cells (name, unchecked select flag, empty position) and shows the
 * table in rows 5 to 14 of the shared form. getprimarykeyconstraint reads the edited table back,
 * keeps the checked rows and joins their names by ascending position. It returns an empty string
 * after a message dialog when a position is blank or non-numeric, or when the positions match
 * fewer rows than were checked.
 */
package app.zenreRa;

import java.util.Iterator;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

public class CREATEVIEW$primarykeyconstraint extends CREATEVIEW$constraintscommon {
    private Vector rows = new Vector();
    private Vector headers = new Vector();
    private DefaultTableModel tableModel;
    private JTable table;
    private JScrollPane scrollPane;
    private JLabel label13;
    private CREATEVIEW v;

    public CREATEVIEW$primarykeyconstraint(CREATEVIEW createview) {
        super(createview, "primarykey");
        // Each row of tables.get(0).get(0) holds a JTextField in its first cell; only that field's
        // text is kept.
        Vector dataVector = ((DefaultTableModel)((objectaction.setJTable)createview.tables.get(0).get(0)).table.getModel()).getDataVector();
        Iterator iterator = dataVector.iterator();

        while(iterator.hasNext()) {
            Vector row = new Vector();
            Vector newRow = new Vector();
            row = (Vector)iterator.next();
            newRow.add(((JTextField)row.get(0)).getText());
            this.rows.addElement(newRow);
        }

        this.headers.add("COLUMN_NAME");
        this.headers.add("SELECT");
        this.headers.add("POSITION");
        iterator = this.rows.iterator();

        // Each copied row gets Boolean false and an empty string, so every row lines up with the
        // COLUMN_NAME, SELECT and POSITION headers.
        while(iterator.hasNext()) {
            Vector row = new Vector();
            row = (Vector)iterator.next();
            row.add(new Boolean(false));
            row.add("");
        }

        this.tableModel = new PrimaryKeyTableModel3(this, createview);
        this.tableModel.setDataVector(this.rows, this.headers);
        this.table = new JTable();
        this.table.setModel(this.tableModel);
        this.scrollPane = new JScrollPane(this.table);
        this.label13 = new JLabel("select columns");
        this.panelBuilder.add(this.label13, this.cellConstraints.xy(5, 3));
        // xywh(5, 5, 1, 10) puts the table in column 5, spanning rows 5 through 14 of the shared
        // form.
        this.panelBuilder.add(this.scrollPane, this.cellConstraints.xywh(5, 5, 1, 10));
        this.gridConstraints = this.constraintBuilder.setconstraints(21, 0, 10, 5, 30.0D, 1.0D, "B", "LS", 0, 0, 0, 0);
        this.gridLayout.setConstraints(this.panelBuilder.getPanel(), this.gridConstraints);
        this.constraintsPanel.add(this.panelBuilder.getPanel());
        createview.pack();
    }

    public String getprimarykeyconstraint() {
        Vector selectedRows = new Vector();
        // Stopping the active editor pushes a half-finished checkbox or position edit into the
        // model, so the scan below sees it.
        if (this.table.isEditing()) {
            this.table.getCellEditor().stopCellEditing();
        }

        Vector dataVector = ((DefaultTableModel)this.table.getModel()).getDataVector();
        Iterator iterator = dataVector.iterator();

        Vector row;
        while(iterator.hasNext()) {
            row = new Vector();
            row = (Vector)iterator.next();
            // Only rows whose SELECT cell holds Boolean true are kept.
            if (row.elementAt(1).equals(true)) {
                selectedRows.add(row);
            }
        }

        int position = 1, added = 0;
        String columns = "";

        // append the selected columns ordered by their entered position
        for(int count = 0; count < selectedRows.size(); ++count) {
            Iterator selectedIterator = selectedRows.iterator();

            while(selectedIterator.hasNext()) {
                Vector selectedRow = new Vector();
                selectedRow = (Vector)selectedIterator.next();
                // This check runs again on every pass, and any checked row with a blank or
                // non-digit position stops the whole method.
                if ((String)selectedRow.elementAt(2) == null || !((String)selectedRow.elementAt(2)).trim().matches("\\d+")) {
                    JFrame frame = new JFrame();
                    JOptionPane.showMessageDialog(frame, "Please enter position values of 1,2,3 ...");
                    return "";
                }

                if (Integer.valueOf(((String)selectedRow.elementAt(2)).trim()).equals(position)) {
                    added++;
                    if (position == 1) {
                        columns = columns + selectedRow.elementAt(0);
                    } else {
                        columns = columns + "," + selectedRow.elementAt(0);
                    }
                }
            }

            ++position;
        }

        // added counts the rows that matched. With two checked rows at positions 1 and 3, pass 1
        // matches one row and pass 2 matches none, so added is 1 and the input is rejected.
        if (added != selectedRows.size()) {
            JOptionPane.showMessageDialog(new JFrame(), "Please enter position values of 1,2,3 ...");
            return "";
        }
        // The surrounding spaces let the caller concatenate the clause directly. With nothing
        // checked, no pass runs and the result is " PRIMARY KEY () ".
        return " PRIMARY KEY (" + columns + ") ";
    }
}
