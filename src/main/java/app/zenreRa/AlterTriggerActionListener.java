/*
 * Hands each action event to actcompile of the ALTERTRIGGER frame, which handles it there.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AlterTriggerActionListener implements ActionListener {
    private ALTERTRIGGER alterTrigger;

    AlterTriggerActionListener(ALTERTRIGGER altertrigger) {
        this.alterTrigger = altertrigger;
    }

    @Override
    public final void actionPerformed(ActionEvent actionevent) {
        this.alterTrigger.actcompile(actionevent);
    }
}
