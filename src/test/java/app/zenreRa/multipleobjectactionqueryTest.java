/*
 * Drives the multi-object query windows end to end against the database whose port
 * StandIn.startForTests() returns. Each test opens a window by the same reflective lookup the
 * dispatcher uses, writes cells through its table model, presses View SQL and then Execute, and
 * checks the generated statements, the Output Log text and the resulting dictionary rows. Class
 * setup creates the users, role, directory and SCOTT objects that all tests use, and starts a
 * daemon thread that disposes any showing JDialog so message boxes never block. Windows are
 * disposed after each test, but grants and other database changes a test makes are not undone.
 */
package app.zenreRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.lang.reflect.Constructor;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextArea;
import javax.swing.table.AbstractTableModel;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import oracle.jdbc.pool.OracleDataSource;
import standin.StandIn;
import v_10_2_0_3_0.database.runSQLselect;

/** The multi-object query windows on the stand-in, opened as the administrator's dispatch opens them. */
public class multipleobjectactionqueryTest {
 /**
  * One connection for the whole class, opened in start() and shared by open(), rows() and the
  * direct updates in the tests.
  */
 static Connection conn;
 static Thread closer;
 /**
  * Bumped by the refresh button's listener; execute() reads it before and after Execute to prove
  * the window asked its caller to refresh exactly once.
  */
 int refreshes;
 /**
  * Handed to every window as its last constructor argument; the instance initialiser below
  * attaches the counting listener.
  */
 JButton refresh = new JButton();
 { refresh.addActionListener(e -> refreshes++); }

 @BeforeClass
 public static void start() throws Exception {
  Properties props = new Properties();
  props.put("internal_logon", "normal");
  OracleDataSource ods = new OracleDataSource();
  ods.setConnectionProperties(props);
  ods.setDriverType("thin");
  ods.setServerName("localhost");
  ods.setDatabaseName("query");
  // The port comes from StandIn.startForTests(), so this setup must run before any test touches
  // conn.
  ods.setPortNumber(StandIn.startForTests());
  ods.setUser("SYSTEM");
  ods.setPassword("manager");
  conn = ods.getConnection();
  // SCOTT owns a table, an index, a view, a procedure and an object type with a body; U1 and R1
  // are the grantees and DATA_DIR is the directory whose READ and WRITE privileges are granted.
  // They are created once and never dropped, so the tests share whatever grants they make.
  for (String sql : new String[] { "CREATE USER scott IDENTIFIED BY tiger QUOTA UNLIMITED ON users", "CREATE USER u1 IDENTIFIED BY u1",
    "CREATE ROLE r1", "CREATE DIRECTORY data_dir AS '/tmp'", "CREATE TABLE scott.emp (empno NUMBER(4), ename VARCHAR2(10))", "CREATE INDEX scott.emp_ix ON scott.emp (ename)",
    "CREATE VIEW scott.empv AS SELECT * FROM scott.emp", "CREATE OR REPLACE PROCEDURE scott.p AS\nBEGIN\n  DELETE FROM emp;\nEND;",
    "CREATE OR REPLACE TYPE scott.t AS OBJECT (n NUMBER, MEMBER FUNCTION f RETURN NUMBER);",
    "CREATE OR REPLACE TYPE BODY scott.t AS\n MEMBER FUNCTION f RETURN NUMBER IS BEGIN RETURN n; END;\nEND;" })
   conn.createStatement().executeUpdate(sql);
  // closes each message dialog (SQL executed successfully, Nothing to execute, ...)
  closer = new Thread(() -> {
   // Sweeps every 20 ms until interrupted; the InterruptedException from sleep is the only way out
   // of the loop.
   while (true) {
    // A window can be disposed on the event thread while this sweep walks the list; the
    // RuntimeException that causes is dropped and the next sweep tries again.
    try {
     for (Window w : Window.getWindows())
      if (w instanceof JDialog && w.isShowing())
       w.dispose();
    } catch (RuntimeException e) {
     // a window that went away meanwhile: look again
    }
    try { Thread.sleep(20); } catch (InterruptedException e) { return; }
   }
  });
  // Daemon, so a sweep still running cannot keep the JVM alive once the tests end.
  closer.setDaemon(true);
  closer.start();
 }

