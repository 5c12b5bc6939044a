/*
 * For a referenced object type s, joins all_dependencies to all_objects for the dependants and to
 * a dictionary view of the referenced objects, listing each dependant with its status and a
 * Compile checkbox. Each row handed to performaction becomes an ALTER ... COMPILE statement for
 * the dependant, not for the referenced object.
 */
package app.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;

import v_10_2_0_3_0.database.runSQLselect;

public class COMPILE_DEPENDANT_OBJECTS extends multipleobjectactionquery {
  private runSQLselect runSQLselect1;

  private String nameAlias;

  private String ownerAlias;

  private String fromClause;

  private String typeJoin;

  private String nameColumn;

  public COMPILE_DEPENDANT_OBJECTS(Connection connection, String s, String s1, String s2, String s3, Vector vector,
                              Vector vector1, int i2, String s4, int i1, JButton jButton1) {
    new runSQLselect();
    // A non-empty filter is tied to the referenced-object alias, so "owner = 'HR'" becomes " AND
    // c.owner = 'HR'".
    if (!s4.trim().isEmpty()) {
      s4 = " AND c." + s4;
    }
    // Spaces in the type become underscores so the aliases are valid identifiers, for example
    // "PACKAGE BODY" gives PACKAGE_BODY_OWNER and PACKAGE_BODY_NAME.
    ownerAlias = s.replace(' ', '_') + "_OWNER";
    nameAlias = s.replace(' ', '_') + "_NAME";
    // Tables and views come from their own views and match on their name column alone; any other
    // type comes from all_objects, which must also match on object_type.
    if (s.equals("TABLE")) {
      fromClause = "all_tables c ";
      typeJoin = "";
      nameColumn = " c.table_name ";
    }
    else if (s.equals("VIEW")) {
      fromClause = "all_views c ";
      typeJoin = "";
      nameColumn = " c.view_name ";

    }
    else {
      fromClause = "all_objects c ";
      typeJoin = "and a.referenced_type = c.object_type ";
      nameColumn = " c.object_name ";

    }

    String s6 = "select a.referenced_owner " + ownerAlias + ",a.referenced_name " + nameAlias +
        ", a.owner dependant_owner,a.name dependant_name,a.type dependant_type,b.status dependant_status,null compile " +
        "from all_dependencies a,all_objects b," + fromClause +
        "where a.type = b.object_type and a.owner = b.owner " +
        "and a.name = b.object_name " + typeJoin +
        "and a.referenced_owner = c.owner and a.referenced_name = " + nameColumn +
        "and a.referenced_type = '" + s + "' " + s4 +
        " ORDER BY " + ownerAlias + "," + nameAlias + ",dependant_type,dependant_owner,dependant_name ";

    // Adds a "Compile" column described as "JCheckBox" to the inherited list b, which replaces the
    // caller's vector in getlayout.
    b.add(new ArrayList());
    ((ArrayList) b.get(0)).add("Compile");
    ((ArrayList) b.get(0)).add("JCheckBox");
    // The fixed 6 and the built query take the place of the caller's i2 and s4.
    getlayout(connection, s, s1, s2, s3, b, vector1,
              6, s6, i1, jButton1);
  }

  @Override
  public ArrayList performaction(Vector vector, int i) {
    ArrayList arraylist1 = new ArrayList();

    // Row elements follow the select list: 2 dependant owner, 3 dependant name, 4 dependant type,
    // so "PACKAGE BODY" yields "ALTER PACKAGE owner.name COMPILE BODY ".
    if (((String) vector.elementAt(4)).endsWith(" BODY")) {
      arraylist1.add("ALTER " + ((String) vector.elementAt(4)).replace(" BODY", " ") + vector.elementAt(2) + "." + vector.elementAt(3) +
                     " COMPILE BODY ");
    }

    else if (vector.elementAt(4).equals("SYNONYM") && vector.elementAt(2).equals("PUBLIC")) {
      arraylist1.add("ALTER PUBLIC SYNONYM " + vector.elementAt(3) + " COMPILE ");
    }
    else {
      arraylist1.add("ALTER " + vector.elementAt(4) + " " + vector.elementAt(2) + "." +
                     vector.elementAt(3) + " COMPILE ");
    }
    return arraylist1;
  }

}
