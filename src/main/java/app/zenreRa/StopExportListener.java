/*
 * Stops a running export: each action calls destroy on the process held in parent.export, and
 * skips the call while that field is still null, as before anything has been launched; destroy
 * does not wait for the process to end.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StopExportListener implements ActionListener 
{       
              private exp parent;
                private exp$logscreen logScreen;
             
            StopExportListener(final exp$logscreen logScreen, 
                  final exp parent)
            {
                  this.logScreen = logScreen;
                  this.parent = parent;
            }     
             public final void actionPerformed(ActionEvent event)
             {     
                  if (parent.export != null)
                  { parent.export.destroy(); }
             }
}// StopExportListener