 @AfterClass
 public static void stop() {
  // Ends the sweep loop through the InterruptedException caught around sleep.
  closer.interrupt();
 }

 @After
 public void closeWindows() {
  // Disposes every window, not only the query window, so an Output Log frame or a window reopened
  // inside an assertion cannot be found by log() in the next test.
  for (Window w : Window.getWindows())
   w.dispose();
 }

 // as zenreRa.performaction: class ACTION+TYPE (else the bare action), 11 arguments; the list itself is not read by these windows
 multipleobjectactionquery open(String action, String type, String owner, String name, String filter) throws Exception {
  Class c;
  try {
   // Spaces become underscores and the type is tried first: action GRANT REVOKE USER PRIVILEGE
   // with type TABLE looks for app.zenreRa.GRANT_REVOKE_USER_PRIVILEGETABLE, and only if that
   // class is missing falls back to app.zenreRa.GRANT_REVOKE_USER_PRIVILEGE.
   c = Class.forName("app.zenreRa." + action.replace(' ', '_') + type.replace(' ', '_'));
  } catch (ClassNotFoundException e) {
   c = Class.forName("app.zenreRa." + action.replace(' ', '_'));
  }
  // Only the first public constructor is used, so the chosen class's first constructor must take
  // these arguments in this order, and the result must be a multipleobjectactionquery or the cast
  // throws.
  Constructor k = c.getConstructors()[0];
  return (multipleobjectactionquery) k.newInstance(conn, type, action, owner, name, new Vector(), new Vector(), 2, filter, 0, refresh);
 }

 // the row whose first key columns are these values
 static int row(multipleobjectactionquery w, String... keys) {
  // Reads the view, so keys are matched against the first columns as displayed; the first matching
  // row wins and a key combination no row has fails the test with its values.
  for (int r = 0; r < w.table.getRowCount(); r++) {
   boolean match = true;
   for (int i = 0; i < keys.length; i++)
    match &= keys[i].equals(w.table.getValueAt(r, i));
   if (match)
    return r;
  }
  throw new AssertionError(Arrays.toString(keys) + " not listed");
 }

 static Object get(multipleobjectactionquery w, int row, String column) {
  // The column is found by its exact header text through the model; findColumn gives -1 for a
  // header that does not exist.
  return w.table.getModel().getValueAt(row, ((AbstractTableModel) w.table.getModel()).findColumn(column));
 }

 /**
  * cells alternates header and value, so set(w, r, "SELECT", true, "INSERT", true) writes two
  * cells in that order; an odd count throws ArrayIndexOutOfBoundsException when the last name has
  * no value.
  */
 static void set(multipleobjectactionquery w, int row, Object... cells) {
  for (int i = 0; i < cells.length; i += 2)
   w.table.getModel().setValueAt(cells[i + 1], row, ((AbstractTableModel) w.table.getModel()).findColumn((String) cells[i]));
 }

 static void press(multipleobjectactionquery w, String text) throws Exception {
  // Clicks every button with exactly this text anywhere in the window, through zenreRaTest.click
  // so the click runs on the event thread as a user's would.
  for (AbstractButton b : components(w, AbstractButton.class))
   if (b.getText().equals(text))
    zenreRaTest.click(b);
 }

 /**
  * Depth-first; a component that matches is added and its own children are not searched.
  */
 static <T> List<T> components(Container c, Class<T> type) {
  List<T> l = new ArrayList<T>();
  for (Component k : c.getComponents())
   if (type.isInstance(k)) l.add(type.cast(k));
   else if (k instanceof Container) l.addAll(components((Container) k, type));
  return l;
 }

 /**
  * Returns the first showing frame titled Output Log, or null when none shows, which the no-change
  * check relies on.
  */
 static Frame log() {
  for (Frame f : Frame.getFrames())
   if (f.isShowing() && f.getTitle().equals("Output Log"))
    return f;
  return null;
 }

