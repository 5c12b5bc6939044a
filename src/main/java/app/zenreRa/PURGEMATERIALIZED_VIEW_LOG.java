/*
 * Forwards the constructor arguments to the inherited getlayout. performaction always returns one
 * dbms_mview.purge_log call for the row.
 */
package app.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;

public class PURGEMATERIALIZED_VIEW_LOG extends multipleobjectaction {

	public PURGEMATERIALIZED_VIEW_LOG(Connection connection, String frameTitle,
			String owner, String objectType, String objectName, Vector alSelectedTables,
			Vector alSelectedColumns, int lngType, String strWhere, int extraConditionType,
			JButton  queryButton) {
		getlayout(connection, frameTitle, owner, objectType, objectName, alSelectedTables, alSelectedColumns,
				lngType, strWhere, extraConditionType, queryButton);
	}

	@Override
	public ArrayList performaction(Vector actionContent) {
		ArrayList returnVector = new ArrayList();
		
		// Every "MLOG$_" in element 1 is removed. Owner SALES with MLOG$_ORDERS gives "begin
		// dbms_mview.purge_log('SALES.ORDERS',9999); end;".
		returnVector.add("begin dbms_mview.purge_log('"+actionContent.elementAt(0)+"."+((String)actionContent.elementAt(1)).replace("MLOG$_","")+"',9999); end;");
		return returnVector;
	}
}
