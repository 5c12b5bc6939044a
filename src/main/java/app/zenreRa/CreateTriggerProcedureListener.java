/*
 * Forwards every action event it receives, unchanged, to the actprocedurecall method of the
 * CREATETRIGGER instance given at construction.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CreateTriggerProcedureListener implements ActionListener {
    private CREATETRIGGER createTrigger;

    CreateTriggerProcedureListener(CREATETRIGGER createtrigger) {
        this.createTrigger = createtrigger;
    }

    @Override
    public final void actionPerformed(ActionEvent actionevent) {
        this.createTrigger.actprocedurecall(actionevent);
    }
}
