/*
 * Each time the action fires, it constructs a new showadmpreferences object from the partition
 * window's select button and preferences key.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectTablePartitionPreferencesListener implements ActionListener {
 private SELECTTABLE_PARTITION partition;
 SelectTablePartitionPreferencesListener(SELECTTABLE_PARTITION partition) {
  this.partition = partition;
 }
 @Override
 public final void actionPerformed(ActionEvent e) {
  new showadmpreferences(partition.selectButton, partition.prefsKey);
 }
}
