/*
 * Passes each action event, unchanged, to act1 of the programsaction given at construction. The
 * listener keeps no other state.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenMenuListener implements ActionListener {
    private programsaction programsAction;

    OpenMenuListener(programsaction programsaction) {
        this.programsAction = programsaction;
    }

    @Override
    public final void actionPerformed(ActionEvent actionevent) {
        this.programsAction.act1(actionevent);
    }
}
