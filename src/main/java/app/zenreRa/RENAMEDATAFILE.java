/*
 * Builds ALTER DATABASE RENAME FILE statements from table rows. A row adds a statement only when
 * its column 1 is true and its column 2 holds a new name; otherwise performaction returns an empty
 * list.
 */
package app.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;

public class RENAMEDATAFILE extends multipleobjectaction
{


public RENAMEDATAFILE(Connection conn, String operation, String creationscript, String dbobject, String dbobjectowner, Vector rows, Vector columnnames, int columncount, String info, int filecount, JButton recompile)
{

getlayout(conn, operation, creationscript, dbobject, dbobjectowner,  rows,  columnnames,  columncount, info, filecount, recompile);

}



// generacja kodow SQL
public ArrayList performaction(Vector row) 
{

ArrayList alterstatements = new ArrayList();

// equals(true) compares against a boxed Boolean, so column 1 must hold a Boolean true; a String
// "true" would not match.
if( row.elementAt(1).equals(true) ) // przyjmuje, ze kolumna #1 zawiera true/false
{ // if( select checkbox is checked ...

	// Column 2 must be a non-null String, and an empty one skips the row.
	if( !((String)row.elementAt(2)).isEmpty() )
	{
	// Example: old a.dbf, new b.dbf gives ALTER DATABASE RENAME FILE 'a.dbf' TO 'b.dbf'.
	alterstatements.add(new StringBuilder("ALTER DATABASE RENAME FILE '").append(row.elementAt(0)).append("' TO '").append(row.elementAt(2)).append("'").toString());

	}


} // if( select checkbox is checked ...


return alterstatements;

}

}
