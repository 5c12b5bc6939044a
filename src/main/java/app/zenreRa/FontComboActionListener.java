/*
 * Shows only the font controls for the style picked in fontComboBox. In each of the six parallel
 * lists (size, family, set button, bold, italic, underline), the component at the selected index
 * is shown and all others are hidden, so index 2 shows the third entry of each list. Index -1
 * hides every one. The content pane is then revalidated.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import java.util.ArrayList;

import javax.swing.JComponent;

final class FontComboActionListener implements ActionListener {
 private showdevpreferences parent;
 FontComboActionListener(showdevpreferences showdevpreferencesinstance) {
  parent = showdevpreferencesinstance;
 }
 @Override
 public final void actionPerformed(ActionEvent e) {
  int selected = parent.fontComboBox.getSelectedIndex();
  ArrayList[] lists = { parent.fontSizeFields, parent.fontFamilyCombos, parent.fontSetButtons, parent.boldBoxes, parent.italicBoxes, parent.underlineBoxes };
  for (ArrayList list : lists) {
   for (int i = 0; i < list.size(); i++) {
    ((JComponent)list.get(i)).setVisible(i == selected);
   }
  }
  parent.getContentPane().revalidate();
  parent.repaint();
 }
}
