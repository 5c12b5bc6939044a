/*
 * Hides the about-developer dialog when the action it listens to fires. It uses setVisible(false),
 * so the dialog object stays alive and can be shown again.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AboutDeveloperCloseListener implements ActionListener {
 private aboutdeveloper developerDialog;
 AboutDeveloperCloseListener(aboutdeveloper aboutdeveloper) {
  developerDialog = aboutdeveloper;
 }
 @Override
 public final void actionPerformed(ActionEvent e) {
  developerDialog.setVisible(false);
 }
}
