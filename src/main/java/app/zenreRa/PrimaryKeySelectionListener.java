/*
 * When the selection settles in one group and sub-tab table of an ALTERVIEW frame, shows in that
 * sub-tab's detail panel the primary-key constraint panel stored for the selected row.
 */
package app.zenreRa;

import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class PrimaryKeySelectionListener implements ListSelectionListener{
    private ALTERVIEW primaryKey;        
    private int groupno;
    private int subtab;
    PrimaryKeySelectionListener(ALTERVIEW primaryKey,int groupno,int subtab) {
        this.primaryKey = primaryKey;
        this.groupno = groupno;
        this.subtab = subtab;
    }
    public final void valueChanged(ListSelectionEvent e) 
    {
	    if(!e.getValueIsAdjusting()){
	// Selection state confirmed.
		int selectedrow=((objectaction.setJTable)((ArrayList)primaryKey.tables.get(groupno)).get(subtab)).table.getSelectedRow();
		// -1 means no row is selected, and then the detail panel is left unchanged.
		if(selectedrow!=-1){
			((JPanel)((ArrayList)primaryKey.detailPanels.get(groupno)).get(subtab)).removeAll();
			primaryKey.constraints=primaryKey.layoutHelper.setconstraints(0,0,5, 1, (double)20 ,1.0,"B","LS",0,0,0,0);
			primaryKey.detailLayout.setConstraints((primaryKey.primaryKeyConstraints.get(selectedrow)).panel,primaryKey.constraints);
			((JPanel)((ArrayList)primaryKey.detailPanels.get(groupno)).get(subtab)).add((primaryKey.primaryKeyConstraints.get(selectedrow)).panel);
			((JPanel)((ArrayList)primaryKey.detailPanels.get(groupno)).get(subtab)).revalidate();
			((JPanel)((ArrayList)primaryKey.detailPanels.get(groupno)).get(subtab)).repaint();	
			// Resizes the frame to fit the panel that is now shown.
			primaryKey.pack();
		}
	    }
    }
}
