/*
 * Builds TRUNCATE TABLE statements for rows picked in the multipleobjectaction layout. Before the
 * layout is built, the third and fourth columns are dropped from the data and the header.
 */
package app.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;

public class TRUNCATETABLE extends multipleobjectaction
{
	public TRUNCATETABLE(Connection connection, String selectionString, String objectType, String unusedString1, String unusedString2, Vector q, Vector r, int selectionIndex, String unusedString3, int unusedint1, JButton searchButton)
	{
		// remove the third and fourth column from every row and from the header
		int numvectors=q.size();
		for(int i=0;numvectors>i;i++)
		{
			((Vector) q.get(i)).removeElementAt(2);
			((Vector) q.get(i)).removeElementAt(2);
		}
		r.removeElementAt(2);
		r.removeElementAt(2);
		// The selection column index moves left past the two removed columns, so 6 becomes 4; it
		// must lie after them.
		selectionIndex -= 2;
		getlayout(connection,selectionString,objectType,unusedString1,unusedString2,q,r,selectionIndex,unusedString3,unusedint1,searchButton);
	}

	@Override
	public ArrayList performaction(Vector selectvector)
	{
		ArrayList temp = new ArrayList();
		String unusedString1="";
		String unusedString2="";
		// equals(true) compares against Boolean.TRUE, so only a Boolean true at index 3 adds the
		// PURGE clause.
		if(selectvector.elementAt(3).equals(true))
		{
			unusedString1 = " PURGE MATERIALIZED VIEW LOG";
		}
		if(selectvector.elementAt(4).equals(true))
		{
	             unusedString2 = " REUSE STORAGE ";
		}
		// Example: S, T, with both flags true, gives TRUNCATE TABLE S.T PURGE MATERIALIZED VIEW
		// LOG REUSE STORAGE, followed by a trailing space.
		temp.add("TRUNCATE TABLE " + selectvector.elementAt(0) + "." + selectvector.elementAt(1) + unusedString1 + unusedString2);
		return temp;
	}
}
