package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

final class ReselectEditorComboListener implements ActionListener {
 private developer$connecteditorpane pane;
 ReselectEditorComboListener(developer$connecteditorpane panel, developer developerinstance) {
  pane = panel;
 }
 @Override
 public final void actionPerformed(ActionEvent e) {
  reselect(pane.connectionCombo);
 }
 // selecting the same entry again hands the re-connected connection to the tab
 static void reselect(JComboBox combo) {
  if (combo != null) {
   combo.setSelectedIndex(combo.getSelectedIndex());
  }
 }
}
