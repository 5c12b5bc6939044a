/*
 * Shows the owners label and field only at export level 2, and the tables label and field only at
 * level 3. These match the OWNER and TABLES arguments that ExportLaunchListener sends. At levels 0
 * and 1 both pairs are hidden, and the window is then revalidated and repainted.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExportLevelListener implements ActionListener 
{      
              private exp parent;
           
             ExportLevelListener(final exp parent)
             {   
                  this.parent = parent;
             }   
             public final void actionPerformed(ActionEvent event)
             {   
                  int level = parent.levelBox.getSelectedIndex();
                  parent.ownersLabel.setVisible(level == 2);
                  parent.ownersField.setVisible(level == 2);
                  parent.tablesLabel.setVisible(level == 3);
                  parent.tablesField.setVisible(level == 3);
                  parent.validate();
                  parent.repaint();
             }
} // /ExportLevelListener
