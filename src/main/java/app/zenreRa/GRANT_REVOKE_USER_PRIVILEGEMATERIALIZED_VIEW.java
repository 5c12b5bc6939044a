/*
 * Lists every database user with a true/false column for each of SELECT, INSERT, UPDATE, DELETE
 * and FLASHBACK on one object identified by owner and objectName, and turns a changed cell into a
 * GRANT or REVOKE. The constructor fills b with five privilege entries followed by four option
 * entries, in the same order as the query's columns, and passes both to getlayout. performaction
 * subtracts baseIndex from the cell position to find the b entry. The option cells only add
 * clauses: the first two go on grants and the last two go on revokes.
 */
package app.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;

import v_10_2_0_3_0.database.runSQLselect;

public class GRANT_REVOKE_USER_PRIVILEGEMATERIALIZED_VIEW extends multipleobjectactionquery
{	private runSQLselect sqlSelect = new runSQLselect();
	private String owner;
	private String objectName;
	private int baseIndex;
	public GRANT_REVOKE_USER_PRIVILEGEMATERIALIZED_VIEW(Connection conn,String database,String username,String owner,String objectName,Vector searchdata,Vector condlogic,int pageRows,String from,int pagenum,JButton EXECUTEBUTTON)
	{
		this.owner=owner;
		this.objectName=objectName;
		// The outer join keeps users with no grant on the object, so all their columns decode to
		// 'false'; max returns 'true' where any joined row has that privilege. Owner and name are
		// compared as literals, with single quotes doubled.
		String query = " SELECT username, "+
 					"max(decode( priv, 'SELECT', 'true', 'false' ) ) \"SELECT\","+
 					"max(decode( priv, 'INSERT', 'true', 'false' ) ) \"INSERT\","+
 					"max(decode( priv, 'UPDATE', 'true', 'false' ) ) \"UPDATE\","+
 					"max(decode( priv, 'DELETE', 'true', 'false' ) ) \"DELETE\","+
 					"max(decode( priv, 'FLASHBACK', 'true', 'false' ) ) \"FLASHBACK\","+
 					"null \"WITH HIERARCHY OPTION\","+
 					"null \"WITH GRANT OPTION\","+
 					"null \"CASCADE CONSTRAINTS\","+
 					"null \"FORCE\" "+
                    			"from (SELECT a.username username,b.privilege priv "+
                    			"FROM all_users a,dba_tab_privs b "+
                    			"where a.username = b.grantee (+) and b.owner (+) = '"+owner.replace("'", "''")+"' "+
				 	"and b.table_name (+) = '"+objectName.replace("'", "''")+"') group by username "+
					"order by username ";
		// username is position 0, so SELECT is pos 1 and FLASHBACK is pos 5, while the options run
		// from pos 6 to pos 9.
		baseIndex=1;
		b.add(new ArrayList());
		((ArrayList)b.get(0)).add("SELECT");
		((ArrayList)b.get(0)).add("JCheckBox");
		b.add(new ArrayList());
		((ArrayList)b.get(1)).add("INSERT");
		((ArrayList)b.get(1)).add("JCheckBox");
		
		b.add(new ArrayList());
		((ArrayList)b.get(2)).add("UPDATE");
		((ArrayList)b.get(2)).add("JCheckBox");
		b.add(new ArrayList());
		((ArrayList)b.get(3)).add("DELETE");
		((ArrayList)b.get(3)).add("JCheckBox");
		b.add(new ArrayList());
		((ArrayList)b.get(4)).add("FLASHBACK");
		((ArrayList)b.get(4)).add("JCheckBox");
		b.add(new ArrayList());
		((ArrayList)b.get(5)).add("WITH HEIRARCHY OPTION");
		((ArrayList)b.get(5)).add("JCheckBox");
		b.add(new ArrayList());
		((ArrayList)b.get(6)).add("WITH GRANT OPTION");
		((ArrayList)b.get(6)).add("JCheckBox");
		b.add(new ArrayList());
		((ArrayList)b.get(7)).add("CASCADE CONSTRAINTS");
		((ArrayList)b.get(7)).add("JCheckBox");
		b.add(new ArrayList());
		((ArrayList)b.get(8)).add("FORCE");
		((ArrayList)b.get(8)).add("JCheckBox");
		
		getlayout(conn,database,username,owner,objectName,this.b,condlogic,1,query,pagenum,EXECUTEBUTTON);

	}
	@Override
	public ArrayList performaction(Vector values,int pos)
	{	ArrayList sqlstatement = new ArrayList();
		String hierarchy="";
		String withgrantoption="";
		String cascadeconstraint="";
		String force="";
		// Changing one of the four option columns returns an empty list.
		if (pos-baseIndex!=5 && pos-baseIndex!=6 && pos-baseIndex!=7 && pos-baseIndex!=8)	
		{
			// Only a Boolean true or false in the cell yields a statement; any other value leaves
			// the list empty.
			if (values.elementAt(pos).equals(true))
			{
				// Both grant clauses are added in a fixed order, hierarchy first and then grant
				// option, taken from pos 6 and pos 7.
				if (values.elementAt(5+baseIndex).equals(true)) hierarchy=" WITH HIERARCHY OPTION ";
				if (values.elementAt(6+baseIndex).equals(true)) withgrantoption=" WITH GRANT OPTION ";
				// Checking UPDATE for HR on APP.MV1 with the grant option set gives: GRANT  UPDATE
				// ON "APP"."MV1" TO "HR" WITH GRANT OPTION.
				sqlstatement.add("GRANT  "+((ArrayList)b.get(pos-baseIndex)).get(0)+
					" ON "+quoteIdentifier(owner)+"."+quoteIdentifier(objectName)+" TO "+quoteIdentifier(values.elementAt(0))+
					hierarchy+withgrantoption);

			}
			else if (values.elementAt(pos).equals(false))
			{
				// The revoke clauses come from pos 8 and pos 9 and are appended as CASCADE
				// CONSTRAINTS then FORCE.
				if (values.elementAt(7+baseIndex).equals(true)) cascadeconstraint=" CASCADE CONSTRAINTS ";
				if (values.elementAt(8+baseIndex).equals(true)) force=" FORCE ";
				sqlstatement.add("REVOKE  "+((ArrayList)b.get(pos-baseIndex)).get(0)+
					" ON "+quoteIdentifier(owner)+"."+quoteIdentifier(objectName)+" FROM "+quoteIdentifier(values.elementAt(0))+cascadeconstraint+force);								
			}
		}
		return sqlstatement;
	}
	private static String quoteIdentifier(Object name)
	{
		// Doubles inner double quotes and wraps the result in double quotes, so m"v becomes
		// "m""v"; a null value becomes "null".
		return "\""+String.valueOf(name).replace("\"", "\"\"")+"\"";
	}
}
