/*
 * Builds an alter system kill session statement for the session selected in the user table. It
 * hands that statement to the window's SQL executor along with the window's connection. If no row
 * is selected, it only shows a message and sends nothing.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import v_10_2_0_3_0.database.runSQLexecuteupdate;

final class KillSessionListener implements ActionListener {
 private SELECTUSER selectUser;
 KillSessionListener(SELECTUSER selectuser) {
  selectUser = selectuser;
 }
 @Override
 public final void actionPerformed(ActionEvent action1) {
  if(selectUser.table.getSelectedRow() == -1) {
   JFrame sessionFrame = new JFrame();
   JOptionPane.showMessageDialog(sessionFrame, "Please select a session");
   return;
  }
  // columns 1 and 2 of the selected row hold the session's sid and serial#
  ArrayList sqlStatements = new ArrayList();
  // For example, if columns 1 and 2 hold 123 and 4567, the statement is alter system kill session
  // '123,4567'. The row is read twice, so both values come from the same selected row.
  sqlStatements.add(new StringBuilder("alter system kill session '").append(selectUser.table.getValueAt(selectUser.table.getSelectedRow(), 1).toString()).append(",").append(selectUser.table.getValueAt(selectUser.table.getSelectedRow(), 2).toString()).append("'").toString());
  runSQLexecuteupdate sqlExecutor = selectUser.sqlExecutor;
  Connection connection = selectUser.connection;
  SELECTUSER frame = selectUser;
  // The list holds exactly this one statement, and the third argument is passed as null.
  sqlExecutor.processsql(connection, sqlStatements, null);
 }
}
