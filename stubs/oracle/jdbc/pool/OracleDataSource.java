/* Stand-in for Oracle's oracle.jdbc.pool.OracleDataSource: connects to the stand-in database (standin.StandIn, README "Stand-ins"). */
package oracle.jdbc.pool;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

import standin.Session;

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
  Properties p = connectionProperties == null ? new Properties() : connectionProperties;
  String u = p.getProperty("user", user), pw = p.getProperty("password", password);
  if ("oci".equals(driverType)) {
   String[] a = Session.tnsEntry(tnsEntryName);
   return Session.open(a[0], Integer.parseInt(a[1]), a[2], u, pw, p.getProperty("internal_logon"));
  }
  return Session.open(serverName, portNumber, databaseName, u, pw, p.getProperty("internal_logon"));
 }
}
