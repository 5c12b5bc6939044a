/*
 * Builds an alter dialog for one trigger that can toggle its enabled state, recompile it with
 * optional debug, reuse and compiler parameter settings, or replace its source text. The
 * constructor reads the trigger's current status from all_triggers and labels the toggle checkbox
 * with the opposite action. It relies on the status label and checkbox that
 * displayobjectcomponents builds. Compile options sit on tab 1 of pane 0, where actcompile shows
 * the Debug and Reuse boxes and enables the parameter table only while Compile is ticked.
 * preparesql queues the edited source, the toggle and the compile statement, in that order.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.TableModelListener;

public class ALTERTRIGGER extends objectaction implements TableModelListener
{
    private Connection connection;
    private String schemaName = "";
    private JCheckBox enableCheck, optionCheck;
    private String statusValue, currentStatus, newStatus, triggerEvent, sqlText; //triggerevent can be DML or DDl or System
    private JLabel nameLabel;
    private JLabel timingLabel;
    private JLabel eventLabel;
    private JLabel statusLabel;
    private JLabel detailLabel;
    private JComboBox typeCombo;
    private JCheckBox compileBox, debugBox, reuseBox;
    private String compileOptions;
    private ActionListener compileListener = new AlterTriggerActionListener(this);  
    private boolean tableChanged, alterable;
    private String debugClause, reuseClause, extraText, unusedText;
    public ALTERTRIGGER(Connection connection, String schemaName, String objectType, String owner, String objectName, String triggerEvent, JButton actionButton, String dbType)
    {
        super(dbType);
        
        this.connection = connection;
        this.schemaName = schemaName;
        this.objectType = objectType;
        this.owner = owner;
        this.objectName = objectName;
        this.triggerEvent = triggerEvent;
        this.actionButton = actionButton;
        // The objectType parameter still goes unchanged to getlayout below, but the field is
        // replaced by the schema label and the event joined with an underscore: schema label S
        // with event DML gives S_DML.
        this.objectType = schemaName +"_"+ triggerEvent; 
        
        getlayout(this.connection,this.objectType,objectType, owner, objectName,schemaName);
        Vector resultScreen = new Vector();
        Vector triggerDetails = new Vector();
        Vector resultVector = new Vector();
        // Owner and trigger name are placed inside quoted literals, so escapeLiteral doubles any
        // single quote in them first.
        String qry = "SELECT action_type,status " + " FROM all_triggers" + " WHERE owner = '" + escapeLiteral(owner) + "' AND trigger_name = '" + escapeLiteral(objectName) + "'";
        resultScreen = queryRunner.getVector(connection, qry, "N", "N");
        resultVector = (Vector) resultScreen.elementAt(0);
        // Element 1 of the result holds the rows, and only the first row is read: action_type in
        // column 0 and status in column 1. The trigger must exist, because elementAt on an empty
        // row list throws.
        triggerDetails = (Vector) resultScreen.elementAt(1);
        
        String triggerTiming = ((String)((Vector)(triggerDetails.elementAt(0))).elementAt(0)).trim();
        currentStatus = ((String)((Vector)(triggerDetails.elementAt(0))).elementAt(1)).trim();
        
        // statusValue records the status that the toggle acts against. A status other than ENABLED
        // or DISABLED leaves the checkbox without text and statusValue unchanged, so preparesql
        // then queues no toggle statement.
        if(currentStatus.equals("ENABLED"))
        {
            statusLabel.setText("        Current status : Enabled          ");
            statusValue = "ENABLED";
            enableCheck.setText("Disable");
        }
        else if(currentStatus.equals("DISABLED"))
            {
                statusLabel.setText("        Current status : Disabled         ");
                statusValue = "DISABLED" ;
               enableCheck.setText("Enable");
            }
        pack();
    }
    
    /**
     * Doubles each single quote so the value stays a single SQL string literal, for example a'b
     * becomes a''b; null is returned as null.
     */
    private static String escapeLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }
    
    @Override
    public void displayobjectcomponents() { 
        tabletypepane=new JPanel();
        
        eventLabel=new JLabel();
        // Only DML, DDL and SYSTEM give the label text; any other event leaves it empty.
        if(triggerEvent.equals("DML"))
        {
            eventLabel.setText("Trigger Event: DML");
        }
        else if(triggerEvent.equals("DDL"))
            {
                eventLabel.setText("Trigger Event: DDL");
            }
        else if(triggerEvent.equals("SYSTEM"))
            {
                eventLabel.setText("Trigger Event: SYSTEM");
            }
        tabletypepane.add(eventLabel);
        statusValue="";
        statusLabel = new JLabel();
        enableCheck = new JCheckBox();
        tabletypepane.add(statusLabel);
        tabletypepane.add(enableCheck);
        
    }
    
    @Override
    public void displaytabcomponents() {
        
        // Adds the compile options only to tab 1 of pane 0, and only while that tab's ready flag
        // is true.
        if(paneIndex == 0 && tabIndex==1 && (boolean)(tabReady.get(paneIndex)).get(tabIndex)==true)
        {
            compileBox = new JCheckBox("Compile");
            compileBox.addActionListener(compileListener);
            debugBox = new JCheckBox("Debug");
            reuseBox = new JCheckBox("Reuse settings");
            
            constraints= layoutHelper.setconstraints(0,0,1,1,1.0, 1.0,"N","N",0,0,0,0);
            optionLayout.setConstraints(compileBox, constraints);
            (optionPanels.get(paneIndex)).get(tabIndex).add(compileBox);

            constraints= layoutHelper.setconstraints(1,0,1,1,1.0, 1.0, "N","N",0,0,0,0);
            optionLayout.setConstraints(debugBox, constraints);
            (optionPanels.get(paneIndex)).get(tabIndex).add(debugBox);
            
            constraints= layoutHelper.setconstraints(2,0,1,1,1.0, 1.0, "N","N",0,0,0,0);
            optionLayout.setConstraints(reuseBox, constraints);
            (optionPanels.get(paneIndex)).get(tabIndex).add(reuseBox);
            
            // Debug and Reuse settings start hidden, and actcompile shows them only while Compile
            // is ticked.
            debugBox.setVisible(false);
            reuseBox.setVisible(false);
        }//endIf
    }
    
    
    @Override
    public void showownerobjectforalter() { //each obj type may have some speciality which can be showm
        
        ownerobjectpane=new JPanel();
        ownerLabel=new JLabel(schemaName+" : "+owner+'.'+objectName);
        ownerobjectpane.add(ownerLabel);
        
        
    }
    @Override
    public void placecomponentsinmainPane() {
        
        constraints= layoutHelper.setconstraints(0,0,1,1,1.0,1.0, "N", "LS",0,0,0,0);
        mainLayout.setConstraints(ownerobjectpane, constraints);
        mainPane.add(ownerobjectpane);
        
        constraints= layoutHelper.setconstraints(0,1,1,1,1.0,1.0, "N","LS",0,0,0,0);
        mainLayout.setConstraints(tabletypepane, constraints);
        mainPane.add(tabletypepane);
        
        // The tabbed pane spans five columns in row 2 and has weight 90, against 1 for the other
        // rows, so it takes most of the extra height.
        constraints= layoutHelper.setconstraints(0,2,5,1,1.0,90.0, "B", "FLE",0,0,0,0);
        mainLayout.setConstraints(tabbedPanes.get(paneIndex), constraints);
        mainPane.add(tabbedPanes.get(paneIndex));
        constraints= layoutHelper.setconstraints(0,3,1,1,0.0,1.0, "N", "S",0,0,0,0);
        mainLayout.setConstraints(framebottompane,constraints);
        mainPane.add(framebottompane);
        
    }
    
    @Override
    public void preparesql() 
    {
        // Only the first text area of the first pane is compared. sourceArea holds the loaded
        // source and textArea the edited text, and the edit is queued as one whole statement only
        // when the two differ.
        String oldsql = (textAreas.get(0)).get(0).sourceArea.getText();
        String newsql = (textAreas.get(0)).get(0).textArea.getText();
        if(!oldsql.equals(newsql))
            sqlStatements.add(newsql);
        
        // Ticking the toggle queues the opposite of the status read at load time: an ENABLED
        // trigger gets DISABLE and a DISABLED one gets ENABLE.
        if(enableCheck.isSelected()){
            if (statusValue.equals("ENABLED")) {
                sqlStatements.add("ALTER TRIGGER " + owner + "." + objectName + " DISABLE " );
            }
            else if(statusValue.equals("DISABLED")) {
                sqlStatements.add("ALTER TRIGGER " + owner + "." + objectName + " ENABLE ");
            }
        }
        if(compileBox.isSelected()){
            debugClause = "";
            if(debugBox.isSelected()){
                debugClause = " DEBUG ";
            }
            reuseClause = "";
            if(reuseBox.isSelected()){
                reuseClause = " REUSE SETTINGS ";
            }
            // Cleared before the template on tab 1 is walked, so the rows that
            // performalteractionsforrowfortranspose appends start from empty. For example, with
            // Debug ticked and one row plsql_optimize_level 2, owner O and trigger T give ALTER
            // TRIGGER O.T COMPILE  DEBUG , then a line break, then plsql_optimize_level= 2.
            compileOptions = "";
            getaltertemplatefortranspose(paneIndex, 1);
            sqlStatements.add("ALTER TRIGGER " + owner + "." + objectName + " COMPILE "+debugClause+compileOptions+reuseClause);
        }
    }
    
    @Override
    public void performalteractionsforrowfortranspose(int groupIndex, int index, int count, String param, String parValue){
        // Every row adds a line break, even a parameter not listed below, which adds nothing else;
        // only these six names add name= value text.
        compileOptions = compileOptions + "\n";
        if(param.equals("plsql_optimize_level")){
            compileOptions = compileOptions + " plsql_optimize_level= "+parValue;
        }
        else if(param.equals("plsql_code_type")){
            compileOptions = compileOptions + " plsql_code_type= "+parValue;
        }
        else if(param.equals("plsql_debug")){
            compileOptions = compileOptions + " plsql_debug= "+parValue;
        }
        else if(param.equals("nls_length_semantics")){
            compileOptions = compileOptions + " nls_length_semantics= "+parValue;
        }
        else if(param.equals("plsql_warnings")){
            compileOptions = compileOptions + " plsql_warnings= "+parValue;
        }
        else if(param.equals("plsql_ccflags")){
            compileOptions = compileOptions + " plsql_ccflags= "+parValue;
        }
    }
    
    public void actcompile(ActionEvent e) {
        // The selected tab's ready flag is cleared while the table and boxes change and is set
        // again at the end, so displaytabcomponents skips this tab in between.
        tabIndex = tabbedPanes.get(paneIndex).getSelectedIndex(); 
        (tabReady.get(paneIndex)).set(tabIndex, false);
        // The parameter table is editable only while Compile is ticked, in step with the
        // visibility of the Debug and Reuse boxes.
        if(compileBox.isSelected()){
            (tables.get(paneIndex)).get(tabIndex).table.setEnabled(true);
            debugBox.setVisible(true);
            reuseBox.setVisible(true);
        }
        else if(!(compileBox.isSelected())){
            (tables.get(paneIndex)).get(tabIndex).table.setEnabled(false);
            debugBox.setVisible(false);
            reuseBox.setVisible(false);
        }
        (tabReady.get(paneIndex)).set(tabIndex,true);
        
        ((optionPanels.get(paneIndex)).get(tabIndex)).revalidate();
        ((optionPanels.get(paneIndex)).get(tabIndex)).repaint();
        ((contentPanels.get(paneIndex)).get(tabIndex)).revalidate();
        ((contentPanels.get(paneIndex)).get(tabIndex)).repaint();
        
    }
}
