/*
 * Builds a role grid for one package with EXECUTE and DEBUG columns and turns a changed privilege
 * cell into one GRANT or REVOKE statement. The constructor's Oracle query gives one row per role,
 * with 'true' or 'false' per privilege and null CASCADE CONSTRAINTS and FORCE columns. It goes to
 * getlayout with four label lists in matching order. performaction maps a grid column to a label
 * by subtracting privilegeOffset, since column 0 is the role.
 */
package app.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;

import v_10_2_0_3_0.database.runSQLselect;

public class GRANT_REVOKE_ROLE_PRIVILEGEPACKAGE extends multipleobjectactionquery
 {
 private runSQLselect runQuery;
 private String schemaName ;
 private String tableName ;
 private int privilegeOffset;  

  /**
   * A role granted only EXECUTE reads EXECUTE true and DEBUG false. A role with no grant on the
   * package still appears through the (+) join, false in both.
   */
  public GRANT_REVOKE_ROLE_PRIVILEGEPACKAGE(Connection connection,String name1,
      String password1,String schemaName,String objectName,Vector modelName,Vector columnHeadingVector,int componentColumn,String query11,int maxCellWidthCharacters,JButton cancelQueryButton)
   {

       super();
       new runSQLselect();
       String query1="";
       this.schemaName = schemaName;
       this.tableName = objectName;
       // quotes are doubled so the names stay inside the SQL string literals
       query1 =
               " SELECT role, max(decode( priv, 'EXECUTE', 'true', 'false' ) ) \"EXECUTE\","+
               "max(decode( priv, 'DEBUG', 'true', 'false' ) ) \"DEBUG\","+
               "null \"CASCADE CONSTRAINTS\","+
               "null \"FORCE\" "+
               "from (SELECT a.role role,b.privilege priv FROM dba_roles a,dba_tab_privs b where a.role = b.grantee (+) and b.owner (+) = '"+String.valueOf(schemaName).replace("'", "''")+"' and b.table_name (+) = '"+String.valueOf(objectName).replace("'", "''")+"') "+
               "group by role "+"order by role "
               ;
        privilegeOffset = 1;
        // Label index i describes grid column i+1; the option labels at 2 and 3 are the indexes
        // performaction skips and reads.
        b.add(new ArrayList());
        ((ArrayList)b.get(0)).add("EXECUTE");
        ((ArrayList)b.get(0)).add("JCheckBox");

        b.add(new ArrayList());
        ((ArrayList)b.get(1)).add("DEBUG");
        ((ArrayList)b.get(1)).add("JCheckBox");

        b.add(new ArrayList());
        ((ArrayList)b.get(2)).add("CASCADE CONSTRAINTS");
        ((ArrayList)b.get(2)).add("JCheckBox");
        b.add(new ArrayList());
        ((ArrayList)b.get(3)).add("FORCE");
        ((ArrayList)b.get(3)).add("JCheckBox");

         getlayout(connection, name1, password1,schemaName,objectName,b,columnHeadingVector,1,query1,maxCellWidthCharacters,cancelQueryButton);  

    }

     /**
      * Example: componentColumn 2 maps to index 1, DEBUG. A Boolean false there with column 4 true
      * gives REVOKE  DEBUG ON "S"."P" FROM "R" FORCE. Grants take no option here.
      */
     @Override
     public ArrayList performaction(Vector inputModelName,int componentColumn)
       {
        ArrayList querytobeexecuted = new ArrayList();
        String extrastring2= "";
        String extrastring3= "";
        // option columns only modify the statements of the privilege columns
        if( (componentColumn-privilegeOffset) == 2 || (componentColumn-privilegeOffset) == 3 ) return querytobeexecuted;
        if( inputModelName.elementAt(componentColumn).equals(true))
              querytobeexecuted.add( "GRANT  "+((ArrayList)b.get(componentColumn-privilegeOffset)).get(0)+" ON "+quoteIdentifier(this.schemaName)+"."+quoteIdentifier(this.tableName)+" TO "+ 
              quoteIdentifier(inputModelName.elementAt(0)));  
        else if( inputModelName.elementAt(componentColumn).equals(false)) {
                // Reached only when the changed cell equals Boolean.FALSE; columns 3 and 4 each
                // add their option when equal to Boolean true.
                if( inputModelName.elementAt(2+privilegeOffset).equals(true)) extrastring2 = " CASCADE CONSTRAINTS " ;
                 if( inputModelName.elementAt(3+privilegeOffset).equals(true)) extrastring3 = " FORCE ";

            querytobeexecuted.add( "REVOKE  "+((ArrayList)b.get(componentColumn-privilegeOffset)).get(0)+" ON "+quoteIdentifier(this.schemaName)+"."+quoteIdentifier(this.tableName)+" FROM "+ 
              quoteIdentifier(inputModelName.elementAt(0)) +  extrastring2 + extrastring3 );
            }



         return querytobeexecuted;
       }

     private static String quoteIdentifier(Object name)
       {
        return "\"" + String.valueOf(name).replace("\"", "\"\"") + "\"";
       }
 }
