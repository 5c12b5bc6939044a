/*
 * Opens a new compare window for the developer's userName on each menu action. The new window is
 * not kept here.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CompareMenuListener implements ActionListener {
 private developer owner;
 CompareMenuListener(developer developerinstance) {
  owner = developerinstance;
 }
 @Override
 public final void actionPerformed(ActionEvent e) {
  new compare(owner.userName);
 }
}
