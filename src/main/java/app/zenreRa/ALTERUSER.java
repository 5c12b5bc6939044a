/*
 * Builds an alter dialog for a database user that covers authentication, account properties,
 * tablespace quotas and granted roles. displayobjectcomponents reads the user's stored password or
 * external name, preselects the matching authentication mode and keeps both as the baseline.
 * preparesql first queues an IDENTIFIED statement when the mode or value has changed, then walks
 * three templates on pane 0: properties on tab 0, quotas on tab 1 and roles on tab 2. The row
 * callbacks share alterUserPrefix, which preparesql sets first, and per-row fields that initialize
 * resets and performalteractionsforcolumn fills before an added, dropped or changed callback
 * queues a statement.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;

public class ALTERUSER extends objectaction implements TableModelListener 
{
    
    private Connection connection;
    private String selectQuery, alterUserPrefix, originalValue, newValue, quotaUnlimited, externalName, roleName, 
            authType, defaultTablespace, helpText, quotaSize, profileText, authMode, originalAuthMode, unusedString;
    private int pendingCount, templateIndex;
    private char unusedFlag;
    private Vector resultVector;
    private JLabel identifyLabel, passwordLabel;
    private JPanel accountPane;
    private ActionListener comboListener = new AlterUserActionListener(this);
    private JPasswordField passwordField;
    private JTextField externalField;
    private JComboBox authModeCombo;
    
    
    public ALTERUSER(Connection connection, String displayname, String objectType, String owner, String objectName, JButton actionButton, String dbType)
    {
        super(dbType);
        this.connection = connection;
        this.actionType = objectType;
        this.owner = owner;
        this.objectName = objectName;
        this.actionButton = actionButton;
        // objectType takes the display name and actionType takes the passed object type.
        this.objectType = displayname;
        
        getlayout(this.connection,this.objectType, this.actionType, this.owner, this.objectName);
        
    } 
    
    
    
    @Override
    public void showownerobjectforalter() { //each obj type may have some speciality which can be showm
        
        ownerobjectpane=new JPanel();
        ownerLabel=new JLabel(objectType+" : "+objectName);
        ownerobjectpane.add(ownerLabel);
        
        
    }
    @Override
    public void placecomponentsinmainPane() {
        
        constraints= layoutHelper.setconstraints(0,0,1,1,1.0,1.0, "N", "LS",0,0,0,0);
        mainLayout.setConstraints(ownerobjectpane, constraints);
        mainPane.add(ownerobjectpane);
        
        constraints= layoutHelper.setconstraints(0,1,1,1,1.0,1.0, "N", "LS",0,0,0,0);
        mainLayout.setConstraints(accountPane, constraints);
        mainPane.add(accountPane);
        
        constraints= layoutHelper.setconstraints(0,2,5,1,1.0,90.0, "B", "FLE",0,0,0,0);
        mainLayout.setConstraints(tabbedPanes.get(paneIndex), constraints);
        mainPane.add(tabbedPanes.get(paneIndex));
        constraints= layoutHelper.setconstraints(0,3,1,1,0.0,5.0, "N", "S",0,0,0,0);
        mainLayout.setConstraints(framebottompane,constraints);
        mainPane.add(framebottompane);
        
    }
    
    @Override
    public void displayobjectcomponents() { /*we add the components here for objects*/
        
        accountPane=new JPanel();
        identifyLabel = new JLabel("IDENTIFIED BY");
        authMode="";
        // These three entries must match the strings compared in act1 and preparesql.
        String [] authTypes = {"PASSWORD", "EXTERNALLY", "GLOBALLY"};
        authModeCombo = new JComboBox(authTypes);
        passwordLabel = new JLabel(authMode);
        passwordField = new JPasswordField(20);
        externalField = new JTextField(20);
        accountPane.add(identifyLabel);
        accountPane.add(authModeCombo);
        accountPane.add(passwordLabel);
        accountPane.add(passwordField);
        accountPane.add(externalField);
        
        
        authModeCombo.addActionListener(comboListener);
        
        try {
        // From major version 11 the password and external user name are read from sys.user$;
        // before that they come from dba_users.
        if(connection.getMetaData().getDatabaseMajorVersion()>=11)
        selectQuery="SELECT password,ext_username"+" FROM sys.user$"+" WHERE name = '"+escapeLiteral(objectName)+"'";
        else
        selectQuery="SELECT password,external_name"+" FROM dba_users"+" WHERE username = '"+escapeLiteral(objectName)+"'";
        } catch (SQLException ex) {
            
        }
        
        resultVector = queryRunner.getVector(connection, selectQuery, "N", "N");
        // Element 1 holds the rows and only the first is read. Its first column is GLOBAL or
        // EXTERNAL for those modes and is otherwise taken as the password value; the second column
        // is the external name.
        authType=(String)((Vector)((Vector)resultVector.elementAt(1)).elementAt(0)).elementAt(0);
        externalName=(String)((Vector)((Vector)resultVector.elementAt(1)).elementAt(0)).elementAt(1);
        // originalValue is the baseline that preparesql compares against: the external name for
        // GLOBAL and EXTERNAL users, and the password column value otherwise.
        if(authType.equals("GLOBAL"))
        {
            authModeCombo.setSelectedItem("GLOBALLY");
            externalField.setText(externalName);
            originalValue = externalName;
        }
        else if(authType.equals("EXTERNAL"))
        {
            authModeCombo.setSelectedItem("EXTERNALLY");
            externalField.setText(externalName);
            originalValue = externalName;
        }
        else
        {
            authModeCombo.setSelectedItem("PASSWORD");
            passwordField.setText(authType);
            originalValue = authType;
        }
        
        
        // Read after the preselection, so the baseline mode matches what the database reported.
        originalAuthMode = (String) authModeCombo.getSelectedItem();
    }
    
    /**
     * Doubles single quotes so the user name stays inside one quoted literal, for example a'b
     * becomes a''b; null stays null.
     */
    private static String escapeLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }
    
    
    
    @Override
    public void act1(ActionEvent e)
    {
        
        // Only events from the mode combo are handled. GLOBALLY and EXTERNALLY show the external
        // name field, PASSWORD shows the password field, and the label shows the mode followed by
        // a colon.
        if (e.getSource().equals(authModeCombo)) {
            authMode = (String) ((JComboBox)e.getSource()).getSelectedItem();
            passwordLabel.setText(authMode+":");
            if(authMode.equals("GLOBALLY") || authMode.equals("EXTERNALLY"))
            {
                passwordField.setVisible(false);
                externalField.setVisible(true);
            }
            else
            {
                externalField.setVisible(false);
                passwordField.setVisible(true);
            }
        }
    }
    
    
    @Override
    public void preparesql() {
        
        // Set first, because the row callbacks reached from the template walks below build their
        // statements on this prefix.
        alterUserPrefix = "ALTER USER "+objectName;
        
        if(authModeCombo.getSelectedItem().equals("PASSWORD")){
            newValue = String.valueOf(passwordField.getPassword());
        }
        if(authModeCombo.getSelectedItem().equals("EXTERNALLY")){
            newValue = externalField.getText();
        }
        if(authModeCombo.getSelectedItem().equals("GLOBALLY")){
            newValue = externalField.getText();
        }
        // A statement is queued when the mode changed or the value differs, and a null baseline
        // counts as empty. For example, user U stored as EXTERNAL with name X, left on EXTERNALLY
        // with Y typed, gives ALTER USER U IDENTIFIED EXTERNALLY AS 'Y'; leaving X in place queues
        // nothing.
        if(!originalAuthMode.equals(authModeCombo.getSelectedItem()) || !(originalValue == null ? "" : originalValue).equals(newValue))
        {
            if(authModeCombo.getSelectedItem().equals("PASSWORD"))
                sqlStatements.add(alterUserPrefix+" IDENTIFIED BY "+String.valueOf(passwordField.getPassword()));
            if(authModeCombo.getSelectedItem().equals("EXTERNALLY"))
                sqlStatements.add(alterUserPrefix+" IDENTIFIED EXTERNALLY AS "+"'"+externalField.getText()+"'");
            if(authModeCombo.getSelectedItem().equals("GLOBALLY"))
                sqlStatements.add(alterUserPrefix+" IDENTIFIED GLOBALLY AS "+"'"+externalField.getText()+"'");
        }
        
        // Tab 0 is read as transposed name-value rows, while tabs 1 and 2 are read as row tables
        // for quotas and roles; paneIndex is reset to 0 before each call.
        paneIndex = 0;
        templateIndex = 0;
        getaltertemplatefortranspose(paneIndex, templateIndex);
        paneIndex = 0;
        templateIndex = 1;
        getaltertemplate(paneIndex, templateIndex);
        paneIndex = 0;
        templateIndex = 2;
        getaltertemplate(paneIndex, templateIndex);
    }
    
    
    
    
    
    
    @Override
    public void initialize(int groupIndex, int index, int count) {
        // Resets the quota fields for tab 1 and the role field for tab 2 to empty, so values
        // gathered for one row do not carry into the next.
        if(groupIndex == 0 && index == 1){
            defaultTablespace = "";
            quotaSize = "";
            quotaUnlimited = "";
        }
        else if(groupIndex == 0 && index == 2){
            roleName = "";
        }
    }
    
    
    @Override
    public void performalteractionsforrowfortranspose(int groupIndex, int index, int count, String param, String parValue)
    {
        // Only transposed rows from tab 0 are handled, and each recognised property becomes its
        // own ALTER USER statement.
        if(groupIndex == 0 && index == 0)
        {
            if(param.equals("DEFAULT TABLESPACE"))
            {
                sqlStatements.add(alterUserPrefix+" DEFAULT TABLESPACE "+parValue);
            }
            else if(param.equals("TEMPORARY TABLESPACE"))
            {
                sqlStatements.add(alterUserPrefix+" TEMPORARY TABLESPACE "+parValue);
            }
            else if(param.equals("PROFILE"))
            {
                sqlStatements.add(alterUserPrefix+" PROFILE "+parValue);
            }
            else if(param.equals("PASSWORD EXPIRE")){
                // An expired password can be set but not cleared: true queues PASSWORD EXPIRE,
                // while false only shows a message and queues nothing.
                if(parValue.equals("true")){
                    sqlStatements.add(alterUserPrefix+" PASSWORD EXPIRE ");
                }
                else if(parValue.equals("false")){
                    
                    JOptionPane.showMessageDialog(new JFrame(), "password once expired cannot be un expired");
                }
            }
            else if(param.equals("ACCOUNT LOCKED")){
                // true locks and false unlocks; any other value queues nothing.
                if(parValue.equals("true")){
                    sqlStatements.add(alterUserPrefix+" ACCOUNT LOCK");
                }
                else if(parValue.equals("false")){
                    sqlStatements.add(alterUserPrefix+" ACCOUNT UNLOCK");
                }
            }
        }
    }
    
    
    @Override
    public void performalteractionsforcolumn(int groupIndex, int index, String dataColumn, String value, String dataType, char nullValue){
        // Collects cell values for the current row, namely tablespace, size and the unlimited flag
        // on tab 1 and the role name on tab 2; nothing is queued here.
        if(groupIndex == 0 && index == 1){
            if(dataColumn.equals("TABLESPACE")){
                defaultTablespace = value;
                if(nullValue == 'Y'){
                    // no statement is produced for a nullable tablespace
                }
            }
            else if(dataColumn.equals("SIZE")){
                quotaSize = value;
                
            }
            else if(dataColumn.equals("UNLIMITED")){
                
                quotaUnlimited = value;
            }
        }
        else if(groupIndex == 0 && index == 2){
            if(dataColumn.equals("ROLE")){
                roleName = value;
            }
        }
    }
    
    @Override
    public void performalteractionsforrowadded(int groupIndex, int index){
        
        if(groupIndex == 0 && index == 1){
            // An added quota row becomes QUOTA UNLIMITED when the flag is true, or QUOTA size ON
            // tablespace when it is false. For example, size 10M on USERS gives ALTER USER name
            // QUOTA 10M ON USERS; any other flag value queues nothing.
            if(quotaUnlimited.equals("true")){
                sqlStatements.add(alterUserPrefix+" QUOTA UNLIMITED ON "+defaultTablespace);
            }
            else if(quotaUnlimited.equals("false")){
                sqlStatements.add(alterUserPrefix+" QUOTA "+quotaSize+" ON "+defaultTablespace);
            }
        }
        else if(groupIndex == 0 && index == 2){
            // An added role row grants that role to the user named by objectName.
            sqlStatements.add(" GRANT "+roleName+" TO "+objectName);
        }
    }
    
    @Override
    public void performalteractionsforrowdropped(int groupIndex, int index){
        
        if(groupIndex == 0 && index == 1){
            // Dropping a quota row sets the quota on that tablespace to 0.
            sqlStatements.add(alterUserPrefix+" QUOTA 0 ON "+defaultTablespace);
        }
        else if(groupIndex == 0 && index == 2){
            sqlStatements.add(" REVOKE "+roleName+" FROM "+objectName);
        }
    }
    @Override
    public void performalteractionsforrowchanged(int groupIndex, int index){
        // A changed quota row queues the same statement as an added one, restating the full quota,
        // while a changed role row queues nothing.
        if(groupIndex == 0 && index == 1){
            if(quotaUnlimited.equals("true")){
                sqlStatements.add(alterUserPrefix+" QUOTA UNLIMITED ON "+defaultTablespace);
            }
            else if(quotaUnlimited.equals("false")){
                sqlStatements.add(alterUserPrefix+" QUOTA "+quotaSize+" ON "+defaultTablespace);
            }
        }
    }
}
