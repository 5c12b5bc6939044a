/* Stand-in for Oracle's exp and imp programs (Export / Import: Release 10.2), run by stubs/bin/exp.exe and
   stubs/bin/imp.exe. Takes their command line (KEYWORD=value; USERID=user/password[@db][ as sysdba|sysoper], FILE, LOG,
   FULL / OWNER / TABLES, and FROMUSER / TOUSER, SHOW, IGNORE, ROWS for imp; other options are ignored), connects to the
   stand-in database through OracleDataSource (db = host:port:SID, else a tnsnames alias; none: $TWO_TASK, else
   localhost:1521:ORCL) and writes or reads a dump file of table definitions and rows (a text file, see write / run).
   Messages go to stderr and to the LOG file; an empty user name or password is prompted for on stdin, as exp does. */
package oracletools;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import oracle.jdbc.pool.OracleDataSource;

public class ExpImp {
 static final String HEADER = "EXPORT:V10.02.01";
 final Map<String, String> options = new LinkedHashMap<>();
 final String tool, prefix, name;
 PrintWriter log;
 boolean warnings;

 ExpImp(String tool, String[] args) {
  this.tool = tool;
  prefix = tool.toUpperCase();
  name = tool.equals("exp") ? "Export" : "Import";
  for (String a : args) {
   int eq = a.indexOf('=');
   if (eq > 0) options.put(a.substring(0, eq).trim().toUpperCase(), a.substring(eq + 1).trim());
  }
 }

 /** args[0] is "exp" or "imp", the rest the program's command line. */
 public static void main(String[] args) throws Exception {
  ExpImp t = new ExpImp(args[0], Arrays.copyOfRange(args, 1, args.length));
  System.exit(t.run());
 }

 void say(String line) {
  System.err.println(line);
  if (log != null) log.println(line);
 }

 boolean yes(String option, boolean byDefault) {
  String v = options.get(option);
  return v == null ? byDefault : v.toUpperCase().startsWith("Y");
 }

 /** A list option: (A,B) or A,B, upper-cased as Oracle does with unquoted names. */
 List<String> list(String option) {
  List<String> l = new ArrayList<>();
  String v = options.get(option);
  if (v != null) for (String s : v.replace("(", "").replace(")", "").split(","))
   if (!s.trim().isEmpty()) l.add(s.trim().toUpperCase());
  return l;
 }

 int run() throws Exception {
  if (options.containsKey("LOG")) log = new PrintWriter(new OutputStreamWriter(new FileOutputStream(options.get("LOG")), StandardCharsets.UTF_8), true);
  say("");
  say(name + ": Silver Sash stand-in for Oracle's " + tool + " on " + new Date());
  say("");
  try (Connection c = connect()) {
   if (c == null) return 1;
   say("");
   say("Connected to: " + c.getMetaData().getDatabaseProductVersion() + " (the stand-in database)");
   boolean done = tool.equals("exp") ? export(c) : importFile(c);
   say(done ? name + " terminated successfully with" + (warnings ? "" : "out") + " warnings."
       : prefix + "-00000: " + name + " terminated unsuccessfully");
   return done ? (warnings ? 3 : 0) : 1;
  } catch (SQLException e) {
   oracleError(e);
   say(prefix + "-00000: " + name + " terminated unsuccessfully");
   return 1;
  } finally {
   if (log != null) log.close();
  }
 }

 void oracleError(SQLException e) {
  say(prefix + (prefix.equals("EXP") ? "-00056" : "-00003") + ": ORACLE error " + e.getErrorCode() + " encountered");
  String m = String.valueOf(e.getMessage());
  say(m.startsWith("ORA-") ? m : String.format("ORA-%05d: %s", e.getErrorCode(), m));
 }

 String prompt(String text) throws Exception {
  System.err.println(text);
  String line = new BufferedReader(new InputStreamReader(System.in)).readLine();
  return line == null ? "" : line.trim();
 }

 /** USERID=user/password[@db][ as sysdba|sysoper]; null (after the message) when the logon fails. */
 Connection connect() throws Exception {
  String userid = options.getOrDefault("USERID", ""), as = "normal";
  int blank = userid.toLowerCase().indexOf(" as ");
  if (blank >= 0) { as = userid.substring(blank + 4).trim().toLowerCase(); userid = userid.substring(0, blank).trim(); }
  String db = System.getenv().getOrDefault("TWO_TASK", "localhost:1521:ORCL");
  int at = userid.lastIndexOf('@');
  if (at >= 0) { db = userid.substring(at + 1); userid = userid.substring(0, at); }
  int slash = userid.indexOf('/');
  String user = slash >= 0 ? userid.substring(0, slash) : userid, password = slash >= 0 ? userid.substring(slash + 1) : "";
  if (user.isEmpty()) user = prompt("Username: ");
  if (password.isEmpty()) password = prompt("Password: ");
  Properties p = new Properties();
  p.put("internal_logon", as);
  OracleDataSource ods = new OracleDataSource();
  String[] hps = db.split(":");
  if (hps.length == 3) {
   ods.setDriverType("thin");
   ods.setServerName(hps[0]);
   ods.setPortNumber(Integer.parseInt(hps[1]));
   ods.setDatabaseName(hps[2]);
   ods.setUser(user);
   ods.setPassword(password);
  } else {
   ods.setDriverType("oci");
   ods.setTNSEntryName(db);
   p.put("user", user);
   p.put("password", password);
  }
  ods.setConnectionProperties(p);
  try {
   return ods.getConnection();
  } catch (SQLException e) {
   oracleError(e);
   say(prefix + "-00000: " + name + " terminated unsuccessfully");
   return null;
  }
 }

