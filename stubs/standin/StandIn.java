/* Stand-in for an Oracle server (listener and instances): an H2 TCP server in Oracle mode on this machine.
   Each database is named by the SID the user types and is created, with the data dictionary of
   stubs/dictionary/*.sql, on its first connection. Which databases are shut down is kept in the
   control database STANDIN_CONTROL of the same server. */
package standin;

import java.io.File;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Comparator;
import java.util.TreeMap;
import java.util.stream.Stream;

import org.h2.api.Trigger;
import org.h2.tools.Server;

public class StandIn {
 /** The administrator account every new database has. */
 public static final String ADMIN = "SYSTEM", ADMIN_PASSWORD = "manager";
 static final String CONTROL = "STANDIN_CONTROL";
 private static Server testServer;

 /** Starts the stand-in server: port from -Dstandin.port (default 1521), data folder from -Dstandin.dir. */
 public static void main(String[] args) throws Exception {
  int port = Integer.getInteger("standin.port", 1521);
  String dir = System.getProperty("standin.dir", System.getProperty("user.home") + File.separator + "standin-data");
  start(port, dir);
  System.out.println("Oracle stand-in listening on localhost:" + port + ", data in " + dir + " (administrator " + ADMIN + "/" + ADMIN_PASSWORD + ")");
 }

 public static Server start(int port, String dir) throws SQLException {
  new File(dir).mkdirs();
  return Server.createTcpServer("-tcpPort", String.valueOf(port), "-baseDir", dir, "-ifNotExists").start();
 }

 /** Starts one server for the tests of this JVM on a free port with a temporary data folder; returns the port. */
 public static synchronized int startForTests() throws Exception {
  if (testServer == null) {
   Path dir = Files.createTempDirectory("standin");
   int port;
   try (ServerSocket s = new ServerSocket(0)) { port = s.getLocalPort(); }
   testServer = start(port, dir.toString());
   Runtime.getRuntime().addShutdownHook(new Thread(() -> {
    testServer.stop();
    try (Stream<Path> w = Files.walk(dir)) { w.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete()); } catch (Exception e) { }
   }));
  }
  return testServer.getPort();
 }

 static String url(String host, int port, String sid) {
  return "jdbc:h2:tcp://" + host + ":" + port + "/" + sid + ";MODE=Oracle;NON_KEYWORDS=VALUE,LIMIT;IFEXISTS=TRUE";
 }

 /** Creates database sid with its administrator and runs every dictionary file in name order. */
 static synchronized void create(String host, int port, String sid) throws SQLException {
  try (Connection c = DriverManager.getConnection(url(host, port, sid).replace(";IFEXISTS=TRUE", ""), ADMIN, ADMIN_PASSWORD.toUpperCase());
       Statement st = c.createStatement()) {
   st.execute("CREATE SCHEMA IF NOT EXISTS " + ADMIN + " AUTHORIZATION " + ADMIN);
   for (var file : dictionary().entrySet())
    for (String sql : file.getValue().split(";[ \\t]*\\r?\\n"))
     if (!sql.replaceAll("(?m)^\\s*--.*$", "").trim().isEmpty())
      try {
       try {
        st.execute(sql);
       } catch (SQLException e) { // a view an earlier file made: the later file's view replaces it, the views over it are made again
        java.util.regex.Matcher v = java.util.regex.Pattern.compile("(?is)^(?:\\s|--[^\\n]*\\n)*CREATE\\s+(?:OR\\s+REPLACE\\s+)?VIEW\\s+(\\S+)").matcher(sql);
        if (e.getErrorCode() != 90038 && e.getErrorCode() != 42101 && e.getErrorCode() != 42122 || !v.find()) throw e;
        var before = Dialect.views(st);
        st.execute("DROP VIEW IF EXISTS " + v.group(1) + " CASCADE");
        st.execute(sql.replaceFirst("(?i)CREATE\\s+VIEW", "CREATE OR REPLACE VIEW"));
        before.keySet().removeAll(Dialect.views(st).keySet());
        for (var d : before.entrySet()) st.execute("CREATE FORCE VIEW " + d.getKey() + " AS " + d.getValue());
       }
      } catch (SQLException e) { // left empty, so that the next connection creates it again
       st.execute("DROP ALL OBJECTS");
       throw new SQLException("stand-in dictionary " + file.getKey() + ": " + e.getMessage(), e.getSQLState(), e.getErrorCode(), e);
      }
  }
 }

 /** The files stubs/dictionary/*.sql: from the project folder when run there, else from the class path (standin/dictionary/, copied by pom.xml). */
 static TreeMap<String, String> dictionary() throws SQLException {
  TreeMap<String, String> files = new TreeMap<>();
  try {
   URL u = Files.isDirectory(Paths.get("stubs", "dictionary")) ? Paths.get("stubs", "dictionary").toUri().toURL() : StandIn.class.getResource("dictionary");
   if (u.getProtocol().equals("jar")) {
    var jar = ((JarURLConnection)u.openConnection()).getJarFile();
    for (var e : java.util.Collections.list(jar.entries()))
     if (e.getName().startsWith("standin/dictionary/") && e.getName().endsWith(".sql"))
      try (InputStream in = jar.getInputStream(e)) { files.put(e.getName(), new String(in.readAllBytes(), StandardCharsets.UTF_8)); }
   } else
    try (Stream<Path> l = Files.list(Paths.get(u.toURI()))) {
     for (Path p : (Iterable<Path>)l::iterator)
      if (p.toString().endsWith(".sql")) files.put(p.getFileName().toString(), Files.readString(p));
    }
  } catch (Exception e) {
   throw new SQLException("stand-in dictionary not readable: " + e, "99999", 0);
  }
  return files;
 }

 /** The control database: INSTANCES(SID, STATUS) with STATUS 'DOWN' for a database shut down. */
 static Connection control(String host, int port) throws SQLException {
  Connection c = DriverManager.getConnection("jdbc:h2:tcp://" + host + ":" + port + "/" + CONTROL, "STANDIN", "STANDIN");
  c.createStatement().execute("CREATE TABLE IF NOT EXISTS INSTANCES(SID VARCHAR(128) PRIMARY KEY, STATUS VARCHAR(20))");
  return c;
 }

 static String status(String host, int port, String sid) throws SQLException {
  try (Connection c = control(host, port);
       PreparedStatement p = c.prepareStatement("SELECT STATUS FROM INSTANCES WHERE SID = ?")) {
   p.setString(1, sid);
   ResultSet r = p.executeQuery();
   return r.next() ? r.getString(1) : "OPEN";
  }
 }

 static void setStatus(String host, int port, String sid, String status) throws SQLException {
  try (Connection c = control(host, port);
       PreparedStatement p = c.prepareStatement("MERGE INTO INSTANCES KEY(SID) VALUES(?, ?)")) {
   p.setString(1, sid);
   p.setString(2, status);
   p.execute();
  }
 }

 /** Trigger on STANDIN.RECORDED: prints each statement the stand-in recorded on the server's console. */
 public static class Print implements Trigger {
  public void fire(Connection c, Object[] oldRow, Object[] newRow) {
   System.out.println("[stand-in] recorded for " + newRow[2] + ": " + newRow[3]);
  }
 }
}
