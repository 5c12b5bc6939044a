/*
 * Runs SQL scripts through an editor wired straight to a JDBC connection, waits for each run to
 * end, and then inspects the result tabs, grids, the message area and the database. Every test
 * opens a fresh connection and editor in open and closes both in close. The uncommitted list is
 * handed to the editor as its commit list, so tests can watch statements pile up and clear. The
 * static helpers connect, connected, run, finish, grid and count are also used by other tests in
 * this package.
 */
package app.zenreRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Properties;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import oracle.jdbc.pool.OracleDataSource;
import standin.StandIn;

// scripts run in an editor connected as the tab header connects it
public class editorRunTest {
 editor ed;
 Connection conn;
 /**
  * The same list object becomes the editor's sqlcommitlist, so its size shows what the editor is
  * still holding.
  */
 ArrayList uncommitted = new ArrayList();

 /**
  * Opens a thin-driver connection as SYSTEM to database EDITOR on localhost, on the port returned
  * by StandIn.startForTests().
  */
 static Connection connect() throws Exception {
  OracleDataSource ods = new OracleDataSource();
  Properties props = new Properties();
  props.put("internal_logon", "normal");
  ods.setConnectionProperties(props);
  ods.setDriverType("thin");
  ods.setServerName("localhost");
  ods.setDatabaseName("EDITOR");
  ods.setPortNumber(StandIn.startForTests());
  ods.setUser("SYSTEM");
  ods.setPassword("manager");
  return ods.getConnection();
 }

 /**
  * Skips the UI connect step by assigning the connection and commit list directly onto a new
  * editor from editorTextTest.
  */
 static editor connected(Connection conn, ArrayList list) throws Exception {
  editor ed = editorTextTest.neweditor();
  ed.conn = conn;
  ed.sqlcommitlist = list;
  return ed;
 }

 // types the script, presses Run and waits for the end of the run
 static void run(editor ed, String script) throws Exception {
  // Setting the text and clicking Run both happen on the event dispatch thread, where Swing state
  // has to be touched.
  SwingUtilities.invokeAndWait(() -> {
   ed.sqlPane.setText(script);
   ed.runButton.doClick();
  });
  finish(ed);
 }

 /**
  * Polls every 50 ms, at most 600 times (about 30 s), and treats the run as ongoing while
  * runButton is disabled; it returns quietly when the limit is reached.
  */
 static void finish(editor ed) throws Exception {
  // A one-element array lets the lambda write the flag, since a captured local must be effectively
  // final.
  boolean[] running = {true};
  for (int i = 0; i < 600 && running[0]; i++) {
   Thread.sleep(50);
   SwingUtilities.invokeAndWait(() -> running[0] = !ed.runButton.isEnabled());
  }
 }

 static JTable grid(editor ed, int tab) {
  // The result grid sits in a scroll pane at component index 7 of the tab's panel; a change in
  // that layout breaks this cast.
  return (JTable) ((javax.swing.JScrollPane) ((javax.swing.JPanel) ed.resultTabs.getComponentAt(tab)).getComponent(7)).getViewport().getView();
 }

 static int count(Connection c, String sql) throws Exception {
  ResultSet r = c.createStatement().executeQuery(sql);
  // The result of next is ignored, so an empty result makes getInt throw instead of returning a
  // value.
  r.next();
  return r.getInt(1);
 }

 @Before
 public void open() throws Exception {
  conn = connect();
  ed = connected(conn, uncommitted);
 }

 @After
 public void close() throws Exception {
  SwingUtilities.invokeAndWait(() -> ed.closeeditor());
  conn.close();
 }