 String user(Connection c) throws SQLException {
  try (Statement s = c.createStatement(); ResultSet r = s.executeQuery("select user from dual")) {
   r.next();
   return r.getString(1);
  }
 }

 List<String> query(Connection c, String sql, String... values) throws SQLException {
  List<String> l = new ArrayList<>();
  try (PreparedStatement p = c.prepareStatement(sql)) {
   for (int i = 0; i < values.length; i++) p.setString(i + 1, values[i]);
   ResultSet r = p.executeQuery();
   while (r.next()) l.add(r.getString(1));
  }
  return l;
 }

 /** Writes the dump file: the header, then per owner "USER name" and per table "TABLE name", "COLUMNS (...)",
     one "ROW (...)" line of SQL literals per row, "ENDTABLE". */
 boolean export(Connection c) throws Exception {
  // Only table definitions and rows are written; Oracle's exp by default also exports indexes,
  // constraints, grants and the other schema objects.
  Map<String, List<String>> tables = new LinkedHashMap<>();
  String me = user(c);
  if (yes("FULL", false)) {
   say("");
   say("About to export the entire database ...");
   for (String o : query(c, "select distinct owner from all_tables order by owner")) tables.put(o, query(c, "select table_name from all_tables where owner = ? order by table_name", o));
  } else if (options.containsKey("TABLES")) {
   say("");
   say("About to export specified tables via Conventional Path ...");
   for (String t : list("TABLES")) {
    String o = t.contains(".") ? t.substring(0, t.indexOf('.')) : me, n = t.substring(t.indexOf('.') + 1);
    if (query(c, "select table_name from all_tables where owner = ? and table_name = ?", o, n).isEmpty()) {
     say(prefix + "-00011: " + o + "." + n + " does not exist");
     warnings = true;
    } else tables.computeIfAbsent(o, k -> new ArrayList<>()).add(n);
   }
  } else {
   say("");
   say("About to export specified users ...");
   for (String o : options.containsKey("OWNER") ? list("OWNER") : List.of(me)) {
    if (query(c, "select username from all_users where username = ?", o).isEmpty()) {
     say(prefix + "-00010: " + o + " is not a valid username");
     warnings = true;
    } else tables.put(o, query(c, "select table_name from all_tables where owner = ? order by table_name", o));
   }
  }
  try (PrintWriter dump = new PrintWriter(new OutputStreamWriter(new FileOutputStream(options.getOrDefault("FILE", "expdat.dmp")), StandardCharsets.UTF_8))) {
   dump.println(HEADER);
   for (Map.Entry<String, List<String>> e : tables.entrySet()) {
    String o = e.getKey();
    dump.println("USER " + o);
    say(". about to export " + o + "'s tables via Conventional Path ...");
    for (String t : e.getValue()) {
     dump.println("TABLE " + t);
     dump.println("COLUMNS " + columns(c, o, t));
     int rows = 0;
     if (yes("ROWS", true))
      try (Statement s = c.createStatement(); ResultSet r = s.executeQuery("select * from \"" + o + "\".\"" + t + "\"")) {
       ResultSetMetaData m = r.getMetaData();
       while (r.next()) {
        StringBuilder row = new StringBuilder("ROW (");
        for (int i = 1; i <= m.getColumnCount(); i++) row.append(i > 1 ? ", " : "").append(literal(r, m.getColumnType(i), i));
        dump.println(row.append(")"));
        rows++;
       }
      }
     dump.println("ENDTABLE");
     say(String.format(". . exporting table %30s %10d rows exported", t, rows));
    }
   }
  }
  return true;
 }

 /** The column list of a CREATE TABLE, from ALL_TAB_COLUMNS. */
 String columns(Connection c, String owner, String table) throws SQLException {
  StringBuilder cols = new StringBuilder("(");
  try (PreparedStatement p = c.prepareStatement("select column_name, data_type, data_length, data_precision, data_scale, nullable"
       + " from all_tab_columns where owner = ? and table_name = ? order by column_id")) {
   p.setString(1, owner);
   p.setString(2, table);
   ResultSet r = p.executeQuery();
   while (r.next()) {
    String type = r.getString(2), precision = r.getString(4), scale = r.getString(5);
    if (type.equals("NUMBER")) type = precision != null ? "NUMBER(" + precision + (scale != null && !scale.equals("0") ? "," + scale : "") + ")"
                                    : "0".equals(scale) ? "INTEGER" : "NUMBER";
    else if (type.matches("N?VARCHAR2|N?CHAR|RAW")) type = type + "(" + r.getString(3) + ")";
    // Only the name, the type (with a size for NUMBER, character and RAW types) and NOT NULL are
    // kept; column defaults, constraints and storage clauses, which exp carries, are dropped.
    cols.append(cols.length() > 1 ? ", " : "").append('"').append(r.getString(1)).append("\" ").append(type)
        .append("N".equals(r.getString(6)) ? " NOT NULL" : "");
   }
  }
  return cols.append(")").toString();
 }

