/*
 * Routes the window-closing event of a compare frame to its finishup method, which disposes the
 * frame; compare turns off the default close action.
 */
package app.zenreRa;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class WindowCloseListener2 extends WindowAdapter 
{      
              private compare parent;
           
             WindowCloseListener2(final compare parent)
             {   
                  this.parent = parent;
             }   
             public final void windowClosing(WindowEvent e)
	     {     
                 parent.finishup();
             }
} // /WindowCloseListener2
