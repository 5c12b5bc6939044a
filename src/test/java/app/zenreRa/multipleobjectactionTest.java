/*
 * Tests the windows that run one action over several listed database objects. Each row has key
 * cells, a tick column and option cells, View SQL shows the statement built for each ticked row,
 * and Execute runs them. The class setup connects as SYSTEM to a database started by
 * StandIn.startForTests, builds HR's objects and starts a daemon thread that closes every message
 * dialog and stores its text in messages, so tests can assert on what the user would have been
 * told. Each test opens a window with open(), sets cells with set(), and check() compares the
 * built statements with the expected ones, executes them and looks for each one in
 * STANDIN.RECORDED. refresh counts how often a window asks for its list to be refreshed.
 */
package app.zenreRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import oracle.jdbc.pool.OracleDataSource;
import standin.StandIn;

public class multipleobjectactionTest {
 /**
  * One connection is shared by the setup, by every window, which receives it as its first
  * constructor argument, and by the count queries.
  */
 static Connection conn;
 static Thread closer;
 /**
  * The closer thread fills this list under its own lock; tests read it, and it is emptied after
  * each test and within check().
  */
 static final List<String> messages = new ArrayList<String>();
 /**
  * JUnit builds a new instance per test, so this count and the button it listens to start fresh
  * each time; the button is handed to every window as its last constructor argument.
  */
 int refreshes;
 JButton refresh = new JButton();
 { refresh.addActionListener(e -> refreshes++); }

 @BeforeClass
 public static void start() throws Exception {
  OracleDataSource ods = new OracleDataSource();
  ods.setDriverType("thin");
  ods.setServerName("localhost");
  ods.setPortNumber(StandIn.startForTests());
  ods.setDatabaseName("MULTI");
  ods.setUser("SYSTEM");
  ods.setPassword("manager");
  conn = ods.getConnection();
  // HR.T1 gets a primary key, an index and a grant so that generate script has dependents to show,
  // while T2 has none. One row goes straight into MLOG$_T1 so that truncating the log has
  // something to empty. TP is range-partitioned for the partition truncate.
  for (String sql : new String[] {"CREATE USER HR IDENTIFIED BY HR", "CREATE TABLE HR.T1 (ID NUMBER(5) PRIMARY KEY, NAME VARCHAR2(20))",
    "CREATE TABLE HR.T2 (ID NUMBER(5))", "CREATE TABLE HR.T3 (ID NUMBER(5))", "CREATE MATERIALIZED VIEW LOG ON HR.T1", "CREATE MATERIALIZED VIEW LOG ON HR.T2",
    "CREATE INDEX HR.T1_NAME ON HR.T1 (NAME)", "GRANT SELECT ON HR.T1 TO SYSTEM", "INSERT INTO HR.T1 VALUES (1, 'A')", "INSERT INTO HR.T2 VALUES (1)",
    "INSERT INTO HR.T3 VALUES (1)", "INSERT INTO HR.MLOG$_T1 (DMLTYPE$$) VALUES ('I')",
    "CREATE TABLE HR.TP (ID NUMBER) PARTITION BY RANGE (ID) (PARTITION P1 VALUES LESS THAN (10), PARTITION P2 VALUES LESS THAN (MAXVALUE))"})
   conn.createStatement().executeUpdate(sql);
  // closes each message dialog and keeps its text
  closer = new Thread(() -> {
   while (true) {
    try {
     for (Window w : Window.getWindows())
      if (w instanceof JDialog && w.isShowing()) {
       // A dialog with no JOptionPane gives null here, and the resulting NullPointerException is
       // caught below like any other RuntimeException.
       JOptionPane pane = find((Container) w, JOptionPane.class);
       synchronized (messages) { messages.add(String.valueOf(pane.getMessage())); }
       w.dispose();
      }
    } catch (RuntimeException e) {
     // a window that went away meanwhile: look again
    }
    // An interrupt from stop() ends the thread at its next sleep, since the loop has no other
    // exit.
    try { Thread.sleep(20); } catch (InterruptedException e) { return; }
   }
  });
  // As a daemon thread it cannot keep the JVM running after the tests end.
  closer.setDaemon(true);
  closer.start();
 }

 @AfterClass
 public static void stop() throws Exception {
  closer.interrupt();
  conn.close();
 }

