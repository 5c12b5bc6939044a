/*
 * For one grantee, lists every table in all_tables with eleven object-privilege check boxes that
 * show whether dba_tab_privs records each grant, and turns a toggled box into a GRANT or REVOKE on
 * that table. The constructor builds the pivot query and appends fourteen label/"JCheckBox" pairs
 * to b: eleven privileges, then three options. It passes them to getlayout. performaction uses
 * offset 2 to map the changed column back to b, and reads the option columns from the same Vector
 * for extra clauses.
 */
package app.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;

import v_10_2_0_3_0.database.runSQLselect;

public class GRANT_REVOKE_TABLE_PRIVILEGEROLE extends multipleobjectactionquery 
{
  private runSQLselect selector = new runSQLselect();

  //parameter fields view
  private String grantee;
  
  /**
   * owner and table_name come first, so column ec maps to b entry ec - 2. For example, ec 9 gives
   * b.get(7), "INDEX".
   */
  private int offset;

  public GRANT_REVOKE_TABLE_PRIVILEGEROLE(Connection con, String dbUser,String dbPassword,
                          String tableOwner, String granteeName,Vector p,
                          Vector h,int fo,String enm,
                          int number, JButton bt) 
  {
    grantee = granteeName;
    //one row per table, one check box column per privilege of the grantee
    String query = " SELECT owner,table_name, max(decode( priv, 'SELECT', 'true', 'false' ) ) \"SELECT\",max(decode( priv, 'INSERT', 'true', 'false' ) ) \"INSERT\",max(decode( priv, 'UPDATE', 'true', 'false' ) ) \"UPDATE\",max(decode( priv, 'DELETE', 'true', 'false' ) ) \"DELETE\",max(decode( priv, 'ALTER', 'true', 'false' ) ) \"ALTER\",max(decode( priv, 'DEBUG', 'true', 'false' ) ) \"DEBUG\",max(decode( priv, 'FLASHBACK', 'true', 'false' ) ) \"FLASHBACK\",max(decode( priv, 'INDEX', 'true', 'false' ) ) \"INDEX\",max(decode( priv, 'ON COMMIT REFRESH', 'true', 'false' ) ) \"ON COMMIT REFRESH\",max(decode( priv, 'QUERY REWRITE', 'true', 'false' ) ) \"QUERY REWRITE\",max(decode( priv, 'REFERENCES', 'true', 'false' ) ) \"REFERENCES\",null \"WITH HIERARCHY OPTION\",null \"CASCADE CONSTRAINTS\",null \"FORCE\" from (SELECT a.owner owner,a.table_name table_name,b.privilege priv FROM all_tables a,dba_tab_privs b where a.owner = b.owner (+) and a.table_name = b.table_name (+) and b.grantee (+) = '";
    // The escaped grantee fills the literal. The (+) join keeps tables without any grant to this
    // grantee, so they show all 'false'.
    query = query + escapeLiteral(granteeName);
    // There is one row per table. max over 'false' and 'true' gives 'true' if any joined row
    // carries that privilege, since 'true' sorts after 'false'.
    query = query + "') group by owner,table_name " + "order by owner,table_name ";

    // The value 2 matches the owner and table_name columns ahead of the eleven privilege columns.
    offset=2;

    //selectable columns by this class
    b.add(new ArrayList()); ((ArrayList)b.get(0)).add("SELECT"); ((ArrayList)b.get(0)).add("JCheckBox"); 
    b.add(new ArrayList()); ((ArrayList)b.get(1)).add("INSERT"); ((ArrayList)b.get(1)).add("JCheckBox"); 
    b.add(new ArrayList()); ((ArrayList)b.get(2)).add("UPDATE"); ((ArrayList)b.get(2)).add("JCheckBox"); 
    b.add(new ArrayList()); ((ArrayList)b.get(3)).add("DELETE"); ((ArrayList)b.get(3)).add("JCheckBox"); 
    b.add(new ArrayList()); ((ArrayList)b.get(4)).add("ALTER"); ((ArrayList)b.get(4)).add("JCheckBox"); 
    b.add(new ArrayList()); ((ArrayList)b.get(5)).add("DEBUG"); ((ArrayList)b.get(5)).add("JCheckBox"); 
    b.add(new ArrayList()); ((ArrayList)b.get(6)).add("FLASHBACK"); ((ArrayList)b.get(6)).add("JCheckBox"); 
    b.add(new ArrayList()); ((ArrayList)b.get(7)).add("INDEX"); ((ArrayList)b.get(7)).add("JCheckBox"); 
    b.add(new ArrayList()); ((ArrayList)b.get(8)).add("ON COMMIT REFRESH"); ((ArrayList)b.get(8)).add("JCheckBox"); 
    b.add(new ArrayList()); ((ArrayList)b.get(9)).add("QUERY REWRITE"); ((ArrayList)b.get(9)).add("JCheckBox"); 
    b.add(new ArrayList()); ((ArrayList)b.get(10)).add("REFERENCES"); ((ArrayList)b.get(10)).add("JCheckBox"); 
    // Entries 11 to 13 are option columns that the query returns as null. performaction reads them
    // as modifiers, not as privileges.
    b.add(new ArrayList()); ((ArrayList)b.get(11)).add("WITH HEIRARCHY OPTION"); ((ArrayList)b.get(11)).add("JCheckBox"); 
    b.add(new ArrayList()); ((ArrayList)b.get(12)).add("CASCADE CONSTRAINTS"); ((ArrayList)b.get(12)).add("JCheckBox"); 
    b.add(new ArrayList()); ((ArrayList)b.get(13)).add("FORCE"); ((ArrayList)b.get(13)).add("JCheckBox"); 
    
    //calling superclass -- overriden to execute e.g. GRANT STATEMENT
    getlayout(con,dbUser,dbPassword,tableOwner,
              granteeName,b,h,2,query,number,bt);
   }
   

