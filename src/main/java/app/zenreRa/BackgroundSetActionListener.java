/*
 * Lets the user pick a colour and writes it into the preferences dialog's background field. If the
 * chooser is cancelled, choosecolor returns null and the field is left unchanged.
 */
package app.zenreRa;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;

final class BackgroundSetActionListener implements ActionListener {
 private showdevpreferences parent;
 BackgroundSetActionListener(showdevpreferences showdevpreferencesinstance) {
  parent = showdevpreferencesinstance;
 }
 @Override
 public final void actionPerformed(ActionEvent e) {
  String color = choosecolor(parent);
  if (color != null) {
   parent.backgroundOption.setText(color);
  }
 }
 // the chosen colour as the preference files store it, or null when cancelled
 static String choosecolor(Component component) {
  Color color = JColorChooser.showDialog(component, "Choose a color", null);
  // getRGB packs alpha into the int, so opaque red becomes the text "-65536".
  return color == null ? null : String.valueOf(color.getRGB());
 }
}
