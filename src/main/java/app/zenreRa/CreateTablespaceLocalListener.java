/*
 * Forwards every action event it receives, unchanged, to the actlocal method of the
 * CREATETABLESPACE instance given at construction.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CreateTablespaceLocalListener implements ActionListener {
    private CREATETABLESPACE createTablespace;

    CreateTablespaceLocalListener(CREATETABLESPACE createtablespace) {
        this.createTablespace = createtablespace;
    }

    @Override
    public final void actionPerformed(ActionEvent actionevent) {
        this.createTablespace.actlocal(actionevent);
    }
}
