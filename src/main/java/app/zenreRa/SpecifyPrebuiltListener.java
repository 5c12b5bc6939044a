/*
 * Forwards each action event unchanged to actspecifyprebuilt on the ALTERMATERIALIZED_VIEW
 * instance given at construction, so all the handling lives in that class.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SpecifyPrebuiltListener implements ActionListener 
{      
              private ALTERMATERIALIZED_VIEW parent;
           
             SpecifyPrebuiltListener(final ALTERMATERIALIZED_VIEW parent)
             {   
                  this.parent = parent;
             }   
             public final void actionPerformed(ActionEvent event)
	     {     
		  parent.actspecifyprebuilt(event);                                                                  
             }
} //SpecifyPrebuiltListener
