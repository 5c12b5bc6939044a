/*
 * Stores database connection profiles as XML, one instance element per id, in two files for each
 * application: a full file with host, port, database, credentials and role, and an OCI file with
 * credentials and role only. Each operation parses its file through builddoc or builddococi, which
 * set the shared document and file fields. Edits change that document's root and then rewrite the
 * whole file pretty-printed. Lookups copy values into public fields for the caller to read.
 * querydetails reads the full document without reloading it, so it relies on an earlier query,
 * save or delete call for the same app.
 */
package v_10_2_0_3_0.xml;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.jdom.DefaultJDOMFactory;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.JDOMFactory;
import org.jdom.filter.ElementFilter;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

public class connectionProcessing
{
  /**
   * Ids of the full file's instances in document order, rebuilt by each query call.
   */
  public Vector contents;
  /**
   * Filled by querydetails, and left unchanged when no instance matches the id.
   */
  public String host;
  public String port;
  public String database;
  public String username;
  public String password;
  public String connectas;
  /**
   * Filled by querydetailsoci, which first resets them to empty, empty and normal.
   */
  public String usernameoci;
  public String passwordoci;
  public String connectasoci;
  /**
   * Parsed full connections document, replaced on each builddoc call and shared by save, delete,
   * query and querydetails.
   */
  private Document d;
  /**
   * Parsed OCI document, set by builddococi for saveoci, deleteoci and querydetailsoci.
   */
  private Document d2;
  private SAXBuilder sax;
  private SAXBuilder sax2;
  private JDOMFactory factory;
  private JDOMFactory factory2;
  /**
   * Root of whichever document was last edited or queried.
   */
  private Element rootelement;
  private File f;
  private File f2;

  /**
   * Replaces or adds the instance for id: every existing instance whose id child equals id is
   * removed, then a new one is appended at the end of the root, so a re-saved entry moves to the
   * last position.
   */
  public void save(String appName, String id, String host, String port, String database, String user, String password, String connectas) throws JDOMException, IOException
  {
    builddoc(appName);
    Element localElement1 = new Element("instance");
    Element localElement2 = new Element("id");
    Element localElement3 = new Element("host");
    Element localElement4 = new Element("port");
    Element localElement5 = new Element("database");
    Element localElement6 = new Element("username");
    Element localElement7 = new Element("password");
    Element localElement8 = new Element("connectas");
    this.rootelement = this.d.getRootElement();
    Element localElement9 = new Element("temp1");
    Element localObject = null;
    ArrayList localArrayList = new ArrayList();
    // collect every instance that already uses this id so it can be replaced
    Iterator localIterator = this.d.getDescendants(new ElementFilter("id"));
    // Matches are gathered here and removed in the next loop, so the document is not changed while
    // its descendant iterator is still walking it.
    while (localIterator.hasNext())
    {
      Element localElement10;
      if ((localElement10 = (Element)localIterator.next()).getValue().equals(id)) {
        localArrayList.add((Element)localElement10.getParent());
      }
    }
    for (int j = 0; j < localArrayList.size(); j++)
    {
      this.rootelement.removeContent((Element)localArrayList.get(j));
    }
    // Child order here is the file's layout; lookups find children by name, not by position.
    localElement1.addContent(localElement2);
    localElement2.addContent(id);
    localElement1.addContent(localElement3);
    localElement3.addContent(host);
    localElement1.addContent(localElement4);
    localElement4.addContent(port);
    localElement1.addContent(localElement5);
    localElement5.addContent(database);
    localElement1.addContent(localElement6);
    localElement6.addContent(user);
    localElement1.addContent(localElement7);
    localElement7.addContent(password);
    localElement1.addContent(localElement8);
    localElement8.addContent(connectas);
    this.rootelement.addContent(localElement1);
    XMLOutputter localXMLOutputter = new XMLOutputter();
    localXMLOutputter.setFormat(Format.getPrettyFormat());
    try
    {
      // the file holds the password: only its owner may read it
      this.f.setReadable(false, false);
      // Order matters: the first call drops read access for everyone, and the second grants it
      // back to the owner only; swapped, the owner would lose read access too.
      this.f.setReadable(true, true);
      // The whole document is rewritten, not appended, so the file mirrors d after the edit.
      localXMLOutputter.output(this.d, new FileWriter(this.f));
    }
    catch (IOException localIOException)
    {
      final JFrame frame;
      // Write failures end in a dialog and are not rethrown, but parse failures from builddoc
      // still propagate to the caller.
      JOptionPane.showMessageDialog(frame = new JFrame(), "Error writing connections file: " + localIOException.getMessage());
    }
  }

