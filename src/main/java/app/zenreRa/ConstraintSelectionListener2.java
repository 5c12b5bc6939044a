/*
 * When the user settles on a row of one constraint table inside a CREATETABLE form, this swaps the
 * matching detail panel so it shows the reference-constraint panel stored at that same row index.
 * rowIndex and columnIndex pick both the setJTable and the detail panel out of CREATETABLE's
 * nested lists, so the tables and detailPanels lists must share one layout.
 */
package app.zenreRa;

import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class ConstraintSelectionListener2 implements ListSelectionListener {

	private CREATETABLE table;
	private int rowIndex;
	private int columnIndex;
	ConstraintSelectionListener2(CREATETABLE createtable,int rowIndex ,int columnIndex)
	{
		table = createtable;
		this.rowIndex = rowIndex;
		this.columnIndex = columnIndex;
	}
	@Override
	public final void valueChanged(ListSelectionEvent e) {
		// Skips the events fired while a selection is still being dragged, so the detail panel is
		// rebuilt only once for each settled change.
		if (e.getValueIsAdjusting())
			return;
		// The selected row number doubles as an index into referenceConstraints, so list entries
		// must stay in step with table rows; -1 means nothing is selected.
		int rowselected =((objectaction.setJTable)(((ArrayList)table.tables.get(rowIndex)).get(columnIndex))).table.getSelectedRow();
		if (rowselected == -1)
			return;
		// show the panel of the selected reference constraint
		((JPanel) ((ArrayList) table.detailPanels.get(rowIndex)).get(columnIndex)).removeAll();
		// The grid constraints are stored in the shared table.constraints field before
		// detailLayout applies them to the panel.
		table.constraints = table.layoutHelper.setconstraints(0, 0, 5, 1, 20, 1,"B","LS",0,0,0,0);
		table.detailLayout.setConstraints(((CREATETABLE$referenceconstraint)table.referenceConstraints.get(rowselected)).panel,table.constraints);
		((JPanel) ((ArrayList) table.detailPanels.get(rowIndex)).get(columnIndex)).add(((CREATETABLE$referenceconstraint)table.referenceConstraints.get(rowselected)).panel);
		((JPanel) ((ArrayList) table.detailPanels.get(rowIndex)).get(columnIndex)).revalidate();
		((JPanel) ((ArrayList) table.detailPanels.get(rowIndex)).get(columnIndex)).repaint();
		// Packing the window lets it resize to fit the newly shown panel.
		table.pack();
	}

}
