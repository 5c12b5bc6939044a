/*
 * Reselects the administrator pane's current connection entry through
 * ReselectEditorComboListener.reselect; a pane without a combo is skipped.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReselectAdminComboListener implements ActionListener {
 private developer$connectadministratorpane pane;
 ReselectAdminComboListener(developer$connectadministratorpane panel, developer developerinstance) {
  pane = panel;
 }
 @Override
 public final void actionPerformed(ActionEvent e) {
  ReselectEditorComboListener.reselect(pane.connectionCombo);
 }
}
