/*
 * Builds one CREATE SYNONYM statement from the owner and name fields, a Public checkbox and a
 * transposed grid. Ticking Public calls actpublic, which disables the owner inputs. preparesql
 * clears the target parts and calls getcreatetemplatefortranspose, and it expects the two
 * transpose hooks below to fill in the owner, table and db link and to join them. It then adds the
 * finished text to sqlStatements.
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

// the create half of ALTERSYNONYM: CREATE [PUBLIC] SYNONYM [owner.]name FOR owner.object[@link]
public class CREATESYNONYM extends objectaction implements TableModelListener{
	
	/**
	 * s1 holds " PUBLIC " or an empty string. s2 holds the synonym name, qualified with the owner
	 * unless Public is ticked or the owner field is blank.
	 */
	private String s1,s2;
	private String tableowner,tablename,dbLink;
	private JCheckBox b2;
	
	//action listener for the Public JCheckBox
	private ActionListener acPublicListener = new CreateSynonymActionListener(this);
	
	public CREATESYNONYM(Connection connection,String name,String str1,String str2, String name1, JButton jButton1,String frameName)
	{
		super(frameName);
		this.actionButton=jButton1;
		getlayout(connection,name,str1,str2,name1);
	}
	
	public void showownerobject() 
	{
		ownerobjectpane = new JPanel();
		ownerLabel = new JLabel(objectType+" OWNER");
		nameLabel = new JLabel(objectType+" NAME");
		ownerField = new JTextField(10);
		ownerField.setText(owner);
		nameField = new JTextField(10);
		b2 = new JCheckBox("Public");
		b2.addActionListener(acPublicListener);
		
		ownerobjectpane.add(b2);
		ownerobjectpane.add(ownerLabel);
		ownerobjectpane.add(ownerField);
		ownerobjectpane.add(nameLabel);
		ownerobjectpane.add(nameField);
    }
	
	/**
	 * A public synonym takes no owner, so the owner label and field stay disabled while the box is
	 * ticked.
	 */
	public void actpublic(ActionEvent e1)
	{
		ownerLabel.setEnabled(!b2.isSelected());
		ownerField.setEnabled(!b2.isSelected());
	}
	
	public void preparesql()
	{
		s1 = "";
		if(b2.isSelected())
		{
			s1 = " PUBLIC ";
			s2=nameField.getText();
		}
		else if(ownerField.getText().trim().isEmpty())
			s2=nameField.getText();
		else
			s2=ownerField.getText()+"."+nameField.getText();
		
		// These are reset on every call, so values from an earlier preparesql cannot leak into
		// this statement.
		tableowner="";
		tablename="";
		dbLink = "";
		this.getcreatetemplatefortranspose(0, 0);
		
		// Example: owner APP, name S1, and grid values DATA, ORDERS and REMOTE give "CREATE
		// SYNONYM APP.S1 FOR DATA.ORDERS@REMOTE".
		sqlStatements.add("CREATE "+s1+" SYNONYM "+s2+" FOR "+tablename);
	}
	
	public void performcreateactionsforrowfortranspose(int i1,int j1,int k1,  String str1 ,String str2)
	{
		// Rows with any other label are ignored, and a later row with the same label overwrites
		// the earlier value.
		if(str1.equals("TABLE OWNER"))	
			tableowner = str2;
		else if(str1.equals("TABLE NAME"))
			tablename = str2;
		else if(str1.equals("DB LINK"))
			dbLink=str2;
	}
	
	public void performcreateactionsforallfortranspose(int i1,int j1)
	{
		// The owner prefix and the @link suffix are added only when their values are not blank, so
		// a blank owner leaves the bare table name.
		if(!tableowner.trim().isEmpty())
			tablename = tableowner+"."+tablename;
		if(!dbLink.trim().isEmpty())
			tablename+="@"+dbLink;
	}
}
