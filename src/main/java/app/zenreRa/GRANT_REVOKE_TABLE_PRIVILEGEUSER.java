/*
 * Shows an editable grid with one row per owner and table from all_tables, and a true/false column
 * for each object privilege held by one grantee; changes to its cells become GRANT or REVOKE
 * statements. The constructor builds the pivot query and fills the inherited column list b with a
 * label and an editor kind for each column, then passes both to getlayout. performaction reads a
 * row of values by position and subtracts baseIndex to find the matching entry in b. The four
 * trailing option columns never produce a statement of their own; they only add clauses to the
 * statement built for a privilege column.
 */
package app.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;

import v_10_2_0_3_0.database.runSQLselect;

public class GRANT_REVOKE_TABLE_PRIVILEGEUSER extends multipleobjectactionquery
{	private runSQLselect sqlSelect = new runSQLselect();
	private String grantee;
	/**
	 * Position in a row of values where the first privilege column starts: owner and table_name
	 * take positions 0 and 1, so pos 4 maps to b entry 2, UPDATE.
	 */
	private int baseIndex;
	public GRANT_REVOKE_TABLE_PRIVILEGEUSER(Connection conn,String database,String username,String password,String grantee,Vector searchdata,Vector condlogic,int pageRows,String from,int pagenum,JButton EXECUTEBUTTON)
	{
		this.grantee=grantee;
		// The (+) outer join keeps every table even when the grantee holds nothing on it; priv is
		// then null, and every column decodes to 'false'. max returns 'true' when any joined row
		// carries that privilege, because 'true' sorts after 'false'. Single quotes in the grantee
		// are doubled so the string literal stays closed.
		String query = " SELECT owner,table_name, "+
 					"max(decode( priv, 'SELECT', 'true', 'false' ) ) \"SELECT\","+
 					"max(decode( priv, 'INSERT', 'true', 'false' ) ) \"INSERT\","+
 					"max(decode( priv, 'UPDATE', 'true', 'false' ) ) \"UPDATE\","+
 					"max(decode( priv, 'DELETE', 'true', 'false' ) ) \"DELETE\","+
 					"max(decode( priv, 'ALTER', 'true', 'false' ) ) \"ALTER\","+
 					"max(decode( priv, 'DEBUG', 'true', 'false' ) ) \"DEBUG\","+
 					"max(decode( priv, 'FLASHBACK', 'true', 'false' ) ) \"FLASHBACK\","+
 					"max(decode( priv, 'INDEX', 'true', 'false' ) ) \"INDEX\","+
 					"max(decode( priv, 'ON COMMIT REFRESH', 'true', 'false' ) ) \"ON COMMIT REFRESH\","+
 					"max(decode( priv, 'QUERY REWRITE', 'true', 'false' ) ) \"QUERY REWRITE\","+
 					"max(decode( priv, 'REFERENCES', 'true', 'false' ) ) \"REFERENCES\","+
 					"null \"WITH HIERARCHY OPTION\","+
 					"null \"WITH GRANT OPTION\","+
 					"null \"CASCADE CONSTRAINTS\","+
 					"null \"FORCE\" "+
                    			"from (SELECT a.owner owner,a.table_name table_name,b.privilege priv "+
                    			"FROM all_tables a,dba_tab_privs b "+
                    			"where a.owner = b.owner (+) and a.table_name = b.table_name (+) and "+
 					"b.grantee (+) = '"+grantee.replace("'", "''")+"') group by owner,table_name "+
					"order by owner,table_name ";
		baseIndex=2;
		// Entries 0 to 14 follow the order of the query's columns after owner and table_name.
		// performaction relies on this order both for the privilege name and for the option
		// offsets 11 to 14.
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
		((ArrayList)b.get(4)).add("ALTER");
		((ArrayList)b.get(4)).add("JCheckBox");
		b.add(new ArrayList());
		((ArrayList)b.get(5)).add("DEBUG");
		((ArrayList)b.get(5)).add("JCheckBox");
		b.add(new ArrayList());
		((ArrayList)b.get(6)).add("FLASHBACK");
		((ArrayList)b.get(6)).add("JCheckBox");
		b.add(new ArrayList());
		((ArrayList)b.get(7)).add("INDEX");
		((ArrayList)b.get(7)).add("JCheckBox");
		b.add(new ArrayList());
		((ArrayList)b.get(8)).add("ON COMMIT REFRESH");
		((ArrayList)b.get(8)).add("JCheckBox");
		b.add(new ArrayList());
		((ArrayList)b.get(9)).add("QUERY REWRITE");
		((ArrayList)b.get(9)).add("JCheckBox");
		b.add(new ArrayList());
		((ArrayList)b.get(10)).add("REFERENCES");
		((ArrayList)b.get(10)).add("JCheckBox");
		b.add(new ArrayList());
		((ArrayList)b.get(11)).add("WITH HEIRARCHY OPTION");
		((ArrayList)b.get(11)).add("JCheckBox");
                b.add(new ArrayList());
		((ArrayList)b.get(12)).add("WITH GRANT OPTION");
		((ArrayList)b.get(12)).add("JCheckBox");
		b.add(new ArrayList());
		((ArrayList)b.get(13)).add("CASCADE CONSTRAINTS");
		((ArrayList)b.get(13)).add("JCheckBox");
		b.add(new ArrayList());
		((ArrayList)b.get(14)).add("FORCE");
		((ArrayList)b.get(14)).add("JCheckBox");
		
		
		getlayout(conn,database,username,password,grantee,this.b,condlogic,2,query,pagenum,EXECUTEBUTTON);

	}
	@Override
	public ArrayList performaction(Vector values,int pos)
	{	ArrayList sqlstatement = new ArrayList();
		String hierarchy="";
		String withgrantoption="";
		String cascadeconstraint="";
		String force="";
		// A change to an option column returns an empty list; its value is read only when a
		// privilege cell in the same row changes.
		if (pos-baseIndex!=11 && pos-baseIndex!=12 && pos-baseIndex!=13 && pos-baseIndex!=14)
		{
			// Only a Boolean true or false produces a statement; any other cell value leaves the
			// list empty.
			if (values.elementAt(pos).equals(true))
			{
				// Option flags are read at their absolute row positions, so WITH GRANT OPTION sits
				// at pos 14 and FORCE at pos 16.
				if (values.elementAt(11+baseIndex).equals(true)) hierarchy=" WITH HIERARCHY OPTION ";
				if (values.elementAt(12+baseIndex).equals(true)) withgrantoption=" WITH GRANT OPTION ";
				// For example, checking SELECT on HR.EMP with the grant option set gives: GRANT
				// SELECT ON "HR"."EMP" TO the quoted grantee WITH GRANT OPTION.
				sqlstatement.add("GRANT  "+((ArrayList)b.get(pos-baseIndex)).get(0)+
					" ON "+quoteIdentifier(values.elementAt(0))+"."+quoteIdentifier(values.elementAt(1))+" TO "+quoteIdentifier(grantee)+hierarchy+withgrantoption);
			}
			else if (values.elementAt(pos).equals(false))
			{
				if (values.elementAt(13+baseIndex).equals(true)) cascadeconstraint=" CASCADE CONSTRAINTS ";
				if (values.elementAt(14+baseIndex).equals(true)) force=" FORCE ";
				sqlstatement.add("REVOKE  "+((ArrayList)b.get(pos-baseIndex)).get(0)+
					" ON "+quoteIdentifier(values.elementAt(0))+"."+quoteIdentifier(values.elementAt(1))+" FROM "+quoteIdentifier(grantee)+cascadeconstraint+force);
			}
		}
		return sqlstatement;
	}
	private static String quoteIdentifier(Object name)
	{
		// Wraps the value in double quotes and doubles any embedded double quote, so ab"c becomes
		// "ab""c" and the case is kept as written; a null value becomes "null".
		return "\""+String.valueOf(name).replace("\"", "\"\"")+"\"";
	}
}