 @After
 public void closeWindows() {
  for (Window w : Window.getWindows())
   w.dispose();
  // Clearing the list here lets each test wait for its own messages, starting from zero.
  messages.clear();
 }

 /**
  * The search is depth-first and returns the first component of the given type, or null if there
  * is none.
  */
 static <T> T find(Container c, Class<T> type) {
  for (Component k : c.getComponents()) {
   if (type.isInstance(k))
    return type.cast(k);
   if (k instanceof Container && find((Container) k, type) != null)
    return find((Container) k, type);
  }
  return null;
 }

 // opens the window as the administrator's dispatch does: class by name, 11 arguments, deep copies of the list
 multipleobjectaction open(String action, String type, String[] headers, String[]... rows) throws Exception {
  Class c;
  try {
   // The class name is the action with its spaces turned into underscores, followed by the type
   // treated the same way, for example TRUNCATE and TABLE give app.zenreRa.TRUNCATETABLE. When no
   // such class exists, the action alone is used, so GENERATE SCRIPT gives
   // app.zenreRa.GENERATE_SCRIPT.
   c = Class.forName("app.zenreRa." + action.replace(' ', '_') + type.replace(' ', '_'));
  } catch (ClassNotFoundException e) {
   c = Class.forName("app.zenreRa." + action.replace(' ', '_'));
  }
  Vector list = new Vector();
  for (String[] r : rows)
   list.add(new Vector(Arrays.asList(r)));
  // The arguments take the first row's first two cells, with "" when rows have a single column as
  // in the DATAFILE checks; an empty rows array throws ArrayIndexOutOfBoundsException at rows[0].
  return (multipleobjectaction) c.getConstructors()[0].newInstance(conn, type, action, rows[0][0], rows[0].length > 1 ? rows[0][1] : "",
    list, new Vector(Arrays.asList(headers)), headers.length, "", 0, refresh);
 }

 // sets option cells: row, column, value, ...
 static void set(multipleobjectaction w, Object... cells) {
  // The cells come in triples, so the length must be a multiple of three with Integer row and
  // column values; for example, 0, 2, true ticks column 2 of row 0.
  for (int i = 0; i < cells.length; i += 3)
   w.table.setValueAt(cells[i + 2], (Integer) cells[i], (Integer) cells[i + 1]);
 }

 static Frame shown(String title) {
  for (Frame f : Frame.getFrames())
   if (f.isShowing() && f.getTitle().equals(title))
    return f;
  return null;
 }

 static void waitForMessages(int n) throws InterruptedException {
  // The wait ends once n messages have arrived or after 250 polls of 20 ms, about 5 seconds. It
  // returns quietly on a timeout and leaves the assertion that follows to report it.
  for (int i = 0; i < 250 && messages.size() < n; i++)
   Thread.sleep(20);
 }

 @Test
 public void previewAndExecuteRunTheTickedRowsAndRefreshTheList() throws Exception {
  multipleobjectaction w = open("TRUNCATE", "TABLE", new String[] {"OWNER", "TABLE NAME", "TABLESPACE", "TEMPORARY"},
    new String[] {"HR", "T1", "USERS", "N"}, new String[] {"HR", "T2", "USERS", "N"}, new String[] {"HR", "T3", "USERS", "N"});
  assertEquals("TRUNCATE TABLE", w.getTitle());
  // Of the headers, only the key columns OWNER and TABLE NAME are kept, followed by the action's
  // tick column and its option columns.
  assertEquals(Arrays.asList("OWNER", "TABLE NAME", "TRUNCATE", "PURGE MATERIALIZED VIEW LOG", "REUSE STORAGE"), w.columnNames);
  assertEquals(Boolean.class, w.table.getColumnClass(2));
  set(w, 0, 2, true, 2, 2, true, 2, 4, true, 1, 4, true);
  w.viewSqlButton.doClick();
  // T2 is absent, and the T3 statement keeps a trailing space after REUSE STORAGE.
  List<String> sql = Arrays.asList("TRUNCATE TABLE HR.T1", "TRUNCATE TABLE HR.T3 REUSE STORAGE ");
  assertEquals(sql, w.f);
  assertEquals("TRUNCATE TABLE HR.T1\nTRUNCATE TABLE HR.T3 REUSE STORAGE \n", find((Container) shown("SQL"), JTextArea.class).getText());
  // Viewing the SQL does not ask for a refresh.
  assertEquals(0, refreshes);
  zenreRaTest.click(w.executeButton);
  waitForMessages(1);
  assertEquals("[SQL executed successfully]", messages.toString());
  assertFalse(w.isDisplayable());
  assertEquals(1, refreshes);
  assertTrue(find((Container) shown("Output Log"), JTextArea.class).getText().contains("TRUNCATE TABLE HR.T3 REUSE STORAGE"));
  // T1 and T3 are emptied while T2 keeps its one row.
  assertEquals("[0, 1, 0]", Arrays.asList(count("HR.T1"), count("HR.T2"), count("HR.T3")).toString());
 }

