/* Stand-in for Oracle's oracle.sql.NUMBER. */
package oracle.sql;

public class NUMBER extends Datum {
 public NUMBER(Object value) {
  super(value);
 }
}
