/*
 * Draws each list entry as a horizontal panel with the owner name first and the table name beside
 * it. One panel and its two labels are reused for every cell. Each value must be a
 * ReferenceOwnerItem, or the cast fails.
 */
package app.zenreRa;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

final class OwnerComboRenderer implements ListCellRenderer {
	private JLabel ownerLabel;
	private JLabel tableLabel;
	private JPanel panel;
	private CREATEVIEW createView;
	public OwnerComboRenderer(CREATEVIEW createview, int i) {
		panel = new JPanel();
		// Axis 0 is BoxLayout.X_AXIS, which places the two labels side by side.
		panel.setLayout(new BoxLayout(panel, 0));
		ownerLabel = new JLabel("    ");
		Dimension dimension = ownerLabel.getPreferredSize();
		// The maximum width of 200 stops the owner label from stretching further. The height comes
		// from the preferred size of the blank placeholder text.
		dimension.width = 200;
		ownerLabel.setMaximumSize(dimension);
		tableLabel = new JLabel();
		// Alignment 2 is SwingConstants.LEFT.
		tableLabel.setHorizontalAlignment(2);
		panel.add(ownerLabel);
		panel.add(tableLabel);
	}
	@Override
	public final Component getListCellRendererComponent(JList list, Object value,
			int index, boolean isSelected, boolean cellHasFocus) {
		ReferenceOwnerItem referenceOwnerItem = (ReferenceOwnerItem) value;
		ownerLabel.setText(referenceOwnerItem.getOwner());
		tableLabel.setText(referenceOwnerItem.getTableName());
		// For unselected rows, a null background and foreground make the panel take its colors
		// from its parent.
		panel.setBackground(isSelected ? list.getSelectionBackground() : null);
		panel.setForeground(isSelected ? list.getSelectionForeground() : null);
		return panel;
	}
}
