/*
 * Builds an editable grid of procedures, functions and packages with EXECUTE and DEBUG checkboxes
 * for one grantee, and turns one changed checkbox into a GRANT or REVOKE statement. The
 * constructor assembles an Oracle query that outer-joins all_objects to dba_tab_privs on the
 * grantee, appends five checkbox column entries to b, and passes both to the inherited getlayout
 * with the leading-column count 3. performaction maps the changed column index back to a b entry
 * through offset, reads the option checkboxes of the same row, and returns the statement text in a
 * list without executing it.
 */
package app.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;

import v_10_2_0_3_0.database.runSQLselect;

public class GRANT_REVOKE_PROCEDURE_FUNCTION_PACKAGE_PRIVILEGEUSER 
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
	 * Doubles single quotes so the grantee fits inside a quoted SQL literal, e.g. A'B becomes
	 * A''B; null is returned unchanged and then appended as the text null.
	 */
	private static String escapeLiteral(String value) {
		return value == null ? value : value.replace("'", "''");
	}
	
	public GRANT_REVOKE_PROCEDURE_FUNCTION_PACKAGE_PRIVILEGEUSER(Connection conn, 
		String title, String objectType, String parentName,
		String grantee, Vector data, Vector header, 
		int chkwstatement, String whereString, int noofrows,
		JButton jb)
	{
		super();

		this.grantee = grantee;
		// max over decode yields 'true' once any joined row has the privilege, since 'true' sorts
		// after 'false'; the (+) outer join keeps objects never granted to the grantee. The three
		// null columns only reserve room for the option checkboxes.
		String SQLquery =
					new StringBuilder(
							" SELECT type,owner,name, " +
							"max(decode( priv, 'EXECUTE', 'true', 'false' ) ) \"EXECUTE\"," +
							"max(decode( priv, 'DEBUG', 'true', 'false' ) ) \"DEBUG\"," +
							"null \"WITH GRANT OPTION\"," +
							"null \"CASCADE CONSTRAINTS\"," +
							"null \"FORCE\" " +
							"from (" +
							"SELECT a.owner owner," +
							"a.object_name name," +
							"a.object_type type," +
							"b.privilege priv " +
							"FROM all_objects a," +
							"dba_tab_privs b " +
							"where a.owner = b.owner (+) and " +
							"a.object_name = b.table_name (+) and " +
							"b.grantee (+) = '").append(escapeLiteral(grantee)).append("' AND object_type in ('PROCEDURE','FUNCTION','PACKAGE')) " +
							"group by type,owner,name ").append(
							"order by type,owner,name ").
						toString();
		
		offset = 3;
		
		// Entry order must follow the query's checkbox columns: entry i describes column i +
		// offset, and performaction uses its element 0 as the privilege keyword.
		b.add(new ArrayList());
		((ArrayList) b.get(0)).add("EXECUTE");
		((ArrayList) b.get(0)).add("JCheckBox");

		b.add(new ArrayList());
		((ArrayList) b.get(1)).add("DEBUG");
		((ArrayList) b.get(1)).add("JCheckBox");

		b.add(new ArrayList());
		((ArrayList) b.get(2)).add("WITH GRANT OPTION");
		((ArrayList) b.get(2)).add("JCheckBox");
		
		b.add(new ArrayList());
		((ArrayList) b.get(3)).add("CASCADE CONSTRAINTS");
		((ArrayList) b.get(3)).add("JCheckBox");
		
		b.add(new ArrayList());
		((ArrayList) b.get(4)).add("FORCE");
		((ArrayList) b.get(4)).add("JCheckBox");		

		getlayout(conn, title, objectType, parentName, grantee, b, header, 3, SQLquery, noofrows, jb);

	}

	
	@Override
	public ArrayList performaction(Vector data, int rowposition)
	{

		ArrayList returnAL = new ArrayList();
		
		String withGrantOption = "";
		String cascadeConstraints = "";
		String force = "";

		// Only EXECUTE (column 3) and DEBUG (column 4) produce SQL; toggling WITH GRANT OPTION,
		// CASCADE CONSTRAINTS or FORCE (entries 2 to 4) returns an empty list, their state is read
		// only when a privilege box changes.
		if ((rowposition - offset != 2) && (rowposition - offset != 3) && (rowposition - offset != 4)) {
			if(data.elementAt(rowposition).equals(true))
			{
				// Column 5 is WITH GRANT OPTION. Example: EXECUTE checked on row FUNCTION, HR, F1
				// with column 5 true and grantee U gives GRANT  EXECUTE ON "HR"."F1" TO "U" WITH
				// GRANT OPTION.
				if (data.elementAt(2 + offset).equals(true))
					withGrantOption = " WITH GRANT OPTION ";
				returnAL.add(
						new StringBuilder( "GRANT  ").append(((ArrayList) b.get(rowposition - offset)).get(0)).append(" ON ").
						append(quoteIdentifier(data.elementAt(1))).append(".").append(quoteIdentifier(data.elementAt(2))).append(
						" TO ").append(quoteIdentifier(grantee)).append(withGrantOption).
				toString());
			}
			else if	(data.elementAt(rowposition).equals(false)){
				// Columns 6 and 7 hold CASCADE CONSTRAINTS and FORCE, appended in that order after
				// the grantee.
				if (data.elementAt(3 + offset).equals(true))
					cascadeConstraints = " CASCADE CONSTRAINTS ";
				if (data.elementAt(4 + offset).equals(true))
					force = " FORCE ";
				returnAL.add(
						new StringBuilder( "REVOKE  ").append(((ArrayList) b.get(rowposition - offset)).get(0)).append(" ON ").
						append(quoteIdentifier(data.elementAt(1))).append(".").append(quoteIdentifier(data.elementAt(2))).append(
						" FROM ").append(quoteIdentifier(grantee)).append(cascadeConstraints).append(force).
				toString());
			}
		}
		
		return returnAL;		
	}
	
	
	/**
	 * Encloses the value in double quotes, doubling any embedded double quote, so the name is
	 * matched exactly as written; null turns into the quoted text null.
	 */
	private static String quoteIdentifier(Object name)
	{
		return "\"" + String.valueOf(name).replace("\"", "\"\"") + "\"";
	}
}
