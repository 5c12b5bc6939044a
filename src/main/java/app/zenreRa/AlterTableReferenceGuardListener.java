/*
 * Blocks a referential constraint while the ALTERTABLE column grid is still empty. It checks the
 * first table in the first list of tables, and if that table has no rows it warns the user and
 * clears createAllowed; otherwise it changes nothing.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class AlterTableReferenceGuardListener implements ActionListener
{
  private ALTERTABLE alterTable;
  
  AlterTableReferenceGuardListener(ALTERTABLE obj)
  {
    alterTable = obj;
  }
  
  public final void actionPerformed(ActionEvent event)
  {
    if (((objectaction.setJTable) ((ArrayList) alterTable.tables.get(0)).get(0)).table.getRowCount() == 0)
    { JOptionPane.showMessageDialog(new JFrame(), "Please create at least one column before creating referential constraint");
      alterTable.createAllowed = false;
      return;
    }
  }
}
