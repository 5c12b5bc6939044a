/*
 * Keeps the ALTERVIEW frame's list of primary-key constraint panels in step with the rows of one
 * group and sub-tab table. An insert adds a blank panel and shows it in the detail area; a delete
 * drops the panel of the selected row.
 */
package app.zenreRa;

import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

final class PrimaryKeyTableListener implements TableModelListener{
    private ALTERVIEW primaryKey;        
    private int groupno;
    private int subtab;
    PrimaryKeyTableListener(ALTERVIEW primaryKey,int grpindex,int tabindex) {
        this.primaryKey = primaryKey;
        this.groupno=grpindex;
        this.subtab=tabindex;
    }
    public final void tableChanged(TableModelEvent e) 
    {
	// Only INSERT and DELETE are handled, so edits to cell values do not touch the panels.
	if(e.getType()==TableModelEvent.INSERT){
		// The blank pane is appended at the end of the list, whose index
		// PrimaryKeySelectionListener matches to table row numbers.
		ALTERVIEW$primarykeyconstraint pkpane=new ALTERVIEW$primarykeyconstraint(primaryKey,"","");
		primaryKey.primaryKeyConstraints.add(pkpane);
		((JPanel)((ArrayList)primaryKey.detailPanels.get(groupno)).get(subtab)).removeAll();
		primaryKey.constraints=primaryKey.layoutHelper.setconstraints(0,0,5, 1, (double)20 ,1.0,"B","LS",0,0,0,0);
		primaryKey.detailLayout.setConstraints(pkpane.panel,primaryKey.constraints);	
        	((JPanel)((ArrayList)primaryKey.detailPanels.get(groupno)).get(subtab)).add(pkpane.panel);
		primaryKey.pack();
	}
	else if(e.getType()==TableModelEvent.DELETE){
		// The entry to drop is chosen by the table's selected row, not by the row range in the
		// event; with no selection nothing is removed.
		int selectedrow=((objectaction.setJTable)((ArrayList)primaryKey.tables.get(groupno)).get(subtab)).table.getSelectedRow();
		if(selectedrow!=-1)
		{
			((JPanel)((ArrayList)primaryKey.detailPanels.get(groupno)).get(subtab)).remove((primaryKey.primaryKeyConstraints.get(selectedrow)).panel);
			primaryKey.primaryKeyConstraints.remove(selectedrow);
			primaryKey.pack();
		}
	}
    }
}
