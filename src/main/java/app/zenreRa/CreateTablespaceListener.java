/*
 * Forwards every action event it receives, unchanged, to the act1 method of the CREATETABLESPACE
 * instance given at construction.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CreateTablespaceListener implements ActionListener {
    private CREATETABLESPACE createTablespace;

    CreateTablespaceListener(CREATETABLESPACE createtablespace) {
        this.createTablespace = createtablespace;
    }

    @Override
    public final void actionPerformed(ActionEvent actionevent) {
        this.createTablespace.act1(actionevent);
    }
}
