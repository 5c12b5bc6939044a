/*
 * Turns four option controls of a CREATETABLE$constraintscommon on or off to match the check box
 * that fired the event. It then repacks that object's frame so the window resizes to fit.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

final class CheckConstraintEnableListener implements ActionListener {
    private CREATETABLE createTable;
    private CREATETABLE$constraintscommon constraintsCommon;

    CheckConstraintEnableListener(CREATETABLE$constraintscommon constraintscommon, CREATETABLE createtable) {
        this.constraintsCommon = constraintscommon;
    }

    @Override
    public final void actionPerformed(ActionEvent actionevent) {
        // The event source must be a JCheckBox; any other source makes this cast throw
        // ClassCastException.
        if (((JCheckBox) actionevent.getSource()).isSelected()) {
            this.constraintsCommon.enableGroupFirst.setEnabled(true);
            this.constraintsCommon.enableGroupSecond.setEnabled(true);
            this.constraintsCommon.enableGroupThird.setEnabled(true);
            this.constraintsCommon.enableGroupFourth.setEnabled(true);
        } else if (!((JCheckBox) actionevent.getSource()).isSelected()) {
            this.constraintsCommon.enableGroupFirst.setEnabled(false);
            this.constraintsCommon.enableGroupSecond.setEnabled(false);
            this.constraintsCommon.enableGroupThird.setEnabled(false);
            this.constraintsCommon.enableGroupFourth.setEnabled(false);
        }
        // Packing runs in both branches, so the frame layout is worked out again after each
        // toggle.
        this.constraintsCommon.frame.pack();
    }
}
