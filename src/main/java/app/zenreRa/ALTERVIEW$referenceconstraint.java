/*
 * Builds the panel for a foreign key on the view: a combo box listing owner/table pairs that have
 * a primary or unique key, and a table beneath it. Choosing an entry in the combo box passes
 * control to ConstraintComboListener, which is given this panel. The table starts with no data.
 * getreferenceconstraint reads the table rows, together with the inherited firstString and
 * secondString, to form a FOREIGN KEY ... REFERENCES clause.
 */
package app.zenreRa;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class  ALTERVIEW$referenceconstraint extends ALTERVIEW$constraintscommon {

	Vector tableList,headers,rowData;
	DefaultTableModel tableModel;
	JTable table;
	private JScrollPane scrollPane;
	private JLabel label;
	private JComboBox comboBox;
	final ALTERVIEW alterView;
	
public ALTERVIEW$referenceconstraint(ALTERVIEW alterview,String ownername,String constraintname){
	super(alterview,"reference",ownername,constraintname);
	alterView = alterview;
	try {
		// The query returns one row per constraint, so a table with both a primary and a unique
		// key appears twice in the list.
		tableList = alterview.selectRunner.getVector(alterview.connection,"SELECT owner,table_name FROM all_constraints WHERE constraint_type IN ('P','U') ORDER BY owner,table_name","N","N");
	  } catch (SQLException e) {
		JOptionPane.showMessageDialog(new JFrame(),e.getMessage());
		return;
	  }

	Vector table_List = new Vector();
	table_List = (Vector)tableList.elementAt(1);
	Vector verit = new Vector();
	// A blank first entry means no referenced table is chosen when the panel opens.
	verit.addElement(new ConstraintChoice(alterview," "," ")); 
	Iterator it = table_List.iterator();
	while(it.hasNext()){
	   Vector wrkrow = new Vector();
	   wrkrow = (Vector)it.next();
   	   verit.addElement(new ConstraintChoice(alterview,wrkrow.elementAt(0).toString(),wrkrow.elementAt(1).toString()));
   	   
	 };
       
    comboBox = new JComboBox(verit);
    comboBox.setRenderer(new ConstraintCellRenderer(alterview,200));
	comboBox.setToolTipText("List of tables with Unique/Primary Key");
	comboBox.addActionListener(new ConstraintComboListener(this,alterview));
       	
	table = new JTable();
    scrollPane = new JScrollPane(table);
	
	label = new JLabel("select referenced table");
	label.setToolTipText("List of tables with Unique/Primary Key");
	panelBuilder.add(label,cellConstraints.xy(5,3));
	panelBuilder.add(comboBox,cellConstraints.xy(5,5));
	
	panelBuilder.add(scrollPane,cellConstraints.xywh(5,7,1,10));
	gridBagConstraints = constraintBuilder.setconstraints(21,0,10,5,30.0,1.0,
														 "B","LS",
														 0,0,0,0);
	gridBagLayout.setConstraints(panelBuilder.getPanel(),gridBagConstraints);
	panel.add(panelBuilder.getPanel());
	alterview.pack();
}


@SuppressWarnings("unchecked")
public String getreferenceconstraint(){
	// Commits any cell still being edited so its text is in the model before the rows are read.
	if(table.isEditing())table.getCellEditor().stopCellEditing();
	 Iterator it = ((DefaultTableModel)table.getModel()).getDataVector().iterator();
	  int l = 1;
	  String cname = "";
	  String rname = "";
	  while(it.hasNext()){
		Vector  wrkrow = new Vector();
		wrkrow = (Vector)it.next();
		 // Rows with an empty column 2 are skipped. Column 2 supplies the FOREIGN KEY list and
		 // column 0 the REFERENCES list, paired in row order. E.g. rows (DEPT_ID, ., D_ID) and
		 // (LOC, ., "") give FOREIGN KEY (D_ID) ... (DEPT_ID).
		 if((String)wrkrow.elementAt(2) == null || ((String)wrkrow.elementAt(2)).trim().isEmpty())
		  continue;
		 if(l == 1){
			cname = cname + (String)wrkrow.elementAt(2);
			rname = rname  + (String)wrkrow.elementAt(0);
		 }
		 else{
			cname = cname + "," + (String)wrkrow.elementAt(2);
			rname = rname  + "," + (String)wrkrow.elementAt(0);
		 }
	    l++;
	  }

	  // The inherited firstString and secondString are written as owner.table of the referenced
	  // table.
	  return  " FOREIGN KEY ("+ cname +") REFERENCES "+firstString+"."+secondString 
			  +" (" + rname +") ";

}

}
