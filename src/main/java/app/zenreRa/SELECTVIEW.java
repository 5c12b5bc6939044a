/*
 * Sets up a select-based view for views: the constructor unpacks the shared argument Vector into
 * inherited fields and calls getlayout on emptied panes. The overrides add an info label to the
 * bottom panel and, on tab index 1 only, a bar with the current maximum row count and a change
 * button wired to the view preferences listener.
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

public class SELECTVIEW extends select{
	private JLabel infoLabel = new JLabel();
	private buildconstraints O;
	/*Pass the required parameters to the superclass select*/
	public SELECTVIEW(Vector q){
				// Slots 0 to 21 are positional: 2, 9 and 11 are read without being kept, and 15 is
				// never read. The caller must therefore fill the Vector in exactly this order and
				// with these types.
				connection = (Connection) q.elementAt(0);queryName =(String) q.elementAt(1);q.elementAt(2);
				filterColumn=(String) q.elementAt(3);filterValue=(String) q.elementAt(4);tabIndex=(Integer) q.elementAt(5);table=(JTable) q.elementAt(6);
				tabbedPane=(JTabbedPane) q.elementAt(7);tableScroll=(JScrollPane) q.elementAt(8);q.elementAt(9);
				gridConstraints=(GridBagConstraints) q.elementAt(10);q.elementAt(11);bottomPanel=(JPanel) q.elementAt(12);gridLayout=(GridBagLayout) q.elementAt(13);
				detailFilter=(String) q.elementAt(14);textArea=(JTextArea) q.elementAt(16);textScroll=(JScrollPane) q.elementAt(17);prefsKey=(String) q.elementAt(18);
				selectButton=(JButton) q.elementAt(19);tabPanel=(JPanel) q.elementAt(20);tabChangeListener=(ChangeListener) q.elementAt(21);
	
	tabbedPane.removeAll();
	bottomPanel.removeAll();
	getlayout();
	}

	/*overrides the inherited displayobjectcomponent method to display the object components in the quick detail and sql panel*/
	public void displayobjectcomponents(){
		O=new buildconstraints();
		JLabel pendingLabel = new JLabel();
		gridConstraints=O.setconstraints(0,0,1,1,1.0,1.0,"N","LS",0,0,0,0); gridLayout.setConstraints(infoLabel,gridConstraints);
		bottomPanel.add(infoLabel);
	}
	
	/*This method displays the tabtopdetails for the tab at index 1 only*/
	public void displaytabtopdetails(){
			if(tabIndex==1){
						limitRows=true;
						// Preferences are reread from prefsKey on each call, so the label shows
						// the limit stored at that moment.
						prefs = new readdatabaseFramepreferences(prefsKey);
							statusLabel = new JLabel(" Maximum rows displayed:"+prefs.rowLimit);
						 addButton=new JButton("change");
						addButton.addActionListener(cursorChanger.createListener(tabbedPane,new SelectViewPreferencesListener(this)));						
						buttonPanel = new JPanel();
						buttonPanel.add(statusLabel);
						buttonPanel.add(addButton);
						tabPanel.add(buttonPanel,BorderLayout.NORTH);				
						// validate lays out the new NORTH panel before pack is called.
						tabPanel.validate();	pack();
			}	
	
	}//end of displaytabtopdetails
	
	
}
