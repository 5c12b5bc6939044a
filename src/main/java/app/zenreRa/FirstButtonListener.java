/*
 * Copies conn from the compare window's connectionFrame1 into connection1. It then adds the
 * frame's displaystring to database1Combo and selects it. It relies on Connect1Listener having set
 * connectionFrame1 first.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FirstButtonListener implements ActionListener 
{      
              private compare parent;
           
             FirstButtonListener(final compare parent)
             {   
                  this.parent = parent;
             }   
             public final void actionPerformed(ActionEvent event)
             {   
                  parent.connection1 = parent.connectionFrame1.conn;
                  parent.database1Combo.addItem(parent.connectionFrame1.displaystring);
                  parent.database1Combo.setSelectedItem(parent.connectionFrame1.displaystring);
             }
} // /FirstButtonListener
