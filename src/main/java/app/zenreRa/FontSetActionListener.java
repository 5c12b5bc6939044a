/*
 * Asks BackgroundSetActionListener.choosecolor for a colour string and, when one comes back
 * non-null, stores it through FontSizeFocusListener.setfont under the key "c".
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FontSetActionListener implements ActionListener {
 private showdevpreferences parent;
 FontSetActionListener(showdevpreferences showdevpreferencesinstance) {
  parent = showdevpreferencesinstance;
 }
 @Override
 public final void actionPerformed(ActionEvent e) {
  String color = BackgroundSetActionListener.choosecolor(parent);
  if (color != null) {
   FontSizeFocusListener.setfont(parent, "c", color);
  }
 }
}
