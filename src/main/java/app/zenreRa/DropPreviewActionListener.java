/*
 * Builds the drop SQL and displays it. It never calls processsql, so nothing is executed.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DropPreviewActionListener implements ActionListener {
 private DROP drop;
 DropPreviewActionListener(DROP drop) {
  this.drop = drop;
 }
 @Override
 public final void actionPerformed(ActionEvent e) {
  drop.preparesql();
  drop.displaysql();
 }
}