 @Test
 public void executeWithNoRowTickedSaysSoAndKeepsTheWindow() throws Exception {
  multipleobjectaction w = open("COALESCE", "TABLESPACE", new String[] {"NAME", "STATUS", "CONTENTS", "LOGGING", "EXTENTS"},
    new String[] {"USERS", "ONLINE", "PERMANENT", "LOGGING", "LOCAL"}, new String[] {"SYSAUX", "ONLINE", "PERMANENT", "LOGGING", "LOCAL"});
  zenreRaTest.click(w.executeButton);
  waitForMessages(1);
  assertEquals("[Nothing to execute: tick the first option of at least one row]", messages.toString());
  assertTrue(w.isShowing());
  w.cancelButton.doClick();
  assertFalse(w.isDisplayable());
  // Cancel also asks for a refresh, even though nothing ran.
  assertEquals(1, refreshes);
 }

 // the statements each action builds for two ticked rows (options as the user sets them)
 void check(String action, String type, String[] headers, String[][] rows, Object[] cells, String... sql) throws Exception {
  multipleobjectaction w = open(action, type, headers, rows);
  for (int r = 0; r < rows.length; r++)
   w.table.setValueAt(true, r, w.keyColumnCount);
  set(w, cells);
  w.viewSqlButton.doClick();
  assertEquals(action + " " + type, Arrays.asList(sql), w.f);
  int before = refreshes;
  zenreRaTest.click(w.executeButton);
  waitForMessages(1);
  assertEquals(action + " " + type, "[SQL executed successfully]", messages.toString());
  // Emptied so that the next check waits for its own success message.
  messages.clear();
  assertEquals(before + 1, refreshes);
  List<String> recorded = new ArrayList<String>();
  ResultSet rs = conn.createStatement().executeQuery("SELECT SQL_TEXT FROM STANDIN.RECORDED");
  while (rs.next())
   recorded.add(rs.getString(1));
  for (String statement : sql)
   assertTrue(statement, statement.startsWith("TRUNCATE TABLE") || recorded.contains(statement.trim()));
 }

 static int count(String table) throws Exception {
  ResultSet rs = conn.createStatement().executeQuery("SELECT COUNT(*) FROM " + table);
  rs.next();
  return rs.getInt(1);
 }

 static String[][] rows(String[]... r) { return r; }
 static String[] r(String... s) { return s; }
 static Object[] c(Object... s) { return s; }

