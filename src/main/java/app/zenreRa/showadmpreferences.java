/*
 * Shows a form that edits the look-and-feel choice in the administrator file, and the ten display
 * table settings plus the row limit in the common file, prefilled from readadmpreferences and
 * readdatabaseFramepreferences. Save and Cancel each get an AdmPreferencesListener bound to this
 * frame, and act1 tells them apart by event source. Saving rewrites the administrator file whole,
 * then edits the common file in place so that its other preferences survive. After a successful
 * save the frame closes and clicks the button it was given.
 */
package app.zenreRa;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Iterator;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.filter.ElementFilter;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

// showadmpreferences - edits the administrator settings (admpreferences.xml) and the display table settings (cmnpreferences.xml)
public class showadmpreferences extends JFrame
{
/**
 * These labels are written only as option names, and values are read back by position. Their order
 * must therefore match the order in which readdatabaseFramepreferences consumes options.
 */
static final String[] DISPLAY = {"Grid line color", "Cell spacing width", "Cell spacing height", "Row height", "Column width",
 "Row margin", "Selection background", "Selection foreground", "Show horizontal lines", "Show vertical lines"};
private JButton launchButton, saveButton, cancelButton;
private String admFileName, cmnFileName;
JComboBox lookCombo = new JComboBox(new String[] {"Windows", "GTK", "Motif", "Basic", "Metal", "Synth"});
JTextField[] displayFields = new JTextField[DISPLAY.length];
JTextField rowsField;
private readadmpreferences admPreferences;

public showadmpreferences(JButton launchButton, String baseDir)
{
super("Administrator Preferences");
this.launchButton = launchButton;
String storeString;
if (System.getProperty("os.name").equals("Windows Vista"))
   storeString = System.getenv("ALLUSERSPROFILE");
else
   storeString = System.getenv("ALLUSERSPROFILE") + "\\Application Data";
admFileName = storeString + baseDir + "admpreferences.xml";
cmnFileName = storeString + "\\Copper Lantern\\common\\cmnpreferences.xml";
admPreferences = new readadmpreferences(baseDir);
readdatabaseFramepreferences prefs = new readdatabaseFramepreferences(baseDir);
// Colors are shown as signed getRGB integers, so the reader's new Color(int) turns the saved text
// back into the same color.
String[] values = {"" + prefs.cgridlinecolor.getRGB(), "" + prefs.intercellSpacing.width, "" + prefs.intercellSpacing.height,
 "" + prefs.rowHeight, "" + prefs.columnWidth, "" + prefs.rowMargin, "" + prefs.cbackgroundcolor.getRGB(),
 "" + prefs.cforegroundcolor.getRGB(), "" + prefs.showHorizontalLines, "" + prefs.showVerticalLines};

// The layout has thirteen rows. Row 1 holds the look combo and row 2 is a gap. Rows 3 to 12 hold
// the ten display fields, with field i at row 3 + i, so the last field (i = 9) sits at row 12. Row
// 13 holds the row limit.
PanelBuilder builder = new PanelBuilder(new FormLayout("right:pref, 3dlu, fill:80dlu", "pref, 3dlu, pref, pref, pref, pref, pref, pref, pref, pref, pref, pref, pref"));
builder.setDefaultDialogBorder();
CellConstraints cells = new CellConstraints();
builder.addLabel("Look and feel", cells.xy(1, 1));
// A look name that is not among the combo entries leaves the first entry selected.
lookCombo.setSelectedItem(admPreferences.lookOption);
builder.add(lookCombo, cells.xy(3, 1));
for (int i = 0; i < DISPLAY.length; i++)
    {
    displayFields[i] = new JTextField(values[i]);
    builder.addLabel(DISPLAY[i], cells.xy(1, 3 + i));
    builder.add(displayFields[i], cells.xy(3, 3 + i));
    }
rowsField = new JTextField("" + prefs.rowLimit);
builder.addLabel("Maximum number of rows displayed", cells.xy(1, 13));
builder.add(rowsField, cells.xy(3, 13));

saveButton = new JButton("Save");
saveButton.addActionListener(new AdmPreferencesListener(this));
cancelButton = new JButton("Cancel");
cancelButton.addActionListener(new AdmPreferencesListener(this));
JPanel buttonPanel = new JPanel();
buttonPanel.add(saveButton);
buttonPanel.add(cancelButton);
getContentPane().add(builder.getPanel(), BorderLayout.CENTER);
getContentPane().add(buttonPanel, BorderLayout.SOUTH);
setIconImage(new ImageIcon(getClass().getResource("ssicon.png")).getImage());
pack();
setLocationRelativeTo(null);
setVisible(true);
}

public void act1(ActionEvent event)
{
if (event.getSource() == saveButton)
   {
   try
      {
      Element adm = new Element("preferences");
      adm.addContent(new Element("preference").addContent(new Element("type").setText("look"))
         .addContent(new Element("option").setText((String)lookCombo.getSelectedItem())));
      Element connection = new Element("preference").addContent(new Element("type").setText("connection"));
      // The connection options are not on the form. The values read at construction are written
      // back as Option 1 to 3, in the order the reader takes them by position.
      String[] connectionValues = {"" + admPreferences.connectionOptionOne, "" + admPreferences.connectionOptionTwo, "" + admPreferences.connectionOptionThree};
      for (int i = 0; i < connectionValues.length; i++)
          connection.addContent(new Element("option").addContent(new Element("n").setText("Option " + (i + 1)))
             .addContent(new Element("v").setText(connectionValues[i])));
      adm.addContent(connection);
      // The administrator file is written before the common file is parsed. A failure with the
      // common file therefore leaves the new administrator file already on disk.
      write(new Document(adm), admFileName);

      SAXBuilder xmlBuilder = new SAXBuilder();
      xmlBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
      xmlBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      xmlBuilder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      Document cmn = xmlBuilder.build(new File(cmnFileName));
      String[] display = new String[DISPLAY.length];
      for (int i = 0; i < DISPLAY.length; i++)
          display[i] = displayFields[i].getText().trim();
      setoptions(cmn, "display table settings", DISPLAY, display);
      setoptions(cmn, "Maximum number of rows displayed", new String[] {"Maximum rows"}, new String[] {rowsField.getText().trim()});
      write(cmn, cmnFileName);
      }
      catch (Exception e)
            {
            JOptionPane.showMessageDialog(new JFrame(), "Error saving preferences:\n" + e.getMessage());
            // Returning here keeps the frame open, so the input can be corrected and saved again.
            return;
            }
   dispose();
   launchButton.doClick();
   }
else if (event.getSource() == cancelButton)
   dispose();
}

// replaces the options of one preference type, keeping every other preference of the common file
private void setoptions(Document document, String type, String[] names, String[] values)
{
// The loop does not stop at the first match, so when types are duplicated, the last matching
// preference is the one replaced.
Element preference = null;
for (Iterator it = document.getDescendants(new ElementFilter("preference")); it.hasNext();)
    {
    Element candidate = (Element)it.next();
    if (type.equals(candidate.getChildText("type")))
       preference = candidate;
    }
if (preference == null)
   document.getRootElement().addContent(preference = new Element("preference").addContent(new Element("type").setText(type)));
// Only direct option children are removed. Names and values are paired by index and must be arrays
// of equal length.
preference.removeChildren("option");
for (int i = 0; i < names.length; i++)
    preference.addContent(new Element("option").addContent(new Element("n").setText(names[i])).addContent(new Element("v").setText(values[i])));
}

private static void write(Document document, String fileName) throws Exception
{
// FileOutputStream truncates an existing file. The finally block closes the stream even when
// output throws.
OutputStream out = new FileOutputStream(fileName);
try
   {
   new XMLOutputter(Format.getPrettyFormat()).output(document, out);
   }
   finally
         {
         out.close();
         }
}
}
