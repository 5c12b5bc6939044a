/*
 * Exercises the administrator tab inside a plain JFrame against the database whose port
 * StandIn.startForTests() returns. Each test picks category, type and owner in the combos, selects
 * rows, opens detail tabs, popups and action windows, then checks lists, generated statements and
 * dictionary contents. Class setup copies the default preference files into the ALLUSERSPROFILE
 * data folder and starts a daemon thread that records each dialog's text into messages and answers
 * it with OK. Before each test open() writes display preferences, builds the HR schema and the
 * tab; close() finishes the tab, disposes windows and drops HR. Swing work runs through edt so it
 * happens on the event thread.
 */
package app.zenreRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import oracle.jdbc.pool.OracleDataSource;
import standin.StandIn;

/** The administrator tab as developer.newadministrator builds it and the tab header hands it a pooled connection. */
public class zenreRaTest {
 /**
  * Folder under DATA where the copied preference files live; the same string is handed to zenreRa
  * and to the preference readers.
  */
 static final String DIR = "\\Example Corp\\Example Corp Studio\\";
 static final String DATA = System.getenv("ALLUSERSPROFILE") + "\\Application Data";
 /**
  * The closer thread adds under synchronized(messages); open() clears it last so a test sees only
  * dialogs raised after the tab was built.
  */
 static final List<String> messages = new ArrayList<String>();
 static Connection conn;
 static Thread closer;
 zenreRa z;
 JFrame frame;

 @BeforeClass
 public static void database() throws Exception {
  Files.createDirectories(Paths.get(System.getenv("ALLUSERSPROFILE")));
  for (String f : new String[] {"admpreferences.xml", "optionslist.html"})
   Files.copy(Paths.get("src/main/resources/defaults/\\Application Data" + DIR + f), Paths.get(DATA + DIR + f), StandardCopyOption.REPLACE_EXISTING);
  conn = connect("SYSTEM", "manager");
  // answers every message and confirm dialog with OK and keeps its text; closes the About dialog
  closer = new Thread(() -> {
   while (true) {
    for (Window w : Window.getWindows())
     if (w instanceof JDialog && w.isShowing()) {
      // The dialog's JOptionPane, if any, supplies the recorded text; a dialog without one is
      // recorded by its title.
      JOptionPane pane = find((Container)w, JOptionPane.class);
      synchronized (messages) { messages.add(pane == null ? ((JDialog)w).getTitle() : String.valueOf(pane.getMessage())); }
      // OK and dispose run on the event thread; a modal dialog opened by a click returns when
      // disposed, so the click's code then continues.
      javax.swing.SwingUtilities.invokeLater(() -> {
       if (pane != null) pane.setValue(JOptionPane.OK_OPTION);
       w.dispose();
      });
     }
    // Interrupting ends the loop; stopCloser joins it before closing the connection.
    try { Thread.sleep(100); } catch (InterruptedException e) { return; }
   }
  });
  closer.setDaemon(true);
  closer.start();
 }

 @AfterClass
 public static void stopCloser() throws Exception {
  closer.interrupt();
  closer.join();
  conn.close();
 }

 /**
  * Each call opens a new connection to the ADMINTAB database and asks StandIn.startForTests() for
  * the port again.
  */
 static Connection connect(String user, String password) throws Exception {
  Properties props = new Properties();
  props.put("internal_logon", "normal");
  OracleDataSource ods = new OracleDataSource();
  ods.setConnectionProperties(props);
  ods.setDriverType("thin");
  ods.setServerName("localhost");
  ods.setDatabaseName("ADMINTAB");
  ods.setPortNumber(StandIn.startForTests());
  ods.setUser(user);
  ods.setPassword(password);
  return ods.getConnection();
 }

