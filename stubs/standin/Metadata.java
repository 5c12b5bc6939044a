/* Stand-in for Oracle's DBMS_METADATA package (GET_DDL, GET_DEPENDENT_DDL) and DBMS_DEBUG.INITIALIZE: H2 functions
   (CREATE ALIAS in stubs/dictionary/A-base.sql) that write the DDL of an object from the stand-in's dictionary views.
   ORA-31603 when the object is not there, ORA-31608 when it has no dependent objects of the type asked. */
package standin;

import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class Metadata {
 public static Clob getDdl(Connection c, String type, String name) throws SQLException {
  return getDdl(c, type, name, null);
 }

 public static Clob getDdl(Connection c, String type, String name, String schema) throws SQLException {
  if (schema == null) schema = rows(c, "SELECT USER FROM DUAL").get(0);
  String o = q(schema) + "." + q(name), t = type.toUpperCase().replace('_', ' ');
  StringBuilder b = new StringBuilder();
  switch (t) {
  case "TABLE":
   List<String> cols = rows(c, "SELECT '\"' || COLUMN_NAME || '\" ' || DATA_TYPE || CASE WHEN DATA_TYPE IN ('VARCHAR2', 'CHAR', 'RAW') THEN '(' || DATA_LENGTH || ')'"
    + " WHEN DATA_PRECISION IS NOT NULL THEN '(' || DATA_PRECISION || ',' || DATA_SCALE || ')' ELSE '' END || CASE WHEN DATA_DEFAULT IS NOT NULL THEN ' DEFAULT ' || DATA_DEFAULT ELSE '' END"
    + " || CASE NULLABLE WHEN 'N' THEN ' NOT NULL' ELSE '' END FROM SYS.ALL_TAB_COLUMNS WHERE OWNER = ? AND TABLE_NAME = ? ORDER BY COLUMN_ID", schema, name);
   if (cols.isEmpty() || rows(c, "SELECT 1 FROM SYS.ALL_TABLES WHERE OWNER = ? AND TABLE_NAME = ?", schema, name).isEmpty()) throw missing(type, name, schema);
   cols.addAll(rows(c, "SELECT CASE GENERATED WHEN 'USER NAME' THEN 'CONSTRAINT \"' || CONSTRAINT_NAME || '\" ' ELSE '' END || CASE CONSTRAINT_TYPE WHEN 'P' THEN 'PRIMARY KEY (' WHEN 'U' THEN 'UNIQUE (' ELSE 'CHECK (' || SEARCH_CONDITION END"
    + " || CASE WHEN CONSTRAINT_TYPE IN ('P', 'U') THEN (SELECT LISTAGG('\"' || COLUMN_NAME || '\"', ', ') WITHIN GROUP (ORDER BY POSITION) FROM SYS.ALL_CONS_COLUMNS K"
    + " WHERE K.OWNER = C.OWNER AND K.CONSTRAINT_NAME = C.CONSTRAINT_NAME) ELSE '' END || ')' FROM SYS.ALL_CONSTRAINTS C"
    + " WHERE OWNER = ? AND TABLE_NAME = ? AND CONSTRAINT_TYPE IN ('P', 'U', 'C') ORDER BY CONSTRAINT_TYPE DESC, CONSTRAINT_NAME", schema, name));
   // Oracle's GET_DDL by default also writes segment attributes, such as PCTFREE and STORAGE, and
   // the table's foreign keys. This stub writes only the columns, the primary, unique and check
   // constraints, and the tablespace. Foreign keys come only from getDependentDdl with
   // REF_CONSTRAINT.
   b.append("\n  CREATE TABLE ").append(o).append("\n   (").append(String.join(",\n  ", cols)).append("\n   ) TABLESPACE ")
    .append(q(rows(c, "SELECT TABLESPACE_NAME FROM SYS.ALL_TABLES WHERE OWNER = ? AND TABLE_NAME = ?", schema, name).get(0)));
   break;
  case "VIEW":
   List<String> v = rows(c, "SELECT TEXT FROM SYS.ALL_VIEWS WHERE OWNER = ? AND VIEW_NAME = ?", schema, name);
   if (v.isEmpty()) throw missing(type, name, schema);
   b.append("\n  CREATE OR REPLACE FORCE VIEW ").append(o).append(" (").append(String.join(", ", rows(c, "SELECT '\"' || COLUMN_NAME || '\"' FROM SYS.ALL_TAB_COLUMNS WHERE OWNER = ? AND TABLE_NAME = ? ORDER BY COLUMN_ID", schema, name)))
    .append(") AS \n  ").append(v.get(0));
   break;
  case "SEQUENCE":
   List<String> s = rows(c, "SELECT ' MINVALUE ' || MIN_VALUE || ' MAXVALUE ' || MAX_VALUE || ' INCREMENT BY ' || INCREMENT_BY || ' START WITH ' || LAST_NUMBER"
    + " || CASE WHEN CACHE_SIZE > 1 THEN ' CACHE ' || CACHE_SIZE ELSE ' NOCACHE' END || ' NOORDER ' || CASE CYCLE_FLAG WHEN 'Y' THEN ' CYCLE' ELSE ' NOCYCLE' END"
    + " FROM SYS.ALL_SEQUENCES WHERE SEQUENCE_OWNER = ? AND SEQUENCE_NAME = ?", schema, name);
   if (s.isEmpty()) throw missing(type, name, schema);
   b.append("\n   CREATE SEQUENCE  ").append(o).append(s.get(0));
   break;
  case "INDEX":
   List<String> i = indexes(c, "I.OWNER = ? AND I.INDEX_NAME = ?", schema, name);
   if (i.isEmpty()) throw missing(type, name, schema);
   b.append(i.get(0));
   break;
  case "SYNONYM":
   List<String> y = rows(c, "SELECT '\"' || TABLE_OWNER || '\".\"' || TABLE_NAME || '\"' FROM SYS.ALL_SYNONYMS WHERE OWNER = ? AND SYNONYM_NAME = ?", schema, name);
   if (y.isEmpty()) throw missing(type, name, schema);
   b.append("\n  CREATE ").append(schema.equals("PUBLIC") ? "PUBLIC SYNONYM " + q(name) : "SYNONYM " + o).append(" FOR ").append(y.get(0));
   break;
  case "USER":
   List<String> u = rows(c, "SELECT ' IDENTIFIED BY VALUES ''' || PASSWORD || '''\n      DEFAULT TABLESPACE \"' || DEFAULT_TABLESPACE || '\"\n      TEMPORARY TABLESPACE \"' || TEMPORARY_TABLESPACE || '\"'"
    + " || CASE WHEN ACCOUNT_STATUS LIKE '%LOCKED%' THEN '\n      ACCOUNT LOCK' ELSE '' END FROM SYS.DBA_USERS WHERE USERNAME = ?", name);
   if (u.isEmpty()) throw missing(type, name, schema);
   b.append("\n   CREATE USER ").append(q(name)).append(u.get(0));
   break;
  case "ROLE":
   if (rows(c, "SELECT ROLE FROM SYS.DBA_ROLES WHERE ROLE = ?", name).isEmpty()) throw missing(type, name, schema);
   b.append("\n   CREATE ROLE ").append(q(name));
   break;
  case "PROFILE":
   List<String> p = rows(c, "SELECT '\n  ' || RESOURCE_NAME || ' ' || LIMIT FROM SYS.DBA_PROFILES WHERE PROFILE = ? ORDER BY RESOURCE_TYPE, RESOURCE_NAME", name);
   if (p.isEmpty()) throw missing(type, name, schema);
   b.append("\n   CREATE PROFILE ").append(q(name)).append("\n    LIMIT").append(String.join("", p));
   break;
  case "TABLESPACE":
   List<String> f = rows(c, "SELECT '''' || FILE_NAME || ''' SIZE ' || BYTES || ' AUTOEXTEND ' || CASE AUTOEXTENSIBLE WHEN 'YES' THEN 'ON' ELSE 'OFF' END"
    + " FROM STANDIN.DATA_FILES WHERE TABLESPACE_NAME = ? ORDER BY FILE_ID", name);
   List<String> k = rows(c, "SELECT CONTENTS FROM SYS.DBA_TABLESPACES WHERE TABLESPACE_NAME = ?", name);
   if (k.isEmpty()) throw missing(type, name, schema);
   b.append("\n  CREATE ").append(k.get(0).equals("PERMANENT") ? "" : k.get(0) + " ").append("TABLESPACE ").append(q(name))
    .append(k.get(0).equals("TEMPORARY") ? " TEMPFILE \n  " : " DATAFILE \n  ").append(String.join(",\n  ", f));
   break;
  default:
   String unit = t.replace("PACKAGE SPEC", "PACKAGE");
   // PACKAGE_SPEC is looked up as PACKAGE, so it yields the spec and the body together, whereas
   // Oracle's PACKAGE_SPEC gives the spec alone.
   List<String> src = rows(c, "SELECT TEXT FROM SYS.ALL_SOURCE WHERE OWNER = ? AND NAME = ? AND TYPE IN (?, ? || ' BODY') ORDER BY TYPE, LINE", schema, name, unit, unit.equals("PACKAGE") || unit.equals("TYPE") ? unit : "-");
   if (src.isEmpty()) throw missing(type, name, schema);
   b.append("\n  CREATE OR REPLACE ").append(String.join("", src).replaceAll("\n(PACKAGE|TYPE) BODY ", "\n/\n  CREATE OR REPLACE $1 BODY "));
  }
  return clob(c, b, t.matches("TABLE|VIEW|SEQUENCE|INDEX|SYNONYM|USER|ROLE|PROFILE|TABLESPACE") ? ";" : "\n/");
 }

 public static Clob getDependentDdl(Connection c, String type, String name, String schema) throws SQLException {
  List<String> d;
  switch (type.toUpperCase()) {
  case "INDEX": d = indexes(c, "I.TABLE_OWNER = ? AND I.TABLE_NAME = ? AND I.INDEX_NAME NOT IN (SELECT INDEX_NAME FROM SYS.ALL_CONSTRAINTS WHERE INDEX_NAME IS NOT NULL)", schema, name); break;
  case "REF_CONSTRAINT":
   d = rows(c, "SELECT '\n  ALTER TABLE \"' || C.OWNER || '\".\"' || C.TABLE_NAME || '\" ADD CONSTRAINT \"' || C.CONSTRAINT_NAME || '\" FOREIGN KEY ('"
    + " || (SELECT LISTAGG('\"' || COLUMN_NAME || '\"', ', ') WITHIN GROUP (ORDER BY POSITION) FROM SYS.ALL_CONS_COLUMNS K WHERE K.OWNER = C.OWNER AND K.CONSTRAINT_NAME = C.CONSTRAINT_NAME)"
    + " || ')\n   REFERENCES \"' || R.OWNER || '\".\"' || R.TABLE_NAME || '\" ('"
    + " || (SELECT LISTAGG('\"' || COLUMN_NAME || '\"', ', ') WITHIN GROUP (ORDER BY POSITION) FROM SYS.ALL_CONS_COLUMNS K WHERE K.OWNER = R.OWNER AND K.CONSTRAINT_NAME = R.CONSTRAINT_NAME)"
    + " || ')' || CASE C.DELETE_RULE WHEN 'CASCADE' THEN ' ON DELETE CASCADE' WHEN 'SET NULL' THEN ' ON DELETE SET NULL' ELSE '' END"
    + " FROM SYS.ALL_CONSTRAINTS C JOIN SYS.ALL_CONSTRAINTS R ON R.OWNER = C.R_OWNER AND R.CONSTRAINT_NAME = C.R_CONSTRAINT_NAME"
    + " WHERE C.OWNER = ? AND C.TABLE_NAME = ? AND C.CONSTRAINT_TYPE = 'R' ORDER BY C.CONSTRAINT_NAME", schema, name);
   break;
  case "OBJECT_GRANT":
   d = rows(c, "SELECT '\n  GRANT ' || PRIVILEGE || ' ON \"' || OWNER || '\".\"' || TABLE_NAME || '\" TO \"' || GRANTEE || '\"' || CASE GRANTABLE WHEN 'YES' THEN ' WITH GRANT OPTION' ELSE '' END"
    + " FROM SYS.DBA_TAB_PRIVS WHERE OWNER = ? AND TABLE_NAME = ? ORDER BY GRANTEE, PRIVILEGE", schema, name);
   break;
  default: d = new ArrayList<>();
  }
  if (d.isEmpty()) throw Dialect.err(31608, "specified object of type " + type.toUpperCase() + " not found");
  return clob(c, new StringBuilder(String.join(terminator(c) ? ";\n" : "\n", d)), ";");
 }

 /** DBMS_DEBUG.INITIALIZE: the debug session id (the H2 session's). */
 public static String initialize(Connection c) throws SQLException {
  // Only an id comes back: unlike Oracle's INITIALIZE, nothing here makes the session a debug
  // target, and the optional arguments Oracle accepts are not taken.
  return rows(c, "SELECT SESSION_ID() FROM DUAL").get(0);
 }

 static List<String> indexes(Connection c, String where, String... values) throws SQLException {
  return rows(c, "SELECT '\n  CREATE ' || CASE I.UNIQUENESS WHEN 'UNIQUE' THEN 'UNIQUE ' ELSE '' END || 'INDEX \"' || I.OWNER || '\".\"' || I.INDEX_NAME || '\" ON \"'"
   + " || I.TABLE_OWNER || '\".\"' || I.TABLE_NAME || '\" (' || (SELECT LISTAGG('\"' || COLUMN_NAME || '\"' || CASE DESCEND WHEN 'DESC' THEN ' DESC' ELSE '' END, ', ')"
   + " WITHIN GROUP (ORDER BY COLUMN_POSITION) FROM SYS.ALL_IND_COLUMNS K WHERE K.INDEX_OWNER = I.OWNER AND K.INDEX_NAME = I.INDEX_NAME) || ')\n  TABLESPACE \"' || I.TABLESPACE_NAME || '\"'"
   + " FROM SYS.ALL_INDEXES I WHERE " + where + " ORDER BY I.INDEX_NAME", values);
 }

 static SQLException missing(String type, String name, String schema) {
  return Dialect.err(31603, "object \"" + name + "\" of type " + type.toUpperCase() + " not found in schema \"" + schema + "\"");
 }

 static boolean terminator(Connection c) throws SQLException {
  // The SQL terminator is read from the H2 session variable STANDIN_SQLTERMINATOR, whereas Oracle
  // takes it from DBMS_METADATA.SET_TRANSFORM_PARAM with SQLTERMINATOR, which is off by default.
  return "TRUE".equalsIgnoreCase(rows(c, "SELECT CAST(@STANDIN_SQLTERMINATOR AS VARCHAR) FROM DUAL").get(0));
 }

 static Clob clob(Connection c, StringBuilder b, String end) throws SQLException {
  if (terminator(c)) b.append(end).append('\n');
  Clob clob = c.createClob();
  clob.setString(1, b.toString());
  return clob;
 }

 static String q(String name) { return "\"" + name + "\""; }

 static List<String> rows(Connection c, String sql, String... values) throws SQLException {
  List<String> r = new ArrayList<>();
  try (PreparedStatement p = c.prepareStatement(sql)) {
   for (int i = 0; i < values.length; i++) p.setString(i + 1, values[i]);
   ResultSet s = p.executeQuery();
   while (s.next()) r.add(s.getString(1));
  }
  return r;
 }
}
