package app.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;

public class LOCKVIEW extends multipleobjectaction{
	private String nowait="";
	public LOCKVIEW(Connection conn,String queryName,String title,String queryTitle,String query,Vector toolTips,Vector queryNames,int count,String nullQueryString,int count1,JButton button)
	{
		choices=new String[6];
		choices[0]="ROW SHARE";choices[1]="ROW EXCLUSIVE";choices[2]="SHARE UPDATE";choices[3]="SHARE";choices[4]="SHARE ROW EXCLUSIVE";choices[5]="EXCLUSIVE";
		getlayout(conn,queryName,title,queryTitle,query,toolTips,queryNames,count,nullQueryString,count1,button);
	}
	public ArrayList performaction(Vector x){
		ArrayList queries = new ArrayList();
		nowait = "";
		if(x.elementAt(4).equals(true)){
			nowait = " NOWAIT ";
		}
		queries.add("LOCK TABLE "+x.elementAt(0)+"."+x.elementAt(1)+" IN "+x.elementAt(3)+" MODE "+nowait);
		return queries;
	}
}
