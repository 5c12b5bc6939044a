/*
 * Lists each role from dba_roles with READ and WRITE checkboxes for one directory and turns a
 * changed checkbox into a GRANT or REVOKE on that directory. The constructor builds an Oracle
 * query that outer-joins dba_tab_privs on the given owner and object name, appends four checkbox
 * entries to b and passes both to the inherited getlayout with offset 1. Here the role comes from
 * each row and the directory from the fields set in the constructor; performaction returns the
 * statement text in a list without executing it.
 */
package app.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;

import v_10_2_0_3_0.database.runSQLselect;

public class GRANT_REVOKE_ROLE_PRIVILEGEDIRECTORY 
extends
multipleobjectactionquery
{

	private runSQLselect sqlRunner = new runSQLselect();
	private String owner;
	private String objectName;
	
	/**
	 * number of leading columns before the first checkbox column
	 */
	private int offset;

	/**
	 * Doubles single quotes so owner and object name fit inside quoted SQL literals; null is
	 * returned unchanged.
	 */
	private static String escapeLiteral(String value) {
		return value == null ? value : value.replace("'", "''");
	}
	
	public GRANT_REVOKE_ROLE_PRIVILEGEDIRECTORY(Connection conn, 
		String title, String objectType,
		String owner, String objectName, Vector data, Vector header, 
		int chkwstatement, String whereString, int noofrows,
		JButton jb)
	{
		super();

		this.owner = owner;
		this.objectName = objectName;
		// For each role, max over decode gives 'true' if any matching grant on this owner and name
		// carries READ or WRITE, because 'true' sorts after 'false'; the null columns only reserve
		// room for the option checkboxes.
		String SQLquery =
					new StringBuilder(
							" SELECT role, " +
							"max(decode( priv, 'READ', 'true', 'false' ) ) \"READ\"," +
							"max(decode( priv, 'WRITE', 'true', 'false' ) ) \"WRITE\"," +
							"null \"CASCADE CONSTRAINTS\"," +
							"null \"FORCE\" " +
							"from (" +
							"SELECT a.role role," +
							"b.privilege priv " +
							"FROM dba_roles a," +
							"dba_tab_privs b " +
							"where a.role = b.grantee (+) and " +
							"b.owner (+) = '").append(escapeLiteral(owner)).append("' and " +
							"b.table_name (+) = '").append(escapeLiteral(objectName)).append("') " +
							"group by role ").append(
							"order by role ").
						toString();
		
		offset = 1;
		
		// Entry order follows the query's checkbox columns: entry i describes column i + 1, and
		// its element 0 becomes the privilege keyword in performaction.
		b.add(new ArrayList());
		((ArrayList) b.get(0)).add("READ");
		((ArrayList) b.get(0)).add("JCheckBox");

		b.add(new ArrayList());
		((ArrayList) b.get(1)).add("WRITE");
		((ArrayList) b.get(1)).add("JCheckBox");

		b.add(new ArrayList());
		((ArrayList) b.get(2)).add("CASCADE CONSTRAINTS");
		((ArrayList) b.get(2)).add("JCheckBox");
		
		b.add(new ArrayList());
		((ArrayList) b.get(3)).add("FORCE");
		((ArrayList) b.get(3)).add("JCheckBox");		

		getlayout(conn, title, objectType, owner, objectName, b, header, 1, SQLquery, noofrows, jb);

	}

	
	@Override
	public ArrayList performaction(Vector data, int rowposition)
	{

		ArrayList returnAL = new ArrayList();
		
		String cascadeConstraints = "";
		String force = "";

		// Changes to CASCADE CONSTRAINTS (column 3) or FORCE (column 4) return an empty list; READ
		// (column 1) and WRITE (column 2) produce SQL. Example: WRITE checked for role R1 on
		// directory D gives GRANT  WRITE ON DIRECTORY "D" TO "R1".
		if ((rowposition - offset != 2) && (rowposition - offset != 3)) {
			if(data.elementAt(rowposition).equals(true))
				returnAL.add(
						new StringBuilder( "GRANT  ").append(((ArrayList) b.get(rowposition - offset)).get(0)).
						append(" ON DIRECTORY ").append(quoteIdentifier(objectName)).
						append(" TO ").append(quoteIdentifier(data.elementAt(0))).
				toString());
			else if	(data.elementAt(rowposition).equals(false)){
				// Columns 3 and 4 of the same row supply the CASCADE CONSTRAINTS and FORCE
				// suffixes, appended in that order after the role.
				if (data.elementAt(2 + offset).equals(true))
					cascadeConstraints = " CASCADE CONSTRAINTS ";
				if (data.elementAt(3 + offset).equals(true))
					force = " FORCE ";
				returnAL.add(
						new StringBuilder( "REVOKE  ").append(((ArrayList) b.get(rowposition - offset)).get(0)).
						append(" ON DIRECTORY ").
						append(quoteIdentifier(objectName)).append(" FROM ").
						append(quoteIdentifier(data.elementAt(0))).append(cascadeConstraints).
						append(force).
				toString());
			}
		}
		
		return returnAL;		
	}	

	/**
	 * Encloses the name in double quotes and doubles any inside, so Oracle uses it exactly as
	 * written; null yields the quoted text null.
	 */
	private static String quoteIdentifier(Object name)
	{
		return "\"" + String.valueOf(name).replace("\"", "\"\"") + "\"";
	}
}
