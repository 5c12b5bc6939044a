/*
 * Splits optionChooser.selectedoption at its first '|' and selects the part before it in jcboption
 * and the part after it in subOptionCombo.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectedOptionListener implements ActionListener 
{      
              private zenreRa parent;
           
             SelectedOptionListener(final zenreRa parent)
             {   
                  this.parent = parent;
             }   
             public final void actionPerformed(ActionEvent event)
             {   
                // For "A|B" this selects "A" and "B". Without a '|', indexOf returns -1 and
                // substring throws.
                parent.jcboption.setSelectedItem(parent.optionChooser.selectedoption.substring(0,
		parent.optionChooser.selectedoption.indexOf('|')));
		parent.subOptionCombo.setSelectedItem(parent.optionChooser.selectedoption.substring(parent.optionChooser.
		selectedoption.indexOf('|') + 1));
             }
} // /SelectedOptionListener
