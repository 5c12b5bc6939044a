/* Stand-in for Oracle's oracle.sql.Datum: a column value as the driver hands it over. */
package oracle.sql;

public class Datum {
 protected final Object value;
 public Datum(Object value) {
  this.value = value;
 }
 public String stringValue() {
  return value == null ? null : value.toString();
 }
 @Override
 public String toString() {
  return stringValue();
 }
}