 @Test
 public void analyzeStatementsFollowMethodAndOptions() throws Exception {
  // Row 0 keeps its defaults and gives a single DBMS_STATS call. Row 1, with ESTIMATE and 10, gets
  // estimate_percent, and its two ticks add VALIDATE STRUCTURE and LIST CHAINED ROWS, giving four
  // statements grouped by row.
  check("ANALYZE", "TABLE", r("OWNER", "TABLE NAME", "TABLESPACE", "TEMPORARY"), rows(r("HR", "T1", "USERS", "N"), r("HR", "T2", "USERS", "N")),
    c(1, 3, "ESTIMATE", 1, 4, "10", 1, 5, true, 1, 6, true),
    "BEGIN DBMS_STATS.GATHER_TABLE_STATS(ownname => 'HR',tabname => 'T1'); END; ",
    "BEGIN DBMS_STATS.GATHER_TABLE_STATS(ownname => 'HR',tabname => 'T2',estimate_percent => '10' ); END; ",
    "ANALYZE TABLE HR.T2 VALIDATE STRUCTURE ", "ANALYZE TABLE HR.T2 LIST CHAINED ROWS ");
  // Here the VALIDATE STRUCTURE tick is on row 0, so that statement comes right after I1's gather
  // call and before I2's.
  check("ANALYZE", "INDEX", r("OWNER", "INDEX NAME", "KIND"), rows(r("HR", "I1", "TABLE"), r("HR", "I2", "TABLE")),
    c(1, 4, "ESTIMATE", 1, 5, "5", 0, 6, true),
    "BEGIN DBMS_STATS.GATHER_INDEX_STATS(ownname => 'HR',indname => 'I1'); END; ", "ANALYZE INDEX HR.I1 VALIDATE STRUCTURE ",
    "BEGIN DBMS_STATS.GATHER_INDEX_STATS(ownname => 'HR',indname => 'I2',estimate_percent => '5' ); END; ");
  // Without a method the cluster is analysed with COMPUTE; ESTIMATE with 20 adds SAMPLE 20
  // PERCENT.
  check("ANALYZE", "CLUSTER", r("OWNER", "CLUSTER NAME"), rows(r("HR", "C1"), r("HR", "C2")), c(1, 3, "ESTIMATE", 1, 4, "20"),
    "ANALYZE CLUSTER HR.C1 COMPUTE STATISTICS ", "ANALYZE CLUSTER HR.C2 ESTIMATE STATISTICS SAMPLE 20 PERCENT ");
  // USER has a single key column, so its options start one column earlier, at column 2, and row
  // 1's block sample, degree and granularity are appended in that order.
  check("ANALYZE", "USER", r("USERNAME"), rows(r("HR"), r("SCOTT")), c(1, 2, "ESTIMATE", 1, 3, "15", 1, 4, true, 1, 5, "2", 1, 6, "ALL"),
    "BEGIN DBMS_STATS.GATHER_SCHEMA_STATS(ownname => 'HR'); END; ",
    "BEGIN DBMS_STATS.GATHER_SCHEMA_STATS(ownname => 'SCOTT',estimate_percent => '15',block_sample =>TRUE,degree => 2,granularity => 'ALL'); END; ");
 }

 @Test
 public void truncateCoalesceRebuildAndLockStatements() throws Exception {
  check("TRUNCATE", "TABLE PARTITION", r("OWNER", "TABLE NAME", "PARTITION"), rows(r("HR", "TP", "P1"), r("HR", "TP", "P2")), c(1, 4, true),
    "ALTER TABLE HR.TP TRUNCATE PARTITION P1", "ALTER TABLE HR.TP TRUNCATE PARTITION P2 REUSE STORAGE ");
  check("TRUNCATE", "CLUSTER", r("OWNER", "CLUSTER NAME"), rows(r("HR", "C1"), r("HR", "C2")), c(0, 3, true),
    "TRUNCATE CLUSTER HR.C1 REUSE STORAGE ", "TRUNCATE CLUSTER HR.C2");
  // A materialized view log is truncated as its log table, and the row put into MLOG$_T1 at setup
  // must then be gone.
  check("TRUNCATE", "MATERIALIZED VIEW LOG", r("OWNER", "LOG TABLE", "MASTER"), rows(r("HR", "MLOG$_T1", "T1"), r("HR", "MLOG$_T2", "T2")), c(),
    "TRUNCATE TABLE HR.MLOG$_T1", "TRUNCATE TABLE HR.MLOG$_T2");
  assertEquals(0, count("HR.MLOG$_T1"));
  check("COALESCE", "INDEX", r("OWNER", "INDEX NAME", "KIND"), rows(r("HR", "I1", "TABLE"), r("HR", "I2", "TABLE")), c(),
    "ALTER INDEX HR.I1 COALESCE", "ALTER INDEX HR.I2 COALESCE");
  // Whatever the order in which the options are set, they appear in this fixed order, and each one
  // brings its own spacing, which gives the double spaces.
  check("REBUILD", "INDEX", r("OWNER", "INDEX NAME", "KIND"), rows(r("HR", "I1", "TABLE"), r("HR", "I2", "TABLE")),
    c(1, 4, true, 1, 5, true, 1, 6, "USERS", 1, 7, "4", 1, 8, true, 1, 9, true, 1, 10, true),
    "ALTER INDEX HR.I1 REBUILD ",
    "ALTER INDEX HR.I2 REBUILD  REVERSE  ONLINE  TABLESPACE USERS PARALLEL 4 NOLOGGING  COMPUTE STATISTICS  COMPRESS ");
  check("UNUSABLE", "INDEX", r("OWNER", "INDEX NAME", "KIND"), rows(r("HR", "I1", "TABLE"), r("HR", "I2", "TABLE")), c(),
    "ALTER INDEX HR.I1 UNUSABLE", "ALTER INDEX HR.I2 UNUSABLE");
  // When no mode is chosen the lock takes ROW SHARE mode, and the tick adds NOWAIT.
  check("LOCK", "TABLE", r("OWNER", "TABLE NAME", "TABLESPACE", "TEMPORARY"), rows(r("HR", "T1", "USERS", "N"), r("HR", "T2", "USERS", "N")),
    c(1, 3, "EXCLUSIVE", 1, 4, true), "LOCK TABLE HR.T1 IN ROW SHARE MODE ", "LOCK TABLE HR.T2 IN EXCLUSIVE MODE  NOWAIT ");
  check("LOCK", "VIEW", r("OWNER", "VIEW NAME"), rows(r("HR", "V1"), r("HR", "V2")), c(0, 3, "SHARE"),
    "LOCK TABLE HR.V1 IN SHARE MODE ", "LOCK TABLE HR.V2 IN ROW SHARE MODE ");
  check("COMPILE", "TYPE BODY", r("OWNER", "NAME"), rows(r("HR", "TY1"), r("HR", "TY2")), c(),
    "ALTER TYPE HR.TY1 COMPILE BODY", "ALTER TYPE HR.TY2 COMPILE BODY");
  // With no method given the refresh passes '?'; FAST passes 'F'.
  check("REFRESH", "MATERIALIZED VIEW", r("OWNER", "NAME", "REFRESH"), rows(r("HR", "M1", "DEMAND"), r("HR", "M2", "DEMAND")), c(1, 3, "FAST"),
    "begin DBMS_MVIEW.REFRESH('HR.M1','?'); end;", "begin DBMS_MVIEW.REFRESH('HR.M2','F'); end;");
 }

