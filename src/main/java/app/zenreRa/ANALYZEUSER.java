/*
 * Builds a single GATHER_SCHEMA_STATS call for the schema in column 0 of each selected row.
 * Optional clauses are appended only for the options that are set. Unlike the other analyze
 * actions, no options array is assigned before getlayout.
 */
package app.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;

public class ANALYZEUSER extends multipleobjectaction{

public ANALYZEUSER(Connection conn,
			  String titl,
			  String ownm,
			  String name,
			  String typ,
			  Vector ColNam,
			  Vector headers,
			  int titlcolcount,
			  String ruletit,
              int Discrim_Col,
              JButton perform){
   super.getlayout(conn,titl,ownm,name,typ,ColNam,headers,titlcolcount,ruletit,Discrim_Col,perform);
}
public	ArrayList performaction(Vector selectedrows) {
	ArrayList tempList = new ArrayList();
	
	String estimate_clause = "";
	String Block_clause = "";
	String degree_clause = "";
	String granularity_clause = "";

	// Each optional clause starts empty and is appended only when its column is set. E.g. ESTIMATE
	// with 10, block sampling on, degree 4 and granularity ALL gives ...(ownname =>
	// 'APP',estimate_percent => '10',block_sample =>TRUE,degree => 4,granularity => 'ALL'); END;
	if(selectedrows.elementAt(2).equals("ESTIMATE"))
		estimate_clause = ",estimate_percent => " + "'"+escapeLiteral(selectedrows.elementAt(3))+"'";
	if(selectedrows.elementAt(4).equals(true))
	      Block_clause = ",block_sample =>TRUE"; 
	// The degree is inserted unquoted as a number. toString is called on columns 5 and 6, so those
	// columns must not be null.
	if(!(selectedrows.elementAt(5).toString().isEmpty()))
       degree_clause = ",degree => " + selectedrows.elementAt(5);
	if(!(selectedrows.elementAt(6).toString().isEmpty()))
       granularity_clause = ",granularity => '" + escapeLiteral(selectedrows.elementAt(6)) + "'";

		String sqltext = "BEGIN DBMS_STATS.GATHER_SCHEMA_STATS(ownname => '"+ 
						 escapeLiteral(selectedrows.elementAt(0))+"'"+
						 estimate_clause + Block_clause + degree_clause + granularity_clause + "); END; ";
		 tempList.add(sqltext);
		 return tempList;
}

/**
 * Doubles single quotes in values placed inside PL/SQL string literals.
 */
private static String escapeLiteral(Object value){
	return String.valueOf(value).replace("'", "''");
}
}
