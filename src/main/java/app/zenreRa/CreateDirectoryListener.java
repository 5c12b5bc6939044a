/*
 * Forwards every action event it receives, unchanged, to the act1 method of the CREATEDIRECTORY
 * instance given at construction.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CreateDirectoryListener implements ActionListener {
    private CREATEDIRECTORY createDirectory;

    CreateDirectoryListener(CREATEDIRECTORY createdirectory) {
        this.createDirectory = createdirectory;
    }

    @Override
    public final void actionPerformed(ActionEvent actionevent) {
        this.createDirectory.act1(actionevent);
    }
}
