/*
 * Lists every database user against one system privilege and turns a change to its checkbox into a
 * GRANT or REVOKE statement. The constructor's query and the three-entry column list b are passed
 * to getlayout, and performaction maps a row position back to b through baseIndex.
 */
package app.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;

import v_10_2_0_3_0.database.runSQLselect;

public class GRANT_REVOKE_USERSYSTEM_PRIVILEGE extends multipleobjectactionquery
{	private runSQLselect sqlSelect = new runSQLselect();
	/**
	 * Holds a system privilege name: the query matches it against dba_sys_privs.privilege, and
	 * performaction places it unquoted after GRANT or REVOKE.
	 */
	private String grantee;
	private int baseIndex;
	public GRANT_REVOKE_USERSYSTEM_PRIVILEGE(Connection conn,String database,String username,String password,String grantee,Vector searchdata,Vector condlogic,int pageRows,String from,int pagenum,JButton EXECUTEBUTTON)
	{
		this.grantee=grantee;
		// decode turns a missing joined privilege row into 'false' and any found row into 'true';
		// an admin_option of YES becomes 'true'. Single quotes are doubled so the literal stays
		// closed.
		String query = " SELECT username, "+
				"decode( granted, null, 'false', 'true' ) "+
				" \"GRANTED\","+
				"decode( admin, 'YES', 'true', 'false' ) "+
 				" \"WITH ADMIN OPTION\","+
				"null \"CASCADE CONSTRAINTS\" "+
				"from (SELECT a.username username,b.privilege granted,b.admin_option admin "+
				"FROM  all_users a,dba_sys_privs b "+
				"  where a.username = b.grantee (+) "+
				" and b.privilege (+) = '"+grantee.replace("'", "''")+"') "+
				"order by username ";
		// username fills position 0, so GRANTED is pos 1 and WITH ADMIN OPTION is pos 2.
		baseIndex=1;
		b.add(new ArrayList());
		((ArrayList)b.get(0)).add("GRANTED");
		((ArrayList)b.get(0)).add("JCheckBox");
		b.add(new ArrayList());
		((ArrayList)b.get(1)).add("WITH ADMIN OPTION");
		((ArrayList)b.get(1)).add("JCheckBox");
		b.add(new ArrayList());
		((ArrayList)b.get(2)).add("CASCADE CONSTRAINTS");
		((ArrayList)b.get(2)).add("JCheckBox");	
		
		
		getlayout(conn,database,username,password,grantee,this.b,condlogic,1,query,pagenum,EXECUTEBUTTON);

	}
	@Override
	public ArrayList performaction(Vector values,int pos)
	{	ArrayList sqlstatement = new ArrayList();
		String withadminoption="";
		String cascadeconstraints="";
		if (pos-baseIndex!=1 && pos-baseIndex!=2 && pos-baseIndex!=3)
		{
			// Only a Boolean true or false in the cell produces a statement. Checking GRANTED for
			// user HR with the admin box set gives: GRANT, then the privilege, then TO "HR" WITH
			// ADMIN OPTION.
			if (values.elementAt(pos).equals(true))
			{
				if (values.elementAt(1+baseIndex).equals(true)) withadminoption=" WITH ADMIN OPTION ";
				sqlstatement.add("GRANT  "+grantee+" TO "+quoteIdentifier(values.elementAt(0))+
					withadminoption);

			}
			else if (values.elementAt(pos).equals(false))
			{
				if (values.elementAt(2+baseIndex).equals(true)) cascadeconstraints=" CASCADE CONSTRAINTS ";
				sqlstatement.add("REVOKE  "+grantee+" FROM "+quoteIdentifier(values.elementAt(0)));								
			}
		}
		return sqlstatement;
	}
	private static String quoteIdentifier(Object name)
	{
		return "\""+String.valueOf(name).replace("\"", "\"\"")+"\"";
	}
}
