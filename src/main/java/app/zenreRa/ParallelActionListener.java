/*
 * Forwards every action event to the actparallel method of the ALTERINDEX form given at
 * construction and does no work itself.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ParallelActionListener implements ActionListener {

	private ALTERINDEX alterIndex;
	ParallelActionListener(ALTERINDEX alterindex)
	{
		this.alterIndex = alterindex;
	}
	@Override
	public final void actionPerformed(ActionEvent e) {
		this.alterIndex.actparallel(e);
	}

}
