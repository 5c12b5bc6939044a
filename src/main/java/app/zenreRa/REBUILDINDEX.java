/*
 * Forwards the constructor arguments to the inherited getlayout. performaction always returns one
 * ALTER INDEX ... REBUILD statement.
 */
package app.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;

public class REBUILDINDEX extends multipleobjectaction {

	public REBUILDINDEX(Connection connection, String frameTitle,
			String owner, String objectType, String objectName, Vector alSelectedTables,
			Vector alSelectedColumns, int lngType, String strWhere, int extraConditionType,
			JButton  queryButton) {
		getlayout(connection, frameTitle, owner, objectType, objectName, alSelectedTables, alSelectedColumns,
				lngType, strWhere, extraConditionType, queryButton);
	}

	@Override
	public ArrayList performaction(Vector actionContent) {
		ArrayList returnVector = new ArrayList();
		// Options are appended in a fixed order from elements 4 to 10. Elements 6 and 7 are cast
		// to String and trimmed, and the others are compared with true.
		String sql = "ALTER INDEX "+actionContent.elementAt(0)+"."+actionContent.elementAt(1)+" REBUILD ";
		if (actionContent.elementAt(4).equals(true))
		{
			sql=sql+" REVERSE ";
		}
		// Example: ("HR","EMP_IX",..) with element 5 true and element 7 "4" gives "ALTER INDEX
		// HR.EMP_IX REBUILD  ONLINE  PARALLEL 4".
		if (actionContent.elementAt(5).equals(true))
		{
			sql=sql+" ONLINE ";
		}
		if (!((String)actionContent.elementAt(6)).trim().isEmpty())
		{
			sql=sql+" TABLESPACE "+((String)actionContent.elementAt(6)).trim();
		}
		if (!((String)actionContent.elementAt(7)).trim().isEmpty())
		{
			sql=sql+" PARALLEL "+((String)actionContent.elementAt(7)).trim();
		}
		if (actionContent.elementAt(8).equals(true))
		{
			sql=sql+" NOLOGGING ";
		}
		if (actionContent.elementAt(9).equals(true))
		{
			sql=sql+" COMPUTE STATISTICS ";
		}
		if (actionContent.elementAt(10).equals(true))
		{
			sql=sql+" COMPRESS ";
		}
		
		
		returnVector.add(sql);
		return returnVector;
	}
}
