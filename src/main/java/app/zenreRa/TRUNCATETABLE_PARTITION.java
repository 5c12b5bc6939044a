/*
 * Builds an ALTER TABLE ... TRUNCATE PARTITION statement for a picked row and passes the layout
 * arguments to getlayout unchanged.
 */
package app.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;

public class TRUNCATETABLE_PARTITION extends multipleobjectaction
{
	public TRUNCATETABLE_PARTITION(Connection connection, String selectionString, String objectType, String unusedString1, String unusedString2, Vector q, Vector r, int selectionIndex, String unusedString3, int unusedint1, JButton searchButton)
	{
		getlayout(connection,selectionString,objectType,unusedString1,unusedString2,q,r,selectionIndex,unusedString3,unusedint1,searchButton);
	}

	@Override
	public ArrayList performaction(Vector selectvector)
	{
		ArrayList temp = new ArrayList();
		String unusedString2="";
		// Only a Boolean true at index 4 appends REUSE STORAGE; index 3 is not read here.
		if(selectvector.elementAt(4).equals(true))
		{
	             unusedString2 = " REUSE STORAGE ";
		}
		// Example: S, T, P with the flag false gives ALTER TABLE S.T TRUNCATE PARTITION P.
		temp.add("ALTER TABLE " + selectvector.elementAt(0) + "." + selectvector.elementAt(1) + " TRUNCATE PARTITION " + selectvector.elementAt(2) + unusedString2);
		return temp;
	}
}
