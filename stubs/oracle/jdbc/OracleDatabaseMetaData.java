/* Stand-in for Oracle's oracle.jdbc.OracleDatabaseMetaData: the metadata of a stand-in connection. */
package oracle.jdbc;

import java.sql.DatabaseMetaData;

public interface OracleDatabaseMetaData extends DatabaseMetaData {
}
