/*
 * Alters a type body only through its source text. The constructor stores the display name as
 * objectType and the passed type as actionType, then builds the layout. preparesql queues the
 * edited text of the first text area as one statement, but only when it differs from the loaded
 * source.
 */
package app.zenreRa;

import java.sql.Connection;

import javax.swing.JButton;
import javax.swing.event.TableModelListener;

public class ALTERTYPE_BODY extends objectaction implements TableModelListener 
{
    
    private Connection connection;
    private String bodyText;
    public ALTERTYPE_BODY(Connection connection, String displayname, String objectType, String owner, String objectName, JButton actionButton, String dbType)
    {
        
        super(dbType);
        this.connection = connection;
        this.objectType = displayname;
        this.actionType = objectType;
        this.owner = owner;
        this.objectName = objectName;
        this.actionButton = actionButton;
        
        getlayout(this.connection, this.objectType, this.actionType, this.owner, this.objectName);
        
    } 
    
    @Override
    public void preparesql() {
        
        String oldsql= (textAreas.get(0)).get(0).sourceArea.getText();
        String newsql= (textAreas.get(0)).get(0).textArea.getText();
        if(!oldsql.equals(newsql))
            sqlStatements.add(newsql);
        
    }
}
