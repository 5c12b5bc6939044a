package app.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;

/**
Associated with the stop_job function in the DBMS_SCHEDULER package
*/
public class STOPJOB extends multipleobjectaction{
	
		/**
		STOPJOB Constructor
		*/
		public STOPJOB(Connection c,String o,String r,String p,String q,Vector all_scheduler_jobs_vector,Vector allrows,int selectedRowsCount,String ownerobjectname,int objectposition,JButton jb){
			super();
			getlayout(c,o,r,p,q,all_scheduler_jobs_vector,allrows,selectedRowsCount,ownerobjectname,objectposition,jb);
		}//end of STOPJOB constructor
		
		//build the SQL expression and return in an ArrayList...
		public ArrayList performaction(Vector p){			
			ArrayList al=new ArrayList();
			//quotes in the job name are doubled so it stays one string literal
			String sqlexpression="BEGIN dbms_scheduler.stop_job('"+String.valueOf(p.elementAt(0)+"."+p.elementAt(1)).replace("'","''")+"',"+p.elementAt(3)+"); END;";
			al.add(sqlexpression);
			return al;
		}
	
}//end of STOPJOB class
