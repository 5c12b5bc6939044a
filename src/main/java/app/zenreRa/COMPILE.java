/*
 * Builds an ALTER ... COMPILE statement for the object named in a row, splitting a trailing "
 * BODY" off the object type so it can follow COMPILE.
 */
package app.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;

public class COMPILE extends multipleobjectaction {
  private String objectType;

  private String subsuffix;

  public COMPILE(Connection actions, String objectType, String s, String s1, String s2, Vector vector, Vector vector1, int i2,
                 String s4, int i1, JButton jButton1) {
    subsuffix = "";
    this.objectType = objectType;
    // "PACKAGE BODY" becomes type "PACKAGE" with suffix "BODY", giving "ALTER PACKAGE o.n COMPILE
    // BODY"; getlayout below still receives the unsplit parameter.
    if (this.objectType.endsWith(" BODY")) {
      this.objectType = this.objectType.replace(" BODY", "");
      subsuffix = "BODY";
    }
    getlayout(actions,objectType, s, s1, s2, vector, vector1,  i2, s4, i1, jButton1);
  }

  @Override
  public ArrayList performaction(Vector vector) {
    ArrayList arraylist1 = new ArrayList();
    // With no body suffix the statement ends in "COMPILE " with a trailing space.
    arraylist1.add("ALTER " + objectType + " " + vector.elementAt(0) + "." + vector.elementAt(1) + " COMPILE " + subsuffix);
    return arraylist1;
  }
}
