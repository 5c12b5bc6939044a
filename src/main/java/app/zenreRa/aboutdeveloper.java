/*
 * Builds and shows a modal about dialog over the given frame: a column of text labels in the
 * centre with an Ok button below, wired to AboutDeveloperCloseListener. Because the constructor
 * calls setVisible(true) on a modal dialog, it returns only once the dialog is closed.
 */
package app.zenreRa;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class aboutdeveloper extends JDialog
{

    public aboutdeveloper(JFrame jframe)
    {
        super(jframe, "About Silver Sash Developer", true);
        Box box = Box.createVerticalBox();
        // Glue at both ends of the box centres the labels vertically; the blank labels add
        // spacing.
        box.add(Box.createGlue());
        box.add(new JLabel("Silver Sash Developer"));
        box.add(new JLabel("version 1.0.15"));
        box.add(new JLabel(" "));
        box.add(new JLabel(" "));
        box.add(new JLabel("Copyright \251 2012 Northfield Labs Ltd.  All rights reserved."));
        box.add(new JLabel("northfield.example"));
        box.add(Box.createGlue());
        getContentPane().add(box, "Center");
        JPanel jpanel = new JPanel();
        JButton jbutton = new JButton("Ok");
        jpanel.add(jbutton);
        getContentPane().add(jpanel, "South");
        jbutton.addActionListener(new AboutDeveloperCloseListener(this));
        setSize(250, 150);
        // pack replaces the 250 by 150 size with the preferred size of the contents, and centring
        // follows so that it uses the final size.
        pack();
        setLocationRelativeTo(null);
        setVisible(true);
    }
}
