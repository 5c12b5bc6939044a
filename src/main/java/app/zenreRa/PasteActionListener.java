/*
 * Pastes the clipboard into the owner's SQL pane at the caret, then gives that pane keyboard focus
 * back.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PasteActionListener implements ActionListener { 
  private editor owner;

  PasteActionListener(editor owner) {
    this.owner = owner;
  }
  public final void actionPerformed(ActionEvent event) {
    owner.sqlPane.paste();
    owner.sqlPane.requestFocusInWindow();
  }	
}
