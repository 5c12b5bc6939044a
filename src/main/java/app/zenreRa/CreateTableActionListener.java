/*
 * Passes each action event straight on to acttabletype of the CREATETABLE given at construction,
 * adding no behaviour of its own.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CreateTableActionListener
    implements ActionListener
{
	private CREATETABLE table;
    CreateTableActionListener(CREATETABLE createtable)
    {
    	table = createtable;
    }

    public final void actionPerformed(ActionEvent actionevent)
    {
        table.acttabletype(actionevent);
    }
}
