/*
 * Drops the constraint named in column 1 of the selected row once the user confirms. As in the
 * other table-constraint actions, the table comes from selectTable.filterColumn and filterValue
 * joined with a dot. The single ALTER TABLE ... DROP CONSTRAINT statement goes to
 * sqlExecutor.processsql.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class DropTableConstraintAction implements ActionListener {

	private SELECTTABLE selectTable;
	DropTableConstraintAction(SELECTTABLE temps)
	{
		
		this.selectTable = temps;
	}
	@Override
	public final void actionPerformed(ActionEvent ee) {
		
		int confirm;
		// The empty-selection check guards the getValueAt calls below, which need a row of at
		// least 0.
		if ( selectTable.table.getSelectedRow() == -1 )
		{
			JFrame ss = new JFrame();
			JOptionPane.showMessageDialog(ss, "Please select a constraint");
			return;
		}
		confirm=JOptionPane.showConfirmDialog(null,"Drop constraint "+selectTable.table.getValueAt(selectTable.table.getSelectedRow(), 1).toString()+"?","Confirm dialog",JOptionPane.OK_CANCEL_OPTION);
		if ( confirm == JOptionPane.YES_OPTION )
		{
			ArrayList strings = new ArrayList();
			// For example, filterColumn S, filterValue T and constraint C give "alter table S.T
			// drop constraint C".
			strings.add("alter table "+selectTable.filterColumn+"."+selectTable.filterValue+" drop constraint "+selectTable.table.getValueAt(selectTable.table.getSelectedRow(), 1).toString());
			selectTable.sqlExecutor.processsql(selectTable.connection, strings, null);
		}
		
	}

}
