/*
 * Builds a dialog that composes a CREATE LIBRARY statement. The constructor stores its arguments
 * and calls the inherited getlayout. displayobjectcomponents builds the filename and agent link
 * rows. placecomponentsinmainPane stacks the owner/object pane, those two rows and the bottom
 * pane. preparesql combines owner, name, filename and agent into one statement appended to
 * sqlStatements.
 */
package app.zenreRa;

import java.sql.Connection;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;

public class CREATELIBRARY extends objectaction implements TableModelListener{
		private JPanel filenamePanel,agentPanel;
		private JLabel filenameLabel,agentLabel;
		private JTextField filenameField,agentField;
		// sql statement
		private String l;
		private Connection k;
	/**
	 * o is the object type, r the action type, p the owner and q the object name.
	 */
	public CREATELIBRARY(java.sql.Connection k,String o,String r,String p,String q,JButton im, String rn){
		super(rn);
		this.k=k;
		this.actionType=r;
		this.owner=p;
		this.objectName=q;
		actionButton=im;
		this.objectType=o;
		getlayout(this.k,this.objectType,this.actionType,this.owner,this.objectName);
			}

	public void displaytabbedpane(){
		
	}
	/**
	 * Rows 0 to 3 run from top to bottom; filenamePanel and agentPanel come from
	 * displayobjectcomponents, which must run first.
	 */
	public void placecomponentsinmainPane(){
		// add the owner object panel
				constraints=layoutHelper.setconstraints(0, 0,1,1,1.0,1.0,"N","LS",0,0,0,0);
				mainLayout.setConstraints(ownerobjectpane,constraints);
				mainPane.add(ownerobjectpane);	
				
				// add the filename panel
				constraints=layoutHelper.setconstraints(0, 1,1,1,1.0,1.0,"N","LS",0,0,0,0);
				mainLayout.setConstraints(filenamePanel,constraints);
				mainPane.add(filenamePanel);	
				
				// add the agent link panel
				constraints=layoutHelper.setconstraints(0, 2,1,1,1.0,1.0,"N","LS",0,0,0,0);
				mainLayout.setConstraints(agentPanel,constraints);
				mainPane.add(agentPanel);	
				
				constraints=layoutHelper.setconstraints(0, 3,1,1,0,5,"N","S",0,0,0,0);
				mainLayout.setConstraints(framebottompane,constraints);
				mainPane.add(framebottompane);	
	}
	public void displayobjectcomponents(){
		filenamePanel=new JPanel();
				  filenameLabel=new JLabel("Filename:");
				  filenameField=new JTextField(20);
				  filenamePanel.add(filenameLabel);
				  filenamePanel.add(filenameField);
				  
		agentPanel=new JPanel();
				  agentLabel=new JLabel("Agent link:");
				  agentField=new JTextField(20);
				  agentPanel.add(agentLabel);
				  agentPanel.add(agentField);
				  
					
	}
	
	/**
	 * l is rebuilt from scratch on each call. Example: owner HR, name LIB1, filename x.so and a
	 * blank agent give CREATE LIBRARY HR.LIB1 IS 'x.so'.
	 */
	public void preparesql() {
			l="CREATE LIBRARY ";
			// A blank owner drops the "owner." prefix; the owner text is trimmed only for this
			// test and used untrimmed in the name.
			if(ownerField.getText().trim().isEmpty()){
				l=l+nameField.getText();
			} else{
				l=l+ownerField.getText()+"."+nameField.getText();
			}
			l=l+" IS '"+filenameField.getText()+"'";
			// AGENT is added only for non-blank text, which is quoted as typed.
			if (!agentField.getText().trim().isEmpty()){
				l=l+" AGENT '"+agentField.getText()+"'";
			}
			
			sqlStatements.add(l);
						
		}
}
