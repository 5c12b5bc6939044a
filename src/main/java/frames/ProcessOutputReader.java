/*
 * Thread that copies an input stream into a string until end of stream, turning each byte into one
 * char; an IOException ends the copy quietly. Call getOutputText after join to get the complete
 * text.
 */
package frames;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;

final class ProcessOutputReader extends Thread {

	private InputStream input;
	private StringWriter output;

	ProcessOutputReader(InputStream inputstream) {
		input = inputstream;
		output = new StringWriter();
	}

	public final void run() {
		try {
			int i;
			while ((i = input.read()) != -1)
				output.write(i);
		} catch (IOException ioexception) {/*Ignore*/}
	}

	final String getOutputText() {
		return output.toString();
	}
};
