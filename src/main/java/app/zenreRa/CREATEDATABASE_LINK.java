/*
 * Builds a dialog that composes a CREATE DATABASE LINK statement. The constructor stores the
 * connection, object type, action type, owner and object name, then calls the inherited getlayout
 * with them. displayobjectcomponents lays out a form with the link name, Public and Shared
 * checkboxes, a connect-type combo box, user and password rows and a Using field. act1 shows or
 * hides the credential rows for the chosen connect type. preparesql reads the form and appends one
 * statement to sqlStatements.
 */
package app.zenreRa;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;

public class CREATEDATABASE_LINK extends objectaction implements TableModelListener{
	private int ii;
	private java.sql.Connection ccc;
	/**
	 * Created with this instance when the field is initialised; displayobjectcomponents attaches
	 * it to the connect-type combo k.
	 */
	private ActionListener a=new CreateDatabaseLinkListener(this);
	private JPanel p1;
	private JPanel p2;
	private JPanel p3;
	private JLabel d,extraLabel,f,g;
	private JTextField h,passwordField,j;
	private JComboBox k;
	private String c,b;
	private JCheckBox m,n;
	private FormLayout t;
	private PanelBuilder u;
	private CellConstraints cc;
	/**
	 * Parameters are not in assignment order: o is the object type, r the action type, p the owner
	 * and q the object name.
	 */
	public CREATEDATABASE_LINK(java.sql.Connection ccc,String o,String r,String p,String q,JButton im, String rn){
		super(rn);
		this.ccc=ccc;
		this.actionType=r;
		this.owner=p;
		this.objectName=q;
		actionButton=im;
		this.objectType=o;

		getlayout(this.ccc,this.objectType,this.actionType,this.owner,this.objectName);
			}
	/**
	 * Left empty, so no separate owner/name row is built; the link name field is created in
	 * displayobjectcomponents instead.
	 */
	public void showownerobject(){

	}

