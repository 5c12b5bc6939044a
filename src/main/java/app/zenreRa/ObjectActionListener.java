package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

//the buttons of objectaction: bottom bar, add / drop row, and the cancel button of the SQL window
final class ObjectActionListener implements ActionListener {
	private objectaction action;
	private objectaction.setJTable holder;
	private boolean add;
	private JFrame frame;

	ObjectActionListener(objectaction action) {
		this.action = action;
	}

	ObjectActionListener(objectaction action, objectaction.setJTable holder, boolean add) {
		this.action = action;
		this.holder = holder;
		this.add = add;
	}

	ObjectActionListener(objectaction action, JFrame frame) {
		this.action = action;
		this.frame = frame;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		if (frame != null)
			frame.dispose();
		else if (holder != null)
			action.actrow(holder, add);
		else
			action.actbutton(e);
	}
}
