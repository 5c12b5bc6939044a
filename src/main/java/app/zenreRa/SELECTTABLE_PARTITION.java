/*
 * Shows a select-based object view: the constructor unpacks the shared argument Vector into
 * inherited fields, renames the query and calls getlayout. The overrides then add an info label to
 * the bottom panel and, on tab index 2 only, a bar showing the row limit with a button that opens
 * the preferences listener.
 */
package app.zenreRa;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.sql.Connection;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.event.ChangeListener;

import v_10_2_0_3_0.database.runSQLexecuteupdate;

public class SELECTTABLE_PARTITION extends select{
	
	private JLabel infoLabel = new JLabel();
	private buildconstraints O;
	private runSQLexecuteupdate runner = new runSQLexecuteupdate();
	/*Pass the required parameters to the superclass select*/
	public SELECTTABLE_PARTITION(Vector q){
				// Vector slots are positional: 2, 9 and 11 are read but not kept, and 15 is
				// skipped. A shorter Vector, or a wrong type in a kept slot, throws here.
				connection = (Connection) q.elementAt(0);queryName =(String) q.elementAt(1);q.elementAt(2);
				filterColumn=(String) q.elementAt(3);filterValue=(String) q.elementAt(4);tabIndex=(Integer) q.elementAt(5);table=(JTable) q.elementAt(6);
				tabbedPane=(JTabbedPane) q.elementAt(7);tableScroll=(JScrollPane) q.elementAt(8);q.elementAt(9);
				gridConstraints=(GridBagConstraints) q.elementAt(10);q.elementAt(11);bottomPanel=(JPanel) q.elementAt(12);gridLayout=(GridBagLayout) q.elementAt(13);
				detailFilter=(String) q.elementAt(14);textArea=(JTextArea) q.elementAt(16);textScroll=(JScrollPane) q.elementAt(17);prefsKey=(String) q.elementAt(18);
				selectButton=(JButton) q.elementAt(19);tabPanel=(JPanel) q.elementAt(20);tabChangeListener=(ChangeListener) q.elementAt(21);
	
	// A bare "TABLE" becomes "TABLE_RELATIONAL" before getlayout uses the name; other names pass
	// unchanged.
	if(queryName.equals("TABLE"))
		queryName="TABLE_RELATIONAL";
	
	// Both panes are emptied first so getlayout starts from panels holding nothing from an earlier
	// build.
	tabbedPane.removeAll();
	bottomPanel.removeAll();
	getlayout();
	}
	
	//This method overrides the one inherited from the select super class
	public void displayobjectcomponents(){
		O=new buildconstraints();
		JLabel pendingLabel = new JLabel();
		gridConstraints=O.setconstraints(0,0,1,1,1.0,1.0,"N","LS",0,0,0,0); gridLayout.setConstraints(infoLabel,gridConstraints);
		bottomPanel.add(infoLabel);
	}
	
	//This method overrides the one inherited from the select super class
	public void displaytabtopdetails(){
			if(tabIndex==2){
						limitRows=true;
						// Preferences are reread under prefsKey on each call, so the label shows
						// the limit stored at that moment.
						prefs = new readdatabaseFramepreferences(prefsKey);
						statusLabel = new JLabel(" Maximum rows displayed:"+prefs.rowLimit);
						 addButton=new JButton("change");
						addButton.addActionListener(cursorChanger.createListener(tabbedPane,new SelectTablePartitionPreferencesListener(this)));						
						buttonPanel = new JPanel();
						buttonPanel.add(statusLabel);buttonPanel.add(addButton);
						tabPanel.add(buttonPanel,BorderLayout.NORTH);				
						// validate makes the layout include the panel just added at NORTH.
						tabPanel.validate();	pack();
			}	
	
	}//end of displaytabtopdetails
	
	
}
