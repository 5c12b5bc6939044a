/*
 * Calls finishup on the showdevpreferences dialog for each action event and leaves all further
 * handling to that method.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelActionListener implements ActionListener {
 private showdevpreferences parent;
 CancelActionListener(showdevpreferences showdevpreferencesinstance) {
  parent = showdevpreferencesinstance;
 }
 @Override
 public final void actionPerformed(ActionEvent e) {
  parent.finishup();
 }
}
