/*
 * Maps each selected row to a single ALTER TABLESPACE ... BEGIN BACKUP statement, taking the
 * tablespace name from column 0. The constructor only delegates layout to the inherited getlayout
 * and sets no options.
 */
package app.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;

public class BEGIN_BACKUPTABLESPACE extends multipleobjectaction{
	
public BEGIN_BACKUPTABLESPACE(Connection conn,
			  String titl,
			  String ownm,
			  String name,
			  String typ,
			  Vector ColNam,
			  Vector headers,
			  int titlcolcount,
			  String ruletit,
              int Discrim_Col,
              JButton perform){
   super.getlayout(conn,titl,ownm,name,typ,ColNam,headers,titlcolcount,ruletit,Discrim_Col,perform);
}
public ArrayList performaction(Vector selectedRows){
	  ArrayList sqltext = new ArrayList();
	  sqltext.add("ALTER TABLESPACE " + selectedRows.elementAt(0) +" BEGIN BACKUP");
	  return sqltext;
	  }

}