 @Test
 public void tablespaceDatafileAndLogStatements() throws Exception {
  String[] ts = r("NAME", "STATUS", "CONTENTS", "LOGGING", "EXTENTS");
  String[][] two = rows(r("USERS", "ONLINE", "PERMANENT", "LOGGING", "LOCAL"), r("SYSAUX", "ONLINE", "PERMANENT", "LOGGING", "LOCAL"));
  // Row 1's user option adds "user HR", and row 0 with no user gets the bare statement.
  check("PURGE", "TABLESPACE", ts, two, c(1, 6, "HR"), "PURGE TABLESPACE USERS", "PURGE TABLESPACE SYSAUX user HR");
  check("COALESCE", "TABLESPACE", ts, two, c(), "ALTER TABLESPACE USERS COALESCE", "ALTER TABLESPACE SYSAUX COALESCE");
  check("BEGIN BACKUP", "TABLESPACE", ts, two, c(), "ALTER TABLESPACE USERS BEGIN BACKUP", "ALTER TABLESPACE SYSAUX BEGIN BACKUP");
  check("OFFLINE DATAFILES", "TABLESPACE", ts, two, c(), "ALTER TABLESPACE USERS DATAFILE OFFLINE ", "ALTER TABLESPACE SYSAUX DATAFILE OFFLINE ");
  check("ONLINE DATAFILES", "TABLESPACE", ts, two, c(), "ALTER TABLESPACE USERS DATAFILE ONLINE ", "ALTER TABLESPACE SYSAUX DATAFILE ONLINE ");
  String[][] files = rows(r("/oradata/MULTI/USERS01.DBF"), r("/oradata/MULTI/SYSAUX01.DBF"));
  check("RECOVER", "DATAFILE", r("FILE NAME"), files, c(),
    "ALTER DATABASE RECOVER DATAFILE '/oradata/MULTI/USERS01.DBF'", "ALTER DATABASE RECOVER DATAFILE '/oradata/MULTI/SYSAUX01.DBF'");
  check("RENAME", "DATAFILE", r("FILE NAME"), files, c(0, 2, "/u02/a.dbf", 1, 2, "/u02/b.dbf"),
    "ALTER DATABASE RENAME FILE '/oradata/MULTI/USERS01.DBF' TO '/u02/a.dbf'", "ALTER DATABASE RENAME FILE '/oradata/MULTI/SYSAUX01.DBF' TO '/u02/b.dbf'");
  // With no unit, row 0 ends after the size and a space; the unit GB is written as G.
  check("RESIZE", "DATAFILE", r("FILE NAME"), rows(r("/u02/a.dbf"), r("/u02/b.dbf")), c(0, 2, "100", 1, 2, "2", 1, 3, "GB"),
    "ALTER DATABASE DATAFILE '/u02/a.dbf' RESIZE 100 ", "ALTER DATABASE DATAFILE '/u02/b.dbf' RESIZE 2 G");
  // The log is purged by naming its master table from the third column, with 9999 as the second
  // argument.
  check("PURGE", "MATERIALIZED VIEW LOG", r("OWNER", "LOG TABLE", "MASTER"), rows(r("HR", "MLOG$_T1", "T1"), r("HR", "MLOG$_T2", "T2")), c(),
    "begin dbms_mview.purge_log('HR.T1',9999); end;", "begin dbms_mview.purge_log('HR.T2',9999); end;");
 }

