/*
 * Gives the zenreRa frame the pooled connection that matches the administrator pane's combo
 * selection, or null for the first entry or no selection.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;

final class SelectAdminConnectionListener implements ActionListener {
 private developer$connectadministratorpane pane;
 private developer owner;
 private zenreRa frame;
 SelectAdminConnectionListener(developer$connectadministratorpane panel, developer developerinstance, zenreRa zenreRainstance) {
  pane = panel;
  owner = developerinstance;
  frame = zenreRainstance;
 }
 @Override
 public final void actionPerformed(ActionEvent e) {
  // entry 0 is "Not connected"; entry k is pooled connection k-1
  if (pane.connectionCombo == null) {
   return;
  }
  int k = pane.connectionCombo.getSelectedIndex();
  // k <= 0 covers both -1 (nothing selected) and 0; for example k 3 hands over connections element
  // 2.
  frame.setconnection(k <= 0 ? null : (Connection)owner.connections.get(k - 1));
 }
}
