/*
 * Forwards each action event to finishup on the compare window that built this listener. The event
 * itself is not read.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelListener implements ActionListener 
{      
              private compare parent;
           
             CancelListener(final compare parent)
             {   
                  this.parent = parent;
             }   
             public final void actionPerformed(ActionEvent event)
             {   
                  parent.finishup();
             }
} // /CancelListener
