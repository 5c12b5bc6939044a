/*
 * Lists every database user with READ and WRITE columns for a single directory, named by
 * objectName, and turns a changed cell into a GRANT or REVOKE statement. The constructor and
 * performaction share b and baseIndex: entries 0 and 1 are privileges, and entries 2 to 4 are
 * options that only add clauses to those statements.
 */
package app.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;

import v_10_2_0_3_0.database.runSQLselect;

public class GRANT_REVOKE_USER_PRIVILEGEDIRECTORY extends multipleobjectactionquery
{	private runSQLselect sqlSelect = new runSQLselect();
	private String owner;
	private String objectName;
	private int baseIndex;
	public GRANT_REVOKE_USER_PRIVILEGEDIRECTORY(Connection conn,String database,String username,String owner,String objectName,Vector searchdata,Vector condlogic,int pageRows,String from,int pagenum,JButton EXECUTEBUTTON)
	{
		this.owner=owner;
		this.objectName=objectName;
		// The outer join keeps users with no grant on the object, so their columns come out
		// 'false'; max gives 'true' when any row carries that privilege. Owner and object name are
		// compared as literals, with single quotes doubled.
		String query = " SELECT username, "+
 					"max(decode( priv, 'READ', 'true', 'false' ) ) \"READ\","+
 					"max(decode( priv, 'WRITE', 'true', 'false' ) ) \"WRITE\","+
 					"null \"WITH GRANT OPTION\","+
 					"null \"CASCADE CONSTRAINTS\","+
 					"null \"FORCE\" "+
                    			"from (SELECT a.username username,b.privilege priv "+
                    			"FROM all_users a,dba_tab_privs b "+
                    			"where a.username = b.grantee (+) and "+
				 	"b.owner (+) = '"+owner.replace("'", "''")+"' and b.table_name (+) = '"+objectName.replace("'", "''")+"') group by username "+
					"order by username ";
		// username is position 0, so READ is pos 1 and WRITE is pos 2.
		baseIndex=1;
		b.add(new ArrayList());
		((ArrayList)b.get(0)).add("READ");
		((ArrayList)b.get(0)).add("JCheckBox");
		b.add(new ArrayList());
		((ArrayList)b.get(1)).add("WRITE");
		((ArrayList)b.get(1)).add("JCheckBox");
		b.add(new ArrayList());
		((ArrayList)b.get(2)).add("WITH GRANT OPTION");
		((ArrayList)b.get(2)).add("JCheckBox");
		b.add(new ArrayList());
		((ArrayList)b.get(3)).add("CASCADE CONSTRAINTS");
		((ArrayList)b.get(3)).add("JCheckBox");
		b.add(new ArrayList());
		((ArrayList)b.get(4)).add("FORCE");
		((ArrayList)b.get(4)).add("JCheckBox");
		
		getlayout(conn,database,username,owner,objectName,this.b,condlogic,1,query,pagenum,EXECUTEBUTTON);

	}
	@Override
	public ArrayList performaction(Vector values,int pos)
	{	ArrayList sqlstatement = new ArrayList();
		String withgrantoption="";
		String cascadeconstraint="";
		String force="";
		// A change to an option column returns an empty list.
		if (pos-baseIndex!=2 && pos-baseIndex!=3 && pos-baseIndex!=4)
		{
			// Only a Boolean true or false yields a statement; any other value leaves the list
			// empty.
			if (values.elementAt(pos).equals(true))
			{
				if (values.elementAt(2+baseIndex).equals(true)) withgrantoption=" WITH GRANT OPTION ";
				// The directory is named without an owner, for example: GRANT  READ ON DIRECTORY
				// "DATA_DIR" TO "HR".
				sqlstatement.add("GRANT  "+((ArrayList)b.get(pos-baseIndex)).get(0)+
					" ON DIRECTORY "+quoteIdentifier(objectName)+" TO "+quoteIdentifier(values.elementAt(0))+
					withgrantoption);
			}
			else if (values.elementAt(pos).equals(false))
			{
				// The revoke clauses come from the option cells at pos 4 and 5 of the same row.
				if (values.elementAt(3+baseIndex).equals(true)) cascadeconstraint=" CASCADE CONSTRAINTS ";
				if (values.elementAt(4+baseIndex).equals(true)) force=" FORCE ";
				sqlstatement.add("REVOKE  "+((ArrayList)b.get(pos-baseIndex)).get(0)+
					" ON DIRECTORY "+quoteIdentifier(objectName)+" FROM "+quoteIdentifier(values.elementAt(0))+cascadeconstraint+force);								
			}
		}
		return sqlstatement;
	}
	private static String quoteIdentifier(Object name)
	{
		// Doubles embedded double quotes and wraps the result in double quotes, so a"b becomes
		// "a""b"; null becomes "null".
		return "\""+String.valueOf(name).replace("\"", "\"\"")+"\"";
	}

}
