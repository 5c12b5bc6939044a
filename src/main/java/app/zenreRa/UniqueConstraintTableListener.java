/*
 * Mirrors row inserts and deletes in one group and sub-tab table of an ALTERVIEW frame into its
 * uniqueConstraints list. An insert creates a blank unique-constraint panel and makes it the only
 * content of the detail panel; a delete removes the selected row's panel from both the detail
 * panel and the list.
 */
package app.zenreRa;

import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

final class UniqueConstraintTableListener implements TableModelListener{
    private ALTERVIEW uniqueConstraint;        
    private int groupno;
    private int subtab;
    UniqueConstraintTableListener(ALTERVIEW uniqueConstraint,int grpindex,int tabindex) {
        this.uniqueConstraint = uniqueConstraint;
        this.groupno=grpindex;
        this.subtab=tabindex;
    }
    public final void tableChanged(TableModelEvent e) 
    {
	// Events other than INSERT and DELETE, such as cell updates, are ignored.
	if(e.getType()==TableModelEvent.INSERT){
		// The new pane goes at the end of the list, and UniqueConstraintSelectionListener reads
		// that list by table row number.
		ALTERVIEW$uniqueconstraint ucpane=new ALTERVIEW$uniqueconstraint(uniqueConstraint,"","");
		uniqueConstraint.uniqueConstraints.add(ucpane);
		((JPanel)((ArrayList)uniqueConstraint.detailPanels.get(groupno)).get(subtab)).removeAll();
		uniqueConstraint.constraints=uniqueConstraint.layoutHelper.setconstraints(0,0,5, 1, (double)20 ,1.0,"B","LS",0,0,0,0);
		uniqueConstraint.detailLayout.setConstraints(ucpane.panel,uniqueConstraint.constraints);	
        ((JPanel)((ArrayList)uniqueConstraint.detailPanels.get(groupno)).get(subtab)).add(ucpane.panel);
		uniqueConstraint.pack();
	}
	else if(e.getType()==TableModelEvent.DELETE){
		// The selected row, not the event's row range, decides which entry goes; when nothing is
		// selected the list stays as it is.
		int selectedrow=((objectaction.setJTable)((ArrayList)uniqueConstraint.tables.get(groupno)).get(subtab)).table.getSelectedRow();
		if(selectedrow!=-1)
		{
			((JPanel)((ArrayList)uniqueConstraint.detailPanels.get(groupno)).get(subtab)).remove((uniqueConstraint.uniqueConstraints.get(selectedrow)).panel);
			uniqueConstraint.uniqueConstraints.remove(selectedrow);
			uniqueConstraint.pack();
		}
	}
    }
}