  /**
   * Same replace-then-append flow as save, applied to the OCI document with only id, username,
   * password and connectas.
   */
  public void saveoci(String appName, String id, String user, String password, String connectas) throws JDOMException, IOException
  {
    builddococi(appName);
    Element localElement1 = new Element("instance");
    Element localElement2 = new Element("id");
    Element localElement3 = new Element("username");
    Element localElement4 = new Element("password");
    Element localElement5 = new Element("connectas");
    this.rootelement = this.d2.getRootElement();
    Element localElement6 = new Element("temp1");
    Element localObject = null;
    ArrayList localArrayList = new ArrayList();
    Iterator localIterator = this.d2.getDescendants(new ElementFilter("id"));
    while (localIterator.hasNext())
    {
      Element localElement7;
      if ((localElement7 = (Element)localIterator.next()).getValue().equals(id)) {
        localArrayList.add((Element)localElement7.getParent());
      }
    }
    for (int j = 0; j < localArrayList.size(); j++)
    {
      this.rootelement.removeContent((Element)localArrayList.get(j));
    }
    localElement1.addContent(localElement2);
    localElement2.addContent(id);
    localElement1.addContent(localElement3);
    localElement3.addContent(user);
    localElement1.addContent(localElement4);
    localElement4.addContent(password);
    localElement1.addContent(localElement5);
    localElement5.addContent(connectas);
    this.rootelement.addContent(localElement1);
    XMLOutputter localXMLOutputter = new XMLOutputter();
    localXMLOutputter.setFormat(Format.getPrettyFormat());
    try
    {
      // the file holds the password: only its owner may read it
      this.f2.setReadable(false, false);
      this.f2.setReadable(true, true);
      localXMLOutputter.output(this.d2, new FileWriter(this.f2));
    }
    catch (IOException localIOException)
    {
      final JFrame frame;
      JOptionPane.showMessageDialog(frame = new JFrame(), "Error writing connectionsoci file: " + localIOException.getMessage());
    }
  }

  /**
   * Removes the instance whose id matches; with several matches only the last one found is
   * removed, since each match overwrites the candidate.
   */
  public void delete(String appName, String id) throws JDOMException, IOException
  {
    Element localElement1 = new Element("temp");
    builddoc(appName);
    this.rootelement = this.d.getRootElement();
    Iterator localIterator = this.d.getDescendants(new ElementFilter("id"));
    while (localIterator.hasNext())
    {
      Element localElement2;
      if ((localElement2 = (Element)localIterator.next()).getValue().equals(id)) {
        localElement1 = (Element)localElement2.getParent();
      }
    }
    // If no id matched, the candidate is still the detached temp element, so nothing is removed
    // and the file is rewritten with the same content.
    this.rootelement.removeContent(localElement1);
    XMLOutputter localXMLOutputter = new XMLOutputter();
    localXMLOutputter.setFormat(Format.getPrettyFormat());
    try
    {
      // Unlike save, this rewrite leaves the file's permissions as they are.
      localXMLOutputter.output(this.d, new FileWriter(this.f));
    }
    catch (IOException localIOException)
    {
      final JFrame frame;
      JOptionPane.showMessageDialog(frame = new JFrame(), "Error writing connections file: " + localIOException.getMessage());
    }
  }

  /**
   * Mirror of delete for the OCI document, with the same last-match and no-match behaviour.
   */
  public void deleteoci(String appName, String id) throws JDOMException, IOException
  {
    Element localElement1 = new Element("temp");
    builddococi(appName);
    this.rootelement = this.d2.getRootElement();
    Iterator localIterator = this.d2.getDescendants(new ElementFilter("id"));
    while (localIterator.hasNext())
    {
      Element localElement2;
      if ((localElement2 = (Element)localIterator.next()).getValue().equals(id)) {
        localElement1 = (Element)localElement2.getParent();
      }
    }
    this.rootelement.removeContent(localElement1);
    XMLOutputter localXMLOutputter = new XMLOutputter();
    localXMLOutputter.setFormat(Format.getPrettyFormat());
    try
    {
      localXMLOutputter.output(this.d2, new FileWriter(this.f2));
    }
    catch (IOException localIOException)
    {
      final JFrame frame;
      JOptionPane.showMessageDialog(frame = new JFrame(), "Error writing connections oci file: " + localIOException.getMessage());
    }
  }

  /**
   * Loads the full file and returns the id of each instance in document order; the same Vector is
   * also kept in contents.
   */
  public Vector query(String appName) throws JDOMException, IOException
  {
    this.contents = new Vector();
    builddoc(appName);
    this.rootelement = this.d.getRootElement();
    Iterator localIterator = this.d.getDescendants(new ElementFilter("instance"));
    while (localIterator.hasNext())
    {
      Element localElement;
      // An instance without an id child makes getChild return null, and the call then fails with a
      // NullPointerException.
      Element localElement3 = (localElement = (Element)localIterator.next()).getChild("id");
      this.contents.add(localElement3.getValue());
    }
    return this.contents;
  }

