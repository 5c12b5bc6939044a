/* Stand-in for Oracle's oracle.jdbc.pool.OracleDataSource: connects to the stand-in database (standin.StandIn, README "Stand-ins"). */
package oracle.jdbc.pool;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import standin.Session;

public class OracleDataSource {
 private String driverType, serverName, databaseName, user, password, tnsEntryName;
 private int portNumber = 1521, loginTimeout;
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
 public void setLoginTimeout(int seconds) throws SQLException { loginTimeout = seconds; }
 public int getLoginTimeout() throws SQLException { return loginTimeout; }
 // a login timeout (seconds, 0 = none) bounds the attempt; a connection made too late is closed
 public Connection getConnection() throws SQLException {
  if (loginTimeout <= 0) return connect();
  FutureTask<Connection> attempt = new FutureTask<Connection>(this::connect) {
   protected void set(Connection c) { super.set(c); if (isCancelled()) try { c.close(); } catch (SQLException e) { } }
  };
  new Thread(attempt, "login").start();
  try {
   return attempt.get(loginTimeout, TimeUnit.SECONDS);
  } catch (TimeoutException e) {
   attempt.cancel(true);
   throw new SQLException("ORA-12170: TNS:Connect timeout occurred", "08006", 12170);
  } catch (ExecutionException e) {
   throw e.getCause() instanceof SQLException ? (SQLException)e.getCause() : new SQLException(e.getCause());
  } catch (InterruptedException e) {
   throw new SQLException(e);
  }
 }
 /**
  * Unlike Oracle's driver, which connects to an Oracle server, this opens a standin.Session on the
  * StandIn server; for driver type oci the alias is resolved by Session.tnsEntry, not by the
  * Oracle client.
  */
 private Connection connect() throws SQLException {
  Properties p = connectionProperties == null ? new Properties() : connectionProperties;
  String u = p.getProperty("user", user), pw = p.getProperty("password", password);
  if ("oci".equals(driverType)) {
   String[] a = Session.tnsEntry(tnsEntryName);
   return Session.open(a[0], Integer.parseInt(a[1]), a[2], u, pw, p.getProperty("internal_logon"));
  }
  return Session.open(serverName, portNumber, databaseName, u, pw, p.getProperty("internal_logon"));
 }
}
