/* Stand-in for the connection side of Oracle's JDBC driver: a session with the stand-in database, handed out as
   oracle.jdbc.OracleConnection, with statements passing every SQL through standin.Dialect and result sets that are
   oracle.jdbc.OracleResultSet (java.lang.reflect.Proxy wrappers around H2's JDBC objects). */
package standin;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleDatabaseMetaData;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleTypes;
import oracle.sql.CLOB;
import oracle.sql.Datum;
import oracle.sql.NUMBER;
import oracle.sql.TIMESTAMPTZ;

/**
 * Each Oracle interface is a Proxy whose calls are either handled by Session and its inner
 * handlers or passed by reflection to H2's JDBC objects, with SQLExceptions turned into
 * Oracle-numbered ones; the instance status checked at open and startup is read from StandIn, not
 * from a server.
 */
public class Session implements InvocationHandler {
 final String host, sid, user, password;
 final int port;
 final boolean dba;
 Connection h2;
 boolean closed, autoCommit = true;
 OracleConnection self;
 SQLWarning warning;

 private Session(String host, int port, String sid, String user, String password, String logon) {
  this.host = host == null || host.isEmpty() ? "localhost" : host;
  this.port = port;
  this.sid = sid == null ? "" : sid.trim().toUpperCase();
  this.user = Dialect.name(user == null ? "" : user.trim());
  this.password = password == null ? "" : password;
  this.dba = logon != null && !logon.equalsIgnoreCase("normal");
 }

 /** A connection to database sid on the stand-in server at host:port; logon is internal_logon (normal, sysdba, sysoper). */
 public static OracleConnection open(String host, int port, String sid, String user, String password, String logon) throws SQLException {
  Session s = new Session(host, port, sid, user, password, logon);
  s.self = (OracleConnection)Proxy.newProxyInstance(Session.class.getClassLoader(), new Class[] { OracleConnection.class }, s);
  String status;
  try {
   status = StandIn.status(s.host, port, s.sid);
  } catch (SQLException e) {
   throw Dialect.err(12541, "TNS:no listener");
  }
  if (status.equals("OPEN") || s.dba && !status.equals("DOWN")) s.connect();
  else if (!s.dba) throw status.equals("DOWN") ? Dialect.err(1034, "ORACLE not available") : Dialect.err(1033, "ORACLE initialization or shutdown in progress");
  return s.self;
 }

 /** HOST, PORT and SID (or SERVICE_NAME) of an alias in the tnsnames.ora of TNS_ADMIN (system property or environment). */
 public static String[] tnsEntry(String alias) throws SQLException {
  String dir = System.getProperty("TNS_ADMIN", System.getProperty("oracle.net.tns_admin", System.getenv("TNS_ADMIN")));
  if (dir == null && System.getenv("ORACLE_HOME") != null) dir = Paths.get(System.getenv("ORACLE_HOME"), "network", "admin").toString();
  try {
   String text = Files.readString(Path.of(dir, "tnsnames.ora")).replaceAll("#.*", "");
   Matcher m = Pattern.compile("(?im)^\\s*" + Pattern.quote(alias.trim()) + "(\\.[\\w.]*)?\\s*=").matcher(text);
   if (m.find()) {
    int depth = 0, i = m.end();
    while (i < text.length() && (depth > 0 || text.charAt(i) != '(')) i++;
    int start = i;
    do { depth += text.charAt(i) == '(' ? 1 : text.charAt(i) == ')' ? -1 : 0; i++; } while (depth > 0 && i < text.length());
    String d = text.substring(start, i);
    return new String[] { tns(d, "HOST", "localhost"), tns(d, "PORT", "1521"), tns(d, "SID", tns(d, "SERVICE_NAME", "").replaceAll("\\..*", "")) };
   }
  } catch (Exception e) {
  }
  throw Dialect.err(12154, "TNS:could not resolve the connect identifier specified");
 }

 private static String tns(String d, String key, String otherwise) {
  Matcher m = Pattern.compile("(?i)\\(\\s*" + key + "\\s*=\\s*([^)\\s]+)\\s*\\)").matcher(d);
  return m.find() ? m.group(1) : otherwise;
 }

