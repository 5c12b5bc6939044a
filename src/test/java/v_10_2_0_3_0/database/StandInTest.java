/*
 * Connects to the database reached through StandIn.startForTests() the way the application does,
 * over thin or OCI Oracle JDBC, and queries it through runSQLselect. Most tests use a database
 * name of their own. The tests cover dictionary views after DDL, the recycle bin, users and
 * privileges, metadata DDL, commit behaviour, number formatting, partitions, and shutdown followed
 * by startup, with failures checked by their vendor error codes.
 */
package v_10_2_0_3_0.database;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;
import java.util.Vector;

import org.junit.Test;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleDatabaseMetaData;
import oracle.jdbc.pool.OracleDataSource;
import standin.StandIn;

/** The database stand-in, reached as frames.connectionFrame connects and queried through runSQLselect. */
public class StandInTest {

 /**
  * internal_logon carries the logon mode (normal, sysdba, sysoper) the same way the connection
  * frame passes it.
  */
 static Connection connect(String sid, String user, String password, String logon) throws Exception {
  Properties props = new Properties();
  props.put("internal_logon", logon);
  OracleDataSource ods = new OracleDataSource();
  ods.setConnectionProperties(props);
  ods.setDriverType("thin");
  ods.setServerName("localhost");
  ods.setDatabaseName(sid);
  ods.setPortNumber(StandIn.startForTests());
  ods.setUser(user);
  ods.setPassword(password);
  return ods.getConnection();
 }

 static Vector rows(Connection c, String sql) throws SQLException {
  // The rows are element 1 of the vector that getVector returns.
  return (Vector)new runSQLselect().getVector(c, sql, "N", "N").get(1);
 }

 @Test
 public void tableWithStorageClausesShowsInDictionaryUntilDropped() throws Exception {
  Connection c = connect("stubs", "system", "manager", "normal");
  OracleDatabaseMetaData md = (OracleDatabaseMetaData)c.getMetaData();
  // The lowercase name passed to connect comes back in uppercase in the URL.
  assertTrue(md.getURL().matches("jdbc:oracle:thin:@localhost:\\d+:STUBS"));
  assertEquals("SYSTEM", md.getUserName());
  c.createStatement().executeUpdate("CREATE TABLE SYSTEM.T1 (ID NUMBER(10) PRIMARY KEY, NAME VARCHAR2(30) NOT NULL, BORN DATE) TABLESPACE USERS PCTFREE 10 STORAGE (INITIAL 64K) NOCACHE LOGGING");
  assertEquals("[[SYSTEM, T1]]", rows(c, "select owner, table_name from all_tables where table_name = 'T1'").toString());
  Vector v = new runSQLselect().getVector2(c, "select column_name,column_id,nullable,data_type,data_length,data_precision,data_scale from all_tab_columns where owner = 'SYSTEM' and table_name = 'T1' order by column_id", "N", "N");
  // NUMBER(10) shows length 22, precision 10 and scale 0; VARCHAR2(30) shows length 30 with a null
  // precision; DATE shows length 7; the primary-key and NOT NULL columns show N.
  assertEquals("[[ID, 1, N, NUMBER, 22, 10, 0], [NAME, 2, N, VARCHAR2, 30, null, null], [BORN, 3, Y, DATE, 7, null, null]]", v.get(1).toString());
  // PURGE drops the table without a recycle-bin entry, so the next query finds nothing.
  c.createStatement().executeUpdate("DROP TABLE SYSTEM.T1 CASCADE CONSTRAINTS PURGE");
  assertEquals(0, rows(c, "select table_name from all_tables where table_name = 'T1'").size());
  c.close();
 }

