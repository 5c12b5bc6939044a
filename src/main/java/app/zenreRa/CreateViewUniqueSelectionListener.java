/*
 * Shows the constraintsPanel of the unique constraint matching the selected row of one CREATEVIEW
 * table as the only content of the matching detail panel. The table and the panel are both located
 * by the group and item indexes. The constraint is looked up in uniqueConstraints by row index, so
 * that list must hold one entry per row, in row order. Events fired while the selection is
 * adjusting, and an empty selection, are ignored.
 */
package app.zenreRa;

import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class CreateViewUniqueSelectionListener
    implements ListSelectionListener
{
	private CREATEVIEW view;
    private int groupIndex;
    private int itemIndex;
    CreateViewUniqueSelectionListener(CREATEVIEW createview, int groupIndex, int itemIndex)
    {
    	view = createview;
        this.groupIndex = groupIndex;
        this.itemIndex = itemIndex;
    }

    public final void valueChanged(ListSelectionEvent listselectionevent)
    {
        if(!listselectionevent.getValueIsAdjusting())
        {
            int selectedRow = ((objectaction.setJTable)view.tables.get(groupIndex).get(itemIndex)).table.getSelectedRow();
            if(selectedRow != -1)
            {
                ((JPanel)view.detailPanels.get(groupIndex).get(itemIndex)).removeAll();
                view.constraints = view.layoutHelper.setconstraints(0, 0, 5, 1, 20D, 1.0D, "B", "LS", 0, 0, 0, 0);
                view.detailLayout.setConstraints(((CREATEVIEW$uniqueconstraint)view.uniqueConstraints.get(selectedRow)).constraintsPanel, view.constraints);
                ((JPanel)view.detailPanels.get(groupIndex).get(itemIndex)).add(((CREATEVIEW$uniqueconstraint)view.uniqueConstraints.get(selectedRow)).constraintsPanel);
                ((JPanel)view.detailPanels.get(groupIndex).get(itemIndex)).revalidate();
                ((JPanel)view.detailPanels.get(groupIndex).get(itemIndex)).repaint();
                // After the contents are swapped, revalidate and repaint refresh the detail panel,
                // and pack resizes the window to the new content.
                view.pack();
                return;
            }
        }
    }
}
