/*
 * Calls editor's finishrun once a SwingWorker it listens to reports state DONE; other properties
 * and other state values are ignored.
 */
package app.zenreRa;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.SwingWorker;

final class RunFinishedListener implements PropertyChangeListener {
	private editor ed;

	RunFinishedListener(editor ed) {
		this.ed = ed;
	}

	public final void propertyChange(PropertyChangeEvent e) {
		if ("state".equals(e.getPropertyName()) && e.getNewValue() == SwingWorker.StateValue.DONE) {
			ed.finishrun();
		}
	}
}
