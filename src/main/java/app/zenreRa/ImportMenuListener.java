package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Every click opens a new imp window; none is reused.
 */
final class ImportMenuListener implements ActionListener {
 private developer owner;
 ImportMenuListener(developer developerinstance) {
  owner = developerinstance;
 }
 @Override
 public final void actionPerformed(ActionEvent e) {
  // developer keeps the work, log and Oracle executables directories of the preferences in dbUser, dbPort, dbSid
  new imp(null, null, owner.dbUser, owner.dbPort, owner.dbSid);
 }
}
