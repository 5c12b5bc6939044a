/*
 * Drops the closed connection's entry from the administrator pane's list by calling
 * RemoveEditorConnectionListener.remove with that pane's combo and model.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RemoveAdminConnectionListener implements ActionListener {
 private developer$connectadministratorpane pane;
 private developer owner;
 RemoveAdminConnectionListener(developer$connectadministratorpane panel, developer developerinstance) {
  pane = panel;
  owner = developerinstance;
 }
 @Override
 public final void actionPerformed(ActionEvent e) {
  RemoveEditorConnectionListener.remove(pane.connectionCombo, pane.connectionListModel, owner);
 }
}