 // View SQL shows the statements of the changed cells; Execute runs them, shows the output log and refreshes the caller's list
 List<String> execute(multipleobjectactionquery w) throws Exception {
  // View SQL fills w.f; the copy keeps the list as shown before Execute runs.
  press(w, "View SQL");
  List<String> sql = new ArrayList<String>(w.f);
  int before = refreshes;
  press(w, "Execute");
  // A successful Execute disposes the window and clicks the refresh button once.
  assertFalse(w.isDisplayable());
  assertEquals(before + 1, refreshes);
  // Each statement is followed by a newline, " SQL executed successfully " and a newline, in the
  // order View SQL listed them; two statements give two such pairs in one text.
  String expected = "";
  for (String q : sql)
   expected += q + "\n SQL executed successfully \n";
  assertEquals(expected, components(log(), JTextArea.class).get(0).getText());
  // Disposed so the next execute() in the same test finds the new log, not this one.
  log().dispose();
  return sql;
 }

 static Vector rows(String sql) throws Exception {
  // Element 1 of the returned list holds the result rows; its toString prints them as nested lists
  // such as [[INSERT, YES], [SELECT, YES]].
  return (Vector) new runSQLselect().getVector(conn, sql, "N", "N").get(1);
 }

 @Test
 public void objectPrivilegesOfATableGrantedAndRevokedPerChangedCell() throws Exception {
  // The title joins action, type and name with spaces; U1's privilege cells are Booleans and its
  // name cell cannot be edited.
  multipleobjectactionquery w = open("GRANT REVOKE USER PRIVILEGE", "TABLE", "SCOTT", "EMP", "");
  assertEquals("GRANT REVOKE USER PRIVILEGE TABLE EMP", w.getTitle());
  int u1 = row(w, "U1");
  assertEquals(Boolean.FALSE, get(w, u1, "SELECT"));
  assertEquals(Boolean.class, w.table.getColumnClass(1));
  assertFalse(w.table.isCellEditable(u1, 0));
  set(w, u1, "SELECT", true, "INSERT", true, "WITH GRANT OPTION", true);
  // WITH GRANT OPTION ticked on the row is appended to each grant made for that row.
  assertEquals(Arrays.asList("GRANT  SELECT ON \"SCOTT\".\"EMP\" TO \"U1\" WITH GRANT OPTION ", "GRANT  INSERT ON \"SCOTT\".\"EMP\" TO \"U1\" WITH GRANT OPTION "), execute(w));
  assertEquals("[[INSERT, YES], [SELECT, YES]]", rows("select privilege, grantable from dba_tab_privs where grantee = 'U1' order by 1").toString());

  w = open("GRANT REVOKE USER PRIVILEGE", "TABLE", "SCOTT", "EMP", "");
  u1 = row(w, "U1");
  assertEquals(Arrays.asList(true, true, false), Arrays.asList(get(w, u1, "SELECT"), get(w, u1, "INSERT"), get(w, u1, "UPDATE")));
  press(w, "Execute"); // nothing changed: says so, executes nothing
  // With nothing changed the window stays open and no Output Log appears.
  assertTrue(w.isDisplayable());
  assertEquals(null, log());
  set(w, u1, "SELECT", false);
  // Unticking a privilege the user holds revokes it, without any grant-option clause.
  assertEquals(Arrays.asList("REVOKE  SELECT ON \"SCOTT\".\"EMP\" FROM \"U1\""), execute(w));
  // A freshly opened window reads the privilege from the database, so the revoke shows as
  // unticked.
  assertEquals(Boolean.FALSE, get(open("GRANT REVOKE USER PRIVILEGE", "TABLE", "SCOTT", "EMP", ""), u1, "SELECT"));
  press(w, "Cancel");
 }