 @Before
 public void open() throws Exception {
  // Written before the tab is built, with a row limit of 500 and a row height of 20.
  preferences(500, 20);
  // HR gets one department and three employees in it, plus the foreign key, index, trigger and
  // procedure the detail tests act on; close() drops HR with CASCADE, so each test starts from
  // this same state.
  for (String sql : new String[] {"CREATE USER hr IDENTIFIED BY hr", "CREATE TABLE hr.dept (id NUMBER(4) PRIMARY KEY, name VARCHAR2(20))",
    "CREATE TABLE hr.emp (id NUMBER(6) CONSTRAINT emp_pk PRIMARY KEY, dept_id NUMBER(4) CONSTRAINT emp_dept_fk REFERENCES hr.dept, name VARCHAR2(30))",
    "CREATE INDEX hr.emp_name_ix ON hr.emp (name)", "INSERT INTO hr.dept VALUES (1, 'SALES')",
    "INSERT INTO hr.emp VALUES (1, 1, 'ANN')", "INSERT INTO hr.emp VALUES (2, 1, 'BOB')", "INSERT INTO hr.emp VALUES (3, 1, 'CID')",
    "CREATE OR REPLACE TRIGGER hr.emp_trg BEFORE INSERT ON hr.emp FOR EACH ROW\nBEGIN\n  NULL;\nEND;\n/",
    "CREATE OR REPLACE PROCEDURE hr.touch AS\nBEGIN\n  NULL;\nEND;\n/"})
   conn.createStatement().executeUpdate(sql);
  edt(() -> {
   z = new zenreRa(DIR, new JButton(), "adm", new JButton());
   frame = new JFrame();
   frame.getContentPane().add(z.mainPane2);
   frame.setSize(1000, 600);
   frame.setVisible(true);
   z.setconnection(conn);
  });
  // Drops any text recorded while the tab was built and connected.
  messages.clear();
 }

 @After
 public void close() throws Exception {
  edt(() -> {
   // The tab is finished before its frame and the remaining windows are disposed.
   z.finishup();
   for (Window w : Window.getWindows())
    w.dispose();
  });
  conn.createStatement().executeUpdate("DROP USER hr CASCADE");
 }

 static void preferences(int rows, int rowHeight) throws Exception {
  Files.createDirectories(Paths.get(DATA + "\\Copper Lantern\\common\\").getParent());
  // rows goes into option k of the Maximum number of rows displayed preference and rowHeight into
  // option d of the display table settings; every other option is written with a fixed value.
  Files.write(Paths.get(DATA + "\\Copper Lantern\\common\\cmnpreferences.xml"), ("<preferences><preference><type>display table settings</type>"
    + "<option><n>a</n><v>-8355712</v></option><option><n>b</n><v>1</v></option><option><n>c</n><v>1</v></option>"
    + "<option><n>d</n><v>" + rowHeight + "</v></option><option><n>e</n><v>90</v></option><option><n>f</n><v>1</v></option>"
    + "<option><n>g</n><v>-16777077</v></option><option><n>h</n><v>-1</v></option><option><n>i</n><v>true</v></option><option><n>j</n><v>false</v></option>"
    + "</preference><preference><type>Maximum number of rows displayed</type><option><n>k</n><v>" + rows + "</v></option></preference></preferences>").getBytes());
 }

 /**
  * Lets lambdas passed to edt throw checked exceptions.
  */
 interface Body { void run() throws Exception; }

 /**
  * Runs body on the event thread and waits; an Exception or Error thrown there, a failed assertion
  * included, is rethrown on the caller's thread so JUnit reports it.
  */
 static void edt(Body body) throws Exception {
  Exception[] failure = new Exception[1];
  Error[] error = new Error[1];
  javax.swing.SwingUtilities.invokeAndWait(() -> {
   try { body.run(); } catch (Exception e) { failure[0] = e; } catch (Error e) { error[0] = e; }
  });
  if (failure[0] != null) throw failure[0];
  if (error[0] != null) throw error[0];
 }

