/*
 * Builds the CREATE ROLE dialog and its single SQL statement. The constructor stores its arguments
 * in inherited fields and calls getlayout. showownerobject supplies a text field for the role
 * name, displaytabbedpane builds nothing, and displayobjectcomponents builds an IDENTIFIED BY
 * panel with a combo box and two hidden text fields. The combo's listener, act1, shows only the
 * fields the chosen option needs. preparesql reads the name field, the combo and those fields to
 * form the statement.
 */
package app.zenreRa;

import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;

public class CREATEROLE extends objectaction implements TableModelListener {
	private JPanel identifiedPane;
	private JLabel identifiedLabel,valueLabel,packageLabel;
	private JTextField valueField,packageField;
	private JComboBox<String> identifiedCombo;
	private String identifiedType,extraText;
	/**
	 * Forwards every combo box action to act1. As a field initializer it exists before
	 * displayobjectcomponents registers it.
	 */
	private ActionListener comboListener=new ActionListener()
	{
		public void actionPerformed(ActionEvent e)
		{
			act1(e);
		}
	};	
    private GridBagLayout gbl;  
    private Dimension paneSize;
    private Connection conn;


	/**
	 * paneSize is assigned before the getlayout call, because displayobjectcomponents reads it as
	 * the identified panel's preferred size.
	 */
	public CREATEROLE(Connection con,String create,String r,String p,String q,JButton  i,String ts)
	{
		super(ts);
		conn=con;
		this.actionType=r;
		this.owner=p;
		this.objectName=q;
		this.actionButton=i;
		paneSize=new Dimension(400,200);
		
		objectType=create;
		
		getlayout(conn,objectType,this.actionType,this.owner,this.objectName);	
		
		
		
	}
	
	
	/**
	 * Replaces the inherited owner and object selector with one label and a ten-column text field;
	 * preparesql takes the role name from this field.
	 */
	public void showownerobject()
	{
		
		
		ownerobjectpane=new JPanel();
		
		ownerLabel=new JLabel(objectType+" NAME");
		ownerField=new JTextField(10);
		
		ownerobjectpane.add(ownerLabel);
		ownerobjectpane.add(ownerField);
		
	
	}
	
