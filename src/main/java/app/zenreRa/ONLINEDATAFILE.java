/*
 * Queries every datafile name and status from v$datafile, plus a null column aliased ONLINE, and
 * hands the query to the inherited getlayout with 2 in place of lngType. performaction returns at
 * most one statement per call.
 */
package app.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;

import v_10_2_0_3_0.database.runSQLselect;

public class ONLINEDATAFILE extends multipleobjectactionquery {
	private runSQLselect sqlSelect;
	private int temp;

	public ONLINEDATAFILE(Connection connection, String frameTitle,
			String owner, String objectType, String objectName, Vector alSelectedTables,
			Vector alSelectedColumns, int lngType, String strWhere, int extraConditionType,
			JButton  queryButton) {
		sqlSelect = new runSQLselect();
		ArrayList al;

		String selectQuery= 
				" SELECT name,status, null \"ONLINE\" "
				+"from (SELECT name,status "
				+" FROM v$datafile ) order by name ";
		al = new ArrayList();
		al.add("ONLINE");
		al.add("JCheckBox");     
		b.add(al);
		
		getlayout(connection, frameTitle, owner, objectType, objectName, b, alSelectedColumns,
				2, selectQuery, extraConditionType, queryButton);
	}

	@Override
	public ArrayList performaction(Vector actionContent,int y) {
		ArrayList returnVector = new ArrayList();

		// The file name in element 0 is single-quoted: ("users01.dbf","OFFLINE",true) with y=2
		// gives "ALTER DATABASE DATAFILE 'users01.dbf' ONLINE". Any other value at y yields an
		// empty list.
		if (actionContent.elementAt(y).equals(true)) {
				returnVector.add("ALTER DATABASE DATAFILE '"+actionContent.elementAt(0)+"' ONLINE");
				return returnVector;
			}
		
		return returnVector;
	}
}
