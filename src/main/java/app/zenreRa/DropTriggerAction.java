/*
 * Drops the trigger on the selected row once the user confirms. Columns 0 and 1 are joined with a
 * dot to name the trigger, and the DROP TRIGGER statement is passed as a one-element list to
 * sqlExecutor.processsql over selectTable.connection.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class DropTriggerAction implements ActionListener {

	private SELECTTABLE selectTable;
	DropTriggerAction(SELECTTABLE temps)
	{
		this.selectTable = temps;
	}
	
	@Override
	public final void actionPerformed(ActionEvent ee) {
		// The selection is checked before anything else, since each getValueAt call below needs a
		// row of at least 0.
		if ( selectTable.table.getSelectedRow() == -1 )
		{
			JFrame ss = new JFrame();
			JOptionPane.showMessageDialog(ss, "Please select a trigger");
			return;
		}
		int confirm;
		confirm=JOptionPane.showConfirmDialog(null,"Drop trigger "+selectTable.table.getValueAt(selectTable.table.getSelectedRow(), 1).toString()+"?","Confirm dialog",JOptionPane.OK_CANCEL_OPTION);
		if (confirm == JOptionPane.YES_OPTION )
		{
			ArrayList strings = new ArrayList();
			// For example, the row values S and TR give "drop trigger S.TR".
			strings.add("drop trigger "+selectTable.table.getValueAt(selectTable.table.getSelectedRow(), 0).toString()+"."+selectTable.table.getValueAt(selectTable.table.getSelectedRow(), 1).toString());
			selectTable.sqlExecutor.processsql(selectTable.connection, strings, null);			
		}
	}

}