 @Test
 public void recycleBinKeepsDroppedTablesOutsideSystemUntilPurgedOrRestored() throws Exception {
  Connection c = connect("bin", "system", "manager", "normal");
  java.sql.Statement st = c.createStatement();
  st.executeUpdate("CREATE USER hr IDENTIFIED BY hr");
  st.executeUpdate("CREATE TABLE t (id NUMBER)");
  st.executeUpdate("DROP TABLE t");
  st.executeUpdate("CREATE TABLE hr.t (id NUMBER CONSTRAINT t_pk PRIMARY KEY)");
  st.executeUpdate("DROP TABLE hr.t");
  // SYSTEM's table (tablespace SYSTEM) is gone at once; HR's name and constraint name are free again
  st.executeUpdate("CREATE TABLE hr.t (id NUMBER CONSTRAINT t_pk PRIMARY KEY)");
  // Only HR's dropped table is in the bin; SYSTEM's drop left nothing behind.
  assertEquals("[[HR, T]]", rows(c, "select owner, original_name from dba_recyclebin").toString());
  try {
   // Restoring under the original name is refused because a live HR.T exists again; the renamed
   // restore that follows succeeds.
   st.executeUpdate("FLASHBACK TABLE hr.t TO BEFORE DROP");
   fail();
  } catch (SQLException e) {
   assertEquals(38312, e.getErrorCode());
  }
  st.executeUpdate("FLASHBACK TABLE hr.t TO BEFORE DROP RENAME TO t_old");
  st.executeUpdate("DROP TABLE hr.t_old");
  // Purging the USERS tablespace for HR empties HR's bin entries, so HR is left with only the live
  // T.
  st.executeUpdate("PURGE TABLESPACE users USER hr");
  assertEquals("[[T]]", rows(c, "select table_name from all_tables where owner = 'HR'").toString());
  try {
   // After that purge, T_OLD is in neither the tables nor the bin, so purging it fails with 38307.
   st.executeUpdate("PURGE TABLE hr.t_old");
   fail();
  } catch (SQLException e) {
   assertEquals(38307, e.getErrorCode());
  }
  c.close();
 }

 @Test
 public void usersProceduresOuterJoinsAndRecordedStatements() throws Exception {
  // The uppercase user and password still log in, just as scott later logs in with TIGER after
  // being created with tiger.
  Connection c = connect("stubs", "SYSTEM", "MANAGER", "normal");
  c.createStatement().executeUpdate("CREATE USER scott IDENTIFIED BY tiger DEFAULT TABLESPACE users TEMPORARY TABLESPACE temp QUOTA UNLIMITED ON users");
  c.createStatement().executeUpdate("GRANT CONNECT, CREATE TABLE TO scott WITH ADMIN OPTION");
  Connection scott = connect("stubs", "scott", "TIGER", "normal");
  scott.createStatement().executeUpdate("CREATE TABLE emp (empno NUMBER(4), ename VARCHAR2(10)) TABLESPACE users");
  scott.createStatement().executeUpdate("CREATE OR REPLACE PROCEDURE raise_all (pct IN NUMBER) AS\nBEGIN\n  UPDATE emp SET empno = empno;\nEND;\n/");
  assertEquals("[[SCOTT, EMP]]", rows(c, "select owner, table_name from all_tables where owner = 'SCOTT'").toString());
  // QUOTA UNLIMITED is reported as max_bytes -1.
  assertEquals("[[SCOTT, USERS, -1]]", rows(c, "select u.username, default_tablespace, max_bytes from dba_users u, dba_ts_quotas q where u.username = 'SCOTT' and q.username = u.username").toString());
  assertEquals("[[1, PROCEDURE raise_all (pct IN NUMBER) AS\n], [4, END;]]",
   rows(c, "select line, text from all_source where owner = 'SCOTT' and name = 'RAISE_ALL' and line in (1, 4) order by line").toString());
  assertEquals("[[PROCEDURE, VALID]]", rows(c, "select object_type, status from all_objects where owner = 'SCOTT' and object_name = 'RAISE_ALL'").toString());
  // GRANT_REVOKE_ROLESYSTEM_PRIVILEGE's query: every privilege, granted or not
  Vector v = rows(c, " SELECT privilege, decode( granted, null, 'false', 'true' )  \"GRANTED\",decode( admin, 'YES', 'true', 'false' )  \"WITH ADMIN OPTION\" from (SELECT a.privilege privilege,b.privilege granted,b.admin_option admin FROM  session_privs a,dba_sys_privs b   where a.privilege = b.privilege (+)  and b.grantee (+) = 'SCOTT') order by 1");
  // More than 50 privileges are listed; CREATE TABLE is granted with admin option and ALTER USER
  // is not granted.
  assertTrue(v.toString(), v.size() > 50 && v.contains(new Vector(java.util.List.of("CREATE TABLE", "true", "true"))) && v.contains(new Vector(java.util.List.of("ALTER USER", "false", "false"))));
  c.createStatement().executeUpdate("CREATE TABLESPACE app DATAFILE '/oradata/app01.dbf' SIZE 10M AUTOEXTEND ON");
  // standin.recorded keeps each executed statement's text together with the user who ran it.
  assertEquals("[[SYSTEM, CREATE TABLESPACE app DATAFILE '/oradata/app01.dbf' SIZE 10M AUTOEXTEND ON]]", rows(c, "select username, sql_text from standin.recorded where sql_text like '%TABLESPACE app%'").toString());
  // SIZE 10M is stored as 10 × 1024 × 1024 = 10485760 bytes.
  assertEquals("[[APP, /oradata/app01.dbf, 10485760]]", rows(c, "select t.tablespace_name, file_name, bytes from dba_tablespaces t, dba_data_files f where f.tablespace_name = t.tablespace_name and t.tablespace_name = 'APP'").toString());
  try {
   rows(c, "select * from scott.nothere");
   fail();
  } catch (SQLException e) {
   assertEquals(942, e.getErrorCode());
  }
  try {
   // A wrong password is refused with 1017.
   connect("stubs", "scott", "wrong", "normal");
   fail();
  } catch (SQLException e) {
   assertEquals(1017, e.getErrorCode());
  }
  // DROP USER CASCADE also removes SCOTT's table and procedure.
  c.createStatement().executeUpdate("DROP USER scott CASCADE");
  assertEquals(0, rows(c, "select username from all_users where username = 'SCOTT'").size());
  scott.close();
  c.close();
 }

