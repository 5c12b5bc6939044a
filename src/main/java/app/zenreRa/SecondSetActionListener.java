/*
 * Asks BackgroundSetActionListener.choosecolor for a colour string and writes a non-null result as
 * the text of the "v" child of displayOptionSeven.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SecondSetActionListener implements ActionListener {
 private showdevpreferences parent;
 SecondSetActionListener(showdevpreferences showdevpreferencesinstance) {
  parent = showdevpreferencesinstance;
 }
 @Override
 public final void actionPerformed(ActionEvent e) {
  String color = BackgroundSetActionListener.choosecolor(parent);
  if (color != null) {
   parent.displayOptionSeven.getChild("v").setText(color);
  }
 }
}
