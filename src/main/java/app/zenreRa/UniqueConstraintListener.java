/*
 * Stops a unique constraint from being created on the owning ALTERTABLE when its column grid has
 * no rows, by warning the user and clearing the owner's createAllowed flag.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class UniqueConstraintListener implements ActionListener
{
	private ALTERTABLE owner;
	
	UniqueConstraintListener(ALTERTABLE owner)
	{
		this.owner=owner;
	}
	
	@Override
	public final void actionPerformed(ActionEvent event)
	{
		// The column grid is the table held by the first item of the first list in owner.tables.
		if ((((objectaction.setJTable)((ArrayList)owner.tables.get(0)).get(0)).table.getRowCount()==0))
		{
			JOptionPane.showMessageDialog(new JFrame(),"Please create at least one column before creating unique constraint");
			owner.createAllowed=false;
			return;
		}// end if

	}// end actionPerformed
}// end UniqueConstraintListener
