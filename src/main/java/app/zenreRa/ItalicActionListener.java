/*
 * Passes the italic check box's state to FontSizeFocusListener.setfont under the key "i", as the
 * string "true" or "false" made by String.valueOf.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

final class ItalicActionListener implements ActionListener {
 private showdevpreferences parent;
 ItalicActionListener(showdevpreferences showdevpreferencesinstance) {
  parent = showdevpreferencesinstance;
 }
 @Override
 public final void actionPerformed(ActionEvent e) {
  FontSizeFocusListener.setfont(parent, "i", String.valueOf(((JCheckBox)e.getSource()).isSelected()));
 }
}
