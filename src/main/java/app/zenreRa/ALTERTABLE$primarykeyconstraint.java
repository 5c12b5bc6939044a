/*
 * Builds the primary key panel, a three-column table of column name, select flag and position
 * shown in column 5 of the shared form. For an existing constraint, the rows come from an outer
 * join of the edited table's columns with the constraint's columns, so unselected columns still
 * appear. For a new constraint, they come from the dialog's column-definition table with nothing
 * selected and blank positions. getprimarykeyconstraint reads the ticked rows back and orders them
 * by position into a PRIMARY KEY clause.
 */
package app.zenreRa;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

//add a new primary key constraint

public class ALTERTABLE$primarykeyconstraint extends ALTERTABLE$constraintscommon {
	private Vector rows2 = new Vector();
	private Vector columnHeaders = new Vector();
	private Vector tableData = new Vector();
	private DefaultTableModel tableModel;
	private JTable columnTable;
	private JScrollPane tableScroll;
	private JLabel selectLabel;
	private ALTERTABLE parentDialog;
	//constructor for ALTERTABLE
	public ALTERTABLE$primarykeyconstraint(final ALTERTABLE parentInstance,String constraintowner,String constraintname) {
		super(parentInstance,"primarykey",constraintowner,constraintname);//use constraintscommon$constructor
		
		if (!constraintname.isEmpty()){
        	try{
        		// The (+) makes bb the optional side of an Oracle outer join. Each column of the
        		// edited table yields a row, and bb.column_name and position are null where the
        		// column is not in the constraint. String.valueOf turns a null dialog owner or
        		// table name into the text "null".
        		queryResult = ((ALTERTABLE) parentInstance).selectRunner.getVector(((ALTERTABLE) parentInstance).connection, "select aa.column_name,bb.column_name,bb.position from "+ 
        				" (select column_name from all_tab_columns where owner = '"+String.valueOf(((ALTERTABLE) parentInstance).owner).replace("'", "''")+"' and table_name = '"+String.valueOf(((ALTERTABLE) parentInstance).objectName).replace("'", "''")+"') aa, "+
        				" (select column_name,position from all_cons_columns where owner = '"+constraintowner.replace("'", "''")+"' and constraint_name = '"+constraintname.replace("'", "''")+"' ) bb "+
        				" where aa.column_name = bb.column_name (+) ", "N", "N");
        	}
        	catch (SQLException ex1) {
        		JOptionPane.showMessageDialog(new JFrame(), ex1.getMessage());
        		return;
        	}
     	
        	rows2 = (Vector)queryResult.elementAt(1);
     	
        	if (rows2 != null){
        		columnHeaders.add("COLUMN_NAME");
    			columnHeaders.add("SELECT");
    			columnHeaders.add("POSITION");
        		Iterator itr2 = rows2.iterator();
        		while (itr2.hasNext()){
        			Vector row2 = new Vector();
        			row2 = (Vector) itr2.next();
        			Vector arow2 = new Vector();
        			arow2.add(row2.elementAt(0));
        			// A null joined column name means the column lies outside the constraint, so
        			// its box starts unticked and its position stays null.
        			if (row2.elementAt(1) == null){
        				arow2.add(new Boolean(false));
        			}
        			else{
        				arow2.add(new Boolean(true));	
        			}
        			arow2.add(row2.elementAt(2));
        			tableData.add(arow2);
        		}
        	}	
		}
		else{
		//no existing constraint: offer the columns of the table being edited
        	Iterator itr1 = ((DefaultTableModel)((objectaction.setJTable)(((ArrayList) ((ALTERTABLE) parentInstance).tables.get(0)).get(0))).table.getModel()).getDataVector().iterator();
    		while (itr1.hasNext()){
    			Vector row2 = new Vector();
    			Vector arow2 = new Vector();
    			arow2=(Vector) itr1.next();
    			String columnname = ((JTextField)arow2.get(1)).getText();
    			row2.addElement (columnname);
    			rows2.addElement(row2);
    		}
    		columnHeaders.add("COLUMN_NAME");
			columnHeaders.add("SELECT");
			columnHeaders.add("POSITION");
			Iterator itr2 = rows2.iterator();
    		while (itr2.hasNext()){
    			Vector row2 = new Vector();
    			row2 = (Vector) itr2.next();
    			// These rows are changed in place, gaining false and an empty position, and then
    			// become the table data directly.
    			row2.add(new Boolean(false));
    			row2.add("");
    		}
    		tableData = rows2;
		}	
		
		// The model receives this panel and the dialog; the data and headers are set on it right
		// after construction.
		tableModel = new PrimaryKeyTableModel(this,parentInstance);
		tableModel.setDataVector(tableData, columnHeaders);
		//column table creation
		columnTable = new JTable();
		columnTable.setModel(tableModel);
		tableScroll = new JScrollPane(columnTable);
        selectLabel = new JLabel("select columns");
		panelBuilder.add(selectLabel, cellConstraints.xy(5,3));
        panelBuilder.add(tableScroll, cellConstraints.xywh(5,5,1,10));
        layoutConstraints = constraintBuilder.setconstraints(21,0,10,5,30.0,1.0,"B","LS",0,0,0,0);
        layout.setConstraints(panelBuilder.getPanel(), layoutConstraints);
        panel.add(panelBuilder.getPanel());
        ((ALTERTABLE) parentInstance).pack();
	}
	
