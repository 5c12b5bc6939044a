/*
 * Shows, in one detail panel, the reference constraint whose list index equals the row selected in
 * the matching table, and replaces whatever that panel held before. The row and column fields pick
 * both the table and the panel from the view's nested lists. Events that are still adjusting are
 * skipped, so the panel is rebuilt only once the selection settles.
 */
package app.zenreRa;

import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class ReferenceSelectionListener implements ListSelectionListener {
	private CREATEVIEW view;
	private int row;
	private int column;
	ReferenceSelectionListener(CREATEVIEW createview, int i, int j) {
		view = createview;
		row = i;
		column = j;
	}
	@Override
	public final void valueChanged(ListSelectionEvent e) {
		if (e.getValueIsAdjusting()) {
			return;
		}
		objectaction.setJTable objectaction = (objectaction.setJTable) ((ArrayList) view.tables
				.get(row)).get(column);
		// The row index maps directly into referenceConstraints, so the list needs an entry for
		// each table row. A value of -1 means nothing is selected, and nothing changes.
		int i = objectaction.table.getSelectedRow();
		if (i != -1) {
			((JPanel) ((ArrayList) view.detailPanels.get(row)).get(column))
					.removeAll();
			view.constraints = view.layoutHelper.setconstraints(0, 0, 5, 1,
					20D, 1.0D, "B", "LS", 0, 0, 0, 0);
			view.detailLayout.setConstraints(
					((CREATEVIEW$referenceconstraint) view.referenceConstraints
							.get(i)).constraintsPanel, view.constraints);
			((JPanel) ((ArrayList) view.detailPanels.get(row)).get(column))
					.add(((CREATEVIEW$referenceconstraint) view.referenceConstraints
							.get(i)).constraintsPanel);
			((JPanel) ((ArrayList) view.detailPanels.get(row)).get(column))
					.revalidate();
			((JPanel) ((ArrayList) view.detailPanels.get(row)).get(column))
					.repaint();
			// Revalidate and repaint refresh the panel, and pack then resizes the window to fit
			// the swapped content.
			view.pack();
		}
	}
}
