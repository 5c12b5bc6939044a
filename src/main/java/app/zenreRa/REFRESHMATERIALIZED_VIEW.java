package app.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;

public class REFRESHMATERIALIZED_VIEW extends multipleobjectaction
{


public REFRESHMATERIALIZED_VIEW(Connection conn, String operation, String creationscript, String dbobject, String dbobjectowner, Vector rows, Vector columnnames, int columncount, String info, int filecount, JButton recompile)
{

// The blank first entry means no method is chosen yet; performaction matches these exact strings.
options = new String[] {"", "FAST", "COMPLETE"}; // options to choose from
int i=0, r=0;


// usuwam kolumne 2 z kazdego wiersza
for(i=0, r=rows.size(); r>i; i++)
{ // for(i=0, r=rows.size();..

((Vector)rows.get(i)).removeElementAt(2);

}

// usuwam tytul kolumny 2
columnnames.removeElementAt(2);
// The headers lost column 2 as well, so the count shrinks to match before getlayout receives them.
columncount--;


getlayout(conn, operation, creationscript, dbobject, dbobjectowner,  rows,  columnnames,  columncount, info, filecount, recompile);

}



// generacja kodow SQL
public ArrayList performaction(Vector row) 
{

// Indices refer to rows after the constructor dropped column 2: column 2 is now the checkbox,
// column 3 the method. 'F' and 'C' ask for a fast or complete refresh.
ArrayList alterstatements = new ArrayList();

// sprawdzanie, czy dla danego wiersza wybrana jest opcja akcji
if( row.elementAt(2).equals(true) )
{ // if( select checkbox is checked ...

	if( row.elementAt(3).equals("FAST") ) // czy wybrano fast???
	{

	alterstatements.add(new StringBuilder("begin DBMS_MVIEW.REFRESH('").append(row.elementAt(0)).append(".").append(row.elementAt(1)).append("','F'); end;").toString());

	}
	else if( row.elementAt(3).equals("COMPLETE") ) // czy wybrano complete???
	{

	alterstatements.add(new StringBuilder("begin DBMS_MVIEW.REFRESH('").append(row.elementAt(0)).append(".").append(row.elementAt(1)).append("','C'); end;").toString());

	}
	else // nieokreslone
	{

	alterstatements.add(new StringBuilder("begin DBMS_MVIEW.REFRESH('").append(row.elementAt(0)).append(".").append(row.elementAt(1)).append("','?'); end;").toString());

	}


} // if( select checkbox is checked ...


return alterstatements;

}

}
