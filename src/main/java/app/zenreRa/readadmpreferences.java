/*
 * Loads the administrator's look-and-feel choice and three connection options from
 * admpreferences.xml while constructing, and leaves them in public fields for callers to read. The
 * file sits under the all-users profile folder, plus an Application Data segment unless os.name
 * equals the one value checked, followed by baseDir. Any failure in building or walking the
 * document is shown in a message dialog, and fields not yet read keep their Java defaults (null,
 * false, 0).
 */
package app.zenreRa;

import java.io.File;
import java.util.Iterator;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.filter.ElementFilter;
import org.jdom.input.SAXBuilder;

// readadmpreferences - the administrator's own settings (look and feel, connection options)
public class readadmpreferences
{
public String lookOption;
public boolean connectionOptionOne, connectionOptionTwo;
public int connectionOptionThree;

public readadmpreferences(String baseDir)
{
String storeString;
if (System.getProperty("os.name").equals("Windows Vista"))
   storeString = System.getenv("ALLUSERSPROFILE");
else
   storeString = System.getenv("ALLUSERSPROFILE") + "\\Application Data";
try
   {
   SAXBuilder builder = new SAXBuilder();
   builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
   builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
   builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
   Document admDocument = builder.build(new File(storeString + baseDir + "admpreferences.xml"));
   Iterator prefIterator = admDocument.getDescendants(new ElementFilter("preference"));
   while (prefIterator.hasNext())
      {
      Element preference = (Element)prefIterator.next();
      if (preference.getChildText("type").equals("look"))
         lookOption = preference.getChildText("option");
      else if (preference.getChildText("type").equals("connection"))
         {
         // The three connection values are taken by position from the option elements, not by
         // name. With fewer than three, next() throws, and the catch reports it after the earlier
         // fields are already set.
         Iterator options = preference.getDescendants(new ElementFilter("option"));
         connectionOptionOne = Boolean.parseBoolean(((Element)options.next()).getChildText("v"));
         connectionOptionTwo = Boolean.parseBoolean(((Element)options.next()).getChildText("v"));
         connectionOptionThree = Integer.parseInt(((Element)options.next()).getChildText("v").trim());
         }
      }
   }
   catch (Exception e)
         {
         JOptionPane.showMessageDialog(new JFrame(), "Error reading adm pref doc in readadmpreferences:\n" + e.getMessage());
         }
}
}
