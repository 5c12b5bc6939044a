/*
 * Forwards every action event it receives to the act1 method of the ALTERUSER frame given at
 * construction, with no handling of its own.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AlterUserActionListener implements ActionListener {
     // The frame whose act1 handler receives the events
     private ALTERUSER alterUser;        
            
     AlterUserActionListener(ALTERUSER alterUser) {
         this.alterUser = alterUser;
     }
     public final void actionPerformed(ActionEvent e) {
     	alterUser.act1(e);
     }
 }
