/*
 * Closing the imp window by its frame button calls finishup, the same cleanup that
 * ImportCancelListener runs from the cancel button.
 */
package app.zenreRa;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class ImportWindowListener extends WindowAdapter 
{      
              private imp parent;
           
             ImportWindowListener(final imp parent)
             {   
                  this.parent = parent;
             }   
             public final void windowClosing(WindowEvent e)
	     {     
                 parent.finishup();
             }
} // /ImportWindowListener
