/*
 * Builds the argument list for the export program from the exp window's fields and starts the
 * program with ProcessBuilder. Each setting becomes a separate argument, so values that contain
 * spaces are not split. The started process is kept in parent.export. Its error and output streams
 * each go to an exp$StreamGobbler, and both gobblers write to one shared exp$logscreen. If start
 * fails, the IOException message is shown in an error dialog and nothing more happens.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

// Runs exp with the form's values (one argument each, as "as sysdba" must stay in USERID) and shows its output
final class ExportLaunchListener implements ActionListener 
{      
              private exp parent;
           
             ExportLaunchListener(final exp parent)
             {   
                  this.parent = parent;
             }   
             public final void actionPerformed(ActionEvent event)
             {   
                  ArrayList<String> command = new ArrayList<String>();
                  command.add(parent.exepathField.getText());
                  // pswField supplies the text after "@". Example: user APP, connect text ORCL and
                  // login sysdba give "USERID=APP/<password>@ORCL as sysdba".
                  String userid = "USERID=" + parent.userField.getText() + "/" + String.valueOf(parent.hiddenpswField.getPassword());
                  if (!parent.pswField.getText().trim().equals(""))
                  { userid = userid + "@" + parent.pswField.getText().trim(); }
                  if (!parent.loginBox.getSelectedItem().equals("normal"))
                  { userid = userid + " as " + parent.loginBox.getSelectedItem(); }
                  command.add(userid);
                  command.add("BUFFER=" + parent.bufferField.getText());
                  command.add("FILE=" + parent.indexfileField.getText());
                  command.add("LOG=" + parent.logfileField.getText());
                  // PARFILE is added only when its field is not blank. BUFFER, FILE and LOG are
                  // always added, even when empty.
                  if (!parent.parametersField.getText().trim().equals(""))
                  { command.add("PARFILE=" + parent.parametersField.getText()); }
                  // yn turns each checkbox into Y or N, so all eight of these flags are always
                  // sent.
                  command.add("COMPRESS=" + yn(parent.compressBox));
                  command.add("GRANTS=" + yn(parent.exportgrantsBox));
                  command.add("INDEXES=" + yn(parent.exportindexesBox));
                  command.add("TRIGGERS=" + yn(parent.exporttriggersBox));
                  command.add("CONSTRAINTS=" + yn(parent.exportConstraintsbox));
                  command.add("DIRECT=" + yn(parent.directPathBox));
                  command.add("ROWS=" + yn(parent.dataRowsBox));
                  command.add("CONSISTENT=" + yn(parent.consistentBox));
                  // Level index 0 adds no scope argument. Index 1 sends FULL=Y, 2 sends the owners
                  // and 3 sends the tables, each list wrapped in parentheses as typed, so
                  // "EMP,DEPT" becomes "TABLES=(EMP,DEPT)".
                  if (parent.levelBox.getSelectedIndex() == 1)
                  { command.add("FULL=Y"); }
                  else if (parent.levelBox.getSelectedIndex() == 2)
                  { command.add("OWNER=(" + parent.ownersField.getText() + ")"); }
                  else if (parent.levelBox.getSelectedIndex() == 3)
                  { command.add("TABLES=(" + parent.tablesField.getText() + ")"); }
                  if (!parent.recordlengthField.getText().trim().equals(""))
                  { command.add("RECORDLENGTH=" + parent.recordlengthField.getText().trim()); }
                  // RECORD is sent only together with INCTYPE, when an incremental type past index
                  // 0 is chosen.
                  if (parent.increBox.getSelectedIndex() > 0)
                  { command.add("INCTYPE=" + parent.increBox.getSelectedItem());
                    command.add("RECORD=" + yn(parent.trackIncrementalExportBox)); }
                  if (parent.analyzeBox.getSelectedIndex() > 0)
                  { command.add("STATISTICS=" + parent.analyzeBox.getSelectedItem()); }
                  try
                  { parent.export = new ProcessBuilder(command).start();
                    exp$logscreen log = new exp$logscreen(parent);
                    new exp$StreamGobbler(parent, "error", parent.export.getErrorStream(), log).start();
                    new exp$StreamGobbler(parent, "output", parent.export.getInputStream(), log).start();
                  }
                  catch (IOException ioe)
                  { JOptionPane.showMessageDialog(new JFrame(), ioe.getMessage(), "Export", JOptionPane.ERROR_MESSAGE); }
             }
             static String yn(JCheckBox box)
             { return box.isSelected() ? "Y" : "N"; }
} // /ExportLaunchListener
