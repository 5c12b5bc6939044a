/*
 * Runs zenreRa.codeafterexit and then revalidates and repaints mainPane2, so component changes
 * made by that call are laid out again before they are drawn.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExitRefreshListener implements ActionListener 
{      
              private zenreRa parent;
           
              ExitRefreshListener(final zenreRa parent)
              {   
                  this.parent = parent;
              }   
             public final void actionPerformed(ActionEvent event)
             {   
                parent.codeafterexit();
		parent.mainPane2.revalidate();
		parent.mainPane2.repaint();
             }
} // /ExitRefreshListener
