/*
 * Pins or unpins objects of one type in the shared pool through DBMS_SHARED_POOL. The constructor
 * takes the type from frameTitle and picks a pool type letter for it. It also queries all_objects
 * of that type, outer-joined to v$db_object_cache so that objects missing from the cache still
 * appear. performaction then emits KEEP or UNKEEP for the row's owner and name, reusing the letter
 * chosen at construction.
 */
package app.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;

import v_10_2_0_3_0.database.runSQLselect;

/**********************************************************
*  PIN_TO_MEMORY                                    *
*                                                         *
*  Used to pin to memory different database objects,      *
*                                                         *
***********************************************************/

public class PIN_TO_MEMORY extends multipleobjectactionquery {
        private runSQLselect sqlSelect;
        private String ownerColumn;
        private String nameColumn;
        private String packageColumn;
        private String viewOnlyColumn;
        private String forReferenceOnlyColumn;
        private String poolType;

        public PIN_TO_MEMORY(Connection connection, String frameTitle,
                        String owner, String objectType, String objectName, Vector alSelectedTables,
                        Vector alSelectedColumns, int lngType, String strWhere, int extraConditionType,
                        JButton  queryButton) {
                sqlSelect = new runSQLselect();
                // The caller's objectType is discarded before any use, so both the query and
                // poolType depend on frameTitle alone.
                objectType = frameTitle; // the type is arg 2 (arg 4 is the owner)
                ArrayList al;
          

    // A filter is joined with AND and the b. alias, so it must name a bare all_objects column:
    // "owner = 'HR'" becomes " AND b.owner = 'HR'".
    if (!strWhere.trim().isEmpty())
       strWhere=" AND b."+strWhere;//For filter
    
    // PROCEDURE, PACKAGE and FUNCTION map to P, TRIGGER to R, SEQUENCE to Q and TYPE to T. Any
    // other type also falls through to P.
    if (objectType.equals("PROCEDURE") || objectType.equals("PACKAGE") || objectType.equals("FUNCTION"))
     {
       poolType="P";       
     }
                else if (objectType.equals("TRIGGER"))//trigger
                {
                        poolType="R";
                
                }
                else if (objectType.equals("SEQUENCE"))
                {
                        poolType="Q";
                
                }
                else if (objectType.equals("TYPE"))
                {
                        poolType="T";
                
                }
                else                                                         
                {
                        poolType="P";
                }
         // Setting values to column names on basis of objectType        
                                         ownerColumn=objectType+"_OWNER";
                                         nameColumn=objectType+"_NAME";
                                         // The column aliases come from the type, so TRIGGER gives
                                         // TRIGGER_OWNER and TRIGGER_NAME. decode turns kept YES
                                         // into 'true', and turns NO, any other value or the null
                                         // of an uncached object into 'false'.
                                         String selectQuery = 
                                                         "select distinct b.owner "+ownerColumn+",b.object_name  "+nameColumn+", decode( a.kept, 'YES', 'true','NO', 'false' ,'false') PIN "+ 
                                                         "from v$db_object_cache a,all_objects b "+ 
	                                                                        "where a.owner (+) = b.owner "+   
	                                                                        "and a.name (+) = b.object_name "+ 
	                                                                        "and b.object_type = '"+objectType+"' "+strWhere+" ORDER BY "+ownerColumn+","+nameColumn;

                             al =new ArrayList();
                             al.add("Pin");
                             al.add("JCheckBox");		 
                             b.add(al);
            getlayout(connection, frameTitle, owner, objectType, objectName, b, alSelectedColumns,
                                  2, selectQuery, extraConditionType, queryButton);
    }

    @Override
    public ArrayList performaction(Vector actionContent,int y) {
                ArrayList returnVector = new ArrayList();
              // Element 0 is the owner and element 1 is the name. For type PACKAGE, the row
              // ("HR","MY_PKG",true) gives "begin DBMS_SHARED_POOL.KEEP('HR.MY_PKG','P'); end;".
              if (actionContent.elementAt(y).equals(true))
              {
                 returnVector.add("begin DBMS_SHARED_POOL.KEEP('"+actionContent.elementAt(0)+"."+actionContent.elementAt(1)+"','"+poolType+"'); end;"); // Pin
              }
	
	 else if (actionContent.elementAt(y).equals(false))
              {
                 // A false value unpins the same object. A value equal to neither Boolean adds
                 // nothing, so the list holds at most one statement.
                 returnVector.add("begin DBMS_SHARED_POOL.UNKEEP('"+actionContent.elementAt(0)+"."+actionContent.elementAt(1)+"','"+poolType+"'); end;"); // Unpin
              }
                     return returnVector;
    }
}
