/*
 * Swing action that undoes the most recent edit through the UndoManager given to the constructor,
 * beeping instead of failing when there is nothing to undo.
 */
package app.zenreRa;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoManager;

public class editor$UndoAction extends AbstractAction {
    private UndoManager undoManager;
    private editor owner;
    
    public editor$UndoAction (editor owner, UndoManager undoManager) {
        this.undoManager = undoManager;
    }
    
    public void actionPerformed(ActionEvent e) {
        try {
            this.undoManager.undo();
        } catch (CannotUndoException ue) {            
            Toolkit.getDefaultToolkit().beep();
        }
    }   
}
