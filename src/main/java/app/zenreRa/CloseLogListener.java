/*
 * Action listener for a log window's Close button: each event disposes the JFrame given as the
 * first constructor argument, releasing that window while leaving other frames open.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseLogListener implements ActionListener 
{       
              private compare parent;
                private javax.swing.JFrame logScreen;
             
            CloseLogListener(final javax.swing.JFrame logScreen, 
                  final javax.swing.JFrame parent)
            {
                  this.logScreen = logScreen;
            }     
             public final void actionPerformed(ActionEvent event)
             {     
                  logScreen.dispose();   
             }
}// CloseLogListener
