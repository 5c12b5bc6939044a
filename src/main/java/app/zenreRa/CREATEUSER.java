package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;

/**
 * Wizard page that builds one CREATE USER statement: the name, the IDENTIFIED clause, option
 * clauses from section 0 and QUOTA clauses from section 1.
 */
public class CREATEUSER extends objectaction implements TableModelListener{
	//declare and assign private instance members	
	private ActionListener authListener;//listener
	private int spareInt,spareCount;/*spareCount holds the index of the 
	section currently processed*/
	private JPanel passwordPane;
	private JLabel identifiedLabel;
	private JLabel passwordLabel;
	private JTextField passwordField;/*textfield for user password*/
	private JComboBox authCombo;
	private String spareText,authMethod,optionsSql,separator,quotasSql,
	tablespace,sizeSpec,unlimitedSpec,spareText1,spareText2,
	spareText3,quotaBlock;/*temporary Strings for building the sql*/	
	{
		// Runs after super(actionString) and before the constructor body, so the listener already
		// exists when getlayout is called.
		authListener=new CreateUserListener(this);/*initialize authListener with 
		appropriate parameters*/
	}
	public CREATEUSER(Connection oracleConnection,String tempString,String ownerString,String objectString,String parentString,JButton initiatingButton,String actionString){
		super(actionString);//call super
		/*store database Connection reference in this object*/
		connection=oracleConnection;
		this.actionType=ownerString;
		this.owner=objectString;
		this.objectName=parentString;/*set the current object parent to the
		parameter for parent*/
		this.actionButton=initiatingButton;/*store reference of the button that
		 initiated the action*/
		this.objectType=tempString;//set the current object type
		// This is called last because it receives the fields assigned above.
		super.getlayout(connection,this.objectType,actionType,owner,objectName);/*call super with this object type,
		owner, object and parent*/
	}
	/*showownerobject() - overrides objectaction's method*/	
	public void showownerobject(){
		ownerobjectpane=new JPanel();
		//labels and textfield for object name
		ownerLabel=new JLabel(objectType+" NAME");		
		ownerField=new JTextField(20);		
		//placing elements in ownerobjectpane
		ownerobjectpane.add(ownerLabel);		
		ownerobjectpane.add(ownerField);
	}
	/*placeComponentsInMainPane() - overrides objectaction's method*/
	public void placecomponentsinmainPane(){
		/*placing containers in main panel using constraints - add components
		to gridbaglayout using constraints and then add the component to the container*/
		//arranging panels in mainPane		
		//param - setConstraints(column,row,width,height,weightx,weighty,fill,anchor,inset)
		constraints=layoutHelper.setconstraints(0,0,1,1,1.0,1.0,"N","LS",0,0,0,0);
		mainLayout.setConstraints(ownerobjectpane,constraints);/*save settings
		            for ownerobjectpane*/
		mainPane.add(ownerobjectpane,0);/*use index instead*/			
		constraints=layoutHelper.setconstraints(0,1,1,1,1.0,1.0,"N","LS",0,0,0,0);
		mainLayout.setConstraints(passwordPane,constraints);mainPane.add(passwordPane,1);
		//save & add password panel
		constraints=layoutHelper.setconstraints(0,2,5,1,1.0,90.0,"B","FLE",0,0,0,0);
		//save settings for tab.specifies that tab is to occupy row 2 and 5 columns
		mainLayout.setConstraints((JTabbedPane)tabbedPanes.get(paneIndex),constraints);//retrieve stored tab and save settings
		mainPane.add((JTabbedPane)tabbedPanes.get(paneIndex),2);/*use index instead*/
		constraints=layoutHelper.setconstraints(0,3,1,1,0.0,5.0,"N","S",0,0,0,0);
		mainLayout.setConstraints(framebottompane,constraints);
		mainPane.add(framebottompane,3);/*use index instead*/		
	}
	//method to display object specific components
	public void displayobjectcomponents(){				
		//construct panel for authOption 
		passwordPane=new JPanel();
		//initialize components of the IDENTIFIED BY panel		
		identifiedLabel=new JLabel("IDENTIFIED BY");			
		// Empty so the label starts blank before the combo fires.
		authMethod="";
		String authArray[]={"PASSWORD","EXTERNALLY","GLOBALLY"};/*array of
		strings for authorization combo*/
		authCombo=new JComboBox(authArray);
		passwordLabel=new JLabel(authMethod);//password label
		passwordField=new JTextField(20);//textfield for password
		//placing componenets in panel
		passwordPane.add(identifiedLabel);
		passwordPane.add(authCombo);
		passwordPane.add(passwordLabel);
		// The combo listener is registered after these adds and before setSelectedItem. JComboBox
		// fires an action event from setSelectedItem even when that item is already selected, so
		// the listener receives an event for the initial PASSWORD selection.
		passwordPane.add(passwordField);
		//register listener for combo
		authCombo.addActionListener(authListener);
		/*set selected index in the combo*/
		authCombo.setSelectedItem("PASSWORD");		
	}
	//react to the authentication method combo
	public void act1(ActionEvent e){
		//process authentication method combo
		if(e.getSource().equals(authCombo)){
			//get current auth method
			authMethod=(String)((JComboBox)e.getSource()).getSelectedItem();
			//render label for passwordPanel passwordField accordingly
			passwordLabel.setText(authMethod+":");//change label
			}//end if(e.getSource().equals(authCombo))
		}//end act1(ActionEvent e)
	/**
	 * Exactly one IDENTIFIED branch applies, since the combo holds only these three items. The
	 * user name is used as typed, with no owner prefix.
	 */
	public void preparesql()
	{	// preparing sql statement
		String sql;/*declare string for holding create statement*/		
		sql="CREATE USER "+ownerField.getText();//specify create statement
		/*checking value of the authCombo*/
		if(authCombo.getSelectedItem().equals("PASSWORD"))/*if 
			selected option is "PASSWORD"(as against "EXTERNALLY" or
			"GLOBALLY")*/
		sql+=" IDENTIFIED BY "+passwordField.getText();/*construct 
			                                   sql string*/
		if(authCombo.getSelectedItem().equals("EXTERNALLY"))/*if 
			selected option is "EXTERNALLY"*/
		sql+=" IDENTIFIED EXTERNALLY AS "+passwordField.getText();/*construct
			                                       sql string*/
		//if global combo box option is selected
		if(authCombo.getSelectedItem().equals("GLOBALLY"))
		sql+=" IDENTIFIED GLOBALLY AS "+passwordField.getText();/*construct
	                   sql string*/
		//generate and store objectOptions string////////////////////////////////
		spareCount=0;paneIndex=0;optionsSql=" ";//section 0		
		// optionsSql starts as " " and gets a newline before every option cell, including cells
		// that add no clause.
		super.getcreatetemplatefortranspose(paneIndex,spareCount);//perform necessary processing
		//on each row
		//generate and store quotaString////////////////
		paneIndex=0;spareCount=1;//section 1		
		// quotaBlock stays empty unless performcreateactionsforall finds collected quota rows.
		quotaBlock="";quotasSql="";//perform necessary processing		
		super.getcreatetemplate(paneIndex,spareCount);/*collect values from 
		the controls of section 1 into quotasSql*/
		sqlStatements.add(sql+optionsSql+quotaBlock);//add the sql query to sqlStatements
	}
	/**
	 * Row 0 gets no separator and later rows get "\n", so each quota clause starts on its own
	 * line. The quota values are reset to "" rather than null because the row step calls trim()
	 * and isEmpty() on them.
	 */
	public void initialize(int section,int panelID,int row)
	{
		if(row>0)/*if not first row*/
		{
			/*separate rows with a newline*/
			separator="\n";
			}//end if(row>0)
		else//if first row
			{
			separator="";/*no separator before the first row*/
			}//end else
		if(section==0&&panelID==1)//if quota clause panel
		{
		tablespace="";sizeSpec="";unlimitedSpec="";//initialize to default values
			}//end if(section==0&&panelID==1)
		}//end initialize(int section,int panelID,int row)	
	public void performcreateactionsforrowfortranspose(int section,int panelID,int row,String columnName,String columnValue)
	{
		//do processing common to all tabs
		optionsSql=optionsSql+"\n";//put new line in sql before every clause
		if(section==0&&panelID==0)
		{//if processing section 0 (core clauses)
			if(columnName.equals("DEFAULT TABLESPACE"))
			//if currently processing DEFAULT TABLESPACE option column
			//construct part of the sql string and accumulate in optionsSql
			optionsSql=optionsSql+"DEFAULT TABLESPACE "+columnValue;			
			else if(columnName.equals("TEMPORARY TABLESPACE"))
			//if currently processing TEMPORARY TABLESPACE option column
			/*construct part of the sql string and accumulate in 
			                                      optionsSql*/
			optionsSql=optionsSql+"TEMPORARY TABLESPACE "+columnValue;
			else if(columnName.equals("PROFILE"))/*if currently processing
			PROFILE option column*/
			optionsSql=optionsSql+"PROFILE "+columnValue;//construct optionsSql
			else if(columnName.equals("PASSWORD EXPIRE"))//if PASSWORD EXPIRE column
			{ 
				// A checked box arrives as the text "true", and any other value adds nothing.
				if(columnValue.equals("true"))/*if the checkbox for 
				                       expiration of password is checked*/
				optionsSql=optionsSql+"PASSWORD EXPIRE ";/*store sql for 
				                                            checked*/
				}//end if(columnValue.equals("true"))
		    else if(columnName.equals("ACCOUNT LOCKED"))/*if 
	                                   currently processing ACCOUNT LOCKED option column*/
			if(columnValue.equals("true"))
			optionsSql=optionsSql+"ACCOUNT LOCK";/*construct sql*/
			}//end if(section==0&&panelID==0)
		}//end performcreateactionsforrowfortranspose
	/**
	 * SIZE is padded with a space on each side, and UNLIMITED is recorded only when its box is
	 * checked.
	 */
	public void performcreateactionsforcolumn(int section,int panelID,int row,String columnName,String columnValue)
	{
		if(section==0&&panelID==1)//if processing section 0 and quota clause panel
			{
			/*processing quota clause columns*/
			if(columnName.equals("TABLESPACE"))/*if currently 
			                    processing TABLESPACE column*/
			tablespace=columnValue;/*store current tablespace*/
			else if(columnName.equals("SIZE"))/*if currently 
			                   processing SIZE column*/
			sizeSpec=" "+columnValue+" ";/*store current size*/
			else if(columnName.equals("UNLIMITED"))//if field for unlimited checkbox
			{
				/*if checked*/
				if(columnValue.equals("true"))
				unlimitedSpec=" UNLIMITED ";//store unlimited option
				}//end if(columnValue.equals("true"))
			}/*end if(section==0&&panelID==1)*/
	}//end method performcreateactionsforcolumn
	/**
	 * Tablespace USERS with size 10M gives " QUOTA  10M  ON USERS". With UNLIMITED checked it
	 * gives " QUOTA  UNLIMITED  ON USERS", because UNLIMITED wins over SIZE.
	 */
	public void performcreateactionsforrow(int section,int panelID)
		{
		if(section==0&&panelID==1)/*if processing section 0 and quota
	                                                              clause panel*/
			{
			// A blank tablespace shows a message and returns before quotasSql is extended. That
			// row is left out, and the statement is still built without it.
			if(tablespace.trim().isEmpty()){
				JFrame frame=new JFrame();//declare and assign Jframe
				/*show message in the option pane*/
				 JOptionPane.showMessageDialog(frame,"TABLESPACE cannot be empty");
				return;//return
				}//end if(tablespace.trim().isEmpty())
			//construct one row of quotaClause
			if(!unlimitedSpec.isEmpty())
			separator=separator+" QUOTA "+unlimitedSpec+" ON "+tablespace;
			else
			separator=separator+" QUOTA "+sizeSpec+" ON "+tablespace;			
			}//end if(section==0&&panelID==1)
		// This runs for any panel, and outside the quota panel only the row break is appended.
		quotasSql=quotasSql+separator;//concatentate string
		}//end performcreateactionsforrow(int section,int panelID)
	public void performcreateactionsforall(int section,int panelID)
		{
		if(section==0&&panelID==1)/*if processing section 0 and quota
	                                                              clause panel*/
			{
			// Nothing is added when no quota row produced text, for example when every tablespace
			// was blank.
			if(!quotasSql.isEmpty())/*if string for quotaClause is not 
			                       empty(quota is specified for tablespaces)*/
			quotaBlock="\n"+quotasSql+" ";/*render string as part 
			                               of the whole*/
			}//end if(section==0&&panelID==1)
		}/*end performcreateactionsforall(int section,int panelID)*/	
	}//end class CREATEUSER
