/*
 * Starts the application: main installs the global exception handler, fills the static path fields
 * and constructs mainFrame. The mainFrame constructor only creates the developer window with
 * dataDirectory; mainFrame itself is never made visible, and its focus callbacks are empty.
 */
package frames;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

import javax.swing.JFrame;

import app.zenreRa.developer;

/*
Pupose - 	*      This class has the main method.
					 *      Global Exception handling is set here.
*/

public class mainFrame extends JFrame implements WindowFocusListener
{

	private developer developerFrame;

	private static globalexceptionhandler exceptionHandler = new globalexceptionhandler();
	private static String dataDirectory;
	private static String unusedPath; // Not used
	
	public static void main(String args[])
	 {
			// Applies to every thread that has no handler of its own, including the Swing event
			// thread.
			Thread.setDefaultUncaughtExceptionHandler(exceptionHandler);
			
			if(System.getProperty("os.name").equals("Windows Vista"))
				unusedPath =System.getenv("ALLUSERSPROFILE");
			else
				unusedPath =System.getenv("ALLUSERSPROFILE")+"\\Application Data";
			// A relative folder path that the constructor hands to developer.
			dataDirectory = "\\Example Corp\\Example Corp Studio\\"; 
			
			new mainFrame();

    }
    
    public mainFrame()
    {

			developerFrame = new developer(dataDirectory);

    }
		public void windowGainedFocus(WindowEvent windowevent)
		{   }



		public void windowLostFocus(WindowEvent windowevent)
		{   }


}
