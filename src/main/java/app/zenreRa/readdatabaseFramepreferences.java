/*
 * Reads the table display settings and the row limit from the shared common preferences file,
 * starting from built-in defaults that stay for anything the file does not supply. Each preference
 * element is matched on its type text. Its option values are consumed in document order through
 * the value helper, so the order of options in the file decides which field each value lands in. A
 * missing file or a malformed value is reported in a dialog, and whatever was parsed before the
 * failure is kept.
 */
package app.zenreRa;

import java.awt.Color;
import java.awt.Dimension;
import java.io.File;
import java.util.Iterator;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.filter.ElementFilter;
import org.jdom.input.SAXBuilder;

// readdatabaseFramepreferences - the display table settings and the row limit of the administrator's tables
public class readdatabaseFramepreferences
{
public int rowLimit = 500, columnWidth = 100, rowHeight = 20, rowMargin = 1;
public Dimension intercellSpacing = new Dimension(1, 1);
public Color cgridlinecolor = Color.GRAY, cbackgroundcolor = new Color(-16777077), cforegroundcolor = Color.WHITE;
public boolean showHorizontalLines = true, showVerticalLines = true;

public readdatabaseFramepreferences(String baseDir)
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
   Document cmnPrefDocument = builder.build(new File(storeString + "\\Copper Lantern\\common\\cmnpreferences.xml"));
   Iterator prefIterator = cmnPrefDocument.getDescendants(new ElementFilter("preference"));
   while (prefIterator.hasNext())
      {
      Element preference = (Element)prefIterator.next();
      String type = preference.getChildText("type");
      Iterator options = preference.getDescendants(new ElementFilter("option"));
      if (type.equals("display table settings"))
         {
         // Ten values are read in this fixed order: grid color, spacing width, spacing height, row
         // height, column width, row margin, background, foreground, horizontal lines and vertical
         // lines. Colors are signed integers passed to new Color(int), so any alpha bits are
         // ignored.
         cgridlinecolor = new Color(Integer.parseInt(value(options)));
         intercellSpacing = new Dimension(Integer.parseInt(value(options)), Integer.parseInt(value(options)));
         rowHeight = Integer.parseInt(value(options));
         columnWidth = Integer.parseInt(value(options));
         rowMargin = Integer.parseInt(value(options));
         cbackgroundcolor = new Color(Integer.parseInt(value(options)));
         cforegroundcolor = new Color(Integer.parseInt(value(options)));
         showHorizontalLines = Boolean.parseBoolean(value(options));
         showVerticalLines = Boolean.parseBoolean(value(options));
         }
      else if (type.equals("Maximum number of rows displayed"))
         rowLimit = Integer.parseInt(value(options));
      }
   }
   catch (Exception e)
         {
         JOptionPane.showMessageDialog(new JFrame(), "Error reading cmn pref doc in readdatabaseFramepreferences:\n" + e.getMessage());
         }
}

/**
 * Advances the shared iterator by one and returns the trimmed v text. A missing option, or an
 * option without a v child, throws, which ends the constructor's loop in its catch.
 */
private static String value(Iterator options)
{
return ((Element)options.next()).getChildText("v").trim();
}
}
