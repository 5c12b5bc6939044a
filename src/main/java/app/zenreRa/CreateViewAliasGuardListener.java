/*
 * On each action event, checks whether the table at group 0, item 0 of a CREATEVIEW has any rows.
 * If it has none, a modal message says an alias is needed first, and createAllowed is then set to
 * false. When rows exist, createAllowed is left as it was.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class CreateViewAliasGuardListener
    implements ActionListener
{
	private CREATEVIEW view;
    CreateViewAliasGuardListener(CREATEVIEW createview)
    {
    	view = createview;
    }

    public final void actionPerformed(ActionEvent actionevent)
    {
        if(((objectaction.setJTable)view.tables.get(0).get(0)).table.getRowCount() == 0)
        {
            JFrame jframe;
            JOptionPane.showMessageDialog(jframe = new JFrame(), "At least one alias is required before creating unique constraint on View");
            view.createAllowed = false;
            return;
        } else
        {
            return;
        }
    }
}
