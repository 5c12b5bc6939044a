/*
 * When the selection in one constraint table settles, the matching detail panel is cleared and
 * then shows the panel of the chosen check constraint. The two ints from the constructor pick the
 * same slot in both createTable.tables and createTable.detailPanels: first an outer index, then an
 * index into the inner ArrayList. The selected row number also indexes
 * createTable.checkConstraints, so that list must keep the same order as the table rows.
 */
package app.zenreRa;

import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class CheckConstraintSelectionListener implements ListSelectionListener {
    private CREATETABLE createTable;
    private int unusedint1;
    private int unusedint2;

    CheckConstraintSelectionListener(CREATETABLE createtable, int i, int i2) {
        this.createTable = createtable;
        this.unusedint1 = i;
        this.unusedint2 = i2;
    }

    @Override
    public final void valueChanged(ListSelectionEvent listselectionevent) {
        // Events fired while the selection is still changing are skipped, so the panel is rebuilt
        // once per finished selection.
        if (!listselectionevent.getValueIsAdjusting()) {
            int selectedRow = ((objectaction.setJTable) ((ArrayList) this.createTable.tables.get(this.unusedint1)).get(this.unusedint2)).table.getSelectedRow();
            // A value of -1 means no row is selected, for example after a clear; nothing changes
            // then.
            if (-1 != selectedRow) {
                ((JPanel) ((ArrayList) this.createTable.detailPanels.get(this.unusedint1)).get(this.unusedint2)).removeAll();
                // The shared createTable.constraints field is set before
                // detailLayout.setConstraints reads it.
                this.createTable.constraints = this.createTable.layoutHelper.setconstraints(0, 0, 5, 1, 20.0d, 1.0d, "B", "LS", 0, 0, 0, 0);
                this.createTable.detailLayout.setConstraints(((CREATETABLE$checkconstraint) this.createTable.checkConstraints.get(selectedRow)).panel, this.createTable.constraints);
                ((JPanel) ((ArrayList) this.createTable.detailPanels.get(this.unusedint1)).get(this.unusedint2)).add(((CREATETABLE$checkconstraint) this.createTable.checkConstraints.get(selectedRow)).panel);
                ((JPanel) ((ArrayList) this.createTable.detailPanels.get(this.unusedint1)).get(this.unusedint2)).revalidate();
                ((JPanel) ((ArrayList) this.createTable.detailPanels.get(this.unusedint1)).get(this.unusedint2)).repaint();
                this.createTable.pack();
            }
        }
    }
}
