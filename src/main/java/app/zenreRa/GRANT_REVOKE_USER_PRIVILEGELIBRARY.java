/*
 * Lists every database user with one EXECUTE column for a single object given by owner and
 * objectName, plus a WITH GRANT OPTION column, and turns a changed EXECUTE cell into a GRANT or
 * REVOKE. The constructor passes the query and the two-entry list b to getlayout, and
 * performaction maps positions back to b through baseIndex.
 */
package app.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;

import v_10_2_0_3_0.database.runSQLselect;

public class GRANT_REVOKE_USER_PRIVILEGELIBRARY extends multipleobjectactionquery
{	private runSQLselect sqlSelect = new runSQLselect();
	private String owner;
	private String objectName;
	private int baseIndex;
	public GRANT_REVOKE_USER_PRIVILEGELIBRARY(Connection conn,String database,String username,String owner,String objectName,Vector searchdata,Vector condlogic,int pageRows,String from,int pagenum,JButton EXECUTEBUTTON)
	{
		this.owner=owner;
		this.objectName=objectName;
		// The outer join keeps users without the grant, and their EXECUTE decodes to 'false'; max
		// yields 'true' if any row carries EXECUTE. Single quotes in owner and name are doubled.
		String query = " SELECT username, "+
				"max(decode( priv, 'EXECUTE', 'true', 'false' ) )"+
				" \"EXECUTE\","+
				"null \"WITH GRANT OPTION\" "+
 				"from (SELECT a.username username,b.privilege priv "+
				"FROM all_users a,dba_tab_privs b where a.username = "+
				"b.grantee (+) and b.owner (+) = '"+owner.replace("'", "''")+"' and b."+
				"table_name (+) = '"+objectName.replace("'", "''")+"') group by username "+
				"order by username ";
		// username is position 0, so EXECUTE is pos 1 and the grant option is pos 2.
		baseIndex=1;
		b.add(new ArrayList());
		((ArrayList)b.get(0)).add("EXECUTE");
		((ArrayList)b.get(0)).add("JCheckBox");
		b.add(new ArrayList());
		((ArrayList)b.get(1)).add("WITH GRANT OPTION");
		((ArrayList)b.get(1)).add("JCheckBox");
		
		getlayout(conn,database,username,owner,objectName,this.b,condlogic,1,query,pagenum,EXECUTEBUTTON);

	}
	@Override
	public ArrayList performaction(Vector values,int pos)
	{	ArrayList sqlstatement = new ArrayList();
		String withgrantoption="";
		// Only EXECUTE at pos 1 produces a statement; a change to the grant option returns an
		// empty list.
		if (pos-baseIndex!=1 )
		{
			if (values.elementAt(pos).equals(true))
			{
				// For example, checking EXECUTE for HR on APP.LIB with the option set gives: GRANT
				// EXECUTE ON "APP"."LIB" TO "HR" WITH GRANT OPTION.
				if (values.elementAt(1+baseIndex).equals(true)) withgrantoption=" WITH GRANT OPTION ";
				sqlstatement.add("GRANT  "+((ArrayList)b.get(pos-baseIndex)).get(0)+
					" ON "+quoteIdentifier(owner)+"."+quoteIdentifier(objectName)+" TO "+quoteIdentifier(values.elementAt(0))+
					withgrantoption);

			}
			else if (values.elementAt(pos).equals(false))
			{
				// A revoke here takes no extra clauses.
				sqlstatement.add("REVOKE  "+((ArrayList)b.get(pos-baseIndex)).get(0)+
					" ON "+quoteIdentifier(owner)+"."+quoteIdentifier(objectName)+" FROM "+quoteIdentifier(values.elementAt(0)));
			}
		}
		return sqlstatement;
	}
	private static String quoteIdentifier(Object name)
	{
		// Wraps the value in double quotes, doubling inner ones; null becomes "null".
		return "\""+String.valueOf(name).replace("\"", "\"\"")+"\"";
	}
}
