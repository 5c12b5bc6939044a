/*
 * Reacts to the exceptions checkbox on an ALTERTABLE$constraintscommon form. Ticking it enables
 * the exceptions table owner and name labels and fields, and unticking disables them. Each toggle
 * then calls pack on the form's owner so its layout follows the change.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ConstraintsToggleListener implements ActionListener
{

    public final void actionPerformed(ActionEvent actionevent)
    {
        if(constraints.exceptionsBox.isSelected())
        {
            constraints.tableOwnerLabel.setEnabled(true);
            constraints.tableNameLabel.setEnabled(true);
            constraints.tableOwnerField.setEnabled(true);
            constraints.tableNameField.setEnabled(true);
        } else
        if(!constraints.exceptionsBox.isSelected())
        {
            constraints.tableOwnerLabel.setEnabled(false);
            constraints.tableNameLabel.setEnabled(false);
            constraints.tableOwnerField.setEnabled(false);
            constraints.tableNameField.setEnabled(false);
        }
        // pack runs after either branch, so the layout is recomputed on every toggle.
        constraints.owner.pack();
    }

    ConstraintsToggleListener(ALTERTABLE$constraintscommon alterTableConstraints, ALTERTABLE alterTable)
    {
        // Only the constraints form is kept; each action reads its widgets at the time of the
        // click.
        constraints = alterTableConstraints;
    }

    private ALTERTABLE owner;
    private ALTERTABLE$constraintscommon constraints;
}
