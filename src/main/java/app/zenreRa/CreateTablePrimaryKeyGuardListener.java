/*
 * On each action event, checks whether the table at group 0, item 0 of a CREATETABLE has any rows.
 * If it has none, a modal message asks for a column first, and once it is dismissed createAllowed
 * is set to false. With rows present, createAllowed is left as it was.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class CreateTablePrimaryKeyGuardListener
    implements ActionListener
{
	private CREATETABLE table;
    CreateTablePrimaryKeyGuardListener(CREATETABLE createtable)
    {
    	table = createtable;
    }

    public final void actionPerformed(ActionEvent actionevent)
    {
        if(((objectaction.setJTable)table.tables.get(0).get(0)).table.getRowCount() == 0)
        {
            JFrame jframe;
            JOptionPane.showMessageDialog(jframe = new JFrame(), "Please create at least one column before creating primary key constraint");
            table.createAllowed = false;
            return;
        } else
        {
            return;
        }
    }
}
