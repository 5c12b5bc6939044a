/*
 * Makes row 0 of the drop table work as a header row of check boxes. When a check box cell in row
 * 0 changes, the same Boolean is copied into that column of every row in drop.rows, and then the
 * table is redrawn.
 */
package app.zenreRa;

import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

final class DropColumnCheckListener implements TableModelListener {
 private DROP drop;
 DropColumnCheckListener(DROP drop) {
  this.drop = drop;
 }
 @Override
 public final void tableChanged(TableModelEvent event) {
  int firstRow = event.getFirstRow();
  int column = event.getColumn();
  TableModel source = (TableModel)event.getSource();
  // Events whose first row is not 0 are ignored, so edits in later rows affect only their own
  // cell.
  if(firstRow != 0) {
   return;
  } else {
   // a check box changed in the first row is copied into that column of every row
   for(int checkColumn = drop.keyColumnCount; checkColumn < drop.keyColumnCount + drop.actionRows.size(); checkColumn++)
    if(column == checkColumn) {
     // Reached only for check columns, which run from keyColumnCount to keyColumnCount +
     // actionRows.size() - 1. For example, with 2 key columns and 3 actions, these are columns 2
     // to 4.
     Object value = source.getValueAt(firstRow, column);
     Vector row;
     // The update clause runs after each row is fetched, so every Vector gets the value at this
     // column, including row 0 itself.
     for(java.util.Iterator iterator = drop.rows.iterator(); iterator.hasNext(); row.setElementAt((Boolean)value, column))
     {
      row = (Vector)iterator.next();
     }

     drop.table.revalidate();
     drop.table.repaint();
    }

    return;
  }
 }
}
