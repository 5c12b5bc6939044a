/*
 * Moves the SQL pane's caret to the start of the line typed in the go-to-line dialog, or shows a
 * message when that line does not exist. In both cases it then closes the dialog, clears the
 * owner's fields for it and returns focus to the pane.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.text.DefaultStyledDocument;

final class GoToLineOkListener implements ActionListener {
  private GoToLineOpenListener parent;
  
  GoToLineOkListener(GoToLineOpenListener parent) {
    this.parent = parent;
  }
  public final void actionPerformed(ActionEvent event){   
    // The typed number counts from 1 and the element index counts from 0, so an entry of "5" looks
    // up element 4.
    int lineNumIndex = Integer.parseInt(parent.owner.lineField.getText()) - 1;
      // Each child of the document's first root element is one paragraph, i.e. one line. The
      // negative check comes first so that getElement is only asked for non-negative indexes; it
      // returns null past the last line.
      if( lineNumIndex >= 0 && ((DefaultStyledDocument)parent.owner.sqlPane.getDocument()).getRootElements()[0].getElement(lineNumIndex)
              != null ){        
        parent.owner.sqlPane.setCaretPosition( ((DefaultStyledDocument)parent.owner.sqlPane.getDocument()).getRootElements()[0].getElement(lineNumIndex).getStartOffset() );
      }
      else{
        JFrame frame = new JFrame();
        JOptionPane.showMessageDialog(frame, "line number " + parent.owner.lineField.getText() + " doesnt exist");
      }
    // Runs whether or not the jump succeeded, so a bad number also closes the dialog.
    parent.owner.goToLineFrame.dispose();
    parent.owner.lineLabel = null;
    parent.owner.lineField = null;
    parent.owner.goButton = null;
    parent.owner.cancelButton = null;
    parent.owner.goToLinePanel = null;
    parent.owner.goToLineFrame = null;
    parent.owner.sqlPane.requestFocusInWindow();
  }  
}