 @Test
 public void droppedTablesShowInTheRecycleBinToRestoreOrPurge() throws Exception {
  Vector list = new Vector();
  for (String t : r("D1", "D2")) {
   conn.createStatement().executeUpdate("CREATE TABLE HR." + t + " (ID NUMBER)");
   list.add(new Vector(Arrays.asList(r("HR", t, "USERS", "N"))));
  }
  // DROP is constructed directly rather than through open(), with D1 as the first row's name.
  DROP drop = new DROP(conn, "TABLE", "DROP", "HR", "D1", list, new Vector(Arrays.asList(r("OWNER", "TABLE NAME", "TABLESPACE", "TEMPORARY"))), 4, "", 0, refresh);
  drop.table.setValueAt(true, 0, 2);
  zenreRaTest.click(zenreRaTest.button(drop, "Execute"));
  waitForMessages(1);
  messages.clear();
  assertEquals(0, count("all_tables WHERE owner = 'HR' AND table_name IN ('D1', 'D2')"));
  // the RECYCLE BIN list's rows (RECYCLE_BIN.xml), then RESTORE of the first and PURGE of the second
  List<String[]> dropped = new ArrayList<String[]>();
  List<String> listed = new ArrayList<String>();
  // Rows are ordered by owner and then original name, so D1 comes first; object_name is the
  // generated name that the statements quote.
  ResultSet rs = conn.createStatement().executeQuery("SELECT type, owner, original_name, object_name FROM dba_recyclebin ORDER BY 2, 3");
  while (rs.next()) {
   dropped.add(r(rs.getString(1), rs.getString(2), rs.getString(3), rs.getString(4)));
   listed.add(rs.getString(1) + " " + rs.getString(2) + " " + rs.getString(3));
  }
  assertEquals("[TABLE HR D1, TABLE HR D2]", listed.toString());
  String[] bin = r("TYPE", "OWNER", "ORIGINAL NAME", "OBJECT NAME");
  check("RESTORE", "RECYCLE BIN", bin, rows(dropped.get(0)), c(), "FLASHBACK  TABLE HR.\"" + dropped.get(0)[3] + "\" TO BEFORE DROP");
  check("PURGE", "RECYCLE BIN", bin, rows(dropped.get(1)), c(), "PURGE  TABLE HR.\"" + dropped.get(1)[3] + "\"");
  assertEquals(1, count("all_tables WHERE owner = 'HR' AND table_name IN ('D1', 'D2')"));
  // Once one table is restored and the other purged, no BIN$ table or recycle bin entry remains.
  assertEquals(0, count("information_schema.tables WHERE table_name LIKE 'BIN$%'") + count("dba_recyclebin"));
 }