 /**
  * Depth-first, returning the first match in component order, or null; a child container holding a
  * match is searched twice, once to test and once to return.
  */
 static <T> T find(Container c, Class<T> type) {
  for (Component k : c.getComponents()) {
   if (type.isInstance(k))
    return type.cast(k);
   if (k instanceof Container && find((Container)k, type) != null)
    return find((Container)k, type);
  }
  return null;
 }

 // clicked on the event thread, as a user clicks: a message box it opens waits before the closer disposes it
 static void click(AbstractButton b) throws Exception {
  // invokeAndWait throws an Error when called from the event thread, so a click already there runs
  // directly.
  if (javax.swing.SwingUtilities.isEventDispatchThread())
   b.doClick();
  else
   javax.swing.SwingUtilities.invokeAndWait(b::doClick);
 }

 /**
  * Exact text match; the first button in depth-first order wins, null if none.
  */
 static AbstractButton button(Container c, String text) {
  for (Component k : c.getComponents()) {
   if (k instanceof AbstractButton && text.equals(((AbstractButton)k).getText()))
    return (AbstractButton)k;
   if (k instanceof Container && button((Container)k, text) != null)
    return button((Container)k, text);
  }
  return null;
 }

 static Frame shown(String title) {
  for (Frame f : Frame.getFrames())
   if (f.isShowing() && title.equals(f.getTitle()))
    return f;
  return null;
 }

 /**
  * A column's values as a list string, such as [DEPT, EMP].
  */
 static String column(JTable t, int col) {
  List<Object> v = new ArrayList<Object>();
  for (int i = 0; i < t.getRowCount(); i++)
   v.add(t.getValueAt(i, col));
  return v.toString();
 }

 /**
  * The first column of each result row as text, such as [DISABLED], or [] for no rows.
  */
 static String query(String sql) throws Exception {
  List<String> v = new ArrayList<String>();
  ResultSet r = conn.createStatement().executeQuery(sql);
  while (r.next())
   v.add(r.getString(1));
  return v.toString();
 }

 void choose(String category, String type, String owner) {
  // Category first, then type, then the owner filter; a null owner leaves the filter combo
  // untouched.
  z.jcboption.setSelectedItem(category);
  z.subOptionCombo.setSelectedItem(type);
  if (owner != null)
   z.filterCombo.setSelectedItem(owner);
 }

 void select(String name) {
  // Matches on column 1 when the list has more than one column and on column 0 otherwise; every
  // match is selected in turn, so the last one stays selected.
  for (int i = 0; i < z.dataTable.getRowCount(); i++)
   if (name.equals(z.dataTable.getValueAt(i, z.dataTable.getColumnCount() > 1 ? 1 : 0)))
    z.dataTable.setRowSelectionInterval(i, i);
 }

 JTabbedPane tabs() {
  // The detail tabs are the first JTabbedPane inside the first JSplitPane of the main pane.
  return find(find(z.mainPane2, javax.swing.JSplitPane.class), JTabbedPane.class);
 }

 JTable detail(int tab) {
  tabs().setSelectedIndex(tab);
  // only the chosen tab's page shows
  for (int i = 0; i < tabs().getTabCount(); i++)
   assertTrue("tab " + i, i == tab || tabs().getComponentAt(i) == null || !tabs().getComponentAt(i).isVisible());
  // Returns the first table on the chosen page, or null if the page has none.
  return find((Container)tabs().getComponentAt(tab), JTable.class);
 }

 /**
  * Selects the last row whose value in col, as text, equals rowValue, then clicks that tab's
  * button with the given text; String.valueOf lets numeric or null cells be compared.
  */
 void click(int tab, String text, String rowValue, int col) {
  JTable t = detail(tab);
  for (int i = 0; i < t.getRowCount(); i++)
   if (rowValue.equals(String.valueOf(t.getValueAt(i, col))))
    t.setRowSelectionInterval(i, i);
  ((AbstractButton)button((Container)tabs().getComponentAt(tab), text)).doClick();
 }

