/*
 * Calls finishup on the exp window when the user closes it, so closing the window does the same as
 * ExportCancelListener.
 */
package app.zenreRa;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class ExportWindowListener extends WindowAdapter 
{      
              private exp parent;
           
             ExportWindowListener(final exp parent)
             {   
                  this.parent = parent;
             }   
             public final void windowClosing(WindowEvent e)
	     {     
                 parent.finishup();
             }
} // /ExportWindowListener
