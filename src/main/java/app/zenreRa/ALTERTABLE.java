/*
 * Builds a Swing form for altering one relational table and turns the user's edits into ALTER
 * TABLE statement strings, which are appended to the inherited sqlStatements list. The constructor
 * loads the layout and nests a second tabbed pane for constraints, and displaytabcomponents adds
 * one inner tab pane per constraint kind. objectsettings wraps each existing constraint row in a
 * helper object kept in one of four lists and attaches listeners to each grid. Edits flow through
 * shared string fields: initialize clears them, performalteractionsforcolumn fills them cell by
 * cell, and the rowadded, rowdropped and rowchanged methods combine them into statements.
 * preparesql drives the inherited template methods pane by pane and resets rowIndex to -1 before
 * each constraint section, so the first increment in initialize points at entry 0 of the matching
 * list.
 */
package app.zenreRa;

import java.awt.Component;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

import v_10_2_0_3_0.database.runSQLselect;

/**
 * Form for a single table, identified by the inherited owner and objectName fields, which every
 * generated statement uses as "owner.objectName".
 */
public class ALTERTABLE extends objectaction implements TableModelListener{
private String alterClause, storageClause, tablespaceName;
/**
 * Values of the column-grid row being processed; oldColumnName is the name before the edit, and
 * rowchanged compares it with columnName to decide whether to emit a RENAME COLUMN.
 */
private String columnName, dataType, length, precision, scale, defaultValue, oldColumnName;
/**
 * Holds " NOT NULL ", " NULL " or "" with padding spaces already included, so the text can be
 * appended straight onto a column clause; the old value lets rowchanged skip an unchanged
 * nullability.
 */
private String notNullClause, oldNotNullClause;
/**
 * Constraint properties shared by all four constraint kinds; one set serves whichever constraint
 * row is current, so initialize must clear it between rows.
 */
private String constraintName, constraintKind, indexKind, deferred, status, validate, rely ;
private String indexName, columnList, referenceList, referenceTable;
/**
 * sqlPrefix is rebuilt as "ALTER TABLE owner.objectName" on every transpose call.
 */
private String sqlPrefix, unusedText;
private ArrayList rowIndexList;
/**
 * rowIndex selects the helper object for the current constraint row from the list matching the
 * section, so it must stay in step with the grid's row order.
 */
private int sectionIndex, rowIndex;
private JLabel label1, label2, label3, label4, label5 ;
private JTextField textField1, textField2, textField3, textField4, textField5;
private JCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7;
private JPanel panel;
private JTextArea textArea;
private Vector vector1, vector2, vector3;
private JTable table;
private DefaultTableModel tableModel;
private JScrollPane scrollPane;
/**
 * Query runner created with the form; nothing in this class calls it.
 */
runSQLselect selectRunner = new runSQLselect();
/**
 * Four lists parallel to the rows of the four constraint grids, filled in row order by
 * objectsettings; index i holds the helper for grid row i.
 */
ArrayList checkConstraints = new ArrayList(),
          uniqueConstraints = new ArrayList(),
          primaryKeyConstraints = new ArrayList(),
          referenceConstraints = new ArrayList();
/**
 * Connection passed in by the caller and handed to getlayout.
 */
Connection connection;
	
