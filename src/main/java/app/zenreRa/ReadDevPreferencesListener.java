/*
 * Calls readdevpreferences on the developer instance for every action event and ignores the
 * event's contents.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReadDevPreferencesListener implements ActionListener {
 private developer owner;
 ReadDevPreferencesListener(developer developerinstance) {
  owner = developerinstance;
 }
 @Override
 public final void actionPerformed(ActionEvent e) {
  owner.readdevpreferences();
 }
}
