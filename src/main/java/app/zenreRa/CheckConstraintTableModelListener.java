/*
 * Keeps createTable.checkConstraints in step with rows inserted into or deleted from one
 * constraint table, picked by the two constructor ints. An insert creates and appends a check
 * constraint and shows only its panel in the paired detail panel. A delete removes the selected
 * row's panel and its list entry.
 */
package app.zenreRa;

import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

final class CheckConstraintTableModelListener implements TableModelListener {
    private CREATETABLE createTable;
    private int unusedint1;
    private int unusedint2;

    CheckConstraintTableModelListener(CREATETABLE createtable, int i, int i2) {
        this.createTable = createtable;
        this.unusedint1 = i;
        this.unusedint2 = i2;
    }

    @Override
    public final void tableChanged(TableModelEvent tablemodelevent) {
        // Type 1 is TableModelEvent.INSERT. The new entry is always appended, so list order
        // matches row order only while rows are added at the end.
        if (tablemodelevent.getType() == 1) {
            CREATETABLE$checkconstraint checkConstraint = new CREATETABLE$checkconstraint(this.createTable);
            this.createTable.checkConstraints.add(checkConstraint);
            ((JPanel) ((ArrayList) this.createTable.detailPanels.get(this.unusedint1)).get(this.unusedint2)).removeAll();
            // The shared constraints field must be set before detailLayout reads it on the next
            // line.
            this.createTable.constraints = this.createTable.layoutHelper.setconstraints(0, 0, 5, 1, 20.0d, 1.0d, "B", "LS", 0, 0, 0, 0);
            this.createTable.detailLayout.setConstraints(checkConstraint.panel, this.createTable.constraints);
            ((JPanel) ((ArrayList) this.createTable.detailPanels.get(this.unusedint1)).get(this.unusedint2)).add(checkConstraint.panel);
            this.createTable.pack();
        } else if (tablemodelevent.getType() == -1) {
            // For TableModelEvent.DELETE (-1), the entry removed is the table's selected row at
            // the time of the event, not the row range in the event. With no selection (-1),
            // nothing is removed.
            int selectedRow = ((objectaction.setJTable) ((ArrayList) this.createTable.tables.get(this.unusedint1)).get(this.unusedint2)).table.getSelectedRow();
            if (-1 != selectedRow) {
                ((JPanel) ((ArrayList) this.createTable.detailPanels.get(this.unusedint1)).get(this.unusedint2)).remove(((CREATETABLE$checkconstraint) this.createTable.checkConstraints.get(selectedRow)).panel);
                this.createTable.checkConstraints.remove(selectedRow);
                this.createTable.pack();
            }
        }
    }
}
