/*
 * Turns grid rows for indexes into DBMS_STATS index statistics calls and ANALYZE INDEX validation
 * statements. The constructor sets the COMPUTE/ESTIMATE choices and then delegates layout to
 * getlayout. performaction reads owner and name from columns 0 and 1, the statistics flag from 3,
 * the mode from 4, the percent from 5 and the validate flag from 6.
 */
package app.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;

public class ANALYZEINDEX extends multipleobjectaction  {

public ANALYZEINDEX(Connection conn,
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
   options = new String[]{"COMPUTE","ESTIMATE"};
	  
   super.getlayout(conn,titl,ownm,name,typ,ColNam,headers,titlcolcount,ruletit,Discrim_Col,perform);
}
public ArrayList performaction(Vector selectedrows) {

	ArrayList tempList = new ArrayList();
	// COMPUTE calls GATHER_INDEX_STATS without a percent. ESTIMATE adds estimate_percent from
	// column 5 as a quoted literal, e.g. ownname => 'APP',indname => 'IX1',estimate_percent =>
	// '20'.
	if(selectedrows.elementAt(3).equals(true)){
		if(selectedrows.elementAt(4).equals("COMPUTE"))
			tempList.add("BEGIN DBMS_STATS.GATHER_INDEX_STATS(ownname => '"+
			              escapeLiteral(selectedrows.elementAt(0))+"'"+",indname => "+ 
			              "'"+escapeLiteral(selectedrows.elementAt(1))+"'"+"); END; "); 
		else if(selectedrows.elementAt(4).equals("ESTIMATE"))
			tempList.add("BEGIN DBMS_STATS.GATHER_INDEX_STATS(ownname => '"+ 
      			         escapeLiteral(selectedrows.elementAt(0)) +"'"+",indname => "+ 
      			         "'"+escapeLiteral(selectedrows.elementAt(1))+"'"+",estimate_percent => " 
      			         + "'"+escapeLiteral(selectedrows.elementAt(5)) + "'"+" ); END; ");
 	}
	// The validate statement is added independently of the statistics choice.
	if(selectedrows.elementAt(6).equals(true))
       tempList.add("ANALYZE INDEX "+selectedrows.elementAt(0)+"."+selectedrows.elementAt(1)+" VALIDATE STRUCTURE ");
	return tempList;
    }

/**
 * Doubles single quotes in values placed inside PL/SQL string literals.
 */
private static String escapeLiteral(Object value){
	return String.valueOf(value).replace("'", "''");
    }

}
