/*
 * Renders a list entry as one horizontal row, the column name followed by its data type. One panel
 * and its two labels are built once, then refilled and returned for every cell, so each row of the
 * list is painted from the same component.
 */
package app.zenreRa;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

final class ColumnCellRenderer implements ListCellRenderer
{
  private JPanel panel;
  private JLabel label;
  private JLabel label2;
  private ALTERTABLE owner;

  public ColumnCellRenderer(ALTERTABLE owner, int paramInt)
  {
    this.panel = new JPanel();
    // Axis 0 is BoxLayout.X_AXIS, placing the name label to the left of the type label.
    this.panel.setLayout(new BoxLayout(this.panel, 0));
    this.label = new JLabel("    ");
    Dimension localDimension = this.label.getPreferredSize();
    localDimension.width = 200;
    this.label.setMaximumSize(localDimension);
    this.label2 = new JLabel();
    this.label2.setHorizontalAlignment(2);
    this.panel.add(this.label);
    this.panel.add(this.label2);
  }

  public final Component getListCellRendererComponent(JList paramJList, Object paramObject, int paramInt, boolean paramBoolean1, boolean paramBoolean2)
  {
    // Every list value must be a ColumnEntry, or this cast throws ClassCastException.
    ColumnEntry localColumnEntry = (ColumnEntry)paramObject;
    this.label.setText(localColumnEntry.getColumnName());
    this.label2.setText(localColumnEntry.getDataType());
    this.panel.setBackground(paramBoolean1 ? paramJList.getSelectionBackground() : null);
    this.panel.setForeground(paramBoolean1 ? paramJList.getSelectionForeground() : null);
    return this.panel;
  }
}
