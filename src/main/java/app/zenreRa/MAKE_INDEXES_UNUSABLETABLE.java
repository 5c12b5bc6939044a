/*
 * Builds a query over all_indexes, filtered if a condition is given, and passes it to the
 * inherited getlayout with 5 in place of lngType. performaction turns a row whose element y is
 * true into one ALTER INDEX ... UNUSABLE statement, and otherwise returns an empty list.
 */
package app.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;

import v_10_2_0_3_0.database.runSQLselect;

/******************************************************************
*  MAKE_INDEXES_UNUSABLETABLE                                     *
*                                                                 *
*  Used when the user wants to make an index unusable, in a       *
*  particular table                                               *
******************************************************************/

public class MAKE_INDEXES_UNUSABLETABLE extends multipleobjectactionquery {
	private runSQLselect sqlSelect;

	public MAKE_INDEXES_UNUSABLETABLE(Connection connection, String frameTitle,
			String owner, String objectType, String objectName, Vector alSelectedTables,
			Vector alSelectedColumns, int lngType, String strWhere, int extraConditionType,
			JButton  queryButton) {
		sqlSelect = new runSQLselect();
		ArrayList al;
		
		// A nonblank filter gets the WHERE keyword put in front of it, so "status = 'VALID'"
		// becomes " WHERE status = 'VALID'". A blank filter leaves the query unfiltered.
		if (strWhere.trim().isEmpty() == false) {
			strWhere = " WHERE " + strWhere;
		}
		
		//Returns the table owner, table name, index owner, index name and status for all indexes.
		String selectQuery = 
				"SELECT table_owner,table_name,owner,index_name,status,null make_unusable " + "FROM all_indexes " + strWhere + " ORDER BY table_owner,table_name,owner,index_name ";
		
		al =new ArrayList();
		al.add("make unusable");
		al.add("JCheckBox");		 
		b.add(al);

		getlayout(connection, frameTitle, owner, objectType, objectName, b, alSelectedColumns,
				5, selectQuery, extraConditionType, queryButton);
	}

	@Override
	public ArrayList performaction(Vector actionContent,int y) {
		ArrayList returnVector = new ArrayList();
		
		// The positions follow the select list: 2 is the index owner and 3 is the index name. The
		// row ("HR","EMP","HR","EMP_IX","VALID",true) with y=5 yields "ALTER INDEX  HR.EMP_IX
		// UNUSABLE ".
		if (actionContent.elementAt(y).equals(true)) {
			returnVector.add("ALTER INDEX  "+actionContent.elementAt(2)+"."+actionContent.elementAt(3)+" UNUSABLE "); // make unusable
		}
		return returnVector;
	}
}
