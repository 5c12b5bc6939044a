/*
 * Checks how saved connections, OCI credentials and the tnsnames location are stored in XML files
 * and read back. Before each test both connection files under the ALLUSERSPROFILE path are reset
 * to an empty <connections/> root, so saves start from nothing. The tests save, replace and delete
 * entries with one connectionProcessing object and read them back with fresh ones, checking
 * values, owner-only file permissions and the names the OCI frame lists.
 */
package v_10_2_0_3_0.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermissions;

import javax.swing.JButton;

import org.junit.Before;
import org.junit.Test;

import frames.connectionFrameoci;

public class connectionProcessingTest {
 /**
  * The same suffix goes to every save and query call and is also appended to build the file paths
  * checked below.
  */
 static final String SUFFIX = "\\Example Corp\\Example Corp Studio\\";

 @Before
 public void emptyConnectionFiles() throws Exception {
  // The path is built by plain string concatenation; only the ALLUSERSPROFILE directory itself is
  // created.
  String dir = System.getenv("ALLUSERSPROFILE") + "\\Application Data" + SUFFIX;
  new File(System.getenv("ALLUSERSPROFILE")).mkdirs();
  Files.writeString(new File(dir + "connection.xml").toPath(), "<connections/>");
  Files.writeString(new File(dir + "connectionoci.xml").toPath(), "<connections/>");
 }

 @Test
 public void savedConnectionIsRecalledReplacedAndDeleted() throws Exception {
  connectionProcessing store = new connectionProcessing();
  store.save(SUFFIX, "localhost:XE:SCOTT", "localhost", "1521", "XE", "SCOTT", "tiger", "normal");
  store.save(SUFFIX, "db:ORCL:SYS", "db", "1522", "ORCL", "SYS", "secret", "sysdba");
  // Saving the same key again replaces the entry, so two remain and the password is now lion.
  store.save(SUFFIX, "localhost:XE:SCOTT", "localhost", "1521", "XE", "SCOTT", "lion", "normal");

  // A fresh reader makes sure the values come from the file rather than from the writer's fields.
  connectionProcessing reader = new connectionProcessing();
  assertEquals(2, reader.query(SUFFIX).size());
  reader.querydetails(SUFFIX, "localhost:XE:SCOTT");
  assertEquals("1521", reader.port);
  assertEquals("lion", reader.password);
  // The file is readable and writable by its owner only.
  assertEquals("rw-------", PosixFilePermissions.toString(Files.getPosixFilePermissions(new File(System.getenv("ALLUSERSPROFILE") + "\\Application Data" + SUFFIX + "connection.xml").toPath())));
  reader.querydetails(SUFFIX, "db:ORCL:SYS");
  assertEquals("sysdba", reader.connectas);

  connectionFrameoci oci = new connectionFrameoci(new JButton(), SUFFIX);
  oci.setconnectioncombo();
  // The frame's list begins with a blank "   " entry, followed by db:ORCL:SYS and then
  // localhost:XE:SCOTT.
  assertEquals("[   , db:ORCL:SYS, localhost:XE:SCOTT]", oci.connectionNames.toString());
  oci.dispose();

  store.delete(SUFFIX, "localhost:XE:SCOTT");
  // After the delete only the other entry remains.
  assertEquals("[db:ORCL:SYS]", new connectionProcessing().query(SUFFIX).toString());
 }

 @Test
 public void ociCredentialsDefaultWhenTheAliasIsNotSaved() throws Exception {
  connectionProcessing store = new connectionProcessing();
  store.saveoci(SUFFIX, "ORCL", "SCOTT", "tiger", "sysoper");
  store.querydetailsoci(SUFFIX, "ORCL");
  assertEquals("SCOTT", store.usernameoci);
  assertEquals("sysoper", store.connectasoci);
  assertEquals("rw-------", PosixFilePermissions.toString(Files.getPosixFilePermissions(new File(System.getenv("ALLUSERSPROFILE") + "\\Application Data" + SUFFIX + "connectionoci.xml").toPath())));
  store.deleteoci(SUFFIX, "ORCL");
  // For an alias that is not saved, the lookup falls back to an empty user name and normal logon.
  store.querydetailsoci(SUFFIX, "ORCL");
  assertEquals("", store.usernameoci);
  assertEquals("normal", store.connectasoci);
 }

 @Test
 public void tnsnamesLocationIsStoredBesideTheClasses() throws Exception {
  tnsnamesProcessing locations = new tnsnamesProcessing();
  // The location file sits beside the compiled tnsnamesProcessing class; it is deleted first so
  // the first query finds nothing and returns "".
  File stored = new File(tnsnamesProcessing.class.getProtectionDomain().getCodeSource().getLocation().toURI().resolve("tnsnamestest.xml"));
  stored.delete();
  assertEquals("", locations.query("tnsnamestest.xml"));
  locations.add("tnsnamestest.xml", "/opt/oracle/network/admin/tnsnames.ora");
  assertTrue(stored.exists());
  assertEquals("/opt/oracle/network/admin/tnsnames.ora", new tnsnamesProcessing().query("tnsnamestest.xml"));
  // A second add replaces the stored path, so the old path no longer appears in the file.
  locations.add("tnsnamestest.xml", "/etc/tnsnames.ora");
  assertEquals("/etc/tnsnames.ora", new tnsnamesProcessing().query("tnsnamestest.xml"));
  assertFalse(Files.readString(stored.toPath()).contains("/opt/oracle"));
  stored.delete();
 }
}
