package app.zenreRa;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

import org.jdom.Element;

/**
 * The size is stored only when the field loses focus, not on each keystroke.
 */
final class FontSizeFocusListener extends FocusAdapter {
 private showdevpreferences parent;
 FontSizeFocusListener(showdevpreferences showdevpreferencesinstance) {
  parent = showdevpreferencesinstance;
 }
 @Override
 public final void focusLost(FocusEvent e) {
  setfont(parent, "s", ((JTextField)e.getSource()).getText());
 }
 // sets one setting (s, f, c, b, i or u) of the font option chosen in the font combo
 static void setfont(showdevpreferences parent, String setting, String value) {
  ((Element)parent.fontOptions.get(parent.fontComboBox.getSelectedIndex())).getChild(setting).setText(value);
 }
}
