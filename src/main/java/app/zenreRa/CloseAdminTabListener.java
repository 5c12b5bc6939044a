/*
 * Closes an administrator tab in a fixed order. First it runs finishup on the zenreRa frame. Then
 * it removes the tab whose tab component is the pane, drops the pane's close button from
 * editorTabs, and runs the pane's own finishup last.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseAdminTabListener implements ActionListener {
 private developer owner;
 private zenreRa frame;
 private developer$connectadministratorpane pane;
 CloseAdminTabListener(developer developerinstance, zenreRa zenreRainstance, developer$connectadministratorpane panel) {
  owner = developerinstance;
  frame = zenreRainstance;
  pane = panel;
 }
 @Override
 public final void actionPerformed(ActionEvent e) {
  frame.finishup();
  owner.tabbedPane.remove(owner.tabbedPane.indexOfTabComponent(pane));
  owner.editorTabs.remove(pane.closeTabButton);
  pane.finishup();
 }
}