	/**
	 * The userName argument is stored into the inherited actionType field, and the layout is
	 * looked up under objectType, which is baseName with "_RELATIONAL" appended.
	 */
	public ALTERTABLE(
		Connection connection,
		String baseName,
		String userName, 
		String owner, 
		String tableName, 
		JButton button, 
		String formName){
		 	
		// The form name goes to the superclass constructor before any inherited field is assigned
		// here.
		super(formName);
		this.connection = connection;
		this.actionType = userName;
    	this.owner = owner;	
    	this.objectName = tableName;
    	this.actionButton = button;
        objectType = baseName + "_RELATIONAL";
      	// The layout must load before any tab pane is built, because the panels and tables used
      	// below come from it.
      	getlayout(connection, objectType, this.actionType, this.owner, this.objectName);
    	
        // displaytabcomponents acts only while paneIndex is 1, so the value is set before the
        // constraint tab pane is built.
        paneIndex = 1;
        // Builds the constraint tab pane from the "TABLE_RELATIONAL_CONSTRAINT" layout; it is read
        // back below as tabbedPanes entry 1.
        displaytabbedpane("TABLE_RELATIONAL_CONSTRAINT");
        
        // Switched back to 0 so that the constraint pane is placed inside the table-level pane, in
        // its content panel 2.
        paneIndex = 0;
        
        constraints = layoutHelper.setconstraints(0,0,
          1,1,
          1,1,
          "B","FLS",
          0,0,0,0);
         
        // The constraint tab pane at tabbedPanes index 1 receives layout constraints, then is
        // added to content panel 2 of pane 0.
        contentLayout.setConstraints((JTabbedPane)tabbedPanes.get(1),constraints);
        ((JPanel)((ArrayList)contentPanels.get(paneIndex)).get(2)).add((JTabbedPane)tabbedPanes.get(1));
	}

/**
 * For each constraint tab 0 to 3, inserts a new inner JTabbedPane at index tabIndex + 2 of
 * tabbedPanes and a new list at the same index of detailPanels, then adds that pane to detail
 * panel tabIndex of pane 1; for example, tabIndex 2 gives index 4, placed in detail panel 2.
 * ArrayList.add(index, ...) requires the list to already hold at least that many entries, so the
 * tabs must be handled in order from 0.
 */
public void displaytabcomponents(){
	
	if (paneIndex == 1)
	{
	if (tabIndex == 0)
	 {
	    // Inserting at a fixed index shifts any later entries up by one, so repeated calls for the
	    // same tab would move the panes that follow it.
	    tabbedPanes.add(2, new JTabbedPane());

        detailPanels.add(2, new ArrayList());
        
        constraints = layoutHelper.setconstraints(0,0,
                1,1,
                1,1,
                "B","LS",
                0,0,0,0);
        // The layout constraints are set on the new pane before it is added to its detail panel.
        detailLayout.setConstraints((Component)tabbedPanes.get(2),constraints);
        ((JPanel)((ArrayList)detailPanels.get(1)).get(0)).add((Component)tabbedPanes.get(2));
	 }
	 else if (tabIndex == 1)
	 {	 
		// Second constraint tab: index 3 in tabbedPanes and detailPanels, placed in detail panel
		// 1.
		tabbedPanes.add(3, new JTabbedPane());
		 
		detailPanels.add(3, new ArrayList());
		 
		constraints = layoutHelper.setconstraints(0,0,
		        1,1,
		        1,1,
		        "B","LS",
		        0,0,0,0);
		detailLayout.setConstraints((Component)tabbedPanes.get(3),constraints);
		((JPanel)((ArrayList)detailPanels.get(1)).get(1)).add((Component)tabbedPanes.get(3));
	 }
	else if (tabIndex == 2)
	{	 
		// Third constraint tab: index 4, placed in detail panel 2.
		tabbedPanes.add(4, new JTabbedPane());
		 
		detailPanels.add(4, new ArrayList());
		 
		constraints = layoutHelper.setconstraints(0,0,
		        1,1,
		        1,1,
		        "B","LS",
		        0,0,0,0);
		detailLayout.setConstraints((Component)tabbedPanes.get(4),constraints);
		((JPanel)((ArrayList)detailPanels.get(1)).get(2)).add((Component)tabbedPanes.get(4));
	}
	else if (tabIndex == 3)
	{	 
		// Fourth constraint tab: index 5, placed in detail panel 3.
		tabbedPanes.add(5, new JTabbedPane());
		 
		detailPanels.add(5, new ArrayList());
		 
		constraints = layoutHelper.setconstraints(0,0,
		        1,1,
		        1,1,
		        "B","LS",
		        0,0,0,0);
		detailLayout.setConstraints((Component)tabbedPanes.get(5),constraints);
		((JPanel)((ArrayList)detailPanels.get(1)).get(3)).add((Component)tabbedPanes.get(5));
	}
  }  
        
}

/**
 * Sets up the four constraint grids of pane 1, with sections 0 to 3 for check, unique, primary key
 * and reference constraints. For each existing row it builds a helper from the row's name and
 * condition cells and appends it to the matching list. It then attaches a button listener, a model
 * listener and a selection listener for that grid. Other phase and property pairs do nothing.
 */
public void objectsettings(int phaseIndex, int propertyIndex){
	
if (phaseIndex==1 & propertyIndex == 0)	{
	
	   // Cells 1 and 2 are cast to JTextField, so the grid must store text-field objects in those
	   // columns; any other cell type fails with a ClassCastException.
	   for (int i = 0; i < ((setJTable)((ArrayList)tables.get(phaseIndex)).get(propertyIndex)).table.getRowCount(); i++)
	    {  
	       String constraintName = ((JTextField)((setJTable)((ArrayList)tables.get(phaseIndex)).get(propertyIndex)).table.getValueAt(i, 1)).getText();
	       String constraintCondition = ((JTextField)((setJTable)((ArrayList)tables.get(phaseIndex)).get(propertyIndex)).table.getValueAt(i, 2)).getText();
	       
	       // The helper is appended in row order, which keeps list index i equal to grid row i for
	       // later lookups by rowIndex.
	       ALTERTABLE$checkconstraint m = new ALTERTABLE$checkconstraint(this, constraintName, constraintCondition);
	       checkConstraints.add(m);
	      ((JPanel)((ArrayList)detailPanels.get(phaseIndex)).get(propertyIndex)).removeAll();
	      
	       constraints = layoutHelper.setconstraints(0,0,
	         5,1,
	         20,1,
	         "B","LS",
	         0,0,0,0);
	       detailLayout.setConstraints(m.panel, constraints);
	       ((JPanel)((ArrayList)detailPanels.get(phaseIndex)).get(propertyIndex)).add(m.panel);      
	       // Repacks the window after each panel swap so its size follows the new content.
	       this.pack(); 
	     } 
  
    
       ((setJTable)((ArrayList)tables.get(phaseIndex)).get(propertyIndex)).button.addActionListener(new  ConstraintColumnGuard(this));
       ((DefaultTableModel)((setJTable)((ArrayList)tables.get(phaseIndex)).get(propertyIndex)).table.getModel()).addTableModelListener(new CheckConstraintTableListener(this, phaseIndex, propertyIndex));
       ((setJTable)((ArrayList)tables.get(phaseIndex)).get(propertyIndex)).table.getSelectionModel().addListSelectionListener(new CheckConstraintSelectionListener2(this, phaseIndex, propertyIndex));
	   
}
else if (phaseIndex==1 & propertyIndex == 1)	{
	
	// Unique-constraint grid: same sequence as the check grid, filling uniqueConstraints.
	for (int i = 0; i < ((setJTable)((ArrayList)tables.get(phaseIndex)).get(propertyIndex)).table.getRowCount(); i++)
	    {  
	       String constraintName = ((JTextField)((setJTable)((ArrayList)tables.get(phaseIndex)).get(propertyIndex)).table.getValueAt(i, 1)).getText();
	       String constraintCondition = ((JTextField)((setJTable)((ArrayList)tables.get(phaseIndex)).get(propertyIndex)).table.getValueAt(i, 2)).getText();
	       
	       ALTERTABLE$uniqueconstraint m = new ALTERTABLE$uniqueconstraint(this, constraintName, constraintCondition);
	       uniqueConstraints.add(m);
	      ((JPanel)((ArrayList)detailPanels.get(phaseIndex)).get(propertyIndex)).removeAll();
	      
	       constraints = layoutHelper.setconstraints(0,0,
	         5,1,
	         20,1,
	         "B","LS",
	         0,0,0,0);
	       detailLayout.setConstraints(m.panel, constraints);
	       ((JPanel)((ArrayList)detailPanels.get(phaseIndex)).get(propertyIndex)).add(m.panel);      
	       this.pack(); 
	     } 
  
    
       ((setJTable)((ArrayList)tables.get(phaseIndex)).get(propertyIndex)).button.addActionListener(new  UniqueConstraintListener(this));
       ((DefaultTableModel)((setJTable)((ArrayList)tables.get(phaseIndex)).get(propertyIndex)).table.getModel()).addTableModelListener(new AlterTableUniqueTableListener(this, phaseIndex, propertyIndex));
       ((setJTable)((ArrayList)tables.get(phaseIndex)).get(propertyIndex)).table.getSelectionModel().addListSelectionListener(new AlterTableUniqueSelectionListener(this, phaseIndex, propertyIndex));
	
}
else if (phaseIndex==1 & propertyIndex == 2)	{
    
    // Primary-key grid: same sequence, filling primaryKeyConstraints.
    for (int i = 0; i < ((setJTable)((ArrayList)tables.get(phaseIndex)).get(propertyIndex)).table.getRowCount(); i++)
    {  
       String constraintName = ((JTextField)((setJTable)((ArrayList)tables.get(phaseIndex)).get(propertyIndex)).table.getValueAt(i, 1)).getText();
       String constraintCondition = ((JTextField)((setJTable)((ArrayList)tables.get(phaseIndex)).get(propertyIndex)).table.getValueAt(i, 2)).getText();
       
       ALTERTABLE$primarykeyconstraint m = new ALTERTABLE$primarykeyconstraint(this, constraintName, constraintCondition);
       primaryKeyConstraints.add(m);
      ((JPanel)((ArrayList)detailPanels.get(phaseIndex)).get(propertyIndex)).removeAll();
      
       constraints = layoutHelper.setconstraints(0,0,
         5,1,20,1,
         "B","LS",
         0,0,0,0);
       detailLayout.setConstraints(m.panel, constraints);
       ((JPanel)((ArrayList)detailPanels.get(phaseIndex)).get(propertyIndex)).add(m.panel);      
       this.pack(); 
     } 
    ((setJTable)((ArrayList)tables.get(phaseIndex)).get(propertyIndex)).button.addActionListener(new PrimaryKeyButtonListener(this));
    ((DefaultTableModel)((setJTable)((ArrayList)tables.get(phaseIndex)).get(propertyIndex)).table.getModel()).addTableModelListener(new PrimaryKeyTableListener2(this, phaseIndex, propertyIndex));
    ((setJTable)((ArrayList)tables.get(phaseIndex)).get(propertyIndex)).table.getSelectionModel().addListSelectionListener(new AlterTablePrimaryKeySelectionListener(this, phaseIndex, propertyIndex));
    
}
else if (phaseIndex==1 & propertyIndex == 3)    {
    
    // Reference grid: same sequence, filling referenceConstraints.
    for (int i = 0; i < ((setJTable)((ArrayList)tables.get(phaseIndex)).get(propertyIndex)).table.getRowCount(); i++)
    {  
       String constraintName = ((JTextField)((setJTable)((ArrayList)tables.get(phaseIndex)).get(propertyIndex)).table.getValueAt(i, 1)).getText();
       String constraintCondition = ((JTextField)((setJTable)((ArrayList)tables.get(phaseIndex)).get(propertyIndex)).table.getValueAt(i, 2)).getText();
       
       ALTERTABLE$referenceconstraint m = new ALTERTABLE$referenceconstraint(this, constraintName, constraintCondition);
       referenceConstraints.add(m);
      ((JPanel)((ArrayList)detailPanels.get(phaseIndex)).get(propertyIndex)).removeAll();
      
       constraints = layoutHelper.setconstraints(0,0,
         5,1,20,1,
         "B","LS",
         0,0,0,0);
       detailLayout.setConstraints(m.panel, constraints);
       ((JPanel)((ArrayList)detailPanels.get(phaseIndex)).get(propertyIndex)).add(m.panel);      
       this.pack(); 
     } 
     ((setJTable)((ArrayList)tables.get(phaseIndex)).get(propertyIndex)).button.addActionListener(new AlterTableReferenceGuardListener(this));
     ((DefaultTableModel)((setJTable)((ArrayList)tables.get(phaseIndex)).get(propertyIndex)).table.getModel()).addTableModelListener(new ReferenceConstraintTableModelListener(this, phaseIndex, propertyIndex));
     ((setJTable)((ArrayList)tables.get(phaseIndex)).get(propertyIndex)).table.getSelectionModel().addListSelectionListener(new AlterTableReferenceSelectionListener(this, phaseIndex, propertyIndex));
}    
}

/**
 * Walks each pane and section in a fixed order, building the SQL for each one through the
 * inherited template methods.
 */
public void preparesql(){
   
    paneIndex = 0;
    sectionIndex = 0;
    // Pane 0, section 0 is the column grid, processed row by row.
    getaltertemplate(paneIndex, sectionIndex);
    
    paneIndex = 0;
    sectionIndex = 1;
    // Cleared before the transposed section; performalteractionsforrowfortranspose rebuilds it on
    // each call.
    sqlPrefix ="";
    // Pane 0, section 1 holds single-value table properties, so it goes through the transpose
    // template rather than the row template.
    getaltertemplatefortranspose(paneIndex,sectionIndex);  
    
    paneIndex =1;
    sectionIndex =0;
    // Reset to -1 before each constraint section because initialize increments it once per row,
    // which makes the first row use list index 0.
    rowIndex = -1;
    getaltertemplate(paneIndex, sectionIndex); 
    // get check constraint 
    
    paneIndex =1;
    sectionIndex =1;
    rowIndex = -1;
    getaltertemplate(paneIndex, sectionIndex); 
// get unique constraint 
    
    paneIndex =1;
    sectionIndex =2;
    rowIndex = -1;
    getaltertemplate(paneIndex, sectionIndex); 
 // get primary key constraint  
    
    paneIndex =1;
    sectionIndex =3;
    rowIndex = -1;
    getaltertemplate(paneIndex, sectionIndex); 
 // get reference key constraint 
}

/**
 * Clears the shared fields before a row is processed. For constraint sections it also advances
 * rowIndex by one, so it must be called exactly once per constraint row, in grid order, for
 * rowIndex to match the helper lists.
 */
public void initialize(int phaseIndex, int propertyIndex, int rowIndex){
    
    // Column row: every column field is set back to "", so values from the previous row never leak
    // into the next statement.
    if (phaseIndex ==0 & propertyIndex == 0)    {// reset column variables
        columnName="";
        oldColumnName="";
        notNullClause="";
        oldNotNullClause="";
        dataType="";
        length="";
        precision="";
        scale="";
        defaultValue="";
    }
    else if (phaseIndex ==1 & propertyIndex == 0){
                
        constraintName = "";
        deferred = "";
        status = "";
        validate = "";
        rely = "";
        // Advancing here is what moves -1 to 0 on the first constraint row after preparesql resets
        // it.
        this.rowIndex = this.rowIndex + 1;   
    }
    else if (phaseIndex ==1 & propertyIndex == 1){
        
        constraintName = "";
        deferred = "";
        status = "";
        validate = "";
        rely = "";
        this.rowIndex = this.rowIndex + 1;           
    }
    else if (phaseIndex ==1 & propertyIndex == 2){
        
        constraintName = "";
        deferred = "";
        status = "";
        validate = "";
        rely = "";
        this.rowIndex = this.rowIndex + 1;           
    }
    else if (phaseIndex ==1 & propertyIndex == 3){
        constraintName = "";
        deferred = "";
        status = "";
        validate = "";
        rely = "";
        this.rowIndex = this.rowIndex + 1;    
        
    }    
}

/**
 * Copies one changed cell into the shared field named by the grid's column header. Headers that
 * match no branch are ignored, and so are phase and property pairs outside the five handled ones.
 */
public void performalteractionsforcolumn(int phaseIndex, int propertyIndex, String columnName, String value, String prevValue,char actionCode){
                
if (phaseIndex ==0 & propertyIndex == 0)    {// set properties variable value 
        if (columnName.equals("COLUMN NAME")){
            // Keeps the previous cell value as well, so rowchanged can emit a RENAME COLUMN from
            // the old name to the new one.
            this.columnName = value;
            oldColumnName = prevValue;
        }
        else if (columnName.equals("DATA TYPE")){
            dataType = value;
            }
        else if (columnName.equals("NOT NULL")){
            
            // Only the exact strings "true" and "false" map to a clause; any other value leaves
            // notNullClause as it was.
            if (value.equals("true")){            
                notNullClause = " NOT NULL ";
            }
            else if (value.equals("false")){
                notNullClause = " NULL ";
            }   
                        
            // prevValue is dereferenced here, so a null previous value for the NOT NULL column
            // throws a NullPointerException.
            if (prevValue.equals("true")){            
                oldNotNullClause = " NOT NULL ";
            }
            else if (prevValue.equals("false")){
                oldNotNullClause = " NULL ";
            } 
        }
        else if (columnName.equals("LENGTH")){
            length = value;
            }
        else if (columnName.equals("PRECISION")){
            precision = value;
            }
        else if (columnName.equals("SCALE")){
            scale = value;
            }
        else if (columnName.equals("DEFAULT VALUE")){                
            defaultValue = value;    
            }   
    }
    else if (phaseIndex ==1 & propertyIndex == 0)    {
        if (columnName.equals("CONSTRAINT NAME")){
            this.constraintName = value;
            }
        else if (columnName.equals("DEFERRED")){            
            this.deferred = value;
            }
        else if (columnName.equals("STATUS")){            
            this.status = value;
            }
        else if (columnName.equals("VALIDATE")){            
            this.validate = value;
            }
        else if (columnName.equals("RELY")){            
            this.rely = value;
            }
        
    }
    else if (phaseIndex ==1 & propertyIndex == 1){
        if (columnName.equals("CONSTRAINT NAME")){
            this.constraintName = value;
            }
        else if (columnName.equals("DEFERRED")){            
            this.deferred = value;
            }
        else if (columnName.equals("STATUS")){            
            this.status = value;
            }
        else if (columnName.equals("VALIDATE")){            
            this.validate = value;
            }
        else if (columnName.equals("RELY")){            
            this.rely = value;
            }
    }
    else if (phaseIndex ==1 & propertyIndex == 2){
        if (columnName.equals("CONSTRAINT NAME")){
            this.constraintName = value;
            }
        else if (columnName.equals("DEFERRED")){            
            this.deferred = value;
            }
        else if (columnName.equals("STATUS")){            
            this.status = value;
            }
        else if (columnName.equals("VALIDATE")){            
            this.validate = value;
            }
        else if (columnName.equals("RELY")){            
            this.rely = value;
            }    
    }
    else if (phaseIndex ==1 & propertyIndex == 3){
        if (columnName.equals("CONSTRAINT NAME")){
            this.constraintName = value;
            }
        else if (columnName.equals("DEFERRED")){            
            this.deferred = value;
            }
        else if (columnName.equals("STATUS")){            
            this.status = value;
            }
        else if (columnName.equals("VALIDATE")){            
            this.validate = value;
            }
        else if (columnName.equals("RELY")){            
            this.rely = value;
            }    
    }    
}

/**
 * Turns the current fields into one ADD statement. For a column, the order is name, type, an
 * optional size, DEFAULT and then nullability. For example, PRICE, NUMBER, precision 8, scale 2,
 * default 0 and NOT NULL give "ALTER TABLE O.T ADD (PRICE NUMBER(8,2) DEFAULT 0 NOT NULL )".
 */
public void performalteractionsforrowadded(int phaseIndex, int propertyIndex){
    String clause = "";
if (phaseIndex == 0 & propertyIndex == 0){
    // An empty or blank column name shows a message and returns before anything is added to
    // sqlStatements.
    if (!columnName.trim().isEmpty()){
            clause = columnName;    
     }
     else{
        JFrame frame = new JFrame();
        javax.swing.JOptionPane.showMessageDialog(frame, "COLUMN NAME cannot be null");
        return;  
        }    
     if (!dataType.trim().isEmpty()){
            clause = clause + " " + dataType;
             // Only NUMBER gets precision and scale, and only CHAR, VARCHAR and VARCHAR2 get a
             // length; any other type name is used without a size suffix.
             if (dataType.equals("NUMBER")){
                 if (!precision.trim().isEmpty() & !scale.trim().isEmpty()){
                     clause = clause + "(" + precision + "," + scale + ")" ;
                     }
                 else if (!precision.trim().isEmpty() & scale.trim().isEmpty()){
                     clause = clause + "(" + precision +")" ;
                     }
                 else if (precision.trim().isEmpty() & !scale.trim().isEmpty()){
                     // Precision empty with scale set produces "(,scale)"; for example, scale 2
                     // gives "NUMBER(,2)".
                     clause = clause + "(" + "," + scale +")" ;
                     }
                 else if (precision.trim().isEmpty() & scale.trim().isEmpty()){
                     }             
                 }    
             else if (dataType.equals("CHAR") | dataType.equals("VARCHAR") | 
                      dataType.equals("VARCHAR2")){
                 if (!length.trim().isEmpty()){
                     clause = clause + "(" + length + ")" ;
                     }
                 }
            }
     else{
        // A blank data type also stops here without emitting a statement.
        JFrame frame = new JFrame();
        javax.swing.JOptionPane.showMessageDialog(frame, "DATA TYPE cannot be empty");
        return;    
        }    
        if (!defaultValue.trim().isEmpty())
        {
            clause = clause+ " DEFAULT " + defaultValue;
        }
        // notNullClause already carries its own spaces and is "" when the NOT NULL cell was not
        // set, so this adds nothing in that case.
        clause = clause + notNullClause;
        sqlStatements.add("ALTER TABLE "+owner+"."+objectName+" ADD ("+clause+")");
}
else if (phaseIndex == 1 & propertyIndex == 0){// add check constraint
        // A blank name leaves the constraint unnamed, and the clause starts directly with the
        // helper's body.
        if (!constraintName.trim().isEmpty()){
            clause = clause + "CONSTRAINT " + constraintName + " ";
            }
        // rowIndex must be a valid index into checkConstraints, which holds when initialize has
        // run once per row since preparesql reset it.
        clause = clause + " " + ((ALTERTABLE$checkconstraint)checkConstraints.get(rowIndex)).getcheckconstraint() + " ";
        if (!deferred.trim().isEmpty()){
            clause = clause + " " + deferred + " ";
        }
        if (!status.trim().isEmpty()){
            clause = clause + " " + status + " ";
        }
        if (!validate.trim().isEmpty()){
            clause = clause + " " + validate + " ";
        }
        if (!rely.trim().isEmpty()){
            clause = clause + " " + rely + " ";
        }   
        // The helper's gettable text always goes last, after the optional DEFERRED, STATUS,
        // VALIDATE and RELY parts.
        clause = clause +" "+ ((ALTERTABLE$checkconstraint)checkConstraints.get(rowIndex)).gettable()+" ";
        sqlStatements.add("ALTER TABLE "+owner+"."+objectName+" ADD "+clause+" ");        
    }
    else if (phaseIndex == 1 & propertyIndex == 1){// add unique constraint
        if (!constraintName.trim().isEmpty()){
            clause = clause + "CONSTRAINT " + constraintName + " ";
            }
        clause = clause + " " + ((ALTERTABLE$uniqueconstraint)uniqueConstraints.get(rowIndex)).getuniqueconstraint() + " ";
        if (!deferred.trim().isEmpty()){
            clause = clause + " " + deferred + " ";
        }
        if (!status.trim().isEmpty()){
            clause = clause + " " + status + " ";
        }
        if (!validate.trim().isEmpty()){
            clause = clause + " " + validate + " ";
        }
        if (!rely.trim().isEmpty()){
            clause = clause + " " + rely + " ";
        }     
        // Unique and primary-key constraints add the helper's index text before the table text.
        clause = clause + " " + ((ALTERTABLE$uniqueconstraint)uniqueConstraints.get(rowIndex)).getindex() + " ";
        clause = clause + " " + ((ALTERTABLE$uniqueconstraint)uniqueConstraints.get(rowIndex)).gettable() + " ";
        sqlStatements.add("ALTER TABLE "+owner+"."+objectName+" ADD "+clause+" ");
       
    }
    else if (phaseIndex == 1 & propertyIndex == 2){// add primary key  constraint
        if (!constraintName.trim().isEmpty()){
            clause = clause + "CONSTRAINT " + constraintName + " ";
            }
        clause = clause + " " + ((ALTERTABLE$primarykeyconstraint)primaryKeyConstraints.get(rowIndex)).getprimarykeyconstraint() + " ";
        if (!deferred.trim().isEmpty()){
            clause = clause + " " + deferred + " ";
        }
        if (!status.trim().isEmpty()){
            clause = clause + " " + status + " ";
        }
        if (!validate.trim().isEmpty()){
            clause = clause + " " + validate + " ";
        }
        if (!rely.trim().isEmpty()){
            clause = clause + " " + rely + " ";
        }     
        clause = clause + " " + ((ALTERTABLE$primarykeyconstraint)primaryKeyConstraints.get(rowIndex)).getindex() + " ";
        clause = clause + " " + ((ALTERTABLE$primarykeyconstraint)primaryKeyConstraints.get(rowIndex)).gettable() + " ";
        sqlStatements.add("ALTER TABLE "+owner+"."+objectName+" ADD "+clause+" ");      
    }
    else if (phaseIndex == 1 & propertyIndex == 3){// add reference  constraint
        if (!constraintName.trim().isEmpty()){
            clause = clause + "CONSTRAINT " + constraintName + " ";
            }
        clause = clause + " " + ((ALTERTABLE$referenceconstraint)referenceConstraints.get(rowIndex)).getreferenceconstraint() + " ";
        if (!deferred.trim().isEmpty()){
            clause = clause + " " + deferred + " ";
        }
        if (!status.trim().isEmpty()){
            clause = clause + " " + status + " ";
        }
        if (!validate.trim().isEmpty()){
            clause = clause + " " + validate + " ";
        }
        if (!rely.trim().isEmpty()){
            clause = clause + " " + rely + " ";
        }     
        // Reference constraints have no index part, so the table text follows the optional
        // properties directly.
        clause = clause + " " + ((ALTERTABLE$referenceconstraint)referenceConstraints.get(rowIndex)).gettable() + " ";
        sqlStatements.add("ALTER TABLE "+owner+"."+objectName+" ADD "+clause+" ");      
    }
              
}

/**
 * Emits a DROP for the current row using whatever name is in the shared fields, so the column or
 * constraint name must be loaded before this call.
 */
public void performalteractionsforrowdropped(int phaseIndex, int propertyIndex){
    
if (phaseIndex == 0 & propertyIndex == 0){
        sqlStatements.add("ALTER TABLE "+owner+"."+objectName+" DROP COLUMN "+columnName);
}
else if (phaseIndex == 1 & propertyIndex == 0)    {
        sqlStatements.add("ALTER TABLE "+owner+"."+objectName+" DROP CONSTRAINT "+constraintName);
    }
    else if (phaseIndex == 1 & propertyIndex == 1){
        sqlStatements.add("ALTER TABLE "+owner+"."+objectName+" DROP CONSTRAINT "+constraintName);
    }
    else if (phaseIndex == 1 & propertyIndex == 2)    {
                sqlStatements.add("ALTER TABLE "+owner+"."+objectName+" DROP CONSTRAINT "+constraintName);
    }
    else if (phaseIndex == 1 & propertyIndex == 3){
                sqlStatements.add("ALTER TABLE "+owner+"."+objectName+" DROP CONSTRAINT "+constraintName);
    }    
}
    
/**
 * Emits the statements for an edited row. A column row can produce a RENAME and then a MODIFY, and
 * a constraint row produces an optional status statement and then a MODIFY CONSTRAINT.
 */
public void performalteractionsforrowchanged(int phaseIndex, int propertyIndex){
    String clause = null;
    
if (phaseIndex == 0 & propertyIndex == 0){
    
        // The rename is emitted first so that the MODIFY below, which uses the new name, runs
        // against a column that already has that name.
        if (!columnName.equals(oldColumnName)){
            sqlStatements.add("ALTER TABLE "+owner+"."+objectName+" RENAME COLUMN "+oldColumnName + " TO "+ columnName);
            }
        // As in the ADD case, a blank type or a blank name shows a message and returns, but a
        // RENAME already added above stays in sqlStatements.
        if (!dataType.trim().isEmpty()){
            if (!columnName.trim().isEmpty()){
                clause = columnName;
            }
            else{
                JFrame frame = new JFrame();
                javax.swing.JOptionPane.showMessageDialog(frame, "COLUMN NAME cannot be null");
                return;  
                }    
             clause = clause + " " + dataType;
             if (dataType.equals("NUMBER")){
                 if (!precision.trim().isEmpty() & !scale.trim().isEmpty()){
                     clause = clause + "(" + precision + "," + scale + ")" ;
                     }
                 else if (!precision.trim().isEmpty() & scale.trim().isEmpty()){
                     clause = clause + "(" + precision +")" ;
                     }
                 else if (precision.trim().isEmpty() & !scale.trim().isEmpty()){
                     clause = clause + "(" + "," + scale +")" ;
                     }
                 else if (precision.trim().isEmpty() & scale.trim().isEmpty()){
                     }             
                 }    
             else if (dataType.equals("CHAR") | dataType.equals("VARCHAR") | 
                      dataType.equals("VARCHAR2")){
                 if (!length.trim().isEmpty()){
                     clause = clause + "(" + length + ")" ;
                 }
             }
        }
        else{
            JFrame frame = new JFrame();
            javax.swing.JOptionPane.showMessageDialog(frame, "DATA TYPE cannot be empty");
            return;    
        }            
        if (!defaultValue.trim().isEmpty())
        {
            clause = clause+ " DEFAULT " + defaultValue;
        }
        // Nullability is appended only when it changed; for example, " NULL " becoming " NOT NULL
        // " appends it, while an unchanged " NULL " is left out.
        if (!notNullClause.equals(oldNotNullClause)){
            clause = clause + notNullClause;
        }
        sqlStatements.add("ALTER TABLE "+owner+"."+objectName+" MODIFY ("+clause+")");
}
else if (phaseIndex == 1 & propertyIndex == 0){
   // A non-empty status gets its own statement, in the form "ALTER TABLE o.t <status> CONSTRAINT
   // name", placed ahead of the MODIFY CONSTRAINT.
   if (!status.isEmpty()){
       sqlStatements.add("ALTER TABLE "+owner+"."+objectName+" "+status+" CONSTRAINT "+constraintName);
   }
        // The empty optional fields are still joined with spaces here, so the statement can
        // contain runs of blanks; only the helper's table text is appended for check constraints.
        clause = "ALTER TABLE "+owner+"."+objectName+"  MODIFY CONSTRAINT "+constraintName+" "+deferred+" "+validate+" "+rely+" "+
            ((ALTERTABLE$checkconstraint)checkConstraints.get(rowIndex)).gettable();

            sqlStatements.add(clause);
}
else if (phaseIndex == 1 & propertyIndex == 1){
    if (!status.isEmpty()){
                sqlStatements.add("ALTER TABLE "+owner+"."+objectName+" "+status+" CONSTRAINT "+constraintName);
    }
        // Unique and primary-key MODIFY statements also repeat status and add the helper's index
        // text before its table text.
        clause = "ALTER TABLE "+owner+"."+objectName+"  MODIFY CONSTRAINT "+constraintName+" "+deferred+" "+status+" "+validate+" "+rely+" "+
            ((ALTERTABLE$uniqueconstraint)uniqueConstraints.get(rowIndex)).getindex()+" "+((ALTERTABLE$uniqueconstraint)uniqueConstraints.get(rowIndex)).gettable();

            sqlStatements.add(clause);
    }
else if (phaseIndex == 1 & propertyIndex == 2){
    if (!status.isEmpty()){
                sqlStatements.add("ALTER TABLE "+owner+"."+objectName+" "+status+" CONSTRAINT "+constraintName);
    }
        clause = "ALTER TABLE "+owner+"."+objectName+"  MODIFY CONSTRAINT "+constraintName+" "+deferred+" "+status+" "+validate+" "+rely+" "+
            ((ALTERTABLE$primarykeyconstraint)primaryKeyConstraints.get(rowIndex)).getindex()+" "+((ALTERTABLE$primarykeyconstraint)primaryKeyConstraints.get(rowIndex)).gettable();

            sqlStatements.add(clause);
    }
else if (phaseIndex == 1 & propertyIndex == 3){
    if (!status.isEmpty()){
                sqlStatements.add("ALTER TABLE "+owner+"."+objectName+" "+status+" CONSTRAINT "+constraintName);
    }
        // Reference MODIFY statement: the properties followed by the helper's table text, with no
        // index part.
        clause = "ALTER TABLE "+owner+"."+objectName+" MODIFY CONSTRAINT "+constraintName+" "+deferred+" "+status+" "+validate+" "+rely+" "+
            ((ALTERTABLE$referenceconstraint)referenceConstraints.get(rowIndex)).gettable();

            sqlStatements.add(clause);
    }    
}

/**
 * Handles one property from the transposed table-settings section, pane 0 and property 1. Each
 * recognised property name emits its own ALTER TABLE statement, and any unrecognised name emits
 * nothing.
 */
public void performalteractionsforrowfortranspose(int phaseIndex, int propertyIndex, int sectionIndex, String columnName, String value){
    sqlPrefix = "ALTER TABLE "+this.owner+"."+this.objectName;
    
    if (phaseIndex == 0 & propertyIndex == 1)    {
        if (columnName.equals("TABLESPACE")){                
            sqlStatements.add(sqlPrefix + " TABLESPACE "+ value);
            }
        else if (columnName.equals("INI TRANS")){
            sqlStatements.add(sqlPrefix + " INITRANS "+ value);
            }
        else if (columnName.equals("NEXT EXTENT")){
            // Storage settings are each wrapped in their own STORAGE (...) clause; for example,
            // NEXT EXTENT 1M gives "ALTER TABLE o.t STORAGE (NEXT 1M)".
            sqlStatements.add(sqlPrefix + " STORAGE (NEXT "+ value+")" );
            }
        else if (columnName.equals("MIN EXTENTS")){
            sqlStatements.add(sqlPrefix + " STORAGE (MINEXTENTS "+ value+")");
        }
        else if (columnName.equals("MAX EXTENTS")){
            sqlStatements.add(sqlPrefix + " STORAGE (MAXEXTENTS "+ value+")");
            }
        else if (columnName.equals("PCT INCREASE")){
            sqlStatements.add(sqlPrefix + " STORAGE (PCTINCREASE "+ value + ")");
            }
        else if (columnName.equals("FREELISTS")){
            sqlStatements.add(sqlPrefix + " STORAGE (FREELISTS "+ value+")"  );
            }
        else if (columnName.equals("FREELIST GROUPS")){
            sqlStatements.add(sqlPrefix + " STORAGE (FREELIST GROUPS "+ value + ")");
        }
        else if (columnName.equals("PCT FREE")){
            sqlStatements.add(sqlPrefix + " PCTFREE " + value);
            }
        else if (columnName.equals("PCT USED")){
            sqlStatements.add(sqlPrefix + " PCTUSED " + value);
            }
        else if (columnName.equals("BUFFER POOL")){
            sqlStatements.add(sqlPrefix + " STORAGE (BUFFER_POOL " + value + ")");
            }
        else if (columnName.equals("LOGGING")){
            // YES and NO are mapped to the keyword; any other value is passed through unchanged as
            // the clause.
            if (value.equals("YES")){
                value = "LOGGING";
            }
            else if (value.equals("NO")){
                value = "NOLOGGING";
            }
                sqlStatements.add(sqlPrefix + " " + value);
            }
        else if (columnName.equals("COMPRESSION")){
            // ENABLED and DISABLED become COMPRESS and NOCOMPRESS; other values go through
            // unchanged.
            if (value.equals("ENABLED")){
                value = "COMPRESS";
            }
            else if (value.equals("DISABLED")){
                value = "NOCOMPRESS";
            }
                sqlStatements.add(sqlPrefix + " " + value);
            }
        else if (columnName.equals("CACHE")){
            if (value.equals("YES")){
                value = "CACHE";
            }
            else if (value.equals("NO")){
                value = "NOCACHE";
            }
                sqlStatements.add(sqlPrefix + " " + value);
            }
        else if (columnName.equals("OFFLINE")){
            // OFFLINE and ONLINE are kept as they are, and any other value is also appended as
            // given.
            if (value.equals("OFFLINE")){
                value = "OFFLINE";
            }
            else if (value.equals("ONLINE")){
                value = "ONLINE";
            }            
           sqlStatements.add(sqlPrefix + " " + value);
        }
        else if (columnName.equals("SHRINK TO")){
            // The value is appended after SHRINK TO without any change.
            sqlStatements.add(sqlPrefix + " SHRINK TO " + value);
            }    
 
 
   }               
}

}
