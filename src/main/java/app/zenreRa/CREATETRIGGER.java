/*
 * Builds a CREATE TRIGGER statement from owner and name fields, event radio buttons, a timing
 * combo box and a choice between a block and a procedure call. The frame starts with the DML
 * layout. Choosing another event calls act1, which swaps the clause pane at row 3 of the main
 * pane. preparesql clears the clause parts and calls getcreatetemplatefortranspose, which lets the
 * row hook fill the event, the ON target, REFERENCING, FOR EACH ROW and WHEN. It then joins these
 * with the timing and the body.
 */
package app.zenreRa;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;

// CREATE [OR REPLACE] TRIGGER [owner.]name BEFORE|AFTER|INSTEAD OF event ON object|owner.SCHEMA|DATABASE
// [REFERENCING ...] [FOR EACH ROW] [WHEN (...)] { PL/SQL block | CALL procedure }
// The trigger event (DML, DDL, SYSTEM) picks the layout TRIGGER_<event>: tab 0 the clauses, tab 1 the block.
public class CREATETRIGGER extends objectaction implements TableModelListener{
	
	private JRadioButton dmlRadio,ddlRadio,systemRadio,blockRadio,callRadio;
	private ButtonGroup eventGroup,bodyGroup;
	private JComboBox timingCombo;
	private JCheckBox replaceCheck;
	private JTextField callField;
	private JPanel bodyPane;
	/**
	 * These clause parts are filled while the grid is walked. Each one except event and onClause
	 * carries its own leading space or newline.
	 */
	private String event,onClause,referencing,eachRow,when;
	
	private ActionListener eventListener = new CreateTriggerListener(this);
	private ActionListener bodyListener = new CreateTriggerProcedureListener(this);
	
	public CREATETRIGGER(Connection connection,String name,String str1,String str2, String name1, JButton jButton1,String frameName)
	{
		super(frameName);
		this.actionButton=jButton1;
		// Spaces become underscores and "_DML" is appended, so a name such as "CREATE TRIGGER"
		// asks for layout "CREATE_TRIGGER_DML".
		getlayout(connection,name.replace(' ', '_')+"_DML",str1,str2,name1);
	}
	
	public void showownerobject() 
	{
		ownerobjectpane = new JPanel();
		replaceCheck = new JCheckBox("OR REPLACE");
		ownerLabel = new JLabel("TRIGGER OWNER");
		nameLabel = new JLabel("TRIGGER NAME");
		ownerField = new JTextField(10);
		ownerField.setText(owner);
		nameField = new JTextField(10);
		ownerobjectpane.add(replaceCheck);
		ownerobjectpane.add(ownerLabel);
		ownerobjectpane.add(ownerField);
		ownerobjectpane.add(nameLabel);
		ownerobjectpane.add(nameField);
    }
	
	public void displayobjectcomponents()
	{
		tabletypepane = new JPanel();
		dmlRadio = new JRadioButton("DML",true);
		ddlRadio = new JRadioButton("DDL");
		systemRadio = new JRadioButton("SYSTEM");
		eventGroup = new ButtonGroup();
		tabletypepane.add(new JLabel("Trigger Event :"));
		// All three radios share one group and one listener, so only one event can be selected at
		// a time.
		for (JRadioButton radio : new JRadioButton[]{dmlRadio,ddlRadio,systemRadio})
		{
			radio.addActionListener(eventListener);
			eventGroup.add(radio);
			tabletypepane.add(radio);
		}
		timingCombo = new JComboBox(new String[]{"BEFORE","AFTER","INSTEAD OF"});
		tabletypepane.add(new JLabel("Timing :"));
		tabletypepane.add(timingCombo);
		
		bodyPane = new JPanel();
		blockRadio = new JRadioButton("PL/SQL block",true);
		callRadio = new JRadioButton("CALL procedure");
		callField = new JTextField(20);
		// The field starts disabled because the PL/SQL block radio starts selected.
		callField.setEnabled(false);
		bodyGroup = new ButtonGroup();
		bodyGroup.add(blockRadio);
		bodyGroup.add(callRadio);
		blockRadio.addActionListener(bodyListener);
		callRadio.addActionListener(bodyListener);
		bodyPane.add(blockRadio);
		bodyPane.add(callRadio);
		bodyPane.add(callField);
	}
	
	public void placecomponentsinmainPane()
	{
		Component[] rows = {ownerobjectpane,tabletypepane,bodyPane,tabbedPanes.get(0),framebottompane};
		for (int row=0; row<rows.length; row++)
		{
			// Row 3, the tabbed pane, spans five columns, uses fill "B" and anchor "FLE", and
			// takes vertical weight 90 against 1 for the other rows. Row 4 uses anchor "S", and
			// every other row uses "LS".
			constraints=layoutHelper.setconstraints(0,row,row==3?5:1,1,1.0,row==3?90.0:1.0,row==3?"B":"N",row==3?"FLE":row==4?"S":"LS",0,0,0,0);
			mainLayout.setConstraints(rows[row],constraints);
			mainPane.add(rows[row]);
		}
	}
	
