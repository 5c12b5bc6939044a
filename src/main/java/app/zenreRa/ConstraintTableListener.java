/*
 * Keeps CREATETABLE's referenceConstraints list in step with the rows of one constraint table,
 * identified by rowIndex and columnIndex. On an insert event it appends a new reference-constraint
 * object and shows that object's panel in the matching detail panel. On a delete event it removes
 * the entry at the currently selected row. ConstraintSelectionListener2 depends on list position
 * matching table row.
 */
package app.zenreRa;

import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

final class ConstraintTableListener implements TableModelListener {

	private CREATETABLE table;
	private int rowIndex;
	private int columnIndex;
	ConstraintTableListener(CREATETABLE createtable,int rowIndex ,int columnIndex)
	{
		table = createtable;
		this.rowIndex = rowIndex;
		this.columnIndex = columnIndex;
	}
	@Override
	public final void tableChanged(TableModelEvent e) {
		
		// a new row gets a fresh reference constraint panel, a deleted row loses the selected one
		if ( e.getType() == TableModelEvent.INSERT )
		{
			CREATETABLE$referenceconstraint tempreferenceconstraint = new CREATETABLE$referenceconstraint(table);
			// Always appends at the end, so list positions match table rows only when new rows are
			// also added last.
			table.referenceConstraints.add(tempreferenceconstraint);
			((JPanel) ((ArrayList) table.detailPanels.get(rowIndex)).get(columnIndex)).removeAll();
			table.constraints = table.layoutHelper.setconstraints(0, 0, 5, 1, 20, 1,"B","LS",0,0,0,0);
			table.detailLayout.setConstraints(((CREATETABLE$referenceconstraint)tempreferenceconstraint).panel,table.constraints);
			((JPanel) ((ArrayList) table.detailPanels.get(rowIndex)).get(columnIndex)).add(((CREATETABLE$referenceconstraint)tempreferenceconstraint).panel);
			table.pack();
		}
		else if ( e.getType() == TableModelEvent.DELETE)
		{
			int rowselected;
			// The row to drop is read from the current selection, not from the event's row range;
			// with no selection both the panel and the list stay unchanged.
			rowselected =((objectaction.setJTable)(((ArrayList)table.tables.get(rowIndex)).get(columnIndex))).table.getSelectedRow();
			if (rowselected == -1)
				return;
			((JPanel) ((ArrayList) table.detailPanels.get(rowIndex)).get(columnIndex)).remove(((CREATETABLE$referenceconstraint)table.referenceConstraints.get(rowselected)).panel);
			// Removing by index shifts every later entry down by one, matching the way the rows
			// below shift up in the table.
			table.referenceConstraints.remove(rowselected);
			table.pack();
		}
	}

}