 @Test
 public void referencesAndDirectoryPrivilegesToRolesAndUsers() throws Exception {
  multipleobjectactionquery w = open("GRANT REVOKE ROLE PRIVILEGE", "VIEW", "SCOTT", "EMPV", "");
  set(w, row(w, "R1"), "SELECT", true, "REFERENCES", true);
  assertEquals(Arrays.asList("GRANT  SELECT ON \"SCOTT\".\"EMPV\" TO \"R1\"", "GRANT  REFERENCES ON \"SCOTT\".\"EMPV\" TO \"R1\""), execute(w));
  // Opened from the role's side the rows are owner and object, and one row's statements come out
  // in column order, DELETE before REFERENCES, whatever order the cells were set in.
  w = open("GRANT REVOKE TABLE PRIVILEGE", "ROLE", "R1", "R1", "");
  int emp = row(w, "SCOTT", "EMP");
  set(w, emp, "REFERENCES", true, "DELETE", true);
  assertEquals(Arrays.asList("GRANT  DELETE ON \"SCOTT\".\"EMP\" TO \"R1\"", "GRANT  REFERENCES ON \"SCOTT\".\"EMP\" TO \"R1\""), execute(w));
  assertEquals(true, get(open("GRANT REVOKE TABLE PRIVILEGE", "ROLE", "R1", "R1", ""), emp, "REFERENCES"));
  // R1 now holds both the view grants made above and the table grants made here.
  assertEquals("[[SCOTT, EMP, DELETE], [SCOTT, EMP, REFERENCES], [SCOTT, EMPV, REFERENCES], [SCOTT, EMPV, SELECT]]",
    rows("select owner, table_name, privilege from dba_tab_privs where grantee = 'R1' order by 1, 2, 3").toString());

  w = open("GRANT REVOKE USER PRIVILEGE", "DIRECTORY", "SYS", "DATA_DIR", "");
  set(w, row(w, "U1"), "READ", true, "WRITE", true);
  // Directory grants use ON DIRECTORY and the quoted directory name alone, without its SYS owner.
  assertEquals(Arrays.asList("GRANT  READ ON DIRECTORY \"DATA_DIR\" TO \"U1\"", "GRANT  WRITE ON DIRECTORY \"DATA_DIR\" TO \"U1\""), execute(w));
  w = open("GRANT REVOKE ROLE PRIVILEGE", "DIRECTORY", "SYS", "DATA_DIR", "");
  set(w, row(w, "R1"), "READ", true);
  assertEquals(Arrays.asList("GRANT  READ ON DIRECTORY \"DATA_DIR\" TO \"R1\""), execute(w));
  w = open("GRANT REVOKE USER PRIVILEGE", "DIRECTORY", "SYS", "DATA_DIR", "");
  assertEquals(Arrays.asList(true, true), Arrays.asList(get(w, row(w, "U1"), "READ"), get(w, row(w, "U1"), "WRITE")));
 }

 @Test
 public void rolesAndSystemPrivilegesRevokedWithoutCascadeConstraints() throws Exception {
  multipleobjectactionquery w = open("GRANT REVOKE ROLE", "USER", "U1", "U1", "");
  set(w, row(w, "R1"), "GRANTED", true, "WITH ADMIN OPTION", true);
  set(w, row(w, "CONNECT"), "GRANTED", true);
  // Statements follow the row order, CONNECT before R1, although R1's cells were set first; WITH
  // ADMIN OPTION goes only on the row that ticked it.
  assertEquals(Arrays.asList("GRANT  \"CONNECT\" TO \"U1\"", "GRANT  \"R1\" TO \"U1\" WITH ADMIN OPTION "), execute(w));
  w = open("GRANT REVOKE ROLE", "USER", "U1", "U1", "");
  assertEquals(Arrays.asList(true, true), Arrays.asList(get(w, row(w, "R1"), "GRANTED"), get(w, row(w, "R1"), "WITH ADMIN OPTION")));
  set(w, row(w, "R1"), "GRANTED", false, "CASCADE CONSTRAINTS", true);
  // Ticking CASCADE CONSTRAINTS adds nothing to a role revoke.
  assertEquals(Arrays.asList("REVOKE  \"R1\" FROM \"U1\""), execute(w));
  assertEquals("[[CONNECT]]", rows("select granted_role from dba_role_privs where grantee = 'U1'").toString());

  // From the privilege's side both owner and name are the privilege itself and the rows are the
  // grantees.
  w = open("GRANT REVOKE USER", "SYSTEM PRIVILEGE", "CREATE SESSION", "CREATE SESSION", "");
  set(w, row(w, "U1"), "GRANTED", true);
  set(w, row(w, "SCOTT"), "GRANTED", true, "WITH ADMIN OPTION", true);
  assertEquals(Arrays.asList("GRANT  CREATE SESSION TO \"SCOTT\" WITH ADMIN OPTION ", "GRANT  CREATE SESSION TO \"U1\""), execute(w));
  w = open("GRANT REVOKE SYSTEM PRIVILEGE", "USER", "U1", "U1", "");
  assertEquals(true, get(w, row(w, "CREATE SESSION"), "GRANTED"));
  set(w, row(w, "CREATE SESSION"), "GRANTED", false, "CASCADE CONSTRAINTS", true);
  assertEquals(Arrays.asList("REVOKE  CREATE SESSION FROM \"U1\""), execute(w));
  // SCOTT keeps CREATE SESSION with its admin option while U1 no longer holds it.
  assertEquals("[[SCOTT, YES]]", rows("select grantee, admin_option from dba_sys_privs where privilege = 'CREATE SESSION' and grantee in ('SCOTT', 'U1')").toString());
 }

