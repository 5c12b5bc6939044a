/*
 * Exercises the editor inside the main window: a connection is added to the pool, a new editor tab
 * is set to it through its header combo, and scripts or debug windows are driven by finding the
 * tab's controls by type and text. The first test checks that statements a pooled editor leaves
 * pending are kept for the pool and that closing the tab removes it. The second opens debug
 * windows from the tab and checks, by the first line of each dialog and by queries on the pooled
 * connection, what compiling PL/SQL and other text does.
 */
package app.zenreRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.sql.Connection;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.Test;

import frames.connectionFrame;
import standin.StandIn;

// the editor as the main window opens it: New Editor, a pooled connection chosen in the tab header, the tab closed
public class editorTabTest {

 /**
  * Depth-first search from `c` itself for the first component of the type; when `text` is given
  * the component is read as an AbstractButton and must have that label.
  */
 static <T> T find(Component c, Class<T> type, String text) {
  if (type.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText()))) return type.cast(c);
  if (c instanceof Container) for (Component child : ((Container) c).getComponents()) {
   T found = find(child, type, text);
   if (found != null) return found;
  }
  return null;
 }

 @Test
 public void newEditorOnAPooledConnectionKeepsItsStatementsForThePoolAndClosesWithItsTab() throws Exception {
  // Writes the shipped settings the main window reads.
  editorTextTest.settings();
  Connection conn = editorRunTest.connect();
  developer[] made = new developer[1];
  developer$connecteditorpane[] header = new developer$connecteditorpane[1];
  SwingUtilities.invokeAndWait(() -> {
   developer dev = made[0] = new developer(editorTextTest.SUFFIX);
   // what the connection window hands the pool once it has connected
   dev.connectionWindow = new connectionFrame(dev.connectionStatusButton, editorTextTest.SUFFIX);
   dev.connectionWindow.conn = conn;
   dev.connectionWindow.displaystring = "localhost:EDITOR:SYSTEM";
   // Pressing the status button takes the window's connection into the pool under its display
   // string.
   dev.connectionStatusButton.doClick();
   dev.connectionWindow.dispose();
   dev.neweditor();
   header[0] = (developer$connecteditorpane) dev.tabbedPane.getTabComponentAt(dev.tabbedPane.getTabCount() - 1);
   // Index 0 is "Not connected", so 1 is the pooled connection.
   header[0].connectionCombo.setSelectedIndex(1);
  });
  developer dev = made[0];
  Component tab = dev.tabbedPane.getComponentAt(dev.tabbedPane.getTabCount() - 1);
  SwingUtilities.invokeAndWait(() -> {
   find(tab, JTextPane.class, null).setText("create table pooled (n number);\ninsert into pooled values (1);\n");
   // The first JTextPane of the tab is the SQL pane and the button labelled Run starts the script.
   find(tab, AbstractButton.class, "Run").doClick();
  });
  // Waits up to 100 × 50 ms for the message area to report the end of the script.
  for (int i = 0; i < 100 && !find(tab, JTextArea.class, null).getText().contains("Script"); i++) Thread.sleep(50);
  // Element 1 of entry 0 in `uncommittedStatements` is the list pending for the first pooled
  // connection; the CREATE is not in it.
  ArrayList kept = (ArrayList) ((ArrayList) dev.uncommittedStatements.get(0)).get(1);
  assertEquals("[insert into pooled values (1)]", kept.toString());
  SwingUtilities.invokeAndWait(() -> {
   int tabs = dev.tabbedPane.getTabCount();
   header[0].closeTabButton.doClick();
   assertEquals(tabs - 1, dev.tabbedPane.getTabCount());
   // Closing the only editor tab leaves `editorTabs` empty.
   assertTrue(dev.editorTabs.isEmpty());
   dev.dispose();
  });
  // The insert was never committed, so rolling it back leaves the table empty before it is
  // dropped.
  conn.rollback();
  conn.createStatement().executeUpdate("drop table pooled");
  conn.close();
 }

 @Test
 public void debugButtonOpensTheDebugWindowOnTheTabsConnectionWhichCompilesUnitsWithDebugInformation() throws Exception {
  editorTextTest.settings();
  ArrayList<String> messages = new ArrayList<>();
  // Keeps only the first line of each dialog's message, then closes the dialog.
  Timer closer = new Timer(50, e -> {
   for (Window w : Window.getWindows())
    if (w instanceof JDialog && w.isShowing()) {
     messages.add(String.valueOf(find(w, JOptionPane.class, null).getMessage()).split("\n")[0]);
     w.dispose();
    }
  });
  closer.start();
  developer[] made = new developer[1];
  SwingUtilities.invokeAndWait(() -> {
   try {
    developer dev = made[0] = new developer(editorTextTest.SUFFIX);
    // the connection window connects as SYSTEM and hands its connection to the pool
    dev.connectionWindow = new connectionFrame(dev.connectionStatusButton, editorTextTest.SUFFIX);
    // Connects as SYSTEM to the EDITORDEBUG database on the listener's port.
    String[][] values = { { "hostField", "localhost" }, { "portField", "" + StandIn.startForTests() }, { "databaseField", "EDITORDEBUG" }, { "userField", "SYSTEM" }, { "passwordField", "manager" } };
    for (String[] v : values)
     ((JTextField) developerTest.field(dev.connectionWindow, v[0])).setText(v[1]);
    // Connects through the form's own process before the status button hands the connection to the
    // pool.
    dev.connectionWindow.connectionProcess();
    dev.connectionStatusButton.doClick();
    dev.connectionWindow.dispose();
    dev.neweditor();
    ((developer$connecteditorpane) dev.tabbedPane.getTabComponentAt(dev.tabbedPane.getTabCount() - 1)).connectionCombo.setSelectedIndex(1);
   } catch (Exception e) {
    throw new RuntimeException(e);
   }
  });
  developer dev = made[0];
  Component tab = dev.tabbedPane.getComponentAt(dev.tabbedPane.getTabCount() - 1);
  debugmode[] window = new debugmode[1];
  // "" opens a debug window from the tab (the second for the function: the first holds a compiled unit)
  String p = "create or replace procedure p_dbg is n varchar2(9) := 'Name '; begin null; end;";
  // Compiling p twice gives "already compiled" the second time; the select, typed into a new debug
  // window, is refused as no PL/SQL block.
  String[] steps = { "", p, p,
    "", "select 1 from dual", "CREATE OR REPLACE FUNCTION F_DBG RETURN NUMBER IS BEGIN RETURN 1; END;" };
  for (String code : steps)
   SwingUtilities.invokeAndWait(() -> {
    if (code.isEmpty()) {
     find(tab, AbstractButton.class, "Debug").doClick();
     for (Window w : Window.getWindows())
      if (w instanceof debugmode && w.isShowing() && w != window[0]) window[0] = (debugmode) w;
    } else {
     window[0].codeArea.setText(code);
     find(window[0], AbstractButton.class, "Compile").doClick();
    }
   });
  assertEquals("[P_DBG compiled with debug option, Program is already compiled., Could not find valid PL/SQL block, F_DBG compiled with debug option]", messages.toString());
  // Both units are stored, sorted by name; the next check drops the 18 characters of "create or
  // replace " from p to get the stored source.
  assertEquals("[[F_DBG, FUNCTION], [P_DBG, PROCEDURE]]", StandInDialogs.rows((Connection) dev.connections.get(0),
    "select object_name, object_type from all_objects where object_name like '%_DBG' order by 1"));
  // the typed text is compiled, its string literal keeps its case
  assertEquals("[[" + p.substring(18) + "]]", StandInDialogs.rows((Connection) dev.connections.get(0), "select text from all_source where name = 'P_DBG'"));
  closer.stop();
  SwingUtilities.invokeAndWait(() -> {
   // Disposes the main window and every debug window opened by the test.
   for (Window w : Window.getWindows()) w.dispose();
  });
 }
}