 @Test
 public void ociAliasResolvedThroughTnsnamesAndScriptsFromMetadata() throws Exception {
  java.nio.file.Path dir = java.nio.file.Files.createTempDirectory("tns");
  // A tnsnames.ora in a temporary directory defines STUBS.WORLD pointing at the local port, and
  // TNS_ADMIN points the driver at it.
  java.nio.file.Files.writeString(dir.resolve("tnsnames.ora"), "# aliases\nSTUBS.WORLD =\n  (DESCRIPTION =\n    (ADDRESS = (PROTOCOL = TCP)(HOST = localhost)(PORT = "
   + StandIn.startForTests() + "))\n    (CONNECT_DATA = (SERVICE_NAME = stubs.world))\n  )\n");
  System.setProperty("TNS_ADMIN", dir.toString());
  Properties ocirops = new Properties();
  ocirops.put("user", "system");
  ocirops.put("password", "manager");
  ocirops.put("internal_logon", "sysoper");
  OracleDataSource ods = new OracleDataSource();
  ods.setDriverType("oci");
  // The entry name STUBS carries no domain, yet the test expects it to reach the STUBS.WORLD
  // entry.
  ods.setTNSEntryName("STUBS");
  ods.setConnectionProperties(ocirops);
  Connection c = ods.getConnection();
  assertTrue(((OracleDatabaseMetaData)c.getMetaData()).getURL().endsWith(":STUBS"));
  c.createStatement().executeUpdate("CREATE TABLE DEPT (DEPTNO NUMBER(2) CONSTRAINT PK_DEPT PRIMARY KEY, DNAME VARCHAR2(14)) TABLESPACE USERS");
  // GET_DDL rewrites NUMBER(2) as NUMBER(2,0), quotes every name and adds NOT NULL for the
  // primary-key column.
  assertEquals("[[\n  CREATE TABLE \"SYSTEM\".\"DEPT\"\n   (\"DEPTNO\" NUMBER(2,0) NOT NULL,\n  \"DNAME\" VARCHAR2(14),\n  CONSTRAINT \"PK_DEPT\" PRIMARY KEY (\"DEPTNO\")\n   ) TABLESPACE \"USERS\"]]",
   rows(c, "SELECT DBMS_METADATA.GET_DDL('TABLE','DEPT','SYSTEM') FROM dual").toString());
  try {
   // DEPT has no foreign keys, so asking for its REF_CONSTRAINT DDL fails with 31608.
   rows(c, "SELECT DBMS_METADATA.GET_DEPENDENT_DDL('REF_CONSTRAINT','DEPT','SYSTEM') FROM dual");
   fail();
  } catch (SQLException e) {
   assertEquals(31608, e.getErrorCode());
  }
  c.close();
 }