	public void displaytabbedpane(){

	}
	/**
	 * Only p2 and framebottompane are placed; p2 is assigned only in displayobjectcomponents, so
	 * that method has to run first.
	 */
	public void placecomponentsinmainPane(){
				constraints=layoutHelper.setconstraints(0, 0,1,1,1,5,"N","LS",0,0,0,0);
				mainLayout.setConstraints(p2,constraints);
				mainPane.add(p2);	
				constraints=layoutHelper.setconstraints(0, 1,1,1,0,1,"N","S",0,0,0,0);
				mainLayout.setConstraints(framebottompane,constraints);
				mainPane.add(framebottompane);	
	}
	public void displayobjectcomponents(){
				p2=new JPanel();
				  // Columns 1 and 3 hold labels and inputs. Rows 1, 4, 6, 8, 10, 12 and 14 are the
				  // "p" rows and the rest are gaps, so components are placed only on those
				  // indices.
				  t = new FormLayout("left:100dlu,3dlu,left:200dlu,20dlu,left:100dlu,3dlu,80dlu", "p,2dlu,2dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p");
				   u = new PanelBuilder(t);  
				   u.setDefaultDialogBorder();  
				   cc = new CellConstraints();
				  u.addLabel("Database Link Name:", cc.xy(1,1));
				  // The link name goes into the inherited ownerField, which preparesql puts after
				  // DATABASE LINK.
				  ownerField=new JTextField(20);
				  u.add(ownerField,cc.xy(3,1));
				   m=new JCheckBox("Public",false);
				   u.add(m,cc.xy(1,4));
				  n=new JCheckBox("Shared",false);
				   u.add(n,cc.xy(1,6));
				   u.addLabel("CONNECT TO", cc.xy(1,8));
				   
				   // The leading null item is the empty choice; preparesql leaves the CONNECT
				   // clause out when the selection is null.
				   k=new JComboBox<String> (new String[]{null,"CURRENT USER","USER IDENTIFIED BY PASSWORD",
				   		   							"AUTHENTICATED BY USER"});
				   u.add(k,cc.xy(3,8));
				
				   // f/h form the user row and g/passwordField the password row; act1 sets their
				   // label text when it shows them.
				   f=new JLabel();
				   u.add(f,cc.xy(1,10));
					 h=new JTextField(20);
					       u.add(h,cc.xy(3,10));
				   g=new JLabel();
				   u.add(g,cc.xy(1,12));
					 passwordField=new JTextField(20);
					    u.add(passwordField,cc.xy(3,12));
				   u.addLabel("Using", cc.xy(1,14));
					 j=new JTextField(20);
					  u.add(j,cc.xy(3,14));
											
				p2.add(u.getPanel());
				// The credential rows start hidden and the combo is left on the empty choice,
				// which matches the state act1 produces for null.
				f.setVisible(false);
				h.setVisible(false);
				g.setVisible(false);
				passwordField.setVisible(false);
				k.addActionListener(a);
				k.setSelectedItem(null);
	
			}
	// shows the user and password fields only for the connect types that need them
	public void act1(ActionEvent ae){
			// Everything is hidden first, so switching back from a credential type to CURRENT USER
			// or the empty choice leaves the rows hidden.
			if (ae.getSource().equals(k)){
				c=(String) ((JComboBox)ae.getSource()).getSelectedItem();
				f.setVisible(false);
				h.setVisible(false);
				g.setVisible(false);
				passwordField.setVisible(false);
				// Null is tested before trim() is called; null and CURRENT USER need no extra
				// fields.
				if ((c==null)||c.trim().equals("CURRENT USER")){}
				else if (c.trim().equals("USER IDENTIFIED BY PASSWORD")){
					
					f.setText("User:");
					f.setVisible(true);
					h.setVisible(true);
					g.setText("Password:");
					g.setVisible(true);
					passwordField.setVisible(true);
				} else if (c.trim().equals("AUTHENTICATED BY USER")){
					f.setText("User:");
					f.setVisible(true);
					h.setVisible(true);
					g.setText("Password:");
					
					g.setVisible(true);
					passwordField.setVisible(true);
				}			
				}
			// Runs for every event passed in, whether or not it came from k.
			pack();
		}
	/**
	 * Example: Shared and Public ticked, name L1, CURRENT USER and Using X give "CREATE  SHARED
	 * PUBLIC  DATABASE LINK L1", then "\nCONNECT TO CURRENT_USER " and "\nUSING 'X'". The padded
	 * pieces produce the extra spaces, and SHARED always comes before PUBLIC.
	 */
	public void preparesql() {
			String shared="" ;
			String publicsql="";
			if(n.isSelected()){
			 shared=" SHARED ";
		} 
			if(m.isSelected()){
			 publicsql=" PUBLIC ";
		} 
			String l="CREATE "+shared+" "+publicsql+" DATABASE LINK "+ownerField.getText();
			if (k.getSelectedItem()!=null){
			if(k.getSelectedItem().equals("CURRENT USER")){
				l=l+"\nCONNECT TO CURRENT_USER ";
			} else if (k.getSelectedItem().equals("USER IDENTIFIED BY PASSWORD")){
				l=l+"\nCONNECT TO "+h.getText()+" IDENTIFIED BY "+passwordField.getText();
			} else if (k.getSelectedItem().equals("AUTHENTICATED BY USER")){
				// h and passwordField fill this clause just as they fill the password clause.
				l=l+"\nAUTHENTICATED BY "+h.getText()+" IDENTIFIED BY "+passwordField.getText();
			}
				}
			// USING is added only for non-blank text, which is quoted exactly as typed.
			if(j.getText()!=null && !j.getText().trim().isEmpty()){
				l=l+"\nUSING '"+j.getText()+"'";
			}
			// Each call appends one statement.
			sqlStatements.add(l);
						
		}
}
