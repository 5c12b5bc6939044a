/*
 * Produces GRANT and REVOKE statements for SELECT and ALTER on one owner's object. The
 * constructor's Oracle query gives each user 'true' or 'false' for those two privileges, followed
 * by four null option columns. b receives six label and JCheckBox pairs in that same order before
 * getlayout is called. performaction maps a vals index to an entry of b by subtracting
 * privilegeOffset and ignores option columns as targets. It adds hierarchy and grant options to a
 * grant, and cascade and force to a revoke.
 */
package app.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;

import v_10_2_0_3_0.database.runSQLselect;

public class GRANT_REVOKE_USER_PRIVILEGESEQUENCE extends multipleobjectactionquery {
	private runSQLselect selectRunner;
	private String owner;
	private String tableName;
	/**
	 * Always 1 here, matching the username column that precedes the privilege columns in each row
	 * of vals.
	 */
	private int privilegeOffset;
	public GRANT_REVOKE_USER_PRIVILEGESEQUENCE(Connection con,String user,String password,String own,String tname,Vector values,Vector vals,int dummy,String pkgtype,int managementstatus,JButton requestbutton) {
		String query;
		new runSQLselect();
		owner=own;
		// The outer join with (+) on the owner and name filters lists every user, even one with no
		// privilege on the object. For such a user decode sees a null priv and returns 'false'.
		tableName=tname;
			// single quotes are doubled so the names stay inside the SQL literals
			query=" SELECT username, max(decode( priv, 'SELECT', 'true', 'false' ) ) \"SELECT\",max(decode( priv, 'ALTER', 'true', 'false' ) ) \"ALTER\"," +
		    "null \"WITH HIERARCHY OPTION\",null \"WITH GRANT OPTION\",null \"CASCADE CONSTRAINTS\",null \"FORCE\" from (SELECT a.username username,b.privilege priv FROM all_users a,dba_tab_privs b "+
        "where a.username = b.grantee (+) and b.owner (+) = '"+
        String.valueOf(owner).replace("'","''")+"' and b.table_name (+) = '"+String.valueOf(tableName).replace("'","''")+"') group by username "+
        "order by username ";
        
		    privilegeOffset=1;
		    
		    b.add(new ArrayList());
			 ((ArrayList )b.get(0)).add("SELECT");
		    ((ArrayList )b.get(0)).add("JCheckBox");
		    b.add(new ArrayList());
			 ((ArrayList )b.get(1)).add("ALTER");
		    ((ArrayList )b.get(1)).add("JCheckBox");
		    // Entry 2's label goes only to getlayout. performaction writes its own clause text for
		    // this option.
		    b.add(new ArrayList());
   
	    ((ArrayList )b.get(2)).add("WITH HEIRARCHY OPTION");
	    ((ArrayList )b.get(2)).add("JCheckBox");
	    b.add(new ArrayList());
	    
	    ((ArrayList )b.get(3)).add("WITH GRANT OPTION");
	    ((ArrayList )b.get(3)).add("JCheckBox");
	    b.add(new ArrayList());
	    
	    ((ArrayList )b.get(4)).add("CASCADE CONSTRAINTS");
	    ((ArrayList )b.get(4)).add("JCheckBox");
	    b.add(new ArrayList());
	    ((ArrayList )b.get(5)).add("FORCE");
	    ((ArrayList )b.get(5)).add("JCheckBox");
	    
		    getlayout(con,user,password,owner,tableName,b,vals,1,query,managementstatus,requestbutton);

	}
	public ArrayList performaction(Vector vals,int rowNumber) 
	{
		 ArrayList outputinfo;
		 outputinfo=new ArrayList();
		 String hierarchy="";
		 String withgrantoption=""; 
		 String cascadeconstraint="";
		 String force="";
		 // Columns 3 to 6 (entries 2 to 5) are options, and any of them as the target gives an
		 // empty list.
		 if(rowNumber-privilegeOffset == 2 || rowNumber-privilegeOffset == 3|| rowNumber-privilegeOffset == 4|| rowNumber-privilegeOffset == 5)
		 {
			 //Do nothing
		 }
		else
		{		
			if(vals.elementAt(rowNumber).equals(true))
					{
						
						// vals 3 and 4 are the hierarchy and grant option columns. Both can apply,
						// in that order.
						if(vals.elementAt(2+privilegeOffset).equals(true))
						{
							hierarchy=" WITH HIERARCHY OPTION ";
						}
						if(vals.elementAt(3+privilegeOffset).equals(true))
						{
							withgrantoption=" WITH GRANT OPTION ";
						}
						// Example: column 1 true with vals 3 and 4 true gives GRANT  SELECT ON
						// "O"."S" TO "U" WITH HIERARCHY OPTION  WITH GRANT OPTION.
						outputinfo.add("GRANT  "+((ArrayList )b.get(rowNumber-privilegeOffset)).get(0)+" ON "+quoteIdentifier(owner)+"."+quoteIdentifier(tableName)+" TO "+quoteIdentifier(vals.elementAt(0))+hierarchy+withgrantoption);
					}
					else if(vals.elementAt(rowNumber).equals(false))
					{
						// A revoke ignores the grant-side options. vals 5 and 6 hold cascade and
						// force.
						if(vals.elementAt(4+privilegeOffset).equals(true))
						{
							cascadeconstraint=" CASCADE CONSTRAINTS ";
							
							
							
						}
						
						if(vals.elementAt(5+privilegeOffset).equals(true))
						{
							force=" FORCE ";							
						}
						
						outputinfo.add("REVOKE  "+((ArrayList )b.get(rowNumber-privilegeOffset)).get(0)+" ON "+quoteIdentifier(owner)+"."+quoteIdentifier(tableName)+" FROM "+quoteIdentifier(vals.elementAt(0))+cascadeconstraint+force);
					}
		}
		// Empty when the target is an option column or its value is not a Boolean.
		return outputinfo;
	}
	/**
	 * Quotes a name for the SQL text. Each embedded double quote is doubled, so a"b becomes
	 * "a""b".
	 */
	private static String quoteIdentifier(Object name)
	{
		return "\"" + String.valueOf(name).replace("\"", "\"\"") + "\"";
	}
}
