/*
 * Draws each list entry, which must be a TypeItem, as one horizontal panel of two labels: the name
 * first, then the label text. A single panel and its labels are reused for every cell, so each
 * call overwrites the text and colors from the previous one.
 */
package app.zenreRa;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

final class TypeCellRenderer implements ListCellRenderer {
    private CREATETYPE createType;
    private JPanel panel = new JPanel();
    private JLabel label;
    private JLabel unusedlabel2;

    public TypeCellRenderer(CREATETYPE createtype, int i) {
        // Axis 0 is BoxLayout.X_AXIS, which places the two labels side by side.
        this.panel.setLayout(new BoxLayout(this.panel, 0));
        this.label = new JLabel("    ");
        Dimension preferredSize = this.label.getPreferredSize();
        // Limits the name label to 200 pixels wide while keeping the one-line height measured from
        // its four-space text.
        preferredSize.width = 200;
        this.label.setMaximumSize(preferredSize);
        this.unusedlabel2 = new JLabel();
        this.unusedlabel2.setHorizontalAlignment(2);
        this.panel.add(this.label);
        this.panel.add(this.unusedlabel2);
    }

    @Override
    public final Component getListCellRendererComponent(JList jList, Object obj, int i, boolean isSelected, boolean cellHasFocus) {
        TypeItem typeItem = (TypeItem) obj;
        this.label.setText(typeItem.getName());
        this.unusedlabel2.setText(typeItem.getLabel());
        // When the cell is not selected, a null color makes the panel take its parent's color.
        this.panel.setBackground(isSelected ? jList.getSelectionBackground() : null);
        this.panel.setForeground(isSelected ? jList.getSelectionForeground() : null);
        return this.panel;
    }
}
