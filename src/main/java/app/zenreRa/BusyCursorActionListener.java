/*
 * Wraps another action listener so that a component shows a busy cursor only while a slow handler
 * runs.
 */
package app.zenreRa;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Timer;

final class BusyCursorActionListener implements ActionListener {
 final Component component;
 private ActionListener delegate;
 BusyCursorActionListener(Component component, ActionListener actionlistener) {
  this.component = component;
  delegate = actionlistener;
 }
 @Override
 public final void actionPerformed(ActionEvent actionevent) {
  // show the busy cursor only if the delegate takes longer than 250 ms
  BusyCursorTask busycursortask = new BusyCursorTask(this);
  // A new Timer is made for each event, and its own thread runs the delayed task.
  Timer timer = new Timer();
  try {
   timer.schedule(busycursortask, 250L);
   delegate.actionPerformed(actionevent);
  }
  finally {
   // Cancelling the timer stops a task that has not yet fired. The default cursor is restored here
   // even when the delegate throws.
   timer.cancel();
   component.setCursor(changecursor.defaultCursor);
  }
 }
}
