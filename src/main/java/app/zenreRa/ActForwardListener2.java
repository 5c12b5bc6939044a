/*
 * Action listener that hands every event it receives straight to the act1 method of the zenreRa
 * instance given at construction.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActForwardListener2 implements ActionListener 
{      
              private zenreRa parent;
           
             ActForwardListener2(final zenreRa parent)
             {   
                  this.parent = parent;
             }   
             public final void actionPerformed(ActionEvent event)
             {   
                 parent.act1(event);
             }
} // /ActForwardListener2
