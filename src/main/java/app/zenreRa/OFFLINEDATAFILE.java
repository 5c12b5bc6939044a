/*
 * Queries every datafile name and status from v$datafile, plus two null columns aliased OFFLINE
 * and FOR DROP, and passes the query to the inherited getlayout. performaction maps a row and a
 * column index to at most one ALTER DATABASE DATAFILE statement.
 */
package app.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;

import v_10_2_0_3_0.database.runSQLselect;

public class OFFLINEDATAFILE extends multipleobjectactionquery {
	private runSQLselect sqlSelect;
	private int temp;

	public OFFLINEDATAFILE(Connection connection, String frameTitle,
			String owner, String objectType, String objectName, Vector alSelectedTables,
			Vector alSelectedColumns, int lngType, String strWhere, int extraConditionType,
			JButton  queryButton) {
		sqlSelect = new runSQLselect();
		ArrayList al;

		String selectQuery= 
				" SELECT name,status, null \"OFFLINE\",null \"FOR DROP\" "
				+"from (SELECT name ,status "
				+" FROM v$datafile ) order by name ";
		al = new ArrayList();
		al.add("OFFLINE");
		al.add("JCheckBox");     
		b.add(al);
		al =new ArrayList();
		al.add("FOR DROP");
		al.add("JCheckBox");
		b.add(al);

		getlayout(connection, frameTitle, owner, objectType, objectName, b, alSelectedColumns,
				2, selectQuery, extraConditionType, queryButton);
	}

	@Override
	public ArrayList performaction(Vector actionContent,int y) {
		ArrayList returnVector = new ArrayList();

		// Return if the "FOR DROP" column has been selected
		if (y==3)
			return returnVector;

		// Because column 3 is skipped above, FOR DROP only changes the statement built for another
		// true column. The row ("users01.dbf","ONLINE",true,true) with y=2 gives "ALTER DATABASE
		// DATAFILE 'users01.dbf' OFFLINE FOR DROP", and element 3 false gives the plain OFFLINE
		// form.
		if (actionContent.elementAt(y).equals(true)) {
			if ((actionContent.elementAt(3)).equals(true))
			{
				returnVector.add("ALTER DATABASE DATAFILE '"+actionContent.elementAt(0)+"' OFFLINE FOR DROP");
				return returnVector;
			}else if (actionContent.elementAt(3).equals(false)) {
				returnVector.add("ALTER DATABASE DATAFILE '"+actionContent.elementAt(0)+"' OFFLINE");
				return returnVector;
			}
		}
		return returnVector;
	}
}
