/* Stand-in for Oracle's oracle.jdbc.pool.OracleDataSource: connects to the stand-in database (see stubs/README). */
package oracle.jdbc.pool;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

public class OracleDataSource {
 private String driverType, serverName, databaseName, user, password, tnsEntryName;
 private int portNumber = 1521;
 private Properties connectionProperties = new Properties();
 public OracleDataSource() throws SQLException {
 }
 public void setDriverType(String driverType) { this.driverType = driverType; }
 public void setServerName(String serverName) { this.serverName = serverName; }
 public String getServerName() { return serverName; }
 public void setDatabaseName(String databaseName) { this.databaseName = databaseName; }
 public String getDatabaseName() { return databaseName; }
 public void setPortNumber(int portNumber) { this.portNumber = portNumber; }
 public void setUser(String user) { this.user = user; }
 public String getUser() { return user; }
 public void setPassword(String password) { this.password = password; }
 public void setTNSEntryName(String tnsEntryName) { this.tnsEntryName = tnsEntryName; }
 public void setConnectionProperties(Properties connectionProperties) throws SQLException { this.connectionProperties = connectionProperties; }
 public Connection getConnection() throws SQLException {
  throw new SQLException("the stand-in database is not written yet", "08001", 12541);
 }
}
