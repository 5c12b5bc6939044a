/* Stand-in for Oracle's SQL engine: turns the program's Oracle SQL into H2 SQL (outer joins written (+), date minus
   date, storage clauses), keeps users, grants and PL/SQL units with their source in the stand-in's own tables, records
   the statements H2 has no counterpart for (table STANDIN.RECORDED), and gives H2's errors Oracle's codes. */
package standin;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Dialect {
 static final int CI = Pattern.CASE_INSENSITIVE | Pattern.DOTALL;
 static final String ID = "(?:\"[^\"]+\"|[\\w$#\uE000]+)";
 static final Pattern UNIT = Pattern.compile("^CREATE\\s+(?:OR\\s+REPLACE\\s+)?(?:(?:NON)?EDITIONABLE\\s+)?(PACKAGE\\s+BODY|TYPE\\s+BODY|PROCEDURE|FUNCTION|PACKAGE|TYPE|TRIGGER)\\s+(" + ID + ")(?:\\s*\\.\\s*(" + ID + "))?", CI);
 static final Pattern DROP_UNIT = Pattern.compile("^DROP\\s+(PACKAGE\\s+BODY|TYPE\\s+BODY|PROCEDURE|FUNCTION|PACKAGE|TYPE|TRIGGER)\\s+(" + ID + ")(?:\\s*\\.\\s*(" + ID + "))?", CI);
 static final Pattern USER = Pattern.compile("^(CREATE|ALTER|DROP)\\s+USER\\s+(" + ID + ")(.*)$", CI);
 static final Pattern GRANT = Pattern.compile("^(GRANT|REVOKE)\\s+(.+?)(?:\\s+ON\\s+(?:DIRECTORY\\s+)?(" + ID + "(?:\\s*\\.\\s*" + ID + ")?))?\\s+(TO|FROM)\\s+(.+)$", CI);
 /** Statements H2 has no counterpart for: recorded and answered as done. */
 static final Pattern NONE = Pattern.compile("^(?:\\{?\\s*CALL\\b|BEGIN\\b|DECLARE\\b|EXEC(?:UTE)?\\b|ANALYZE\\b|PURGE\\b|FLASHBACK\\b|LOCK\\s+TABLE\\b|AUDIT\\b|NOAUDIT\\b"
  + "|ALTER\\s+(?:SYSTEM|TRIGGER|DATABASE|SESSION|INDEX|PROFILE|RESOURCE\\s+COST|ROLE|TYPE|PROCEDURE|FUNCTION|PACKAGE|VIEW|MATERIALIZED|SYNONYM|PUBLIC|TABLESPACE|CLUSTER|ROLLBACK|DIRECTORY|LIBRARY|DATABASE|CONTEXT|DIMENSION|OUTLINE)\\b"
  + "|(?:CREATE|DROP)\\s+(?:OR\\s+REPLACE\\s+)?(?:PUBLIC\\s+|SHARED\\s+)?(?:(?:BIGFILE|SMALLFILE|TEMPORARY|UNDO)\\s+)?(?:TABLESPACE|PROFILE|ROLLBACK\\s+SEGMENT|DIRECTORY|LIBRARY|DATABASE|CONTEXT|CLUSTER|MATERIALIZED|DIMENSION|OUTLINE|JAVA)\\b)", CI);
 static final Pattern PARTITION = Pattern.compile("^ALTER\\s+(TABLE|INDEX)\\s+(" + ID + ")(?:\\s*\\.\\s*(" + ID + "))?\\s+(TRUNCATE|DROP)\\s+PARTITION\\s+(" + ID + ")", CI);
 static final Pattern SYNONYM = Pattern.compile("^(CREATE(?:\\s+OR\\s+REPLACE)?|DROP)\\s+(PUBLIC\\s+)?SYNONYM\\s+(" + ID + ")(?:\\s*\\.\\s*(" + ID + "))?"
  + "(?:\\s+FOR\\s+(" + ID + ")(?:\\s*\\.\\s*(" + ID + "))?(?:\\s*@\\s*(\\S+))?)?(?:\\s+FORCE)?\\s*$", CI);
 /**
  * Unlike Oracle, these clauses are cut from the DDL rather than applied. H2 gets each table or
  * index as one unpartitioned object. Its tablespace is kept only in STANDIN.TABLES, and its
  * partitions only as rows of STANDIN.PARTITIONS, which rows() turns into WHERE conditions.
  */
 static final String[][] STRIP = {
  { "\\bTABLESPACE\\s+" + ID, "" }, { "\\bSTORAGE\\s*\\([^()]*\\)", "" },
  { "\\b(?:PCTFREE|PCTUSED|INITRANS|MAXTRANS|PCTTHRESHOLD|PCTVERSION|FREELISTS|FREELIST\\s+GROUPS)\\s+\\d+", "" },
  { "\\b(?:NOLOGGING|LOGGING|NOCOMPRESS|COMPRESS(?:\\s+\\d+)?|NOPARALLEL|PARALLEL(?:\\s+\\d+)?|NOMONITORING|MONITORING|NOROWDEPENDENCIES|ROWDEPENDENCIES"
   + "|COMPUTE\\s+STATISTICS|ONLINE|REVERSE|NOSORT|PURGE(?:\\s+MATERIALIZED\\s+VIEW\\s+LOG)?|(?:REUSE|DROP)\\s+STORAGE|(?:PRESERVE|PURGE)\\s+MATERIALIZED\\s+VIEW\\s+LOG"
   + "|(?:ENABLE|DISABLE)\\s+ROW\\s+MOVEMENT|NOVALIDATE|VALIDATE|NORELY|RELY|ENABLE|USING\\s+INDEX|WITH\\s+READ\\s+ONLY|NOORDER|ORDER(?=\\s*$)|BITMAP)\\b", "" },
  { "\\b(?:NOCACHE|CACHE)\\b(?!\\s*\\d)", "" }, { "\\bCASCADE\\s+CONSTRAINTS\\b", "CASCADE" },
  { "\\b(?:(?:NOT\\s+)?DEFERRABLE|INITIALLY\\s+(?:DEFERRED|IMMEDIATE)|DISABLE|ON\\s+COMMIT\\s+PRESERVE\\s+ROWS|ORGANIZATION\\s+(?:HEAP|INDEX)|OVERFLOW|EXCEPTIONS\\s+INTO\\s+\\S+)\\b", "" },
  { "(?s)\\s(?:(?:GLOBAL\\s+)?PARTITION\\s+BY|LOCAL\\s*(?:\\(|$)|CLUSTER\\s+" + ID + "\\s*(?:\\.\\s*" + ID + "\\s*)?\\(|LOB\\s*\\().*$", "" },
  { "\\(\\s*\\*\\s*([,)])", "(38$1" }, { "\\bWITH\\s+LOCAL\\s+TIME\\s+ZONE\\b", "WITH TIME ZONE" }, { "\\bFLOAT\\s*\\(\\s*\\d+\\s*\\)", "FLOAT" },
  { "\\bUROWID\\b(?:\\s*\\(\\s*\\d+\\s*\\))?", "VARCHAR2(4000)" }, { "\\b(?:LONG\\s+RAW|BFILE)\\b", "BLOB" }, { "\\bLONG\\b", "CLOB" }, { "\\b(?:SYS\\.)?XMLTYPE\\b", "CLOB" },
  { "\\b(MAXVALUE\\s+)\\d{19,}", "$19223372036854775807" }, { "\\b(MINVALUE\\s+)-\\d{19,}", "$1-9223372036854775808" } };

 static SQLException err(int code, String message) {
  return new SQLException(String.format("ORA-%05d: %s\n", code, message), code == 942 ? "42000" : "99999", code);
 }

 /** H2's error as Oracle gives it. */
 static SQLException ora(SQLException e) {
  if (e.getMessage() != null && e.getMessage().startsWith("ORA-")) return e;
  Matcher q = Pattern.compile("\"([^\"]*)\"").matcher(e.getMessage() == null ? "" : e.getMessage());
  String n = q.find() ? q.group(1) : "";
  SQLException o;
  switch (e.getErrorCode()) {
  case 42102: case 42103: case 42104: case 90079: case 90037: o = err(942, "table or view does not exist"); break;
  case 42101: case 42111: case 90035: case 90045: case 90038: o = err(955, "name is already used by an existing object"); break;
  case 42112: o = err(1418, "specified index does not exist"); break;
  case 90036: o = err(2289, "sequence does not exist"); break;
  case 42122: o = err(904, "\"" + n + "\": invalid identifier"); break;
  case 23505: o = err(1, "unique constraint (" + n + ") violated"); break;
  case 23502: o = err(1400, "cannot insert NULL into (" + n + ")"); break;
  case 23503: o = err(2292, "integrity constraint (" + n + ") violated - child record found"); break;
  case 23506: o = err(2291, "integrity constraint (" + n + ") violated - parent key not found"); break;
  case 22001: o = err(12899, "value too large for column " + n); break;
  case 22012: o = err(1476, "divisor is equal to zero"); break;
  case 28000: o = err(1017, "invalid username/password; logon denied"); break;
  case 90032: o = err(1918, "user '" + n + "' does not exist"); break;
  case 90033: o = err(1920, "user name '" + n + "' conflicts with another user or role name"); break;
  case 90069: o = err(1921, "role name '" + n + "' conflicts with another user or role name"); break;
  case 90070: o = err(1919, "role '" + n + "' does not exist"); break;
  case 42000: case 42001: o = err(900, "invalid SQL statement (" + e.getMessage().replaceAll("(?s);? ?SQL statement:.*", "") + ")"); break;
  case 90109: o = err(4063, "view \"" + n + "\" has errors"); break;
  case 90067: case 90028: o = err(3113, "end-of-file on communication channel"); break;
  case 90057: o = err(2443, "Cannot drop constraint  - nonexistent constraint"); break;
  default: return e;
  }
  o.initCause(e);
  return o;
 }

 static String name(String id) {
  id = id.trim();
  return id.startsWith("\"") ? id.substring(1, id.length() - 1) : id.toUpperCase();
 }
 static String quote(String name) { return "\"" + name.replace("\"", "\"\"") + "\""; }
 static String literal(String s) { return s == null ? "NULL" : "'" + s.replace("'", "''") + "'"; }

 /** Text with its string literals and quoted names replaced by \uE000n\uE000 (mask), and back (unmask). */
 static String mask(String sql, List<String> kept) {
  Matcher m = Pattern.compile("'(?:[^']|'')*'|\"[^\"]*\"").matcher(sql);
  StringBuilder b = new StringBuilder();
  while (m.find()) {
   kept.add(m.group());
   m.appendReplacement(b, "\uE000" + (kept.size() - 1) + "\uE000");
  }
  return m.appendTail(b).toString();
 }
 static String unmask(String sql, List<String> kept) {
  Matcher m = Pattern.compile("\uE000(\\d+)\uE000").matcher(sql);
  StringBuilder b = new StringBuilder();
  while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(kept.get(Integer.parseInt(m.group(1)))));
  return m.appendTail(b).toString();
 }

 static String head(String sql) {
  return sql.replaceAll("(?s)^(\\s|--[^\n]*\n|/\\*.*?\\*/|\\()*", "").toUpperCase();
 }
 static boolean isQuery(String sql) {
  return head(sql).matches("(?s)^(SELECT|WITH)\\b.*");
 }
 /** Prepared statements the stand-in runs itself rather than H2 (no parameters are bound to them). */
 static boolean own(String sql) {
  return !isQuery(sql) && !head(sql).matches("(?s)^(INSERT|UPDATE|DELETE|MERGE)\\b.*");
 }
 /** DDL, DCL and the DBMS_SCHEDULER / DBMS_RESOURCE_MANAGER calls, which Oracle commits before and after. */
 static boolean ddl(String sql) {
  return head(sql).matches("(?s)^(CREATE|ALTER(?!\\s+(SESSION|SYSTEM)\\b)|DROP|TRUNCATE|RENAME|COMMENT|GRANT|REVOKE|ANALYZE|AUDIT|NOAUDIT|PURGE|FLASHBACK)\\b.*|.*\\bDBMS_(SCHEDULER|RESOURCE_MANAGER)\\s*\\..*");
 }

 /** A query (or DML) as H2 runs it. */
 static String query(Session session, String sql) throws SQLException {
  List<String> kept = new ArrayList<>();
  String s = mask(sql.trim().replaceAll(";\\s*$", ""), kept);
  Matcher part = Pattern.compile("(" + ID + ")(?:\\s*\\.\\s*(" + ID + "))?\\s+PARTITION\\s*\\(\\s*(" + ID + ")\\s*\\)", CI).matcher(s);
  StringBuilder b = new StringBuilder();
  while (part.find()) { // FROM t PARTITION (p): the partition's rows
   String owner = part.group(2) == null ? session.user : name(unmask(part.group(1), kept)), n = name(unmask(part.group(2) == null ? part.group(1) : part.group(2), kept));
   part.appendReplacement(b, Matcher.quoteReplacement("(SELECT * FROM " + quote(owner) + "." + quote(n) + " WHERE " + rows(session, owner, n, name(unmask(part.group(3), kept))) + ")"));
  }
  s = part.appendTail(b).toString();
  s = s.replaceAll("(?i)\\bDBMS_DEBUG\\s*\\.\\s*INITIALIZE\\b(?!\\s*\\()", "DBMS_DEBUG.INITIALIZE()");
  s = s.replaceAll("(?i)\\bSYSDATE\\s*-\\s*(?!INTERVAL\\b|NUMTO)([A-Za-z_][\\w$#]*(?:\\.[\\w$#]+)?)\\b(?!\\s*\\()", "(DATEDIFF('SECOND', $1, SYSDATE) / 86400.0)");
  for (int guard = 0; s.contains("(+)") && guard < 50; guard++) {
   int p = s.indexOf("(+)"), start = p - 1, depth = 0;
   for (; start >= 0; start--) {
    char c = s.charAt(start);
    if (c == ')') depth++;
    else if (c == '(' && depth-- == 0) break;
   }
   int end = start + 1;
   for (depth = 0; end < s.length() && (depth > 0 || s.charAt(end) != ')'); end++)
    depth += s.charAt(end) == '(' ? 1 : s.charAt(end) == ')' ? -1 : 0;
   String block = outerJoin(s.substring(start + 1, end));
   if (block == null) break;
   s = s.substring(0, start + 1) + block + s.substring(end);
  }
  return unmask(s, kept);
 }

 /** Top-level (depth 0) matches of regex in s: their start and end offsets. */
 static List<int[]> top(String s, String regex) {
  List<int[]> r = new ArrayList<>();
  Matcher m = Pattern.compile(regex, CI).matcher(s);
  while (m.find()) {
   int depth = 0;
   for (int i = 0; i < m.start(); i++) depth += s.charAt(i) == '(' ? 1 : s.charAt(i) == ')' ? -1 : 0;
   if (depth == 0) r.add(new int[] { m.start(), m.end() });
  }
  return r;
 }
 static List<String> split(String s, String regex) {
  List<String> parts = new ArrayList<>();
  int from = 0;
  for (int[] x : top(s, regex)) { parts.add(s.substring(from, x[0])); from = x[1]; }
  parts.add(s.substring(from));
  return parts;
 }

 /** One query block FROM a x, b y WHERE ... x.c = y.c (+) ... as FROM a x LEFT JOIN b y ON x.c = y.c WHERE ... */
 static String outerJoin(String block) {
  List<int[]> from = top(block, "\\bFROM\\b"), where = top(block, "\\bWHERE\\b");
  if (from.isEmpty() || where.isEmpty()) return null;
  int f = from.get(0)[1], w = where.get(0)[0], we = where.get(0)[1];
  List<int[]> tail = top(block.substring(we), "\\b(?:GROUP\\s+BY|ORDER\\s+BY|HAVING|UNION|MINUS|INTERSECT|CONNECT\\s+BY|START\\s+WITH)\\b");
  int t = tail.isEmpty() ? block.length() : we + tail.get(0)[0];
  Map<String, String> items = new LinkedHashMap<>();
  for (String item : split(block.substring(f, w), ",")) {
   Matcher a = Pattern.compile("([\\w$#\uE000]+)\\s*$").matcher(item.trim());
   items.put(a.find() ? a.group(1).toUpperCase() : item.trim(), item.trim());
  }
  Map<String, List<String>> on = new LinkedHashMap<>();
  List<String> rest = new ArrayList<>(), conds = split(block.substring(we, t), "\\bAND\\b");
  for (int i = 0; i < conds.size(); i++) {
   String c = conds.get(i).trim();
   if (c.toUpperCase().matches("(?s).*\\bBETWEEN\\b.*") && i + 1 < conds.size()) c += " AND " + conds.get(++i).trim();
   Matcher a = Pattern.compile("([\\w$#\uE000]+)\\s*\\.\\s*[\\w$#\uE000]+\\s*\\(\\+\\)").matcher(c);
   if (a.find() && items.containsKey(a.group(1).toUpperCase()))
    on.computeIfAbsent(a.group(1).toUpperCase(), k -> new ArrayList<>()).add(c.replace("(+)", ""));
   else rest.add(c);
  }
  if (on.isEmpty()) return null;
  StringBuilder b = new StringBuilder(block.substring(0, f)).append(' ');
  String sep = "";
  for (Map.Entry<String, String> e : items.entrySet())
   if (!on.containsKey(e.getKey())) { b.append(sep).append(e.getValue()); sep = " CROSS JOIN "; }
  for (Map.Entry<String, List<String>> e : on.entrySet())
   b.append(" LEFT OUTER JOIN ").append(items.get(e.getKey())).append(" ON ").append(String.join(" AND ", e.getValue()));
  if (!rest.isEmpty()) b.append(" WHERE ").append(String.join(" AND ", rest));
  return b.append(' ').append(block.substring(t)).toString();
 }

 /** Runs a statement other than a query; returns the update count. */
 static int run(Session s, String sql) throws SQLException {
  String t = sql.replaceAll("(?s)^(\\s|--[^\\n]*(\\n|$)|/\\*.*?\\*/)*", "").replaceAll("(?s)\\s*\\n\\s*/\\s*$", "").trim();
  List<String> kept = new ArrayList<>();
  String masked = mask(t, kept);
  Matcher m = UNIT.matcher(t);
  if (m.find()) { unit(s, t, m); return 0; }
  String original = t;
  t = t.replaceAll(";\\s*$", "");
  masked = mask(t, kept = new ArrayList<>());
  if ((m = USER.matcher(masked)).find()) { user(s, m, kept); return 0; }
  if ((m = GRANT.matcher(masked)).find()) { grant(s, m, kept); return 0; }
  if ((m = DROP_UNIT.matcher(t)).find()) { dropUnit(s, m); return 0; }
  Matcher trg = Pattern.compile("^ALTER\\s+TRIGGER\\s+(" + ID + ")(?:\\s*\\.\\s*(" + ID + "))?\\s+(ENABLE|DISABLE)\\s*$", CI).matcher(masked);
  if (trg.find()) {
   String owner = trg.group(2) == null ? s.user : name(unmask(trg.group(1), kept)), n = name(unmask(trg.group(2) == null ? trg.group(1) : trg.group(2), kept));
   if (update(s, "UPDATE STANDIN.TRIGGERS SET STATUS = ? WHERE OWNER = ? AND TRIGGER_NAME = ?", trg.group(3).toUpperCase() + "D", owner, n) == 0)
    throw err(4080, "trigger '" + n + "' does not exist");
   return 0;
  }
  if ((m = SYNONYM.matcher(masked)).find()) { synonym(s, m, kept); return 0; }
  if ((m = PARTITION.matcher(masked)).find()) { partition(s, m, kept); record(s, original); return 0; }
  if (NONE.matcher(masked).find() && !masked.toUpperCase().matches("(?s)^ALTER\\s+INDEX\\s+\\S+\\s+RENAME\\b.*")) {
   effects(s, t, masked, kept);
   record(s, original);
   return 0;
  }
  Matcher of = Pattern.compile("^(CREATE\\s+(?:GLOBAL\\s+TEMPORARY\\s+)?TABLE\\s+" + ID + "(?:\\s*\\.\\s*" + ID + ")?)\\s+OF\\s+(" + ID + ")(?:\\s*\\.\\s*(" + ID + "))?", CI).matcher(masked);
  String[] type = new String[2];
  if (of.find()) { // an object table: a table with its type's attributes as columns
   type = new String[] { of.group(3) == null ? s.user : name(unmask(of.group(2), kept)), name(unmask(of.group(3) == null ? of.group(2) : of.group(3), kept)) };
   masked = of.group(1) + " (" + attributes(s, type[0], type[1]) + ")" + masked.substring(of.end());
  }
  String h = masked.toUpperCase();
  boolean ddl = h.matches("(?s)^(CREATE|ALTER|DROP|TRUNCATE|RENAME|COMMENT)\\b.*");
  if (h.matches("(?s)^CREATE\\s+(OR\\s+REPLACE\\s+)?(NO)?(FORCE\\s+)?VIEW\\b.*"))
   masked = masked.replaceAll("(?is)\\s+WITH\\s+(READ\\s+ONLY|CHECK\\s+OPTION)(\\s+CONSTRAINT\\s+\\S+)?\\s*$", "").replaceAll("(?i)^CREATE\\s+(OR\\s+REPLACE\\s+)?NOFORCE\\s", "CREATE $1")
    // view constraints of the column list (CREATEVIEW: ", CONSTRAINT c UNIQUE (a) RELY DISABLE NOVALIDATE"), from branch oa1
    .replaceAll("(?is),\\s*(?:CONSTRAINT\\s+\\S+\\s+)?(?:UNIQUE|PRIMARY\\s+KEY|FOREIGN\\s+KEY)\\s*\\([^()]*\\)(?:\\s*REFERENCES\\s+[^()]*\\([^()]*\\))?[^,()]*", "");
  else if (ddl) {
   for (String[] x : STRIP) masked = masked.replaceAll("(?i)" + x[0], x[1]);
   if (h.matches("(?s)^ALTER\\s+TABLE\\s.*\\sDROP\\s*(COLUMN\\b|\\().*")) masked = masked.replaceAll("(?i)\\s+CASCADE\\s*$", "");
   masked = masked.replaceAll("(?i)^(CREATE\\s+ROLE\\s+" + ID + ").*$", "$1").replaceAll("(?i)^RENAME\\s+(" + ID + ")\\s+TO\\s+", "ALTER TABLE $1 RENAME TO ");
  }
  Matcher drop = Pattern.compile("^DROP\\s+(TABLE|VIEW)\\s+(" + ID + ")(?:\\s*\\.\\s*(" + ID + "))?\\s*(CASCADE)?\\s*$", CI).matcher(masked);
  Map<String, String> views = new LinkedHashMap<>();
  if (drop.find()) { // as on Oracle, views on a dropped table or view stay (invalid) and foreign keys keep a table
   String owner = drop.group(3) == null ? s.user : name(unmask(drop.group(2), kept)), n = name(unmask(drop.group(3) == null ? drop.group(2) : drop.group(3), kept));
   if (drop.group(1).equalsIgnoreCase("TABLE") && drop.group(4) == null && exists(s, "SELECT 1 FROM SYS.ALL_CONSTRAINTS C JOIN SYS.ALL_CONSTRAINTS R ON R.OWNER = C.R_OWNER"
     + " AND R.CONSTRAINT_NAME = C.R_CONSTRAINT_NAME WHERE R.OWNER = ? AND R.TABLE_NAME = ? AND (C.OWNER <> R.OWNER OR C.TABLE_NAME <> R.TABLE_NAME)", owner, n))
    throw err(2449, "unique/primary keys in table referenced by foreign keys");
   if (drop.group(1).equalsIgnoreCase("TABLE") && !h.matches("(?s).*\\sPURGE\\s*$") && recycle(s, owner, n)) return 0;
   views = views(s.h2().createStatement());
   views.remove(quote(owner) + "." + quote(n));
   masked = "DROP " + drop.group(1) + " " + quote(owner) + "." + quote(n) + " CASCADE";
  }
  try (Statement st = s.h2().createStatement()) {
   int n = st.executeUpdate(unmask(masked, kept));
   Matcher created = Pattern.compile("^CREATE\\s+(?:GLOBAL\\s+TEMPORARY\\s+|UNIQUE\\s+|BITMAP\\s+)?(TABLE|INDEX)\\s+(" + ID + ")(?:\\s*\\.\\s*(" + ID + "))?", CI).matcher(h);
   if (created.find()) partitions(s, created.group(1), created.group(3) == null ? s.user : name(unmask(created.group(2), kept)), name(unmask(created.group(3) == null ? created.group(2) : created.group(3), kept)), h, kept);
   if (created.find(0) && created.group(1).equalsIgnoreCase("TABLE")) { // the tablespace it names (else its owner's default) and an object table's type
    List<int[]> ts = top(h, "\\bTABLESPACE\\s+" + ID);
    update(s, "MERGE INTO STANDIN.TABLES KEY(OWNER, TABLE_NAME) VALUES (?, ?, ?, ?, ?)", created.group(3) == null ? s.user : name(unmask(created.group(2), kept)),
     name(unmask(created.group(3) == null ? created.group(2) : created.group(3), kept)), ts.isEmpty() ? null : name(unmask(h.substring(ts.get(0)[0] + 10, ts.get(0)[1]), kept)), type[0], type[1]);
   }
   views.keySet().removeAll(views(st).keySet());
   for (Map.Entry<String, String> v : views.entrySet()) st.execute("CREATE FORCE VIEW " + v.getKey() + " AS " + v.getValue());
   if (h.matches("(?s)^DROP\\s+ROLE\\b.*")) {
    String r = name(unmask(masked.trim().split("\\s+")[2], kept));
    update(s, "DELETE FROM STANDIN.ROLE_PRIVS WHERE GRANTED_ROLE = ? OR GRANTEE = ?", r, r);
    update(s, "DELETE FROM STANDIN.SYS_PRIVS WHERE GRANTEE = ?", r);
    update(s, "DELETE FROM STANDIN.TAB_PRIVS WHERE GRANTEE = ?", r);
   }
   return n;
  } catch (SQLException e) {
   // Other DDL that H2 rejects as a syntax error (codes 42000 and 42001) is recorded and answered
   // as done with count 0, where Oracle would either carry it out or raise an error; only CREATE
   // TABLE, SEQUENCE and VIEW still fail here.
   if (ddl && (e.getErrorCode() == 42000 || e.getErrorCode() == 42001) && !h.matches("(?s)^CREATE\\s+(GLOBAL\\s+TEMPORARY\\s+TABLE|TABLE|SEQUENCE|(OR\\s+REPLACE\\s+)?(NO)?(FORCE\\s+)?VIEW)\\b.*")) {
    record(s, t);
    return 0;
   }
   throw ora(e);
  }
 }

 /** DROP TABLE without PURGE, as Oracle 10g does outside tablespace SYSTEM: the table goes into the recycle bin under a BIN$ name
  (its indexes and named constraints get BIN$ names too), the foreign keys to or from it go. False for a table of SYSTEM or none. */
 static boolean recycle(Session s, String owner, String n) throws SQLException {
  List<String> ddl = new ArrayList<>();
  try (PreparedStatement p = s.h2().prepareStatement("SELECT TABLESPACE_NAME FROM SYS.ALL_ALL_TABLES WHERE OWNER = ? AND TABLE_NAME = ? UNION ALL"
    + " SELECT 'ALTER TABLE ' || QUOTE_IDENT(C.OWNER) || '.' || QUOTE_IDENT(C.TABLE_NAME) || ' DROP CONSTRAINT ' || QUOTE_IDENT(C.CONSTRAINT_NAME) FROM SYS.ALL_CONSTRAINTS C"
    + " JOIN SYS.ALL_CONSTRAINTS R ON R.OWNER = C.R_OWNER AND R.CONSTRAINT_NAME = C.R_CONSTRAINT_NAME WHERE R.OWNER = ? AND R.TABLE_NAME = ? OR C.OWNER = ? AND C.TABLE_NAME = ? UNION ALL"
    + " SELECT 'ALTER INDEX ' || QUOTE_IDENT(OWNER) || '.' || QUOTE_IDENT(INDEX_NAME) || ' RENAME TO ' FROM SYS.ALL_INDEXES WHERE TABLE_OWNER = ? AND TABLE_NAME = ? AND GENERATED = 'N' UNION ALL"
    + " SELECT 'ALTER TABLE ' || QUOTE_IDENT(OWNER) || '.' || QUOTE_IDENT(TABLE_NAME) || ' RENAME CONSTRAINT ' || QUOTE_IDENT(OWNER) || '.' || QUOTE_IDENT(CONSTRAINT_NAME) || ' TO '"
    + " FROM SYS.ALL_CONSTRAINTS WHERE OWNER = ? AND TABLE_NAME = ? AND CONSTRAINT_TYPE <> 'R' AND GENERATED = 'USER NAME'")) {
   for (int i = 1; i <= 10; i++) p.setString(i, i % 2 == 1 ? owner : n);
   ResultSet r = p.executeQuery();
   while (r.next()) ddl.add(r.getString(1));
  }
  if (ddl.isEmpty() || ddl.get(0).equals("SYSTEM")) return false;
  String bin = bin();
  try (Statement st = s.h2().createStatement()) {
   for (String d : ddl.subList(1, ddl.size())) st.execute(d.endsWith(" TO ") ? d + quote(bin()) : d);
   st.execute("ALTER TABLE " + quote(owner) + "." + quote(n) + " RENAME TO " + quote(bin));
  }
  update(s, "INSERT INTO STANDIN.RECYCLEBIN(OWNER, OBJECT_NAME, ORIGINAL_NAME, TS_NAME) VALUES (?, ?, ?, ?)", owner, bin, n, ddl.get(0));
  update(s, "UPDATE STANDIN.PARTITIONS SET NAME = ? WHERE OWNER = ? AND NAME = ?", bin, owner, n);
  return true;
 }
 static String bin() {
  byte[] b = new byte[16];
  new java.util.Random().nextBytes(b);
  return "BIN$" + java.util.Base64.getEncoder().encodeToString(b) + "$0";
 }

 /** The partitions a CREATE TABLE ... PARTITION BY type (key) ... (PARTITION p [VALUES [LESS THAN] (v)] [TABLESPACE ts], ...) or a CREATE INDEX ... GLOBAL PARTITION BY
  likewise names, with its type and key: STANDIN.PARTITIONS; HASH ... PARTITIONS n [STORE IN (ts, ...)] makes n named SYS_Pn, in those tablespaces in turn. A LOCAL [(PARTITION [p] [TABLESPACE ts], ...)] index's are its table's, under their names where it names none. */
 static void partitions(Session s, String type, String owner, String n, String sql, List<String> kept) throws SQLException {
  update(s, "DELETE FROM STANDIN.PARTITIONS WHERE OWNER = ? AND NAME = ? AND OBJECT_TYPE = ?", owner, n, type);
  Matcher b = Pattern.compile("\\s(?:PARTITION\\s+BY\\s+(\\w+)\\s*\\(([^()]*)\\)(?:\\s*SUBPARTITION\\s+BY\\s+\\w+\\s*\\([^()]*\\)(?:\\s*SUBPARTITIONS\\s+\\d+)?)?\\s*(?:\\(|PARTITIONS\\s+(\\d+)(?:\\s*STORE\\s+IN\\s*\\(([^()]*)\\))?)|LOCAL\\s*(?:\\(|$))", CI).matcher(sql);
  int position = 0;
  if (!b.find()) return;
  String[] store = b.group(4) == null ? new String[] { null } : unmask(b.group(4), kept).split(",");
  for (int i = 0; b.group(3) != null && i < Integer.parseInt(b.group(3)); i++)
   update(s, "INSERT INTO STANDIN.PARTITIONS VALUES (?, ?, 'SYS_P' || NEXT VALUE FOR STANDIN.SYS_P, ?, NULL, ?, ?, 'HASH', ?)", owner, n, i + 1,
    store[i % store.length] == null ? null : name(store[i % store.length]), unmask(b.group(2), kept).trim(), type);
  if (b.group(3) != null) return;
  if (b.group(1) == null)
   update(s, "INSERT INTO STANDIN.PARTITIONS SELECT I.OWNER, I.INDEX_NAME, P.PARTITION_NAME, P.PARTITION_POSITION, P.HIGH_VALUE, NULL, P.KEY_COLUMNS, P.PARTITIONING_TYPE, 'INDEX' FROM SYS.ALL_INDEXES I"
    + " JOIN STANDIN.PARTITIONS P ON P.OWNER = I.TABLE_OWNER AND P.NAME = I.TABLE_NAME AND P.OBJECT_TYPE = 'TABLE' WHERE I.OWNER = ? AND I.INDEX_NAME = ?", owner, n);
  for (String item : split(split(sql.substring(b.end()), "\\)").get(0), ",")) {
   Matcher p = Pattern.compile("^\\s*(?:PARTITION\\s+)?(" + ID + ")(?:\\s+VALUES\\s+(?:LESS\\s+THAN\\s*)?\\((.*?)\\)(?=\\s|$))?", CI).matcher(item);
   if (!p.find()) continue;
   Matcher ts = Pattern.compile("\\bTABLESPACE\\s+(" + ID + ")", CI).matcher(item.substring(p.end()).replaceAll("(?s)\\(.*", ""));
   String pn = name(unmask(p.group(1), kept)), tsn = ts.find() ? name(unmask(ts.group(1), kept)) : null;
   if (b.group(1) == null) // an unnamed one: PARTITION alone
    update(s, "UPDATE STANDIN.PARTITIONS SET PARTITION_NAME = DECODE(?, 'PARTITION', PARTITION_NAME, ?), TABLESPACE_NAME = ? WHERE OWNER = ? AND NAME = ? AND OBJECT_TYPE = 'INDEX' AND PARTITION_POSITION = ?",
     pn, pn, tsn, owner, n, ++position);
   else update(s, "INSERT INTO STANDIN.PARTITIONS VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", owner, n, pn, ++position,
     p.group(2) == null ? null : unmask(p.group(2), kept).trim(), tsn, unmask(b.group(2), kept).trim(), b.group(1), type);
  }
 }

 /** ALTER TABLE t TRUNCATE / DROP PARTITION p: the partition's rows go, with DROP the partition too, as ALTER INDEX i DROP PARTITION p drops an index's. */
 static void partition(Session s, Matcher m, List<String> kept) throws SQLException {
  String type = m.group(1).toUpperCase(), owner = m.group(3) == null ? s.user : name(unmask(m.group(2), kept)), n = name(unmask(m.group(3) == null ? m.group(2) : m.group(3), kept));
  String p = name(unmask(m.group(5), kept));
  if (m.group(4).equalsIgnoreCase("DROP") && type.equals("TABLE") && exists(s, "SELECT 1 FROM STANDIN.PARTITIONS WHERE OWNER = ? AND NAME = ? AND OBJECT_TYPE = 'TABLE' AND PARTITIONING_TYPE = 'HASH'", owner, n))
   throw err(14255, "table is not partitioned by Range, List, Composite Range or Composite List method");
  if (type.equals("TABLE")) update(s, "DELETE FROM " + quote(owner) + "." + quote(n) + " WHERE " + rows(s, owner, n, p));
  if (m.group(4).equalsIgnoreCase("DROP") && update(s, "DELETE FROM STANDIN.PARTITIONS WHERE OWNER = ? AND NAME = ? AND OBJECT_TYPE = ? AND PARTITION_NAME = ?", owner, n, type, p) == 0)
   throw err(2149, "Specified partition does not exist");
 }

 /** The condition a row of table owner.n meets in its partition p: RANGE, from the previous partition's bound up to its own (MAXVALUE: unbounded); LIST, its values
  (DEFAULT: in no other partition's); HASH, the partition at position MOD(ORA_HASH(key as text), count) + 1. */
 static String rows(Session s, String owner, String n, String p) throws SQLException {
  List<String[]> all = new ArrayList<>();
  try (PreparedStatement q = s.h2().prepareStatement("SELECT PARTITION_NAME, '(' || HIGH_VALUE || ')', '(' || KEY_COLUMNS || ')', PARTITIONING_TYPE FROM STANDIN.PARTITIONS"
    + " WHERE OWNER = ? AND NAME = ? AND OBJECT_TYPE = 'TABLE' ORDER BY PARTITION_POSITION")) {
   q.setString(1, owner); q.setString(2, n);
   for (ResultSet r = q.executeQuery(); r.next();) all.add(new String[] { r.getString(1), r.getString(2), r.getString(3), r.getString(4) });
  }
  String low = null, others = "FALSE";
  for (int i = 0; i < all.size(); low = all.get(i)[1], others += " OR " + all.get(i)[2] + " IN " + all.get(i)[1], i++) {
   String[] r = all.get(i);
   if (r[0].equals(p)) return r[3].equals("HASH") ? "MOD(ORA_HASH(CAST(" + r[2] + " AS VARCHAR)), " + all.size() + ") = " + i
    : r[3].equals("LIST") ? (r[1].equals("(DEFAULT)") ? "NOT COALESCE(" + others + ", FALSE)" : r[2] + " IN " + r[1])
    : (r[1].contains("MAXVALUE") ? "TRUE" : r[2] + " < " + r[1]) + (low == null ? "" : " AND " + r[2] + " >= " + low);
  }
  throw err(2149, "Specified partition does not exist");
 }

 /** The attributes of object type owner.n, from its source, as a column list (ORA-00902 for none). */
 static String attributes(Session s, String owner, String n) throws SQLException {
  try (PreparedStatement p = s.h2().prepareStatement("SELECT LISTAGG(TEXT, '') WITHIN GROUP (ORDER BY LINE) FROM STANDIN.SOURCE WHERE OWNER = ? AND NAME = ? AND TYPE = 'TYPE'")) {
   p.setString(1, owner); p.setString(2, n);
   ResultSet r = p.executeQuery();
   Matcher a = Pattern.compile("\\sOBJECT\\s*\\((.*)\\)", CI).matcher(r.next() && r.getString(1) != null ? r.getString(1) : "");
   if (!a.find()) throw err(902, "invalid datatype");
   List<String> columns = new ArrayList<>();
   for (String c : split(a.group(1), ",")) if (!c.toUpperCase().matches("(?s).*\\b(FUNCTION|PROCEDURE)\\b.*")) columns.add(c.trim()); // not its methods
   return String.join(", ", columns);
  }
 }

 /** Every view: quoted owner.name and its H2 query. */
 static Map<String, String> views(Statement s) throws SQLException {
  Map<String, String> v = new LinkedHashMap<>();
  ResultSet r = s.executeQuery("SELECT QUOTE_IDENT(TABLE_SCHEMA) || '.' || QUOTE_IDENT(TABLE_NAME), VIEW_DEFINITION FROM INFORMATION_SCHEMA.VIEWS WHERE TABLE_SCHEMA <> 'INFORMATION_SCHEMA'");
  while (r.next()) v.put(r.getString(1), r.getString(2));
  return v;
 }

 /** CREATE / DROP [PUBLIC] SYNONYM, kept in STANDIN.SYNONYMS; one for a table or view is also a view of that name, so it can be queried. */
 static void synonym(Session s, Matcher m, List<String> kept) throws SQLException {
  String owner = m.group(2) != null ? "PUBLIC" : m.group(4) == null ? s.user : name(unmask(m.group(3), kept)), n = name(unmask(m.group(4) == null ? m.group(3) : m.group(4), kept));
  boolean known = exists(s, "SELECT 1 FROM STANDIN.SYNONYMS WHERE OWNER = ? AND SYNONYM_NAME = ?", owner, n);
  if (m.group(1).toUpperCase().startsWith("DROP")) {
   if (!known) throw owner.equals("PUBLIC") ? err(1432, "public synonym to be dropped does not exist") : err(1434, "private synonym to be dropped does not exist");
   update(s, "DELETE FROM STANDIN.SYNONYMS WHERE OWNER = ? AND SYNONYM_NAME = ?", owner, n);
   s.h2().createStatement().execute("DROP VIEW IF EXISTS " + quote(owner) + "." + quote(n));
   return;
  }
  if (m.group(5) == null) throw err(905, "missing keyword");
  if (known && !m.group(1).toUpperCase().contains("REPLACE") || !known && exists(s, "SELECT 1 FROM SYS.ALL_OBJECTS WHERE OWNER = ? AND OBJECT_NAME = ? AND OBJECT_TYPE IN ('TABLE','VIEW','SEQUENCE','PROCEDURE','FUNCTION','PACKAGE','TYPE')", owner, n))
   throw err(955, "name is already used by an existing object");
  String tOwner = m.group(6) == null ? s.user : name(unmask(m.group(5), kept)), target = name(unmask(m.group(6) == null ? m.group(5) : m.group(6), kept));
  update(s, "MERGE INTO STANDIN.SYNONYMS KEY(OWNER, SYNONYM_NAME) VALUES (?, ?, ?, ?, ?)", owner, n, tOwner, target, m.group(7));
  if (m.group(7) == null && exists(s, "SELECT 1 FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = ? AND TABLE_NAME = ?", tOwner, target))
   s.h2().createStatement().execute("CREATE OR REPLACE FORCE VIEW " + quote(owner) + "." + quote(n) + " AS SELECT * FROM " + quote(tOwner) + "." + quote(target));
 }

 static long bytes(String n, String unit) {
  return Long.parseLong(n) << (10 * " KMGT".indexOf(unit == null || unit.isEmpty() ? " " : unit.toUpperCase()));
 }

 /** What the recorded statements change in the stand-in's own tables (sessions, tablespaces, data files, profiles, pinned objects). */
 static void effects(Session s, String t, String masked, List<String> kept) throws SQLException {
  String u = masked.toUpperCase().replaceAll("\\s+", " ").trim();
  Matcher m;
  if ((m = Pattern.compile("^CREATE (?:OR REPLACE )?(?:(DIRECTORY) ?(?:AS\\b|$)|MATERIALIZED VIEW LOG ON(?: " + ID + " ?\\.)? ?(?:(?:WITH|TABLESPACE|PCTFREE|PCTUSED|INITRANS|(?:NO)?(?:LOGGING|COMPRESS|CACHE)|PARALLEL|STORAGE)\\b|\\(|$))").matcher(u)).find()) // no name
   throw m.group(1) != null ? err(22929, "invalid or missing directory name") : err(903, "invalid table name");
  // Only the session number before the comma is read. The serial number that Oracle also requires
  // and checks in KILL SESSION 'sid,serial#' is ignored, so any serial ends the H2 session with
  // that number.
  if ((m = Pattern.compile("^ALTER SYSTEM KILL SESSION '(\\d+)").matcher(t.toUpperCase().replaceAll("\\s+", " "))).find())
   exists(s, "SELECT ABORT_SESSION(?)", Integer.parseInt(m.group(1)));
  else if ((m = Pattern.compile("SET_TRANSFORM_PARAM\\s*\\(.*'SQLTERMINATOR'\\s*,\\s*(TRUE|FALSE)", CI).matcher(t)).find())
   exists(s, "SELECT SET(@STANDIN_SQLTERMINATOR, ?)", m.group(1).toUpperCase());
  else if ((m = Pattern.compile("DBMS_SHARED_POOL\\s*\\.\\s*(UN)?KEEP\\s*\\(\\s*'([^'.]+)\\.([^']+)'", CI).matcher(t)).find())
   update(s, m.group(1) == null ? "MERGE INTO STANDIN.KEPT KEY(OWNER, NAME) VALUES (?, ?)" : "DELETE FROM STANDIN.KEPT WHERE OWNER = ? AND NAME = ?", name(m.group(2)), name(m.group(3)));
  else if ((m = Pattern.compile("^ALTER DATABASE (MOUNT|OPEN)$").matcher(u)).find())
   s.alter(m.group(1));
  else if ((m = Pattern.compile("^ALTER DATABASE (?:DATAFILE (\uE000\\d+\uE000) (ONLINE|OFFLINE|RESIZE (\\d+) ?([KMGT]?))|RENAME FILE (\uE000\\d+\uE000) TO (\uE000\\d+\uE000))").matcher(u)).find()) {
   String file = unmask(m.group(1) == null ? m.group(5) : m.group(1), kept).replaceAll("^'|'$", "");
   if (m.group(6) != null) update(s, "UPDATE STANDIN.DATA_FILES SET FILE_NAME = ? WHERE FILE_NAME = ?", unmask(m.group(6), kept).replaceAll("^'|'$", ""), file);
   else if (m.group(3) != null) update(s, "UPDATE STANDIN.DATA_FILES SET BYTES = ? WHERE FILE_NAME = ?", bytes(m.group(3), m.group(4)), file);
   else update(s, "UPDATE STANDIN.DATA_FILES SET ONLINE_STATUS = CASE ONLINE_STATUS WHEN 'SYSTEM' THEN 'SYSTEM' ELSE ? END WHERE FILE_NAME = ?", m.group(2), file);
  } else if ((m = Pattern.compile("^(PURGE|FLASHBACK) (TABLE|INDEX|RECYCLEBIN|DBA_RECYCLEBIN|TABLESPACE)(?: (" + ID + ")(?: ?\\. ?(" + ID + "))?)?(?: USER (" + ID + "))?(?: TO BEFORE DROP(?: RENAME TO (" + ID + "))?)?$").matcher(u)).find()) {
   // the recycle bin's tables: one by its BIN$ or original name (the oldest to PURGE, the latest to FLASHBACK), a user's, all, a tablespace's [of a user]
   String what = m.group(2), a = m.group(3) == null ? null : name(unmask(m.group(3), kept)), n = m.group(4) == null ? a : name(unmask(m.group(4), kept));
   List<String[]> found = new ArrayList<>();
   try (PreparedStatement p = s.h2().prepareStatement("SELECT OWNER, OBJECT_NAME, ORIGINAL_NAME FROM STANDIN.RECYCLEBIN WHERE CASE ? WHEN 'RECYCLEBIN' THEN OWNER = ?"
     + " WHEN 'DBA_RECYCLEBIN' THEN TRUE WHEN 'TABLESPACE' THEN TS_NAME = ? AND OWNER = COALESCE(?, OWNER) ELSE OWNER = ? AND TYPE = ? AND ? IN (OBJECT_NAME, ORIGINAL_NAME) END ORDER BY ID")) {
    int i = 0;
    for (Object v : new Object[] { what, s.user, a, m.group(5) == null ? null : name(unmask(m.group(5), kept)), m.group(4) == null ? s.user : a, what, n }) p.setObject(++i, v);
    ResultSet r = p.executeQuery();
    while (r.next()) found.add(new String[] { r.getString(1), r.getString(2), r.getString(3) });
   }
   boolean back = m.group(1).equals("FLASHBACK");
   if (found.isEmpty() && (back || what.matches("TABLE|INDEX"))) throw err(back ? 38305 : 38307, "object not in RECYCLE BIN");
   if (back) {
    String[] o = found.get(found.size() - 1);
    String to = m.group(6) == null ? o[2] : name(unmask(m.group(6), kept));
    if (exists(s, "SELECT 1 FROM SYS.ALL_OBJECTS WHERE OWNER = ? AND OBJECT_NAME = ?", o[0], to)) throw err(38312, "original name is used by an existing object");
    s.h2().createStatement().execute("ALTER TABLE " + quote(o[0]) + "." + quote(o[1]) + " RENAME TO " + quote(to));
    update(s, "UPDATE STANDIN.PARTITIONS SET NAME = ? WHERE OWNER = ? AND NAME = ?", to, o[0], o[1]);
    found = found.subList(found.size() - 1, found.size());
   }
   for (String[] o : what.matches("TABLE|INDEX") ? found.subList(0, 1) : found) {
    update(s, "DELETE FROM STANDIN.RECYCLEBIN WHERE OWNER = ? AND OBJECT_NAME = ?", o[0], o[1]);
    if (!back) run(s, "DROP TABLE " + quote(o[0]) + "." + quote(o[1]) + " PURGE");
   }
  } else if ((m = Pattern.compile("^(CREATE|DROP|ALTER) (?:(?:BIGFILE|SMALLFILE) )?(TEMPORARY |UNDO )?TABLESPACE (" + ID + ")(.*)$").matcher(u)).find()) {
   String ts = name(unmask(m.group(3), kept)), rest = m.group(4);
   boolean known = exists(s, "SELECT 1 FROM STANDIN.TABLESPACES WHERE TABLESPACE_NAME = ?", ts);
   if (m.group(1).equals("CREATE") ? known : !known && m.group(1).equals("DROP"))
    throw known ? err(1543, "tablespace '" + ts + "' already exists") : err(959, "tablespace '" + ts + "' does not exist");
   // ALTER of a tablespace not in STANDIN.TABLESPACES reaches this point without error and deletes
   // nothing, unlike Oracle, which gives ORA-00959 for it.
   if (m.group(1).equals("DROP") || !known && m.group(1).equals("ALTER")) {
    update(s, "DELETE FROM STANDIN.TABLESPACES WHERE TABLESPACE_NAME = ?", ts);
    update(s, "DELETE FROM STANDIN.DATA_FILES WHERE TABLESPACE_NAME = ?", ts);
    return;
   }
   if (m.group(1).equals("CREATE")) {
    String kind = m.group(2) == null ? "PERMANENT" : m.group(2).trim();
    update(s, "INSERT INTO STANDIN.TABLESPACES(TABLESPACE_NAME, CONTENTS, EXTENT_MANAGEMENT, ALLOCATION_TYPE, SEGMENT_SPACE_MANAGEMENT, BIGFILE, RETENTION) VALUES (?, ?, ?, ?, ?, ?, ?)",
     ts, kind, rest.contains("EXTENT MANAGEMENT DICTIONARY") ? "DICTIONARY" : "LOCAL", rest.contains("UNIFORM") || kind.equals("TEMPORARY") ? "UNIFORM" : "SYSTEM",
     rest.contains("SEGMENT SPACE MANAGEMENT MANUAL") || !kind.equals("PERMANENT") ? "MANUAL" : "AUTO", u.contains(" BIGFILE ") ? "YES" : "NO",
     kind.equals("UNDO") ? (rest.contains("RETENTION GUARANTEE") ? "GUARANTEE" : "NOGUARANTEE") : "NOT APPLY");
   } else if (rest.matches(" (DATAFILE|TEMPFILE) (ONLINE|OFFLINE)\\b.*"))
    update(s, "UPDATE STANDIN.DATA_FILES SET ONLINE_STATUS = ? WHERE TABLESPACE_NAME = ?", rest.contains("OFFLINE") ? "OFFLINE" : "ONLINE", ts);
   else if (rest.matches(" (ONLINE|OFFLINE|READ ONLY|READ WRITE)\\b.*"))
    update(s, "UPDATE STANDIN.TABLESPACES SET STATUS = ? WHERE TABLESPACE_NAME = ?", rest.startsWith(" OFF") ? "OFFLINE" : rest.startsWith(" READ ONLY") ? "READ ONLY" : "ONLINE", ts);
   Matcher f = Pattern.compile("(\uE000\\d+\uE000)(?: SIZE (\\d+) ?([KMGT]?))?( REUSE)?( AUTOEXTEND (ON|OFF))?").matcher(rest);
   boolean temp = rest.matches(".*\\bTEMPFILE\\b.*");
   while (f.find())
    update(s, "INSERT INTO STANDIN.DATA_FILES(FILE_ID, FILE_NAME, TABLESPACE_NAME, BYTES, AUTOEXTENSIBLE, TEMP) SELECT COALESCE(MAX(FILE_ID), ?) + 1, ?, ?, ?, ?, ? FROM STANDIN.DATA_FILES WHERE TEMP = ?",
     temp ? 1000 : 0, unmask(f.group(1), kept).replaceAll("^'|'$", ""), ts, f.group(2) == null ? 104857600L : bytes(f.group(2), f.group(3)), "ON".equals(f.group(6)) ? "YES" : "NO", temp ? "Y" : "N", temp ? "Y" : "N");
  } else if ((m = Pattern.compile("^(CREATE(?: OR REPLACE)?|DROP) (PUBLIC )?(?:SHARED )?(DIRECTORY|LIBRARY|DATABASE LINK|CONTEXT|ROLLBACK SEGMENT|CLUSTER|MATERIALIZED VIEW LOG ON|MATERIALIZED VIEW) ("
    + ID + ")(?: ?\\. ?(" + ID + "))?(.*)$").matcher(u)).find()) {
   String type = m.group(3).replace(" ON", ""), rest = m.group(6), detail = null, detail2 = null, detail3 = null;
   String owner = m.group(2) != null ? "PUBLIC" : type.matches("DIRECTORY|CONTEXT|ROLLBACK SEGMENT") ? "SYS" : m.group(5) == null ? s.user : name(unmask(m.group(4), kept));
   String n = name(unmask(m.group(5) == null ? m.group(4) : m.group(5), kept));
   if (type.equals("MATERIALIZED VIEW LOG")) { detail = n; n = "MLOG$_" + n; }
   Matcher d = Pattern.compile("(?:\\b(?:AS|IS|USING|TABLESPACE|REFRESH) (\uE000\\d+\uE000|FAST|COMPLETE|FORCE|" + ID + "(?: ?\\. ?" + ID + ")?))|\\bCONNECT TO (" + ID + ")|\\bBUILD (IMMEDIATE|DEFERRED)|\\b(ON COMMIT)").matcher(rest);
   while (d.find())
    if (d.group(1) != null && detail == null) detail = unmask(d.group(1), kept).replaceAll("^'|'$", "");
    else if (d.group(2) != null || d.group(3) != null) detail2 = d.group(2) != null ? name(unmask(d.group(2), kept)) : d.group(3);
    else if (d.group(4) != null) detail3 = "COMMIT";
   if (type.equals("CONTEXT") && detail != null && detail.contains(".")) { detail2 = name(detail.replaceAll(".*\\.", "")); detail = name(detail.replaceAll("\\..*", "")); }
   if (type.equals("MATERIALIZED VIEW")) { detail = detail == null || !detail.matches("FAST|COMPLETE") ? "FORCE" : detail; detail2 = detail2 == null ? "IMMEDIATE" : detail2; detail3 = detail3 == null ? "DEMAND" : detail3; }
   // Each object kind in this branch is only a row of STANDIN.OTHER_OBJECTS. Here no H2 object is
   // made for any of them except the table of a materialized view log, where Oracle creates the
   // object itself.
   boolean known = exists(s, "SELECT 1 FROM STANDIN.OTHER_OBJECTS WHERE OWNER = ? AND OBJECT_NAME = ? AND OBJECT_TYPE = ?", owner, n, type);
   if (m.group(1).equals("DROP")) {
    if (!known) throw type.equals("DATABASE LINK") ? err(2024, "database link not found") : type.equals("CLUSTER") ? err(943, "cluster does not exist")
     : type.equals("ROLLBACK SEGMENT") ? err(1534, "rollback segment '" + n + "' doesn't exist") : type.equals("MATERIALIZED VIEW") ? err(12003, "materialized view \"" + owner + "\".\"" + n + "\" does not exist")
     : type.equals("MATERIALIZED VIEW LOG") ? err(12002, "there is no materialized view log on table \"" + owner + "\".\"" + detail + "\"") : err(4043, "object " + n + " does not exist");
    update(s, "DELETE FROM STANDIN.OTHER_OBJECTS WHERE OWNER = ? AND OBJECT_NAME = ? AND OBJECT_TYPE = ?", owner, n, type);
   } else if (known && !m.group(1).contains("REPLACE")) throw err(955, "name is already used by an existing object");
   else update(s, "MERGE INTO STANDIN.OTHER_OBJECTS(OWNER, OBJECT_NAME, OBJECT_TYPE, DETAIL, DETAIL2, DETAIL3) KEY(OWNER, OBJECT_NAME, OBJECT_TYPE) VALUES (?, ?, ?, ?, ?, ?)", owner, n, type, detail, detail2, detail3);
   if (type.equals("MATERIALIZED VIEW LOG")) // its table MLOG$_<master>, as Oracle's
    s.h2().createStatement().execute(m.group(1).equals("DROP") ? "DROP TABLE IF EXISTS " + quote(owner) + "." + quote(n)
     : "CREATE TABLE IF NOT EXISTS " + quote(owner) + "." + quote(n) + " (SNAPTIME$$ DATE, DMLTYPE$$ VARCHAR2(1), OLD_NEW$$ VARCHAR2(1), CHANGE_VECTOR$$ RAW(255))");
  } else if (u.matches(".*\\bDBMS_(SCHEDULER|RESOURCE_MANAGER) ?\\..*")) {
   // A scheduler or resource manager call only adds or removes rows of STANDIN.OTHER_OBJECTS.
   // Nothing in this branch runs a job or applies a plan as Oracle does.
   Matcher c = Pattern.compile("DBMS_(?:SCHEDULER|RESOURCE_MANAGER)\\s*\\.\\s*(CREATE|COPY|DROP|DELETE)_(JOB|PROGRAM|EVENT_SCHEDULE|SCHEDULE|WINDOW|PLAN_DIRECTIVE|PLAN_CASCADE|PLAN|CONSUMER_GROUP)"
    + "\\s*\\(\\s*(?:\\w+\\s*=>\\s*)?'([^']*)'(?:\\s*,\\s*(?:\\w+\\s*=>\\s*)?'([^']*)')?", CI).matcher(t);
   while (c.find()) {
    String type = c.group(2).toUpperCase().replace("EVENT_", "").replace("_CASCADE", "").replace('_', ' '), n = c.group(c.group(1).equalsIgnoreCase("COPY") ? 4 : 3).toUpperCase();
    String owner = type.matches("JOB|PROGRAM|SCHEDULE") && n.contains(".") ? n.replaceAll("\\..*", "") : type.matches("JOB|PROGRAM|SCHEDULE") ? s.user : "SYS";
    n = type.equals("PLAN DIRECTIVE") ? n : n.replaceAll(".*\\.", "");
    if (n.isEmpty()) throw err(27452, "\"\" is an invalid name for a database object.");
    String detail = type.equals("PLAN DIRECTIVE") ? c.group(4).toUpperCase() : null;
    if (!c.group(1).toUpperCase().matches("DROP|DELETE")) // a copy is kept as a job created
     update(s, "MERGE INTO STANDIN.OTHER_OBJECTS(OWNER, OBJECT_NAME, OBJECT_TYPE, DETAIL) KEY(OWNER, OBJECT_NAME, OBJECT_TYPE" + (detail == null ? "" : ", DETAIL") + ") VALUES (?, ?, ?, ?)", owner, n, type, detail);
    else update(s, "DELETE FROM STANDIN.OTHER_OBJECTS WHERE OWNER = ? AND OBJECT_NAME = ? AND (OBJECT_TYPE = ? AND (? IS NULL OR DETAIL = ?) OR OBJECT_TYPE = ?)",
     owner, n, type, detail, detail, c.group(2).toUpperCase().equals("PLAN_CASCADE") ? "PLAN DIRECTIVE" : "-");
   }
  } else if ((m = Pattern.compile("^(CREATE|ALTER|DROP) PROFILE (" + ID + ")(.*)$").matcher(u)).find()) {
   String p = name(unmask(m.group(2), kept));
   boolean known = exists(s, "SELECT 1 FROM STANDIN.PROFILES WHERE PROFILE = ?", p);
   if (m.group(1).equals("CREATE") ? known : !known) throw known ? err(2379, "profile " + p + " already exists") : err(2380, "profile " + p + " does not exist");
   if (m.group(1).equals("DROP")) {
    update(s, "DELETE FROM STANDIN.PROFILES WHERE PROFILE = ?", p);
    update(s, "UPDATE STANDIN.USERS SET PROFILE = 'DEFAULT' WHERE PROFILE = ?", p);
    return;
   }
   if (!known) update(s, "INSERT INTO STANDIN.PROFILES SELECT ?, RESOURCE_NAME, RESOURCE_TYPE, 'DEFAULT' FROM STANDIN.PROFILES WHERE PROFILE = 'DEFAULT'", p);
   Matcher l = Pattern.compile("\\b([A-Z_]+) (UNLIMITED|DEFAULT|NULL|[\\d.]+ ?[KM]?|[\\w$#]+)").matcher(m.group(3).replaceFirst("^ LIMIT", ""));
   while (l.find()) update(s, "UPDATE STANDIN.PROFILES SET LIMIT = ? WHERE PROFILE = ? AND RESOURCE_NAME = ?", l.group(2).replace(" ", ""), p, l.group(1));
  }
 }

 static void record(Session s, String sql) throws SQLException {
  update(s, "INSERT INTO STANDIN.RECORDED(USERNAME, SQL_TEXT) VALUES (?, ?)", s.user, sql);
 }

 static int update(Session s, String sql, Object... values) throws SQLException {
  try (PreparedStatement p = s.h2().prepareStatement(sql)) {
   for (int i = 0; i < values.length; i++) p.setObject(i + 1, values[i]);
   return p.executeUpdate();
  }
 }
 static boolean exists(Session s, String sql, Object... values) throws SQLException {
  try (PreparedStatement p = s.h2().prepareStatement(sql)) {
   for (int i = 0; i < values.length; i++) p.setObject(i + 1, values[i]);
   return p.executeQuery().next();
  }
 }

 /** CREATE PROCEDURE / FUNCTION / PACKAGE [BODY] / TYPE [BODY] / TRIGGER: kept with its source. */
 static void unit(Session s, String text, Matcher m) throws SQLException {
  String type = m.group(1).toUpperCase().replaceAll("\\s+", " ");
  String owner = m.group(3) == null ? s.user : name(m.group(2)), n = name(m.group(3) == null ? m.group(2) : m.group(3));
  if (type.equals("TRIGGER") && m.group(m.group(3) == null ? 2 : 3).toUpperCase().matches("BEFORE|AFTER|INSTEAD")) throw err(4070, "invalid trigger name");
  boolean replace = m.group().toUpperCase().matches("(?s)^CREATE\\s+OR\\s+REPLACE\\b.*");
  String family = type.startsWith("TRIGGER") || type.endsWith("BODY") ? "'" + type + "'" : "'TABLE','VIEW','SEQUENCE','SYNONYM','PROCEDURE','FUNCTION','PACKAGE','TYPE'";
  if (exists(s, "SELECT 1 FROM SYS.ALL_OBJECTS WHERE OWNER = ? AND OBJECT_NAME = ? AND OBJECT_TYPE IN (" + family + ") AND (OBJECT_TYPE <> ? OR ?)", owner, n, type, !replace))
   throw err(955, "name is already used by an existing object");
  String source = text.substring(m.start(1)).replaceAll("\\s+$", "");
  if (type.equals("TRIGGER")) {
   Matcher g = Pattern.compile("\\s(BEFORE|AFTER|INSTEAD\\s+OF)\\s+(.+?)\\s+ON\\s+(?:(" + ID + ")\\s*\\.\\s*)?(" + ID + ")(.*?)\\s(DECLARE|BEGIN|CALL)\\b", CI).matcher(source);
   if (!g.find()) throw err(4079, "invalid trigger specification");
   String tOwner = g.group(3) == null ? s.user : name(g.group(3)), table = name(g.group(4));
   boolean base = table.equals("DATABASE") || table.equals("SCHEMA");
   if (!base && !exists(s, "SELECT 1 FROM SYS.ALL_OBJECTS WHERE OWNER = ? AND OBJECT_NAME = ? AND OBJECT_TYPE IN ('TABLE','VIEW')", tOwner, table))
    throw err(942, "table or view does not exist");
   boolean row = g.group(5).toUpperCase().matches("(?s).*FOR\\s+EACH\\s+ROW.*");
   // Creating a trigger here makes no H2 trigger. It is kept as rows of STANDIN.TRIGGERS,
   // PLSQL_OBJECTS and SOURCE, and ALTER TRIGGER ENABLE or DISABLE in run() only changes its
   // STATUS column.
   update(s, "DELETE FROM STANDIN.TRIGGERS WHERE OWNER = ? AND TRIGGER_NAME = ?", owner, n);
   update(s, "INSERT INTO STANDIN.TRIGGERS(OWNER, TRIGGER_NAME, TRIGGER_TYPE, TRIGGERING_EVENT, TABLE_OWNER, BASE_OBJECT_TYPE, TABLE_NAME, DESCRIPTION, ACTION_TYPE, TRIGGER_BODY) VALUES (?,?,?,?,?,?,?,?,?,?)",
    owner, n, g.group(1).toUpperCase().replaceAll("\\s+", " ") + (row ? " EACH ROW" : " STATEMENT"),
    g.group(2).toUpperCase().replaceAll("\\s+", " ").replaceAll("\\s+OF\\s+.*", ""), base ? null : tOwner, base ? table : "TABLE", base ? null : table,
    source.substring(8, g.start(6)).trim(), g.group(6).equalsIgnoreCase("CALL") ? "CALL" : "PL/SQL", source.substring(g.start(6)));
  }
  // a body that does not end with END [name]; does not compile: INVALID, its error in ALL_ERRORS, a warning to the client
  boolean broken = source.matches("(?is).*\\bBEGIN\\b.*") && !source.matches("(?is).*\\bEND(\\s+" + ID + ")?\\s*;$");
  // No other compilation takes place: apart from the END test above, every unit is stored as
  // VALID, where Oracle compiles it and marks it INVALID on any error.
  update(s, "MERGE INTO STANDIN.PLSQL_OBJECTS(OWNER, OBJECT_NAME, OBJECT_TYPE, STATUS, LAST_DDL_TIME) KEY(OWNER, OBJECT_NAME, OBJECT_TYPE) VALUES (?, ?, ?, ?, SYSDATE)", owner, n, type, broken ? "INVALID" : "VALID");
  update(s, "DELETE FROM STANDIN.SOURCE WHERE OWNER = ? AND NAME = ? AND TYPE = ?", owner, n, type);
  String[] lines = source.split("\n", -1);
  update(s, "DELETE FROM STANDIN.ERRORS WHERE OWNER = ? AND NAME = ? AND TYPE = ?", owner, n, type);
  if (broken) {
   update(s, "INSERT INTO STANDIN.ERRORS VALUES (?, ?, ?, 1, ?, ?, ?, 'ERROR', 103)", owner, n, type, lines.length, lines[lines.length - 1].length() + 1,
    "PLS-00103: Encountered the symbol \"end-of-file\" when expecting one of the following: ; <an identifier>");
   s.warning = new SQLWarning("Warning: execution completed with warning", "99999", 17110);
  }
  for (int i = 0; i < lines.length; i++)
   update(s, "INSERT INTO STANDIN.SOURCE VALUES (?, ?, ?, ?, ?)", owner, n, type, i + 1, lines[i] + (i + 1 < lines.length ? "\n" : ""));
 }

 static void dropUnit(Session s, Matcher m) throws SQLException {
  String type = m.group(1).toUpperCase().replaceAll("\\s+", " ");
  String owner = m.group(3) == null ? s.user : name(m.group(2)), n = name(m.group(3) == null ? m.group(2) : m.group(3));
  String types = type.equals("PACKAGE") || type.equals("TYPE") ? "'" + type + "','" + type + " BODY'" : "'" + type + "'";
  if (update(s, "DELETE FROM STANDIN.PLSQL_OBJECTS WHERE OWNER = ? AND OBJECT_NAME = ? AND OBJECT_TYPE IN (" + types + ")", owner, n) == 0)
   throw type.equals("TRIGGER") ? err(4080, "trigger '" + n + "' does not exist") : err(4043, "object " + n + " does not exist");
  update(s, "DELETE FROM STANDIN.SOURCE WHERE OWNER = ? AND NAME = ? AND TYPE IN (" + types + ")", owner, n);
  update(s, "DELETE FROM STANDIN.TRIGGERS WHERE OWNER = ? AND TRIGGER_NAME = ? AND ? = 'TRIGGER'", owner, n, type);
 }

 /** CREATE / ALTER / DROP USER: an H2 user with a schema of its name, and its row in STANDIN.USERS. */
 static void user(Session s, Matcher m, List<String> kept) throws SQLException {
  String op = m.group(1).toUpperCase(), n = name(unmask(m.group(2), kept)), rest = m.group(3);
  Matcher pw = Pattern.compile("\\bIDENTIFIED\\s+BY\\s+(" + ID + ")", CI).matcher(rest);
  String password = pw.find() ? name(unmask(pw.group(1), kept)) : null;
  boolean known = exists(s, "SELECT 1 FROM STANDIN.USERS WHERE USERNAME = ?", n);
  if (!op.equals("CREATE") && !known) throw err(1918, "user '" + n + "' does not exist");
  try (Statement st = s.h2().createStatement()) {
   if (op.equals("DROP")) {
    boolean cascade = rest.toUpperCase().contains("CASCADE");
    if (!cascade && exists(s, "SELECT 1 FROM SYS.ALL_OBJECTS WHERE OWNER = ?", n)) throw err(1922, "CASCADE must be specified to drop '" + n + "'");
    st.execute("DROP SCHEMA IF EXISTS " + quote(n) + " CASCADE");
    st.execute("DROP USER " + quote(n));
    for (String table : new String[] { "USERS WHERE USERNAME", "SYS_PRIVS WHERE GRANTEE", "ROLE_PRIVS WHERE GRANTEE", "TAB_PRIVS WHERE GRANTEE",
      "TAB_PRIVS WHERE OWNER", "TS_QUOTAS WHERE USERNAME", "SYNONYMS WHERE OWNER", "PLSQL_OBJECTS WHERE OWNER", "SOURCE WHERE OWNER", "TRIGGERS WHERE OWNER", "RECYCLEBIN WHERE OWNER" })
     update(s, "DELETE FROM STANDIN." + table + " = ?", n);
    return;
   }
   if (op.equals("CREATE")) {
    if (known || exists(s, "SELECT 1 FROM INFORMATION_SCHEMA.ROLES WHERE ROLE_NAME = ?", n)) throw err(1920, "user name '" + n + "' conflicts with another user or role name");
    // Every user is made an H2 administrator, so H2 itself lets it do anything. The grants handled
    // by grant() are only rows of STANDIN.SYS_PRIVS, ROLE_PRIVS and TAB_PRIVS and are checked by
    // no statement in this class, whereas Oracle refuses a statement the user holds no privilege
    // for.
    st.execute("CREATE USER " + quote(n) + " PASSWORD " + literal(password == null ? Long.toHexString(System.nanoTime()) : password.toUpperCase()) + " ADMIN");
    st.execute("CREATE SCHEMA IF NOT EXISTS " + quote(n) + " AUTHORIZATION " + quote(n));
    update(s, "INSERT INTO STANDIN.USERS(USERNAME) VALUES (?)", n);
   } else if (password != null)
    st.execute("ALTER USER " + quote(n) + " SET PASSWORD " + literal(password.toUpperCase()));
  } catch (SQLException e) {
   throw ora(e);
  }
  // The PASSWORD column gets sixteen hex digits made from Java's String.hashCode of NAME/PASSWORD
  // times a constant, not the hash Oracle keeps for a password.
  if (password != null) update(s, "UPDATE STANDIN.USERS SET PASSWORD = ? WHERE USERNAME = ?", String.format("%016X", (n + "/" + password.toUpperCase()).hashCode() * 0x9E3779B97F4A7C15L), n);
  Matcher ext = Pattern.compile("\\bIDENTIFIED\\s+(?:EXTERNALLY|GLOBALLY)(?:\\s+AS\\s+(\uE000\\d+\uE000))?", CI).matcher(rest);
  if (ext.find()) update(s, "UPDATE STANDIN.USERS SET PASSWORD = 'EXTERNAL', EXTERNAL_NAME = ? WHERE USERNAME = ?", ext.group(1) == null ? null : unmask(ext.group(1), kept).replaceAll("^'|'$", ""), n);
  for (String column : new String[] { "DEFAULT_TABLESPACE", "TEMPORARY_TABLESPACE", "PROFILE" }) {
   Matcher a = Pattern.compile("\\b" + column.replace("_", "\\s+") + "\\s+(" + ID + ")", CI).matcher(rest);
   if (!a.find()) continue;
   String v = name(unmask(a.group(1), kept));
   if (column.equals("PROFILE") ? !exists(s, "SELECT 1 FROM STANDIN.PROFILES WHERE PROFILE = ?", v) : !exists(s, "SELECT 1 FROM STANDIN.TABLESPACES WHERE TABLESPACE_NAME = ?", v))
    throw column.equals("PROFILE") ? err(2380, "profile " + v + " does not exist") : err(959, "tablespace '" + v + "' does not exist");
   update(s, "UPDATE STANDIN.USERS SET " + column + " = ? WHERE USERNAME = ?", v, n);
  }
  String u = rest.toUpperCase().replaceAll("\\s+", " ");
  if (u.contains("ACCOUNT LOCK")) update(s, "UPDATE STANDIN.USERS SET ACCOUNT_STATUS = 'LOCKED', LOCK_DATE = SYSDATE WHERE USERNAME = ?", n);
  if (u.contains("ACCOUNT UNLOCK")) update(s, "UPDATE STANDIN.USERS SET ACCOUNT_STATUS = 'OPEN', LOCK_DATE = NULL WHERE USERNAME = ?", n);
  if (u.contains("PASSWORD EXPIRE")) update(s, "UPDATE STANDIN.USERS SET ACCOUNT_STATUS = 'EXPIRED', EXPIRY_DATE = SYSDATE WHERE USERNAME = ?", n);
  Matcher q = Pattern.compile("\\bQUOTA\\s+(UNLIMITED|(\\d+)\\s*([KMGT]?))\\s+ON\\s+(" + ID + ")", CI).matcher(rest);
  while (q.find()) {
   long max = q.group(2) == null ? -1 : bytes(q.group(2), q.group(3));
   update(s, "MERGE INTO STANDIN.TS_QUOTAS(TABLESPACE_NAME, USERNAME, MAX_BYTES) KEY(TABLESPACE_NAME, USERNAME) VALUES (?, ?, ?)", name(unmask(q.group(4), kept)), n, max);
  }
 }

 /** GRANT / REVOKE of system privileges, roles and object privileges, kept in STANDIN.SYS_PRIVS, ROLE_PRIVS and TAB_PRIVS. */
 static void grant(Session s, Matcher m, List<String> kept) throws SQLException {
  boolean grant = m.group(1).equalsIgnoreCase("GRANT");
  String to = m.group(5), up = to.toUpperCase();
  boolean admin = up.matches("(?s).*\\bWITH\\s+ADMIN\\s+OPTION\\b.*"), option = up.matches("(?s).*\\bWITH\\s+GRANT\\s+OPTION\\b.*"),
   hierarchy = up.matches("(?s).*\\bWITH\\s+HIERARCHY\\s+OPTION\\b.*");
  to = to.replaceAll("(?is)\\bWITH\\s+\\w+\\s+OPTION\\b|\\bCASCADE\\s+CONSTRAINTS\\b|\\bFORCE\\b|\\bIDENTIFIED\\s+BY\\s+\\S+", " ");
  List<String> grantees = new ArrayList<>();
  for (String g : to.split(",")) {
   String n = name(unmask(g, kept));
   if (!n.equals("PUBLIC") && !exists(s, "SELECT 1 FROM STANDIN.USERS WHERE USERNAME = ? UNION SELECT 1 FROM INFORMATION_SCHEMA.ROLES WHERE ROLE_NAME = ?", n, n))
    throw err(1917, "user or role '" + n + "' does not exist");
   grantees.add(n);
  }
  List<String> privs = new ArrayList<>();
  for (String p : split(m.group(2), ",")) privs.add(p.replaceAll("\\(.*\\)", "").trim().toUpperCase().replaceAll("\\s+", " "));
  if (m.group(3) != null) {
   String[] o = unmask(m.group(3), kept).split("\\s*\\.\\s*");
   String owner = o.length > 1 ? name(o[0]) : s.user, n = name(o[o.length - 1]), type = null;
   try (PreparedStatement p = s.h2().prepareStatement("SELECT OBJECT_TYPE, OWNER FROM SYS.ALL_OBJECTS WHERE OBJECT_NAME = ? AND OBJECT_TYPE NOT IN ('INDEX', 'TRIGGER', 'PACKAGE BODY', 'TYPE BODY', 'SYNONYM')"
     + " AND (OWNER = ? OR ? AND OWNER = 'SYS') ORDER BY CASE OWNER WHEN 'SYS' THEN 1 ELSE 0 END")) { // an unqualified name of the user's or else of SYS (the dictionary)
    p.setString(1, n); p.setString(2, owner); p.setBoolean(3, o.length == 1);
    ResultSet r = p.executeQuery();
    if (r.next()) { type = r.getString(1); owner = r.getString(2); }
    else if (!m.group().toUpperCase().matches("(?s).*\\bON\\s+DIRECTORY\\b.*")) throw err(942, "table or view does not exist");
   }
   if (privs.size() == 1 && privs.get(0).matches("ALL( PRIVILEGES)?")) {
    privs.clear();
    for (String p : ("TABLE".equals(type) ? "ALTER,DELETE,INDEX,INSERT,REFERENCES,SELECT,UPDATE" : "VIEW".equals(type) ? "DELETE,INSERT,SELECT,UPDATE"
      : "SEQUENCE".equals(type) ? "ALTER,SELECT" : type == null ? "READ,WRITE" : "EXECUTE,DEBUG").split(",")) privs.add(p);
   }
   for (String g : grantees)
    for (String p : privs)
     if (grant)
      update(s, "MERGE INTO STANDIN.TAB_PRIVS KEY(GRANTEE, OWNER, TABLE_NAME, PRIVILEGE) VALUES (?, ?, ?, ?, ?, ?, ?)", g, owner, n, s.user, p, option ? "YES" : "NO", hierarchy ? "YES" : "NO");
     else if (update(s, "DELETE FROM STANDIN.TAB_PRIVS WHERE GRANTEE = ? AND OWNER = ? AND TABLE_NAME = ? AND PRIVILEGE = ?", g, owner, n, p) == 0)
      throw err(1927, "cannot REVOKE privileges you did not grant");
   return;
  }
  for (String p : privs) {
   boolean role = exists(s, "SELECT 1 FROM INFORMATION_SCHEMA.ROLES WHERE ROLE_NAME = ?", name(unmask(p, kept)));
   if (!role && !p.equals("ALL PRIVILEGES") && !exists(s, "SELECT 1 FROM STANDIN.SYSTEM_PRIVILEGE_MAP WHERE NAME = ?", p))
    throw err(1919, "role '" + p + "' does not exist");
   for (String g : grantees)
    if (role && grant) update(s, "MERGE INTO STANDIN.ROLE_PRIVS KEY(GRANTEE, GRANTED_ROLE) VALUES (?, ?, ?, 'YES')", g, name(unmask(p, kept)), admin ? "YES" : "NO");
    else if (role && update(s, "DELETE FROM STANDIN.ROLE_PRIVS WHERE GRANTEE = ? AND GRANTED_ROLE = ?", g, name(unmask(p, kept))) == 0)
     throw err(1951, "ROLE '" + name(unmask(p, kept)) + "' not granted to '" + g + "'");
    else if (!role && grant)
     update(s, "MERGE INTO STANDIN.SYS_PRIVS KEY(GRANTEE, PRIVILEGE) SELECT ?, NAME, ? FROM STANDIN.SYSTEM_PRIVILEGE_MAP WHERE NAME = ? OR ? = 'ALL PRIVILEGES'", g, admin ? "YES" : "NO", p, p);
    else if (!role && update(s, "DELETE FROM STANDIN.SYS_PRIVS WHERE GRANTEE = ? AND (PRIVILEGE = ? OR ? = 'ALL PRIVILEGES')", g, p, p) == 0)
     throw err(1952, "system privileges not granted to '" + g + "'");
  }
 }
}