 static String literal(ResultSet r, int type, int i) throws SQLException {
  switch (type) {
   case Types.NUMERIC: case Types.DECIMAL: case Types.INTEGER: case Types.BIGINT: case Types.SMALLINT: case Types.TINYINT:
   case Types.DOUBLE: case Types.FLOAT: case Types.REAL:
    java.math.BigDecimal n = r.getBigDecimal(i);
    return n == null ? "NULL" : n.toPlainString();
   case Types.DATE: case Types.TIMESTAMP: case Types.TIME:
    java.sql.Timestamp ts = r.getTimestamp(i);
    return ts == null ? "NULL" : "TIMESTAMP '" + ts + "'";
   case Types.BINARY: case Types.VARBINARY: case Types.LONGVARBINARY: case Types.BLOB:
    byte[] b = r.getBytes(i);
    if (b == null) return "NULL";
    StringBuilder hex = new StringBuilder("HEXTORAW('");
    for (byte x : b) hex.append(String.format("%02X", x));
    return hex.append("')").toString();
   default:
    String s = r.getString(i);
    return s == null ? "NULL" : "'" + s.replace("'", "''").replace("\r", "'||CHR(13)||'").replace("\n", "'||CHR(10)||'") + "'";
  }
 }

 /** Reads the dump file: FULL=Y, FROMUSER=(a,b) TOUSER=(c,d), or TABLES=(t1,t2) into the user's own schema. */
 boolean importFile(Connection c) throws Exception {
  String file = options.getOrDefault("FILE", "expdat.dmp");
  try (BufferedReader dump = new BufferedReader(new InputStreamReader(new java.io.FileInputStream(file), StandardCharsets.UTF_8))) {
   if (!HEADER.equals(dump.readLine())) {
    say(prefix + "-00010: not a valid export file, header failed verification");
    return false;
   }
   say("");
   say("Export file created by " + HEADER + " via conventional path");
   List<String> from = list("FROMUSER"), to = list("TOUSER"), only = list("TABLES");
   boolean full = yes("FULL", false), show = yes("SHOW", false);
   if (!full && from.isEmpty() && only.isEmpty()) {
    say(prefix + "-00031: Must specify FULL=Y or provide FROMUSER/TOUSER or TABLES arguments");
    return false;
   }
   String me = user(c), owner = null, target = null, table = null, insert = null;
   int rows = 0;
   boolean skip = true;
   for (String line; (line = dump.readLine()) != null; ) {
    if (line.startsWith("USER ")) {
     owner = line.substring(5);
     int k = from.indexOf(owner);
     target = !from.isEmpty() ? (k < 0 ? null : k < to.size() ? to.get(k) : owner) : full ? owner : me;
     if (target != null) say(". importing " + owner + "'s objects into " + target);
    } else if (line.startsWith("TABLE ")) {
     table = line.substring(6);
     skip = target == null || (!only.isEmpty() && !only.contains(table));
     rows = 0;
    } else if (skip) {
     continue;
    } else if (line.startsWith("COLUMNS ")) {
     String create = "CREATE TABLE \"" + target + "\".\"" + table + "\" " + line.substring(8);
     insert = "INSERT INTO \"" + target + "\".\"" + table + "\" VALUES ";
     if (show) { say(" \"" + create + "\""); skip = true; continue; }
     try (Statement s = c.createStatement()) {
      s.execute(create);
     } catch (SQLException e) {
      if (e.getErrorCode() != 955 && e.getErrorCode() != 42101) { oracleError(e); say("IMP-00017: following statement failed with ORACLE error " + e.getErrorCode() + ":"); say(" \"" + create + "\""); }
      else if (!yes("IGNORE", false)) { say("IMP-00015: following statement failed because the object already exists:"); say(" \"" + create + "\""); }
      warnings = true;
      skip = !yes("IGNORE", false) || e.getErrorCode() != 955 && e.getErrorCode() != 42101;
     }
     if (!yes("ROWS", true)) skip = true;
     if (skip) say(String.format(". . skipping table %30s", "\"" + table + "\""));
    } else if (line.startsWith("ROW ")) {
     try (Statement s = c.createStatement()) {
      s.execute(insert + line.substring(4));
      rows++;
     } catch (SQLException e) {
      say("IMP-00019: row rejected due to ORACLE error " + e.getErrorCode());
      oracleError(e);
      warnings = true;
     }
    } else if (line.equals("ENDTABLE")) {
     say(String.format(". . importing table %30s %10d rows imported", "\"" + table + "\"", rows));
    }
   }
   // One commit at the end when auto-commit is off, while imp with its default COMMIT=N commits
   // after each table.
   if (!c.getAutoCommit()) c.commit();
  }
  return true;
 }
}
