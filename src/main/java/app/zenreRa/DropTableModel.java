/*
 * A table model whose columns from keyColumnCount onward report Boolean, so they render as check
 * boxes. Earlier columns report Object.
 */
package app.zenreRa;

import javax.swing.table.DefaultTableModel;

final class DropTableModel extends DefaultTableModel {
 private DROP drop;
 DropTableModel(DROP drop) {
  super();
  this.drop = drop;
 }
 @Override
 public final Class getColumnClass(int i) {
  if(i >= drop.keyColumnCount)
   return java.lang.Boolean.class;
  else
   return java.lang.Object.class;
 }
}
