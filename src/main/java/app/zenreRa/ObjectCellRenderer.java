/*
 * Renders a cell by returning the cell's value itself as the component, so every value in a column
 * using this renderer must be a JComponent or the cast throws ClassCastException; the selection
 * and focus flags are ignored.
 */
package app.zenreRa;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

final class ObjectCellRenderer implements TableCellRenderer {

	public final Component getTableCellRendererComponent(JTable table,
			Object value, boolean isSelected, boolean hasFocus, int row,
			int column) {
		return (JComponent) value;
	}
}
