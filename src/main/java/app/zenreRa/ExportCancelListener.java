/*
 * Calls finishup on the exp export window when its cancel action fires. ExportWindowListener calls
 * the same method when the window is closing.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExportCancelListener implements ActionListener 
{      
              private exp parent;
           
             ExportCancelListener(final exp parent)
             {   
                  this.parent = parent;
             }   
             public final void actionPerformed(ActionEvent event)
             {   
                  parent.finishup();
             }
} // /ExportCancelListener
