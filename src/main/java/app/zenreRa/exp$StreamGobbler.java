/*
 * Reads an input stream on a background thread and appends each line, plus a newline, to the
 * shared text area of a log window. Reading stops at end of stream, and then the stream is closed.
 * Any exception is shown in a message dialog instead.
 */
package app.zenreRa;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class exp$StreamGobbler implements Runnable {
    private String description;
    private InputStream inputstream;
    private Thread thread;
    private exp$logscreen mylog;
    private exp parent;

    public exp$StreamGobbler(final exp parent, final String description, final InputStream inputstream, final exp$logscreen mylog) {
        this.parent = parent;
        this.description = description;
        this.inputstream = inputstream;
        this.mylog = mylog;
    }

    /**
     * Each call creates and starts a new thread whose body is run(), and all of them read the same
     * stream.
     */
    public void start() {
        this.thread = new Thread(this);
        this.thread.start();
    }

    @Override
    public void run() {
        try {
            final utilities utilities = new utilities();
            String line = null;
            final InputStreamReader inputStreamReader = new InputStreamReader(this.inputstream);
            final BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            // readLine strips line terminators, which is why the newline is added back when
            // appending.
            while ((line = bufferedReader.readLine()) != null) {
                this.mylog.outputArea.append(line + "\n");
            }
            this.inputstream.close();
        } catch (Exception ex) {
            // A new frame serves as the owner of the dialog. The message places the description
            // directly before the exception text.
            final JFrame fr = new JFrame();
            JOptionPane.showMessageDialog(fr, "Stream reading problem for "
                    + this.description + ex.getMessage());
        }
    }
}
