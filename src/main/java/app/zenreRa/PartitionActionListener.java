/*
 * Forwards every action event to the actpartition method of the CREATETABLE form given at
 * construction and does no work itself.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PartitionActionListener implements ActionListener {

	private CREATETABLE table;
	PartitionActionListener(CREATETABLE ctable)
	{
		this.table = ctable;
	}
	@Override
	public final void actionPerformed(ActionEvent e) {
		this.table.actpartition(e);
	}

}
