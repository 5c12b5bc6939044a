/*
 * Builds a dialog for creating a function on top of programsaction. The constructor stores its
 * arguments and calls getlayout. showtemplateordata writes a CREATE FUNCTION skeleton into the
 * current editor.
 */
package app.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.event.TableModelListener;

public class CREATEFUNCTION extends programsaction implements TableModelListener{
	public CREATEFUNCTION(Connection connection,String o,String r,String p,String q,JButton im, String rn){
		super(rn);
		this.connection = connection;
		this.objectType=o;
		this.actionType=r;
		this.owner=p;
		this.objectName=q;
		actionButton=im;
		getlayout(connection,this.objectType,this.actionType,this.owner,this.objectName);
			}
	/**
	 * The text area is looked up by paneIndex, then tabIndex. replaceSelection inserts the
	 * skeleton at the caret, and the caret is then moved to 0 so the header is in view.
	 */
	public void showtemplateordata(){
		((objectaction.setJTextArea)((ArrayList) textAreas.get(paneIndex)).get(tabIndex)).textArea.replaceSelection("CREATE FUNCTION \n\nRETURN \n\nIS \n\nBEGIN \n\n\nEXCEPTION \n\n\nEND; ");
		((objectaction.setJTextArea)((ArrayList) textAreas.get(paneIndex)).get(tabIndex)).textArea.setCaretPosition(0);
		
		}
}
