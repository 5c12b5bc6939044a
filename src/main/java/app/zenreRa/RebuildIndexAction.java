/*
 * Rebuilds the index on the selected row once the user confirms. Columns 0 and 1 are joined with a
 * dot to name the index, and the ALTER INDEX ... REBUILD statement is passed as a one-element list
 * to sqlExecutor.processsql.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class RebuildIndexAction implements ActionListener {

	private SELECTTABLE selectTable;
	RebuildIndexAction(SELECTTABLE temps)
	{
		
		this.selectTable = temps;
	}
	@Override
	public final void actionPerformed(ActionEvent ee) {
		
		int confirm;
		// With no selected row, getValueAt would be called with -1, so the user is asked to pick
		// an index.
		if ( selectTable.table.getSelectedRow() == -1 )
		{
			JFrame ss = new JFrame();
			JOptionPane.showMessageDialog(ss, "Please select an index");
			return;
		}
		confirm=JOptionPane.showConfirmDialog(null,"Rebuild index "+selectTable.table.getValueAt(selectTable.table.getSelectedRow(), 1).toString()+"?","Confirm dialog",JOptionPane.OK_CANCEL_OPTION);
		if ( confirm == JOptionPane.YES_OPTION )
		{
			ArrayList strings = new ArrayList();
			// For example, the row values S and IX give "alter index S.IX rebuild ".
			strings.add("alter index "+selectTable.table.getValueAt(selectTable.table.getSelectedRow(), 0).toString()+"."+selectTable.table.getValueAt(selectTable.table.getSelectedRow(), 1).toString()+" rebuild ");
			selectTable.sqlExecutor.processsql(selectTable.connection, strings, null);	
		}
		
	}

}
