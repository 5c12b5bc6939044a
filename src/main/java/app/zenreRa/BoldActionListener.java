/*
 * Sends the bold checkbox's new state, as the text "true" or "false", to
 * FontSizeFocusListener.setfont under the key "b", together with the preferences dialog.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

final class BoldActionListener implements ActionListener {
 private showdevpreferences parent;
 BoldActionListener(showdevpreferences showdevpreferencesinstance) {
  parent = showdevpreferencesinstance;
 }
 @Override
 public final void actionPerformed(ActionEvent e) {
  FontSizeFocusListener.setfont(parent, "b", String.valueOf(((JCheckBox)e.getSource()).isSelected()));
 }
}