 void connect() throws SQLException {
  String url = StandIn.url(host, port, sid);
  try {
   h2 = DriverManager.getConnection(url, user, password.toUpperCase());
  } catch (SQLException e) {
   if (e.getErrorCode() != 90146) throw Dialect.ora(e);
   StandIn.create(host, port, sid);
   try { h2 = DriverManager.getConnection(url, user, password.toUpperCase()); } catch (SQLException f) { throw Dialect.ora(f); }
  }
  h2.setAutoCommit(autoCommit);
  try (Statement st = h2.createStatement()) {
   st.execute("SET SCHEMA_SEARCH_PATH SYS, PUBLIC");
   if (!st.executeQuery("SELECT 1 FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = 'STANDIN' AND TABLE_NAME = 'USERS'").next()) {
    StandIn.create(host, port, sid);
    st.execute("SET SCHEMA_SEARCH_PATH SYS, PUBLIC");
   }
   ResultSet r = st.executeQuery("SELECT ACCOUNT_STATUS FROM STANDIN.USERS WHERE USERNAME = " + Dialect.literal(user));
   if (r.next() && r.getString(1).contains("LOCKED")) { h2.close(); h2 = null; throw Dialect.err(28000, "the account is locked"); }
   try { st.execute("SET SCHEMA " + Dialect.quote(user)); } catch (SQLException e) { }
  }
 }

 Connection h2() throws SQLException {
  if (closed) throw Dialect.err(17008, "Closed Connection");
  if (h2 == null) {
   if (StandIn.status(host, port, sid).equals("DOWN")) throw Dialect.err(1034, "ORACLE not available");
   connect();
  }
  return h2;
 }

 void shutdown(OracleConnection.DatabaseShutdownMode mode) throws SQLException {
  if (!dba) throw Dialect.err(1031, "insufficient privileges");
  Connection c = h2();
  StandIn.setStatus(host, port, sid, "DOWN");
  try (Statement st = c.createStatement()) {
   switch (mode) {
   case ABORT: st.execute("SHUTDOWN IMMEDIATELY"); break;
   case FINAL: st.execute("SHUTDOWN"); break;
   case CONNECT: return;
   default: st.execute("SELECT ABORT_SESSION(SESSION_ID) FROM INFORMATION_SCHEMA.SESSIONS WHERE SESSION_ID <> SESSION_ID()"); return;
   }
  } catch (SQLException e) {
  }
  h2 = null;
 }

 void startup(OracleConnection.DatabaseStartupMode mode) throws SQLException {
  if (!dba) throw Dialect.err(1031, "insufficient privileges");
  if (closed) throw Dialect.err(17008, "Closed Connection"); // before the database opens
  if (!StandIn.status(host, port, sid).equals("DOWN")) {
   if (mode != OracleConnection.DatabaseStartupMode.FORCE) throw Dialect.err(1081, "cannot start already-running ORACLE - shut it down first");
   shutdown(OracleConnection.DatabaseShutdownMode.ABORT);
  }
  StandIn.setStatus(host, port, sid, "STARTED"); // the instance: ALTER DATABASE MOUNT, then OPEN, opens the database
  try (Statement st = h2().createStatement()) {
   st.execute("UPDATE STANDIN.DB SET STARTUP_TIME = SYSDATE");
   if (!autoCommit) h2.commit(); // no part of a transaction
  }
 }

 /** ALTER DATABASE MOUNT (of a started instance) or OPEN (of a mounted database). */
 void alter(String step) throws SQLException {
  String status = StandIn.status(host, port, sid);
  if (step.equals("MOUNT") && !status.equals("STARTED")) throw Dialect.err(1100, "database already mounted");
  if (step.equals("OPEN") && !status.equals("MOUNTED")) throw status.equals("OPEN") ? Dialect.err(1531, "a database already open by the instance") : Dialect.err(1507, "database not mounted");
  StandIn.setStatus(host, port, sid, step.equals("MOUNT") ? "MOUNTED" : "OPEN");
 }

