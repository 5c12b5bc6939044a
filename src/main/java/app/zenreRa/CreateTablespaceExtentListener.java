/*
 * Forwards every action event it receives, unchanged, to the actextmgmt method of the
 * CREATETABLESPACE instance given at construction.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CreateTablespaceExtentListener implements ActionListener {
    private CREATETABLESPACE createTablespace;

    CreateTablespaceExtentListener(CREATETABLESPACE createtablespace) {
        this.createTablespace = createtablespace;
    }

    @Override
    public final void actionPerformed(ActionEvent actionevent) {
        this.createTablespace.actextmgmt(actionevent);
    }
}