  /**
   * Copies the matching instance's six values into the public fields. appName is not used here,
   * because the document comes from the last builddoc call. With duplicate ids the last match
   * wins, since the loop keeps scanning.
   */
  public void querydetails(String appName, String id) throws JDOMException, IOException
  {
    Iterator localIterator = this.d.getDescendants(new ElementFilter("instance"));
    try
    {
      // A missing id or value child raises a NullPointerException that ends the scan quietly;
      // fields assigned before it keep their new values.
      while (localIterator.hasNext())
      {
        Element localElement2;
        Element localElement1 = (Element)localIterator.next();
        Element localElement3 = (Element)(localElement2 = localElement1).getChild("id");
        if (id.equals(localElement3.getValue()))
        {
          this.host = localElement1.getChild("host").getValue();
          this.port = localElement1.getChild("port").getValue();
          this.database = localElement1.getChild("database").getValue();
          this.username = localElement1.getChild("username").getValue();
          this.password = localElement1.getChild("password").getValue();
          this.connectas = localElement1.getChild("connectas").getValue();
        }
      }
    }
    catch (NullPointerException localObject) {}
  }

  /**
   * Loads the OCI file, resets the three OCI fields to defaults, then overwrites them from the
   * last matching instance, so an unknown id leaves the defaults in place.
   */
  public void querydetailsoci(String appName, String id) throws JDOMException, IOException
  {
    builddococi(appName);
    this.usernameoci = "";
    this.passwordoci = "";
    this.connectasoci = "normal";
    Iterator localIterator = this.d2.getDescendants(new ElementFilter("instance"));
    try
    {
      while (localIterator.hasNext())
      {
        Element localElement2;
        Element localElement1 = (Element)localIterator.next();
        Element localElement3 = (Element)(localElement2 = localElement1).getChild("id");
        if (id.equals(localElement3.getValue()))
        {
          this.usernameoci = localElement1.getChild("username").getValue();
          this.passwordoci = localElement1.getChild("password").getValue();
          this.connectasoci = localElement1.getChild("connectas").getValue();
        }
      }
    }
    catch (NullPointerException localObject) {}
  }

  /**
   * Builds a parser with external entities off, resolves the file path and parses the file; read
   * and parse errors propagate to the caller.
   */
  public void builddoc(String appName) throws JDOMException, IOException
  {
    this.sax = new SAXBuilder();
    this.factory = new DefaultJDOMFactory();
    this.sax.setFactory(this.factory);
    // do not resolve external entities in the connections file
    this.sax.setFeature("http://xml.org/sax/features/external-general-entities", false);
    this.sax.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    String str;
    // Only the exact name Windows Vista uses ALLUSERSPROFILE as is; every other OS name appends
    // \Application Data. With ALLUSERSPROFILE set to C:\ProgramData on Vista and appName \app\,
    // the file is C:\ProgramData\app\connection.xml.
    if (System.getProperty("os.name").equals("Windows Vista")) {
      str = System.getenv("ALLUSERSPROFILE");
    } else {
      str = System.getenv("ALLUSERSPROFILE") + "\\Application Data";
    }
    // appName is joined with no separator, so any path separators must come from appName itself.
    this.f = new File(str + appName + "connection.xml");
    this.d = this.sax.build(this.f);
  }

  /**
   * Same path logic as builddoc, for connectionoci.xml, but errors are caught here instead of
   * thrown.
   */
  public void builddococi(String appName)
  {
    this.sax2 = new SAXBuilder();
    this.factory2 = new DefaultJDOMFactory();
    this.sax2.setFactory(this.factory2);
    // do not resolve external entities in the connections file
    this.sax2.setFeature("http://xml.org/sax/features/external-general-entities", false);
    this.sax2.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    String str;
    if (System.getProperty("os.name").equals("Windows Vista")) {
      str = System.getenv("ALLUSERSPROFILE");
    } else {
      str = System.getenv("ALLUSERSPROFILE") + "\\Application Data";
    }
    this.f2 = new File(str + appName + "connectionoci.xml");
    try
    {
      // On failure the dialog shows the message and d2 keeps its previous value, so the OCI
      // methods then work on that earlier document.
      this.d2 = this.sax2.build(this.f2);
    }
    catch (Exception localException)
    {
      final JFrame frame;
      JOptionPane.showMessageDialog(frame = new JFrame(), localException.getMessage());
    }
  }
}
