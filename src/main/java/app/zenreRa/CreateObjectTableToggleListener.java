/*
 * Shows or hides three components of a CREATEOBJECT_TABLE as one group, the on-commit label, the
 * on-commit combo box and the rows label, each time an action event fires.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CreateObjectTableToggleListener
    implements ActionListener
{
	private CREATEOBJECT_TABLE table;
    CreateObjectTableToggleListener(CREATEOBJECT_TABLE createobject_table)
    {
    	table = createobject_table;
    }

    public final void actionPerformed(ActionEvent actionevent)
    {
        // show the dependent controls only while the toggle is selected
        if(table.globalTemporaryCheck.isSelected())
        {
            table.onCommitLabel.setVisible(true);
            table.onCommitCombo.setVisible(true);
            table.rowsLabel.setVisible(true);
        } else
        if(!table.globalTemporaryCheck.isSelected())
        {
            table.onCommitLabel.setVisible(false);
            table.onCommitCombo.setVisible(false);
            table.rowsLabel.setVisible(false);
            return;
        }
    }
}
