/*
 * Table model for multipleobjectactionquery in which the first keyColumnCount columns are
 * read-only. Any later column that the frame's ischeckbox accepts is typed Boolean, so it renders
 * as a check box.
 */
package app.zenreRa;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

final class QueryTableModel extends DefaultTableModel {
 private multipleobjectactionquery frame;
 QueryTableModel(multipleobjectactionquery frame, Vector rows, Vector columnNames) {
  super(rows, columnNames);
  this.frame = frame;
 }
 @Override
 public final Class getColumnClass(int i) {
  // The key test comes first, so ischeckbox is never asked about a key column.
  if(i >= frame.keyColumnCount && frame.ischeckbox(i))
   return java.lang.Boolean.class;
  else
   return java.lang.Object.class;
 }
 @Override
 public final boolean isCellEditable(int row, int i) {
  return i >= frame.keyColumnCount;
 }
}