 @Test
 public void schedulerStatementsNameTheOwner() throws Exception {
  // The quote in J'2 must be doubled inside the statement's literal.
  String[][] jobs = rows(r("HR", "J1"), r("HR", "J'2"));
  // The tick at column 3 turns the second run_job argument from false to true, and only row 1 is
  // ticked.
  check("RUN", "JOB", r("OWNER", "JOB NAME"), rows(r("HR", "J1"), r("HR", "J2")), c(1, 3, true),
    "BEGIN dbms_scheduler.run_job('HR.J1',false); END;", "BEGIN dbms_scheduler.run_job('HR.J2',true); END;");
  check("STOP", "JOB", r("OWNER", "JOB NAME"), jobs, c(0, 3, true),
    "BEGIN dbms_scheduler.stop_job('HR.J1',true); END;", "BEGIN dbms_scheduler.stop_job('HR.J''2',false); END;");
  // J1 is created as a real job so that copy_job has a source.
  conn.createStatement().executeUpdate("BEGIN DBMS_SCHEDULER.CREATE_JOB('HR.J1', 'PLSQL_BLOCK', 'BEGIN NULL; END;'); END;");
  check("COPY", "JOB", r("OWNER", "JOB NAME"), rows(r("HR", "J1"), r("HR", "J2")), c(0, 3, "J1_COPY", 1, 3, "J2_COPY"),
    "BEGIN dbms_scheduler.copy_job('HR.J1','J1_COPY'); END;", "BEGIN dbms_scheduler.copy_job('HR.J2','J2_COPY'); END;");
  ResultSet copy = conn.createStatement().executeQuery("SELECT OWNER, JOB_NAME FROM ALL_SCHEDULER_JOBS WHERE JOB_NAME = 'J1_COPY'"); // the JOB list's table
  // The copy is expected under SYSTEM, the connected user, because the new name is passed without
  // an owner.
  assertTrue(copy.next() && copy.getString(1).equals("SYSTEM"));
  String[][] windows = rows(r("SYS", "W1"), r("SYS", "W2"));
  // The window owner does not appear in the call, and the duration text, including "null", is
  // inserted unquoted.
  check("OPEN", "WINDOW", r("OWNER", "WINDOW NAME"), windows, c(0, 3, "interval '1' hour", 1, 3, "null", 1, 4, true),
    "BEGIN dbms_scheduler.open_window('W1',interval '1' hour,false); END;", "BEGIN dbms_scheduler.open_window('W2',null,true); END;");
  check("CLOSE", "WINDOW", r("OWNER", "WINDOW NAME"), windows, c(),
    "BEGIN dbms_scheduler.close_window('W1'); END;", "BEGIN dbms_scheduler.close_window('W2'); END;");
 }
 @Test
 public void generateScriptShowsTheDdlAndSkipsMissingDependents() throws Exception {
  multipleobjectaction w = open("GENERATE SCRIPT", "TABLE", new String[] {"OWNER", "TABLE NAME", "TABLESPACE", "TEMPORARY"},
    new String[] {"HR", "T1", "USERS", "N"}, new String[] {"HR", "T2", "USERS", "N"});
  // Generate script has no View SQL button, so its script is read from the window that Execute
  // opens.
  assertEquals(null, w.viewSqlButton);
  set(w, 0, 2, true, 1, 2, true, 0, 3, true, 1, 3, true, 0, 5, true, 0, 6, true, 1, 6, true);
  zenreRaTest.click(w.executeButton);
  JFrame script = (JFrame) shown("Generated Script");
  String text = find((Container) script, JTextArea.class).getText();
  assertTrue(text, text.startsWith("DROP TABLE HR.T1;\n  CREATE TABLE \"HR\".\"T1\"\n   (\"ID\" NUMBER(5,0) NOT NULL,\n  \"NAME\" VARCHAR2(20),"));
  assertTrue(text, text.contains("CREATE INDEX \"HR\".\"T1_NAME\" ON \"HR\".\"T1\" (\"NAME\")") && text.contains("GRANT SELECT ON \"HR\".\"T1\" TO \"SYSTEM\";"));
  // T2 has no index or grant, and the script is expected to go straight from T1's grant to T2's
  // DROP, raising no message.
  assertTrue(text, text.contains(" TO \"SYSTEM\";\nDROP TABLE HR.T2;\n  CREATE TABLE \"HR\".\"T2\"\n   (\"ID\" NUMBER(5,0)\n   )"));
  assertEquals("[]", messages.toString());
  assertEquals(1, refreshes);
  ((JButton) ((Container) script.getContentPane().getComponent(0)).getComponent(1)).doClick();
  assertFalse(script.isDisplayable());
  assertEquals(2, refreshes);
  // USER has a single key column, so its tick is at column 1.
  w = open("GENERATE SCRIPT", "USER", new String[] {"USERNAME"}, new String[] {"HR"});
  set(w, 0, 1, true);
  zenreRaTest.click(w.executeButton);
  assertTrue(find((Container) shown("Generated Script"), JTextArea.class).getText().contains("CREATE USER \"HR\""));
 }
}
