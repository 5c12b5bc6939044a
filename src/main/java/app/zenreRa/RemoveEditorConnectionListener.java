/*
 * Removes the entry for pooled connection selectedConnection from a pane's connection list. The
 * static remove is shared with RemoveAdminConnectionListener.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

final class RemoveEditorConnectionListener implements ActionListener {
 private developer$connecteditorpane pane;
 private developer owner;
 RemoveEditorConnectionListener(developer$connecteditorpane panel, developer developerinstance) {
  pane = panel;
  owner = developerinstance;
 }
 @Override
 public final void actionPerformed(ActionEvent e) {
  remove(pane.connectionCombo, pane.connectionListModel, owner);
 }
 // the pool has closed its connection number selectedConnection: entry 0 of the tab's list is "Not connected"
 static void remove(JComboBox combo, DefaultComboBoxModel model, developer owner) {
  // A pane without a combo has no list to change.
  if (combo == null) {
   return;
  }
  // Entries are offset by one, for example selectedConnection 2 is entry 3. Whether it is selected
  // is read before the removal, because the entries after it then shift down.
  int entry = owner.selectedConnection + 1;
  boolean selected = combo.getSelectedIndex() == entry;
  model.removeElementAt(entry);
  if (selected) {
   // A removed selection falls back to entry 0, "Not connected", rather than to whatever entry the
   // model picks.
   combo.setSelectedIndex(0);
  }
 }
}
