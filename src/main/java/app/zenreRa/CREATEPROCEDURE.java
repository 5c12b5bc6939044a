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
                dbConnection=connection;
	     this.objectType = objectType;
	     this.layoutKey = layoutKey;
	     this.layoutSchema = layoutSchema;
	     this.layoutTarget = layoutTarget;
	     this.sourceButton = sourceButton;
	     getlayout(dbConnection, this.objectType, this.layoutKey, this.layoutSchema, this.layoutTarget);
    }

 

    @Override
    public void showtemplateordata()
    {
        ((objectaction.setJTextArea) ((ArrayList) textAreaHolders.get(paneIndex)).get(tabIndex)).textArea.replaceSelection("CREATE PROCEDURE \n\nIS \n\nBEGIN \n\n\nEXCEPTION \n\n\nEND; ");
        ((objectaction.setJTextArea) ((ArrayList) textAreaHolders.get(paneIndex)).get(tabIndex)).textArea.setCaretPosition(0);
    }

	 
  
}
