/*
 * Turns each row given to performaction into one ALTER DATABASE RECOVER DATAFILE statement for the
 * file named in column 0. The constructor only forwards its arguments to the inherited getlayout.
 */
package app.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;

public class RECOVERDATAFILE extends multipleobjectaction
{


public RECOVERDATAFILE(Connection conn, String operation, String creationscript, String dbobject, String dbobjectowner, Vector rows, Vector columnnames, int columncount, String info, int filecount, JButton recompile)
{

getlayout(conn, operation, creationscript, dbobject, dbobjectowner,  rows,  columnnames,  columncount, info, filecount, recompile);

}



// generacja kodow SQL
public ArrayList performaction(Vector row) 
{

ArrayList alterstatements = new ArrayList();

// No checkbox is tested, so every row yields exactly one statement, e.g. users01.dbf gives ALTER
// DATABASE RECOVER DATAFILE 'users01.dbf'.
alterstatements.add(new StringBuilder("ALTER DATABASE RECOVER DATAFILE '").append(row.elementAt(0)).append("'").toString());

return alterstatements;

}

}
