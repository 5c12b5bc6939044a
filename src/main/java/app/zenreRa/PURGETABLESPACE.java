/*
 * Forwards the constructor arguments to the inherited getlayout. performaction returns one PURGE
 * TABLESPACE statement, naming the user from element 6 when one is given.
 */
package app.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;

public class PURGETABLESPACE extends multipleobjectaction {

	public PURGETABLESPACE(Connection connection, String frameTitle,
			String owner, String objectType, String objectName, Vector alSelectedTables,
			Vector alSelectedColumns, int lngType, String strWhere, int extraConditionType,
			JButton  queryButton) {
		getlayout(connection, frameTitle, owner, objectType, objectName, alSelectedTables, alSelectedColumns,
				lngType, strWhere, extraConditionType, queryButton);
	}

	@Override
	public ArrayList performaction(Vector actionContent) {
		ArrayList returnVector = new ArrayList();
	
		  // Element 6 must be a String and is checked after trimming. A blank value gives "PURGE
		  // TABLESPACE USERS", and "HR" gives "PURGE TABLESPACE USERS user HR".
		  if( (((String)actionContent.elementAt(6)).trim()).isEmpty() )
		  {
			  returnVector.add("PURGE TABLESPACE "+actionContent.elementAt(0)); 
		  } else if  (!(((String)actionContent.elementAt(6)).trim()).isEmpty()  )
		  {
			  returnVector.add("PURGE TABLESPACE "+actionContent.elementAt(0)+" user "+actionContent.elementAt(6)); 
		  }
		return returnVector;
	}
}