 @Test
 public void scriptShowsEachQueryInGridAndTextWithRowCountAndTime() throws Exception {
  // the worker leaves the output components to the event dispatch thread
  ArrayList offThread = new ArrayList();
  // This repaint manager records the name of any thread other than the event dispatch thread that
  // marks a component dirty while the script runs.
  RepaintManager.setCurrentManager(new RepaintManager() {
   public void addDirtyRegion(JComponent c, int x, int y, int w, int h) {
    if (!SwingUtilities.isEventDispatchThread()) offThread.add(Thread.currentThread().getName());
    super.addDirtyRegion(c, x, y, w, h);
   }
  });
  run(ed, "create table emp (id number(4), name varchar2(20));\ninsert into emp values (1, 'KING');\n"
    + "insert into emp values (2, 'SCOTT');\nselect id, name from emp order by id;\nselect count(*) n from emp;\ndrop table emp");
  // Passing null puts back the default manager, so later tests are not affected.
  RepaintManager.setCurrentManager(null);
  assertEquals("[]", offThread.toString());
  // Only the two selects open result tabs; the create, inserts and drop add none.
  assertEquals(2, ed.resultTabs.getTabCount());
  JTable grid = grid(ed, 0);
  // Row 1, column 1 holds SCOTT because the query orders by id (1 KING, 2 SCOTT).
  assertEquals("SCOTT", grid.getValueAt(1, 1));
  assertEquals("2", grid(ed, 1).getValueAt(0, 0).toString());
  SwingUtilities.invokeAndWait(() -> {
   // The tab header's component 1 is the format combo; choosing Text swaps the grid for a text
   // area at the same index 7.
   javax.swing.JComboBox format = (javax.swing.JComboBox) ((javax.swing.JPanel) ed.resultTabs.getTabComponentAt(0)).getComponent(1);
   format.setSelectedItem("Text");
  });
  javax.swing.JPanel tab = (javax.swing.JPanel) ed.resultTabs.getComponentAt(0);
  assertEquals(" Row count:2", ((javax.swing.JLabel) tab.getComponent(0)).getText());
  // The seconds part may be written like 1.2E-4, so the pattern allows digits, dots, E and minus.
  assertTrue(((javax.swing.JLabel) tab.getComponent(1)).getText().matches(" Exec time:0:0:[\\d.E-]+"));
  String text = ((javax.swing.JTextArea) ((javax.swing.JScrollPane) tab.getComponent(7)).getViewport().getView()).getText();
  // The expected text is a header line, a blank line, then one line per row, each ending in a
  // space.
  assertTrue(text, text.matches("(?s)\\s+ID\\s+NAME \\n\\n\\s+1\\s+KING \\n\\s+2\\s+SCOTT \\n"));
  String messages = ed.messageArea.getText();
  assertTrue(messages, messages.contains("1 rows processed") && messages.contains("2 rows retrieved")
    && messages.contains("Script finished: 0 error(s)"));
 }

 @Test
 public void uncommittedStatementsAreKeptUntilCommitOrRollback() throws Exception {
  Connection other = connect();
  // With autocommit off, the two inserts, the update and the delete stay pending (four entries),
  // while create table is not counted.
  conn.setAutoCommit(false);
  run(ed, "create table dept (id number, name varchar2(10));\ninsert into dept values (1, 'A');\ninsert into dept values (2, 'B');\n"
    + "update dept set name = 'C' where id = 2;\ndelete from dept where id = 1");
  assertEquals(4, uncommitted.size());
  // The other session sees the table but none of its rows until commit.
  assertEquals(0, count(other, "select count(*) from system.dept"));
  run(ed, "commit");
  assertEquals(0, uncommitted.size());
  assertEquals(1, count(other, "select count(*) from system.dept where name = 'C'"));
  // The rollback undoes only the delete, so row 2, renamed to C by the update, survives.
  run(ed, "delete from dept;\nrollback");
  assertTrue(ed.messageArea.getText().contains("Rollback completed"));
  assertEquals(0, uncommitted.size());
  assertEquals(1, count(conn, "select count(*) from dept"));
  run(ed, "drop table dept");
  other.close();
 }

