/*
 * Calls the drop window's finishup, then clicks parentButton in code so that button's own
 * listeners run.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DropFinishActionListener implements ActionListener {
 private DROP drop;
 DropFinishActionListener(DROP drop) {
  this.drop = drop;
 }
 @Override
 public final void actionPerformed(ActionEvent e) {
  drop.finishup();
  drop.parentButton.doClick();
 }
}
