/* Stand-in for Oracle's oracle.sql.CLOB. */
package oracle.sql;

public class CLOB extends Datum {
 public CLOB(String value) {
  super(value);
 }
 public long length() {
  return value == null ? 0 : ((String)value).length();
 }
 public String getSubString(long position, int length) {
  // Reads straight from the held string, so a range that runs past its end throws
  // StringIndexOutOfBoundsException; JDBC's Clob returns up to length characters.
  return ((String)value).substring((int)position - 1, (int)position - 1 + length);
 }
}
