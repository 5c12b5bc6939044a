/*
 * Guards creation of a primary key constraint on a view. If the first table in the create-view
 * window has no rows, it shows a message and clears that window's createAllowed flag.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class ConstraintButtonListener implements ActionListener {
	private CREATEVIEW createView;
	ConstraintButtonListener(CREATEVIEW createview) {
		createView = createview;
	}
	@Override
	public final void actionPerformed(ActionEvent e) {
		// Only tables[0][0] is checked, and the message treats it as the alias table. When it has
		// rows, nothing happens and createAllowed is left as it was.
		objectaction.setJTable objectaction = (objectaction.setJTable) ((ArrayList) createView.tables
				.get(0)).get(0);
		if (objectaction.table.getRowCount() == 0) {
			JFrame dialogFrame = new JFrame();
			JOptionPane
					.showMessageDialog(
							dialogFrame,
							"At least one alias is required before creating Primary Key constraint on View");
			createView.createAllowed = false;
			return;
		}
	}
}
