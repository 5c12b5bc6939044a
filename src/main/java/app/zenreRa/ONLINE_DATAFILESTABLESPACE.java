/*
 * Passes every constructor argument unchanged to the inherited getlayout. performaction always
 * returns one statement built from element 0.
 */
package app.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;

public class ONLINE_DATAFILESTABLESPACE extends multipleobjectaction {

	public ONLINE_DATAFILESTABLESPACE(Connection connection, String frameTitle,
			String owner, String objectType, String objectName, Vector alSelectedTables,
			Vector alSelectedColumns, int lngType, String strWhere, int extraConditionType,
			JButton  queryButton) {
		getlayout(connection, frameTitle, owner, objectType, objectName, alSelectedTables, alSelectedColumns,
				lngType, strWhere, extraConditionType, queryButton);
	}

	@Override
	public ArrayList performaction(Vector actionContent) {
		ArrayList returnVector = new ArrayList();
		
		// The name is inserted unquoted, so "USERS" gives "ALTER TABLESPACE USERS DATAFILE ONLINE
		// ".
		returnVector.add("ALTER TABLESPACE "+actionContent.elementAt(0)+" DATAFILE ONLINE ");
		return returnVector;
	}
}