 public Object invoke(Object proxy, Method m, Object[] a) throws Throwable {
  switch (m.getName()) {
  case "shutdown": shutdown((OracleConnection.DatabaseShutdownMode)a[0]); return null;
  case "startup": startup((OracleConnection.DatabaseStartupMode)a[0]); return null;
  case "close": closed = true; if (h2 != null) try (Connection c = h2) { c.commit(); } catch (SQLException e) { } h2 = null; return null; // commits, as Oracle's driver does
  case "isClosed": return closed;
  case "setAutoCommit": autoCommit = (Boolean)a[0]; return h2 == null && !closed ? null : common(proxy, m, a, h2()); // also to an idle instance
  case "getAutoCommit": return h2 == null && !closed ? autoCommit : common(proxy, m, a, h2());
  case "getMetaData": return Proxy.newProxyInstance(Session.class.getClassLoader(), new Class[] { OracleDatabaseMetaData.class }, new Meta());
  case "createStatement": return wrap(Statement.class, call(h2(), m, a), null);
  case "prepareStatement":
  case "prepareCall":
   String sql = (String)a[0];
   Class<?> type = m.getName().equals("prepareCall") ? CallableStatement.class : PreparedStatement.class;
   if (Dialect.own(sql)) return wrap(type, null, sql);
   a[0] = Dialect.query(this, sql);
   return wrap(type, call(h2(), m, a), sql);
  default: return common(proxy, m, a, h2());
  }
 }

 Object common(Object proxy, Method m, Object[] a, Object target) throws Throwable {
  switch (m.getName()) {
  case "equals": return proxy == a[0];
  case "hashCode": return System.identityHashCode(proxy);
  case "toString": return "stand-in " + m.getDeclaringClass().getSimpleName() + " " + user + "@" + sid;
  case "unwrap": return ((Class<?>)a[0]).isInstance(proxy) ? proxy : call(target, m, a);
  case "isWrapperFor": return ((Class<?>)a[0]).isInstance(proxy) || (Boolean)call(target, m, a);
  default: return call(target, m, a);
  }
 }

 static Object call(Object target, Method m, Object[] a) throws Throwable {
  try {
   return m.invoke(target, a);
  } catch (InvocationTargetException e) {
   throw e.getCause() instanceof SQLException ? Dialect.ora((SQLException)e.getCause()) : e.getCause();
  }
 }

 Object wrap(Class<?> type, Object target, String sql) {
  if (target == null && sql == null) return null;
  InvocationHandler h = type == OracleResultSet.class ? new Rows((ResultSet)target) : type == ResultSetMetaData.class ? new Columns((ResultSetMetaData)target)
   : new Stmt((Statement)target, sql);
  return Proxy.newProxyInstance(Session.class.getClassLoader(), new Class[] { type }, h);
 }

 /** OracleDatabaseMetaData: Oracle's URL, user and version (also of a connection to a database shut down). */
 class Meta implements InvocationHandler {
  public Object invoke(Object proxy, Method m, Object[] a) throws Throwable {
   switch (m.getName()) {
   case "getURL": return "jdbc:oracle:thin:@" + host + ":" + port + ":" + sid;
   case "getUserName": return user;
   // The version numbers and product strings here are fixed, whatever database is reached, unlike
   // Oracle's driver, which reports those of the connected server.
   case "getDatabaseMajorVersion": return 10;
   case "getDatabaseMinorVersion": return 2;
   case "getDatabaseProductName": return "Oracle";
   case "getDatabaseProductVersion": return "Oracle Database 10g Enterprise Edition Release 10.2.0.3.0";
   case "getConnection": return self;
   default: return common(proxy, m, a, h2().getMetaData());
   }
  }
 }

