/*
 * Keeps ALTERTABLE's list of referenceconstraint editors in step with the rows of one constraint
 * table, found by groupIndex and itemIndex in the tables and detailPanels lists. An inserted row
 * adds a new editor, and a deleted row removes the editor at the selected row's index.
 */
package app.zenreRa;

import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

final class ReferenceConstraintTableModelListener implements TableModelListener
{
  private int groupIndex;
  private int itemIndex;
  
  private ALTERTABLE alterTable;
  
  ReferenceConstraintTableModelListener(ALTERTABLE obj, int int1, int int2)
  {
    alterTable = obj;
    
    groupIndex = int1;
    itemIndex = int2;
  }
  
  public final void tableChanged(TableModelEvent event)
  {
    ALTERTABLE$referenceconstraint en;
    
    if (event.getType() == TableModelEvent.INSERT)
    { 
      en = new ALTERTABLE$referenceconstraint(alterTable, "", "");
      alterTable.referenceConstraints.add(en);     
      ((JPanel) ((ArrayList) alterTable.detailPanels.get(groupIndex)).get(itemIndex)).removeAll();
      alterTable.constraints = alterTable.layoutHelper.setconstraints
                     (0, 0, 5, 1, 20.0, 1.0, "B", "LS", 0, 0, 0, 0);
                      
      alterTable.detailLayout.setConstraints(en.panel, alterTable.constraints);
      ((JPanel) ((ArrayList) alterTable.detailPanels.get(groupIndex)).get(itemIndex)).add(en.panel);
      alterTable.pack();
    }
    else if (event.getType() == TableModelEvent.DELETE)
    {
      int ii = ((objectaction.setJTable) ((ArrayList) alterTable.tables.get(groupIndex)).get(itemIndex)).table.getSelectedRow();
      // The index comes from the table's selection, and -1 (no selection) changes nothing. The
      // same index picks the editor to drop, so table rows and referenceConstraints must stay in
      // the same order.
      if (ii != -1)
      {
        ((JPanel) ((ArrayList) alterTable.detailPanels.get(groupIndex)).get(itemIndex))
          .remove(((ALTERTABLE$referenceconstraint) alterTable.referenceConstraints.get(ii)).panel);
        alterTable.referenceConstraints.remove(ii);   
        alterTable.pack();
      }
    }
  }
}