 @Test
 public void quotaOnATablespace() throws Exception {
  multipleobjectactionquery w = open("GRANT QUOTA TO USER", "TABLESPACE", "USERS", "USERS", "");
  // A user with no quota on the tablespace shows an empty QUOTA cell.
  assertEquals("", get(w, row(w, "U1"), "QUOTA"));
  set(w, row(w, "U1"), "QUOTA", "10M");
  set(w, row(w, "SCOTT"), "QUOTA", "UNLIMITED");
  // The typed text goes into ALTER USER unquoted; the dictionary then reports UNLIMITED as -1 and
  // 10M as 10485760 bytes, 10 × 1024 × 1024.
  assertEquals(Arrays.asList("ALTER USER SCOTT QUOTA UNLIMITED ON USERS", "ALTER USER U1 QUOTA 10M ON USERS"), execute(w));
  assertEquals("[[SCOTT, -1], [U1, 10485760]]", rows("select username, max_bytes from dba_ts_quotas where tablespace_name = 'USERS' and username in ('SCOTT', 'U1') order by 1").toString());
 }

 @Test
 public void invalidObjectsAndDependantsCompiled() throws Exception {
  // Marks only SCOTT's procedure and type body invalid, so the list holds exactly those two rows.
  conn.createStatement().executeUpdate("UPDATE STANDIN.PLSQL_OBJECTS SET STATUS = 'INVALID' WHERE OWNER = 'SCOTT' AND OBJECT_TYPE IN ('PROCEDURE', 'TYPE BODY')");
  multipleobjectactionquery w = open("COMPILE ALL INVALID OBJECTS", "DATABASE", "QUERY", "", "");
  assertEquals(2, w.table.getRowCount());
  set(w, row(w, "PROCEDURE", "SCOTT", "P"), "COMPILE", true);
  set(w, row(w, "TYPE BODY", "SCOTT", "T"), "COMPILE", true);
  // A TYPE BODY row compiles as ALTER TYPE ... COMPILE BODY rather than with its own type name.
  assertEquals(Arrays.asList("ALTER PROCEDURE SCOTT.P COMPILE ", "ALTER TYPE SCOTT.T COMPILE BODY "), execute(w));
  // Once both compile, the invalid-objects list is empty.
  assertEquals(0, open("COMPILE ALL INVALID OBJECTS", "DATABASE", "QUERY", "", "").table.getRowCount());

  conn.createStatement().executeUpdate("UPDATE STANDIN.PLSQL_OBJECTS SET STATUS = 'INVALID' WHERE OWNER = 'SCOTT' AND OBJECT_NAME = 'P'");
  // The filter text narrows the list's query; rows are keyed by the referenced object's owner and
  // name, then the dependant's.
  w = open("COMPILE DEPENDANT OBJECTS", "TABLE", "SCOTT", "EMP", "OWNER = 'SCOTT'");
  int p = row(w, "SCOTT", "EMP", "SCOTT", "P");
  assertEquals("INVALID", get(w, p, "DEPENDANT STATUS"));
  set(w, p, "COMPILE", true);
  assertEquals(Arrays.asList("ALTER PROCEDURE SCOTT.P COMPILE "), execute(w));
  assertEquals("VALID", get(open("COMPILE DEPENDANT OBJECTS", "TABLE", "SCOTT", "EMP", "OWNER = 'SCOTT'"), p, "DEPENDANT STATUS"));
  w = open("COMPILE DEPENDANT OBJECTS", "MATERIALIZED VIEW", "SCOTT", "M", "OWNER = 'SCOTT'");
  // The first column's header is the object type followed by OWNER.
  assertEquals("MATERIALIZED VIEW OWNER", w.table.getColumnName(0));
  // a query that fails (the SEQUENCE list filters on SEQUENCE_OWNER, which ALL_OBJECTS lacks): its message, and no window stays
  assertFalse(open("COMPILE DEPENDANT OBJECTS", "SEQUENCE", "SCOTT", "S", "SEQUENCE_OWNER = 'SCOTT'").isDisplayable());
 }

