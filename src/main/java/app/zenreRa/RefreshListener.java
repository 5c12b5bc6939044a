/*
 * Forwards each action event of an ALTERMATERIALIZED_VIEW window, unchanged, to that window's
 * actrefresh method.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshListener implements ActionListener 
{      
              private ALTERMATERIALIZED_VIEW parent;
           
             RefreshListener(final ALTERMATERIALIZED_VIEW parent)
             {   
                  this.parent = parent;
             }   
             public final void actionPerformed(ActionEvent event)
	     {     
		  parent.actrefresh(event);                                                                  
             }
} //RefreshListener
