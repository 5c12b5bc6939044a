/*
 * Drives the main window end to end against a database listener started by StandIn.startForTests,
 * whose port is written into a generated tnsnames.ora. A Swing timer started before each test
 * reads every showing dialog into `messages` and, where a dialog offers options, picks the one
 * named by `answer`, so a test sets `answer` before a click that asks and then checks what was
 * shown. Private buttons and fields are reached by reflection through `field`, and `fill` and
 * `connect` step through the connection window as a user would. Tests that save preferences put
 * the shipped defaults back through `restore`.
 */
package app.zenreRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.security.Permission;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import frames.connectionFrame;
import oracle.jdbc.pool.OracleDataSource;
import standin.StandIn;

// the look and feel set by the preferences test stays for the windows of later tests: it runs last
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class developerTest {
 /**
  * Settings path below a base folder, passed to every window built here and joined onto the
  * all-users Application Data path by `restore`.
  */
 static final String SUFFIX = "\\Example Corp\\Example Corp Studio\\";
 static int port;
 /**
  * Title and text of each dialog in the order seen, so index 0 is the first dialog of the test; a
  * new list per test instance.
  */
 final List<String> messages = new ArrayList<>();
 /**
  * Option label chosen on any dialog that has its own options; null until a test sets it.
  */
 String answer;
 Timer closer;
 developer main;

 @BeforeClass
 public static void settings() throws Exception {
  // Port the listener answers on; static so that `fill` and the tnsnames entry use the same value,
  // and reassigned whenever `restore` runs this again.
  port = StandIn.startForTests();
  String data = System.getenv("ALLUSERSPROFILE");
  new File(data).mkdirs();
  // Copies each shipped default into the ALLUSERSPROFILE folder with its DATA/ and STUBSBIN/
  // markers replaced by that folder; names are joined by plain concatenation, so the variable's
  // value must end with a separator.
  for (File f : new File("target/classes/defaults").listFiles())
   Files.writeString(new File(data + f.getName()).toPath(), Files.readString(f.toPath()).replace("DATA/", data).replace("STUBSBIN/", data));
  // A single ORCL entry on localhost at the listener's port, which the OCI tab of the connection
  // window later lists.
  Files.writeString(new File(data + "tnsnames.ora").toPath(), "ORCL =\n  (DESCRIPTION = (ADDRESS = (PROTOCOL = TCP)(HOST = localhost)(PORT = " + port + "))\n  (CONNECT_DATA = (SID = ORCL)))\n");
  // Published as the TNS_ADMIN system property so the folder holding tnsnames.ora can be looked up
  // there.
  System.setProperty("TNS_ADMIN", data);
 }

 @Before
 public void open() {
  // message boxes are read, and answered with `answer` where they offer choices
  closer = new Timer(50, e -> {
   // Runs on the event thread every 50 ms, so it also fires while a modal dialog opened by a click
   // is waiting.
   for (Window w : Window.getWindows())
    if (w instanceof JDialog && w.isShowing()) {
     // Null for a dialog that holds no option pane; such a dialog is logged with its title only
     // and disposed.
     JOptionPane pane = (JOptionPane) find((JDialog) w, JOptionPane.class);
     messages.add(((JDialog) w).getTitle() + ": " + (pane == null ? "" : text(pane)));
     // Setting the value of a pane with its own options picks that option as pressing its button
     // would; plain message boxes have no option list and are disposed instead.
     if (pane != null && pane.getOptions() != null)
      pane.setValue(answer);
     else
      w.dispose();
    }
  });
  // Started before the window is built so that a dialog shown while the window opens is also
  // answered.
  closer.start();
  main = new developer(SUFFIX);
 }

 @After
 public void close() {
  // Stopped first so it cannot touch the windows being disposed.
  closer.stop();
  // Disposes every window, including connection and preference frames, so no window of one test
  // shows up in the next test's search.
  for (Window w : Window.getWindows())
   w.dispose();
 }

 /**
  * Depth-first search returning the first component of the given type, or null; the container
  * itself is not tested.
  */
 static Object find(java.awt.Container c, Class<?> type) {
  for (java.awt.Component child : c.getComponents()) {
   if (type.isInstance(child))
    return child;
   // The subtree is searched once to test for a match and again to return it, so the result is the
   // same first match.
   if (child instanceof java.awt.Container && find((java.awt.Container) child, type) != null)
    return find((java.awt.Container) child, type);
  }
  return null;
 }

 /**
  * Joins label and text-component texts in tree order, one per line; a pane with neither yields
  * "".
  */
 static String text(java.awt.Container c) {
  StringBuilder s = new StringBuilder();
  for (java.awt.Component child : c.getComponents()) {
   if (child instanceof javax.swing.JLabel)
    s.append(((javax.swing.JLabel) child).getText()).append('\n');
   if (child instanceof JTextComponent)
    s.append(((JTextComponent) child).getText()).append('\n');
   if (child instanceof java.awt.Container)
    s.append(text((java.awt.Container) child));
  }
  return s.toString();
 }

 /**
  * Finds the field only on the object's own class, so a field declared on a superclass throws
  * NoSuchFieldException.
  */
 static Object field(Object o, String name) throws Exception {
  java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
  f.setAccessible(true);
  return f.get(o);
 }

 void click(Object o, String button) throws Exception {
  // The named field must hold an AbstractButton; the press itself is delegated to
  // zenreRaTest.click.
  zenreRaTest.click((AbstractButton) field(o, button));
 }

 /**
  * Opens the connection window from the main window and fills all five fields, leaving the form
  * unsubmitted so a test can change a field first.
  */
 connectionFrame fill(String password) throws Exception {
  click(main, "connectButton");
  connectionFrame window = main.connectionWindow;
  String[][] values = { { "hostField", "localhost" }, { "portField", "" + port }, { "databaseField", "ORCL" }, { "userField", "SYSTEM" }, { "passwordField", password } };
  for (String[] v : values)
   ((JTextField) field(window, v[0])).setText(v[1]);
  return window;
 }

 /**
  * Submits a filled form; a successful connection becomes the selected entry of
  * `connectionSelector`.
  */
 void connect(String password) throws Exception {
  click(fill(password), "connectButton");
 }

 @Test
 public void connectionPoolFollowedByTheTabsUntilDisconnect() throws Exception {
  // Window title and the count of four menus are fixed expectations of the shipped window.
  assertEquals("Silver Sash Developer 1.0.15", main.getTitle());
  assertEquals(4, main.getJMenuBar().getMenuCount());
  // Submitting the empty form must give the first dialog, naming every empty field.
  click(main, "connectButton");
  click(main.connectionWindow, "connectButton");
  assertTrue(messages.toString(), messages.get(0).contains("Please enter values for -  Host Port Database User Password"));
  main.connectionWindow.dispose();
  // The second dialog is the refused login, whose message is checked for the error number 1017.
  connect("wrong");
  assertTrue(messages.toString(), messages.get(1).contains("1017"));
  main.connectionWindow.dispose();
  // A good login is labelled host:database:user, as in "localhost:ORCL:SYSTEM".
  connect("manager");
  assertEquals("localhost:ORCL:SYSTEM", main.connectionSelector.getSelectedItem());

  click(main, "newEditorButton");
  click(main, "newAdministratorButton");
  assertEquals(2, main.tabbedPane.getTabCount());
  editor ed = (editor) field(main, "currentEditor");
  // Each tab header is a combo whose entry 0 is "Not connected" and whose later entries follow the
  // pool, so index 1 is the first pooled connection.
  developer$connecteditorpane editorHeader = (developer$connecteditorpane) main.tabbedPane.getTabComponentAt(0);
  developer$connectadministratorpane adminHeader = (developer$connectadministratorpane) main.tabbedPane.getTabComponentAt(1);
  assertEquals("[Not connected, localhost:ORCL:SYSTEM]", editorHeader.connectionItems.toString());
  editorHeader.connectionCombo.setSelectedIndex(1);
  adminHeader.connectionCombo.setSelectedIndex(1);
  // Both tabs hold the same pooled Connection object, not a copy.
  assertSame(main.connections.get(0), ed.conn);
  assertSame(main.connections.get(0), ((zenreRa) field(main, "administratorFrame")).conn);

  // a second connection reaches the open tabs; re-connect hands the new connection to the tab that uses it
  connect("manager");
  // Not connected, the first connection and the new one give three entries.
  assertEquals(3, adminHeader.connectionItems.size());
  // an entry with the same label is told apart, so the one chosen is its connection
  assertEquals("localhost:ORCL:SYSTEM (2)", main.connectionSelector.getSelectedItem());
  adminHeader.connectionCombo.setSelectedIndex(2);
  assertSame(main.connections.get(1), ((zenreRa) field(main, "administratorFrame")).conn);
  // Reconnect replaces entry 0 of the pool: the old Connection is closed and the editor that used
  // it is handed the new one.
  Connection first = (Connection) main.connections.get(0);
  main.connectionSelector.setSelectedIndex(0);
  click(main, "reconnectButton");
  assertTrue(first.isClosed());
  assertNotSame(first, ed.conn);
  assertSame(main.connections.get(0), ed.conn);

  // DDL commits on its own, so only the INSERT stays pending; the loop waits up to 100 × 100 ms
  // for the run to list it.
  ed.sqlPane.setText("CREATE TABLE POOLTEST (ID NUMBER);\nINSERT INTO POOLTEST VALUES (1);\n");
  ed.runscript();
  for (int i = 0; i < 100 && ed.sqlcommitlist.isEmpty(); i++)
   Thread.sleep(100);
  assertTrue(ed.sqlcommitlist.toString(), ed.sqlcommitlist.contains("INSERT INTO POOLTEST VALUES (1)"));

  // With "Cancel" the disconnect dialog lists the pending INSERT and leaves both connections in
  // the pool.
  main.connectionSelector.setSelectedIndex(0);
  answer = "Cancel";
  click(main, "disconnectButton");
  assertTrue(messages.toString(), messages.get(messages.size() - 1).contains("INSERT INTO POOLTEST VALUES (1)"));
  assertEquals(2, main.connections.size());
  // With "Rollback" entry 0 leaves the pool, its tab header drops it and the editor's connection
  // becomes null.
  answer = "Rollback";
  click(main, "disconnectButton");
  assertEquals(1, main.connections.size());
  assertEquals("[Not connected, localhost:ORCL:SYSTEM (2)]", editorHeader.connectionItems.toString());
  assertNull(ed.conn);
  // The table survives, as its DDL was committed, but the rolled-back row does not, so the count
  // is 0.
  try (ResultSet rs = ((Connection) main.connections.get(0)).createStatement().executeQuery("SELECT COUNT(*) FROM POOLTEST")) {
   rs.next();
   assertEquals(0, rs.getInt(1));
  }

  // Only the second connection is left, so one more disconnect empties the pool.
  click(main, "disconnectButton");
  assertTrue(main.connections.isEmpty());
  editorHeader.closeTabButton.doClick();
  assertEquals(1, main.tabbedPane.getTabCount());
  assertEquals(1, main.editorTabs.size());
 }

 /**
  * The schema browser must fill when the tab gets a connection and empty again, both when "Not
  * connected" is chosen and when the connection is disconnected.
  */
 @Test
 public void aTabWithoutItsConnectionShowsAnEmptySchemaBrowser() throws Exception {
  connect("manager");
  click(main, "newEditorButton");
  editor ed = (editor) field(main, "currentEditor");
  JComboBox combo = ((developer$connecteditorpane) main.tabbedPane.getTabComponentAt(0)).connectionCombo;
  // Component 3 of the browser panel is the scroll pane of the column table.
  JTable columns = (JTable) ((JScrollPane) ed.querytable.panel.getComponent(3)).getViewport().getView();
  // Pass 0 leaves by choosing "Not connected", pass 1 by disconnecting; the sum of the three
  // counts is 0 only when combo, tables and columns are all empty.
  for (int i = 0; i < 2; i++) {
   combo.setSelectedIndex(1);
   assertTrue(ed.querytable.schemaComboBox.getItemCount() > 0 && ed.querytable.tablesTable.getRowCount() > 0 && columns.getRowCount() > 0);
   if (i == 0)
    combo.setSelectedIndex(0);
   else
    click(main, "disconnectButton");
   assertEquals(0, ed.querytable.schemaComboBox.getItemCount() + ed.querytable.tablesTable.getRowCount() + columns.getRowCount());
  }
 }

 @Test
 public void savedConnectionsAndTheOciTab() throws Exception {
  // Saves the filled form, so the saved combo gains the entry "localhost:ORCL:SYSTEM".
  connectionFrame window = fill("manager");
  click(window, "saveButton");
  JComboBox saved = (JComboBox) field(window, "savedConnectionsCombo");
  ((JTextField) field(window, "hostField")).setText("");
  // Choosing a saved entry fills the form again, shown by the host field cleared just before.
  saved.setSelectedItem("localhost:ORCL:SYSTEM");
  assertEquals("localhost", ((JTextField) field(window, "hostField")).getText());
  // Delete removes the chosen entry, so `indexOf` finds it no more.
  click(window, "deleteButton");
  assertEquals(-1, indexOf(saved, "localhost:ORCL:SYSTEM"));

  // "change" keeps the path in tnsnameslocation.xml beside the classes: put back what was there
  File location = new File("target/classes/tnsnameslocation.xml");
  // Null when no file was there, in which case the one written by the change is deleted
  // afterwards.
  byte[] kept = location.exists() ? Files.readAllBytes(location.toPath()) : null;
  ((JTextField) field(window, "tnsPathField")).setText(System.getenv("ALLUSERSPROFILE") + "tnsnames.ora");
  try {
   click(window, "tnsChangeButton");
  } finally {
   // Runs even when the click fails, so a later run reads the same location file.
   if (kept == null)
    location.delete();
   else
    Files.write(location.toPath(), kept);
  }
  // The OCI combo is filled from the generated tnsnames.ora, whose single entry is ORCL.
  assertEquals("ORCL", window.ocijcb.getSelectedItem());
  window.ocijtuser.setText("SYSTEM");
  window.ocijtpassword.setText("manager");
  click(window, "ociConnectButton");
  // OCI connections are labelled with the port as well, for example "localhost:1521:ORCL:SYSTEM"
  // when the listener is on 1521.
  assertEquals("localhost:" + port + ":ORCL:SYSTEM", main.connectionSelector.getSelectedItem());
 }

 /**
  * Index of the first entry equal to `item`, or -1; `item` must not be null since its equals is
  * called.
  */
 static int indexOf(JComboBox combo, Object item) {
  for (int i = 0; i < combo.getItemCount(); i++)
   if (item.equals(combo.getItemAt(i)))
    return i;
  return -1;
 }

 /**
  * Opens the preferences from the menu and returns the last showing preferences frame found, or
  * null when none shows.
  */
 showdevpreferences preferences() throws Exception {
  click(main, "preferencesItem");
  showdevpreferences preferences = null;
  // Frames of earlier tests are disposed in `close`, so at most the one just opened is showing.
  for (Frame f : Frame.getFrames())
   if (f instanceof showdevpreferences && f.isShowing())
    preferences = (showdevpreferences) f;
  return preferences;
 }

 // the shipped settings again after a test saved its own
 static void restore() throws Exception {
  // Removes the saved preferences, then `settings` rewrites the defaults, restarts the listener
  // through StandIn and writes tnsnames.ora again.
  new File(System.getenv("ALLUSERSPROFILE") + "\\Application Data" + SUFFIX + "devpreferences.xml").delete();
  settings();
 }

 @Test
 public void disconnectAsksAboutPendingWorkOnlyWhenThePreferenceSaysSo() throws Exception {
  try {
   // Pass false creates the PENDING table; both passes insert one row and register the INSERT as
   // pending for the first pooled connection.
   for (boolean prompt : new boolean[] { false, true }) {
    showdevpreferences preferences = preferences();
    preferences.connectionCheckTwo.setSelected(prompt);
    click(preferences, "saveButton");
    connect("manager");
    Connection c = (Connection) main.connections.get(0);
    if (!prompt)
     c.createStatement().executeUpdate("CREATE TABLE PENDING (ID NUMBER)");
    c.createStatement().executeUpdate("INSERT INTO PENDING VALUES (1)");
    ((ArrayList) ((ArrayList) main.uncommittedStatements.get(0)).get(1)).add("INSERT INTO PENDING VALUES (1)");
    answer = "Rollback";
    click(main, "disconnectButton");
    // The pending INSERT shows in a dialog only on the pass where the preference asks before
    // disconnecting.
    assertEquals(prompt, messages.toString().contains("INSERT INTO PENDING VALUES (1)"));
    assertTrue(main.connections.isEmpty());
   }
   // closed without asking, the connection committed its insert, as Oracle's driver does; the one asked about was rolled back
   connect("manager");
   assertEquals(1, editorRunTest.count((Connection) main.connections.get(0), "SELECT COUNT(*) FROM PENDING"));
  } finally {
   restore();
  }
 }

 @Test
 public void theLoginTimeoutOfThePreferencesBoundsTheNextConnection() throws Exception {
  // Sets a one-second login timeout in the preferences before a connection is tried.
  showdevpreferences preferences = preferences();
  preferences.connectionText.setText("1");
  click(preferences, "saveButton");
  // A socket that is bound but never accepted from makes the login wait until the timeout ends it
  // with the error checked below.
  try (ServerSocket silent = new ServerSocket(0)) {
   connectionFrame window = fill("manager");
   ((JTextField) field(window, "portField")).setText("" + silent.getLocalPort());
   // The data source of the window must carry the saved timeout of 1.
   click(window, "connectButton");
   assertEquals(1, window.ods.getLoginTimeout());
   assertTrue(messages.toString(), messages.toString().contains("ORA-12170"));
  } finally {
   restore();
  }
 }

 @Test
 public void thePreferencesAreSavedAndAppliedLast() throws Exception {
  showdevpreferences preferences = preferences();
  ((JComboBox) field(preferences, "lookAndFeelCombo")).setSelectedItem("Motif");
  // The row limit goes to the editor preferences, read back below through `readeditorpreferences`.
  preferences.rowLimitText.setText("7");
  try {
   click(preferences, "saveButton");
   // Saving applies the chosen look and feel at once.
   assertEquals("com.sun.java.swing.plaf.motif.MotifLookAndFeel", UIManager.getLookAndFeel().getClass().getName());
   assertEquals(7, new readeditorpreferences(SUFFIX).maxRows);
  } finally {
   restore();
   // The look and feel is global to UIManager, so Metal is set back for the windows of later runs.
   UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
  }
 }

 @Test
 public void helpAboutAndExit() throws Exception {
  // Help opens a frame whose title names the help contents, looked for among all showing windows.
  click(main, "contentsItem");
  boolean help = false;
  for (Window w : Window.getWindows())
   help |= w.isShowing() && w instanceof Frame && ((Frame) w).getTitle().contains("Silver Sash Developer Help");
  assertTrue(help);
  click(main, "aboutItem");
  // The exact entry shows that the About dialog was seen and that its pane held no label or text
  // component.
  assertTrue(messages.toString(), messages.contains("About Silver Sash Developer: "));

  connect("manager");
  click(main, "newEditorButton");
  // The current manager is kept so that it can be put back after the exit.
  SecurityManager manager = System.getSecurityManager();
  // Starts at -1 so that a recorded 0 proves exit was asked for with status 0.
  final int[] status = { -1 };
  // Allows every permission but exit, whose status is recorded and refused with a
  // SecurityException.
  System.setSecurityManager(new SecurityManager() {
   @Override
   public void checkPermission(Permission perm) {
   }
   @Override
   public void checkExit(int code) {
    status[0] = code;
    throw new SecurityException("exit");
   }
  });
  try {
   ((AbstractButton) field(main, "exitItem")).doClick(); // here, so that the exit it refuses is thrown to the test
  } catch (SecurityException expected) {
  } finally {
   System.setSecurityManager(manager);
  }
  // The exit came after the menu action had closed every connection and every tab.
  assertEquals(0, status[0]);
  assertTrue(main.connections.isEmpty());
  assertEquals(0, main.tabbedPane.getTabCount());
 }
}
