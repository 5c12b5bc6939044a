/*
 * Calls the drop window's finishup when the user closes the window, the same step the execute and
 * finish buttons use.
 */
package app.zenreRa;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class DropWindowCloseListener extends WindowAdapter {
 private DROP drop;
 DropWindowCloseListener(DROP drop) {
  super();
  this.drop = drop;
 }
 @Override
 public final void windowClosing(WindowEvent event) {
  drop.finishup();
 }
}
