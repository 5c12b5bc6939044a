/*
 * Tests the Export and Import windows against a database started by StandIn.startForTests, with
 * the exp and imp programs found in stubs/bin. The class setup creates users SCOTT and BLAKE and
 * fills SCOTT's tables. Each test fills a window's fields, presses Launch, waits for the process
 * to end and then reads the log window. Windows are disposed after each test, and between runs
 * inside a test, so that log() finds only the current run's window.
 */
package app.zenreRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTextArea;

import oracle.jdbc.pool.OracleDataSource;
import standin.StandIn;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

// Tools -> Export / Import as developer's menu listeners open them, running the exp / imp stand-ins of stubs/bin
public class expimpTest {
 /**
  * Holds "host:port:name". connect() splits it on colons, and it is also typed into pswField as
  * the windows expect.
  */
 static String db;
 /**
  * This path and the next end in a slash, so file names are appended directly, as in dir +
  * "exp.log".
  */
 static String dir = new File("target/testdata/tools").getAbsolutePath() + "/";
 static String exeDir = new File("stubs/bin").getAbsolutePath() + "/";

 @BeforeClass
 public static void schemas() throws Exception {
  db = "localhost:" + StandIn.startForTests() + ":EXPIMP";
  new File(dir).mkdirs();
  // The data includes a quote in O'REILLY, doubled in SQL, a NULL LOC, a date and a fractional
  // salary, all checked after the import; BONUS stays empty so the export lists 0 rows for it.
  try (Connection c = connect(db, "SYSTEM", "manager"); Statement s = c.createStatement()) {
   s.execute("CREATE USER SCOTT IDENTIFIED BY tiger");
   s.execute("CREATE USER BLAKE IDENTIFIED BY lion");
   s.execute("CREATE TABLE SCOTT.DEPT (DEPTNO NUMBER(2) NOT NULL, DNAME VARCHAR2(14), LOC VARCHAR2(13))");
   s.execute("INSERT INTO SCOTT.DEPT VALUES (10, 'ACCOUNTING', 'NEW YORK')");
   s.execute("INSERT INTO SCOTT.DEPT VALUES (20, 'O''REILLY', NULL)");
   s.execute("CREATE TABLE SCOTT.EMP (EMPNO NUMBER(4) NOT NULL, ENAME VARCHAR2(10), HIREDATE DATE, SAL NUMBER(7,2))");
   s.execute("INSERT INTO SCOTT.EMP VALUES (7369, 'SMITH', TO_DATE('1980-12-17', 'YYYY-MM-DD'), 800.5)");
   s.execute("CREATE TABLE SCOTT.BONUS (ENAME VARCHAR2(10), COMM NUMBER)");
  }
 }

 /**
  * db must have exactly three colon-separated parts; a non-numeric port makes parseInt throw
  * NumberFormatException.
  */
 static Connection connect(String db, String user, String password) throws Exception {
  String[] hps = db.split(":");
  OracleDataSource ods = new OracleDataSource();
  Properties props = new Properties();
  props.put("internal_logon", "normal");
  ods.setConnectionProperties(props);
  ods.setDriverType("thin");
  ods.setServerName(hps[0]);
  ods.setPortNumber(Integer.parseInt(hps[1]));
  ods.setDatabaseName(hps[2]);
  ods.setUser(user);
  ods.setPassword(password);
  return ods.getConnection();
 }

 @After
 public void closeWindows() {
  for (Window w : Window.getWindows()) w.dispose();
 }

 /**
  * The search is depth-first and returns the first button whose text matches exactly, or null, in
  * which case the caller's doClick throws NullPointerException.
  */
 static JButton button(Container c, String text) {
  for (Component x : c.getComponents()) {
   if (x instanceof JButton && text.equals(((JButton)x).getText())) return (JButton)x;
   if (x instanceof Container && button((Container)x, text) != null) return button((Container)x, text);
  }
  return null;
 }

 /** The text of the log window of the given type, once it holds the given words. */
 static String log(Class<? extends JFrame> type, String words) throws Exception {
  // The sleep sits in the update clause, so the windows are scanned up to 300 times, 100 ms apart,
  // which is about 30 seconds. Only displayable windows count, because disposed windows stay in
  // Window.getWindows().
  for (int i = 0; i < 300; i++, Thread.sleep(100))
   for (Window w : Window.getWindows())
    if (type.isInstance(w) && w.isDisplayable()) {
     // The log window's layout is fixed: the first child of the content pane's first component is
     // a scroll pane whose view is the text area. Any other layout throws ClassCastException.
     String text = ((JTextArea)((javax.swing.JScrollPane)((Container)((JFrame)w).getContentPane().getComponent(0)).getComponent(0)).getViewport().getView()).getText();
     if (text.contains(words)) return text;
    }
  throw new AssertionError("no log window with " + words);
 }

