/*
 * Forwards every action event it receives, unchanged, to the act1 method of the CREATETYPE
 * instance given at construction.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CreateTypeListener implements ActionListener {
    private CREATETYPE createType;

    CreateTypeListener(CREATETYPE createtype) {
        this.createType = createtype;
    }

    @Override
    public final void actionPerformed(ActionEvent actionevent) {
        this.createType.act1(actionevent);
    }
}
