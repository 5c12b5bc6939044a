/*
 * Keeps the view's list of reference constraints and one detail panel in step with rows inserted
 * into or deleted from the matching table. The row and column fields pick both the table and the
 * panel from the view's nested lists. On an insert it appends a new constraint and shows only that
 * constraint's panel. On a delete it removes the entry at the selected row index, which
 * ReferenceSelectionListener also uses to find the panel to show.
 */
package app.zenreRa;

import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

final class ReferenceTableModelListener implements TableModelListener {
	private CREATEVIEW view;
	private int row;
	private int column;
	ReferenceTableModelListener(CREATEVIEW createview, int i, int j) {
		view = createview;
		row = i;
		column = j;
	}
	@Override
	public final void tableChanged(TableModelEvent e) {
		// a row was inserted: add a new constraint panel
		if (e.getType() == 1) {
			CREATEVIEW$referenceconstraint referenceconstraint = new CREATEVIEW$referenceconstraint(
					view);
			// The new constraint is appended before the panel is cleared. Earlier constraints stay
			// in the list even though their panels leave the view.
			view.referenceConstraints.add(referenceconstraint);
			((JPanel) ((ArrayList) view.detailPanels.get(row)).get(column))
					.removeAll();
			view.constraints = view.layoutHelper.setconstraints(0, 0, 5, 1,
					20D, 1.0D, "B", "LS", 0, 0, 0, 0);
			view.detailLayout.setConstraints(referenceconstraint.constraintsPanel,
					view.constraints);
			((JPanel) ((ArrayList) view.detailPanels.get(row)).get(column))
					.add(referenceconstraint.constraintsPanel);
			view.pack();
			return;
		}
		// a row was deleted: drop the selected row's constraint panel
		if (e.getType() == -1) {
			objectaction.setJTable objectaction = (objectaction.setJTable) ((ArrayList) view.tables
					.get(row)).get(column);
			// The selected row index is also used as the list index. With no selection (-1), both
			// the list and the panel are left unchanged.
			int i = objectaction.table.getSelectedRow();
			if (i != -1) {
				((JPanel) ((ArrayList) view.detailPanels.get(row)).get(column))
						.remove(((CREATEVIEW$referenceconstraint) view.referenceConstraints
								.get(i)).constraintsPanel);
				// The entry is removed only after its panel, because the panel is found through
				// this same entry.
				view.referenceConstraints.remove(i);
				view.pack();
			}
		}
	}
}
