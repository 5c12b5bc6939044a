package app.zenreRa;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;

public class CREATETYPE extends objectaction implements TableModelListener
{
	//declare and assign private instance members
	private JLabel typeLabel;/*current object label*/
	private JLabel nameLabel;/*name label*/	
	private JLabel oidLabel;/*oid label*/	
	private JLabel supertypeLabel;//supertype label
	private JComboBox ownerCombo;/*owner combo*/
	private JComboBox kindCombo;/*combo to hold object types*/	
	private JComboBox supertypeCombo;/*supertype combo*/
	private JRadioButton objectRadio,varrayRadio,nestedRadio,incompleteRadio;/*type radio buttons*/
	private ButtonGroup typeGroup;
	private JCheckBox optionCheckBox;/*checkbox for options*/	
	private JPanel oidPane;//panel for oid	
	private JPanel bottomPane;/*panel for buttons*/	
	private JTextField oidField;/*textfield for oid*/		
	private int section;/*index of the section currently processed*/	
	private Vector supertypeItems;/*holder for typenames*/	
	private String typeName;/*currently selected object type*/
	private String sql;/*create statement to be sent to database*/
	private String attributeSql;/*string for holding sql for each column*/
	private String separator;/*separator string*/
	private String attributeName;
	private String dataType;
	private String lengthSpec;
	private String precision;
	private String scale;
	private String memberStatic;
	private String methodName;
	private String programType;
	private String programName;
	private String parameters;
	private String returnType;
	private String attributesSql,methodsSql;
	private String selectedType;
	private String typeKeyword;
	private String bodySql;
	private ActionListener radioListener;/*listener for radio buttons*/
	private Connection connection;/*database connection reference*/
	{
		radioListener=new CreateTypeListener(this);
	}
	