 @Test
 public void typeListsItsObjectsAndTheOwnerFilterNarrowsThem() throws Exception {
  edt(() -> {
  choose("Schema", "TABLE", null);
  assertEquals("[OWNER, TABLE NAME, TABLESPACE, TEMPORARY]", z.listHeaders.toString());
  // Without an owner filter tables of other owners such as DUAL are listed too.
  assertTrue(column(z.dataTable, 1), column(z.dataTable, 1).contains("DEPT") && column(z.dataTable, 1).contains("DUAL"));
  z.filterCombo.setSelectedItem("HR");
  assertEquals("[DEPT, EMP]", column(z.dataTable, 1));
  assertEquals("OWNER = 'HR'", z.filterclause());
  choose("Schema", "INDEX", "HR");
  assertTrue(column(z.dataTable, 1).contains("EMP_NAME_IX"));
  // Removing each "TABLE, " leaves [TABLE] only when every row's third column is TABLE: [TABLE,
  // TABLE, TABLE] becomes [TABLE].
  assertEquals("[TABLE]", column(z.dataTable, 2).replaceAll("(TABLE, )+", ""));
  assertTrue(messages.toString(), messages.isEmpty());
  });
 }

 @Test
 public void selectedObjectShowsItsDetailTabs() throws Exception {
  edt(() -> {
  choose("Schema", "TABLE", "HR");
  select("EMP");
  // A selected table shows 15 tabs; below, tab 0 lists columns, 1 the rows, 3 indexes, 5
  // constraints, 12 referencing tables and 14 triggers.
  assertEquals(15, tabs().getTabCount());
  assertEquals("[ID, DEPT_ID, NAME]", column(detail(0), 0));
  assertEquals("[ANN, BOB, CID]", column(detail(1), 2));
  assertTrue(column(detail(3), 1).contains("EMP_NAME_IX"));
  assertTrue(column(detail(5), 1).contains("EMP_DEPT_FK"));
  assertEquals("[EMP_TRG]", column(detail(14), 1));
  select("DEPT");
  assertEquals("[EMP]", column(detail(12), 1));
  choose("Security", "USER", "USERS");
  select("HR");
  // Keeps the first element only: [HR, X, Y] becomes [HR].
  assertEquals("[HR]", column(detail(0), 1).replaceAll(", .*", "]"));
  choose("Schema", "PROCEDURE", "HR");
  select("TOUCH");
  assertTrue(find((Container)tabs().getComponentAt(0), JTextArea.class).getText().startsWith("PROCEDURE"));
  // two dropped tables of one owner: the Properties of each are its own
  conn.createStatement().executeUpdate("DROP TABLE hr.emp");
  conn.createStatement().executeUpdate("DROP TABLE hr.dept");
  choose("Schema", "RECYCLE BIN", "HR");
  for (int i = 0; i < 2; i++) {
   z.dataTable.setRowSelectionInterval(i, i);
   String name = (String)z.dataTable.getValueAt(i, 2);
   // Each row's properties name its own table and not the other one.
   assertTrue(column(detail(0), 1), column(detail(0), 1).contains(name) && !column(detail(0), 1).contains(name.equals("EMP") ? "DEPT" : "EMP"));
  }
  assertTrue(messages.toString(), messages.isEmpty());
  });
 }

