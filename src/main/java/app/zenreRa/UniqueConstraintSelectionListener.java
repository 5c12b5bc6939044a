/*
 * When the selection settles in one group and sub-tab table of an ALTERVIEW frame, swaps that
 * sub-tab's detail panel to the unique-constraint panel kept for the selected row, then relays out
 * and resizes the frame.
 */
package app.zenreRa;

import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class UniqueConstraintSelectionListener implements ListSelectionListener{
    private ALTERVIEW uniqueConstraint;        
    private int groupno;
    private int subtab;
    UniqueConstraintSelectionListener(ALTERVIEW uniqueConstraint,int groupno,int subtab) {
        this.uniqueConstraint = uniqueConstraint;
        this.groupno = groupno;
        this.subtab = subtab;
    }
    public final void valueChanged(ListSelectionEvent e) 
    {
	    if(!e.getValueIsAdjusting()){
	// Selection state confirmed.
		int selectedrow=((objectaction.setJTable)((ArrayList)uniqueConstraint.tables.get(groupno)).get(subtab)).table.getSelectedRow();
		// A value of -1 means nothing is selected, and then the shown panel stays as it was.
		if(selectedrow!=-1){
			((JPanel)((ArrayList)uniqueConstraint.detailPanels.get(groupno)).get(subtab)).removeAll();
			uniqueConstraint.constraints=uniqueConstraint.layoutHelper.setconstraints(0,0,5, 1, (double)20 ,1.0,"B","LS",0,0,0,0);
			uniqueConstraint.detailLayout.setConstraints((uniqueConstraint.uniqueConstraints.get(selectedrow)).panel,uniqueConstraint.constraints);
			((JPanel)((ArrayList)uniqueConstraint.detailPanels.get(groupno)).get(subtab)).add((uniqueConstraint.uniqueConstraints.get(selectedrow)).panel);
			((JPanel)((ArrayList)uniqueConstraint.detailPanels.get(groupno)).get(subtab)).revalidate();
			((JPanel)((ArrayList)uniqueConstraint.detailPanels.get(groupno)).get(subtab)).repaint();	
			// Resizes the frame to the newly shown panel.
			uniqueConstraint.pack();
		}
	    }
    }
}
