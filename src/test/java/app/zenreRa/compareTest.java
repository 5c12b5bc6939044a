package app.zenreRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.Statement;

import javax.swing.JFileChooser;
import javax.swing.Timer;

import standin.StandIn;

import org.junit.After;
import org.junit.Test;

// Tools -> Compare schemas as developer's menu item opens it: new compare(userName)
public class compareTest {
 @After
 public void closeWindows() {
  for (Window w : Window.getWindows()) w.dispose();
 }

 /** Connects to database sid as SYSTEM and creates user SCOTT with the given tables. */
 static Connection database(String sid, String... tables) throws Exception {
  Connection c = expimpTest.connect("localhost:" + StandIn.startForTests() + ":" + sid, "SYSTEM", "manager");
  try (Statement s = c.createStatement()) {
   s.execute("CREATE USER SCOTT IDENTIFIED BY tiger");
   for (String t : tables) s.execute("CREATE TABLE SCOTT." + t);
  }
  return c;
 }

 @Test
 public void reportsTablesAndColumnsInOnlyOneSchemaAndColumnsThatDifferAndSavesTheReport() throws Exception {
  File saved = new File("target/testdata/compare.txt").getAbsoluteFile();
  saved.getParentFile().mkdirs();
  Timer approve = new Timer(200, e -> {
   for (Window w : Window.getWindows())
    if (w.isShowing() && w instanceof javax.swing.JDialog) {
     Object chooser = ((javax.swing.JDialog)w).getContentPane().getComponent(0);
     if (chooser instanceof JFileChooser) { ((JFileChooser)chooser).setSelectedFile(saved); ((JFileChooser)chooser).approveSelection(); }
     else w.dispose();   // an error message
    }
  });
  approve.start();
  compare c = new compare("\\Example Corp\\Example Corp Studio\\");
  // as FirstButtonListener / SecondButtonListener do after connectionFrame's connect
  c.connection1 = database("COMPARE1", "DEPT (DEPTNO NUMBER(2), DNAME VARCHAR2(14), LOC VARCHAR2(13))", "ONLYONE (X NUMBER)");
  c.database1Combo.addItem("localhost:COMPARE1:SYSTEM");
  c.schema1Combo.setSelectedItem("SCOTT");
  c.connection2 = database("COMPARE2", "DEPT (DEPTNO NUMBER(2), DNAME VARCHAR2(20), BUDGET NUMBER)", "ONLYTWO (Y DATE)");
  c.database2Combo.addItem("localhost:COMPARE2:SYSTEM");
  c.schema2Combo.setSelectedItem("SCOTT");
  assertEquals("SCOTT", c.schema1Combo.getSelectedItem());
  assertEquals("SCOTT", c.schema2Combo.getSelectedItem());

  expimpTest.button(c, "Execute").doClick();
  compare.logscreen log = null;
  for (Window w : Window.getWindows()) if (w instanceof compare.logscreen && w.isDisplayable()) log = (compare.logscreen)w;
  String report = log.outputArea.getText();
  assertTrue(report, report.contains("Following Tables in localhost:COMPARE1:SYSTEM:SCOTT are not present in localhost:COMPARE2:SYSTEM:SCOTT"));
  assertTrue(report, report.contains("[ONLYONE]") && report.contains("[ONLYTWO]") && report.contains("[LOC]") && report.contains("[BUDGET]"));
  assertTrue(report, report.contains("[[DNAME, 2, Y, VARCHAR2, 14, null, null]]            [[DNAME, 2, Y, VARCHAR2, 20, null, null]]"));

  expimpTest.button(log, "Save").doClick();
  approve.stop();
  assertEquals(report, new String(Files.readAllBytes(saved.toPath())));
 }
}
