/*
 * Shows a grid for one view, with one row for each role in dba_roles and one check-box column for
 * each object privilege on that view, and turns a toggled box into a GRANT or REVOKE statement.
 * The constructor stores the view owner and name, builds an Oracle query that pivots dba_tab_privs
 * by role, and appends eleven label/"JCheckBox" pairs to b before calling getlayout. performaction
 * maps the changed column index back to an entry of b through offset, and reads the option columns
 * from the same Vector to add clauses.
 */
package app.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;

import v_10_2_0_3_0.database.runSQLselect;

public class GRANT_REVOKE_ROLE_PRIVILEGEVIEW extends multipleobjectactionquery 
{
  private runSQLselect selector = new runSQLselect();

  //parameter fields view
  private String owner;
  /**
   * owner and tableName are kept for performaction, which quotes them into the ON clause of each
   * statement.
   */
  private String tableName;
  
  /**
   * Count of leading non-check-box columns. The query puts role first, so column ec maps to b
   * entry ec - 1, and ec = 3 gives b.get(2), "UPDATE".
   */
  private int offset;

  public GRANT_REVOKE_ROLE_PRIVILEGEVIEW(Connection con, String dbUser,String dbPassword,
                                               String viewOwner, String viewName,Vector p,
                                               Vector h,int fo,String enm,
                                               int number, JButton bt) 
  {
    owner = viewOwner; tableName = viewName;
    //one row per role, one check box column per object privilege on the view
    String query = " SELECT role, max(decode( priv, 'SELECT', 'true', 'false' ) ) \"SELECT\",max(decode( priv, 'INSERT', 'true', 'false' ) ) \"INSERT\",max(decode( priv, 'UPDATE', 'true', 'false' ) ) \"UPDATE\",max(decode( priv, 'DELETE', 'true', 'false' ) ) \"DELETE\",max(decode( priv, 'DEBUG', 'true', 'false' ) ) \"DEBUG\",max(decode( priv, 'UNDER', 'true', 'false' ) ) \"UNDER\",max(decode( priv, 'FLASHBACK', 'true', 'false' ) ) \"FLASHBACK\",max(decode( priv, 'REFERENCES', 'true', 'false' ) ) \"REFERENCES\",null \"WITH HIERARCHY OPTION\",null \"CASCADE CONSTRAINTS\",null \"FORCE\" from (SELECT a.role role,b.privilege priv FROM dba_roles a,dba_tab_privs b where a.role = b.grantee (+) and b.owner (+) = '";
    // Both names sit inside quoted SQL literals, so escapeLiteral doubles any single quote first,
    // turning O'X into O''X.
    query = query + escapeLiteral(viewOwner) + "' and b.table_name (+) = '" + escapeLiteral(viewName);
    // The (+) outer joins keep roles that hold nothing on the view, and grouping by role folds
    // their rows into one. max over 'false' and 'true' yields 'true' if any joined row carries
    // that privilege, because 'true' sorts after 'false'.
    query = query + "') group by role " + "order by role ";
    
    // The value 1 matches the single role column ahead of the eleven columns registered below.
    offset=1;
    
    //selectable columns by this class
    b.add(new ArrayList()); ((ArrayList)b.get(0)).add("SELECT"); ((ArrayList)b.get(0)).add("JCheckBox"); 
    b.add(new ArrayList()); ((ArrayList)b.get(1)).add("INSERT"); ((ArrayList)b.get(1)).add("JCheckBox"); 
    b.add(new ArrayList()); ((ArrayList)b.get(2)).add("UPDATE"); ((ArrayList)b.get(2)).add("JCheckBox"); 
    b.add(new ArrayList()); ((ArrayList)b.get(3)).add("DELETE"); ((ArrayList)b.get(3)).add("JCheckBox"); 
    b.add(new ArrayList()); ((ArrayList)b.get(4)).add("DEBUG"); ((ArrayList)b.get(4)).add("JCheckBox"); 
    b.add(new ArrayList()); ((ArrayList)b.get(5)).add("UNDER"); ((ArrayList)b.get(5)).add("JCheckBox"); 
    b.add(new ArrayList()); ((ArrayList)b.get(6)).add("FLASHBACK"); ((ArrayList)b.get(6)).add("JCheckBox"); 
    b.add(new ArrayList()); ((ArrayList)b.get(7)).add("REFERENCES"); ((ArrayList)b.get(7)).add("JCheckBox"); 
    // Entries 8 to 10 are option columns: the query returns them as null, and performaction reads
    // them as modifiers, not as privileges to grant.
    b.add(new ArrayList()); ((ArrayList)b.get(8)).add("WITH HEIRARCHY OPTION"); ((ArrayList)b.get(8)).add("JCheckBox"); 
    b.add(new ArrayList()); ((ArrayList)b.get(9)).add("CASCADE CONSTRAINTS"); ((ArrayList)b.get(9)).add("JCheckBox"); 
    b.add(new ArrayList()); ((ArrayList)b.get(10)).add("FORCE"); ((ArrayList)b.get(10)).add("JCheckBox"); 
    
    //calling superclass -- overriden to execute e.g. GRANT STATEMENT
    getlayout(con,dbUser,dbPassword,viewOwner,
              viewName,b,h,1,query,number,bt);
   }
   

