/*
 * Rebuilds developer's connectionSelector from connectionLabels and keeps the earlier selection as
 * long as that index still exists.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;

final class RefreshConnectionListener implements ActionListener {
 private developer owner;
 RefreshConnectionListener(developer developerinstance) {
  owner = developerinstance;
 }
 @Override
 public final void actionPerformed(ActionEvent e) {
  int selected = owner.connectionSelector.getSelectedIndex();
  owner.connectionSelector.setModel(new DefaultComboBoxModel(owner.connectionLabels));
  // Math.min clamps to the last entry, for example selected 4 with 3 labels gives 2. With no
  // labels, or nothing selected before, the result is -1, which clears the selection.
  owner.connectionSelector.setSelectedIndex(Math.min(selected, owner.connectionLabels.size() - 1));
  owner.poolPanel.revalidate();
  owner.poolPanel.repaint();
 }
}
