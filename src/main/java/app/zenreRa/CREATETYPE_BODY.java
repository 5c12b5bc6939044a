package app.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.event.TableModelListener;

/**
 * Page for CREATE TYPE BODY. It builds no statement of its own here and only seeds the editor with
 * a skeleton.
 */
public class CREATETYPE_BODY extends programsaction implements TableModelListener
{		
	public CREATETYPE_BODY(Connection oracleConnection,String tempString,String ownerString,String objectString,String parentString,JButton initiatingButton,String actionString)
	{
		super(actionString);//call super with string that describes the action to be performed
		connection=oracleConnection;//store database connection
		this.objectType=tempString;
		this.actionType=ownerString;/*store current object owner (could be "")*/
		this.owner=objectString;
		this.objectName=parentString;/*name of current object's parent (could be
		                                                                  null)*/						
		this.actionButton=initiatingButton;/*store reference of the button
		                                that initiated the action*/																		
		super.getlayout(connection,this.objectType,actionType,owner,objectName);/*call super's
		            getLayout() with parameters*/
	}
	/**
	 * replaceSelection inserts at the caret, replacing any selected text. The caret is then moved
	 * to 0 so the view starts at the top of the skeleton.
	 */
	public void showtemplateordata()/*method to show template or data on the tab*/
	{
		/*inserting a sample statement in object creation wizard textarea*/		
		((objectaction.setJTextArea)((ArrayList)textAreas.get(paneIndex)).get(tabIndex)).textArea.replaceSelection("CREATE TYPE BODY \n\nIS \n\n"+"[MEMBER|STATIC] [FUNCTION|PROCEDURE|CONSTRUCTOR FUNCTION] \n\n\nEND; ");
		((objectaction.setJTextArea)((ArrayList)textAreas.get(paneIndex)).get(tabIndex)).textArea.setCaretPosition(0);
		//place caret at start
	}
	}//end class CREATETYPE_BODY
