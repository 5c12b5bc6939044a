/*
 * Keeps alterTable.checkConstraints in step with rows inserted into or deleted from one
 * check-constraint table, and changes the matching detail panel's contents to suit. Like the
 * selection listener, it relies on table row i mapping to checkConstraints entry i.
 */
package app.zenreRa;

import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

final class CheckConstraintTableListener implements TableModelListener
{
  private int groupIndex;
  private int itemIndex;
  
  private ALTERTABLE alterTable;
  
  CheckConstraintTableListener(ALTERTABLE obj, int int1, int int2)
  {
    alterTable = obj;
    
    groupIndex = int1;
    itemIndex = int2;
  }
  
  public final void tableChanged(TableModelEvent event)
  {
    ALTERTABLE$checkconstraint en;
    
    if (event.getType() == TableModelEvent.INSERT)
    { 
      // A new row gets an entry built from two empty strings, appended at the end of the list. Its
      // panel replaces whatever the detail panel showed before.
      en = new ALTERTABLE$checkconstraint(alterTable, "", "");
      alterTable.checkConstraints.add(en);     
      ((JPanel) ((ArrayList) alterTable.detailPanels.get(groupIndex)).get(itemIndex)).removeAll();
      alterTable.constraints = alterTable.layoutHelper.setconstraints
                     (0, 0, 5, 1, 20.0, 1.0, "B", "LS", 0, 0, 0, 0);
                      
      alterTable.detailLayout.setConstraints(en.panel, alterTable.constraints);
      ((JPanel) ((ArrayList) alterTable.detailPanels.get(groupIndex)).get(itemIndex)).add(en.panel);
      alterTable.pack();
    }
    else if (event.getType() == TableModelEvent.DELETE)
    {
      // Deletion uses the currently selected row rather than the event's row range. The entry
      // removed is therefore the one at that selection, and nothing happens when no row is
      // selected.
      int ii = ((objectaction.setJTable) ((ArrayList) alterTable.tables.get(groupIndex)).get(itemIndex)).table.getSelectedRow();
      if (ii != -1)
      {
        ((JPanel) ((ArrayList) alterTable.detailPanels.get(groupIndex)).get(itemIndex))
          .remove(((ALTERTABLE$checkconstraint) alterTable.checkConstraints.get(ii)).panel);
        alterTable.checkConstraints.remove(ii);   
        alterTable.pack();
      }
    }
  }
}
