/*
 * Turns grid rows for tables into DBMS_STATS table statistics calls and ANALYZE TABLE statements.
 * The constructor first removes two columns from the data and the headers, then passes the reduced
 * grid to the inherited getlayout. performaction reads owner and name from columns 0 and 1, then
 * the statistics flag, mode, percent, validate flag and chained-rows flag from columns 2 to 6.
 */
package app.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;

public class ANALYZETABLE extends multipleobjectaction {

public ANALYZETABLE(Connection conn,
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
  // Assigned before getlayout is called.
  options = new String[] {"COMPUTE","ESTIMATE"};
  // drop the third and fourth columns from every row and from the headers
  if(!(ColNam.isEmpty()))
       for(int ii=0;ii<ColNam.size();ii++){
         ((Vector)ColNam.get(ii)).removeElementAt(2);
         ((Vector)ColNam.get(ii)).removeElementAt(2);
 	    }
  // The header removals run even when there are no rows, so headers must hold at least four
  // entries. Removing index 2 twice drops the original columns 2 and 3, since the second removal
  // acts on the shifted vector. The caller's vectors are changed in place.
  headers.removeElementAt(2);
  headers.removeElementAt(2);

  // Keeps the count of title columns in step with the two removed header columns.
  titlcolcount = titlcolcount - 2;
  super.getlayout(conn,titl,ownm,name,typ,ColNam,headers,titlcolcount,ruletit,Discrim_Col,perform);
}

   public	ArrayList performaction(Vector selectedrows) {
		ArrayList tempList = new ArrayList();
		// COMPUTE and any mode other than ESTIMATE produce the default GATHER_TABLE_STATS call.
		// ESTIMATE adds estimate_percent from column 4, e.g. '10'.
		if(selectedrows.elementAt(2).equals(true)){
			if(selectedrows.elementAt(3).equals("COMPUTE"))
				tempList.add("BEGIN DBMS_STATS.GATHER_TABLE_STATS(ownname => '"+ 
				              escapeLiteral(selectedrows.elementAt(0))+"'"+",tabname => "+ 
				              "'"+escapeLiteral(selectedrows.elementAt(1))+"'"+"); END; ");
			else if(selectedrows.elementAt(3).equals("ESTIMATE"))
				tempList.add("BEGIN DBMS_STATS.GATHER_TABLE_STATS(ownname => '"+ 
				              escapeLiteral(selectedrows.elementAt(0)) +"'"+",tabname => "+
				              "'"+escapeLiteral(selectedrows.elementAt(1))+"'"+",estimate_percent => " 
				              + "'"+escapeLiteral(selectedrows.elementAt(4)) + "'"+" ); END; ");
			else tempList.add("BEGIN DBMS_STATS.GATHER_TABLE_STATS(ownname => '"+ escapeLiteral(selectedrows.elementAt(0))+"'"+",tabname => "+"'"+escapeLiteral(selectedrows.elementAt(1))+"'"+"); END; ");
			}
		// The validate and chained-rows statements are added independently of the statistics flag
		// and of each other.
		if(selectedrows.elementAt(5).equals(true))
	    	tempList.add("ANALYZE TABLE "+selectedrows.elementAt(0)+"."+selectedrows.elementAt(1)+" VALIDATE STRUCTURE ");
	
		if(selectedrows.elementAt(6).equals(true))
           tempList.add("ANALYZE TABLE "+selectedrows.elementAt(0)+"."+selectedrows.elementAt(1)+" LIST CHAINED ROWS ");
		return tempList;
       }

   /**
    * Doubles single quotes for values placed inside PL/SQL string literals.
    */
   private static String escapeLiteral(Object value){
		return String.valueOf(value).replace("'", "''");
       }
}
