/*
 * Lists each privilege in session_privs, the privileges of the connected session, and marks from
 * dba_sys_privs whether the named grantee holds it and with admin option. Toggling GRANTED builds
 * a GRANT or REVOKE of that system privilege. The constructor appends three label/"JCheckBox"
 * pairs to b and calls getlayout. performaction acts only on GRANTED and reads the admin box as a
 * modifier.
 */
package app.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;

import v_10_2_0_3_0.database.runSQLselect;

public class GRANT_REVOKE_SYSTEM_PRIVILEGEROLE extends multipleobjectactionquery 
{
  private runSQLselect selector = new runSQLselect();

  //parameter fields view
  private String grantee;
  
  /**
   * The privilege name is the single leading column, so GRANTED is ec 1, which maps to b.get(0).
   */
  private int offset;

  public GRANT_REVOKE_SYSTEM_PRIVILEGEROLE(Connection con, String dbUser,String dbPassword,
                                               String dbrOwner, String dbrName,Vector p,
                                               Vector h,int fo,String enm,
                                               int number, JButton bt) 
  {
    grantee = dbrName;
    //one row per system privilege, showing whether the grantee holds it
    String query = " SELECT privilege, decode( granted, null, 'false', 'true' )  \"GRANTED\",decode( admin, 'YES', 'true', 'false' )  \"WITH ADMIN OPTION\",null \"CASCADE CONSTRAINTS\" from (SELECT a.privilege privilege,b.privilege granted,b.admin_option admin FROM  session_privs a,dba_sys_privs b   where a.privilege = b.privilege (+)  and b.grantee (+) = '";
    // The escaped grantee fills the literal. The (+) join keeps privileges the grantee lacks,
    // which decode shows as 'false'.
    query = query + escapeLiteral(dbrName);
    query = query + "') order by privilege ";
    
    // The value 1 matches the privilege column ahead of the check boxes.
    offset=1;

    //selectable columns by this class
    b.add(new ArrayList()); ((ArrayList)b.get(0)).add("GRANTED"); ((ArrayList)b.get(0)).add("JCheckBox"); 
    b.add(new ArrayList()); ((ArrayList)b.get(1)).add("WITH ADMIN OPTION"); ((ArrayList)b.get(1)).add("JCheckBox"); 
    b.add(new ArrayList()); ((ArrayList)b.get(2)).add("CASCADE CONSTRAINTS"); ((ArrayList)b.get(2)).add("JCheckBox"); 
    
    //calling superclass -- overriden to execute e.g. GRANT STATEMENT
    getlayout(con,dbUser,dbPassword,dbrOwner,
              dbrName,b,h,1,query,number,bt);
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
    
    // Toggling WITH ADMIN OPTION (ec 2) or CASCADE CONSTRAINTS (ec 3) builds no statement.
    if ((ec - offset==1)||(ec - offset==2)) return l;
    
    //make stmt
    if (p.elementAt(ec).equals(Boolean.TRUE)) {
      // The admin box at index 2 is read only on grant.
      if (p.elementAt(1+offset).equals(Boolean.TRUE)) {
        lWithAdminOption = " WITH ADMIN OPTION ";
      }
      // The privilege text from element 0 goes in unquoted, because system privilege names such as
      // CREATE TABLE are keywords. For example, GRANT  CREATE TABLE TO "R" WITH ADMIN OPTION.
      l.add("GRANT "+" " + p.elementAt(0) + " TO " + quoteIdentifier(grantee)+lWithAdminOption);
    } else if (p.elementAt(ec).equals(Boolean.FALSE)) {
      if (p.elementAt(2+offset).equals(Boolean.TRUE)) {
        lCascadeOption = " CASCADE CONSTRAINTS ";
      }
      // The REVOKE statement names the privilege and the quoted grantee.
      l.add("REVOKE "+" " + p.elementAt(0)  + " FROM " + quoteIdentifier(grantee));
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
   * Double-quotes the name and doubles inner quotes, so a"b becomes "a""b".
   */
  private static String quoteIdentifier(Object name)
  {
    return "\"" + String.valueOf(name).replace("\"", "\"\"") + "\"";
  }

}