  /**
   * Builds the GRANT or REVOKE statement for a changed check box.
   */
  @Override
  public ArrayList performaction(Vector p, int ec) 
  {
    // The result holds at most one statement, and empty means nothing to run.
    ArrayList l = new ArrayList();
    String lWithAdminOption = "";
    String lCascadeOption = "";
    String lForce = "";
    
    // Toggling an option column, ec 13, 14 or 15, builds no statement.
    if ((ec - offset==11)||(ec - offset==12)||(ec - offset==13)) return l;
    
    //make stmt
    if (p.elementAt(ec).equals(Boolean.TRUE)) {
      // The hierarchy box is at index 11 + offset = 13 and is read only on grant.
      if (p.elementAt(11+offset).equals(Boolean.TRUE)) {
        lWithAdminOption = " WITH HIERARCHY OPTION ";
      }
      // The privilege text from b goes in unquoted, so multi-word names stay keywords. For
      // example, ec 10 with O and T gives GRANT  ON COMMIT REFRESH ON "O"."T" TO "G". The owner
      // and table come from elements 0 and 1.
      l.add("GRANT "+" " + ((ArrayList)b.get(ec - offset)).get(0) + " ON " + quoteIdentifier(p.elementAt(0)) + "." + quoteIdentifier(p.elementAt(1)) + " TO " + quoteIdentifier(grantee)+lWithAdminOption);
    } else if (p.elementAt(ec).equals(Boolean.FALSE)) {
      // The cascade box at index 14 is read only on revoke.
      if (p.elementAt(12+offset).equals(Boolean.TRUE)) {
        lCascadeOption = " CASCADE CONSTRAINTS ";
      }
      // The force box at index 15 is appended after any cascade clause.
      if (p.elementAt(13+offset).equals(Boolean.TRUE)) {
        lForce = " FORCE ";
      }
      // A value at ec that is neither TRUE nor FALSE matches neither branch and leaves the list
      // empty.
      l.add("REVOKE "+" " + ((ArrayList)b.get(ec - offset)).get(0) + " ON " + quoteIdentifier(p.elementAt(0)) + "." + quoteIdentifier(p.elementAt(1)) + " FROM " + quoteIdentifier(grantee)+lCascadeOption+lForce);
    }
    return l;
  }

  /**
   * Doubles single quotes for an SQL literal, and null becomes the text null.
   */
  private static String escapeLiteral(String value)
  {
    return String.valueOf(value).replace("'", "''");
  }

  /**
   * Double-quotes the name and doubles inner quotes, so a"b becomes "a""b". The database then
   * treats the name as case-sensitive.
   */
  private static String quoteIdentifier(Object name)
  {
    return "\"" + String.valueOf(name).replace("\"", "\"\"") + "\"";
  }

}
