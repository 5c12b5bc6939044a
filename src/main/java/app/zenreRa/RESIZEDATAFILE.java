/*
 * Builds ALTER DATABASE DATAFILE ... RESIZE statements. The constructor sets the unit choices in
 * the inherited options field before getlayout. performaction emits one statement for a checked
 * row with a non-empty size, turning the unit in column 3 into a one-letter suffix.
 */
package app.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;

public class RESIZEDATAFILE extends multipleobjectaction
{

/**
 * Holds the suffix between choosing it and building the statement; every path sets it first, so no
 * value carries over from an earlier row.
 */
private String tmpstr=null;

public RESIZEDATAFILE(Connection conn, String operation, String creationscript, String dbobject, String dbobjectowner, Vector rows, Vector columnnames, int columncount, String info, int filecount, JButton recompile)
{

options = new String[] {"Bytes", "KB", "MB", "GB", "TB"}; // options to choose from

getlayout(conn, operation, creationscript, dbobject, dbobjectowner,  rows,  columnnames,  columncount, info, filecount, recompile);

}



// generacja kodow SQL
public ArrayList performaction(Vector row) 
{

ArrayList alterstatements = new ArrayList();

if( row.elementAt(1).equals(true) ) // przyjmuje, ze kolumna #1 zawiera true/false
{ // if( select checkbox is checked ...

	if( !((String)row.elementAt(2)).isEmpty() )
	{
		// Bytes and any unit not listed below both end with an empty suffix.
		if( !row.elementAt(3).equals("Bytes") )
		{

			if( row.elementAt(3).equals("KB") )
			{
			tmpstr="K";

			}
			else if( row.elementAt(3).equals("MB") )
			{
			tmpstr="M";

			}
			else if( row.elementAt(3).equals("GB") )
			{
			tmpstr="G";

			}
			else if( row.elementAt(3).equals("TB") )
			{
			tmpstr="T";

			}
			else
			{
			tmpstr="";

			}


		} // 2:if( !row.elementAt(3).equals("Bytes") )
		else
		{

		tmpstr="";

		} // 2:if( !row.elementAt(3).equals("Bytes") )




	// Example: file u.dbf, size 500, unit MB gives ALTER DATABASE DATAFILE 'u.dbf' RESIZE 500 M;
	// with Bytes the text ends in RESIZE 500 and a space.
	alterstatements.add(new StringBuilder("ALTER DATABASE DATAFILE '").append(row.elementAt(0)).append("' RESIZE ").append(row.elementAt(2)).append(" ").append(tmpstr).toString());

	}


} // if( select checkbox is checked ...


return alterstatements;

}

}