 /**
  * dir is passed for both path arguments. At level index 2 the list goes into the owners field,
  * and at any other level into the tables field.
  */
 static exp export(String password, int level, String list) {
  exp e = new exp(null, null, dir, dir, exeDir);
  e.userField.setText("SYSTEM");
  e.hiddenpswField.setText(password);
  e.pswField.setText(db);
  e.levelBox.setSelectedIndex(level);
  (level == 2 ? e.ownersField : e.tablesField).setText(list);
  return e;
 }

 @Test
 public void exportsAnOwnerAndNamedTablesAndImportsIntoAnotherUser() throws Exception {
  exp e = export("manager", 2, "SCOTT");
  assertTrue(e.ownersField.isVisible());
  assertEquals(exeDir + "exp.exe", e.exepathField.getText());
  button(e, "Launch").doClick();
  assertEquals(0, e.export.waitFor());
  String out = log(exp$logscreen.class, "Export terminated successfully without warnings.");
  // (?s) lets .* cross line ends, so the pattern requires BONUS, DEPT and EMP in that order, with
  // their row counts.
  assertTrue(out, out.matches("(?s).*exporting table +BONUS +0 rows.*DEPT +2 rows.*EMP +1 rows exported.*"));
  assertTrue(new String(Files.readAllBytes(new File(dir + "exp.log").toPath())).contains("DEPT          2 rows exported"));
  closeWindows();

  // The second run names two tables as a comma list and writes to its own dump file, so BONUS must
  // not appear in its log.
  e = export("manager", 3, "SCOTT.DEPT, SCOTT.EMP");
  e.indexfileField.setText(dir + "two.dmp");
  button(e, "Launch").doClick();
  e.export.waitFor();
  out = log(exp$logscreen.class, "Export terminated successfully");
  assertTrue(out, out.contains("DEPT") && out.contains("EMP") && !out.contains("BONUS"));
  closeWindows();

  imp i = new imp(null, null, dir, dir, exeDir);
  i.userField.setText("SYSTEM");
  i.hiddenpswField.setText("manager");
  i.pswField.setText(db);
  i.levelBox.setSelectedIndex(2);
  i.fromuserField.setText("SCOTT");
  i.touserField.setText("BLAKE");
  button(i, "Launch").doClick();
  assertEquals(0, i.importProcess.waitFor());
  out = log(imp.logscreen.class, "Import terminated successfully without warnings.");
  // SCOTT's tables are imported into BLAKE. The checks below confirm that the doubled quote comes
  // back as one quote, the NULL stays null, and the salary and date keep their values.
  assertTrue(out, out.contains(". importing SCOTT's objects into BLAKE"));
  try (Connection c = connect(db, "SYSTEM", "manager"); Statement s = c.createStatement();
       ResultSet r = s.executeQuery("SELECT DNAME, LOC FROM BLAKE.DEPT ORDER BY DEPTNO")) {
   assertTrue(r.next());
   assertEquals("ACCOUNTING", r.getString(1));
   assertTrue(r.next());
   assertEquals("O'REILLY", r.getString(1));
   assertEquals(null, r.getString(2));
   ResultSet emp = c.createStatement().executeQuery("SELECT SAL, HIREDATE FROM BLAKE.EMP");
   assertTrue(emp.next());
   assertEquals(800.5, emp.getDouble(1), 0.001);
   assertEquals("1980-12-17", emp.getDate(2).toString());
  }
 }

 @Test
 public void stopEndsAnExportWaitingForItsPassword() throws Exception {
  // With an empty password, exp prompts for one on its own and waits, which log() detects by the
  // "Password: " text.
  exp e = export("", 0, "");
  button(e, "Launch").doClick();
  log(exp$logscreen.class, "Password: ");
  assertTrue(e.export.isAlive());
  for (Window w : Window.getWindows())
   if (w instanceof exp$logscreen && w.isDisplayable()) button((Container)w, "Stop Export").doClick();
  // waitFor returns true only if the process ended within 10 seconds of pressing Stop Export.
  assertTrue(e.export.waitFor(10, TimeUnit.SECONDS));
 }
}
