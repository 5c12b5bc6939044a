/*
 * Forwards every action event it receives, unchanged, to ociact1 on the connectionFrameoci given
 * at construction, so that frame handles it.
 */
package frames;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OciActionListenerQ implements ActionListener
{
	private connectionFrameoci connectionframe;
	OciActionListenerQ(connectionFrameoci connectionframe)
	{
		this.connectionframe = connectionframe;
	} 

	@Override
	public final void actionPerformed(ActionEvent ae)
	{
		connectionframe.ociact1(ae);
	}
}
