/*
 * Creation action for a package body. The constructor stores its arguments and calls getlayout,
 * and showtemplateordata puts a CREATE PACKAGE BODY skeleton into the current tab's text area.
 */
package app.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.event.TableModelListener;

public class CREATEPACKAGE_BODY extends programsaction implements TableModelListener 
{
    
    public CREATEPACKAGE_BODY(Connection connection, String objectType, String layoutKey, String layoutSchema, String layoutTarget, JButton sourceButton, String title)
    {
	super(title);
	 this.connection = connection;
	    this.objectType = objectType;
	    this.actionType = layoutKey;
	    this.owner = layoutSchema;
	    this.objectName = layoutTarget;
	    this.actionButton = sourceButton;
	    getlayout(connection, this.objectType, this.actionType, this.owner, this.objectName);
    }

 

    /**
     * The template replaces any selected text at the caret. Moving the caret to position 0
     * afterwards shows the placeholders at the top of the area.
     */
    @Override
    public void showtemplateordata()
    {
        ((objectaction.setJTextArea) ((ArrayList) textAreas.get(paneIndex)).get(tabIndex)).textArea.replaceSelection("CREATE PACKAGE BODY <schema>.<package name>\n\nIS \n\nEND <schema>.<package name>; ");
        ((objectaction.setJTextArea) ((ArrayList) textAreas.get(paneIndex)).get(tabIndex)).textArea.setCaretPosition(0);
    }

}
