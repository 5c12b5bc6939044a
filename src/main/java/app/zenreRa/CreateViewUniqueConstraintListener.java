/*
 * Keeps a CREATEVIEW's uniqueConstraints list in step with the rows of one of its tables, picked
 * out by a group index and an item index that also select the matching detail panel. An inserted
 * row appends a new constraint and shows its constraintsPanel alone in that detail panel; a
 * deleted row removes the constraint at the selected row along with its panel. Update events
 * change nothing.
 */
package app.zenreRa;

import javax.swing.JPanel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

final class CreateViewUniqueConstraintListener
    implements TableModelListener
{
	private CREATEVIEW view;
    private int groupIndex;
    private int itemIndex;
    CreateViewUniqueConstraintListener(CREATEVIEW createview, int groupIndex, int itemIndex)
    {
    	view = createview;
        this.groupIndex = groupIndex;
        this.itemIndex = itemIndex;
    }

    public final void tableChanged(TableModelEvent tablemodelevent)
    {
        // 1 = row inserted: add a new unique constraint panel
        if(tablemodelevent.getType() == 1)
        {
            CREATEVIEW$uniqueconstraint uniqueconstraint = new CREATEVIEW$uniqueconstraint(view);
            view.uniqueConstraints.add(uniqueconstraint);
            ((JPanel)view.detailPanels.get(groupIndex).get(itemIndex)).removeAll();
            view.constraints = view.layoutHelper.setconstraints(0, 0, 1, 1, 1.0D, 1.0D, "B", "LS", 0, 0, 0, 0);
            view.detailLayout.setConstraints(uniqueconstraint.constraintsPanel, view.constraints);
            ((JPanel)view.detailPanels.get(groupIndex).get(itemIndex)).add(uniqueconstraint.constraintsPanel);
            view.pack();
            return;
        }
        // -1 = row deleted: drop the constraint of the selected row
        if(tablemodelevent.getType() == -1)
        {
            // The removal index comes from the current selection: with three constraints and row 2
            // selected, the last constraint and its panel are dropped. With no selection (-1), the
            // list and the panel stay unchanged.
            int selectedRow = ((objectaction.setJTable)view.tables.get(groupIndex).get(itemIndex)).table.getSelectedRow();
            if(selectedRow != -1)
            {
                ((JPanel)view.detailPanels.get(groupIndex).get(itemIndex)).remove(((CREATEVIEW$uniqueconstraint)view.uniqueConstraints.get(selectedRow)).constraintsPanel);
                view.uniqueConstraints.remove(selectedRow);
                view.pack();
                return;
            }
        }
    }
}
