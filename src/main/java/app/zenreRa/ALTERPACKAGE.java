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
          roleName = role;
          objectType = objecttype;
          schemaName = schemaname;
          objectName = objectname;
          callerButton = buttoncaller;

          getlayout(connection,roleName,objectType,schemaName,objectName,"PACKAGE");
       }
}
