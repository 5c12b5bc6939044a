/*
 * Backs the Stop Import button of imp.logscreen: it destroys the parent's importProcess once one
 * has been assigned and does nothing while it is null, without waiting for the process to exit.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StopImportListener implements ActionListener 
{       
              private imp parent;
             
            StopImportListener(final imp parent)
            {
                  this.parent = parent;
            }     
             public final void actionPerformed(ActionEvent event)
             {     
                  if (parent.importProcess != null)
                  { parent.importProcess.destroy(); }
             }
}// StopImportListener
