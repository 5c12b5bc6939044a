/*
 * Adds the connection a connection window has just opened to the developer's connection pool. It
 * first sets auto-commit from a preference flag. It then appends the connection, a unique label,
 * the window's ods value and an empty statement record to four lists that share one index. Finally
 * it rebuilds the selector from the labels and selects the new last entry.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class AddConnectionListener implements ActionListener {
 private developer owner;
 AddConnectionListener(developer developerinstance) {
  owner = developerinstance;
 }
 @Override
 public final void actionPerformed(ActionEvent e) {
  // the connection window has connected: add its connection to the pool
  try {
   // A failure here is only reported in a dialog, and the connection is still added to the pool
   // below.
   owner.connectionWindow.conn.setAutoCommit(owner.devPreferences.connectionFlagOne);
  } catch (SQLException sqlException) {
   JOptionPane.showMessageDialog(new JFrame(), sqlException.getMessage());
  }
  String label = label(owner);
  // Each record is [label, list of statements], and CommitOrCloseListener reads element 1 of it to
  // decide whether to ask about a commit.
  ArrayList statements = new ArrayList();
  statements.add(label);
  statements.add(new ArrayList());
  // These four adds must stay together, so that one index gives the same connection, label, ods
  // and record in every list.
  owner.connections.add(owner.connectionWindow.conn);
  owner.connectionLabels.add(label);
  owner.connectionUrls.add(owner.connectionWindow.ods);
  owner.uncommittedStatements.add(statements);
  owner.connectionSelector.setModel(new DefaultComboBoxModel(owner.connectionLabels));
  owner.connectionSelector.setSelectedIndex(owner.connectionLabels.size() - 1);
  owner.poolPanel.revalidate();
  owner.poolPanel.repaint();
 }
 // a label the pool holds already gets a suffix, so that the entry chosen is the connection used
 static String label(developer owner) {
  String label = owner.connectionWindow.displaystring;
  // Example: with "db" and "db (2)" already held, the loop tries "db (2)", then "db (3)", and
  // returns "db (3)".
  for (int n = 2; owner.connectionLabels.contains(label); n++) {
   label = owner.connectionWindow.displaystring + " (" + n + ")";
  }
  return label;
 }
}
