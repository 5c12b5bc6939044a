/* Stand-in for Oracle's oracle.jdbc.OracleResultSet: the members the program calls. */
package oracle.jdbc;

import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sql.CLOB;
import oracle.sql.Datum;
import oracle.sql.NUMBER;
import oracle.sql.TIMESTAMPTZ;

/**
 * Declares four getters; Oracle's interface declares many more.
 */
public interface OracleResultSet extends ResultSet {
 Datum getOracleObject(int column) throws SQLException;
 TIMESTAMPTZ getTIMESTAMPTZ(int column) throws SQLException;
 CLOB getCLOB(int column) throws SQLException;
 NUMBER getNUMBER(int column) throws SQLException;
}
