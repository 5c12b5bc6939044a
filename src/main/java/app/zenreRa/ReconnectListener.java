/*
 * Replaces the pooled connection chosen in developer's connectionSelector with a new one from the
 * OracleDataSource at the same index, then clicks the refresh button so the selector is rebuilt.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import oracle.jdbc.pool.OracleDataSource;

final class ReconnectListener implements ActionListener {
 private developer owner;
 ReconnectListener(developer developerinstance) {
  owner = developerinstance;
 }
 @Override
 public final void actionPerformed(ActionEvent e) {
  int i = owner.connectionSelector.getSelectedIndex();
  // Index -1 means nothing is selected, so there is nothing to reconnect.
  if (i < 0) {
   return;
  }
  try {
   ((Connection)owner.connections.get(i)).close();
  } catch (SQLException sqlException) {
   // the old connection may already be gone
  }
  try {
   Connection conn = ((OracleDataSource)owner.connectionUrls.get(i)).getConnection();
   // The new connection takes its auto-commit setting from connectionFlagOne. Item 1 of that
   // index's uncommittedStatements entry is then emptied, since the statements it listed ran on
   // the old connection.
   conn.setAutoCommit(owner.devPreferences.connectionFlagOne);
   owner.connections.set(i, conn);
   ((ArrayList)((ArrayList)owner.uncommittedStatements.get(i)).get(1)).clear();
   owner.refreshConnectionButton.doClick();
  } catch (SQLException sqlException) {
   JOptionPane.showMessageDialog(new JFrame(), sqlException.getErrorCode() + " " + sqlException.getMessage());
  }
 }
}
