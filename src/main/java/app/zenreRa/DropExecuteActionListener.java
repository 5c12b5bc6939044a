/*
 * Runs a drop in three steps, in this order: build the SQL, execute it, then call finishup.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DropExecuteActionListener implements ActionListener {
 private DROP drop;
 DropExecuteActionListener(DROP drop) {
  this.drop = drop;
 }
 @Override
 public final void actionPerformed(ActionEvent e) {
  drop.preparesql();
  drop.processsql();
  drop.finishup();
 }
}
