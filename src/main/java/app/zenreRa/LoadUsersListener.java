/*
 * Fills the second schema combo of a compare window with database users by querying all_users over
 * connection2 through getVector2. The whole result is kept in userList.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;

final class LoadUsersListener implements ActionListener 
{      
              private compare parent;
           
              LoadUsersListener(final compare parent)
              {   
                  this.parent = parent;
              }   
              public final void actionPerformed(ActionEvent event)
	      {    
		  try
		  { parent.userList = (Vector)parent.sql.getVector2(parent.connection2, 
		    "select username from all_users order by username", "N", "Y");
		  }
		  catch (SQLException sqe)
		  { System.out.println(sqe.getMessage()); return; }
                  // Element 1 of the result becomes the combo's item list. An SQL error prints its
                  // message and returns before this line, so schema2Combo keeps its previous
                  // model.
                  DefaultComboBoxModel model = new DefaultComboBoxModel((Vector)parent.userList.elementAt(1));
                  parent.schema2Combo.setModel(model);
              }
} // /LoadUsersListener
