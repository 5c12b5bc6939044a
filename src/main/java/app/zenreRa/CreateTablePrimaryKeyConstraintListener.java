/*
 * Keeps a CREATETABLE's primaryKeyConstraints list in step with the rows of one of its tables,
 * picked out by a group index and an item index that also select the matching detail panel. An
 * inserted row appends a new constraint and makes its panel the detail panel's only content; a
 * deleted row drops the constraint at the selected row and its panel. Other event types, such as
 * updates, are ignored.
 */
package app.zenreRa;

import javax.swing.JPanel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

final class CreateTablePrimaryKeyConstraintListener
    implements TableModelListener
{
	private CREATETABLE table;
    private int groupIndex;
    private int itemIndex;
    CreateTablePrimaryKeyConstraintListener(CREATETABLE createtable, int groupIndex, int itemIndex)
    {
    	table = createtable;
        this.groupIndex = groupIndex;
        this.itemIndex = itemIndex;
    }

    public final void tableChanged(TableModelEvent tablemodelevent)
    {
        // 1 = row inserted: add a new primary key constraint panel
        if(tablemodelevent.getType() == 1)
        {
            CREATETABLE$primarykeyconstraint primarykeyconstraint = new CREATETABLE$primarykeyconstraint(table);
            table.primaryKeyConstraints.add(primarykeyconstraint);
            ((JPanel)table.detailPanels.get(groupIndex).get(itemIndex)).removeAll();
            table.constraints = table.layoutHelper.setconstraints(0, 0, 5, 1, 20D, 1.0D, "B", "LS", 0, 0, 0, 0);
            table.detailLayout.setConstraints(primarykeyconstraint.panel, table.constraints);
            ((JPanel)table.detailPanels.get(groupIndex).get(itemIndex)).add(primarykeyconstraint.panel);
            table.pack();
            return;
        }
        // -1 = row deleted: drop the constraint of the selected row
        if(tablemodelevent.getType() == -1)
        {
            // The index comes from the current selection: with constraints 0, 1 and 2 and row 1
            // selected, constraint 1 and its panel go and the former constraint 2 moves to index
            // 1. With no selection (-1), nothing is removed.
            int selectedRow = ((objectaction.setJTable)table.tables.get(groupIndex).get(itemIndex)).table.getSelectedRow();
            if(selectedRow != -1)
            {
                ((JPanel)table.detailPanels.get(groupIndex).get(itemIndex)).remove(((CREATETABLE$primarykeyconstraint)table.primaryKeyConstraints.get(selectedRow)).panel);
                table.primaryKeyConstraints.remove(selectedRow);
                table.pack();
                return;
            }
        }
    }
}
