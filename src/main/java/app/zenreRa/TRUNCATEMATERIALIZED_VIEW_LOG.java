package app.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;

/**
Associated with the truncate table functionality in the database
*/
public class TRUNCATEMATERIALIZED_VIEW_LOG extends multipleobjectaction{
	
		/**
		TRUNCATEMATERIALIZED_VIEW_LOG Constructor
		*/
		public TRUNCATEMATERIALIZED_VIEW_LOG(Connection c,String o,String r,String p,String q,Vector vector,Vector allrows,int selectedRowsCount,String ownerobjectname,int objectposition,JButton jb){
			// Control passes to getlayout with every argument, in the same order it was received.
			super();
			getlayout(c,o,r,p,q,vector,allrows,selectedRowsCount,ownerobjectname,objectposition,jb);
		}//end of TRUNCATEMATERIALIZED_VIEW_LOG constructor
		
		//build the SQL expression and return in an ArrayList...
		public ArrayList performaction(Vector p){			
			ArrayList al=new ArrayList();
			// Owner and name go in unquoted and joined by a dot. With A and LOG1 this gives
			// TRUNCATE TABLE A.LOG1, one statement per call.
			String sqlexpression="TRUNCATE TABLE "+p.elementAt(0)+"."+p.elementAt(1);
			al.add(sqlexpression);
			return al;
		}
	
}//end of TRUNCATEMATERIALIZED_VIEW_LOG class
