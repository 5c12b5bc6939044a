/*
 * Cancel button of the imp import window: each press calls the window's finishup, the same call
 * ImportWindowListener makes when that window is closed.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ImportCancelListener implements ActionListener 
{      
              private imp parent;
           
             ImportCancelListener(final imp parent)
             {   
                  this.parent = parent;
             }   
             public final void actionPerformed(ActionEvent event)
             {   
                  parent.finishup();
             }
} // /ImportCancelListener
