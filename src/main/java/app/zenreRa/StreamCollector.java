/*
 * A thread that reads an input stream one byte at a time until end of stream and writes each byte
 * into a StringWriter. Each byte becomes one char, so multi-byte text is not decoded, and a read
 * error ends collection quietly.
 */
package app.zenreRa;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;

final class StreamCollector extends Thread {
 private InputStream input;
 private StringWriter output;
 private StreamCollector(InputStream input) {
  this.input = input;
  output = new StringWriter();
 }
 @Override
 public final void run() {
  try {
   int c;
   while((c = input.read()) != -1)
    output.write(c);
  }
  catch(IOException e) { }
 }
 private String getOutput() {
  return output.toString();
 }
}
