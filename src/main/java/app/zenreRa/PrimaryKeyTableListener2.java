/*
 * Keeps owner.primaryKeyConstraints and the detail panel at (rowindex, columnindex) in step with
 * row inserts and deletes on the matching table. A delete removes the constraint at the table's
 * selected row, so the list order must match the table's row order.
 */
package app.zenreRa;

import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

final class PrimaryKeyTableListener2 implements TableModelListener
{
  private int rowindex;
  private int columnindex;
  private ALTERTABLE owner;

  PrimaryKeyTableListener2(ALTERTABLE owner, int rowindex, int columnindex)
  {
    this.owner = owner;
    this.rowindex = rowindex;
    this.columnindex = columnindex;
  }

  public final void tableChanged(TableModelEvent e)
  {
    int index;
    // Types 1 and -1 are TableModelEvent.INSERT and DELETE; a delete with no selected row (index
    // -1) is ignored.
    if (e.getType() == 1)
    {
      final ALTERTABLE$primarykeyconstraint primarykeyconstraint = new ALTERTABLE$primarykeyconstraint(owner,"", "");
      owner.primaryKeyConstraints.add(primarykeyconstraint);
      ((JPanel)((ArrayList)owner.detailPanels.get(rowindex)).get(columnindex)).removeAll();
      
      // The detail panel was emptied just above, so after several inserts it shows only the newest
      // constraint while the list still holds all of them.
      owner.constraints = owner.layoutHelper.setconstraints(0, 0, 5, 1, 20.0D, 1.0D, "B", "LS", 0, 0, 0, 0);
      owner.detailLayout.setConstraints(primarykeyconstraint.panel, owner.constraints);
      ((JPanel)((ArrayList)owner.detailPanels.get(rowindex)).get(columnindex)).add(primarykeyconstraint.panel);
      owner.pack();
    }
    else if ((e.getType() == -1) && ((index = ((objectaction.setJTable)((ArrayList)owner.tables.get(rowindex)).get(columnindex)).table.getSelectedRow()) != -1))
    {
      ((JPanel)((ArrayList)owner.detailPanels.get(rowindex)).get(columnindex)).remove(((ALTERTABLE$primarykeyconstraint)owner.primaryKeyConstraints.get(index)).panel);
      owner.primaryKeyConstraints.remove(index);
      owner.pack();
    }
  }
}
