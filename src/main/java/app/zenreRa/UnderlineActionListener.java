/*
 * Passes the checkbox state to FontSizeFocusListener.setfont under the key "u", as the string
 * "true" or "false" read from the event's source, which must therefore be a JCheckBox.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

final class UnderlineActionListener implements ActionListener {
 private showdevpreferences parent;
 UnderlineActionListener(showdevpreferences showdevpreferencesinstance) {
  parent = showdevpreferencesinstance;
 }
 @Override
 public final void actionPerformed(ActionEvent e) {
  FontSizeFocusListener.setfont(parent, "u", String.valueOf(((JCheckBox)e.getSource()).isSelected()));
 }
}
