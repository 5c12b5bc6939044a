package app.zenreRa;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

// a link "category|type" of the options list chosen: hand it to the administrator and close the list
final class HyperlinkHandler implements HyperlinkListener {
	private optionslist frame;
	HyperlinkHandler(optionslist frameinstance) {
		frame = frameinstance;
	}
	public final void hyperlinkUpdate(HyperlinkEvent e) {
		if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
			frame.selectedoption = e.getDescription();
			frame.launchButton.doClick();
			frame.dispose();
		}
	}
}
