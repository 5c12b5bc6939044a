/*
 * Builds one dbms_scheduler.run_job block for every row given to performaction, with no checkbox
 * test. The constructor only forwards to getlayout.
 */
package app.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;

public class RUNJOB extends multipleobjectaction
{


public RUNJOB(Connection conn, String operation, String creationscript, String dbobject, String dbobjectowner, Vector rows, Vector columnnames, int columncount, String info, int filecount, JButton recompile)
{

getlayout(conn, operation, creationscript, dbobject, dbobjectowner,  rows,  columnnames,  columncount, info, filecount, recompile);

}



// generacja kodow SQL
public ArrayList performaction(Vector row) 
{

ArrayList dropstatements = new ArrayList();


// Columns 0 and 1 are joined inside the quotes, and column 3 goes in unquoted, so it must already
// be PL/SQL text: APP, NIGHTLY, FALSE gives BEGIN dbms_scheduler.run_job('APP.NIGHTLY',FALSE);
// END;
dropstatements.add(new StringBuilder("BEGIN dbms_scheduler.run_job('").append(row.elementAt(0)).append(".").append(row.elementAt(1)).append("',").append(row.elementAt(3)).append("); END;").toString());

return dropstatements;

}

}
