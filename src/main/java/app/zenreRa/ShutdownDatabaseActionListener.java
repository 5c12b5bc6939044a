/*
 * Passes every action event it receives to the shutdown-database window's act1 method, with no
 * logic of its own.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ShutdownDatabaseActionListener implements ActionListener {
 private SHUTDOWNDATABASE shutdownDatabase;
 ShutdownDatabaseActionListener(SHUTDOWNDATABASE shutdowndatabase) {
  shutdownDatabase = shutdowndatabase;
 }
 @Override
 public final void actionPerformed(ActionEvent e) {
  shutdownDatabase.act1(e);
 }
}