 @Test
 public void detailTabButtonsRunTheirStatements() throws Exception {
  edt(() -> {
  choose("Schema", "TABLE", "HR");
  select("EMP");
  detail(1);
  assertEquals(" Maximum rows displayed:500", find((Container)tabs().getComponentAt(1), JLabel.class).getText());
  // With a limit of 2 written, selectButton re-reads it and the three EMP rows show as two.
  preferences(2, 20);
  z.selectButton.doClick();
  assertEquals(2, detail(1).getRowCount());
  assertEquals(" Maximum rows displayed:2", find((Container)tabs().getComponentAt(1), JLabel.class).getText());
  // The index is made unusable and rebuilt before it is dropped, and the trigger and constraint
  // are disabled before they are dropped, so each button finds its row.
  click(3, "make index unusable", "EMP_NAME_IX", 1);
  click(3, "rebuild index", "EMP_NAME_IX", 1);
  click(3, "drop index", "EMP_NAME_IX", 1);
  assertEquals("[]", query("select index_name from all_indexes where index_name = 'EMP_NAME_IX'"));
  click(5, "disable constraint", "EMP_DEPT_FK", 1);
  click(14, "disable trigger", "EMP_TRG", 1);
  assertEquals("[DISABLED]", query("select status from all_triggers where trigger_name = 'EMP_TRG'"));
  click(14, "drop trigger", "EMP_TRG", 1);
  assertEquals("[]", query("select trigger_name from all_triggers where trigger_name = 'EMP_TRG'"));
  click(5, "drop constraint", "EMP_DEPT_FK", 1);
  assertEquals("[]", query("select constraint_name from all_constraints where constraint_name = 'EMP_DEPT_FK'"));
  // A session as HR gives the session tab a row to kill; the connection stays open so the session
  // exists.
  connect("hr", "hr");
  choose("Security", "USER", null);
  select("HR");
  click(6, "kill selected session", "HR", 0);
  // standin.recorded holds executed statements in id order; the pattern requires these four in
  // this order, the killed session given as digits and serial 1.
  String recorded = query("select sql_text from standin.recorded order by id");
  assertTrue(recorded, recorded.matches("(?s).*alter index HR.EMP_NAME_IX unusable.*alter index HR.EMP_NAME_IX rebuild.*"
    + "alter table HR.EMP modify constraint EMP_DEPT_FK disable.*alter system kill session '\\d+,1'.*"));
  // Only the word error is looked for; success messages are allowed.
  assertFalse(messages.toString(), messages.toString().contains("error"));
  });
 }

 @Test
 public void dropFromThePopupRunsAndRefreshesTheList() throws Exception {
  edt(() -> {
  choose("Schema", "TABLE", "HR");
  select("DEPT");
  Rectangle cell = z.dataTable.getCellRect(0, 0, true);
  // A right-button MOUSE_CLICKED two pixels into cell (0, 0), marked as a popup trigger, opens the
  // list's popup.
  z.dataTable.dispatchEvent(new MouseEvent(z.dataTable, MouseEvent.MOUSE_CLICKED, 0, InputEvent.BUTTON3_DOWN_MASK, cell.x + 2, cell.y + 2, 1, true, MouseEvent.BUTTON3));
  assertTrue(z.popupMenu.isShowing());
  for (Component item : z.popupMenu.getComponents())
   if (((JMenuItem)item).getText().equals("DROP"))
    ((JMenuItem)item).doClick();
  Frame drop = shown("DROP TABLE");
  assertNotNull(drop);
  JTable t = find(drop, JTable.class);
  // The DROP window lists null, then HR twice, and arrives with row 1 selected; the two setValueAt
  // calls tick columns 2 and 3 of that row.
  assertEquals("[null, HR, HR]", column(t, 0));
  assertTrue(t.isRowSelected(1));
  t.setValueAt(true, 1, 2);
  t.setValueAt(true, 1, 3);
  // Clicked on the event thread so the message box Execute opens waits until the closer answers
  // it.
  click(button(drop, "Execute"));
  assertEquals("[]", query("select table_name from all_tables where owner = 'HR' and table_name = 'DEPT'"));
  // After the drop the main list is refreshed and shows only EMP.
  assertEquals("[EMP]", column(z.dataTable, 1));
  z.dataTable.setRowSelectionInterval(0, 0);
  z.performaction("GENERATE SCRIPT", z.ownerObject);
  // The window's title joins the action and the type.
  assertNotNull(shown("GENERATE SCRIPT TABLE"));
  // a class that is not in the build answers with a message
  z.performaction("NO SUCH ACTION", (Vector)z.listRows.elementAt(0));
  assertTrue(messages.toString(), messages.contains("NO SUCH ACTION TABLE is not available"));
  });
 }

