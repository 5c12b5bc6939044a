/*
 * A timer task that, when it fires, sets the busy cursor on the owning selection listener's
 * component. The owner schedules it and cancels it.
 */
package app.zenreRa;

import java.util.TimerTask;

final class BusyCursorSelectionTask extends TimerTask {
 private BusyCursorSelectionListener owner;
 BusyCursorSelectionTask(BusyCursorSelectionListener busycursorselectionlistener) {
  super();
  owner = busycursorselectionlistener;
 }
 @Override
 public final void run() {
  owner.component.setCursor(changecursor.busyCursor);
 }
}