 @Test
 public void ddlCommitsBeforeAndAfterDmlDoesNot() throws Exception {
  // Both sessions use the same database name, so other sees only what c has committed.
  Connection c = connect("commits", "system", "manager", "normal"), other = connect("commits", "system", "manager", "normal");
  c.setAutoCommit(false);
  c.createStatement().executeUpdate("CREATE TABLE T (ID NUMBER)");
  c.createStatement().executeUpdate("INSERT INTO T VALUES (1)");
  // The DDL commits first, so INSERT 1 becomes visible while INSERT 2 stays pending; other
  // therefore sees exactly [[1]].
  c.createStatement().executeUpdate("CREATE PROCEDURE P AS\nBEGIN\n  NULL;\nEND;");
  c.createStatement().executeUpdate("INSERT INTO T VALUES (2)");
  assertEquals("[[1]]", rows(other, "select id from t").toString());
  assertEquals("[[VALID]]", rows(other, "select status from all_objects where object_name = 'P'").toString());
  c.close();
  other.close();
 }

 @Test
 public void numbersArePlainDecimals() throws Exception {
  Connection c = connect("numbers", "system", "manager", "normal");
  c.createStatement().executeUpdate("CREATE TABLE N (V NUMBER)");
  c.createStatement().executeUpdate("INSERT INTO N VALUES (150)");
  c.createStatement().executeUpdate("INSERT INTO N VALUES (1200)");
  c.createStatement().executeUpdate("INSERT INTO N VALUES (12.5)");
  // Values come back as plain decimals (150, 1200, 12.5), not in exponent form.
  assertEquals("[[150], [1200], [12.5]]", rows(c, "select v from n").toString());
  c.close();
 }

 /** HASH partitions by name and by quantity (SYS_Pn), a LIST DEFAULT partition: each partition's rows, TRUNCATE, DROP refused for HASH, PARTITIONED. */
 @Test
 public void hashAndListDefaultPartitions() throws Exception {
  Connection c = connect("parts", "system", "manager", "normal");
  java.sql.Statement st = c.createStatement();
  st.executeUpdate("CREATE TABLE H (ID NUMBER) \nPARTITION BY HASH (ID) ( PARTITION HP1, PARTITION HP2)");
  for (int i = 1; i <= 4; i++) st.executeUpdate("INSERT INTO H VALUES (" + i + ")");
  // The spread of rows across hash partitions is not fixed, so the test only asks that both
  // partitions have rows and that they add up to 4.
  Vector one = rows(c, "select id from h partition (hp1)"), two = rows(c, "select id from h partition (hp2)");
  assertEquals(4, one.size() + two.size());
  assertFalse(one.isEmpty() || two.isEmpty());
  st.executeUpdate("ALTER TABLE H TRUNCATE PARTITION HP1");
  // After HP1 is truncated, the whole table equals what HP2 held.
  assertEquals(two, rows(c, "select id from h"));
  try {
   // Dropping a hash partition is refused with 14255.
   st.executeUpdate("ALTER TABLE H DROP PARTITION HP2");
   fail();
  } catch (SQLException e) {
   assertEquals(14255, e.getErrorCode());
  }
  // With PARTITIONS 4 and STORE IN two tablespaces, names SYS_P1 to SYS_P4 go to USERS, SYSTEM,
  // USERS, SYSTEM in turn.
  st.executeUpdate("CREATE TABLE Q (ID NUMBER) \nPARTITION BY HASH (ID) \nPARTITIONS 4 \nSTORE IN (USERS, SYSTEM)");
  st.executeUpdate("CREATE INDEX Q_IX ON Q (ID) \nGLOBAL PARTITION BY HASH (ID) \nPARTITIONS 4 ");
  assertEquals("[[SYS_P1, USERS], [SYS_P2, SYSTEM], [SYS_P3, USERS], [SYS_P4, SYSTEM]]", rows(c, "select partition_name, tablespace_name from all_tab_partitions where table_name = 'Q' order by 1").toString());
  // The index partitions carry on the same counter, as SYS_P5 to SYS_P8.
  assertEquals("[[SYS_P5], [SYS_P6], [SYS_P7], [SYS_P8]]", rows(c, "select partition_name from all_ind_partitions where index_name = 'Q_IX' order by 1").toString());
  assertEquals("[[YES, YES]]", rows(c, "select t.partitioned, i.partitioned from all_tables t, all_indexes i where t.table_name = 'Q' and i.index_name = 'Q_IX'").toString());
  st.executeUpdate("CREATE TABLE L (ID NUMBER) PARTITION BY LIST (ID) (PARTITION P1 VALUES (1, 2), PARTITION PD VALUES (DEFAULT))");
  for (String v : new String[] { "1", "3", "NULL" }) st.executeUpdate("INSERT INTO L VALUES (" + v + ")");
  // NULL and 3 match no listed value and land in the DEFAULT partition; nvl(id, 0) sorts the null
  // first.
  assertEquals("[[null], [3]]", rows(c, "select id from l partition (pd) order by nvl(id, 0)").toString());
  st.executeUpdate("ALTER TABLE L TRUNCATE PARTITION PD");
  // Truncating PD leaves only the 1 held in P1.
  assertEquals("[[1]]", rows(c, "select id from l").toString());
  c.close();
 }

