/* Stand-in for Oracle's oracle.sql.NUMBER. */
package oracle.sql;

import java.math.BigDecimal;

public class NUMBER extends Datum {
 public NUMBER(Object value) {
  super(value);
 }
 /** The plain decimal, as Oracle's driver gives it: no exponent, no trailing zeros after the point. */
 @Override
 public String stringValue() {
  return value == null ? null : new BigDecimal(value.toString()).stripTrailingZeros().toPlainString();
 }
}
