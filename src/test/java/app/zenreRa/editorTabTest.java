package app.zenreRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.sql.Connection;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

import frames.connectionFrame;

// the editor as the main window opens it: New Editor, a pooled connection chosen in the tab header, the tab closed
public class editorTabTest {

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
   dev.connectionStatusButton.doClick();
   dev.connectionWindow.dispose();
   dev.neweditor();
   header[0] = (developer$connecteditorpane) dev.tabbedPane.getTabComponentAt(dev.tabbedPane.getTabCount() - 1);
   header[0].connectionCombo.setSelectedIndex(1);
  });
  developer dev = made[0];
  Component tab = dev.tabbedPane.getComponentAt(dev.tabbedPane.getTabCount() - 1);
  SwingUtilities.invokeAndWait(() -> {
   find(tab, JTextPane.class, null).setText("create table pooled (n number);\ninsert into pooled values (1);\n");
   find(tab, AbstractButton.class, "Run").doClick();
  });
  for (int i = 0; i < 100 && !find(tab, JTextArea.class, null).getText().contains("Script"); i++) Thread.sleep(50);
  ArrayList kept = (ArrayList) ((ArrayList) dev.uncommittedStatements.get(0)).get(1);
  assertEquals("[insert into pooled values (1)]", kept.toString());
  SwingUtilities.invokeAndWait(() -> {
   int tabs = dev.tabbedPane.getTabCount();
   header[0].closeTabButton.doClick();
   assertEquals(tabs - 1, dev.tabbedPane.getTabCount());
   assertTrue(dev.editorTabs.isEmpty());
   dev.dispose();
  });
  conn.rollback();
  conn.createStatement().executeUpdate("drop table pooled");
  conn.close();
 }
}
