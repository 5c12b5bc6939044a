/*
 * Turns grid rows for clusters into ANALYZE CLUSTER statements. The constructor sets the
 * COMPUTE/ESTIMATE choices and then hands its arguments to the inherited getlayout. performaction
 * maps a single row to zero to three statements. The row is read as owner, name, statistics flag,
 * mode, sample percent, validate flag and chained-rows flag.
 */
package app.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;

public class ANALYZECLUSTER extends multipleobjectaction{
public ANALYZECLUSTER(Connection conn,
			  String titl,
			  String owname,
			  String obnm,
		      String obtyp,
		      Vector retobjname,
              Vector headers,
              int titlcolumncount,
              String ruletitle,
              int discrimcolumn,
              JButton perform){
   // Assigned before getlayout is called.
   options = new String[]{"COMPUTE","ESTIMATE"};
   super.getlayout(conn,titl,owname,obnm,obtyp,retobjname,headers,titlcolumncount,ruletitle,discrimcolumn,perform);

}
public ArrayList performaction(Vector selectedrows)   {
	ArrayList tempList = new ArrayList();
	// With the statistics flag set, a mode other than COMPUTE or ESTIMATE adds nothing.
	if(selectedrows.elementAt(2).equals(true)){
		if(selectedrows.elementAt(3).equals("COMPUTE"))
		 tempList.add("ANALYZE CLUSTER "+selectedrows.elementAt(0)+"."+selectedrows.elementAt(1)+" COMPUTE STATISTICS ");
		else if(selectedrows.elementAt(3).equals("ESTIMATE"))
		 tempList.add("ANALYZE CLUSTER "+selectedrows.elementAt(0)+"."+selectedrows.elementAt(1)+" ESTIMATE STATISTICS SAMPLE "+ selectedrows.elementAt(4) + " PERCENT ");
		}
	// The validate and chained-rows flags are independent, so one row can yield all three
	// statements.
	if(selectedrows.elementAt(5).equals(true))
	 tempList.add("ANALYZE CLUSTER "+selectedrows.elementAt(0)+"."+selectedrows.elementAt(1)+" VALIDATE STRUCTURE ");
	if(selectedrows.elementAt(6).equals(true))
	 tempList.add("ANALYZE CLUSTER "+selectedrows.elementAt(0)+"."+selectedrows.elementAt(1)+" LIST CHAINED ROWS ");
	return tempList;
	}
}
