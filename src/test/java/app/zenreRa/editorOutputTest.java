/*
 * Checks the buttons of a result tab, the schema browser, the drag of a column name into the
 * editor and the relay of saved preferences, all against one editor built once for the class. The
 * editor sits in a visible frame and holds the result of a query on a two-row table made in
 * `open`; every test works on result tab 0, so a test that changes its form puts it back. `press`
 * clicks a button on the event thread while a timer answers the dialogs it opens: a file chooser
 * is given a file and a filter, any other dialog is noted in `messages` and closed.
 */
package app.zenreRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Window;
import java.awt.datatransfer.Clipboard;
import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.TransferHandler;
import javax.swing.filechooser.FileFilter;
import javax.swing.text.StyleConstants;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import jxl.Workbook;

// a result tab's buttons, the schema browser, the preferences relay and closing
public class editorOutputTest {
 /**
  * Static like the rest, so one connection, editor and frame serve every test of the class.
  */
 static Connection conn;
 static editor ed;
 static JFrame frame;
 /**
  * Shared by all tests; tests that check it clear it first.
  */
 static List<String> messages = new ArrayList<>();

 @BeforeClass
 public static void open() throws Exception {
  // Connects through editorRunTest.connect, then builds the editor with an empty list of pending
  // statements.
  conn = editorRunTest.connect();
  ed = editorRunTest.connected(conn, new ArrayList());
  // A shown frame gives the split pane real sizes, needed by the maximize test.
  SwingUtilities.invokeAndWait(() -> {
   frame = new JFrame();
   frame.add(ed.mainpane);
   frame.setSize(1000, 700);
   frame.setVisible(true);
  });
  // Leaves one result tab of two rows; the comma in "Oslo, Norway" and the null name test the
  // writers.
  editorRunTest.run(ed, "create table town (id number(4), name varchar2(20));\ninsert into town values (1, 'Oslo, Norway');\n"
    + "insert into town values (2, null);\nselect * from town order by id");
 }

 @AfterClass
 public static void close() throws Exception {
  editorRunTest.run(ed, "drop table town");
  SwingUtilities.invokeAndWait(() -> {
   // Closing must remove every listener from `preferenceexit`, which the next line checks.
   ed.closeeditor();
   frame.dispose();
  });
  assertEquals(0, ed.preferenceexit.getActionListeners().length);
  conn.close();
 }

 /**
  * The i-th control of result tab 0: 2 maximizes, 3 restores, 4 pivots, 5 saves and 6 prints.
  */
 static JButton button(int i) {
  return (JButton) ((JPanel) ed.resultTabs.getComponentAt(0)).getComponent(i);
 }

 // presses a button and answers the dialogs it opens: a file chooser saves to file with the filter, a message is noted
 static void press(JButton button, File file, String filter) throws Exception {
  // Fires on the event thread while the modal dialog of the click waits, so it can answer it.
  Timer answer = new Timer(100, e -> {
   for (Window w : Window.getWindows()) {
    if (w instanceof JDialog && w.isShowing()) {
     Component c = ((JDialog) w).getContentPane().getComponent(0);
     if (c instanceof JFileChooser) {
      JFileChooser chooser = (JFileChooser) c;
      // Chooses the last filter whose description starts with `filter`; `filter` may be null only
      // for buttons that open no file chooser, since startsWith(null) throws.
      for (FileFilter f : chooser.getChoosableFileFilters()) if (f.getDescription().startsWith(filter)) chooser.setFileFilter(f);
      chooser.setSelectedFile(file);
      chooser.approveSelection();
     } else {
      // Notes the message text of an option pane, or the dialog itself when it holds something
      // else.
      messages.add(c instanceof JOptionPane ? String.valueOf(((JOptionPane) c).getMessage()) : w.toString());
      w.dispose();
     }
    }
   }
  });
  answer.start();
  // invokeAndWait returns only after the click, and so every modal dialog it opened, is done.
  SwingUtilities.invokeAndWait(() -> button.doClick());
  answer.stop();
 }

 @Test
 public void pivotShowsTheFirstRowAsNameValuePairsAndBack() throws Exception {
  // The grid of tab 0 is read again after each press, as the same table shows the pivot.
  JTable grid = editorRunTest.grid(ed, 0);
  press(button(4), null, null);
  // Pivoting the first row (1, "Oslo, Norway") gives two columns of name and value: row 0 is ID
  // and 1, row 1 is NAME and Oslo, Norway.
  assertEquals(2, grid.getColumnCount());
  assertEquals("NAME", grid.getValueAt(1, 0));
  assertEquals("Oslo, Norway", grid.getValueAt(1, 1));
  // A second press gives back the two rows and the original column names.
  press(button(4), null, null);
  assertEquals(2, grid.getRowCount());
  assertEquals("ID", grid.getColumnName(0));
 }

 @Test
 public void maximizeGivesTheOutputTheTabAndRestoreGivesItBack() throws Exception {
  press(button(2), null, null);
  // Maximize moves the divider to the top so the output fills the tab.
  assertTrue(ed.outputSplit.getDividerLocation() < 5);
  press(button(3), null, null);
  // An empty task runs after any layout queued by the restore, so the divider is read once it has
  // moved.
  SwingUtilities.invokeAndWait(() -> {});
  assertTrue("at " + ed.outputSplit.getDividerLocation(), ed.outputSplit.getDividerLocation() > 100);
 }

