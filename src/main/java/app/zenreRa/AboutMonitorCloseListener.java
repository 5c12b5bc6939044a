/*
 * Hides the about-monitor dialog when the action it listens to fires. The dialog is not disposed,
 * so it can be shown again.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AboutMonitorCloseListener implements ActionListener {
 private aboutmonitor monitorDialog;
 AboutMonitorCloseListener(aboutmonitor aboutmonitor) {
  monitorDialog = aboutmonitor;
 }
 @Override
 public final void actionPerformed(ActionEvent e) {
  monitorDialog.setVisible(false);
 }
}
