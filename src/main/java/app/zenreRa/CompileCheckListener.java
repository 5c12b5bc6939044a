/*
 * Passes each action event to actcompile of the programsaction frame that created this listener.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CompileCheckListener implements ActionListener {
    private programsaction programsAction;

    CompileCheckListener(programsaction programsaction) {
        this.programsAction = programsaction;
    }

    @Override
    public final void actionPerformed(ActionEvent actionevent) {
        this.programsAction.actcompile(actionevent);
    }
}
