/*
 * Shuts down an Oracle database through the driver's OracleConnection. The constructor keeps the
 * connection and calls getlayout, displayobjectcomponents builds a panel holding a mode combo, and
 * placecomponentsinmainPane puts that panel above the bottom pane. preparesql runs the shutdown
 * for the chosen mode and records each step in a list, which displaylog shows in a separate
 * window.
 */
package app.zenreRa;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;

import oracle.jdbc.OracleConnection;

/**
This is the starting point for the action to shut down the database
*/
public class SHUTDOWNDATABASE extends objectaction implements TableModelListener{

	private int counter;
	private JPanel shutdownPanel, optionPanel, extraPanel;
	private JLabel shutdownOptionLabel, userLabel, passwordLabel, usingLabel;
	private JTextField userField, passwordField, usingField;
	private JComboBox modeCombo;
	private String statusText, user, selectedMode, password;
	private JCheckBox publicCheckBox;
	private FormLayout formLayout, bottomFormLayout;
	private PanelBuilder panelBuilder, bottomPanelBuilder;
	private CellConstraints cellConstraints, bottomCellConstraints;
	/**
	 * Messages accumulate for the life of this object, so a log shown after a second attempt still
	 * begins with the first attempt's lines.
	 */
	private ArrayList logMessages = new ArrayList();
	private ActionListener actionListener = new ShutdownDatabaseActionListener(this);
	private OracleConnection oracleConnection;
	
	/**
	 Launches the action
	*/
	public SHUTDOWNDATABASE(Connection c,String o,String r,String p,String q,JButton i){
		// The cast throws ClassCastException unless the caller passes an Oracle driver connection.
		oracleConnection = (OracleConnection)c;	//connection to shut down the database
		this.actionType=r;
		this.owner=p;
		this.objectName=q;
		this.actionButton=i;
		this.objectType=o;			
		getlayout(oracleConnection,this.objectType,this.actionType,this.owner,this.objectName);
	}

	/**
	 * Left empty so no tabbed pane is built; the components go straight into mainPane.
	 */
	public void displaytabbedpane(){
			//do nothing, as we will be using the main panel for the layout		
		}

	/*place the components in the main pane*/
	public void placecomponentsinmainPane(){
		constraints=layoutHelper.setconstraints(0,0,1,1,1.0,1.0,"N","LS",0,0,0,0); mainLayout.setConstraints(shutdownPanel,constraints);
		mainPane.add(shutdownPanel);
		constraints=layoutHelper.setconstraints(0,1,1,1,0.0,5.0,"N","S",0,0,0,0); mainLayout.setConstraints(framebottompane,constraints);
		mainPane.add(framebottompane);
	}//end of placecomponentsinmainPane
	
	/*overrides the inherited displayobjectcomponent method to display the object components in the quick detail and sql panel*/
	public void displayobjectcomponents(){
			shutdownPanel = new JPanel();
			//create the components needed to gather the details to shutdown the database from JCOmboBox
			shutdownOptionLabel = new JLabel("Shutdown option:");
			// These strings must match the names compared in preparesql exactly, because the
			// chosen item is dispatched by string equality.
			String[] modes = {"TRANSACTIONAL","TRANSACTIONAL_LOCAL","CONNECT","IMMEDIATE","ABORT"};
			modeCombo = new JComboBox(modes);
			//add the components to the panel
			shutdownPanel.add(shutdownOptionLabel);shutdownPanel.add(modeCombo);
	}//end of displayobjectcomponents
	
	//prepare the sql and executes it
	public void preparesql(){	
		try{
			selectedMode  = (String)modeCombo.getSelectedItem();		
			// ABORT needs a single call, so the close, dismount and final shutdown steps are
			// skipped for it.
			if(selectedMode.equals("ABORT")){
				logMessages.add("shutting down in abort mode");
				oracleConnection.shutdown(OracleConnection.DatabaseShutdownMode.ABORT);				
				logMessages.add("database shutdown");
			}
			else{
				// The other modes follow four steps in order: shut down in the chosen mode, close
				// the database, dismount it, then shut down FINAL. Each step relies on the state
				// the previous one leaves.
				logMessages.add("initiating shutdown in "+selectedMode+" mode");
							if(selectedMode.equals("TRANSACTIONAL"))
								oracleConnection.shutdown(OracleConnection.DatabaseShutdownMode.TRANSACTIONAL);
							else
								if(selectedMode.equals("TRANSACTIONAL_LOCAL"))
									oracleConnection.shutdown(OracleConnection.DatabaseShutdownMode.TRANSACTIONAL_LOCAL);
								else  if(selectedMode.equals("CONNECT"))
										oracleConnection.shutdown(OracleConnection.DatabaseShutdownMode.CONNECT);
								else if(selectedMode.equals("IMMEDIATE"))
									oracleConnection.shutdown(OracleConnection.DatabaseShutdownMode.IMMEDIATE);
							logMessages.add("shutdown initiated");
							Statement st = oracleConnection.createStatement();
							// Each step logs one line before and one after. After a failure, the
							// last line before the error names the failed step; for example,
							// "dismounting database" followed by "error: ..." when the DISMOUNT
							// fails.
							logMessages.add("closing database normally");
							st.executeUpdate("ALTER DATABASE CLOSE NORMAL");
							logMessages.add("database closed normally");
							logMessages.add("dismounting database");
							st.executeUpdate("ALTER DATABASE DISMOUNT");
							logMessages.add("database dismounted");
							st.close();
							logMessages.add("shutting down database");
							oracleConnection.shutdown(OracleConnection.DatabaseShutdownMode.FINAL);
							logMessages.add("database shut down");
			}
			// Reached only when every call succeeded: the connection is closed, the log is shown
			// and this is disposed. On SQLException only the error line is added and the log
			// shown, so this stays open.
			oracleConnection.close();
			displaylog();
			this.dispose();
		}
		catch(SQLException w){
			logMessages.add("error: "+w.getMessage());
			displaylog();
		}
		return;
	}//end of preparesql method
	
	//no further processing needed
	public void processsql(){
		// All the work happens in preparesql, so nothing is left to run here.
		return;
	}
	
	/**
	displays the output log
	*/
	public void displaylog(){
			// A new frame is built on every call, so each attempt gets its own log window.
			JFrame frame= new JFrame("Output Log");
			GridBagLayout gb = new GridBagLayout();
			JPanel panel = new JPanel(gb);
			JTextArea area = new JTextArea();
			JScrollPane scroll = new JScrollPane(area);
			area.setColumns(50);
			area.setRows(20);
			JButton ok;
			/*Create the cancel button*/
			(ok=new JButton("cancel")).addActionListener(new DisposeFrameListener(this,frame));
			Iterator iterator = logMessages.iterator();
			while(iterator.hasNext())
				area.append(((String)iterator.next())+("\n"));
			constraints = new GridBagConstraints();
			layoutHelper=new buildconstraints();
			constraints=layoutHelper.setconstraints(0,0,1,1,1.0,1.0,"B","LS",0,0,0,0); gb.setConstraints(scroll,constraints);
			panel.add(scroll);
			constraints=layoutHelper.setconstraints(0,1,1,1,1.0,1.0,"N","LS",0,0,0,0); gb.setConstraints(ok,constraints);
			panel.add(ok);
			frame.getContentPane().add(panel);
			frame.pack();
			// Passing null centres the frame on the screen.
			frame.setLocationRelativeTo(null);
			frame.setVisible(true);
		}

}//SHUTDOWNDATABASE class
