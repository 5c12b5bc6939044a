/*
 * Draws each RollbackSegmentItem in a list as one horizontal row: the item's name in a
 * width-capped label, then its value aligned left. One panel and its two labels are built once and
 * refilled on every call.
 */
package app.zenreRa;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

final class RollbackSegmentCellRenderer
    implements ListCellRenderer
{
	private CREATEROLLBACK_SEGMENT segment;
    private JPanel panel;
    private JLabel nameLabel;
    private JLabel valueLabel;
    private RollbackSegmentCellRenderer(CREATEROLLBACK_SEGMENT createrollback_segment, int width)
    {
    	segment = createrollback_segment;
        panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, 0));
        nameLabel = new JLabel("    ");
        java.awt.Dimension dimension = nameLabel.getPreferredSize();
        // The name label's maximum width comes from the width argument; passing 150, for example,
        // caps names at 150 pixels, while the height stays that of the placeholder text.
        dimension.width = width;
        nameLabel.setMaximumSize(dimension);
        valueLabel = new JLabel();
        valueLabel.setHorizontalAlignment(2);
        panel.add(nameLabel);
        panel.add(valueLabel);
    }

    public final Component getListCellRendererComponent(JList jlist, Object obj, int index, boolean isSelected, 
            boolean cellHasFocus)
    {
        // Every list element must be a RollbackSegmentItem; any other type throws
        // ClassCastException, and a null element fails on getName.
        RollbackSegmentItem rollbacksegmentitem = (RollbackSegmentItem)obj;
        nameLabel.setText(rollbacksegmentitem.getName());
        valueLabel.setText(rollbacksegmentitem.getValue());
        // Null colours let the panel inherit its parent's colours, so unselected rows look like
        // the rest of the list.
        panel.setBackground(isSelected ? jlist.getSelectionBackground() : null);
        panel.setForeground(isSelected ? jlist.getSelectionForeground() : null);
        return panel;
    }
}
