/* Stand-in for Oracle's oracle.sql.TIMESTAMPTZ. */
package oracle.sql;

import java.sql.Connection;

public class TIMESTAMPTZ extends Datum {
 public TIMESTAMPTZ(Object value) {
  super(value);
 }
 public String stringValue(Connection connection) {
  // The connection argument is ignored here; Oracle's class uses it to format the value.
  return stringValue();
 }
}
