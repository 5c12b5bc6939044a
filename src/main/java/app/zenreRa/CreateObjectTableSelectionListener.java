/*
 * Relays every list selection event, including intermediate ones while a selection is still
 * adjusting, to sel1 of the CREATEOBJECT_TABLE given at construction.
 */
package app.zenreRa;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class CreateObjectTableSelectionListener
    implements ListSelectionListener
{
	private CREATEOBJECT_TABLE table;
    CreateObjectTableSelectionListener(CREATEOBJECT_TABLE createobject_table)
    {
    	table = createobject_table;
    }

    public final void valueChanged(ListSelectionEvent listselectionevent)
    {
        table.sel1(listselectionevent);
    }
}
