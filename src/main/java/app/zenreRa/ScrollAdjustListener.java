/*
 * Receives scrollbar adjustment events and returns early while an adjustment is still in progress,
 * reading the value and maximum only once it settles.
 */
package app.zenreRa;

import java.awt.Adjustable;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

final class ScrollAdjustListener implements AdjustmentListener {
	public final void adjustmentValueChanged(AdjustmentEvent e) {
		Adjustable source = e.getAdjustable();
		// getValueIsAdjusting is true while the knob is being dragged, so intermediate positions
		// are skipped.
		if (e.getValueIsAdjusting()) {
			return;
		}
		int value = e.getValue();
		int extent = source.getMaximum();
	}
}
