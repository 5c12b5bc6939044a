/*
 * Adds AddConnectionListener.label(owner) to the administrator pane's connection list through
 * RefreshEditorComboListener.refresh; a null list model is skipped.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshAdminComboListener implements ActionListener {
 private developer$connectadministratorpane pane;
 private developer owner;
 RefreshAdminComboListener(developer$connectadministratorpane panel, developer developerinstance) {
  pane = panel;
  owner = developerinstance;
 }
 @Override
 public final void actionPerformed(ActionEvent e) {
  RefreshEditorComboListener.refresh(pane.connectionListModel, owner);
 }
}
