/*
 * Rebuilds one detail panel of an ALTERTABLE window so it shows the check constraint whose row is
 * selected in the matching table. groupIndex and itemIndex pick both the table from
 * alterTable.tables and the panel from alterTable.detailPanels. The selected row number indexes
 * alterTable.checkConstraints, so table row order must match list order.
 */
package app.zenreRa;

import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class CheckConstraintSelectionListener2 implements ListSelectionListener
{
  private int groupIndex;
  private int itemIndex;
  
  private ALTERTABLE alterTable;
  
  CheckConstraintSelectionListener2(ALTERTABLE obj, int int1, int int2)
  {
    alterTable = obj;
    
    groupIndex = int1;
    itemIndex = int2;
  }
  
  public final void valueChanged(ListSelectionEvent event)
  {
    // Events fired while the selection is still being dragged are skipped, so the panel is rebuilt
    // once per final selection.
    if (!event.getValueIsAdjusting())
    {
      int i = ((objectaction.setJTable) ((ArrayList) alterTable.tables.get(groupIndex)).get(itemIndex)).table.getSelectedRow();
      // -1 means no row is selected, as after the selection is cleared; the panel then keeps its
      // current contents.
      if (i != -1)
      {
        ((JPanel) ((ArrayList) alterTable.detailPanels.get(groupIndex)).get(itemIndex)).removeAll();
        alterTable.constraints = alterTable.layoutHelper.setconstraints
                       (0, 0, 5, 1, 20.0, 1.0, "B", "LS", 0, 0, 0, 0);
                     
        alterTable.detailLayout.setConstraints(((ALTERTABLE$checkconstraint) alterTable.checkConstraints.get(i)).panel, alterTable.constraints);
        ((JPanel) ((ArrayList) alterTable.detailPanels.get(groupIndex)).get(itemIndex))
          .add(((ALTERTABLE$checkconstraint) alterTable.checkConstraints.get(i)).panel);
        ((JPanel) ((ArrayList) alterTable.detailPanels.get(groupIndex)).get(itemIndex)).revalidate();
        ((JPanel) ((ArrayList) alterTable.detailPanels.get(groupIndex)).get(itemIndex)).repaint();
        alterTable.pack();
      }    
    } 
  }
}
