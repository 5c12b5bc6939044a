/*
 * Tests the schema comparison window end to end against two databases. Class setup creates user
 * SCOTT with overlapping but different tables in COMPARE1 and COMPARE2. The test connects each
 * side, picks SCOTT, runs Execute, then checks and saves the report. The closer timer handles
 * dialogs that would otherwise wait for a user: it answers file choosers with saved, and records
 * and closes message boxes into messages. closeWindows stops it and clears all windows after each
 * test.
 */
package app.zenreRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.Timer;

import frames.connectionFrame;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

// Tools -> Compare schemas as developer's menu item opens it: new compare(userName), connecting through connectionFrame
public class compareTest {
 /**
  * Absolute, so the chooser receives a full path whatever directory it starts in.
  */
 static File saved = new File("target/testdata/compare.txt").getAbsoluteFile();
 final List<String> messages = new ArrayList<>();
 // answers the Save file chooser with `saved`, and notes and closes message boxes
 final Timer closer = new Timer(100, e -> {
  for (Window w : Window.getWindows())
   if (w instanceof JDialog && w.isShowing()) {
    // Each showing dialog is expected to hold a file chooser or an option pane as its first
    // content component.
    Object pane = ((JDialog)w).getContentPane().getComponent(0);
    if (pane instanceof JFileChooser) { ((JFileChooser)pane).setSelectedFile(saved); ((JFileChooser)pane).approveSelection(); }
    else { messages.add(String.valueOf(((JOptionPane)pane).getMessage())); w.dispose(); }
   }
 });

 @BeforeClass
 public static void settings() throws Exception {
  developerTest.settings();
  // The report directory must exist before Save writes into it.
  saved.getParentFile().mkdirs();
  // DEPT differs between the two schemas: LOC only here, BUDGET only in COMPARE2, and DNAME is 14
  // wide here versus 20 there; ONLYONE and ONLYTWO each exist on one side only.
  schema("COMPARE1", "DEPT (DEPTNO NUMBER(2), DNAME VARCHAR2(14), LOC VARCHAR2(13))", "ONLYONE (X NUMBER)");
  schema("COMPARE2", "DEPT (DEPTNO NUMBER(2), DNAME VARCHAR2(20), BUDGET NUMBER)", "ONLYTWO (Y DATE)");
 }

 @After
 public void closeWindows() {
  closer.stop();
  // Leftover frames and log windows would otherwise be found by the next test's window scans.
  for (Window w : Window.getWindows()) w.dispose();
 }

 /** Creates user SCOTT with the given tables in database sid. */
 static void schema(String sid, String... tables) throws Exception {
  try (Connection c = expimpTest.connect("localhost:" + developerTest.port + ":" + sid, "SYSTEM", "manager"); Statement s = c.createStatement()) {
   s.execute("CREATE USER SCOTT IDENTIFIED BY tiger");
   for (String t : tables) s.execute("CREATE TABLE SCOTT." + t);
  }
 }

 /** Clicks compare's Connect button, fills the connection window it opens and clicks its connect. */
 static void connect(compare c, String button, String sid, String password) throws Exception {
  ((AbstractButton)developerTest.field(c, button)).doClick();
  // The button name decides which of the two connection frames gets filled.
  connectionFrame window = button.equals("connectButton1") ? c.connectionFrame1 : c.connectionFrame2;
  String[][] values = { { "hostField", "localhost" }, { "portField", "" + developerTest.port }, { "databaseField", sid }, { "userField", "SYSTEM" }, { "passwordField", password } };
  for (String[] v : values) ((JTextField)developerTest.field(window, v[0])).setText(v[1]);
  ((AbstractButton)developerTest.field(window, "connectButton")).doClick();
 }

 @Test
 public void reportsTablesAndColumnsInOnlyOneSchemaAndColumnsThatDifferAndSavesTheReport() throws Exception {
  closer.start();
  compare c = new compare(developerTest.SUFFIX);
  connect(c, "connectButton1", "COMPARE1", "");
  // An empty password makes the frame refuse to connect and show one message box, which the timer
  // records.
  assertEquals("[Please enter values for -  Password]", messages.toString());
  // The refused frame stays open, so it is closed before connecting again with the right password.
  c.connectionFrame1.dispose();
  connect(c, "connectButton1", "COMPARE1", "manager");
  c.schema1Combo.setSelectedItem("SCOTT");
  connect(c, "connectButton2", "COMPARE2", "manager");
  c.schema2Combo.setSelectedItem("SCOTT");
  assertEquals("localhost:COMPARE2:SYSTEM", c.database2Combo.getSelectedItem());
  assertEquals("SCOTT", c.schema1Combo.getSelectedItem());
  assertEquals("SCOTT", c.schema2Combo.getSelectedItem());

  expimpTest.button(c, "Execute").doClick();
  compare.logscreen log = null;
  // Picks the log window that Execute opened, skipping disposed ones from earlier tests.
  for (Window w : Window.getWindows()) if (w instanceof compare.logscreen && w.isDisplayable()) log = (compare.logscreen)w;
  String report = log.outputArea.getText();
  assertTrue(report, report.contains("Following Tables in localhost:COMPARE1:SYSTEM:SCOTT are not present in localhost:COMPARE2:SYSTEM:SCOTT"));
  assertTrue(report, report.contains("[ONLYONE]") && report.contains("[ONLYTWO]") && report.contains("[LOC]") && report.contains("[BUDGET]"));
  // The DNAME rows sit side by side, differing only in length 14 versus 20.
  assertTrue(report, report.contains("[[DNAME, 2, Y, VARCHAR2, 14, null, null]]            [[DNAME, 2, Y, VARCHAR2, 20, null, null]]"));

  expimpTest.button(log, "Save").doClick();
  // The saved file must match the displayed report byte for byte.
  assertEquals(report, new String(Files.readAllBytes(saved.toPath())));
 }
}
