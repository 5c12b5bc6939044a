/*
 * Hides the about-administrator dialog when the action it listens to fires. The dialog is only
 * made invisible, not disposed, so it can be shown again later.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AboutAdministratorCloseListener implements ActionListener {
 private aboutadministrator adminDialog;
 AboutAdministratorCloseListener(aboutadministrator aboutadministrator) {
  adminDialog = aboutadministrator;
 }
 @Override
 public final void actionPerformed(ActionEvent e) {
  adminDialog.setVisible(false);
 }
}
