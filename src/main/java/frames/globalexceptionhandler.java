/*
 * Reports exceptions that no other code caught. uncaughtException makes sure the reporting runs on
 * the Swing event thread. showErrorDialog shows a short modal message naming the thread and
 * exception, and after it is dismissed, displaylog opens a separate window with the full stack
 * trace that the user can copy. The GridBag fields are reassigned on each displaylog call.
 */
package frames;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import app.zenreRa.buildconstraints;

/*
Name - Global uncaughtException handler is called by the JVM when any exception is missed

*/

public class globalexceptionhandler implements java.lang.Thread.UncaughtExceptionHandler
{
    public void uncaughtException(final Thread t, final Throwable e)
    {
        // Run on the EDT
        if (SwingUtilities.isEventDispatchThread())
        {
            showErrorDialog(t, e);
        }
        else
        {
            // Off the event thread, the report is queued with invokeLater as an
            // UncaughtExceptionTask holding this handler, the thread and the throwable, so no
            // Swing call runs on the failing thread.
            SwingUtilities.invokeLater(new UncaughtExceptionTask(this, t, e));
        }
    }

    final void showErrorDialog(final Thread t, final Throwable e)
    {
        final String errorMsg = String.format(
            "Application error on thread %s: %s", t.getName(), e.toString());
			// The modal dialog blocks until it is dismissed, so the detail window opens only
			// afterwards.
			JOptionPane.showMessageDialog(new JFrame(), errorMsg);
			
			displaylog(t,e);

    }

    private static void unusedHook()
    {}

    private buildconstraints constraintsBuilder;
    private GridBagConstraints constraints;

    public void displaylog(Thread t, Throwable e)
	{

		JFrame errorframe = new JFrame("Application error details");
		GridBagLayout layout = new GridBagLayout();
		JPanel panel = new JPanel(layout);
			
		 JTextArea log = new JTextArea();
	
			JScrollPane scrollpane=new JScrollPane(log);
			log.setColumns(75);
			log.setRows(20);		
			JLabel emaillabel=new JLabel("For further help, paste the contents below in an email \nand send to customer support");
			StackTraceElement frame1[] = e.getStackTrace();
	 		
		 JButton cancelButton= new JButton("cancel");
		 	cancelButton.addActionListener(new FrameDisposeListener(this,errorframe));

		// The first line is the thread name directly followed by the exception text, then each
		// stack frame on its own line.
		log.append(t.getName()+e.toString()+"\n");
		for (StackTraceElement stacktrace : frame1)
	        {
		          // append all stack trace to the debugging panel
		          log.append(stacktrace+"\n");
		          
		   }
		   // Moving the caret to 0 scrolls the area back to the top after the appends.
		   log.setCaretPosition(0);

		constraints = new GridBagConstraints();

		constraintsBuilder = new buildconstraints();
		constraints = constraintsBuilder.setconstraints(0,0,1,1,0,0,"N","LS",0,0,0,0);
		layout.setConstraints(emaillabel,constraints);
		panel.add(emaillabel);

		// Only the scroll pane gets nonzero weights, so it takes any extra space when the window
		// grows.
		constraints = constraintsBuilder.setconstraints(0,1,1,1,1,1,"B","LS",0,0,0,0);
		layout.setConstraints(scrollpane,constraints);
		panel.add(scrollpane);

		constraints =  constraintsBuilder.setconstraints(0,2,1,1,0,0,"N","LS",0,0,0,0);
		layout.setConstraints(cancelButton,constraints);
		panel.add(cancelButton);

		errorframe.getContentPane().add(panel);

		errorframe.pack();
		errorframe.setLocationRelativeTo(null);
		errorframe.setVisible(true);
		
	}
}
