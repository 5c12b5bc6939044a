/*
 * Turns a row vector into a scheduler call that copies one job to a new name; the constructor
 * passes its arguments unchanged to the inherited getlayout.
 */
package app.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;

public class COPYJOB extends multipleobjectaction {
  public COPYJOB(Connection connection, String s, String s1, String s2, String s3, Vector vector, Vector vector1, int i2, 
                 String s4, int i1, JButton jButton1) {
    getlayout(connection, s, s1, s2, s3, vector, vector1, 
              i2, s4, i1, jButton1);
  }

  @Override
  public ArrayList performaction(Vector vector) {
    ArrayList arraylist1 = new ArrayList();
    // Elements 0 and 1 qualify the source job and element 3 is the new name, so ("HR", "J1", x,
    // "J2") yields copy_job('HR.J1','J2').
    arraylist1.add("BEGIN dbms_scheduler.copy_job('" + vector.elementAt(0) + "." + vector.elementAt(1) + "','" + vector.elementAt(3) + "'); END;");
    return arraylist1;
  }
}