 interface Fill { void fill(objectaction d) throws Exception; }

 @Test
 public void createOpensFromTheEmptyAreaOfAnEmptyListAndExecutes() throws Exception {
  // Each job holds category, type, the name expected in the list afterwards, and how to fill the
  // create dialog; each list must start empty so the click at (20, 20) lands on empty area.
  Object[][] jobs = {
   {"Storage", "DIRECTORY", "DUMPS", (Fill) d -> { d.ownerField.setText("DUMPS"); ((JTextField)StandInDialogs.field(d, "j")).setText("/u01/dumps"); }},
   {"Scheduler", "PROGRAM", "PURGE", (Fill) d -> { StandInDialogs.property(d.tables.get(0).get(0), "PROGRAM NAME", "PURGE");
     StandInDialogs.property(d.tables.get(0).get(0), "PROGRAM TYPE", "STORED_PROCEDURE"); StandInDialogs.property(d.tables.get(0).get(0), "PROGRAM ACTION", "SYSTEM.PURGE_ALL"); }},
   {"Scheduler", "SCHEDULE", "NIGHTLY", (Fill) d -> { StandInDialogs.property(d.tables.get(0).get(0), "SCHEDULE NAME", "NIGHTLY");
     StandInDialogs.property(d.tables.get(0).get(0), "REPEAT INTERVAL", "FREQ=DAILY"); }},
   {"Scheduler", "JOB", "PURGE_LOG", (Fill) d -> { ((JComboBox)StandInDialogs.field(d, "d")).setSelectedItem("NOTHING(SINGLE CALL)");
     StandInDialogs.property(d.tables.get(0).get(0), "JOB NAME", "PURGE_LOG"); StandInDialogs.property(d.tables.get(0).get(0), "JOB TYPE", "PLSQL_BLOCK");
     StandInDialogs.property(d.tables.get(0).get(0), "JOB ACTION", "BEGIN NULL; END;"); }},
   {"Schema", "TYPE", "NUMBERS_T", (Fill) d -> { d.nameField.setText("NUMBERS_T"); ((JRadioButton)StandInDialogs.field(d, "varrayRadio")).doClick();
     StandInDialogs.property(d.tables.get(0).get(0), "LIMIT", "10"); StandInDialogs.property(d.tables.get(0).get(0), "DATATYPE", "NUMBER"); }},
   {"Schema", "CLUSTER", "C1", (Fill) d -> { d.nameField.setText("C1"); d.tables.get(0).get(0).button.doClick();
     StandInDialogs.cell(d.tables.get(0).get(0), 0, "COLUMN NAME", "ID"); StandInDialogs.cell(d.tables.get(0).get(0), 0, "DATA TYPE", "NUMBER"); }}};
  for (Object[] job : jobs) {
   edt(() -> choose((String)job[0], (String)job[1], null));
   edt(() -> {
   assertEquals(0, z.dataTable.getRowCount());
   // a right-click on the empty area of the list, then the popup's CREATE
   Component area = SwingUtilities.getDeepestComponentAt(z.dataTable.getParent(), 20, 20);
   area.dispatchEvent(new MouseEvent(area, MouseEvent.MOUSE_CLICKED, 0, InputEvent.BUTTON3_DOWN_MASK, 20, 20, 1, true, MouseEvent.BUTTON3));
   assertTrue(job[1].toString(), z.popupMenu.isShowing());
   for (Component item : z.popupMenu.getComponents())
    if (((JMenuItem)item).getText().equals("CREATE"))
     ((JMenuItem)item).doClick();
   // The last showing objectaction in getWindows order is taken as the dialog CREATE opened.
   objectaction d = null;
   for (Window w : Window.getWindows())
    if (w instanceof objectaction && w.isShowing())
     d = (objectaction)w;
   ((Fill)job[3]).fill(d);
   StandInDialogs.press(d, "Execute");
   // Exactly one message is allowed, the success text, so any other dialog fails the job.
   assertEquals(job[1].toString(), "[SQL executed successfully]", messages.toString());
   messages.clear();
   // closing the window refreshes the list
   StandInDialogs.press(d, "Cancel");
   assertTrue(column(z.dataTable, 1), column(z.dataTable, 1).contains(job[2].toString()));
   });
  }
 }

