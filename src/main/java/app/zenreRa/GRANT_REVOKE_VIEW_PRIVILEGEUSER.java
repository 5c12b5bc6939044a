/*
 * Lists views with one check box per object privilege held by a single grantee, and turns a
 * changed box into a GRANT or REVOKE statement. The constructor builds the query and fills the
 * inherited list b with twelve name and JCheckBox pairs, eight privileges followed by four
 * options, and then calls getlayout. Later, performaction subtracts offset from a grid column to
 * find its b entry. Only privilege columns emit a statement; the hierarchy and grant-option boxes
 * shape GRANT, and the cascade and force boxes shape REVOKE.
 */
package app.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;

import v_10_2_0_3_0.database.runSQLselect;

public class GRANT_REVOKE_VIEW_PRIVILEGEUSER extends multipleobjectactionquery{
	private runSQLselect sqlSelect=null;
	private String user=null;
	private int offset=0;
	public GRANT_REVOKE_VIEW_PRIVILEGEUSER(Connection conn,String queryName,String title,String queryTitle,String query,Vector toolTips,Vector queryNames,int count,String nullQueryString,int count1,JButton button)
	 {
	  // The outer join keeps views that have no grant to the grantee, and their null priv makes
	  // each decode 'false'. Because 'true' sorts after 'false', max per view is 'true' when any
	  // joined row holds that privilege. The four option columns are always null.
	  String query1=null;
	  sqlSelect= new runSQLselect();	
	  // The grantee name arrives in the query argument and is reused for the TO and FROM clauses.
	  user=query;
	  // quotes in the grantee are doubled for the SQL literal
	  query1=" SELECT "+
			 "owner,"+
			 "view_name," +
			 " max(decode( priv, 'SELECT', 'true', 'false' ) ) \"SELECT\"," +
			 "max(decode( priv, 'INSERT', 'true', 'false' ) ) \"INSERT\"," +
			 "max(decode( priv, 'UPDATE', 'true', 'false' ) ) \"UPDATE\"," +
			 "max(decode( priv, 'DELETE', 'true', 'false' ) ) \"DELETE\"," +
			 "max(decode( priv, 'DEBUG', 'true', 'false' ) ) \"DEBUG\"," +
			 "max(decode( priv, 'UNDER', 'true', 'false' ) ) \"UNDER\"," +
			 "max(decode( priv, 'FLASHBACK', 'true', 'false' ) ) \"FLASHBACK\"," +
			 "max(decode( priv, 'REFERENCES', 'true', 'false' ) ) \"REFERENCES\"," + 			 
			 "null \"WITH HIERARCHY OPTION\","+
			 "null \"WITH GRANT OPTION\","+
			 "null \"CASCADE CONSTRAINTS\","+
			 "null \"FORCE\" " +
			 "from "+			 
			 "(SELECT a.owner owner,a.view_name view_name,b.privilege priv "+ 			 
			 "FROM all_views a,dba_tab_privs b " +			 
			 "where a.owner = b.owner (+) and "+
			 "a.view_name = b.table_name (+) and "+
			 "b.grantee (+) = '"+(query==null ? null : query.replace("'","''"))+"') " +
			 "group by owner,view_name "+
			 "order by owner,view_name ";
	  // Owner and view name fill grid columns 0 and 1, so grid column c uses b entry c - 2: column
	  // 2 is SELECT, 11 is WITH GRANT OPTION and 13 is FORCE.
	  offset = 2;	  	  
	  // The order of b must match the column order of query1, because performaction uses one index
	  // for both the grid value and the privilege name.
	  b.add(new ArrayList());
	  ((ArrayList) b.get(0)).add("SELECT");
	  ((ArrayList) b.get(0)).add("JCheckBox");
	  
	  b.add(new ArrayList());
	  ((ArrayList) b.get(1)).add("INSERT");
	  ((ArrayList) b.get(1)).add("JCheckBox");
	
	  b.add(new ArrayList());
	  ((ArrayList) b.get(2)).add("UPDATE");
	  ((ArrayList) b.get(2)).add("JCheckBox");
	  
	  b.add(new ArrayList());
	  ((ArrayList) b.get(3)).add("DELETE");
	  ((ArrayList) b.get(3)).add("JCheckBox");	  	
	  
	  b.add(new ArrayList());
	  ((ArrayList) b.get(4)).add("DEBUG");
	  ((ArrayList) b.get(4)).add("JCheckBox");	  	  
	  
	  b.add(new ArrayList());
	  ((ArrayList) b.get(5)).add("UNDER");
	  ((ArrayList) b.get(5)).add("JCheckBox");

	  b.add(new ArrayList());
	  ((ArrayList) b.get(6)).add("FLASHBACK");
	  ((ArrayList) b.get(6)).add("JCheckBox");	  	  
	  
	  b.add(new ArrayList());
	  ((ArrayList) b.get(7)).add("REFERENCES");
	  ((ArrayList) b.get(7)).add("JCheckBox");	  	  
	  
	  b.add(new ArrayList());
	  ((ArrayList) b.get(8)).add("WITH HEIRARCHY OPTION");
	  ((ArrayList) b.get(8)).add("JCheckBox");	  	  
	  
	  b.add(new ArrayList());
	  ((ArrayList) b.get(9)).add("WITH GRANT OPTION");
	  ((ArrayList) b.get(9)).add("JCheckBox");	  	  	  	  

	  b.add(new ArrayList());
	  ((ArrayList) b.get(10)).add("CASCADE CONSTRAINTS");
	  ((ArrayList) b.get(10)).add("JCheckBox");	  	  	  	  

	  b.add(new ArrayList());
	  ((ArrayList) b.get(11)).add("FORCE");
	  ((ArrayList) b.get(11)).add("JCheckBox");	  	  	  	  
	  
	  // Hands b and query1 to getlayout, together with 2, the same value as offset.
	  getlayout(conn,queryName,title,queryTitle,query,b,queryNames,2,query1,count1,button);
	 }	
	/**
	 * Doubles inner double quotes and wraps the result in quotes; for example, x"y becomes "x""y",
	 * and null becomes "null".
	 */
	private static String quoteIdentifier(Object s)
	 {
	  return "\""+String.valueOf(s).replace("\"","\"\"")+"\"";
	 }
	@Override
	public ArrayList performaction(Vector globalval, int col)
	 {
	  // Returns an empty list for an option column or for a value that is not Boolean true or
	  // false.
	  ArrayList x=new ArrayList();
	  String hierarchy="",grantoption="",cascade="",force="";
	  // b entries 8 to 11 (grid columns 10 to 13) are options and emit nothing. For example, col 4
	  // gives b entry 2, UPDATE.
	  if (col - offset != 8 && col - offset != 9 && col - offset != 10 && col - offset != 11)
	   {
	   	if (globalval.elementAt(col).equals(true))
	   	 {
	   	  // Columns 10 and 11 add their clauses in that order. For example, DELETE on A.V for
	   	  // grantee U with only the grant box set gives GRANT  DELETE ON "A"."V" TO "U" WITH GRANT
	   	  // OPTION.
	   	  if (globalval.elementAt(8+offset).equals(true))
	   	  	hierarchy=" WITH HIERARCHY OPTION ";
	   	  if (globalval.elementAt(9+offset).equals(true))
		    	grantoption=" WITH GRANT OPTION ";
	      x.add(
		   	"GRANT  "+
		    ((ArrayList) b.get(col - offset)).get(0)+
		    " ON "+
		    quoteIdentifier(globalval.elementAt(0))+
		    "."+
		    quoteIdentifier(globalval.elementAt(1))+
		    " TO "+
		    quoteIdentifier(user)+
		    hierarchy+
		    grantoption
		   );			    	   
	  	 }
	   	else if (globalval.elementAt(col).equals(false))
	  	 {
	   	  // Only a REVOKE reads the cascade and force boxes, in grid columns 12 and 13.
	   	  if (globalval.elementAt(10+offset).equals(true))
	   		cascade=" CASCADE CONSTRAINTS ";	  	  
	   	  if (globalval.elementAt(11+offset).equals(true))
	    		force=" FORCE ";
		  x.add(
			 "REVOKE  "+
			 ((ArrayList) b.get(col - offset)).get(0)+
			 " ON "+
			 quoteIdentifier(globalval.elementAt(0))+
			 "."+
			 quoteIdentifier(globalval.elementAt(1))+
			 " FROM "+
			 quoteIdentifier(user)+
			 cascade+
			 force
			);
		 }	   	   	
	   }
	  return x;
	 }
}
