/*
 * Forwards every action event it receives, unchanged, to the act1 method of the
 * CREATEDATABASE_LINK instance given at construction.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CreateDatabaseLinkListener implements ActionListener {
    private CREATEDATABASE_LINK databaseLink;

    CreateDatabaseLinkListener(CREATEDATABASE_LINK createdatabase_link) {
        this.databaseLink = createdatabase_link;
    }

    @Override
    public final void actionPerformed(ActionEvent actionevent) {
        this.databaseLink.act1(actionevent);
    }
}
