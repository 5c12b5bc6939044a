/*
 * Turns the fields of an imp window into a command line for the executable named in its path field
 * and starts it as a separate process kept in the window's importProcess field. A logscreen window
 * receives both of the process's streams through two StreamGobbler threads, so the launch returns
 * at once while the import keeps running.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

// Runs imp with the form's values (one argument each, as "as sysdba" must stay in USERID) and shows its output
final class ImportLaunchListener implements ActionListener 
{      
              private imp parent;
           
             ImportLaunchListener(final imp parent)
             {   
                  this.parent = parent;
             }   
             public final void actionPerformed(ActionEvent event)
             {   
                  // Element 0 is the program to run, and ProcessBuilder uses no shell, so spaces
                  // inside a later element never split it.
                  ArrayList<String> command = new ArrayList<String>();
                  command.add(parent.exepathField.getText());
                  // For example user a and password b give USERID=a/b; the trimmed pswField text
                  // svc then adds @svc, and a login choice of sysdba adds " as sysdba".
                  String userid = "USERID=" + parent.userField.getText() + "/" + String.valueOf(parent.hiddenpswField.getPassword());
                  if (!parent.pswField.getText().trim().equals(""))
                  { userid = userid + "@" + parent.pswField.getText().trim(); }
                  // Any login choice other than "normal" is appended after " as ", which puts a
                  // space inside the single USERID argument.
                  if (!parent.loginBox.getSelectedItem().equals("normal"))
                  { userid = userid + " as " + parent.loginBox.getSelectedItem(); }
                  command.add(userid);
                  command.add("BUFFER=" + parent.bufferField.getText());
                  command.add("FILE=" + parent.fileField.getText());
                  command.add("LOG=" + parent.logfileField.getText());
                  // PARFILE and INDEXFILE are added only when their fields hold non-blank text,
                  // but the untrimmed text is what gets passed.
                  if (!parent.parametersField.getText().trim().equals(""))
                  { command.add("PARFILE=" + parent.parametersField.getText()); }
                  if (!parent.indexfileField.getText().trim().equals(""))
                  { command.add("INDEXFILE=" + parent.indexfileField.getText()); }
                  // Each check box becomes one KEYWORD= argument whose value is produced by
                  // ExportLaunchListener.yn.
                  command.add("SHOW=" + ExportLaunchListener.yn(parent.showBox));
                  command.add("IGNORE=" + ExportLaunchListener.yn(parent.ignoreBox));
                  command.add("GRANTS=" + ExportLaunchListener.yn(parent.importgrantsBox));
                  command.add("INDEXES=" + ExportLaunchListener.yn(parent.importindexesBox));
                  command.add("ROWS=" + ExportLaunchListener.yn(parent.dataRowsBox));
                  command.add("CONSTRAINTS=" + ExportLaunchListener.yn(parent.importConstraintsBox));
                  command.add("COMMIT=" + ExportLaunchListener.yn(parent.commitBox));
                  command.add("COMPILE=" + ExportLaunchListener.yn(parent.compileBox));
                  // levelBox index 1 adds FULL=Y, index 2 adds FROMUSER and TOUSER, and index 3
                  // adds TABLES, each list in parentheses; for example index 3 with text a,b gives
                  // TABLES=(a,b). Any other index adds none of these.
                  if (parent.levelBox.getSelectedIndex() == 1)
                  { command.add("FULL=Y"); }
                  else if (parent.levelBox.getSelectedIndex() == 2)
                  { command.add("FROMUSER=(" + parent.fromuserField.getText() + ")");
                    command.add("TOUSER=(" + parent.touserField.getText() + ")"); }
                  else if (parent.levelBox.getSelectedIndex() == 3)
                  { command.add("TABLES=(" + parent.tablesField.getText() + ")"); }
                  // Unlike PARFILE, RECORDLENGTH is sent trimmed, and only when it is not blank.
                  if (!parent.recordlengthField.getText().trim().equals(""))
                  { command.add("RECORDLENGTH=" + parent.recordlengthField.getText().trim()); }
                  try
                  { parent.importProcess = new ProcessBuilder(command).start();
                    imp.logscreen log = new imp.logscreen(parent);
                    // One StreamGobbler thread is started for each stream, and both get the same
                    // logscreen; getInputStream is the process's standard output.
                    new imp.StreamGobbler("error", parent.importProcess.getErrorStream(), log).start();
                    new imp.StreamGobbler("output", parent.importProcess.getInputStream(), log).start();
                  }
                  catch (IOException ioe)
                  { JOptionPane.showMessageDialog(new JFrame(), ioe.getMessage(), "Import", JOptionPane.ERROR_MESSAGE); }
             }
} // /ImportLaunchListener
