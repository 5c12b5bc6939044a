/*
 * Wraps another list selection listener so that a component shows a busy cursor only while a slow
 * selection handler runs. It then puts the default cursor back.
 */
package app.zenreRa;

import java.awt.Component;
import java.util.Timer;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class BusyCursorSelectionListener implements ListSelectionListener {
 final Component component;
 private ListSelectionListener delegate;
 BusyCursorSelectionListener(Component component, ListSelectionListener listselectionlistener) {
  this.component = component;
  delegate = listselectionlistener;
 }
 @Override
 public final void valueChanged(ListSelectionEvent listselectionevent) {
  // show the busy cursor only if the delegate takes longer than 250 ms
  BusyCursorSelectionTask busycursorselectiontask = new BusyCursorSelectionTask(this);
  // A new Timer is made for each selection event, and the delayed task runs on that timer's own
  // thread.
  Timer timer = new Timer();
  try {
   timer.schedule(busycursorselectiontask, 250L);
   delegate.valueChanged(listselectionevent);
  }
  finally {
   // Cancelling the timer stops a task that has not fired yet. The finally block restores the
   // default cursor whether the delegate returns or throws.
   timer.cancel();
   component.setCursor(changecursor.defaultCursor);
  }
 }
}