	// the trigger event: rebuild pane 0 from TRIGGER_DML, TRIGGER_DDL or TRIGGER_SYSTEM
	public void act1(ActionEvent e)
	{
		// Everything up to and including the last underscore is kept and the radio label is added,
		// so a value ending in "_DML" becomes one ending in "_SYSTEM".
		objectType = objectType.substring(0, objectType.lastIndexOf('_')+1)+((JRadioButton)e.getSource()).getText();
		// Pane 0 is the one being replaced, so paneIndex is set back to 0 before the rebuild.
		paneIndex=0;
		mainPane.remove(tabbedPanes.get(0));
		displaytabbedpane(objectType);
		constraints=layoutHelper.setconstraints(0,3,5,1,1.0,90.0,"B","FLE",0,0,0,0);
		mainLayout.setConstraints(tabbedPanes.get(0),constraints);
		// The pane is added back at index 3, so the main pane keeps the component order that
		// placecomponentsinmainPane set up.
		mainPane.add(tabbedPanes.get(0),3);
		mainPane.revalidate();
		mainPane.repaint();
	}
	
	// the action tab starts with an empty block
	public void showtemplateordata()
	{
		// Only tab 1 gets the skeleton, and replaceSelection inserts it at the caret.
		if(tabIndex==1)
			textAreas.get(paneIndex).get(tabIndex).textArea.replaceSelection("BEGIN \n\nEND;");
	}
	
	// PL/SQL block or CALL procedure
	public void actprocedurecall(ActionEvent e)
	{
		// When CALL is chosen, the field is enabled and tab 1 is disabled, because preparesql then
		// takes the body from the field.
		callField.setEnabled(callRadio.isSelected());
		tabbedPanes.get(0).setEnabledAt(1, blockRadio.isSelected());
	}
	
	public void preparesql()
	{
		String name = nameField.getText();
		if(!ownerField.getText().trim().isEmpty())
			name = ownerField.getText()+"."+name;
		event=""; onClause=""; referencing=""; eachRow=""; when="";
		getcreatetemplatefortranspose(0, 0);
		// Example: a call field holding "app.log_it" gives the body "CALL app.log_it".
		String body = callRadio.isSelected() ? "CALL "+callField.getText()
				: textAreas.get(0).get(1).textArea.getText();
		// Example: BEFORE, event INSERT, ON OWNER APP, ON OBJECT ORDERS and FOR EACH ROW YES give
		// "CREATE TRIGGER APP.T1\nBEFORE INSERT ON APP.ORDERS\nFOR EACH ROW\n" followed by the
		// body.
		sqlStatements.add("CREATE "+(replaceCheck.isSelected()?"OR REPLACE ":"")+"TRIGGER "+name+"\n"
				+timingCombo.getSelectedItem()+" "+event+" ON "+onClause+referencing+eachRow+when+"\n"+body);
	}
	
	public void performcreateactionsforrowfortranspose(int i1,int j1,int k1,String str1,String str2)
	{
		// UPDATE OF COLUMNS is used only when EVENT is already UPDATE, so the EVENT row must come
		// first. ON OWNER adds a prefix and ON OBJECT adds a suffix, so the two combine correctly
		// in either order. FOR EACH ROW counts only for "YES".
		if(str1.equals("EVENT"))
			event = str2;
		else if(str1.equals("UPDATE OF COLUMNS") && event.equals("UPDATE"))
			event += " OF "+str2;
		else if(str1.equals("ON OWNER"))
			onClause = str2+"."+onClause;
		else if(str1.equals("ON OBJECT") || str1.equals("ON"))
			onClause += str2;
		else if(str1.equals("REFERENCING OLD AS"))
			referencing += " OLD AS "+str2;
		else if(str1.equals("REFERENCING NEW AS"))
			referencing += " NEW AS "+str2;
		else if(str1.equals("FOR EACH ROW") && str2.equals("YES"))
			eachRow = "\nFOR EACH ROW";
		else if(str1.equals("WHEN"))
			when = "\nWHEN ("+str2+")";
	}
	
	public void performcreateactionsforallfortranspose(int i1,int j1)
	{
		// The keyword is added once, after all rows, so OLD AS and NEW AS share one keyword: " OLD
		// AS o NEW AS n" becomes "\nREFERENCING OLD AS o NEW AS n". With neither row it stays
		// empty.
		if(!referencing.isEmpty())
			referencing = "\nREFERENCING"+referencing;
	}
}
