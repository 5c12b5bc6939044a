-- Stand-in for what the multi-object query windows (multipleobjectactionquery) read back after their statements:
-- indexes made unusable until rebuilt, PL/SQL units made valid by ALTER ... COMPILE, and ALL_DEPENDENCIES.

-- ALTER INDEX o.i UNUSABLE / REBUILD and ALTER <type> o.n COMPILE [BODY] are recorded; their effect follows here
-- (a unit whose source has errors in ALL_ERRORS stays INVALID)
CREATE TABLE STANDIN.UNUSABLE_INDEXES(OWNER VARCHAR(128), INDEX_NAME VARCHAR(128), PRIMARY KEY(OWNER, INDEX_NAME));
CREATE TRIGGER STANDIN.RECORDED_QUERY_EFFECTS AFTER INSERT ON STANDIN.RECORDED FOR EACH ROW AS $$
org.h2.api.Trigger create() { return new org.h2.api.Trigger() { public void fire(java.sql.Connection c, Object[] o, Object[] n) throws java.sql.SQLException {
 java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?is)^\\s*ALTER\\s+([A-Z]+)\\s+(?:(\"[^\"]+\"|[\\w$#]+)\\s*\\.\\s*)?(\"[^\"]+\"|[\\w$#]+)\\s+(UNUSABLE|REBUILD|COMPILE)\\b(\\s+BODY)?.*").matcher((String) n[3]); if (!m.matches()) { return; }
 String owner = m.group(2) == null ? (String) n[2] : m.group(2).startsWith("\"") ? m.group(2).replace("\"", "") : m.group(2).toUpperCase(), name = m.group(3).startsWith("\"") ? m.group(3).replace("\"", "") : m.group(3).toUpperCase(), type = m.group(1).toUpperCase(), what = m.group(4).toUpperCase(); java.sql.PreparedStatement p; if (what.equals("COMPILE")) {
  p = c.prepareStatement("UPDATE STANDIN.PLSQL_OBJECTS P SET STATUS = 'VALID', LAST_DDL_TIME = SYSDATE WHERE OWNER = ? AND OBJECT_NAME = ? AND (OBJECT_TYPE = ? OR OBJECT_TYPE = ? || ' BODY') AND NOT EXISTS (SELECT 1 FROM STANDIN.ERRORS E WHERE E.OWNER = P.OWNER AND E.NAME = P.OBJECT_NAME AND E.TYPE = P.OBJECT_TYPE)"); p.setString(3, m.group(5) == null ? type : type + " BODY"); p.setString(4, m.group(5) == null ? type : type + " BODY"); }
 else if (type.equals("INDEX")) { p = c.prepareStatement(what.equals("UNUSABLE") ? "MERGE INTO STANDIN.UNUSABLE_INDEXES KEY(OWNER, INDEX_NAME) VALUES (?, ?)" : "DELETE FROM STANDIN.UNUSABLE_INDEXES WHERE OWNER = ? AND INDEX_NAME = ?"); }
 else { return; }
 p.setString(1, owner); p.setString(2, name); p.executeUpdate(); }
 public void init(java.sql.Connection c, String s, String t, String u, boolean b, int i) {} public void close() {} public void remove() {} }; }
$$;

CREATE OR REPLACE VIEW SYS.ALL_INDEXES AS SELECT I.INDEX_SCHEMA OWNER, I.INDEX_NAME, 'NORMAL' INDEX_TYPE, I.TABLE_SCHEMA TABLE_OWNER, I.TABLE_NAME,
 'TABLE' TABLE_TYPE, CASE WHEN I.INDEX_TYPE_NAME IN ('PRIMARY KEY', 'UNIQUE INDEX') THEN 'UNIQUE' ELSE 'NONUNIQUE' END UNIQUENESS,
 'DISABLED' COMPRESSION, COALESCE(U.DEFAULT_TABLESPACE, 'USERS') TABLESPACE_NAME, 2 INI_TRANS, 255 MAX_TRANS, 65536 INITIAL_EXTENT,
 1048576 NEXT_EXTENT, 1 MIN_EXTENTS, 2147483645 MAX_EXTENTS, 10 PCT_FREE, 'YES' LOGGING,
 CASE WHEN X.INDEX_NAME IS NULL THEN 'VALID' ELSE 'UNUSABLE' END STATUS, CAST(NULL AS BIGINT) NUM_ROWS,
 CAST(NULL AS DATE) LAST_ANALYZED, '1' DEGREE, '1' INSTANCES,
 CASE WHEN EXISTS (SELECT 1 FROM STANDIN.PARTITIONS P WHERE P.OWNER = I.INDEX_SCHEMA AND P.NAME = I.INDEX_NAME AND P.OBJECT_TYPE = 'INDEX') THEN 'YES' ELSE 'NO' END PARTITIONED, 'N' TEMPORARY,
 CASE WHEN I.IS_GENERATED THEN 'Y' ELSE 'N' END GENERATED, CAST(NULL AS VARCHAR(8)) FUNCIDX_STATUS, 'NO' JOIN_INDEX, 'NO' DROPPED
 FROM INFORMATION_SCHEMA.INDEXES I LEFT JOIN STANDIN.USERS U ON U.USERNAME = I.INDEX_SCHEMA
 LEFT JOIN STANDIN.UNUSABLE_INDEXES X ON X.OWNER = I.INDEX_SCHEMA AND X.INDEX_NAME = I.INDEX_NAME
 WHERE I.INDEX_SCHEMA NOT IN ('INFORMATION_SCHEMA', 'STANDIN') AND NOT (I.IS_GENERATED AND I.INDEX_TYPE_NAME = 'INDEX');

-- ALL_DEPENDENCIES of the base dictionary (views, synonyms), and a PL/SQL unit depends on each object its source names
-- (by its name in the same schema, or as owner.name)
ALTER VIEW SYS.ALL_DEPENDENCIES RENAME TO VIEW_DEPENDENCIES;
CREATE VIEW SYS.ALL_DEPENDENCIES AS SELECT * FROM SYS.VIEW_DEPENDENCIES
 UNION ALL SELECT DISTINCT S.OWNER, S.NAME, S.TYPE, O.OWNER, O.OBJECT_NAME, O.OBJECT_TYPE, CAST(NULL AS VARCHAR(128)), 'HARD' FROM STANDIN.SOURCE S
 JOIN SYS.ALL_OBJECTS O ON O.OBJECT_TYPE NOT IN ('INDEX', 'PACKAGE BODY', 'TYPE BODY') AND NOT (O.OWNER = S.OWNER AND O.OBJECT_NAME = S.NAME)
 AND REGEXP_LIKE(S.TEXT, '(^|[^\w$#])' || CASE WHEN O.OWNER = S.OWNER THEN '' ELSE '"?' || O.OWNER || '"?\s*\.\s*' END || '"?' || REPLACE(O.OBJECT_NAME, '$', '\$') || '"?($|[^\w$#])', 'i');