 @Test
 public void indexesMadeUnusableAndRebuilt() throws Exception {
  multipleobjectactionquery w = open("MAKE INDEXES UNUSABLE", "TABLE", "SCOTT", "EMP", "OWNER = 'SCOTT'");
  int ix = row(w, "SCOTT", "EMP", "SCOTT", "EMP_IX");
  set(w, ix, "MAKE UNUSABLE", true);
  // The statement carries two spaces after INDEX, and the rebuild below does too.
  assertEquals(Arrays.asList("ALTER INDEX  SCOTT.EMP_IX UNUSABLE "), execute(w));
  w = open("REBUILD INDEXES", "TABLE", "SCOTT", "EMP", "OWNER = 'SCOTT'");
  assertEquals("UNUSABLE", get(w, ix, "STATUS"));
  set(w, ix, "REBUILD", true);
  assertEquals(Arrays.asList("ALTER INDEX  SCOTT.EMP_IX REBUILD "), execute(w));
  // After the rebuild the index reads VALID again.
  assertEquals("VALID", get(open("MAKE INDEXES UNUSABLE", "TABLE", "SCOTT", "EMP", "OWNER = 'SCOTT'"), ix, "STATUS"));
 }

 @Test
 public void datafileTakenOfflineAndOnline() throws Exception {
  String file = "/oradata/QUERY/USERS01.DBF";
  // For a datafile the owner argument carries the file path and the name is empty; ticking FOR
  // DROP appends it to OFFLINE.
  multipleobjectactionquery w = open("OFFLINE", "DATAFILE", file, "", "");
  set(w, row(w, file), "OFFLINE", true, "FOR DROP", true);
  assertEquals(Arrays.asList("ALTER DATABASE DATAFILE '" + file + "' OFFLINE FOR DROP"), execute(w));
  w = open("ONLINE", "DATAFILE", file, "", "");
  assertEquals("OFFLINE", get(w, row(w, file), "STATUS"));
  set(w, row(w, file), "ONLINE", true);
  assertEquals(Arrays.asList("ALTER DATABASE DATAFILE '" + file + "' ONLINE"), execute(w));
  w = open("OFFLINE", "DATAFILE", file, "", "");
  assertEquals("ONLINE", get(w, row(w, file), "STATUS"));
 }

 @Test
 public void procedurePinnedAndUnpinned() throws Exception {
  multipleobjectactionquery w = open("PIN TO MEMORY", "PROCEDURE", "SCOTT", "P", "OWNER = 'SCOTT'");
  // The first column's header is the object type followed by OWNER, as for dependant objects.
  assertEquals("PROCEDURE OWNER", w.table.getColumnName(0));
  set(w, row(w, "SCOTT", "P"), "PIN", true);
  // Pinning calls DBMS_SHARED_POOL.KEEP with owner.name and the flag 'P'; unticking below calls
  // UNKEEP, after which v$db_object_cache reports KEPT as NO.
  assertEquals(Arrays.asList("begin DBMS_SHARED_POOL.KEEP('SCOTT.P','P'); end;"), execute(w));
  w = open("PIN TO MEMORY", "PROCEDURE", "SCOTT", "P", "OWNER = 'SCOTT'");
  assertEquals(true, get(w, row(w, "SCOTT", "P"), "PIN"));
  set(w, row(w, "SCOTT", "P"), "PIN", false);
  assertEquals(Arrays.asList("begin DBMS_SHARED_POOL.UNKEEP('SCOTT.P','P'); end;"), execute(w));
  assertEquals("[[NO]]", rows("select kept from v$db_object_cache where owner = 'SCOTT' and name = 'P'").toString());
 }
}
