/*
 * Draws a small borderless cross button for a tab header; the work of closing a tab comes from
 * listeners that other code adds to it, since its own actionPerformed is empty. The cross turns
 * magenta on rollover and shifts one pixel while pressed.
 */
package app.zenreRa;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * Small button, painted as a cross, that closes the tab it is placed on.
 */
public class developer$buttonTabComponent extends JButton implements ActionListener 
{
	private developer owner;
    public developer$buttonTabComponent(developer owner) 
	{

        setPreferredSize(new Dimension(17, 17));
	setToolTipText("close this tab");
	// The BasicButtonUI is installed here explicitly because updateUI below is empty, so this is
	// the only UI the button gets.
	setUI(new BasicButtonUI());
        setContentAreaFilled(false);
        setFocusable(false);
        setBorder (BorderFactory.createEtchedBorder());
	setBorderPainted(false);

        addMouseListener(new TabButtonHoverListener(this,owner));
        setRolloverEnabled(true);
    }

    
    @Override
    public void actionPerformed(ActionEvent e) 
	{
        
    }

    
	/**
	 * Kept empty so that a look-and-feel switch, which calls updateUI on each component, leaves
	 * the BasicButtonUI in place.
	 */
	@Override
	public void updateUI() 
	{
        
    }

    
	@Override
	protected void paintComponent(Graphics g) 
	{
        super.paintComponent(g);
        // Drawing goes to a copy of the graphics so the translate and stroke do not leak into
        // other painting; the copy is disposed at the end.
        Graphics2D g2 = (Graphics2D) g.create();
        if (getModel().isPressed()) 
		{
            g2.translate(1, 1);
        }
        g2.setStroke(new BasicStroke(2));
        g2.setColor(Color.BLACK);
        if (getModel().isRollover()) 
		{
            g2.setColor(Color.MAGENTA);
        }
        
		// At the preferred 17 by 17 size each stroke runs from 6 to 17 - 6 - 1 = 10, giving a
		// cross centred on pixel 8.
		int delta = 6;
        
		g2.drawLine(delta, delta, getWidth() - delta - 1, getHeight() - delta - 1);
        g2.drawLine(getWidth() - delta - 1, delta, delta, getHeight() - delta - 1);
        
		g2.dispose();
    }
}
