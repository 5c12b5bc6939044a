/*
 * Renders each ConstraintChoice in a JList as one reused horizontal panel, with the owner label
 * beside the table name label. The constructor builds the panel once, and each render call only
 * rewrites the two texts and the colours.
 */
package app.zenreRa;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;

final class ConstraintCellRenderer implements ListCellRenderer
  {
    private JPanel panel;
    private JLabel ownerLabel;
    private JLabel nameLabel;
    private ALTERVIEW view;

    public ConstraintCellRenderer(ALTERVIEW view,int anInt)
    {
      panel = new JPanel();
      panel.setLayout(new BoxLayout(panel,BoxLayout.X_AXIS));

      ownerLabel = new JLabel("    ");
      // The cap keeps the preferred height of the four-space text and limits the owner label to
      // 200 pixels wide.
      Dimension size = ownerLabel.getPreferredSize();
      size.width = 200;
      ownerLabel.setMaximumSize(size);

      nameLabel = new JLabel();
      nameLabel.setHorizontalAlignment(SwingConstants.LEFT);

      panel.add(ownerLabel);
      panel.add(nameLabel);
    }

    @Override
    public final Component getListCellRendererComponent(JList list,Object value,int index,boolean isSelected,boolean cellHasFocus)
    {

      // Any value that is not a ConstraintChoice throws ClassCastException here.
      ConstraintChoice choice = (ConstraintChoice)value;

      ownerLabel.setText(choice.getOwner());
      nameLabel.setText(choice.getTableName());


      // Passing null when the row is not selected lets the panel fall back to its parent's
      // colours.
      panel.setBackground(isSelected?list.getSelectionBackground():null);
      panel.setForeground(isSelected?list.getSelectionForeground():null);
      return panel;
    }
  }
