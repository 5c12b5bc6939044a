/*
 * Turns four option controls of a CREATETABLE$constraintscommon on or off to match its
 * optionCheckBox, then repacks its frame.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class UniqueConstraintEnableListener implements ActionListener {
    private CREATETABLE createTable;
    private CREATETABLE$constraintscommon constraintsCommon;

    UniqueConstraintEnableListener(CREATETABLE$constraintscommon constraintscommon, CREATETABLE createtable) {
        this.constraintsCommon = constraintscommon;
    }

    @Override
    public final void actionPerformed(ActionEvent actionevent) {
        // The state is read from optionCheckBox itself rather than from the event source, so any
        // component may fire this listener.
        if (this.constraintsCommon.optionCheckBox.isSelected()) {
            this.constraintsCommon.optionGroupFirst.setEnabled(true);
            this.constraintsCommon.optionGroupSecond.setEnabled(true);
            this.constraintsCommon.optionGroupThird.setEnabled(true);
            this.constraintsCommon.optionGroupFourth.setEnabled(true);
        } else if (!this.constraintsCommon.optionCheckBox.isSelected()) {
            this.constraintsCommon.optionGroupFirst.setEnabled(false);
            this.constraintsCommon.optionGroupSecond.setEnabled(false);
            this.constraintsCommon.optionGroupThird.setEnabled(false);
            this.constraintsCommon.optionGroupFourth.setEnabled(false);
        }
        // Packing in both branches lets the frame resize after the controls change.
        this.constraintsCommon.frame.pack();
    }
}