 @Test
 public void everyTypeListsAndShowsEachDetailTabWithoutError() throws Exception {
  edt(() -> {
  for (String sql : new String[] {"CREATE VIEW hr.emp_v AS SELECT id, name FROM hr.emp", "CREATE SEQUENCE hr.emp_seq", "CREATE SYNONYM hr.emp_syn FOR hr.emp",
    "CREATE OR REPLACE FUNCTION hr.one RETURN NUMBER AS\nBEGIN\n  RETURN 1;\nEND;\n/", "CREATE OR REPLACE PACKAGE hr.pkg AS\n  PROCEDURE p;\nEND;\n/",
    "CREATE OR REPLACE PACKAGE BODY hr.pkg AS\n  PROCEDURE p AS BEGIN NULL; END;\nEND;\n/"})
   conn.createStatement().executeUpdate(sql);
  // Element 0 of each OPTIONS row is the category and the rest are its types, hence i starting at
  // 1.
  for (String[] category : zenreRa.OPTIONS)
   for (int i = 1; i < category.length; i++) {
    choose(category[0], category[i], null);
    assertEquals(category[i], messages.toString(), "[]");
    // The popup must have items even when the type's list is empty.
    assertTrue(category[i], z.popupMenu.getComponentCount() > 0);
    if (z.dataTable.getRowCount() > 0) {
     z.dataTable.setRowSelectionInterval(0, 0);
     assertTrue(category[i], tabs().getTabCount() > 0);
     // Selecting each tab in turn builds its page; any dialog raised shows up in messages.
     for (int tab = 0; tab < tabs().getTabCount(); tab++)
      tabs().setSelectedIndex(tab);
     assertEquals(category[i], "[]", messages.toString());
    }
   }
  });
 }

 /**
  * Counts showing windows, so a test can see that an action opened exactly one more.
  */
 static int showing() {
  int n = 0;
  for (Window w : Window.getWindows())
   n += w.isShowing() ? 1 : 0;
  return n;
 }

 @Test
 public void dispatchOpensTheWindowOfEachConstructorShape() throws Exception {
  edt(() -> {
  // 7 arguments (objectaction), 8 (ALTERTRIGGER with the trigger's event type), 6 (STARTUPDATABASE), 11 (multipleobjectaction)
  String[][] cases = {{"Schema", "TABLE", "CREATE"}, {"Schema", "TRIGGER", "ALTER"}, {"Instance", "DATABASE", "STARTUP"}, {"Schema", "TABLE", "TRUNCATE"}};
  for (String[] c : cases) {
   choose(c[0], c[1], null);
   // Row 0 is selected, so each listed type must have at least one row.
   z.dataTable.setRowSelectionInterval(0, 0);
   int before = showing();
   z.performaction(c[2], z.ownerObject);
   // Each action adds exactly one showing window and raises no message.
   assertEquals(c[2] + " " + c[1], before + 1, showing());
   assertEquals(c[2] + " " + c[1], "[]", messages.toString());
  }
  // a list whose first column is the object itself hands that column over as the name
  choose("Security", "USER", null);
  z.dataTable.setRowSelectionInterval(0, 0);
  z.performaction("ALTER", z.ownerObject);
  String name = null;
  for (Window w : Window.getWindows())
   if (w instanceof ALTERUSER && w.isShowing())
    name = ((ALTERUSER) w).objectName;
  // The name handed to ALTERUSER is column 0 of the selected row's vector.
  assertEquals(((Vector) z.ownerObject).elementAt(0), name);
  });
 }

