/*
 * Ties a checkbox to the index owner and index name inputs held in an
 * ALTERTABLE$constraintscommon: ticking the box enables both labels and both fields, and clearing
 * it disables all four.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

final class ConstraintCheckBoxListener implements ActionListener
{
  private ALTERTABLE owner;
  private ALTERTABLE$constraintscommon constraintsCommon;

  ConstraintCheckBoxListener(ALTERTABLE$constraintscommon paramConstraintscommon, ALTERTABLE owner)
  {
    this.constraintsCommon = paramConstraintscommon;
  }

  public final void actionPerformed(ActionEvent paramActionEvent)
  {
    if (((JCheckBox)paramActionEvent.getSource()).isSelected())
    {
      this.constraintsCommon.indexOwnerLabel.setEnabled(true);
      this.constraintsCommon.indexOwnerField.setEnabled(true);
      this.constraintsCommon.indexNameLabel.setEnabled(true);
      this.constraintsCommon.indexNameField.setEnabled(true);
    }
    else if (!((JCheckBox)paramActionEvent.getSource()).isSelected())
    {
      this.constraintsCommon.indexOwnerLabel.setEnabled(false);
      this.constraintsCommon.indexOwnerField.setEnabled(false);
      this.constraintsCommon.indexNameLabel.setEnabled(false);
      this.constraintsCommon.indexNameField.setEnabled(false);
    }
    // Re-packs the window held in constraintsCommon whichever branch ran, so its size is
    // recomputed after the enabled state changes.
    this.constraintsCommon.owner.pack();
  }
}
