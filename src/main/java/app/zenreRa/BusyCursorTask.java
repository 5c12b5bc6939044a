/*
 * A timer task that, when it fires, sets the busy cursor on the owning action listener's
 * component.
 */
package app.zenreRa;

import java.util.TimerTask;

final class BusyCursorTask extends TimerTask {
 private BusyCursorActionListener owner;
 BusyCursorTask(BusyCursorActionListener busycursoraction) {
  super();
  owner = busycursoraction;
 }
 @Override
 public final void run() {
  owner.component.setCursor(changecursor.busyCursor);
 }
}
