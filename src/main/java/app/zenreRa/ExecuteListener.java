/*
 * Calls runapp on the compare window for each action event. The event itself is not passed on.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExecuteListener implements ActionListener 
{      
              private compare parent;
           
             ExecuteListener(final compare parent)
             {   
                  this.parent = parent;
             }   
             public final void actionPerformed(ActionEvent event)
             {   
                  parent.runapp();
             }
} // /ExecuteListener
