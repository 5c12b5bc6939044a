/*
 * For one grantee, lists every sequence in all_sequences with SELECT and ALTER check boxes from
 * dba_tab_privs, and turns a toggled box into a GRANT or REVOKE. Compared with the role variant,
 * it adds a WITH GRANT OPTION column. The constructor builds the pivot query and appends six
 * label/"JCheckBox" pairs to b for getlayout. performaction uses offset 2 to map the changed
 * column back to b, and reads four option columns from the same Vector.
 */
package app.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;

import v_10_2_0_3_0.database.runSQLselect;

public class GRANT_REVOKE_SEQUENCE_PRIVILEGEUSER extends multipleobjectactionquery 
{
  private runSQLselect selector = new runSQLselect();

  //parameter fields view
  private String grantee;
  
  /**
   * owner and sequence_name come first, so ec 2 maps to b.get(0), "SELECT", and ec 3 maps to
   * "ALTER".
   */
  private int offset;

  public GRANT_REVOKE_SEQUENCE_PRIVILEGEUSER(Connection con, String dbUser,String dbPassword,
                          String sequenceOwner, String granteeName,Vector p,
                          Vector h,int fo,String enm,
                          int number, JButton bt) 
  {
    grantee = granteeName;
    //one row per sequence, one check box column per privilege of the grantee
    String query = " SELECT owner,sequence_name, max(decode( priv, 'SELECT', 'true', 'false' ) ) \"SELECT\",max(decode( priv, 'ALTER', 'true', 'false' ) ) \"ALTER\",null \"WITH HIERARCHY OPTION\",null \"WITH GRANT OPTION\",null \"CASCADE CONSTRAINTS\",null \"FORCE\" from (SELECT a.sequence_owner owner,a.sequence_name sequence_name,b.privilege priv FROM all_sequences a,dba_tab_privs b where a.sequence_owner = b.owner (+) and a.sequence_name = b.table_name (+) and b.grantee (+) = '";
    // The escaped grantee fills the literal. The (+) join keeps sequences without any grant to
    // this grantee.
    query = query + escapeLiteral(granteeName);
    // There is one row per sequence. max over 'false' and 'true' gives 'true' if any joined row
    // matches.
    query = query + "') group by owner,sequence_name " + "order by owner,sequence_name ";

    // The value 2 matches the two name columns ahead of the check boxes.
    offset=2;

    //selectable columns by this class
    b.add(new ArrayList()); ((ArrayList)b.get(0)).add("SELECT"); ((ArrayList)b.get(0)).add("JCheckBox"); 
    b.add(new ArrayList()); ((ArrayList)b.get(1)).add("ALTER"); ((ArrayList)b.get(1)).add("JCheckBox"); 
    b.add(new ArrayList()); ((ArrayList)b.get(2)).add("WITH HEIRARCHY OPTION"); ((ArrayList)b.get(2)).add("JCheckBox"); 
    // Entries 2 to 5 are option columns: hierarchy and grant option apply on grant, cascade and
    // force on revoke.
    b.add(new ArrayList()); ((ArrayList)b.get(3)).add("WITH GRANT OPTION"); ((ArrayList)b.get(3)).add("JCheckBox"); 
    b.add(new ArrayList()); ((ArrayList)b.get(4)).add("CASCADE CONSTRAINTS"); ((ArrayList)b.get(4)).add("JCheckBox"); 
    b.add(new ArrayList()); ((ArrayList)b.get(5)).add("FORCE"); ((ArrayList)b.get(5)).add("JCheckBox"); 
    
    //calling superclass -- overriden to execute e.g. GRANT STATEMENT
    getlayout(con,dbUser,dbPassword,sequenceOwner,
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
    String lWithGrantOption = "";
    String lCascadeOption = "";
    String lForce = "";
    
    // Toggling any option column, ec 4 to 7, builds no statement.
    if ((ec - offset==2)||(ec - offset==3)||(ec - offset==4)||(ec - offset==5)) return l;
    
    //make stmt
    if (p.elementAt(ec).equals(Boolean.TRUE)) {
      // The hierarchy box at index 4 and the grant-option box at index 5 are read only on grant.
      if (p.elementAt(2+offset).equals(Boolean.TRUE)) {
        lWithAdminOption = " WITH HIERARCHY OPTION ";
      }
      if (p.elementAt(3+offset).equals(Boolean.TRUE)) {
        lWithGrantOption = " WITH GRANT OPTION ";
      }
      // When both option boxes are ticked, both clauses are appended in this order. For example,
      // GRANT  ALTER ON "S"."Q" TO "U" WITH HIERARCHY OPTION  WITH GRANT OPTION.
      l.add("GRANT "+" " + ((ArrayList)b.get(ec - offset)).get(0) + " ON " + quoteIdentifier(p.elementAt(0)) + "." + quoteIdentifier(p.elementAt(1)) + " TO " + quoteIdentifier(grantee)+lWithAdminOption+lWithGrantOption);
    } else if (p.elementAt(ec).equals(Boolean.FALSE)) {
      // The cascade box at index 6 and the force box at index 7 are read only on revoke.
      if (p.elementAt(4+offset).equals(Boolean.TRUE)) {
        lCascadeOption = " CASCADE CONSTRAINTS ";
      }
      if (p.elementAt(5+offset).equals(Boolean.TRUE)) {
        lForce = " FORCE ";
      }
      // Owner and sequence name come from elements 0 and 1 and are quoted. A value that is neither
      // TRUE nor FALSE leaves the list empty.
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
   * Double-quotes the name and doubles inner quotes, so a"b becomes "a""b".
   */
  private static String quoteIdentifier(Object name)
  {
    return "\"" + String.valueOf(name).replace("\"", "\"\"") + "\"";
  }

}
