/*
 * Calls finishup on the multipleobjectactionquery frame when the user asks to close it; other
 * window events are ignored.
 */
package app.zenreRa;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class QueryWindowCloseListener extends WindowAdapter {
 private multipleobjectactionquery frame;
 QueryWindowCloseListener(multipleobjectactionquery frame) {
  super();
  this.frame = frame;
 }
 @Override
 public final void windowClosing(WindowEvent event) {
  frame.finishup();
 }
}