	/**
	 * The empty override keeps the inherited version from running, and placecomponentsinmainPane
	 * places no tabbed pane.
	 */
	public void displaytabbedpane(String s)
	{
		
	}
	
	
	public void displayobjectcomponents()
	{
		gbl=new GridBagLayout();
		identifiedPane=new JPanel(gbl);
		identifiedPane.setPreferredSize(paneSize);
		identifiedLabel=new JLabel("IDENTIFIED BY");
		
		
		
		identifiedType="";
		// The first entry is null so the dialog can start with no IDENTIFIED clause at all.
		String a[]={null,"NOT IDENTIFIED","PASSWORD","EXTERNALLY","GLOBALLY","USING PACKAGE"};
		identifiedCombo=new JComboBox<String>(a);
		valueLabel=new JLabel(identifiedType);
		valueField=new JTextField(20);
		packageLabel=new JLabel();
		packageField=new JTextField(20);
		
		// The panel is a three-row, two-column grid, with each label on the left and its input on
		// the right: the combo first, then the value field, then the package field.
		constraints=layoutHelper.setconstraints(0,0,1,1,1.0,1.0,"B","LS",0,0,0,0);
		gbl.setConstraints(identifiedLabel, constraints);
		identifiedPane.add(identifiedLabel);
		constraints=layoutHelper.setconstraints(1,0,1,1,1.0,1.0,"N","LS",0,0,0,0);
		gbl.setConstraints(identifiedCombo, constraints);
		identifiedPane.add(identifiedCombo);
		
		constraints=layoutHelper.setconstraints(0,1,1,1,1.0,1.0,"B","LS",0,0,0,0);
		gbl.setConstraints(valueLabel, constraints);
		identifiedPane.add(valueLabel);
		constraints=layoutHelper.setconstraints(1,1,1,1,1.0,1.0,"N","LS",0,0,0,0);
		gbl.setConstraints(valueField, constraints);
		identifiedPane.add(valueField);
		constraints=layoutHelper.setconstraints(0,2,1,1,1.0,1.0,"B","LS",0,0,0,0);
		gbl.setConstraints(packageLabel, constraints);
		identifiedPane.add(packageLabel);
		constraints=layoutHelper.setconstraints(1,2,1,1,1.0,1.0,"N","LS",0,0,0,0);
		gbl.setConstraints(packageField, constraints);
		identifiedPane.add(packageField);
		
		
		// The value and package rows start hidden; act1 shows them when PASSWORD or USING PACKAGE
		// is picked.
		valueLabel.setVisible(false);
		valueField.setVisible(false);
		packageLabel.setVisible(false);
		packageField.setVisible(false);
		
		// The listener is registered only after all four components exist, since act1 touches
		// every one of them.
		identifiedCombo.addActionListener(comboListener);
		
		identifiedCombo.setSelectedItem(null);
		
	}
	
	
	/**
	 * Stacks the name pane, the identified pane with y weight 50, and the bottom pane in rows 0 to
	 * 2 of the main grid.
	 */
	public void placecomponentsinmainPane()
    {
         //*************************************grid coordinates for owner object pane***
		
			constraints=layoutHelper.setconstraints(0, 0, 1, 1, 1.0, 1.0, "N", "LS",0,0,0,0);
			mainLayout.setConstraints(ownerobjectpane,constraints);
			mainPane.add(ownerobjectpane);
	
		//*************************************grid coordinates for identified pane***
		
		constraints=layoutHelper.setconstraints(0, 1, 1, 1, 1.0, 50.0, "B", "LS",0,0,0,0);
		mainLayout.setConstraints(identifiedPane,constraints);
		mainPane.add(identifiedPane);
		
		//****************************************grid coordinates for the bottompane*******	
		
		constraints=layoutHelper.setconstraints(0, 2, 1, 1, 0.0, 5.0, "N", "S",0,0,0,0);
		mainLayout.setConstraints(framebottompane,constraints);
		mainPane.add(framebottompane);
		
               
    }
	
	
	/**
	 * For example, name R1 with PASSWORD and value abc gives CREATE ROLE R1 IDENTIFIED BY abc.
	 * With USING PACKAGE, schema HR and package PKG, it gives CREATE ROLE R1 IDENTIFIED USING
	 * HR.PKG.
	 */
	public void preparesql()
	{	
		String s=null;
		//*********************form sql text to be executed*******
		
		
		s="CREATE ROLE "+ownerField.getText();
		
		// With no selection the statement is just CREATE ROLE followed by the name, and field text
		// is appended exactly as typed.
		if(identifiedCombo.getSelectedItem()!=null)
		{
			if(identifiedCombo.getSelectedItem().equals("NOT IDENTIFIED"))
			{
				s=s+" NOT IDENTIFIED ";
			}
			else if(identifiedCombo.getSelectedItem().equals("PASSWORD"))
			{
				s=s+" IDENTIFIED BY "+valueField.getText();
			}
			
			
			else if(identifiedCombo.getSelectedItem().equals("EXTERNALLY"))
			{
				s=s+" IDENTIFIED EXTERNALLY ";
			}
			else if(identifiedCombo.getSelectedItem().equals("GLOBALLY"))
			{
				s=s+" IDENTIFIED GLOBALLY ";
			}
			else if(identifiedCombo.getSelectedItem().equals("USING PACKAGE"))
			{
				// Here valueField holds the schema, matching the SCHEMA: label that act1 gives it
				// for this option.
				s=s+" IDENTIFIED USING "+valueField.getText()+"."+packageField.getText();
			}
		}
		
		
//*****************add SQL string to vector to be executed laster **************************
		sqlStatements.add(s);
	
	}
	
	/**
	 * On every change all four value and package components are hidden first, then only those the
	 * new choice needs are shown, so fields from an earlier choice never stay visible. EXTERNALLY,
	 * GLOBALLY, NOT IDENTIFIED and null show nothing.
	 */
	public void act1(ActionEvent e) {
		
		if(e.getSource().equals(identifiedCombo)) {
			identifiedType=(String)((JComboBox<String>)e.getSource()).getSelectedItem();
			valueLabel.setVisible(false);
			valueField.setVisible(false);
			packageLabel.setVisible(false);
			packageField.setVisible(false);
			
			
			
			if(identifiedType!=null)
			{
				if(identifiedType.equals("PASSWORD"))
				{
					valueLabel.setText(identifiedType+":");
					valueLabel.setVisible(true);
					valueField.setVisible(true);
				}
				
				else
				if(identifiedType.equals("USING PACKAGE"))
				{
					valueLabel.setText("SCHEMA:");
					valueLabel.setVisible(true);
					valueField.setVisible(true);
					packageLabel.setText("PACKAGE NAME:");
					packageLabel.setVisible(true);
					packageField.setVisible(true);
					
					
				}
				else
				if(identifiedType.equals("EXTERNALLY"))
				{
					
				}
				else
				if(identifiedType.equals("GLOBALLY"))	
				{
					
				}
				else
				if(identifiedType.equals("NOT IDENTIFIED"))
				{
					
				}
			}
                        
				
			
		}
		
		
		// Visibility changes alter the panel's layout, so it must be revalidated and repainted for
		// the change to appear.
		identifiedPane.revalidate();
		identifiedPane.repaint();
		
		
		
		
		
	}
	
	
	
}
