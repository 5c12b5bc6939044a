/*
 * Opens the small go-to-line window: a label, a number field and Go and Cancel buttons. The
 * window's components are stored on the shared editor owner because the Go and Cancel listeners
 * reach them through this listener's owner field and dispose them there.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

final class GoToLineOpenListener implements ActionListener {
  /**
   * Read by GoToLineOkListener and GoToLineCancelListener as parent.owner.
   */
  final editor owner;
  
  GoToLineOpenListener(editor owner) {
    this.owner = owner;
  }
  public final void actionPerformed(ActionEvent event){    
    owner.goToLineFrame = new JFrame();
    owner.goToLinePanel = new JPanel();  
    owner.lineLabel = new JLabel("Go to line number");
    owner.lineField = new JTextField(10);
    owner.goButton = new JButton ("Go");
    // Each button's real listener is handed to owner.cursors.createListener together with
    // owner.mainpane, and the returned listener is the one registered.
    owner.goButton.addActionListener(owner.cursors.createListener(owner.mainpane, new GoToLineOkListener(this)));
    owner.cancelButton = new JButton("Cancel");
    owner.cancelButton.addActionListener(owner.cursors.createListener(owner.mainpane, new GoToLineCancelListener(this)));
    owner.goToLinePanel.add(owner.lineLabel);
    owner.goToLinePanel.add(owner.lineField);
    owner.goToLinePanel.add(owner.goButton);
    owner.goToLinePanel.add(owner.cancelButton);
    owner.goToLineFrame.getContentPane().add(owner.goToLinePanel);
    owner.goToLineFrame.setIconImage(new ImageIcon(getClass().getResource("ssicon.png")).getImage());
    owner.goToLineFrame.pack();
    // A null argument centres the window on the screen.
    owner.goToLineFrame.setLocationRelativeTo(null);
    owner.goToLineFrame.setVisible(true);
  }  
}
