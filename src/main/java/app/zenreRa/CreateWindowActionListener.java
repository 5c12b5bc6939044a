/*
 * Passes every action event it receives to the create window's act1 method, with no logic of its
 * own.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CreateWindowActionListener implements ActionListener {
 private CREATEWINDOW createWindow;
 CreateWindowActionListener(CREATEWINDOW createwindow) {
  createWindow = createwindow;
 }
 @Override
 public final void actionPerformed(ActionEvent e) {
  createWindow.act1(e);
 }
}
