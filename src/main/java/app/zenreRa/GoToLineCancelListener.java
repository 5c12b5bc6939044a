/*
 * Closes the go-to-line window without moving the caret and nulls the owner's fields for that
 * window and its components; GoToLineOpenListener builds new ones on each open.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class GoToLineCancelListener implements ActionListener {
  private GoToLineOpenListener parent;
  
  GoToLineCancelListener(GoToLineOpenListener parent) {
    this.parent = parent;
  }
  public final void actionPerformed(ActionEvent event) {
    parent.owner.goToLineFrame.dispose();
    parent.owner.lineLabel = null;
    parent.owner.lineField = null;
    parent.owner.goButton = null;
    parent.owner.cancelButton = null;
    parent.owner.goToLinePanel = null;
    parent.owner.goToLineFrame = null;
  }  
}
