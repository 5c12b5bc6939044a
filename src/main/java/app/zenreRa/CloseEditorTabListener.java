/*
 * Closes an editor tab in a fixed order. First it calls closeeditor on the editor. Then it removes
 * the tab found by its tab component, removes the close button from editorTabs, and runs the
 * pane's finishup.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseEditorTabListener implements ActionListener {
 private developer owner;
 private editor ed;
 private developer$connecteditorpane pane;
 CloseEditorTabListener(developer developerinstance, editor editorinstance, developer$connecteditorpane panel) {
  owner = developerinstance;
  ed = editorinstance;
  pane = panel;
 }
 @Override
 public final void actionPerformed(ActionEvent e) {
  ed.closeeditor();
  owner.tabbedPane.remove(owner.tabbedPane.indexOfTabComponent(pane));
  owner.editorTabs.remove(pane.closeTabButton);
  pane.finishup();
 }
}
