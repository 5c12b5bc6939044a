/*
 * Supplies a busy and a default cursor and wraps listeners so a component can show the busy cursor
 * while work runs: action and selection listeners go to BusyCursorActionListener and
 * BusyCursorSelectionListener, hyperlink listeners get an inline wrapper.
 */
package app.zenreRa;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ActionListener;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.event.ListSelectionListener;

public class changecursor {
 public static final Cursor busyCursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
 public static final Cursor defaultCursor = Cursor.getDefaultCursor();
 public changecursor() {
 }
 public static ActionListener createListener(Component component, ActionListener actionlistener) {
  return new BusyCursorActionListener(component, actionlistener);
 }
 public ListSelectionListener createlsl(Component component, ListSelectionListener listselectionlistener) {
  return new BusyCursorSelectionListener(component, listselectionlistener);
 }
 public HyperlinkListener createhl(final Component component, final HyperlinkListener hyperlinklistener) {
  return new HyperlinkListener() {
   @Override
   public void hyperlinkUpdate(HyperlinkEvent hyperlinkevent) {
    // show the busy cursor only if the delegate takes longer than 250 ms
    Timer timer = new Timer();
    // The delegate runs on the calling thread; the finally block cancels the timer, so a quick
    // delegate never shows the busy cursor, and restores the default cursor even when the delegate
    // throws.
    try {
     timer.schedule(new TimerTask() {
      @Override
      public void run() {
       component.setCursor(busyCursor);
      }
     }, 250L);
     hyperlinklistener.hyperlinkUpdate(hyperlinkevent);
    }
    finally {
     timer.cancel();
     component.setCursor(defaultCursor);
    }
   }
  };
 }
}