 /** Statement, PreparedStatement, CallableStatement; st is null for a prepared statement the stand-in runs itself. */
 class Stmt implements InvocationHandler {
  final Statement st;
  final String sql;
  int count = -1;
  boolean ownRun;
  SQLWarning warned;
  Stmt(Statement st, String sql) { this.st = st; this.sql = sql; }
  public Object invoke(Object proxy, Method m, Object[] a) throws Throwable {
   String name = m.getName();
   boolean exec = name.startsWith("execute") && !name.equals("executeBatch");
   if (exec && a != null && a.length > 0 && a[0] instanceof String) {
    String q = (String)a[0];
    ownRun = false;
    if (name.equals("executeQuery") || Dialect.isQuery(q)) {
     a[0] = Dialect.query(Session.this, q);
     Object r = call(st, m, a);
     return r instanceof ResultSet ? wrap(OracleResultSet.class, r, null) : r;
    }
    return ran(name, run(q));
   }
   if (exec && st == null) return ran(name, run(sql));
   switch (name) {
   case "executeQuery": return wrap(OracleResultSet.class, call(st, m, a), null);
   case "getResultSet": return ownRun ? null : wrap(OracleResultSet.class, call(st, m, a), null);
   case "getUpdateCount": if (ownRun || st == null) return count; break;
   case "getWarnings": if (ownRun || st == null) return warned; break;
   case "getConnection": return self;
   case "close": if (st != null) st.close(); return null;
   }
   if (st == null) {
    Class<?> r = m.getReturnType();
    return r == boolean.class ? false : r == int.class ? 0 : r == long.class ? (Object)0L : null;
   }
   return common(proxy, m, a, st);
  }
  /** DDL and DCL commit before and after, as on Oracle. */
  int run(String sql) throws SQLException {
   boolean ddl = Dialect.ddl(sql);
   if (ddl) h2().commit();
   int n = Dialect.run(Session.this, sql);
   if (ddl) h2().commit();
   return n;
  }
  Object ran(String name, int n) {
   ownRun = true;
   count = n;
   warned = warning;
   warning = null;
   return name.equals("execute") ? (Object)false : name.equals("executeLargeUpdate") ? (Object)(long)n : (Object)n;
  }
 }

 /** OracleResultSet: the oracle.sql values the program reads. */
 class Rows implements InvocationHandler {
  final ResultSet r;
  Rows(ResultSet r) { this.r = r; }
  public Object invoke(Object proxy, Method m, Object[] a) throws Throwable {
   switch (m.getName()) {
   case "getString": Object v = a[0] instanceof Integer ? r.getObject((Integer)a[0]) : r.getObject((String)a[0]); return v instanceof Number ? new NUMBER(v).stringValue() : common(proxy, m, a, r);
   case "getOracleObject": Object o = r.getObject((Integer)a[0]); return o == null ? null : o instanceof Number ? new NUMBER(o) : new Datum(o);
   case "getTIMESTAMPTZ": String t = r.getString((Integer)a[0]); return t == null ? null : new TIMESTAMPTZ(t);
   case "getCLOB": String c = r.getString((Integer)a[0]); return c == null ? null : new CLOB(c);
   case "getNUMBER": Object n = r.getBigDecimal((Integer)a[0]); return n == null ? null : new NUMBER(n);
   case "getMetaData": return wrap(ResultSetMetaData.class, r.getMetaData(), null);
   default: return common(proxy, m, a, r);
   }
  }
 }

 /** ResultSetMetaData with Oracle's type codes, type names and display sizes. */
 class Columns implements InvocationHandler {
  final ResultSetMetaData d;
  Columns(ResultSetMetaData d) { this.d = d; }
  public Object invoke(Object proxy, Method m, Object[] a) throws Throwable {
   switch (m.getName()) {
   case "getColumnType": int t = d.getColumnType((Integer)a[0]); return t == 2014 ? OracleTypes.TIMESTAMPTZ : numeric(t) ? 2 : t;
   case "getColumnTypeName":
    int i = (Integer)a[0], c = d.getColumnType(i);
    String n = d.getColumnTypeName(i);
    return numeric(c) ? "NUMBER" : c == 2014 ? "TIMESTAMP WITH TIME ZONE" : c == 93 ? (d.getScale(i) == 0 ? "DATE" : "TIMESTAMP")
     : n.equals("CHARACTER VARYING") ? "VARCHAR2" : n.equals("CHARACTER") ? "CHAR" : n.equals("CHARACTER LARGE OBJECT") ? "CLOB"
     : n.equals("BINARY LARGE OBJECT") ? "BLOB" : n.startsWith("BINARY") ? "RAW" : n;
   case "getColumnDisplaySize": return Math.min(d.getColumnDisplaySize((Integer)a[0]), 4000);
   default: return common(proxy, m, a, d);
   }
  }
  boolean numeric(int t) {
   return t == 2 || t == 3 || t == 4 || t == 5 || t == -5 || t == -6 || t == 6 || t == 7 || t == 8;
  }
 }
}
