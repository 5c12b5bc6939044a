/*
 * Alters a synonym by dropping it and creating it again. showownerobjectforalter builds the owner
 * and name panel with a Public checkbox and fixes the DROP statement from the original owner and
 * name. actpublic enables or disables the owner inputs to match the checkbox. preparesql derives
 * the new synonym name from the fields, resets the target parts, calls
 * getcreatetemplatefortranspose, and appends the DROP and then the CREATE. The row method records
 * table owner, table name and database link, and the all method joins them into one target.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;

public class ALTERSYNONYM extends objectaction implements TableModelListener{
	
	private Connection connection;
	private String s1,s2;
	private String str,tableowner,tablename,dbLink;
	private int i;
	private JCheckBox b2;
	
	//action listener for the Public JCheckBox
	private ActionListener acPublicListener = new PublicSynonymActionListener(this);
	
	public ALTERSYNONYM(Connection connection,String name,String str1,String str2, String name1, JButton jButton1,String frameName)
	{
		super(frameName);
		this.connection=connection;
		this.objectType=name;
		this.actionType=str1;
		this.owner=str2;
		this.objectName=name1;
		this.actionButton=jButton1;
		getlayout(this.connection,this.objectType,this.actionType, this.owner,this.objectName);
	}
	
	public void showownerobjectforalter() 
	{
		ownerobjectpane = new JPanel();
		ownerLabel = new JLabel(objectType+" OWNER");
		nameLabel = new JLabel(objectType+" NAME");
		ownerField = new JTextField(10);
		ownerField.setText(owner);
		nameField = new JTextField(10);
		nameField.setText(objectName);
		b2 = new JCheckBox("Public");
		b2.addActionListener(acPublicListener);
		
		// doClick ticks the box and fires its action listener, so a PUBLIC owner starts with the
		// box selected.
		if(owner.equals("PUBLIC"))
			b2.doClick();
		
		ownerobjectpane.add(b2);
		ownerobjectpane.add(ownerLabel);
		ownerobjectpane.add(ownerField);
		ownerobjectpane.add(nameLabel);
		ownerobjectpane.add(nameField);
		
		// The DROP text is fixed here from the original owner and name; later edits to the fields
		// change only the CREATE statement.
		if(b2.isSelected())
			this.str = "DROP PUBLIC SYNONYM "+this.objectName;
		else
			this.str = "DROP SYNONYM "+this.owner+"."+this.objectName;
    }
	
	public void actpublic(ActionEvent e1)
	{
		if(b2.isSelected())
		{
			ownerLabel.setEnabled(false);
			ownerField.setEnabled(false);
		}
		else
			if(!b2.isSelected())
			{
				ownerLabel.setEnabled(true);
				ownerField.setEnabled(true);
			}
			
	}
	
	public void preparesql()
	{
		s1 = "";
		s2 = "";
		if(b2.isSelected())
		{
			s1 = " PUBLIC ";
			s2=nameField.getText();
		}
		else
		{
			// A blank owner leaves the name unqualified; otherwise the two are joined, e.g. HR and
			// EMP_SYN give HR.EMP_SYN.
			if(ownerField.getText().trim().isEmpty())
				s2=nameField.getText();
			else
				s2=ownerField.getText()+"."+nameField.getText();
		}		
		
		tableowner="";
		tablename="";
		dbLink = "";
		this.templateRow=0;
		this.i=0;
		
		this.getcreatetemplatefortranspose(templateRow, 0);
		
		// the synonym is altered by dropping it and creating it again
		sqlStatements.add(this.str);
		// tablename is read as it stands once getcreatetemplatefortranspose returns; it was reset
		// to empty above, so no target recorded gives a CREATE ending in "FOR ".
		sqlStatements.add("CREATE "+s1+" SYNONYM "+s2+" FOR "+tablename);
	}
	
	public void performcreateactionsforrowfortranspose(int i1,int j1,int k1,  String str1 ,String str2)
	{
		if(i1==0 && j1==0){
	    if(str1.equals("TABLE OWNER"))	
		tableowner = " "+str2;
		else if(str1.equals("TABLE NAME"))
		tablename = str2;
		else if(str1.equals("DB LINK"))
		dbLink=str2;
	 }
	}
	
	public void performcreateactionsforallfortranspose(int i1,int j1)
	{
		if(i1==0 && j1==0){
		// Example: owner HR, table EMP and link REMOTE give " HR.EMP@REMOTE", keeping the leading
		// space stored with the owner; a blank owner leaves just the table name, and a blank link
		// adds no suffix.
		if(tableowner.trim().isEmpty())
		{
		}
		else
		tablename = tableowner+"."+tablename;
		if(!dbLink.trim().isEmpty())
		tablename+="@"+dbLink;
		}
	}
}
