package app.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;

public class UNUSABLEINDEX extends multipleobjectaction
{
	public UNUSABLEINDEX(Connection connection, String selectionString, String objectType, String unusedString1, String unusedString2, Vector q, Vector r, int selectionIndex, String unusedString3, int unusedint1, JButton searchButton)
	{
		getlayout(connection,selectionString,objectType,unusedString1,unusedString2,q,r,selectionIndex,unusedString3,unusedint1,searchButton);
	}

	@Override
	public ArrayList performaction(Vector selectvector)
	{
		ArrayList temp = new ArrayList();
		// Elements 0 and 1 are joined as given, e.g. "ALTER INDEX S.I UNUSABLE", and returned as a
		// one-statement list.
		temp.add("ALTER INDEX " + selectvector.elementAt(0) + "." + selectvector.elementAt(1) + " UNUSABLE");
		return temp;
	}
}
