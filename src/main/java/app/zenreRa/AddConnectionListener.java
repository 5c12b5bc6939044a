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
   owner.connectionWindow.conn.setAutoCommit(owner.devPreferences.connectionFlagOne);
  } catch (SQLException sqlException) {
   JOptionPane.showMessageDialog(new JFrame(), sqlException.getMessage());
  }
  ArrayList statements = new ArrayList();
  statements.add(owner.connectionWindow.displaystring);
  statements.add(new ArrayList());
  owner.connections.add(owner.connectionWindow.conn);
  owner.connectionLabels.add(owner.connectionWindow.displaystring);
  owner.connectionUrls.add(owner.connectionWindow.ods);
  owner.uncommittedStatements.add(statements);
  owner.connectionSelector.setModel(new DefaultComboBoxModel(owner.connectionLabels));
  owner.connectionSelector.setSelectedIndex(owner.connectionLabels.size() - 1);
  owner.poolPanel.revalidate();
  owner.poolPanel.repaint();
 }
}
