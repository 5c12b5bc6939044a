/*
 * Shows or hides the level-dependent fields of an imp window when levelBox changes: index 2 shows
 * the from-user and to-user label and field pairs, index 3 shows the tables pair, and any other
 * index hides all six.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ImportLevelListener implements ActionListener 
{      
              private imp parent;
           
             ImportLevelListener(final imp parent)
             {   
                  this.parent = parent;
             }   
             public final void actionPerformed(ActionEvent event)
             {   
                  int level = parent.levelBox.getSelectedIndex();
                  parent.fromuserLabel.setVisible(level == 2);
                  parent.fromuserField.setVisible(level == 2);
                  parent.touserLabel.setVisible(level == 2);
                  parent.touserField.setVisible(level == 2);
                  parent.tablesLabel.setVisible(level == 3);
                  parent.tablesField.setVisible(level == 3);
                  // validate lays the window out again after the visibility changes, and repaint
                  // redraws it.
                  parent.validate();
                  parent.repaint();
             }
} // /ImportLevelListener
