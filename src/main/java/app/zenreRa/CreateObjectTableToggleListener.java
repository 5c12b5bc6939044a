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
        if(table.optionToggle.isSelected())
        {
            table.optionLabel.setVisible(true);
            table.optionInput.setVisible(true);
            table.optionPanel.setVisible(true);
        } else
        if(!table.optionToggle.isSelected())
        {
            table.optionLabel.setVisible(false);
            table.optionInput.setVisible(false);
            table.optionPanel.setVisible(false);
            return;
        }
    }
}
