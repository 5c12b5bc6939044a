/*
 * Builds the option panel for a CHECK constraint. The shared constructor lays out the
 * exception-table controls, and this subclass adds a condition text area in column 5. When an
 * existing constraint name is given, the area is prefilled with that constraint's stored search
 * condition, and getcheckconstraint later wraps the area's text into the clause.
 */
package app.zenreRa;

import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

//add a new check constraint

public class ALTERTABLE$checkconstraint extends ALTERTABLE$constraintscommon {
	private JTextArea conditionArea = new JTextArea(10,5);
	private JScrollPane conditionScroll = new JScrollPane(conditionArea);
	private JLabel conditionLabel = new JLabel("condition");
	private ALTERTABLE parentDialog;
	//constructor for ALTERTABLE
	public ALTERTABLE$checkconstraint(final ALTERTABLE parentInstance,String constraintowner,String constraintname) {
		// The "check" type makes the shared constructor skip the using-index controls, so only the
		// exception-table controls sit in columns 1 to 3.
		super(parentInstance,"check",constraintowner,constraintname);
		
		panelBuilder.add(conditionLabel, cellConstraints.xy(5,3));
        panelBuilder.add(conditionScroll, cellConstraints.xywh(5,5,1,8));
        layoutConstraints = constraintBuilder.setconstraints(21,0,10,5,30.0,1.0,"B","LS",0,0,0,0);
        layout.setConstraints(panelBuilder.getPanel(), layoutConstraints);
        panel.add(panelBuilder.getPanel());
        
        if (!constraintname.isEmpty()){
        	//load the search condition of the existing constraint
        	try{
        		// Single quotes in the owner and the name are doubled so each value stays inside
        		// its SQL string literal.
        		queryResult = ((ALTERTABLE) parentInstance).selectRunner.getVector(((ALTERTABLE) parentInstance).connection, "SELECT search_condition FROM all_constraints WHERE owner = '"+constraintowner.replace("'", "''")+"' AND constraint_name = '"+constraintname.replace("'", "''")+"'", "N", "N");
        	}
        	catch (SQLException ex1) {
        		JOptionPane.showMessageDialog(new JFrame(), ex1.getMessage());
        		// If the query fails, the constructor returns before pack, leaving the condition
        		// area empty.
        		return;
        	}
     
        	//now get the value
        	rows = (Vector)queryResult.elementAt(1);
     
        	if (rows != null){
        		if (((Vector)rows.elementAt(0)).elementAt(0) != null){
        			conditionArea.setText((String) ((Vector)rows.elementAt(0)).elementAt(0));
        		}
        	}
        }
        
        ((ALTERTABLE) parentInstance).pack();
	}
	
	public String getcheckconstraint(){
		// The trimmed text goes inside parentheses, so an empty area yields "CHECK () ".
		return "CHECK ("+conditionArea.getText().trim()+") ";
	}
}