 @Test
 public void outputSavesAsCsvXlsAndTxt() throws Exception {
  File dir = Files.createTempDirectory("editor").toFile();
  messages.clear();
  // The name has no extension; the writer adds .csv for the comma filter and .xls for Excel.
  press(button(5), new File(dir, "towns"), "Comma");
  // Commas inside values are dropped in the CSV, as "Oslo Norway" shows, and a null is written as
  // nothing.
  assertEquals("ID,NAME\n1,Oslo Norway\n2,\n", Files.readString(new File(dir, "towns.csv").toPath()));
  press(button(5), new File(dir, "towns"), "Excel");
  Workbook book = Workbook.getWorkbook(new File(dir, "towns.xls"));
  // jxl's getCell takes column then row, so (1, 1) is the NAME of the first data row, comma kept.
  assertEquals("Oslo, Norway", book.getSheet("First Sheet").getCell(1, 1).getContents());
  // The fixed-width file is named with its extension.
  press(button(5), new File(dir, "towns.txt"), "Fixed");
  assertTrue(Files.readString(new File(dir, "towns.txt").toPath()).matches("(?s)\\s+ID\\s+NAME \\n\\n\\s+1\\s+Oslo, Norway \\n.*"));
  assertEquals("[.csv file created, Excel file created, Text file created]", messages.toString());
 }

 @Test
 public void printGoesToThePrinterOfTheShownFormat() throws Exception {
  // Component 1 of the tab header is the format combo.
  JComboBox format = (JComboBox) ((JPanel) ed.resultTabs.getTabComponentAt(0)).getComponent(1);
  messages.clear();
  press(button(6), null, null);
  SwingUtilities.invokeAndWait(() -> format.setSelectedItem("Text"));
  press(button(6), null, null);
  // Back to Spreadsheet, since `grid` in the other tests reads component 7 of the tab as a table.
  SwingUtilities.invokeAndWait(() -> format.setSelectedItem("Spreadsheet"));
  // no printer here: each print call answers "No print service found." (or shows the print dialog, closed unprinted)
  assertEquals(2, messages.size());
 }

 @Test
 public void browserListsSchemasTablesAndColumnsAndNamesDragIntoTheEditor() throws Exception {
  // Loads schema names, then picks SYSTEM so its tables are listed.
  SwingUtilities.invokeAndWait(() -> {
   ed.querytable.loadschema();
   ed.querytable.schemaComboBox.setSelectedItem("SYSTEM");
  });
  JTable tables = ed.querytable.tablesTable;
  int row = 0;
  while (!"SYSTEM.TOWN".equals(tables.getValueAt(row, 0))) row++;
  final int town = row;
  SwingUtilities.invokeAndWait(() -> tables.setRowSelectionInterval(town, town));
  // Component 3 of the browser panel holds the column table of the selected table.
  JTable columns = (JTable) ((JScrollPane) ed.querytable.panel.getComponent(3)).getViewport().getView();
  assertEquals("ID", columns.getValueAt(0, 0));
  assertEquals("NAME", columns.getValueAt(1, 0));
  // Performs a drag through a private clipboard: the NAME row is exported from the column table
  // and imported into the editor at the caret.
  SwingUtilities.invokeAndWait(() -> {
   Clipboard drag = new Clipboard("drag");
   columns.setRowSelectionInterval(1, 1);
   columns.getTransferHandler().exportToClipboard(columns, drag, TransferHandler.COPY);
   ed.sqlPane.setText("select  from town");
   // Index 7 lies between the two spaces of "select  from town", so the drop gives "select NAME
   // from town".
   ed.sqlPane.setCaretPosition(7);
   ed.sqlPane.getTransferHandler().importData(ed.sqlPane, drag.getContents(null));
  });
  assertEquals("select NAME from town", ed.sqlPane.getText());
 }

 @Test
 public void savedPreferencesRecolourKeywordsAndRestyleTheGrid() throws Exception {
  // Common preferences file under the all-users Application Data folder, shared with other tools.
  File cmn = new File(System.getenv("ALLUSERSPROFILE") + "\\Application Data\\Copper Lantern\\common\\cmnpreferences.xml");
  String saved = Files.readString(cmn.toPath());
  // Sets a colour of -65536, which the check reads as red; in "$130" the group reference is $1, as
  // the pattern has no group 13, so the row height becomes 30.
  Files.writeString(cmn.toPath(), saved.replace("<c>-16777077</c>", "<c>-65536</c>").replaceAll("(<n>Row height</n><v>)\\d+", "$130"));
  try {
   SwingUtilities.invokeAndWait(() -> {
    ed.sqlPane.setText("select 1 from dual");
    // The preference-exit button relays the saved preferences to the editor.
    ed.preferenceexit.doClick();
   });
   // Lets the restyling queued by the relay run before reading.
   SwingUtilities.invokeAndWait(() -> {});
   // The first character is in the keyword "select", so it takes the keyword colour.
   assertEquals(Color.RED, StyleConstants.getForeground(ed.sqlPane.getStyledDocument().getCharacterElement(0).getAttributes()));
   assertEquals(30, editorRunTest.grid(ed, 0).getRowHeight());
  } finally {
   // Puts the file back even when a check fails.
   Files.writeString(cmn.toPath(), saved);
  }
 }
}
