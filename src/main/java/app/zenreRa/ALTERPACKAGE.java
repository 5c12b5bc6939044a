/*
 * Opens the package alter form by passing the connection, role, action type, owner and name to the
 * inherited getlayout with the PACKAGE kind; the role is used as objectType unchanged.
 */
package app.zenreRa;

import java.sql.Connection;

import javax.swing.JButton;

public class ALTERPACKAGE extends programsaction
{
     private Connection connection;
     public ALTERPACKAGE(Connection objectconnection,String role,String objecttype,String schemaname,String objectname,JButton buttoncaller,String titlemessage)
     {
          super(titlemessage);
          connection = objectconnection;
          objectType = role;
          actionType = objecttype;
          owner = schemaname;
          objectName = objectname;
          actionButton = buttoncaller;

          getlayout(connection,objectType,actionType,owner,objectName,"PACKAGE");
       }
}
