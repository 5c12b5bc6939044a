/*
 * Guards primary key creation: when the first table in owner.tables has no rows, it shows a
 * message and sets owner.createAllowed to false; otherwise it changes nothing and leaves
 * createAllowed as it was.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class PrimaryKeyButtonListener implements ActionListener
{
  private ALTERTABLE owner;
  PrimaryKeyButtonListener(ALTERTABLE owner)
  {
     this.owner = owner;
  }

  public final void actionPerformed(ActionEvent e)
  {
    // a primary key needs at least one column in the first column table
    if (((objectaction.setJTable)((ArrayList)owner.tables.get(0)).get(0)).table.getRowCount() == 0)
    {   
      final JFrame frame;
      JOptionPane.showMessageDialog(frame = new JFrame(), "Please create at least one column before creating primary key constraint");
      owner.createAllowed = false;
      return;
    }
  }
}
