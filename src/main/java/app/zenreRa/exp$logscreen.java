/*
 * Builds and shows a log window with a scrollable text area above two buttons that sit side by
 * side. Other code writes into the package-visible outputArea. Placement uses GridBagLayout with
 * constraints from buildconstraints.setconstraints. Both buttons get listener objects that receive
 * this window and the parent. The constructor ends by packing, centring and showing the frame, so
 * the window is on screen as soon as it is created.
 */
package app.zenreRa;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class exp$logscreen extends JFrame {
    /**
     * Package-visible so that stream readers in this package can append lines directly.
     */
    JTextArea outputArea;
    private JPanel mainPanel;
    private JScrollPane scrollPane;
    private buildconstraints bc = new buildconstraints();
    private GridBagConstraints constraints = new GridBagConstraints();
    private GridBagLayout layout;
    final exp parent;

    public exp$logscreen(final exp parent) {
        super();
        this.parent = parent;
        this.outputArea = new JTextArea();
        this.scrollPane = new JScrollPane(this.outputArea);
        this.scrollPane.setPreferredSize(new Dimension(500, 500));
        this.layout = new GridBagLayout();
        this.mainPanel = new JPanel(this.layout);
        final JButton button = new JButton("Stop Export");
        button.setToolTipText("Stops the export process");
        button.addActionListener(new StopExportListener(this, parent));
        final JButton button2 = new JButton("Close");
        button2.setToolTipText("Close this window. Does not stop the export");
        button2.addActionListener(new CloseLogListener(this, parent));
        // The scroll pane takes column 0, row 0 and spans two columns, so it stretches across both
        // buttons below it.
        this.constraints = this.bc.setconstraints(0, 0, 2, 1, 1.0, 1.0, "B", "LS", 0, 0, 0, 0);
        this.layout.setConstraints(this.scrollPane, this.constraints);
        this.mainPanel.add(this.scrollPane);
        // Both buttons sit in row 1, the stop button in column 0.
        this.constraints = this.bc.setconstraints(0, 1, 1, 1, 1.0, 1.0, "N", "LS", 0, 0, 0, 0);
        this.layout.setConstraints(button, this.constraints);
        this.mainPanel.add(button);
        // The close button takes column 1 of the same row.
        this.constraints = this.bc.setconstraints(1, 1, 1, 1, 1.0, 1.0, "N", "LS", 0, 0, 0, 0);
        this.layout.setConstraints(button2, this.constraints);
        this.mainPanel.add(button2);
        this.getContentPane().add(this.mainPanel);
        // pack sizes the frame from the 500 by 500 preferred size of the scroll pane. It runs
        // before setLocationRelativeTo(null) because centring on the screen uses the frame's
        // current size.
        this.pack();
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }
}
