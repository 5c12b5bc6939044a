/*
 * Change listener whose stateChanged body is empty, so change events reaching it cause no action.
 */
package app.zenreRa;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class ZenreRaChangeListener implements ChangeListener 
{      
              private zenreRa parent;
           
             ZenreRaChangeListener(final zenreRa parent)
             {   
             }   
             public final void stateChanged(ChangeEvent event)
             {   
             }
} // /ZenreRaChangeListener
