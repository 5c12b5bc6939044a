/*
 * Passes the administrator button's action event to act1 of the developer window that created this
 * listener.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AdministratorButtonListener implements ActionListener {
 private developer owner;
 AdministratorButtonListener(developer developerinstance) {
  owner = developerinstance;
 }
 @Override
 public final void actionPerformed(ActionEvent e) {
  owner.act1(e);
 }
}
