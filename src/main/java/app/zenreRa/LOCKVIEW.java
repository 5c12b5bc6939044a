/*
 * Builds a LOCK TABLE statement for one selected view from a row of grid values, with one of six
 * lock modes and an optional NOWAIT, and keeps every tooltip and name column.
 */
package app.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;

public class LOCKVIEW extends multipleobjectaction{
	private String nowait="";
	public LOCKVIEW(Connection conn,String queryName,String title,String queryTitle,String query,Vector toolTips,Vector queryNames,int count,String nullQueryString,int count1,JButton button)
	{
		options=new String[6];
		options[0]="ROW SHARE";options[1]="ROW EXCLUSIVE";options[2]="SHARE UPDATE";options[3]="SHARE";options[4]="SHARE ROW EXCLUSIVE";options[5]="EXCLUSIVE";
		getlayout(conn,queryName,title,queryTitle,query,toolTips,queryNames,count,nullQueryString,count1,button);
	}
	public ArrayList performaction(Vector x){
		ArrayList queries = new ArrayList();
		nowait = "";
		if(x.elementAt(4).equals(true)){
			nowait = " NOWAIT ";
		}
		// Reads owner, name, mode and the NOWAIT flag from positions 0, 1, 3 and 4. For example,
		// A, V, SHARE and true give LOCK TABLE A.V IN SHARE MODE  NOWAIT .
		queries.add("LOCK TABLE "+x.elementAt(0)+"."+x.elementAt(1)+" IN "+x.elementAt(3)+" MODE "+nowait);
		return queries;
	}
}
