/*
 * Tests the SQL editor's text pane: how a script splits into statements, keyword colouring, undo
 * and redo after slow and fast typing, clipboard cut and paste, and going to a line. Each test
 * gets a new editor, built on the event thread after the default settings files are copied into
 * the directory named by ALLUSERSPROFILE. Pane work goes through invokeAndWait, and an empty
 * invokeAndWait after an edit makes sure the work that edit queued on the event thread, such as
 * the colouring, has run before the test reads the pane.
 */
package app.zenreRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.text.AttributeSet;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.StyleConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// the SQL editor's text: statements of a script, colouring, undo, clipboard, go to line
public class editorTextTest {
 static final String SUFFIX = "\\Example Corp\\Example Corp Studio\\";
 editor ed;

 // the shipped settings files, where the program looks for them
 static void settings() throws Exception {
  // ALLUSERSPROFILE must be set, because with it unset getenv gives null and new File throws
  // NullPointerException before any copy is made.
  new File(System.getenv("ALLUSERSPROFILE")).mkdirs();
  // REPLACE_EXISTING lets each test overwrite the copies left by the one before; listFiles gives
  // null if src/main/resources/defaults is absent, and the for-each then throws.
  for (File f : new File("src/main/resources/defaults").listFiles()) {
   Files.copy(f.toPath(), new File(System.getenv("ALLUSERSPROFILE") + f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
  }
 }

 /**
  * The settings are copied before the editor is constructed, and construction runs on the event
  * thread; the one-element array carries the result out of the lambda, which cannot assign a
  * local.
  */
 static editor neweditor() throws Exception {
  settings();
  editor[] made = new editor[1];
  SwingUtilities.invokeAndWait(() -> made[0] = new editor(null, SUFFIX, new JButton(), "adm"));
  return made[0];
 }

 @Before
 public void open() throws Exception {
  ed = neweditor();
 }

 @After
 public void close() throws Exception {
  // This is queued without waiting, so closeeditor runs on the event thread after whatever the
  // test left queued there.
  SwingUtilities.invokeLater(() -> ed.closeeditor());
 }

 @Test
 public void scriptSplitsIntoStatementsAndPlsqlUnitsEndAtSlash() {
  // The script holds a line comment, a semicolon inside a quoted literal, a block comment before
  // WITH, a procedure whose own semicolons must not split it and which ends at a lone slash, a
  // desc with no terminator and a final query in parentheses.
  ed.parsestatements("-- report\nselect 'a;b' from dual;\n/* two */ WITH t AS (select 1 x from dual) select * from t;\n"
    + "create or replace procedure hr.p as\nbegin\n  null; -- nothing\nend;\n/\n"
    + "insert into t values (1);\ndesc emp\n(select 1 from dual)");
  ArrayList s = ed.statements;
  assertEquals(6, s.size());
  // The fields of a plain query are the upper-cased first word, null, "", null and the text with
  // its leading comment and its semicolon removed; the quoted 'a;b' does not split the statement.
  assertEquals(Arrays.asList("SELECT", null, "", null, "select 'a;b' from dual"), s.get(0));
  assertEquals("SELECT", ((ArrayList) s.get(1)).get(0));
  // For a PL/SQL unit, the owner and name come upper-cased, and the text keeps its inner
  // semicolons, its comment and "end;", stopping before the slash.
  assertEquals(Arrays.asList("CREATE", "PROCEDURE", "HR", "P", "create or replace procedure hr.p as\nbegin\n  null; -- nothing\nend;"), s.get(2));
  assertEquals("INSERT", ((ArrayList) s.get(3)).get(0));
  // desc is rewritten as a column query, with the name upper-cased to EMP and an empty owner
  // because none was given.
  assertEquals(Arrays.asList("DESC", null, "", null, "SELECT COLUMN_NAME, NULLABLE, DATA_TYPE, DATA_LENGTH, DATA_PRECISION, DATA_SCALE"
    + " FROM ALL_TAB_COLUMNS WHERE OWNER = '' AND TABLE_NAME = 'EMP' ORDER BY COLUMN_ID"), s.get(4));
  assertEquals("SELECT", ((ArrayList) s.get(5)).get(0));
 }

 @Test
 public void keywordsTakeThePreferredFontAndUndoLeavesTheColouring() throws Exception {
  // The quote at offset 7 opens the literal, so offset 0 falls in the keyword "select" and offset
  // 8 falls on the x inside the string.
  SwingUtilities.invokeAndWait(() -> ed.sqlPane.setText("select 'x' from dual"));
  SwingUtilities.invokeAndWait(() -> {});
  AttributeSet keyword = ed.sqlPane.getStyledDocument().getCharacterElement(0).getAttributes();
  assertTrue(StyleConstants.isBold(keyword));
  assertEquals(new Color(-16777077), StyleConstants.getForeground(keyword));
  // The full attribute set must match the STRING style from the preferences, not just its colour.
  assertEquals(ed.preferences.sl.getstyle("STRING"), ed.sqlPane.getStyledDocument().getCharacterElement(8).getAttributes());
  SwingUtilities.invokeAndWait(() -> {
   // " x" is inserted as a single replaceSelection, so one undo must remove both characters.
   ed.sqlPane.setCaretPosition(ed.sqlPane.getDocument().getLength());
   ed.sqlPane.replaceSelection(" x");
  });
  SwingUtilities.invokeAndWait(() -> {
   ed.undoButton.doClick();
   assertEquals("select 'x' from dual", ed.sqlPane.getText());
   ed.redoButton.doClick();
   assertEquals("select 'x' from dual x", ed.sqlPane.getText());
  });
 }

 // typing at the caret, each key followed by the colouring
 void type(String text) throws Exception {
  for (char c : text.toCharArray()) {
   SwingUtilities.invokeAndWait(() -> ed.sqlPane.replaceSelection("" + c));
   SwingUtilities.invokeAndWait(() -> {});
  }
 }

 void click(JButton button, String text) throws Exception {
  SwingUtilities.invokeAndWait(() -> button.doClick());
  SwingUtilities.invokeAndWait(() -> assertEquals(text, ed.sqlPane.getText()));
 }

 @Test(timeout = 10000)
 public void undoAndRedoOfAColouredScriptTwiceWithTypingBetween() throws Exception {
  // The text is 30 characters long: offset 24 is the space after "where" and offset 13 the space
  // after "from". Because 13 comes before 24, the first newline does not shift the second offset.
  String text = "select *\nfrom dual\nwhere 1 = 1";
  type(text);
  for (int at : new int[] { 24, 13 }) {
   SwingUtilities.invokeAndWait(() -> ed.sqlPane.setCaretPosition(at));
   type("\n");
   click(ed.undoButton, text);
   // The text is updated only after the undo check, which expects the text as it was before the
   // newline.
   text = text.substring(0, at) + "\n" + text.substring(at);
   click(ed.redoButton, text);
  }
 }

 // a fast typist's keys: two arrive before the colouring runs
 void keys(String text) throws Exception {
  // Each task dispatches two key events, so colouring queued after the first key runs only after
  // the second has gone in; with an odd length, Math.min leaves a final one-character step. A
  // newline is sent as a press of VK_ENTER, and every other character as a typed key.
  for (int i = 0; i < text.length(); i += 2) {
   String two = text.substring(i, Math.min(i + 2, text.length()));
   SwingUtilities.invokeAndWait(() -> {
    for (char c : two.toCharArray())
     ed.sqlPane.dispatchEvent(c == '\n' ? new KeyEvent(ed.sqlPane, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, c)
       : new KeyEvent(ed.sqlPane, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c));
   });
  }
 }

 @Test(timeout = 10000)
 public void aScriptTypedFastIsUndoneAndRedoneThreeStepsAndOn() throws Exception {
  // The text is 39 characters long, so the last key arrives alone.
  String text = "select 'x' -- c\nS from dual\nwhere 1 = 1";
  JFrame frame = new JFrame();
  SwingUtilities.invokeAndWait(() -> {
   frame.add(ed.mainpane);
   frame.pack();
   frame.setVisible(true);
  });
  keys(text);
  // Although keys arrived in pairs, each undo is expected to take off exactly one character; after
  // three undos the last line reads "where 1 ".
  for (int i = 1; i <= 3; i++) click(ed.undoButton, text.substring(0, text.length() - i));
  for (int i = 2; i >= 0; i--) click(ed.redoButton, text.substring(0, text.length() - i));
  // Alternating undo and redo must keep moving between the last two states.
  for (int i = 0; i < 3; i++) {
   click(ed.undoButton, text.substring(0, text.length() - 1));
   click(ed.redoButton, text);
  }
  frame.dispose();
 }

 @Test
 public void cutAndPasteThroughTheClipboardAndGoToLine() throws Exception {
  SwingUtilities.invokeAndWait(() -> {
   ed.sqlPane.setText("one\ntwo\nthree");
   // Offsets 4 to 7 cover "two", and the newline on each side stays.
   ed.sqlPane.select(4, 7);
   // The standard cut action puts the text on the system clipboard, from which the editor's paste
   // button must read it back.
   new DefaultEditorKit.CutAction().actionPerformed(new ActionEvent(ed.sqlPane, 0, "cut"));
   assertEquals("one\n\nthree", ed.sqlPane.getText());
   ed.sqlPane.setCaretPosition(0);
   ed.pasteButton.doClick();
   assertEquals("twoone\n\nthree", ed.sqlPane.getText());
   ed.goToLineButton.doClick();
   ed.lineField.setText("3");
   ed.goButton.doClick();
   assertEquals(8, ed.sqlPane.getCaretPosition());
   assertNull(ed.goToLineFrame);
  });
 }
}