	public CREATETYPE(Connection oracleConnection,String tempString,String ownerString,String objectString,String parentString,JButton initiatingButton,String actionString)
	{	
		super(actionString);//call super with the string that describes the action will be performed	
		this.connection=oracleConnection;//store database Connection		
		this.typeName=tempString;//store name of current object type
		this.actionType=ownerString;/*store owner name*/	
		this.owner=objectString;//store name of current object
		this.objectName=parentString;//store name of current object's parent
		this.actionButton=initiatingButton;/*store reference of the button 
		                            that initiated the action*/
		this.objectType="TYPE_OBJECT";
		super.getlayout(this.connection,this.objectType,actionType,owner,objectName);/*call super's getLayout() with
		                              parameters*/
	}
	/*method to show owner and object name panel - overrides 
	                   objectaction's method*/
	public void showownerobject()
	{
		//construct panel for current object owner and name
		ownerobjectpane=new JPanel();
		//labels and textfields for owner and name of the current object		
		ownerLabel=new JLabel(typeName+" OWNER");
		nameLabel=new JLabel(typeName+" NAME");
		ownerField=new JTextField(10);		
		nameField=new JTextField(10);
		//placing elements in ownerobjectpane 
		ownerobjectpane.add(ownerLabel);		
		ownerobjectpane.add(ownerField);		
		ownerobjectpane.add(nameLabel);		
		ownerobjectpane.add(nameField);		
	}
	/*placeComponentsInMainPane() - overrides objectaction's method*/
	public void placecomponentsinmainPane()
	{
		//arranging panels in mainPane - setConstraints(column,row,width,height,weightx,weighty,fill,anchor,inset)
		constraints=layoutHelper.setconstraints(0,0,1,1,1.0,1.0,"N","LS",0,0,0,0);
		mainLayout.setConstraints(ownerobjectpane,constraints);//save settings
		mainPane.add(ownerobjectpane);//add current panel to mainPane		
		constraints=layoutHelper.setconstraints(0,1,1,1,1.0,1.0,"N","LS",0,0,0,0);
		mainLayout.setConstraints(tabletypepane,constraints);mainPane.add(tabletypepane);//save & add panel
		constraints=layoutHelper.setconstraints(0,2,1,1,1.0,1.0,"N","LS",0,0,0,0);
		mainLayout.setConstraints(oidPane,constraints);mainPane.add(oidPane);//save & add panel
		constraints=layoutHelper.setconstraints(0,3,5,1,1.0,90.0,"B","FLE",0,0,0,0);
		//save settings for tab.specifies that tab is to occupy row 3 and 5 columns
		mainLayout.setConstraints((JTabbedPane)tabbedPanes.get(paneIndex),constraints);/*retrieve 
		tab from tabs and save settings*/
		mainPane.add((JTabbedPane)tabbedPanes.get(paneIndex));//add current tabbed pane to main panel
		constraints=layoutHelper.setconstraints(0,4,1,1,0.0,5.0,"N","S",0,0,0,0);
		mainLayout.setConstraints(framebottompane,constraints);//save settings
		mainPane.add(framebottompane);//add buttons panel to the main panel		
	}
	public void displaytabcomponents()/*method to display components for 
	                                                       bottom tab pane*/
	{
		//if processing underlying elements of supertype
		if(tabIndex==3)
		{
		    //label for supertype combo
			supertypeLabel=new JLabel("UNDER SUPERTYPE");
			//holder object for the query result
			Vector mainVector;
			//result table
			Vector completeVector;/*a Vector of Vectors, one per row*/
			String optionSql="SELECT owner , type_name FROM all_types "+"WHERE owner IS NOT NULL ORDER BY owner,type_name";
			//get owners and names of all types; element 1 holds the rows
			mainVector=queryRunner.getVector(connection,optionSql,"N","N");
			//result table
			completeVector=(Vector)mainVector.elementAt(1);//get table data
			//instantiate supertypeItems
			supertypeItems=new Vector();
			//add 0th element manually
			supertypeItems.addElement(new TypeItem(this," "," "));		
			/*add type elements to supertypeItems
			vector using enhanced for*/
			for (Vector vec:(Vector<Vector>)completeVector)
			//call addElement() of supertypeItems
			supertypeItems.addElement(new TypeItem(this,vec.elementAt(0).toString(),vec.elementAt(1).toString())); 
			//combo for supertypes
			supertypeCombo=new JComboBox(supertypeItems);
			//set renderer of the combo
			supertypeCombo.setRenderer(new TypeCellRenderer(this,200));
			/*placing containers in panel using constraints*/		
			constraints=layoutHelper.setconstraints(0,0,1,1,25.0,5.0,"N","N",0,0,0,0);
			//save constraint settings in layout
			optionLayout.setConstraints(supertypeLabel,constraints);
			((JPanel)((ArrayList)optionPanels.get(paneIndex)).get(tabIndex)).add(supertypeLabel);
			constraints=layoutHelper.setconstraints(1,0,1,1,25.0,5.0,"N","N",0,0,0,0);
			optionLayout.setConstraints(supertypeCombo,constraints);/*save 
			supertype combo to layout*/
				//add combo to panel
			((JPanel)((ArrayList)optionPanels.get(paneIndex)).get(tabIndex)).add(supertypeCombo);
		}
	}
	public void displayobjectcomponents()
	{
		tabletypepane=new JPanel();//instantiate type radiobutton panel
		//instantiate radio buttons for choosing type type
		objectRadio=new JRadioButton("Object",true);
		objectRadio.addActionListener(radioListener);//register listener
		varrayRadio=new JRadioButton("Varray");
		varrayRadio.addActionListener(radioListener);//register listener
		nestedRadio=new JRadioButton("Nested Table");
		nestedRadio.addActionListener(radioListener);//register listener
		incompleteRadio=new JRadioButton("Incomplete");
		incompleteRadio.addActionListener(radioListener);//register listener
		typeGroup=new ButtonGroup();//button group for radio buttons
		//add radio buttons to typeGroup object
		typeGroup.add(objectRadio);
		typeGroup.add(varrayRadio);
		typeGroup.add(nestedRadio);
		typeGroup.add(incompleteRadio);
		//label for radio buttons
		JLabel typeLabel=new JLabel("Type Type :");
		add(typeLabel);//add label to this container
		//adding label and radio buttons to 'tabletypepane'
		tabletypepane.add(typeLabel);
		tabletypepane.add(objectRadio);
		tabletypepane.add(varrayRadio);//add button to panel
		tabletypepane.add(nestedRadio);//add button to panel
		tabletypepane.add(incompleteRadio);//add button to panel
		//construct oidPane
		oidPane=new JPanel();oidLabel=new JLabel("OID");
		oidField=new JTextField(20);//textfield for oid
		//add label & field to panel
		oidPane.add(oidLabel);oidPane.add(oidField);
	}
	//act1 reacts to the type radio buttons
	public void act1(ActionEvent e)
	{
		//storing index into panel array of the current panel group
		tabIndex=((JTabbedPane)tabbedPanes.get(paneIndex)).getSelectedIndex();
		if(e.getSource()==objectRadio)/*if object radio button 
			                                                  is pressed*/
		{
			objectType="TYPE_OBJECT";//set object type to 'TYPE_OBJECT'
			}//end if(e.getSource()==objectRadio)
		else if(e.getSource()==varrayRadio)//if VARRAY is selected
		{
			objectType="TYPE_VARRAY";//set object type to 'TYPE_VARRAY'
			}//end else if
		else if(e.getSource()==nestedRadio)//if NESTED TABLE is selected
		{
			objectType="TYPE_NESTED_TABLE";/*set object type to 
			                                   'TYPE_NESTED_TABLE'*/
			}//end else if
		else if(e.getSource()==incompleteRadio)/*if incomplete option is
	                                                       selected*/
		{
			objectType="TYPE_INCOMPLETE";/*set object type to 
		                                             'TYPE_INCOMPLETE'*/
			}//end else if
		paneIndex=0;/*only tab for this object is significant. 
		               The other tabs are irrelevant*/
		//adjust tab pane depending on the current selected item		
		displaytabbedpane(objectType);
		/*remove the old tab pane from the main pane so that the new one 
		            can be added in its place*/
		if(mainPane.getComponentCount()>=4)
		{
			mainPane.remove(3);
			mainPane.revalidate();//force mainPane to revalidate
			mainPane.repaint();/*force mainPane to repaint(will repaint
			                         all the inner containers.)*/
			}
		//set settings for tab for the current object type/selected type
		constraints=layoutHelper.setconstraints(0,3,5,1,1.0,90.0,"B","FLE",0,0,0,0);
		mainLayout.setConstraints((Component)tabbedPanes.get(paneIndex),constraints);//save settings
		mainPane.add((Component)tabbedPanes.get(paneIndex),3);/*add the current tab
		                component at position 3*/
	}
	public void preparesql()
	{	// preparing sql statement
		sql="CREATE TYPE ";//define create statement	
		if((ownerField.getText().trim().isEmpty())){/*if owner field is left
		                                                          blank*/
			sql+=nameField.getText();//get type name
		}
		else//owner name is provided
		sql+=ownerField.getText()+"."+nameField.getText();/*include owner and
		                                            type names in sql statement*/
		/*if current type is not 'TYPE_INCOMPLETE' and OID is provided*/
		if(!(objectType.equals("TYPE_INCOMPLETE")))
		{
			if(!oidField.getText().isEmpty())
			sql+=" OID '"+oidField.getText()+"'";
			}//end if(!objectType.equals("TYPE_INCOMPLETE")))
		Enumeration allButtons=typeGroup.getElements();/*enumeration of 
		                                                  the buttons in the group*/
		while(allButtons.hasMoreElements())//while next radio button exists
		{
			//store current button and typecast
			JRadioButton tempButton=(JRadioButton)allButtons.nextElement();
			//if radio button is selected
			if(tempButton.isSelected())
			{
				selectedType=tempButton.getText();
				}//end if(tempButton.isSelected())
			}//end while(allButtons.hasMoreElements())
		//////////////////////////////////////////////////////////////
		//initializing all strings to "" for accumulating the sql string
		typeKeyword="";attributesSql="";methodsSql="";bodySql="";
		if(selectedType.equals("Object"))
		{
			typeKeyword=" AS OBJECT ";//render sql for object body
			//a supertype chosen on the Supertype tab makes it a subtype
			if(supertypeCombo!=null&&!((TypeItem)supertypeCombo.getSelectedItem()).getName().trim().isEmpty())
			typeKeyword=" UNDER "+((TypeItem)supertypeCombo.getSelectedItem()).getName()+"."+supertypeCombo.getSelectedItem()+" ";
			paneIndex=0;section=0;//render create template for attributes
			attributeSql="";attributesSql=" ";//perform necessary processing
			super.getcreatetemplate(paneIndex,section);//perform on each row
			//if attributeSql is not empty
			if(!attributeSql.equals(""))
			//open the list with a brace before attributeSql
			attributesSql="\n("+attributeSql;
			paneIndex=0;section=1;
			attributeSql="";methodsSql=" ";//perform necessary processing
			super.getcreatetemplate(paneIndex,section);//perform on each row
			//if attributeSql is not empty
			if(!attributeSql.equals(""))
			methodsSql=(attributesSql.equals(" ")?"\n(":",\n")+attributeSql;
			//close the list of attributes and methods
			if(!(attributesSql+methodsSql).trim().isEmpty())
			methodsSql=methodsSql.trim()+") ";
			paneIndex=0;section=2;
			bodySql="";//perform necessary processing
			/*collect values from the controls of section 2 into bodySql*/
			super.getcreatetemplatefortranspose(paneIndex,section);
			//AUTHID comes before AS OBJECT
			typeKeyword=bodySql+typeKeyword;bodySql="";
			}
		else if(selectedType.equals("Varray"))
	{//////////////////////////////////////////////////////////////////////		
		paneIndex=0;section=0;				
		bodySql="";//perform necessary processing		
		super.getcreatetemplatefortranspose(paneIndex,section);/*collect 
		values from the controls of the first 
		tab into bodySql*/		
		}//end if(selectedType.equals("Varray"))
	else if(selectedType.equals("Nested Table"))
	{
		typeKeyword=" IS TABLE OF ";		
		paneIndex=0;section=0;				
		bodySql="";//perform necessary processing		
		super.getcreatetemplatefortranspose(paneIndex,section);/*collect 
		values from the controls of the first 
		tab into bodySql*/		
		}//end if(selectedType.equals("Nested Table"))
	sqlStatements.add(sql+typeKeyword+bodySql+attributesSql+methodsSql);//add the sql query to sqlStatements		
	}//end preparesql
	public void initialize(int section,int panelID,int row)
	{		
		if(row>0)/*if not first row*/
		separator=",\n";/*set separator to comma*/
		else//if first row
		separator="";/*set separator to empty string*/
		if(section==0&&panelID==0)
		{
			attributeName=null;dataType=null;lengthSpec=null;
			precision=null;scale=null;
			}
		else if(section==0&&panelID==1)
		{
			memberStatic=null;methodName=null;programType=null;
			programName=null;parameters=null;returnType=null;	
			}
		}	
	public void performcreateactionsforcolumn(int section,int panelID,int row,String columnName,String columnValue)
	{		
		if(section==0&&panelID==0)
		{/*opening braces if processing attributes tab layout*/		
		if(columnName.equals("ATTRIBUTE"))/*if currently 
			    processing attribute columnm*/
			attributeName=columnValue;/*store current 
			        attribute*/
			else if(columnName.equals("DATA TYPE/SUPERTYPE")){/*if currently
			processing data type colum*/
			dataType=columnValue;/*store current datatype*/
			}/*end else if columnName.equals("DATA TYPE/SUPERTYPE")*/
			else if(columnName.equals("PRECISION"))
			precision=columnValue;/*store current precision*/
			else if(columnName.equals("SCALE"))
			scale=columnValue;/*store current scale*/
			else if(columnName.equals("LENGTH"))
			lengthSpec="("+columnValue+")";/*store current length*/
		/*closing braces if processing attributes tab layout*/		
			}//end if(section==0&&panelID==0)
			else if(section==0&&panelID==1)
			{
			/*opening braces if processing methods tab layout*/
			if(columnName.equals("MEMBER/STATIC"))
			memberStatic=columnValue;/*store MEMBER/STATIC*/
			else if(columnName.equals("METHOD NAME"))
			methodName=columnValue;/*store method name*/
			else if(columnName.equals("PROGRAM TYPE"))
			programType=columnValue;/*store program type*/
			else if(columnName.equals("PROGRAM NAME"))
			programName=columnValue;/*store program name*/
			else if(columnName.equals("PARAMETERS and DATATYPES"))
			parameters="("+columnValue+")";/*store parameters*/
			else if(columnName.equals("RETURN"))
			returnType=columnValue;/*store current return type*/
			/*closing braces if processing methods tab layout*/
			}//end else if(section==0&&panelID==1)
	}	
	public void performcreateactionsforrow(int section,int panelID)
	{		
		if(section==0&&panelID==0)		
			{/*attributes tab*/
			separator=separator+attributeName+" "+dataType;
			if((dataType).equals("NUMBER"))
			{
				if(precision!=null&&scale!=null)
				separator+="("+precision+","+scale+")";
				else if(precision!=null&&scale==null)
				separator+="("+precision+")";else if(precision==null&&scale!=null)
				separator+="(,"+scale+")";
				else if(precision==null&&scale==null)
				;
				}
			else if((dataType.equals("CHAR"))||dataType.equals("VARCHAR")||
					             dataType.equals("VARCHAR2"))
			{
				if(lengthSpec!=null)
				separator+=lengthSpec;		
				}/*end else if((dataType.equals("CHAR"))||dataType.equals("VARCHAR")||
		dataType.equals("VARCHAR2"))*/
			}/*end if(section==0&&panelID==0)*/
		else if(section==0&&panelID==1)		
			{
			if(memberStatic!=null)
			separator=separator+" "+memberStatic;
			if(methodName!=null)
			separator=separator+" "+methodName;
			if(programType!=null)
			separator=separator+" "+programType;
			if(programName!=null)
			separator=separator+" "+programName;		
			if(parameters!=null)
			separator=separator+" "+parameters;
			if((programType.equals("FUNCTION"))&&(returnType!=null))
			separator=separator+" RETURN "+returnType;
			}//end else if(section==0&&panelID==1)
	attributeSql+=separator;
	}/*end performcreateactionsforrow*/				
	public void performcreateactionsforrowfortranspose(int section,int panelID,int row,
					String columnName,String columnValue)
	{
		//separate rows after the first with a newline
		if(row>0)
			bodySql+="\n";//store newline
		if(selectedType.equals("Object"))
		{
			if(section==0&&panelID==2)
			if(columnName.equals("AUTHID"))/*if currently 
				            processing AUTHID column*/
				bodySql+=" AUTHID "+columnValue;/*construct 
				"AUTHID CHARACTER/DEFINER" statement*/
				}//end if(selectedType.equals("Object"))			
			else if(selectedType.equals("Varray"))
			{
				if(section==0&&panelID==0)
				{
					//processing first section and first tab
					if(columnName.equals("VARRAY/VARYING ARRAY"))
					//if currently processing VARRAY column
					bodySql+=" IS "+columnValue;
				else if(columnName.equals("LIMIT"))
				//if currently processing LIMIT column
				bodySql+="("+columnValue+") ";
				else if(columnName.equals("DATATYPE"))
				//if currently processing DATATYPE column
				bodySql+="OF "+columnValue;		
			}//end if(section==0&&panelID==0)
		}/*end else if(selectedType.equals("Varray"))*/
	else if(selectedType.equals("Nested Table"))
	{	//processing first section and first tab
			if(section==0&&panelID==0&&columnName.equals("DATATYPE"))
			{
				bodySql+=columnValue;/*construct elementType statement*/
				}//end if(section==0&&panelID==0&&columnName.equals("DATATYPE"))
		}/*end else if(selectedType.equals("Nested Table"))*/
	}//end performcreateactionsforrowfortranspose		
	}//end class CREATETYPE
