/*
 * Lists every object that all_objects reports as INVALID, adding a Compile checkbox column, and
 * turns each row handed to performaction into the matching ALTER ... COMPILE statement.
 */
package app.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;

import v_10_2_0_3_0.database.runSQLselect;

public class COMPILE_ALL_INVALID_OBJECTSDATABASE extends multipleobjectactionquery {
  private runSQLselect runSQLselect1;

  public COMPILE_ALL_INVALID_OBJECTSDATABASE(Connection connectionpar, String s, String s1, String s2, String s3,
                                         Vector vector,
                                         Vector vector1, int i2, String s4, int i1, JButton jButton1) {
    new runSQLselect();
    String s6 =
        "select object_type,owner,object_name,status,null compile from all_objects  where status = 'INVALID' ORDER BY object_type,owner,object_name ";
    // The inherited list b gains one column description, "Compile" with "JCheckBox", and is passed
    // to getlayout in place of the caller's vector.
    b.add(new ArrayList());
    ((ArrayList) b.get(0)).add("Compile");
    ((ArrayList) b.get(0)).add("JCheckBox");
    // The fixed 4 and the built query s6 take the place of the caller's i2 and s4.
    getlayout(connectionpar,s, s1, s2, s3, b, vector1,
              4, s6, i1, jButton1);
  }

  @Override
  public ArrayList performaction(Vector vector, int i) {
    ArrayList arraylist1 = new ArrayList();

    // Row elements follow the select list: 0 type, 1 owner, 2 name; "PACKAGE BODY" yields "ALTER
    // PACKAGE owner.name COMPILE BODY ".
    if (((String) vector.elementAt(0)).endsWith(" BODY")) {
      arraylist1.add("ALTER " + ((String) vector.elementAt(0)).replace(" BODY", " ") + vector.elementAt(1) + "." + vector.elementAt(2) + " COMPILE BODY ");
    }

    else if (vector.elementAt(0).equals("SYNONYM") && vector.elementAt(1).equals("PUBLIC")) {
      arraylist1.add("ALTER PUBLIC SYNONYM " + vector.elementAt(2) + " COMPILE ");
    }
    else {
      arraylist1.add("ALTER " + vector.elementAt(0) + " " + vector.elementAt(1) + "." + vector.elementAt(2) +
                     " COMPILE ");
    }
    return arraylist1;
  }


}
