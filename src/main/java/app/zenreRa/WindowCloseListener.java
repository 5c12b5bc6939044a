/*
 * Routes a window close request: built with a developer it calls that developer's exitmethod,
 * otherwise finishup on the showdevpreferences window; each constructor sets just one of the two
 * fields.
 */
package app.zenreRa;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class WindowCloseListener extends WindowAdapter {
 private developer owner;
 private showdevpreferences preferences;
 WindowCloseListener(developer developerinstance) {
  owner = developerinstance;
 }
 WindowCloseListener(showdevpreferences showdevpreferencesinstance) {
  preferences = showdevpreferencesinstance;
 }
 @Override
 public final void windowClosing(WindowEvent e) {
  if (owner != null) {
   owner.exitmethod();
  } else {
   preferences.finishup();
  }
 }
}