 @Test
 public void shutdownThenStartup() throws Exception {
  OracleConnection dba = (OracleConnection)connect("down", "sys", "change_on_install", "sysdba");
  Connection other = connect("down", "system", "manager", "normal");
  // Moving the startup time back a day lets the later check show that startup reset it.
  other.createStatement().executeUpdate("UPDATE STANDIN.DB SET STARTUP_TIME = SYSDATE - 1"); // started a day ago
  dba.shutdown(OracleConnection.DatabaseShutdownMode.IMMEDIATE);
  dba.createStatement().executeUpdate("ALTER DATABASE CLOSE NORMAL");
  dba.createStatement().executeUpdate("ALTER DATABASE DISMOUNT");
  dba.shutdown(OracleConnection.DatabaseShutdownMode.FINAL);
  // After the final shutdown the SYSDBA connection is closed, so STARTUP through it fails with
  // 17008.
  dba.close(); // as SHUTDOWNDATABASE does; a STARTUP through it opens nothing
  try {
   dba.startup(OracleConnection.DatabaseStartupMode.NO_RESTRICTION);
   fail();
  } catch (SQLException e) {
   assertEquals(17008, e.getErrorCode());
  }
  try {
   // New sessions are refused with 1034 while the database is down.
   connect("down", "system", "manager", "normal");
   fail();
  } catch (SQLException e) {
   assertEquals(1034, e.getErrorCode());
  }
  try {
   // The session opened before shutdown fails too; any SQLException is accepted.
   rows(other, "select * from dual");
   fail();
  } catch (SQLException e) {
  }
  dba = (OracleConnection)connect("down", "sys", "change_on_install", "sysdba");
  dba.setAutoCommit(false);
  // Autocommit is off before startup, then the database is mounted and opened as separate steps.
  dba.startup(OracleConnection.DatabaseStartupMode.NO_RESTRICTION);
  dba.createStatement().executeUpdate("ALTER DATABASE MOUNT");
  dba.createStatement().executeUpdate("ALTER DATABASE OPEN");
  Connection c = connect("down", "system", "manager", "normal");
  // Startup time rounds to 0 minutes from now, so it was reset rather than left a day back.
  assertEquals("[[0]]", rows(c, "select round((sysdate - startup_time) * 86400 / 60) from v$instance").toString()); // seen before the SYSDBA session ends
  dba.close();
  // A PMON session is listed after the restart, giving one row.
  assertEquals(1, rows(c, "select floor(SYSDATE-logon_time), round(((SYSDATE-logon_time)*24) - (floor(sysdate - logon_time)*24),2) from sys.v_$session where program like '%PMON%'").size());
  c.close();
 }
}
