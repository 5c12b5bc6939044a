package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;

final class RefreshEditorComboListener implements ActionListener {
 private developer$connecteditorpane pane;
 private developer owner;
 RefreshEditorComboListener(developer$connecteditorpane panel, developer developerinstance) {
  pane = panel;
  owner = developerinstance;
 }
 @Override
 public final void actionPerformed(ActionEvent e) {
  refresh(pane.connectionListModel, owner);
 }
 // runs before developer's AddConnectionListener, so the new label is read before the pool holds it
 static void refresh(DefaultComboBoxModel model, developer owner) {
  if (model != null) {
   model.addElement(AddConnectionListener.label(owner));
  }
 }
}
