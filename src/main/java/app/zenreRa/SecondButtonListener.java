/*
 * Takes the connection and display string from the compare window's second connection frame and
 * stores the connection as connection2. It adds the display string to database2Combo and selects
 * it, so each press adds another item, even a duplicate.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SecondButtonListener implements ActionListener 
{      
              private compare parent;
           
             SecondButtonListener(final compare parent)
             {   
                  this.parent = parent;
             }   
             public final void actionPerformed(ActionEvent event)
             {   
                  parent.connection2 = parent.connectionFrame2.conn;
                  parent.database2Combo.addItem(parent.connectionFrame2.displaystring);
                  parent.database2Combo.setSelectedItem(parent.connectionFrame2.displaystring);
             }
} // /SecondButtonListener
