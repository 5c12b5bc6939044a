/*
 * Points an editor at the pooled connection chosen in its pane's combo. The connection, the data
 * source and the uncommitted-statement list all come from index k - 1 of developer's parallel
 * lists, and then the schema browser reloads.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.util.ArrayList;

import oracle.jdbc.pool.OracleDataSource;

final class SelectEditorConnectionListener implements ActionListener {
 private developer$connecteditorpane pane;
 private developer owner;
 private editor ed;
 SelectEditorConnectionListener(developer$connecteditorpane panel, developer developerinstance, editor editorinstance) {
  pane = panel;
  owner = developerinstance;
  ed = editorinstance;
 }
 @Override
 public final void actionPerformed(ActionEvent e) {
  // entry 0 is "Not connected"; entry k is pooled connection k-1
  if (pane.connectionCombo == null) {
   return;
  }
  int k = pane.connectionCombo.getSelectedIndex();
  if (k <= 0) {
   // Without a connection the editor gets a fresh empty commit list, which is not shared with the
   // pool, and ed.ods keeps its earlier value.
   ed.conn = null;
   ed.sqlcommitlist = new ArrayList();
   ed.querytable.clearschema();
   return;
  }
  ed.conn = (Connection)owner.connections.get(k - 1);
  ed.ods = (OracleDataSource)owner.connectionUrls.get(k - 1);
  // The editor's commit list is the same ArrayList object the pool holds, so ReconnectListener's
  // clear empties it for this editor too.
  ed.sqlcommitlist = (ArrayList)((ArrayList)owner.uncommittedStatements.get(k - 1)).get(1);
  ed.querytable.loadschema();
 }
}
