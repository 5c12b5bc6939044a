package app.zenreRa;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;

import oracle.jdbc.OracleConnection;

/**
This is the starting point for the action to start up the database
*/
public class STARTUPDATABASE extends objectaction implements TableModelListener{

	private int counter;
	private JPanel connectPanel, publicPanel, usingPanel;
	private JLabel connectToLabel, userLabel, passwordLabel, usingLabel;
	private JTextField userField, passwordField, usingField;
	private JComboBox modeCombo;
	private String statusText, selectedMode;
	private JCheckBox publicCheckBox;
	private FormLayout formLayout, bottomFormLayout;
	private PanelBuilder panelBuilder, bottomPanelBuilder;
	private CellConstraints cellConstraints, bottomCellConstraints;
	private ActionListener modeListener = new StartupDatabaseActionListener(this);
	private OracleConnection oracleConnection;
	
	/**
	 Launches the action
	*/
	public STARTUPDATABASE(Connection c,String o,String r,String p,String q,JButton i){
		oracleConnection = (OracleConnection)c;	//connection to START the database
		this.actionType=r;
		this.owner=p;
		this.objectName=q;
		this.actionButton=i;
		this.objectType=o;			
		getlayout(oracleConnection,this.objectType,this.actionType,this.owner,this.objectName);
	}

	public void showownerobject(){
			ownerobjectpane=new JPanel();
			ownerLabel = new JLabel(objectType+" NAME");/*Get the label here*/ownerField = new JTextField(10);//get the text field here
			ownerobjectpane.add(ownerLabel);ownerobjectpane.add(ownerField);
	}

	public void displaytabbedpane(){
			//do nothing, as we will be using the main panel for the layout		
		}

	/*place the components in the main pane*/
	public void placecomponentsinmainPane(){
	constraints=layoutHelper.setconstraints(0,2,1,1,1.0,1.0,"N","LS",0,0,0,0); mainLayout.setConstraints(connectPanel,constraints);
	mainPane.add(connectPanel);
	constraints=layoutHelper.setconstraints(0,4,1,1,0.0,5.0,"N","S",0,0,0,0); mainLayout.setConstraints(framebottompane,constraints);
	mainPane.add(framebottompane);
	}//end of placecomponentsinmainPane
	
	/*overrides the inherited displayobjectcomponent method to display the object components in the quick detail and sql panel*/
	public void displayobjectcomponents(){
			//add the public database checkbox to the publicPanel
			publicPanel = new JPanel();
			publicCheckBox = new JCheckBox("Public");
			publicPanel.add(publicCheckBox);
			//create the components needed to gather the details to startup the database from JCOmboBox
			connectPanel = new JPanel();
			
			connectToLabel = new JLabel("CONNECT TO:");
			selectedMode = "";
			String[] modes = {"NO_RESTRICTION(Normal)","FORCE","RESTRICT"};
			modeCombo = new JComboBox(modes);
			userLabel = new JLabel(selectedMode);
			userField = new JTextField(20);
			passwordLabel = new JLabel();			
			passwordField = new JTextField(20);
			//add the components to the panel
			connectPanel.add(connectToLabel);connectPanel.add(modeCombo);
			connectPanel.add(userLabel);connectPanel.add(userField);
			connectPanel.add(passwordLabel);connectPanel.add(passwordField);
			//make the corresponding components invisible
			userLabel.setVisible(false);userField.setVisible(false);passwordLabel.setVisible(false);passwordField.setVisible(false);
			modeCombo.addActionListener(modeListener);modeCombo.setSelectedItem(null);
			//create the components for the "USING" option...
			usingPanel = new JPanel();
			usingLabel = new JLabel("Using:");
			usingField = new JTextField(20);
			usingPanel.add(usingLabel);usingPanel.add(usingField);
	}//end of displayobjectcomponents
	
	//act according to the option that the user selects
	public void act1(ActionEvent e){
	if(e.getSource().equals(modeCombo)){
		selectedMode  = (String)((JComboBox)e.getSource()).getSelectedItem();		
		userLabel.setVisible(false);userField.setVisible(false);passwordLabel.setVisible(false);passwordField.setVisible(false);
		if(selectedMode!=null && !selectedMode.equals("CURRENT USER")){
			if(selectedMode.equals("USER IDENTIFIED BY PASSWORD")){
				userLabel.setText("User:");userLabel.setVisible(true);userField.setVisible(true);passwordLabel.setText("Password:");passwordLabel.setVisible(true);passwordField.setVisible(true);
			}
		}
	}
	this.pack();
	}//end of act1 method
	
	//starts the database up in the chosen mode
	public void preparesql(){	
		try{
			oracleConnection.startup(OracleConnection.DatabaseStartupMode.valueOf(selectedMode == null || selectedMode.isEmpty() ? "NO_RESTRICTION" : selectedMode.replace("(Normal)", "")));
			//the instance is started: mount and open the database, as SHUTDOWNDATABASE closes and dismounts it
			Statement st = oracleConnection.createStatement();
			st.executeUpdate("ALTER DATABASE MOUNT");
			st.executeUpdate("ALTER DATABASE OPEN");
			st.close();
			this.dispose();
		}
		catch(SQLException w){	JOptionPane.showMessageDialog(null, w.getMessage(), "Startup Database", JOptionPane.ERROR_MESSAGE);	}
		return;
	}//end of preparesql method

}
