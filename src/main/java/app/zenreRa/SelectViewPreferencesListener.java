/*
 * Each time the action fires, it constructs a new showadmpreferences object from the view window's
 * select button and preferences key.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectViewPreferencesListener implements ActionListener {
 private SELECTVIEW selectView;
 SelectViewPreferencesListener(SELECTVIEW selectview) {
  selectView = selectview;
 }
 @Override
 public final void actionPerformed(ActionEvent e) {
  new showadmpreferences(selectView.selectButton, selectView.prefsKey);
 }
}
