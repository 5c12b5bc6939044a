/*
 * Forwards the font family picked in a preferences combo box to FontSizeFocusListener.setfont
 * under the key "f", together with the showdevpreferences window it belongs to.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

final class FontFamilyActionListener implements ActionListener {
 private showdevpreferences parent;
 FontFamilyActionListener(showdevpreferences showdevpreferencesinstance) {
  parent = showdevpreferencesinstance;
 }
 @Override
 public final void actionPerformed(ActionEvent e) {
  FontSizeFocusListener.setfont(parent, "f", (String)((JComboBox)e.getSource()).getSelectedItem());
 }
}
