/*
 * Applies zenreRa's database frame preferences on each action event, but only while its
 * applyPreferences flag is true; otherwise the event is ignored.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PreferencesListener implements ActionListener 
{      
              private zenreRa parent;
           
             PreferencesListener(final zenreRa parent)
             {   
                  this.parent = parent;
             }   
             public final void actionPerformed(ActionEvent event)
             {   
                 if (parent.applyPreferences) { parent.applydatabaseFramepreferences(); }
             }
} // /PreferencesListener
