/*
 * Lets the user pick a colour through BackgroundSetActionListener.choosecolor and writes the
 * returned text into the "v" child of displayOptionOne; a null result leaves the stored value as
 * it was.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TableSetActionListener implements ActionListener {
 private showdevpreferences parent;
 TableSetActionListener(showdevpreferences showdevpreferencesinstance) {
  parent = showdevpreferencesinstance;
 }
 @Override
 public final void actionPerformed(ActionEvent e) {
  String color = BackgroundSetActionListener.choosecolor(parent);
  if (color != null) {
   parent.displayOptionOne.getChild("v").setText(color);
  }
 }
}
