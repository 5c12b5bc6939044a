/*
 * Routes text events back to its editor. Inserts and removals call textchanged, undoable edits go
 * to undoableedit, and attribute changes are ignored. When it runs as a Runnable, it calls
 * restyle.
 */
package app.zenreRa;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;

final class EditorDocumentListener implements DocumentListener, UndoableEditListener, Runnable {
	private editor ed;

	EditorDocumentListener(editor ed) {
		this.ed = ed;
	}

	public final void insertUpdate(DocumentEvent e) {
		ed.textchanged();
	}

	public final void removeUpdate(DocumentEvent e) {
		ed.textchanged();
	}

	public final void changedUpdate(DocumentEvent e) {
	}

	public final void undoableEditHappened(UndoableEditEvent e) {
		ed.undoableedit(e);
	}

	public final void run() {
		ed.restyle();
	}
}
