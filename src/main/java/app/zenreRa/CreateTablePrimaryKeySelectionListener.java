/*
 * Shows the panel of the primary key constraint that matches the selected row of one CREATETABLE
 * table as the only content of the matching detail panel. The table and the panel are both found
 * by the group and item indexes. The constraint is looked up in primaryKeyConstraints by row
 * index, so the entry at position n must belong to row n. Nothing happens while a selection is
 * still adjusting, or when the selection is empty (-1).
 */
package app.zenreRa;

import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class CreateTablePrimaryKeySelectionListener
    implements ListSelectionListener
{
	private CREATETABLE table;
    private int groupIndex;
    private int itemIndex;
    CreateTablePrimaryKeySelectionListener(CREATETABLE createtable, int groupIndex, int itemIndex)
    {
    	table = createtable;
        this.groupIndex = groupIndex;
        this.itemIndex = itemIndex;
    }

    public final void valueChanged(ListSelectionEvent listselectionevent)
    {
        if(!listselectionevent.getValueIsAdjusting())
        {
            int selectedRow = ((objectaction.setJTable)table.tables.get(groupIndex).get(itemIndex)).table.getSelectedRow();
            if(selectedRow != -1)
            {
                ((JPanel)table.detailPanels.get(groupIndex).get(itemIndex)).removeAll();
                table.constraints = table.layoutHelper.setconstraints(0, 0, 5, 1, 20D, 1.0D, "B", "LS", 0, 0, 0, 0);
                table.detailLayout.setConstraints(((CREATETABLE$primarykeyconstraint)table.primaryKeyConstraints.get(selectedRow)).panel, table.constraints);
                ((JPanel)table.detailPanels.get(groupIndex).get(itemIndex)).add(((CREATETABLE$primarykeyconstraint)table.primaryKeyConstraints.get(selectedRow)).panel);
                ((JPanel)table.detailPanels.get(groupIndex).get(itemIndex)).revalidate();
                ((JPanel)table.detailPanels.get(groupIndex).get(itemIndex)).repaint();
                // After the contents are swapped, revalidate and repaint refresh the detail panel,
                // and pack then resizes the window to fit them.
                table.pack();
                return;
            }
        }
    }
}