 @Test
 public void optionsListLinkSwitchesTheTab() throws Exception {
  edt(() -> {
  z.optionsButton.doClick();
  assertTrue(z.optionChooser.isShowing());
  JEditorPane html = find(z.optionChooser, JEditorPane.class);
  for (javax.swing.event.HyperlinkListener l : html.getHyperlinkListeners())
   l.hyperlinkUpdate(new HyperlinkEvent(html, HyperlinkEvent.EventType.ACTIVATED, null, "Security|ROLE"));
  assertEquals("Security", z.jcboption.getSelectedItem());
  assertEquals("ROLE", z.subOptionCombo.getSelectedItem());
  assertEquals("[ROLE, PASSWORD REQUIRED]", z.listHeaders.toString());
  assertFalse(z.optionChooser.isDisplayable());
  });
 }

 @Test
 public void preferencesAreSavedAndAppliedAndAboutOpens() throws Exception {
  edt(() -> {
  z.preferencesButton.doClick();
  Frame prefs = shown("Administrator Preferences");
  ((showadmpreferences)prefs).displayFields[3].setText("33");
  ((showadmpreferences)prefs).rowsField.setText("7");
  ((AbstractButton)button(prefs, "Save")).doClick();
  // displayFields[3] sets the list's row height and rowsField the saved row limit.
  assertEquals(33, z.dataTable.getRowHeight());
  assertEquals(7, new readdatabaseFramepreferences(DIR).rowLimit);
  // The look option is read back from the saved file unchanged.
  assertEquals("Metal", new readadmpreferences(DIR).lookOption);
  assertFalse(prefs.isDisplayable());
  z.aboutButton.doClick();
  // The About dialog has no JOptionPane, so the closer records it by its title.
  assertEquals("[About Silver Sash Administrator]", messages.toString());
  });
 }

 @Test
 public void startupOpensFromTheEmptyDatabaseListOfAnIdleInstance() throws Exception {
  // After an IMMEDIATE shutdown through one sysdba connection, a fresh sysdba connection reaches
  // the idle instance.
  Connection dba = StandInDialogs.connect("IDLEDB", "sysdba");
  ((oracle.jdbc.OracleConnection)dba).shutdown(oracle.jdbc.OracleConnection.DatabaseShutdownMode.IMMEDIATE);
  Connection idle = StandInDialogs.connect("IDLEDB", "sysdba");
  idle.setAutoCommit(false);
  edt(() -> {
   z.setconnection(idle);
   choose("Instance", "DATABASE", null);
   // With the instance idle the DATABASE query fails and the table has no columns.
   assertEquals(0, z.dataTable.getColumnCount());
   // the failed query leaves no table to click: a right-click on the list's area, as a user does
   Component area = z.dataTable.getParent();
   area.dispatchEvent(new MouseEvent(area, MouseEvent.MOUSE_CLICKED, 0, InputEvent.BUTTON3_DOWN_MASK, 20, 20, 1, true, MouseEvent.BUTTON3));
   assertTrue(z.popupMenu.isShowing());
   for (Component item : z.popupMenu.getComponents())
    if (((JMenuItem)item).getText().equals("STARTUP"))
     ((JMenuItem)item).doClick();
   for (Window w : Window.getWindows())
    if (w instanceof STARTUPDATABASE && w.isShowing())
     StandInDialogs.press((objectaction)w, "Execute");
  });
  assertTrue(messages.toString(), messages.contains("SQL executed successfully"));
  // After STARTUP a normal connection can query dual again.
  assertEquals("[[1]]", StandInDialogs.rows(StandInDialogs.connect("IDLEDB", "normal"), "select 1 from dual"));
 }
}
