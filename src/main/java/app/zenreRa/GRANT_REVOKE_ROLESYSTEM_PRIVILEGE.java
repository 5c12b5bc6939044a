/*
 * Lists each role from dba_roles against a single system privilege and turns a changed GRANTED
 * checkbox into a GRANT or REVOKE of that privilege to or from the role. The grantee field here
 * carries the privilege text: the query matches it against dba_sys_privs.privilege while joining
 * roles on dba_sys_privs.grantee. The constructor appends three checkbox entries to b and passes
 * the query to the inherited getlayout with offset 1; performaction returns the statement text
 * without executing it.
 */
package app.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;

import v_10_2_0_3_0.database.runSQLselect;

public class GRANT_REVOKE_ROLESYSTEM_PRIVILEGE 
extends
multipleobjectactionquery
{

	private runSQLselect sqlRunner = new runSQLselect();
	private String grantee;
	
	/**
	 * number of leading columns before the first checkbox column
	 */
	private int offset;

	/**
	 * Doubles single quotes so the privilege text fits inside a SQL string literal; null is
	 * returned unchanged.
	 */
	private static String escapeLiteral(String value) {
		return value == null ? value : value.replace("'", "''");
	}
	
	public GRANT_REVOKE_ROLESYSTEM_PRIVILEGE(Connection conn, 
		String title, String objectType, String parentName,
		String grantee, Vector data, Vector header, 
		int chkwstatement, String whereString, int noofrows,
		JButton jb)
	{
		super();

		this.grantee = grantee;
		// With the (+) outer join every role appears; GRANTED is 'true' only where that role holds
		// the privilege, and admin_option YES becomes 'true' in WITH ADMIN OPTION.
		String SQLquery =
					new StringBuilder(
							" SELECT rolename, " +
							"decode( granted, null, 'false', 'true' )  \"GRANTED\"," +
							"decode( admin, 'YES', 'true', 'false' )  \"WITH ADMIN OPTION\"," +
							"null \"CASCADE CONSTRAINTS\" " +
							"from (" +
							"SELECT a.role rolename," +
							"b.privilege granted," +
							"b.admin_option admin " +
							"FROM  dba_roles a," +
							"dba_sys_privs b " +
							"  where a.role = b.grantee (+) " +
							" and b.privilege (+) = '").append(escapeLiteral(grantee)).append("') " +
							"order by rolename ").
						toString();
		
		offset = 1;
		
		b.add(new ArrayList());
		((ArrayList) b.get(0)).add("GRANTED");
		((ArrayList) b.get(0)).add("JCheckBox");

		b.add(new ArrayList());
		((ArrayList) b.get(1)).add("WITH ADMIN OPTION");
		((ArrayList) b.get(1)).add("JCheckBox");

		b.add(new ArrayList());
		((ArrayList) b.get(2)).add("CASCADE CONSTRAINTS");
		((ArrayList) b.get(2)).add("JCheckBox");
		
		getlayout(conn, title, objectType, parentName, grantee, b, header, 1, SQLquery, noofrows, jb);

	}

	@Override
	public ArrayList performaction(Vector data, int rowposition)
	{

		ArrayList returnAL = new ArrayList();
		
		String withAdminOption = "";
		String cascadeConstraints = "";

		// Only GRANTED (column 1) gets through among the checkbox columns; columns 2 and 3 change
		// nothing by themselves.
		if ((rowposition - offset != 1) && (rowposition - offset != 2) && (rowposition - offset != 3)) {
			if(data.elementAt(rowposition).equals(true))
			{
				if (data.elementAt(1 + offset).equals(true))
					withAdminOption = " WITH ADMIN OPTION ";
				// The privilege text is appended as is, without quoting, and the role from column
				// 0 is quoted. Example: grantee CREATE SESSION, role R1, column 2 true gives GRANT
				// CREATE SESSION TO "R1" WITH ADMIN OPTION.
				returnAL.add(
						new StringBuilder( "GRANT  ").append(grantee).append(
						" TO ").append(quoteIdentifier(data.elementAt(0))).append(withAdminOption).
				toString());
			}
			else if	(data.elementAt(rowposition).equals(false)){
				if (data.elementAt(2 + offset).equals(true))
					cascadeConstraints = " CASCADE CONSTRAINTS ";
				// Unchecking GRANTED for the same values gives REVOKE  CREATE SESSION FROM "R1".
				returnAL.add(
						new StringBuilder( "REVOKE  ").append(grantee).append(
						" FROM ").append(quoteIdentifier(data.elementAt(0))).
				toString());
			}
		}
		
		return returnAL;		
	}

	/**
	 * Wraps the role name in double quotes, doubling embedded ones, so Oracle matches it exactly;
	 * null yields the quoted text null.
	 */
	private static String quoteIdentifier(Object name)
	{
		return "\"" + String.valueOf(name).replace("\"", "\"\"") + "\"";
	}
}
