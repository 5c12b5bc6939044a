package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseLogListener implements ActionListener 
{       
              private compare parent;
                private compare.logscreen logScreen;
             
            CloseLogListener(final compare.logscreen logScreen, 
                  final compare parent)
            {
                  this.logScreen = logScreen;
            }     
             public final void actionPerformed(ActionEvent event)
             {     
                  logScreen.dispose();   
             }
}// CloseLogListener
