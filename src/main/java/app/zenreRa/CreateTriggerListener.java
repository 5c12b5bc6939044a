/*
 * Forwards every action event it receives, unchanged, to the act1 method of the CREATETRIGGER
 * instance given at construction.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CreateTriggerListener implements ActionListener {
    private CREATETRIGGER createTrigger;

    CreateTriggerListener(CREATETRIGGER createtrigger) {
        this.createTrigger = createtrigger;
    }

    @Override
    public final void actionPerformed(ActionEvent actionevent) {
        this.createTrigger.act1(actionevent);
    }
}
