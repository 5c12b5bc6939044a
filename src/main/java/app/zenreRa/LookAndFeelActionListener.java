/*
 * Copies the look-and-feel name chosen in the combo box into the lookOption of the
 * showdevpreferences window through setText.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

final class LookAndFeelActionListener implements ActionListener {
 private showdevpreferences parent;
 LookAndFeelActionListener(showdevpreferences showdevpreferencesinstance) {
  parent = showdevpreferencesinstance;
 }
 @Override
 public final void actionPerformed(ActionEvent e) {
  parent.lookOption.setText((String)((JComboBox)e.getSource()).getSelectedItem());
 }
}