  /**
   * Builds the GRANT or REVOKE statement for a changed check box.
   */
  @Override
  public ArrayList performaction(Vector p, int ec) 
  {
    // The result holds at most one statement, and an empty list means there is nothing to run.
    ArrayList l = new ArrayList();
    String lWithAdminOption = "";
    String lCascadeOption = "";
    String lForce = "";
    
    // Toggling an option column by itself builds nothing. With offset 1, these are ec 9, 10 and
    // 11.
    if ((ec - offset)==8) return l;
    if ((ec - offset)==9) return l;
    if ((ec - offset)==10) return l;
    
    //make stmt
    if (p.elementAt(ec).equals(Boolean.TRUE)) {
      // The hierarchy box is at index 8 + offset = 9 and is read only when granting.
      if (p.elementAt(8+offset).equals(Boolean.TRUE)) {
        lWithAdminOption = " WITH HIERARCHY OPTION ";
      }
      // Element 0 of p is used as the grantee. The owner, view and grantee are double-quoted,
      // while the privilege text comes unquoted from b. For example, ec 1 with role R gives GRANT
      // SELECT ON "O"."V" TO "R".
      l.add("GRANT "+" " + ((ArrayList)b.get(ec - offset)).get(0) + " ON " + quoteIdentifier(owner) + "." + quoteIdentifier(tableName) + " TO " + quoteIdentifier(p.elementAt(0))+lWithAdminOption);
    } else if (p.elementAt(ec).equals(Boolean.FALSE)) {
      if (p.elementAt(9+offset).equals(Boolean.TRUE)) {
        lCascadeOption = " CASCADE CONSTRAINTS ";
      }
      if (p.elementAt(10+offset).equals(Boolean.TRUE)) {
        lForce = " FORCE ";
      }
      // The cascade box at index 10 and the force box at index 11 are appended after the grantee.
      // If element ec is neither Boolean.TRUE nor Boolean.FALSE, neither branch runs and the list
      // stays empty.
      l.add("REVOKE "+" " + ((ArrayList)b.get(ec - offset)).get(0) + " ON " + quoteIdentifier(owner) + "." + quoteIdentifier(tableName) + " FROM " + quoteIdentifier(p.elementAt(0))+lCascadeOption+lForce);
    }
    return l;
  }

  /**
   * Doubles single quotes for use inside an SQL string literal. String.valueOf turns null into the
   * text null.
   */
  private static String escapeLiteral(String value)
  {
    return String.valueOf(value).replace("'", "''");
  }

  /**
   * Wraps the name in double quotes and doubles any inner ones, so a"b becomes "a""b". The
   * database then matches the name case-sensitively.
   */
  private static String quoteIdentifier(Object name)
  {
    return "\"" + String.valueOf(name).replace("\"", "\"\"") + "\"";
  }

}
