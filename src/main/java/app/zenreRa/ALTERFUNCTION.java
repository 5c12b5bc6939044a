/*
 * Opens the alter form for a stored function: the constructor records the connection, object type,
 * node name as action type, schema, name and button, then passes them to the inherited getlayout
 * with the extra argument FUNCTION.
 */
package app.zenreRa;

import java.sql.Connection;

import javax.swing.JButton;

public class ALTERFUNCTION extends programsaction
{

    public ALTERFUNCTION(Connection connection, String objectType, String nodeName, String schemaName, String objectName, JButton actionButton, String title)
    {
        super(title);
        this.connection = connection;
        this.objectType = objectType;
        this.actionType = nodeName;
        this.owner = schemaName;
        this.objectName = objectName;
        this.actionButton = actionButton;
        getlayout(this.connection, this.objectType, this.actionType, this.owner, this.objectName, "FUNCTION");
    }

    private Connection connection;
}
