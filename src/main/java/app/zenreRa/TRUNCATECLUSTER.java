package app.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;

/**
Associated with the truncate cluster functionality in the database
*/
public class TRUNCATECLUSTER extends multipleobjectaction{
	
		/**
		TRUNCATECLUSTER Constructor
		*/
		public TRUNCATECLUSTER(Connection c,String o,String r,String p,String q,Vector all_all_cluster_cluster_cluster_cluster_cluster_cluster_vector,Vector allrows,int selectedRowsCount,String ownerobjectname,int objectposition,JButton jb){
			super();
			getlayout(c,o,r,p,q,all_all_cluster_cluster_cluster_cluster_cluster_cluster_vector,allrows,selectedRowsCount,ownerobjectname,objectposition,jb);
		}//end of TRUNCATECLUSTER constructor
		
		//build the SQL expression and return in an ArrayList...
		public ArrayList performaction(Vector p){			
			ArrayList al=new ArrayList();
			String rs="";
			// equals(true) compares against Boolean.TRUE, so only a Boolean true matches. A String
			// "true" leaves the clause off.
			if(p.elementAt(3).equals(true))
				rs=" REUSE STORAGE ";
			// With A, C and true this gives "TRUNCATE CLUSTER A.C REUSE STORAGE ", trailing space
			// included. Owner and name go in unquoted.
			String sqlexpression="TRUNCATE CLUSTER "+p.elementAt(0)+"."+p.elementAt(1)+rs;
			al.add(sqlexpression);
			return al;
		}
	
}//end of TRUNCATECLUSTER class
