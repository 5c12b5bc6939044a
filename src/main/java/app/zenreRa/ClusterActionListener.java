/*
 * Forwards every action event to the actcluster method of the CREATETABLE form given at
 * construction and does no work itself.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClusterActionListener implements ActionListener {
	private CREATETABLE table;
	ClusterActionListener(CREATETABLE ctable)
	{
		this.table = ctable;
	}
	@Override
	public final void actionPerformed(ActionEvent e) {
		this.table.actcluster(e);
	}
}
