/*
 * Holds the layout and controls that every constraint panel shares, and turns the option
 * checkboxes into clause text. The four-argument constructor creates an outer GridBag panel and a
 * form builder. Subclasses then add their own widgets to column 5 of the same builder and attach
 * the builder's panel. Unique and primary key types also get a using-index checkbox with owner and
 * name fields, and every type gets an exceptions-into-table checkbox with its own owner and name
 * fields. getindex and gettable read these controls when the statement is assembled.
 */
package app.zenreRa;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ALTERTABLE$constraintscommon {

	JPanel panel;
    GridBagLayout layout;
    private JLabel headingLabel;
    JLabel indexOwnerLabel, indexNameLabel;
    JLabel tableOwnerLabel, tableNameLabel;
    private JTextField headingField;
    JTextField indexOwnerField, indexNameField;
    JTextField tableOwnerField, tableNameField;
    GridBagConstraints layoutConstraints;  // Constraints used to design layout
    buildconstraints constraintBuilder;
    private JCheckBox usingIndexBox;
    JCheckBox exceptionsBox;
    private FormLayout formLayout;
    PanelBuilder panelBuilder;
    CellConstraints cellConstraints;
    Vector queryResult;
    Vector rows;
    String referencedOwner;
    String referencedTable;
    final ALTERTABLE owner;
    
    //blank constructor of ALTERTABLE$constraintscommon
    public ALTERTABLE$constraintscommon(final ALTERTABLE parentInstance){
    	// Only owner is set here; the panel, the layout, the builder and all the controls stay
    	// null.
    	owner = parentInstance;
    }
    
    //constructor of ALTERTABLE$constraintscommon
    public ALTERTABLE$constraintscommon(final ALTERTABLE parentInstance,String constrainttype,String constraintOwner,String constraintname) {
    	owner = parentInstance;
    	layout = new GridBagLayout();
        panel = new JPanel(layout);
        layoutConstraints = new GridBagConstraints();
        constraintBuilder = new buildconstraints();
        // The five columns are label, gap, field, gap and a 200dlu column that subclasses fill.
        // The rows alternate content and 3dlu gaps, with a double gap before row 12, and rows 12,
        // 14 and 16 hold the exception controls.
        formLayout = new FormLayout("left:pref, 3dlu, pref,3dlu,200dlu","p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,3dlu,p,3dlu,p,3dlu,p");
        panelBuilder = new PanelBuilder(formLayout);
        panelBuilder.setDefaultDialogBorder();
        cellConstraints = new CellConstraints();
        
        
        // Index controls exist only for these two types; for any other type usingIndexBox and the
        // index labels and fields remain null.
        if (constrainttype.equals("unique") || constrainttype.equals("primarykey")){
        	usingIndexBox = new JCheckBox("Using Index");
        	usingIndexBox.addActionListener(new ConstraintCheckBoxListener(this,parentInstance));
            indexOwnerLabel = new JLabel("Index owner:");
            indexOwnerField = new JTextField(20);
            indexNameLabel = new JLabel("Index name:");
            indexNameField = new JTextField(20);
            // The index labels and fields start disabled. The checkbox listener is handed this
            // object and the dialog, through which it can reach these package-visible fields.
            indexOwnerLabel.setEnabled(false);
            indexOwnerField.setEnabled(false);
            indexNameLabel.setEnabled(false);
            indexNameField.setEnabled(false);
            panelBuilder.addSeparator("additional options for selected constraint", cellConstraints.xyw(1,1,5));
            panelBuilder.add(usingIndexBox, cellConstraints.xy(1,3));
            panelBuilder.add(indexOwnerLabel, cellConstraints.xy(1,5));
            panelBuilder.add(indexOwnerField, cellConstraints.xy(3,5));
            panelBuilder.add(indexNameLabel, cellConstraints.xy(1,7));
            panelBuilder.add(indexNameField, cellConstraints.xy(3,7));
        }

    	//exceptions into table option
        exceptionsBox = new JCheckBox("Exceptions into table");
    	exceptionsBox.addActionListener(new ConstraintsToggleListener(this,parentInstance));
        tableOwnerLabel = new JLabel("Table owner:");
        tableOwnerField = new JTextField(20);
        tableNameLabel = new JLabel("Table name:");
        tableNameField = new JTextField(20);
    	tableOwnerLabel.setEnabled(false);
    	tableOwnerField.setEnabled(false);
    	tableNameLabel.setEnabled(false);
    	tableNameField.setEnabled(false);
    	panelBuilder.add(exceptionsBox, cellConstraints.xy(1,12));
    	panelBuilder.add(tableOwnerLabel, cellConstraints.xy(1,14));
    	panelBuilder.add(tableOwnerField, cellConstraints.xy(3,14));
    	panelBuilder.add(tableNameLabel, cellConstraints.xy(1,16));
    	panelBuilder.add(tableNameField, cellConstraints.xy(3,16));
    		
    	
    	// For an existing constraint, its index owner and index name are read so the fields can
    	// show them.
    	if (!constraintname.isEmpty()){
        	//load index owner and index name of the existing constraint
        	try{
        		queryResult = ((ALTERTABLE) parentInstance).selectRunner.getVector(((ALTERTABLE) parentInstance).connection, "SELECT index_owner,index_name FROM all_constraints WHERE owner = '"+constraintOwner.replace("'", "''")+"' AND constraint_name = '"+constraintname.replace("'", "''")+"'", "N", "N");
        	}
        	catch (SQLException ex1) {
        		JOptionPane.showMessageDialog(new JFrame(), ex1.getMessage());
        		return;
        	}
     	
        	//now get the value
        	rows = (Vector)queryResult.elementAt(1);
     	
        	// Only the first returned row is used, and each value is copied only when it is not
        	// null, so a constraint without an index leaves the fields blank.
        	if (rows != null){
        		if (((Vector)rows.elementAt(0)).elementAt(0) != null){
        			indexOwnerField.setText((String) ((Vector)rows.elementAt(0)).elementAt(0));
        		}
        		if (((Vector)rows.elementAt(0)).elementAt(1) != null){
        			indexNameField.setText((String) ((Vector)rows.elementAt(0)).elementAt(1));
        		}
        	}	
        }
        
	}
	
	public String getindex(){
		String resindex = "";
		// Builds "USING INDEX owner.name", or uses the name alone when the owner is blank after
		// trimming. For example, owner "HR" and name "EMP_PK" give "USING INDEX HR.EMP_PK", and an
		// unticked box gives "".
		if (usingIndexBox.isSelected()){	
			if (!indexOwnerField.getText().trim().isEmpty()){
				resindex="USING INDEX "+indexOwnerField.getText()+"."+indexNameField.getText();
			}
			else{
				resindex="USING INDEX "+indexNameField.getText();
			}
		}
		return resindex;
	}
	
	public String gettable(){
		String resindex = "";
		// Same pattern for the exception table: a blank owner gives "EXCEPTIONS INTO name" and an
		// unticked box gives an empty string. The values are inserted untrimmed, as typed.
		if (exceptionsBox.isSelected()){	
			if (!tableOwnerField.getText().trim().isEmpty()){
				resindex="EXCEPTIONS INTO "+tableOwnerField.getText()+"."+tableNameField.getText();
			}
			else{
				resindex="EXCEPTIONS INTO "+tableNameField.getText();
			}
		}

		return resindex;
	}
}
