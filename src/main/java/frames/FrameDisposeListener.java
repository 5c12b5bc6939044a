/*
 * Disposes the frame given at construction whenever the action it is registered on fires, which
 * releases that window's native resources.
 */
package frames;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

final class FrameDisposeListener implements ActionListener
{
	private JFrame frame;
	private globalexceptionhandler globalexceptionhandlerref;
	FrameDisposeListener(globalexceptionhandler globalexceptionhandlerref, JFrame frame)
	{
		this.frame = frame;
	} 

	@Override
	public final void actionPerformed(ActionEvent ae)
	{
		frame.dispose();
	}
}
