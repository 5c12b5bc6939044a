package v_10_2_0_3_0.database;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;
import java.util.Vector;

import org.junit.Test;

import oracle.jdbc.OracleDatabaseMetaData;
import oracle.jdbc.pool.OracleDataSource;
import standin.StandIn;

/** The database stand-in, reached as frames.connectionFrame connects and queried through runSQLselect. */
public class StandInTest {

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
  return (Vector)new runSQLselect().getVector(c, sql, "N", "N").get(1);
 }

 @Test
 public void tableWithStorageClausesShowsInDictionaryUntilDropped() throws Exception {
  Connection c = connect("stubs", "system", "manager", "normal");
  OracleDatabaseMetaData md = (OracleDatabaseMetaData)c.getMetaData();
  assertTrue(md.getURL().matches("jdbc:oracle:thin:@localhost:\\d+:STUBS"));
  assertEquals("SYSTEM", md.getUserName());
  c.createStatement().executeUpdate("CREATE TABLE SYSTEM.T1 (ID NUMBER(10) PRIMARY KEY, NAME VARCHAR2(30) NOT NULL, BORN DATE) TABLESPACE USERS PCTFREE 10 STORAGE (INITIAL 64K) NOCACHE LOGGING");
  assertEquals("[[SYSTEM, T1]]", rows(c, "select owner, table_name from all_tables where table_name = 'T1'").toString());
  Vector v = new runSQLselect().getVector2(c, "select column_name,column_id,nullable,data_type,data_length,data_precision,data_scale from all_tab_columns where owner = 'SYSTEM' and table_name = 'T1' order by column_id", "N", "N");
  assertEquals("[[ID, 1, N, NUMBER, 22, 10, 0], [NAME, 2, N, VARCHAR2, 30, null, null], [BORN, 3, Y, DATE, 7, null, null]]", v.get(1).toString());
  c.createStatement().executeUpdate("DROP TABLE SYSTEM.T1 CASCADE CONSTRAINTS PURGE");
  assertEquals(0, rows(c, "select table_name from all_tables where table_name = 'T1'").size());
  c.close();
 }
}
