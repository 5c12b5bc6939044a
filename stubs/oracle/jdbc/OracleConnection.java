/* Stand-in for Oracle's oracle.jdbc.OracleConnection (no Oracle driver can be had here): the members the program calls. */
package oracle.jdbc;

import java.sql.Connection;
import java.sql.SQLException;

public interface OracleConnection extends Connection {
 enum DatabaseShutdownMode { CONNECT, TRANSACTIONAL, TRANSACTIONAL_LOCAL, IMMEDIATE, ABORT, FINAL }
 enum DatabaseStartupMode { NO_RESTRICTION, FORCE, RESTRICT }
 void shutdown(DatabaseShutdownMode mode) throws SQLException;
 void startup(DatabaseStartupMode mode) throws SQLException;
}
