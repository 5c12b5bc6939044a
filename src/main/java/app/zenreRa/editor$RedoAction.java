/*
 * Swing action that redoes the most recent undone edit through the UndoManager given to the
 * constructor, beeping instead of failing when there is nothing to redo.
 */
package app.zenreRa;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.UndoManager;

public class editor$RedoAction extends AbstractAction {
    private UndoManager undoManager;
    private editor owner;
    
    public editor$RedoAction (editor owner, UndoManager undoManager) {
        this.undoManager = undoManager;
    }
    
    public void actionPerformed(ActionEvent e) {
        try {
            this.undoManager.redo();
        } catch (CannotRedoException re) {
               Toolkit.getDefaultToolkit().beep();
        }
    }   
}