 @Test
 public void descShowsTheColumnsAndAnErrorStopsTheScript() throws Exception {
  // desc has no semicolon and still runs as its own statement; the failing select stops the
  // script, so select 1 from dual and the drop never run.
  run(ed, "create table loc (id number(4) not null, city varchar2(30));\ndesc loc\nselect * from nosuch;\nselect 1 from dual;\ndrop table loc");
  assertEquals(1, ed.resultTabs.getTabCount());
  JTable grid = grid(ed, 0);
  // The desc grid lists the name, the nullable flag (N for the NOT NULL column) and the type.
  assertEquals("[ID, N, NUMBER, CITY, Y, VARCHAR2]", "[" + grid.getValueAt(0, 0) + ", " + grid.getValueAt(0, 1) + ", " + grid.getValueAt(0, 2)
    + ", " + grid.getValueAt(1, 0) + ", " + grid.getValueAt(1, 1) + ", " + grid.getValueAt(1, 2) + "]");
  String messages = ed.messageArea.getText();
  assertTrue(messages, messages.contains("ORA-00942") && messages.contains("Script stopped: 1 error(s)"));
  assertEquals(1, count(conn, "select count(*) from all_tables where table_name = 'LOC'"));
  // The table is dropped here because the script's own drop was skipped by the error.
  run(ed, "drop table loc");
 }

 @Test
 public void stopEndsALongScript() throws Exception {
  run(ed, "create table big (n number)");
  StringBuilder script = new StringBuilder();
  for (int i = 0; i < 3000; i++) {
   script.append("insert into big values (" + i + ");\n");
  }
  // Run is clicked without finish so the test can act while the script is still going.
  SwingUtilities.invokeAndWait(() -> {
   ed.sqlPane.setText(script.toString());
   ed.runButton.doClick();
  });
  Connection other = connect();
  while (count(other, "select count(*) from system.big") == 0) Thread.sleep(10);
  other.close();
  SwingUtilities.invokeAndWait(() -> ed.stopButton.doClick());
  finish(ed);
  assertTrue(ed.messageArea.getText().contains("Script stopped: 0 error(s)"));
  run(ed, "select count(*) from big");
  int inserted = Integer.parseInt(grid(ed, 0).getValueAt(0, 0).toString());
  // A partial count strictly between 0 and 3000 shows the stop cut the script short without
  // rolling back the rows already inserted.
  assertTrue("inserted " + inserted, inserted > 0 && inserted < 3000);
  run(ed, "drop table big");
 }
 @Test
 public void plsqlUnitRunsAsOneStatementAndItsCompileErrorsAreShown() throws Exception {
  // A line holding only "/" ends each PL/SQL unit, so the semicolons inside it do not split the
  // statement; the second unit lacks its END.
  run(ed, "create or replace procedure touch(p number) as\nbegin\n  null; -- nothing to do\nend;\n/\n"
    + "create or replace procedure broken as\nbegin\n  null;\n/\n"
    + "select object_name, status from all_objects where object_type = 'PROCEDURE' and object_name in ('TOUCH', 'BROKEN') order by 1");
  JTable grid = grid(ed, 0);
  assertEquals("BROKEN INVALID TOUCH VALID", grid.getValueAt(0, 0) + " " + grid.getValueAt(0, 1) + " " + grid.getValueAt(1, 0) + " " + grid.getValueAt(1, 1));
  String messages = ed.messageArea.getText();
  assertTrue(messages, messages.matches("(?s).*Warning: execution completed with warning\n\s*ATTRIBUTE\s+LINE\s+POSITION\s+TEXT \n\n"
    + "\s+ERROR\s+3\s+8\s+PLS-00103: Encountered the symbol \"end-of-file\".*Script finished: 0 error\\(s\\), 1 warning\\(s\\).*"));
  run(ed, "drop procedure touch;\ndrop procedure broken");
 }
}