	public String getprimarykeyconstraint(){	
		int i=1;
		Vector v = new Vector();
			
		// Commits any cell edit still open, so a just-typed position or tick reaches the model
		// before it is read.
		if (columnTable.isEditing()){
			columnTable.getCellEditor().stopCellEditing();
		}	
				
		Iterator itr1 = ((DefaultTableModel) columnTable.getModel()).getDataVector().iterator();
		while (itr1.hasNext()){
			Vector row1 = new Vector();
			row1 = (Vector) itr1.next();		
			// equals(true) autoboxes to Boolean.TRUE, so only ticked rows are kept.
			if (row1.elementAt(1).equals (true)){//value selected
				v.add(row1);
			}
		}
		
		String columnstring = "";
		int last = v.size();
		// Sets the scan range. i starts at 1 and drops to any smaller numeric position, and last
		// starts at the selected count and rises to any larger one; for example, three ticked rows
		// at positions 1, 2 and 5 give i=1 and last=5.
		for (Object o : v){//range of the entered position values
			Object p = ((Vector) o).elementAt(2);
			if (p != null && p.toString().trim().matches("\\d+")){
				int pos = Integer.parseInt(p.toString().trim());
				i = Math.min(i, pos);
				last = Math.max(last, pos);
			}
		}
		
		// For each position from i to last, every ticked row holding that position is appended.
		// With A, B and C at positions 1, 2 and 5, the result is "A,B,C", and rows sharing a
		// position appear in table order.
		while (i<= last){
			Iterator itr = v.iterator();
			while (itr.hasNext()){
				Vector row = new Vector();
        		row = (Vector) itr.next();
        		String p2 = row.elementAt(2) == null ? null : row.elementAt(2).toString();//position value
        		// A ticked row with a blank or non-numeric position aborts with a message and
        		// returns "". With nothing ticked, last is 0, the loop never runs and the result
        		// is " PRIMARY KEY () ".
        		if (p2 == null||!p2.trim().matches("\\d+")){
        			JOptionPane.showMessageDialog(new JFrame(), "Please enter position values of 1,2,3 ...");
        			return "";
        		}
        		if ((Integer.valueOf(p2.trim())).equals(i)){
        			if (columnstring.isEmpty()){
        				columnstring = columnstring+row.elementAt(0);
        			}
        			else{
        				columnstring = columnstring+","+row.elementAt(0);
        			}	
        		}
        	}
        	i++;		
		}
		
		return " PRIMARY KEY ("+columnstring+") ";
	}
	
}
