/*
 * Disposes the frame given at construction when the action fires. This closes the frame and
 * releases its native window resources.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

final class DisposeFrameListener implements ActionListener {
 private SHUTDOWNDATABASE shutdownDatabase;
 private JFrame frame;
 DisposeFrameListener(SHUTDOWNDATABASE shutdowndatabase, JFrame shutdowndataframe) {
  frame = shutdowndataframe;
 }
 @Override
 public final void actionPerformed(ActionEvent e) {
  frame.dispose();
 }
}
