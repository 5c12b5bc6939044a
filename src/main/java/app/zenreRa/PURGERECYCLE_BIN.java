/*
 * Forwards the constructor arguments to the inherited getlayout. performaction always returns one
 * PURGE statement built from elements 0, 1 and 3.
 */
package app.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;

public class PURGERECYCLE_BIN extends multipleobjectaction {

	public PURGERECYCLE_BIN(Connection connection, String frameTitle,
			String owner, String objectType, String objectName, Vector alSelectedTables,
			Vector alSelectedColumns, int lngType, String strWhere, int extraConditionType,
			JButton  queryButton) {
		getlayout(connection, frameTitle, owner, objectType, objectName, alSelectedTables, alSelectedColumns,
				lngType, strWhere, extraConditionType, queryButton);
	}

	@Override
	public ArrayList performaction(Vector actionContent) {
		ArrayList returnVector = new ArrayList();
		
		// Only element 3 is double-quoted, which keeps its exact case and characters.
		// ("TABLE","HR",x,"X1") gives "PURGE  TABLE HR."X1"".
		returnVector.add("PURGE  "+actionContent.elementAt(0)+" "+actionContent.elementAt(1)+".\""+actionContent.elementAt(3)+"\"");
		return returnVector;
	}
}
