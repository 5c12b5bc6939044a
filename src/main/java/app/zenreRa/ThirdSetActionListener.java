/*
 * Same flow as the other colour setters but targets displayOptionEight: the text from choosecolor
 * replaces its "v" child, and a null result changes nothing.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ThirdSetActionListener implements ActionListener {
 private showdevpreferences parent;
 ThirdSetActionListener(showdevpreferences showdevpreferencesinstance) {
  parent = showdevpreferencesinstance;
 }
 @Override
 public final void actionPerformed(ActionEvent e) {
  String color = BackgroundSetActionListener.choosecolor(parent);
  if (color != null) {
   parent.displayOptionEight.getChild("v").setText(color);
  }
 }
}
