/*
 * Builds a dialog that composes a CREATE DIRECTORY statement. The constructor records the
 * connection, object type, action type, owner and name, then passes them to the inherited
 * getlayout. showownerobject builds a name row and displayobjectcomponents builds a path row.
 * placecomponentsinmainPane stacks both rows above the bottom pane, and preparesql joins the name
 * and path into one statement.
 */
package app.zenreRa;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;

public class CREATEDIRECTORY extends objectaction implements TableModelListener{
	private int ii;
	private java.sql.Connection ccc;
	private ActionListener a;
	private JPanel p1,p3;
	private JLabel d,f,g,extraLabel;
	private JTextField h,extraField,j;
	private JPanel p4;
	private JComboBox k;
	private String b,extraText;
	private JCheckBox m,n;
	private FormLayout t,t1;
	private PanelBuilder u,u1;
	private CellConstraints cc,v1;
	/**
	 * o is the object type, r the action type, p the owner and q the object name.
	 */
	public CREATEDIRECTORY(java.sql.Connection ccc,String o,String r,String p,String q,JButton im, String rn){
				super(rn);
				// the listener is created but not kept
				new CreateDirectoryListener(this);
				this.ccc=ccc;
				this.actionType=r;
				this.owner=p;
				this.objectName=q;
				actionButton=im;
				this.objectType=o;
				getlayout(this.ccc,this.objectType,this.actionType,this.owner,this.objectName);
			}
	public void showownerobject(){
				
				ownerobjectpane=new JPanel();
				// The label comes from objectType; for example, a type of DIRECTORY reads
				// "DIRECTORY NAME".
				ownerLabel=new JLabel(this.objectType+" NAME");
				ownerField=new JTextField(10);
				ownerobjectpane.add(ownerLabel);
				ownerobjectpane.add(ownerField);
				
	}

	public void displaytabbedpane(){
		
	}
	/**
	 * Both ownerobjectpane and p4 must already exist from showownerobject and
	 * displayobjectcomponents before they are placed here.
	 */
	public void placecomponentsinmainPane(){
		// add the owner object panel
				constraints=layoutHelper.setconstraints(0, 0,1,1,1.0,1.0,"N","LS",0,0,0,0);
				mainLayout.setConstraints(ownerobjectpane,constraints);
				mainPane.add(ownerobjectpane);	
				
				// add the path panel
				constraints=layoutHelper.setconstraints(0, 3,1,1,1.0,1.0,"N","LS",0,0,0,0);
				mainLayout.setConstraints(p4,constraints);
				mainPane.add(p4);	
				
				constraints=layoutHelper.setconstraints(0, 4,1,1,0,5,"N","S",0,0,0,0);
				mainLayout.setConstraints(framebottompane,constraints);
				mainPane.add(framebottompane);	
	}
	public void displayobjectcomponents(){
		
				p4=new JPanel();
				  d=new JLabel("PATH:");
				  j=new JTextField(20);
				  p4.add(d);
				  p4.add(j);
				
	}
	
	public void preparesql() {
			// Example: name DATA_DIR and path data give CREATE DIRECTORY DATA_DIR AS 'data'. The
			// path is quoted as typed; the name is not quoted.
			String l="CREATE DIRECTORY "+ownerField.getText()+" AS '"+j.getText()+"'";
			sqlStatements.add(l);
						
		}
}
