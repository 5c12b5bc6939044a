/*
 * Builds the panel for choosing the columns of a unique constraint on the view being altered, and
 * produces a UNIQUE clause from it. The constructor fills a name/checkbox/position table from
 * all_tab_columns. For an existing constraint, that read is outer-joined with all_cons_columns so
 * current members come pre-checked with their positions. getuniqueconstraint reads the model back,
 * keeps the checked rows and appends their names in position order.
 */
package app.zenreRa;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class  ALTERVIEW$uniqueconstraint extends ALTERVIEW$constraintscommon {

	private Vector columnRows = new Vector();
	private Vector headers = new Vector();
	private Vector tableData = new Vector();
	private DefaultTableModel tableModel;
	private JTable table;
	private JScrollPane scrollPane;
	private JLabel label;
	private ALTERVIEW alterView;
	
	
public ALTERVIEW$uniqueconstraint(ALTERVIEW alterview,String ownername,String constraintname){
	super(alterview,"unique",ownername,constraintname);
	
	// With a constraint name, the (+) outer join keeps every view column and yields null name and
	// position for columns outside the constraint.
	if(constraintname.isEmpty() == false ){
	 try {
		rows = alterview.selectRunner.getVector(alterview.connection,"select aa.column_name,bb.column_name,bb.position from  (select column_name from all_tab_columns where owner = '"+
										escapeLiteral(alterview.owner)+"' and table_name = '"+escapeLiteral(alterview.objectName)+"') aa, "+
									   "(select column_name,position from all_cons_columns where owner = '" + escapeLiteral(ownername) +"' and constraint_name = '"+escapeLiteral(constraintname)+"') bb "+ 
									   " where aa.column_name = bb.column_name (+) ","N","N");
	  } catch (SQLException e) {
		 JOptionPane.showMessageDialog(new JFrame(),e.getMessage());
		 return;
	  }
		
	  columnRows = (Vector)rows.elementAt(1);
	  if(columnRows != null){
		headers.add("COLUMN_NAME");
		headers.add("SELECT");
		headers.add("POSITION");
		Iterator it = columnRows.iterator();
		while(it.hasNext()){
			Vector columnrow = new Vector();
			columnrow = (Vector)it.next();			
			Vector rdata = new Vector();
			rdata.add(columnrow.elementAt(0));
			// The checkbox is derived from whether the joined name is null; e.g. (EMAIL, null,
			// null) becomes (EMAIL, false, null).
			if(columnrow.elementAt(1) == null)
				rdata.add(new Boolean(false));
			else
				rdata.add(new Boolean(true));
			// The position is kept as a String because getuniqueconstraint casts column 2 to
			// String.
			rdata.add(columnrow.elementAt(2) == null ? null : columnrow.elementAt(2).toString());
			tableData.add(rdata);

		}		
	  }
	}
	else{
		 // No constraint name: result rows are extended in place with false and "" and become the
		 // table data directly.
		 try {
				rows = alterview.selectRunner.getVector(alterview.connection,"select column_name from  all_tab_columns where owner = '"+
												escapeLiteral(alterview.owner)+"' and table_name = '"+escapeLiteral(alterview.objectName)+"'","N","N");
		  } catch (SQLException e) {
			 JOptionPane.showMessageDialog(new JFrame(),e.getMessage());
			 return;
		  }
			
		  columnRows = (Vector)rows.elementAt(1);
		  headers.add("COLUMN_NAME");
		  headers.add("SELECT");
		  headers.add("POSITION");
		  Iterator it = columnRows.iterator();
		  while(it.hasNext()){
		  	Vector  columnrow = new Vector();		
			columnrow = (Vector)it.next();			
			columnrow.add(new Boolean(false));
			columnrow.add("");
		  }
		  tableData = columnRows;
		}

	// The model is set before the JTable is created; the JTable then takes its columns from the
	// headers.
	tableModel = new BooleanColumnTableModel3(this,alterview);
	tableModel.setDataVector(tableData,headers);
	table = new JTable();
	table.setModel(tableModel);
	scrollPane = new JScrollPane(table);
    
	label = new JLabel("select columns");
	panelBuilder.add(label,cellConstraints.xy(5,3));
	panelBuilder.add(scrollPane,cellConstraints.xywh(5,5,1,10));
	gridBagConstraints = constraintBuilder.setconstraints(21,0,10,5,30.0,1.0,
														 "B","LS",
														 0,0,0,0);
	gridBagLayout.setConstraints(panelBuilder.getPanel(),gridBagConstraints);
	panel.add(panelBuilder.getPanel());
	
	alterview.pack();
  }

@SuppressWarnings("unchecked")
public String getuniqueconstraint(){

	Vector temprows = new Vector();
    // Finishes any active cell edit so the latest checkbox or position value is read.
    if(table.isEditing())table.getCellEditor().stopCellEditing();
	  Iterator it = ((DefaultTableModel)table.getModel()).getDataVector().iterator();
	  while(it.hasNext()){
		Vector wrkrow = new Vector();
	    wrkrow = (Vector)it.next();
	    if(wrkrow.elementAt(1).equals(true))
		 temprows.add(wrkrow);
	  };

	// append the selected columns in the order of their entered positions
	int l = 1;
	String colnam = "";
	// Pass l appends the checked rows whose position equals l, so names come out ordered by
	// position.
	for(int j=0;j < temprows.size();j++){
	Iterator it1 = temprows.iterator();
	while(it1.hasNext()){
     Vector onerow = new Vector();
     onerow = (Vector)it1.next();
	 if(onerow.elementAt(2) == null || !((String)onerow.elementAt(2)).trim().matches("\\d+")){
  	    JOptionPane.showMessageDialog(new JFrame(),"Please enter position values of 1,2,3 ...");
        return "";
	 }
	 Integer sorder = Integer.valueOf(((String)onerow.elementAt(2)).trim());
	 // Positions must lie in 1 to the number of checked columns; e.g. with two checked columns a
	 // position of 3 or 0 is rejected.
	 if(sorder < 1 || sorder > temprows.size()){
  	    JOptionPane.showMessageDialog(new JFrame(),"Please enter position values of 1,2,3 ...");
        return "";
	 }

	 if(sorder.equals(l)){
		if(l == 1)	
			colnam = colnam + onerow.elementAt(0);
		else
			colnam = colnam + "," + onerow.elementAt(0);
	 };
    }
	  l++;
	}
	// E.g. A at 1 and B at 2 give "UNIQUE (A,B) ".
	return "UNIQUE ("+ colnam +") ";

  }

/**
 * Doubles single quotes so owner, view and constraint names can be embedded in the SQL string
 * literals.
 */
private static String escapeLiteral(Object value){
	return String.valueOf(value).replace("'", "''");
  }
}
