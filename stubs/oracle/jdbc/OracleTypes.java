/* Stand-in for Oracle's oracle.jdbc.OracleTypes: the type codes the program tests. */
package oracle.jdbc;

public class OracleTypes {
 public static final int TIMESTAMPTZ = -101;
}
