/*
 * Opens a connectionFrame for the compare window's first database, passing in its firstButton and
 * username. It stores the frame in connectionFrame1, where FirstButtonListener later reads conn
 * and displaystring.
 */
package app.zenreRa;

import frames.connectionFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class Connect1Listener implements ActionListener 
{      
              private compare parent;
           
             Connect1Listener(final compare parent)
             {   
                  this.parent = parent;
             }   
             public final void actionPerformed(ActionEvent event)
             {   
	         parent.connectionFrame1 = new connectionFrame(parent.firstButton, parent.username);
             }
} // /Connect1Listener
