/*
 * Draws each ObjectTableItem in a list as one horizontal row: the item's name in a label capped at
 * 200 pixels wide, followed by its value aligned left. One panel and two labels are built once,
 * then refilled and returned on every call.
 */
package app.zenreRa;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

final class ObjectTableCellRenderer
    implements ListCellRenderer
{
	private CREATEOBJECT_TABLE table;
    private JPanel panel;
    private JLabel nameLabel;
    private JLabel valueLabel;
    public ObjectTableCellRenderer(CREATEOBJECT_TABLE createobject_table, int width)
    {
    	table = createobject_table;
        panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, 0));
        nameLabel = new JLabel("    ");
        java.awt.Dimension dimension = nameLabel.getPreferredSize();
        // The placeholder text fixes the label's height, while its maximum width is set to 200
        // whatever width argument is passed.
        dimension.width = 200;
        nameLabel.setMaximumSize(dimension);
        valueLabel = new JLabel();
        valueLabel.setHorizontalAlignment(2);
        panel.add(nameLabel);
        panel.add(valueLabel);
    }

    public final Component getListCellRendererComponent(JList jlist, Object obj, int index, boolean isSelected, 
            boolean cellHasFocus)
    {
        // Every list element must be an ObjectTableItem: any other type throws ClassCastException
        // here, and a null element fails on getName.
        ObjectTableItem objecttableitem = (ObjectTableItem)obj;
        nameLabel.setText(objecttableitem.getName());
        valueLabel.setText(objecttableitem.getValue());
        // A null colour makes the panel take its parent's colour, so unselected rows keep the
        // list's normal look.
        panel.setBackground(isSelected ? jlist.getSelectionBackground() : null);
        panel.setForeground(isSelected ? jlist.getSelectionForeground() : null);
        return panel;
    }
}
