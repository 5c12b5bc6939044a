package app.zenreRa;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.util.EventObject;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.EventListenerList;
import javax.swing.table.TableCellEditor;
import javax.swing.tree.TreeCellEditor;

/**
 * A TreeCellEditor and TableCellEditor that uses the JComponent held in a cell
 * as its own editor. A mouse press on the cell is passed on to the component
 * as a MOUSE_RELEASED and a MOUSE_CLICKED event.
 */
public class JComponentCellEditor 
	implements Serializable, TableCellEditor, TreeCellEditor {
	private EventListenerList listeners = new EventListenerList();
	private transient ChangeEvent changeEvent = null;
	   
	private JComponent editorComponent;
	private JComponent component = null;

	/** Creates new JComponentCellEditor */
	public JComponentCellEditor () {}
	   
	public Component getComponent() { return component; }

	/* Implementing the CellEditor Interface */
	public Object getCellEditorValue() { return component; }

	/**
	 * Any event, including a single click, starts editing.
	 */
	public boolean isCellEditable(EventObject anEvent) { return true; }

	// Forwards a mouse press on the cell to the component under it.
	public boolean shouldSelectCell(EventObject anEvent) {
		// With no component from a prior get...EditorComponent call, there is nothing to forward
		// the press to.
		if (component== null)   return false;

		// Find the component that should get the event
		if (anEvent instanceof MouseEvent && ((MouseEvent)anEvent).getID() == 
			MouseEvent.MOUSE_PRESSED) {
				// get the component to deliver the event to
				Component dispatchComponent =
				SwingUtilities.getDeepestComponentAt(component,3, 3);
				// dispatchComponent is the child at (3,3), near the top-left corner, wherever the
				// press actually landed; the new events use that same fixed point.
				MouseEvent e = (MouseEvent)anEvent;
				// Times are moved past the press, with the click one millisecond after the
				// release, so the two events keep release-then-click order.
				MouseEvent newEvent = new MouseEvent(dispatchComponent,
				MouseEvent.MOUSE_RELEASED,
				e.getWhen() + 100000,
				e.getModifiers(), 3, 3, e.getClickCount(),
				e.isPopupTrigger());
				dispatchComponent.dispatchEvent(newEvent);
		
				// The click count is forced to 1, so a double press is still handled as one click.
				newEvent = new MouseEvent(dispatchComponent,
					MouseEvent.MOUSE_CLICKED,
					e.getWhen() + 100001,
					e.getModifiers(), 3, 3, 1,
					e.isPopupTrigger());
				dispatchComponent.dispatchEvent(newEvent);
		}
		// Returning false keeps the cell from being selected
		return false;   
	}
 
	public boolean stopCellEditing() {
		Object[] listeners = this.listeners.getListenerList();
		// EventListenerList stores class/listener pairs, so stepping back by 2 from the end
		// notifies the most recently added listener first.
		for (int i = listeners.length-2; i>=0; i-=2) {
			if (listeners[i]==CellEditorListener.class) {
				// A single ChangeEvent is created lazily and reused for all later notifications.
				if (changeEvent == null) changeEvent = new ChangeEvent(this);
				((CellEditorListener)listeners[i+1]).editingStopped(changeEvent);
			}
		}
		// Stopping always succeeds; the editor's value is the component itself, so there is
		// nothing to validate.
		return true;   
	}
 
	public void cancelCellEditing() {
		Object[] listeners = this.listeners.getListenerList();
		for (int i = listeners.length-2; i>=0; i-=2) {
			if (listeners[i]==CellEditorListener.class) {
				if (changeEvent == null) changeEvent = new ChangeEvent(this);
				((CellEditorListener)listeners[i+1]).editingCanceled(changeEvent);
			}
		}
	}
 
	public void addCellEditorListener(CellEditorListener l) {
		listeners.add(CellEditorListener.class, l);
	}
 
	public void removeCellEditorListener(CellEditorListener l) {
		listeners.remove(CellEditorListener.class, l);
	}

	// Listener notification helpers
	private void fireEditingStopped() {
		Object[] listeners = this.listeners.getListenerList();
		for (int i = listeners.length-2; i>=0; i-=2) {
			if (listeners[i]==CellEditorListener.class) {
				if (changeEvent == null) changeEvent = new ChangeEvent(this);
				((CellEditorListener)listeners[i+1]).editingStopped(changeEvent);
			}
		}
	}
 
	private void fireEditingCanceled() {
		Object[] listeners = this.listeners.getListenerList();
		for (int i = listeners.length-2; i>=0; i-=2) {
			if (listeners[i]==CellEditorListener.class) {
				if (changeEvent == null) changeEvent = new ChangeEvent(this);
				((CellEditorListener)listeners[i+1]).editingCanceled(changeEvent);
			}
		}
	}

	public Component getTreeCellEditorComponent(JTree tree,Object value,boolean isSelected,boolean expanded,boolean leaf,int row) {
		tree.convertValueToText(value, isSelected, expanded, leaf, row, false);
		// value must be a JComponent, or a ClassCastException is thrown; it becomes both the
		// editor and its value.
		component = (JComponent)value; 
		return component;
	}
 
	public Component getTableCellEditorComponent(JTable table,Object value,boolean isSelected,int row,int column) {
		component = (JComponent)value; 
		return component;  
	} 
}
