/*
 * Builds the foreign key panel, where a combo lists each owner and table carrying a primary or
 * unique constraint. A table under the combo lists columns for the chosen entry. The combo's
 * listener is handed this object. referencedOwner, referencedTable and refTable's model are read
 * by getreferenceconstraint but are never assigned in this class. That method turns the filled-in
 * rows into a FOREIGN KEY ... REFERENCES clause.
 */
package app.zenreRa;

import java.sql.Connection;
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

//add a new reference constraint

public class ALTERTABLE$referenceconstraint extends ALTERTABLE$constraintscommon {

	Vector result;
	Vector tableNames;
	Vector ownerNames;
	DefaultTableModel refTableModel;
	JTable refTable;
	private JScrollPane refScroll;
	private JLabel refLabel;
	private JComboBox tableCombo;
	final ALTERTABLE parentDialog;
	
	//constructor for ALTERTABLE
	public ALTERTABLE$referenceconstraint(final ALTERTABLE parentInstance,String constraintowner,String constraintname) {
		super(parentInstance,"reference",constraintowner,constraintname);
		parentDialog = parentInstance;
		try {
            Connection dbConnection = ((ALTERTABLE) parentInstance).connection; 
            // The query returns one row per constraint, so a table with both a primary and a
            // unique key is listed twice.
            String sql = "SELECT owner,table_name FROM all_constraints WHERE constraint_type IN ('P','U') ORDER BY owner,table_name";
            
            result = ((ALTERTABLE) parentInstance).selectRunner.getVector(dbConnection, sql, "N", "N");
            
        } 
        catch (SQLException ex) {
            JOptionPane.showMessageDialog(new JFrame(), ex.getMessage());
            return;
        }
		// The second element of the result is taken as the row list, each row holding the owner
		// and then the table name.
		Vector rows = (Vector) result.elementAt(1);
            
        Iterator itr = rows.iterator();
            
        //combo entries for all tables with a primary or unique key
        Vector comboItems = new Vector();
        // A blank first entry means the combo starts with no real table selected.
        comboItems.addElement(new ColumnEntry(((ALTERTABLE) parentInstance), " ", " "));
        while (itr.hasNext()){
        	Vector row = new Vector();
        	row = (Vector) itr.next();
        	comboItems.addElement(new ColumnEntry(((ALTERTABLE) parentInstance), row.elementAt(0).toString(), row.elementAt(1).toString()));
        }
        tableCombo = new JComboBox(comboItems);
        tableCombo.setRenderer(new ColumnCellRenderer(((ALTERTABLE) parentInstance), 200));
        tableCombo.setToolTipText("List of tables with Unique/Primary Key");
        tableCombo.addActionListener(new ReferenceColumnListener(this, (ALTERTABLE) parentInstance));
            
        refTable = new JTable();
        refScroll = new JScrollPane(refTable);
        refLabel = new JLabel("select referenced table");
        refLabel.setToolTipText("List of tables with Unique/Primary Key");
        panelBuilder.add(refLabel, cellConstraints.xy(5,3));
        panelBuilder.add(tableCombo, cellConstraints.xy(5,5));
        panelBuilder.add(refScroll, cellConstraints.xywh(5,7,1,10));
        layoutConstraints = constraintBuilder.setconstraints(21,0,10,5,30.0,1.0,"B","LS",0,0,0,0);
        layout.setConstraints(panelBuilder.getPanel(), layoutConstraints);
        panel.add(panelBuilder.getPanel());
        ((ALTERTABLE) parentInstance).pack();
	}
	
	public String getreferenceconstraint(){	
		int i=1;
		String refcolumns = "";
		String columnstring = "";
			
		// Commits any cell edit still open, so the last typed local column name is in the model
		// before it is read.
		if (refTable.isEditing()){
			refTable.getCellEditor().stopCellEditing();
		}	
				
		Iterator itr = ((DefaultTableModel) refTable.getModel()).getDataVector().iterator();
		while (itr.hasNext()){
			Vector row = new Vector();
			row = (Vector) itr.next();
        	// Column 2 is read as a String naming the local column and column 0 as the referenced
        	// column, and rows with a blank column 2 are skipped. For example, rows (ID, …,
        	// "DEPT_ID") and (CODE, …, "") give " FOREIGN KEY (DEPT_ID) REFERENCES owner.table
        	// (ID) ".
        	String p2 = (String) row.elementAt(2);
        	if (p2 != null && !p2.trim().isEmpty()){
        		// i counts the accepted rows, so only the first pair is written without a leading
        		// comma, and both lists stay in the same order.
        		if (i==1){
        			columnstring = columnstring+p2;
        			refcolumns = refcolumns+row.elementAt(0);
        		}
        		else{
        			columnstring = columnstring+","+p2;
        			refcolumns = refcolumns+","+row.elementAt(0);
        		}
        		i++;
        	}	
        }
        return " FOREIGN KEY ("+columnstring+")"+" REFERENCES "+ referencedOwner+"."+referencedTable+" ("+refcolumns+") ";
	}
	
	
}
