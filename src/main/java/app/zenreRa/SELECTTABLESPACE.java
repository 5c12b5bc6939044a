package app.zenreRa;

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

public class SELECTTABLESPACE extends select{
	private JLabel typeLabel = new JLabel();
	private String label, pendingName;
	private buildconstraints O;

	/*Pass the required parameters to the superclass select*/
	public SELECTTABLESPACE(Vector q){
				// The vector is positional: slots 2, 9 and 11 are read but not kept, and slot 15
				// is never read. Callers must supply at least 21 slots in this order.
				connection = (Connection) q.elementAt(0);queryName =(String) q.elementAt(1);q.elementAt(2);
				filterColumn=(String) q.elementAt(3);filterValue=(String) q.elementAt(4);tabIndex=(Integer) q.elementAt(5);table=(JTable) q.elementAt(6);
				tabbedPane=(JTabbedPane) q.elementAt(7);tableScroll=(JScrollPane) q.elementAt(8);q.elementAt(9);
				gridConstraints=(GridBagConstraints) q.elementAt(10);q.elementAt(11);bottomPanel=(JPanel) q.elementAt(12);gridLayout=(GridBagLayout) q.elementAt(13);
				auxInfo=(String) q.elementAt(14);textArea=(JTextArea) q.elementAt(16);textScroll=(JScrollPane) q.elementAt(17);prefsKey=(String) q.elementAt(18);
				selectButton=(JButton) q.elementAt(19);tabPanel=(JPanel) q.elementAt(20);
			// The type suffix is appended, e.g. TABLESPACE with auxInfo TEMPORARY becomes
			// TABLESPACE_TEMPORARY, the value matched in displayobjectcomponents.
			queryName = queryName+"_"+auxInfo;
			// Both panes are emptied before getlayout() so components from an earlier object do
			// not stay behind.
			tabbedPane.removeAll();//remove all components from the tabbed pane
			bottomPanel.removeAll();//remove all components from the bottom pane
			getlayout();
			applyreaddatabaseFramepreferences();
		}
	
	/*overrides the inherited displayobjectcomponent method to display the object components in the quick detail and sql panel*/
	public void displayobjectcomponents(){
		 O=new buildconstraints();
		JLabel pendingLabel = new JLabel();
		// With no auxInfo no type label is added, and queryName falls back to
		// TABLESPACE_PERMANENT. A name matching none of the three types still adds the label,
		// keeping its previous text.
		if(auxInfo!=null && !auxInfo.isEmpty()){
		if(queryName.equals("TABLESPACE_PERMANENT")) 
			typeLabel.setText("Tablespace Type: Permanent");
		else{		
			if(queryName.equals("TABLESPACE_TEMPORARY")) 
			typeLabel.setText("Tablespace Type: Temporary");
			else
			if(queryName.equals("TABLESPACE_UNDO")) 
			typeLabel.setText("Tablespace Type: Undo");
		}
		
		gridConstraints=O.setconstraints(0,0,1,1,1.0,1.0,"N","LS",0,0,0,0); gridLayout.setConstraints(typeLabel,gridConstraints);
		bottomPanel.add(typeLabel);
		}
		else
			queryName="TABLESPACE_PERMANENT";
	}	//end of displayobjectcomponents

}//end of SELECTTABLESPACE class
