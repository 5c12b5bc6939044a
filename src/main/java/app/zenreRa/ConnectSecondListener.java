/*
 * Opens a connectionFrame for the second side of a compare window, passing its secondButton and
 * username, and stores it in connectionFrame2, replacing any earlier reference on each click.
 */
package app.zenreRa;

import frames.connectionFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ConnectSecondListener implements ActionListener 
{      
              private compare parent;
           
             ConnectSecondListener(final compare parent)
             {   
                  this.parent = parent;
             }   
             public final void actionPerformed(ActionEvent event)
             {   
	         parent.connectionFrame2 = new connectionFrame(parent.secondButton, parent.username);
             }
} // /ConnectSecondListener
