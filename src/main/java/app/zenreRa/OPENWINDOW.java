/*
 * Forwards the constructor arguments to the inherited getlayout, and performaction wraps one
 * dbms_scheduler.open_window call in an anonymous PL/SQL block.
 */
package app.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;

/* opens scheduler windows */

public class OPENWINDOW extends multipleobjectaction {

	public OPENWINDOW(Connection connection, String frameTitle,
			String owner, String objectType, String objectName, Vector alSelectedTables,
			Vector alSelectedColumns, int lngType, String strWhere, int extraConditionType,
			JButton  queryButton) {
		getlayout(connection, frameTitle, owner, objectType, objectName, alSelectedTables, alSelectedColumns,
				lngType, strWhere, extraConditionType, queryButton);
	}

	@Override
	public ArrayList performaction(Vector actionContent) {
		ArrayList returnVector = new ArrayList();
		
		// Only element 1 is quoted, while elements 3 and 4 go in as raw expressions.
		// ("SYS","NIGHT_WIN",x,"NULL","FALSE") gives "BEGIN
		// dbms_scheduler.open_window('NIGHT_WIN',NULL,FALSE); END;".
		returnVector.add("BEGIN dbms_scheduler.open_window('"+actionContent.elementAt(1)
				+"',"+actionContent.elementAt(3)+","+actionContent.elementAt(4)+"); "
				+ "END;");
		return returnVector;
	}
}
