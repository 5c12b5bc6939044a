/*
 * Creation action for a procedure. The constructor stores its arguments and calls getlayout, and
 * showtemplateordata puts a skeleton with IS, BEGIN, EXCEPTION and END sections into the current
 * tab's text area.
 */
package app.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.event.TableModelListener;

public class CREATEPROCEDURE extends programsaction implements TableModelListener
{

    public CREATEPROCEDURE(Connection connection, String objectType, String layoutKey, String layoutSchema, String layoutTarget, JButton sourceButton, String title)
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
     * Unlike the package templates, this one has no name placeholder after CREATE PROCEDURE. The
     * caret is reset to 0 after the template replaces any selection.
     */
    @Override
    public void showtemplateordata()
    {
        ((objectaction.setJTextArea) ((ArrayList) textAreas.get(paneIndex)).get(tabIndex)).textArea.replaceSelection("CREATE PROCEDURE \n\nIS \n\nBEGIN \n\n\nEXCEPTION \n\n\nEND; ");
        ((objectaction.setJTextArea) ((ArrayList) textAreas.get(paneIndex)).get(tabIndex)).textArea.setCaretPosition(0);
    }

	 
  
}
