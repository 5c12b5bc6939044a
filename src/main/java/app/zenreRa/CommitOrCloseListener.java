/*
 * Closes the selected pool connection. If a preference flag is set and that connection's record
 * holds statements, it asks about a commit first. With no connections it does nothing.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

final class CommitOrCloseListener implements ActionListener {
 private developer owner;
 CommitOrCloseListener(developer developerinstance) {
  owner = developerinstance;
 }
 @Override
 public final void actionPerformed(ActionEvent e) {
  if (owner.connections.isEmpty()) {
   return;
  }
  // A selector index of -1 (nothing selected) is treated as the first connection.
  owner.selectedConnection = Math.max(owner.connectionSelector.getSelectedIndex(), 0);
  if (owner.devPreferences.connectionFlagTwo && ((ArrayList)((ArrayList)owner.uncommittedStatements.get(owner.selectedConnection)).get(1)).size() > 0) {
   owner.getcommitconfirm();
  } else {
   owner.performcloseconnection();
  }
 }
}
