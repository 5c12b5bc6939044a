package app.zenreRa;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.GraphicsEnvironment;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdom.Element;
import org.jdom.filter.ElementFilter;

import v_10_2_0_3_0.database.runSQLexecuteupdate;
import v_10_2_0_3_0.database.runSQLselect;

/**
 * Frame for editing the developer and common preference files.
 */
public class showdevpreferences extends JFrame {

    private boolean dirty;
    private int spacingA;
    private int spacingB;
    private int spacingC;
    private int spacingD;
    private int spacingE;
    private int spacingF;
    /** Index of the font option currently being built. */
    private int fontIndex;
    private JTable table;
    /** The Layout engine. */
    private java.awt.GridBagLayout aGridBag;
    /** The Layout engine. */
    private java.awt.GridBagLayout bGridBag;
    /** The Layout engine. */
    private java.awt.GridBagLayout cGridBag;
    /** The main panel for this frame. */
    private javax.swing.JPanel aPanel;
    /** The panel containing the tabbed pane. */
    private javax.swing.JPanel bPanel;
    /** The panel to be placed at the bottom of the frame. */
    private javax.swing.JPanel cPanel;
    private javax.swing.JScrollPane scrollPane;
    /** The constraints used to place the panels. */
    private java.awt.GridBagConstraints aGridBagConstraints;
    /** The save button for this frame. */
    private javax.swing.JButton saveButton;
    /** The cancel button for this frame. */
    private javax.swing.JButton cancelButton;
    private javax.swing.JButton extraButton;
    /** The button passed in by the caller. */
    javax.swing.JButton launchButton;
    /** The Set button for the background color. */
    private javax.swing.JButton backgroundButton;
    /** The Set button for the first display table option. */
    private javax.swing.JButton tableSetButton;
    /** The Set button for the seventh display table option. */
    private javax.swing.JButton secondSetButton;
    /** The Set button for the eighth display table option. */
    private javax.swing.JButton thirdSetButton;
    private java.util.Vector pendingItems;
    private java.util.Vector cachedItems;
    private java.util.Vector itemList;
    private String textOne;
    private String textTwo;
    private String textThree;
    private String textFour;
    private String textFive;
    private String textSix;
    /** The preferences directory, appended to the application data folder. */
    private String prefsDir;
    java.lang.String pathText;
    
    private DefaultTableModel tableModel;
    private java.sql.Connection connection;
    private javax.swing.JCheckBox flagBoxA;
    private javax.swing.JCheckBox flagBoxB;
    /** Check box for the ninth display table option. */
    javax.swing.JCheckBox displayCheckOne;
    /** Check box for the tenth display table option. */
    javax.swing.JCheckBox displayCheckTwo;
    /** The tabbed pane holding the preference pages. */
    private javax.swing.JTabbedPane tabbedPane;
    private javax.swing.table.TableColumn tableColumn;
    /** The combo box containing a list of Font options. */
    javax.swing.JComboBox fontComboBox;
    /** The look and feel selected by the user. */
    private javax.swing.JComboBox lookAndFeelCombo;
    /** The JDOM representation of the developer preference file. */
    org.jdom.Document devPrefDoc;
    /** The JDOM representation of the common preference file. */
    org.jdom.Document cmnPrefDoc;
    /** The current preference element. */
    private org.jdom.Element prefElement;
    /** The type element in the current preference element. */
    private org.jdom.Element typeElement;
    /** The current option element in the font preference of the common pref file. */
    private org.jdom.Element fontOption;
    /** The option element in the look element in the dev pref file. */
        org.jdom.Element lookOption;
    /** The option element in the devbackground element in the common pref file. */
        org.jdom.Element backgroundOption;
    /** The option element in the connection element in the dev pref file. */
        org.jdom.Element secondConnectionOption;
    /** The option element in the connection element in the dev pref file. */
        org.jdom.Element firstConnectionOption;
    /** The option element in the connection element in the dev pref file. */
        org.jdom.Element thirdConnectionOption;
    /** The option element in the editorLocation element in the common pref file. */
        org.jdom.Element editorOptionOne;
    /** The option element in the editorLocation element in the common pref file. */
        org.jdom.Element editorOptionTwo;
    /** The option element in the displayTable in the common pref file. */
        org.jdom.Element displayOptionOne;
    /** The option element in the displayTable in the common pref file. */
        org.jdom.Element displayOptionFour;
    /** The option element in the displayTable in the common pref file. */
        org.jdom.Element displayOptionFive;
    /** The option element in the displayTable in the common pref file. */
        org.jdom.Element displayOptionTwo;
    /** The option element in the displayTable in the common pref file. */
        org.jdom.Element displayOptionThree;
    /** The option element in the displayTable in the common pref file. */
        org.jdom.Element displayOptionSix;
    /** The option element in the displayTable in the common pref file. */
        org.jdom.Element displayOptionSeven;
    /** The option element in the displayTable in the common pref file. */
        org.jdom.Element displayOptionEight;
    /** The option element in the displayTable in the common pref file. */
        org.jdom.Element displayOptionNine;
    /** The option element in the displayTable in the common pref file. */
        org.jdom.Element displayOptionTen;
    /** The option element in the rowLimit element in the common pref file. */
        org.jdom.Element rowLimitOption;
    /** jdom elements; each element represents one pref item. */
    protected org.jdom.Element fileOptionFour;
    /** jdom elements; each element represents one pref item. */
    protected org.jdom.Element fileOptionOne;
    /** jdom elements; each element represents one pref item. */
    protected org.jdom.Element fileOptionTwo;
    /** jdom elements; each element represents one pref item. */
    protected org.jdom.Element fileOptionThree;
    private javax.swing.JLabel label;
    /** The text field containing the third connection preference value. */
    protected javax.swing.JTextField connectionText;
    
    /** The text field containing the fileLocation file location. */
    protected javax.swing.JTextField fileTextOne;
    /** The text field containing the fileLocation file location. */
    protected javax.swing.JTextField fileTextTwo;
    /** The text field containing the fileLocation file location. */
    protected javax.swing.JTextField fileTextThree;
    /** The text field containing the fileLocation file location. */
    protected javax.swing.JTextField fileTextFour;

    /** The text field containing the editorLocation file location. */
    protected javax.swing.JTextField editorTextOne;
    /** The text field containing the editorLocation file location. */
    protected javax.swing.JTextField editorTextTwo;
    /** The text field containing a display table option value. */
    protected javax.swing.JTextField displayTextOne;
    /** The text field containing a display table option value. */
    protected javax.swing.JTextField displayTextTwo;
    /** The text field containing a display table option value. */
    protected javax.swing.JTextField displayTextThree;
    /** The text field containing a display table option value. */
    protected javax.swing.JTextField displayTextFour;
    /** The text field containing a display table option value. */
    protected javax.swing.JTextField displayTextFive;
    /** The text field containing the maximum number of rows displayed. */
    protected javax.swing.JTextField rowLimitText;
    /** The font option elements, in the order read. */
    ArrayList fontOptions = new ArrayList();
    private java.util.ArrayList listA;
    private java.util.ArrayList listB;
    /** The check box list for italic option. */
    java.util.ArrayList italicBoxes;
    java.util.ArrayList boldBoxes;
    java.util.ArrayList underlineBoxes;
    java.util.ArrayList fontSetButtons;
    java.util.ArrayList fontFamilyCombos;
    java.util.ArrayList fontSizeFields;
    private EachCellEditor cellEditor;
    /** class used to build the GridBagConstraints for each constraint component. */
    private buildconstraints constraintBuilder;
    /** The query to run a SQL SELECT statement. */
    private runSQLselect selectQuery;
    /** The query to run a SQL UPDATE, DELETE, INSERT, or DDL statement. */
    private runSQLexecuteupdate updateQuery;
    /** holds the current background color. */
    public java.awt.Color backgroundcolor;
    /** The color of the line in a table. */
    public java.awt.Color cgridlinecolor;
    /** The background color of the table. */
    public java.awt.Color cbackgroundcolor;
    /** The foreground color of the table, the color of the text values. */
    public java.awt.Color cforegroundcolor;
    /** The layout to be used for the 'general' page. */
    private FormLayout generalLayout;
    private FormLayout editorLayout;
    private FormLayout connectionLayout;
    private FormLayout fileLayout;
    private PanelBuilder editorBuilder;
    private PanelBuilder generalBuilder;
    private PanelBuilder connectionBuilder;
    private PanelBuilder fileBuilder;
    private CellConstraints editorCells;
    private CellConstraints generalCells;
    private CellConstraints connectionCells;
    private CellConstraints fileCells;
    protected String title;
    /** Check box for the first connection option. */
    protected javax.swing.JCheckBox connectionCheckOne;
    /** Check box for the second connection option. */
    protected javax.swing.JCheckBox connectionCheckTwo;

    /** The SAXBuilder to build the preference JDOM documents. */
    private org.jdom.input.SAXBuilder xmlBuilder;
    /** The DefaultJDOMFactory used by the SAXBuilder. */
    private org.jdom.JDOMFactory domFactory;
    /** The File to contain the devpreferences JDOM document. */
    java.io.File devPrefFile;
    /** The File to contain the cmnpreferences JDOM document. */
    java.io.File cmnPrefFile;
    /** The Iterator returned by getDescendants() over all Elements with a name of
     * 'preference' in the document being read. */
    private Iterator elementIterator;
    private GraphicsEnvironment graphicsEnv;

    /** Creates a new instance of showdevpreferences. */
    public showdevpreferences(javax.swing.JButton passedButton, String passedPrefsDir) {

        // Reads both preference files, builds the four tabs from them and shows the frame before
        // returning. Each tab holds controls only for the preference types found in the files.
        listA = new ArrayList();
        selectQuery = new runSQLselect();
        updateQuery = new runSQLexecuteupdate();
        launchButton = passedButton;

        // create layout manager to be used to place the tabbedPane and the button panel.
        aGridBag = new java.awt.GridBagLayout();
        aPanel = new javax.swing.JPanel(aGridBag);
        bGridBag = new java.awt.GridBagLayout();
        bPanel = new javax.swing.JPanel(bGridBag);
        cGridBag = new java.awt.GridBagLayout();
        cPanel = new javax.swing.JPanel(cGridBag);
        String[] colorNames = { "blue", "green", "black",
                                "red", "gray", "white" };
        graphicsEnv = GraphicsEnvironment.getLocalGraphicsEnvironment();
        String[] fontNames = graphicsEnv.getAvailableFontFamilyNames();

        constraintBuilder = new buildconstraints();
        aGridBagConstraints = new java.awt.GridBagConstraints();
        // set the connection-specific location of the devpref doc
        prefsDir = passedPrefsDir;

        // create the tabbed pane
        tabbedPane = new javax.swing.JTabbedPane();
        // Tabs start with no content; this order fixes which panel each index receives below.
        tabbedPane.addTab("Editor", null);
        tabbedPane.addTab("General", null);
        tabbedPane.addTab("Connection", null);
        tabbedPane.addTab("File locations", null);
        /** Add the Save and Cancel buttons at the bottom of the form. */
        saveButton = new javax.swing.JButton("Save");
        saveButton.addActionListener(new SaveActionListener(this));
        cancelButton = new javax.swing.JButton("Cancel");
        cancelButton.addActionListener(new CancelActionListener(this));
        cPanel.add(saveButton);
        cPanel.add(cancelButton);

        xmlBuilder = new org.jdom.input.SAXBuilder();
        domFactory = new org.jdom.DefaultJDOMFactory();
        xmlBuilder.setFactory(domFactory);
        // External general and parameter entities are not resolved and an external DTD is not
        // loaded. A preference file that refers to one is parsed without that content.
        xmlBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
        xmlBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        xmlBuilder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);

        String path;
        String osName = System.getProperty("os.name");
        // Only an exact os.name of "Windows Vista" uses ALLUSERSPROFILE as is. Every other value,
        // including later Windows releases, gets "\Application Data" appended. Where
        // ALLUSERSPROFILE is unset, getenv returns null and the path starts with the text "null".
        if (osName.equals("Windows Vista")) {
           path = System.getenv("ALLUSERSPROFILE");
        } else {
           path = System.getenv("ALLUSERSPROFILE") + "\\Application Data";
        }
        // path, prefsDir and the file name are joined with no separator between them, so prefsDir
        // must begin and end with a backslash.
        devPrefFile = new java.io.File(path + prefsDir + "devpreferences.xml");

        try {
            // On failure the message is shown and devPrefDoc stays null. The reading block below
            // then fails at its first line and reads neither file.
            devPrefDoc = xmlBuilder.build(devPrefFile);
        } catch(org.jdom.JDOMException e) {
            javax.swing.JFrame temp;
            javax.swing.JOptionPane.showMessageDialog(temp = new javax.swing.JFrame(), "JDOM Error building dev pref doc in showdevpreferences" + ":\n" + e.getMessage());
        } catch(java.io.IOException e) {
            javax.swing.JFrame temp;
            javax.swing.JOptionPane.showMessageDialog(temp = new javax.swing.JFrame(), "IO Error building dev pref doc in showdevpreferences" + ":\n" + e.getMessage());
        }
        // The common file sits in a fixed subfolder under the same base path, not under prefsDir.
        cmnPrefFile = new java.io.File(path + "\\Copper Lantern\\common\\cmnpreferences.xml");

        try {
            // A failure here leaves cmnPrefDoc null. The dev preferences are still read, and
            // reading stops where the common loop begins.
            cmnPrefDoc = xmlBuilder.build(cmnPrefFile);
        } catch(org.jdom.JDOMException e) {
            javax.swing.JFrame temp;
            javax.swing.JOptionPane.showMessageDialog(temp = new javax.swing.JFrame(), "JDOM Error building cmn pref doc in showdevpreferences" + ":\n" + e.getMessage());
        } catch(java.io.IOException e) {
            javax.swing.JFrame temp;
            javax.swing.JOptionPane.showMessageDialog(temp = new javax.swing.JFrame(), "IO Error building cmn pref doc in showdevpreferences" + ":\n" + e.getMessage());
        }

        // Five columns: right-aligned labels, a 3dlu gap, fields, a 10dlu gap, and a left column
        // used by the two display check boxes. Rows 12 and 13 are both 3dlu gaps, so content rows
        // are odd (1 to 11) before them and even (14 to 26) after. The adds below use 14, 16, 18,
        // 20, 22 and 24 accordingly.
        generalLayout = new FormLayout("right:pref, 3dlu, pref,10dlu,left:pref",
        "p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,"
        + "3dlu,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,"
        + "3dlu,p,3dlu,p"); // rows group spacing

        generalBuilder = new PanelBuilder(generalLayout);
        generalBuilder.setDefaultDialogBorder();
        // CellConstraints holds no tie to a layout: xy and xyw set its fields and return the same
        // instance. Any of the four instances can therefore be passed to any builder; only the
        // column and row numbers given matter.
        generalCells = new CellConstraints();
        
        // Eleven columns alternating content and 3dlu gaps, so content sits in the odd columns 1
        // to 11. As in the general layout, the double gap at rows 12 and 13 puts the file location
        // rows at 14, 16 and 18.
        editorLayout = new FormLayout("right:85dlu, 3dlu, left:50dlu,3dlu,right:45dlu,3dlu,left:80dlu,"
                                      + "3dlu,right:50dlu,3dlu,left:50dlu",
        "p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,"
        + "3dlu,3dlu,p,3dlu,p,3dlu,p"); // rows group spacing

        editorBuilder = new PanelBuilder(editorLayout);
        editorBuilder.setDefaultDialogBorder();
        editorCells = new CellConstraints();

        // Content rows are the odd rows 1 to 25; column 3 holds the text field.
        connectionLayout = new FormLayout("left:100dlu,3dlu,left:80dlu",
        "p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,"
        + "3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,"
        + "3dlu,p,3dlu,p"); // rows group spacing

        connectionBuilder = new PanelBuilder(connectionLayout);
        connectionBuilder.setDefaultDialogBorder();
        connectionCells = new CellConstraints();

        // Same row grid as the connection layout, with a 200dlu field column for paths.
        fileLayout = new FormLayout("left:100dlu,3dlu,left:200dlu",
        "p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,"
        + "3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,"
        + "3dlu,p,3dlu,p"); // rows group spacing

        fileBuilder = new PanelBuilder(fileLayout);
        fileBuilder.setDefaultDialogBorder();
        fileCells = new CellConstraints();

        try {

            elementIterator = devPrefDoc.getDescendants(new ElementFilter("preference"));
            while (elementIterator.hasNext()) {
                Object element = elementIterator.next();
                prefElement = (Element)element;
                typeElement = prefElement.getChild("type");
                // getValue returns the text of all descendants joined together. A preference
                // without a "type" child fails here, and a type matching none of the branches
                // below is skipped.
                String elementValue = typeElement.getValue();
                if (elementValue.equals("look")) {

                    lookOption = prefElement.getChild("option");
                    String[] lookNames = { "Windows", "GTK", "Motif", "Basic", "Metal","Multi","Synth" };

                    lookAndFeelCombo = new javax.swing.JComboBox(lookNames);
                    // A stored value not among lookNames leaves the first entry, "Windows",
                    // selected, since the combo is not editable. The listener is added after this,
                    // so the initial selection does not fire it.
                    lookAndFeelCombo.setSelectedItem(lookOption.getValue());
                    lookAndFeelCombo.addActionListener(new LookAndFeelActionListener(this));
                    generalBuilder.addLabel("Look and feel", generalCells.xy(1, 1));
                    generalBuilder.add(lookAndFeelCombo, generalCells.xy(3, 1));

                } else if (elementValue.equals("connection")) {

                    connectionBuilder.addSeparator("Connection settings", connectionCells.xyw(1, 1, 3));
                    // getDescendants walks in document order and also finds nested "option"
                    // elements. The three next() calls take the first three options in that order
                    // and make them a check box, a check box and a text field, so the order in the
                    // file is the contract.
                    Iterator descendantList = prefElement.getDescendants(new ElementFilter("option"));
                    firstConnectionOption = (org.jdom.Element)descendantList.next();
                    connectionCheckOne = new javax.swing.JCheckBox(((Element)firstConnectionOption.getChild("n")).getValue(),
                    Boolean.parseBoolean(((Element)firstConnectionOption.getChild("v")).getValue()));
                    connectionBuilder.add(connectionCheckOne, connectionCells.xy(1, 3));
                    
                    secondConnectionOption = (org.jdom.Element)descendantList.next();
                    connectionCheckTwo = new javax.swing.JCheckBox(((Element)secondConnectionOption.getChild("n")).getValue(),
                    Boolean.parseBoolean(((Element)secondConnectionOption.getChild("v")).getValue()));
                    connectionBuilder.add(connectionCheckTwo, connectionCells.xy(1, 5));

                    thirdConnectionOption = (org.jdom.Element)descendantList.next();
                    connectionBuilder.addLabel(((Element)thirdConnectionOption.getChild("n")).getValue(), generalCells.xy(1, 15));
                    connectionText = new javax.swing.JTextField(20);
                    connectionText.setText(((Element)thirdConnectionOption.getChild("v")).getValue());
                    connectionBuilder.add(connectionText, connectionCells.xyw( 3,15,1));

                }
            }

            elementIterator = cmnPrefDoc.getDescendants(new ElementFilter("preference"));
            while (elementIterator.hasNext()) {
                Object element = elementIterator.next();
                prefElement = (Element)element;
                typeElement = prefElement.getChild("type");
                String elementValue = typeElement.getValue();
                if (elementValue.equals("font") == true) {
                    fontComboBox = new javax.swing.JComboBox();
                    fontSizeFields = new ArrayList();
                    fontFamilyCombos = new ArrayList();
                    italicBoxes = new ArrayList();
                    boldBoxes = new ArrayList();
                    underlineBoxes = new ArrayList();
                    fontSetButtons = new ArrayList();

                    // The separator spans columns 1 to 7. The combo on row 3 spans columns 1 to 5
                    // and lists one entry per font option.
                    editorBuilder.addSeparator("Syntax settings", editorCells.xyw(1, 1, 7));
                    editorBuilder.add(fontComboBox, editorCells.xyw( 1,3,5));
                    editorBuilder.addLabel("font size:", editorCells.xy(1, 5));
                    editorBuilder.addLabel("font family:", editorCells.xy(5, 5));
                    editorBuilder.addLabel("font color:", editorCells.xy(9, 5));

                    // fontIndex restarts at 0 for each font preference, and the control lists
                    // above are recreated at the same time.
                    fontIndex = 0;

                    Iterator descendantList = prefElement.getDescendants(new ElementFilter("option"));
                    while(descendantList.hasNext()) {
                        fontOption = (org.jdom.Element)descendantList.next();
                        // fontOptions, fontSizeFields, fontFamilyCombos, the three style check box
                        // lists and fontSetButtons are parallel: slot i of each belongs to the
                        // i-th option, and combo item i is that option's "n" value. The combo's
                        // selected index therefore addresses all of them. Adding at fontIndex
                        // appends, because fontIndex counts up from 0 as each option is read.
                        fontOptions.add(fontIndex, fontOption);

                        fontComboBox.addItem(((Element)fontOptions.get(fontIndex)).getChild("n").getValue());

                        // set the value of the corresponding slot in the font size ArrayList of JTextFields
                        fontSizeFields.add(fontIndex, new javax.swing.JTextField(4));
                        ((javax.swing.JTextField)fontSizeFields.get(fontIndex)).setText(((Element)fontOptions.get(fontIndex)).getChild("s").getValue());
                        ((javax.swing.JTextField)fontSizeFields.get(fontIndex)).addFocusListener(new FontSizeFocusListener(this));

                        // The family list is the installed font families. A stored family that is
                        // not installed leaves the first family selected.
                        fontFamilyCombos.add(fontIndex, new javax.swing.JComboBox(fontNames));
                        ((javax.swing.JComboBox)fontFamilyCombos.get(fontIndex)).setSelectedItem(fontOption.getChild("f").getValue());
                        ((javax.swing.JComboBox)fontFamilyCombos.get(fontIndex)).addActionListener(new FontFamilyActionListener(this));

                        italicBoxes.add(fontIndex, new javax.swing.JCheckBox("Italic"));
                        ((javax.swing.JCheckBox)italicBoxes.get(fontIndex)).setSelected(Boolean.parseBoolean(((Element)fontOptions.get(fontIndex)).getChild("i").getValue()));
                        ((javax.swing.JCheckBox)italicBoxes.get(fontIndex)).addActionListener(new ItalicActionListener(this));

                        // fontOption is the same element as fontOptions.get(fontIndex), so either
                        // form reads the current option.
                        boldBoxes.add(fontIndex, new javax.swing.JCheckBox("Bold"));
                        ((javax.swing.JCheckBox)boldBoxes.get(fontIndex)).setSelected(Boolean.parseBoolean(fontOption.getChild("b").getValue()));
                        ((javax.swing.JCheckBox)boldBoxes.get(fontIndex)).addActionListener(new BoldActionListener(this));

                        underlineBoxes.add(fontIndex, new javax.swing.JCheckBox("Underline"));
                        ((javax.swing.JCheckBox)underlineBoxes.get(fontIndex)).setSelected(Boolean.parseBoolean(fontOption.getChild("u").getValue()));
                        ((javax.swing.JCheckBox)underlineBoxes.get(fontIndex)).addActionListener(new UnderlineActionListener(this));

                        fontSetButtons.add(fontIndex, new javax.swing.JButton("set"));
                        ((javax.swing.JButton)fontSetButtons.get(fontIndex)).addActionListener(new FontSetActionListener(this));

                        // Every option's controls go into the same cells (size at 3,5, family at
                        // 7,5, set at 11,5, styles on row 7) and start hidden, so they lie on top
                        // of each other. A control shows only once something makes it visible
                        // again.
                        editorBuilder.add((JTextField)fontSizeFields.get(fontIndex), editorCells.xy(3, 5));
                        ((javax.swing.JTextField)fontSizeFields.get(fontIndex)).setVisible(false);

                        editorBuilder.add((JComboBox)fontFamilyCombos.get(fontIndex), editorCells.xy(7, 5));
                        ((javax.swing.JComboBox)fontFamilyCombos.get(fontIndex)).setVisible(false);

                        editorBuilder.add((JButton)fontSetButtons.get(fontIndex), editorCells.xy(11, 5));
                        ((javax.swing.JButton)fontSetButtons.get(fontIndex)).setVisible(false);

                        editorBuilder.add((JCheckBox)boldBoxes.get(fontIndex), editorCells.xy(1, 7));
                        ((javax.swing.JCheckBox)boldBoxes.get(fontIndex)).setVisible(false);

                        editorBuilder.add((JCheckBox)italicBoxes.get(fontIndex), editorCells.xy(3, 7));
                        ((javax.swing.JCheckBox)italicBoxes.get(fontIndex)).setVisible(false);

                        editorBuilder.add((JCheckBox)underlineBoxes.get(fontIndex), editorCells.xy(5, 7));
                        ((javax.swing.JCheckBox)underlineBoxes.get(fontIndex)).setVisible(false);
                        
                        fontIndex += 1;
                    }
                    
                    // The listener is attached only after the loop, so the automatic selection of
                    // the first item added does not reach it. The "KEYWORD" selection below is the
                    // first one it receives. If no option is named "KEYWORD", the non-editable
                    // combo keeps the first item.
                    fontComboBox.addActionListener(new FontComboActionListener(this));
                    fontComboBox.setSelectedItem("KEYWORD");
                    
                } else if (elementValue.equals("devbackground") == true) {
                    // Only the element is kept; no value is read from it here, and the Set button
                    // is the only control for it.
                    backgroundOption = prefElement.getChild("option");
                    
                    backgroundButton = new javax.swing.JButton("Set");
                    backgroundButton.addActionListener(new BackgroundSetActionListener(this));

                    editorBuilder.addSeparator("Background settings", editorCells.xyw(1, 9, 7));
                    editorBuilder.addLabel("Background color:", editorCells.xy(1, 11));
                    editorBuilder.add(backgroundButton, editorCells.xy(3, 11));
                    
                }else if (elementValue.equals("editor file location") == true) {
                    editorBuilder.addSeparator("Editor file locations", editorCells.xyw(1, 14, 7));
                    Iterator descendantList = prefElement.getDescendants(new ElementFilter("option"));
                    // Two options, in document order, fill rows 16 and 18; each text field spans
                    // columns 3 to 5.
                    editorOptionOne = (org.jdom.Element)descendantList.next();
                    editorBuilder.addLabel(((Element)editorOptionOne.getChild("n")).getValue(), editorCells.xy(1, 16));
                    editorTextOne = new javax.swing.JTextField(20);
                    editorTextOne.setText(((Element)editorOptionOne.getChild("v")).getValue());
                    editorBuilder.add(editorTextOne, editorCells.xyw( 3,16,3));

                    editorOptionTwo = (org.jdom.Element)descendantList.next();
                    editorBuilder.addLabel(((Element)editorOptionTwo.getChild("n")).getValue(), editorCells.xy(1, 18));
                    editorTextTwo = new javax.swing.JTextField(20);
                    editorTextTwo.setText(((Element)editorOptionTwo.getChild("v")).getValue());
                    editorBuilder.add(editorTextTwo, editorCells.xyw( 3,18,3));

                }else if (elementValue.equals("file location") == true) {

                    fileBuilder.addSeparator("Location of files", connectionCells.xyw(1, 1, 3));
                    Iterator descendantList = prefElement.getDescendants(new ElementFilter("option"));
                    // Four options are read in document order, one per odd row from 3 to 9.
                    fileOptionOne = (org.jdom.Element)descendantList.next();
                    fileBuilder.addLabel(((Element)fileOptionOne.getChild("n")).getValue(), fileCells.xy(1, 3));
                    fileTextOne = new javax.swing.JTextField(40);
                    fileTextOne.setText(((Element)fileOptionOne.getChild("v")).getValue());
                    fileBuilder.add(fileTextOne, fileCells.xyw( 3,3,1));
                    
                    fileOptionTwo = (org.jdom.Element)descendantList.next();
                    fileBuilder.addLabel(((Element)fileOptionTwo.getChild("n")).getValue(), fileCells.xy(1, 5));
                    fileTextTwo = new javax.swing.JTextField(40);
                    fileTextTwo.setText(((Element)fileOptionTwo.getChild("v")).getValue());
                    fileBuilder.add(fileTextTwo, fileCells.xyw( 3,5,1));

                    fileOptionThree = (org.jdom.Element)descendantList.next();
                    fileBuilder.addLabel(((Element)fileOptionThree.getChild("n")).getValue(), fileCells.xy(1, 7));
                    fileTextThree = new javax.swing.JTextField(40);
                    fileTextThree.setText(((Element)fileOptionThree.getChild("v")).getValue());
                    fileBuilder.add(fileTextThree, fileCells.xyw( 3,7,1));

                    fileOptionFour = (org.jdom.Element)descendantList.next();
                    fileBuilder.addLabel(((Element)fileOptionFour.getChild("n")).getValue(), fileCells.xy(1, 9));
                    fileTextFour = new javax.swing.JTextField(40);
                    fileTextFour.setText(((Element)fileOptionFour.getChild("v")).getValue());
                    fileBuilder.add(fileTextFour, fileCells.xyw( 3,9,1));
                    
                } else if (elementValue.equals("display table settings") == true) {
                    generalBuilder.addSeparator("Display table settings", editorCells.xyw(1, 3, 3));
                    // Ten options are read in document order. The first, seventh and eighth get
                    // Set buttons, the second to sixth get text fields, and the ninth and tenth
                    // get check boxes in column 5 beside rows 5 and 7.
                    Iterator descendantList = prefElement.getDescendants(new ElementFilter("option"));
                    displayOptionOne = (org.jdom.Element)descendantList.next();
                    generalBuilder.addLabel(((Element)displayOptionOne.getChild("n")).getValue(), generalCells.xy(1, 5));
                    tableSetButton = new javax.swing.JButton("Set");
                    tableSetButton.addActionListener(new TableSetActionListener(this));
                    generalBuilder.add(tableSetButton, generalCells.xy(3, 5));
                    displayOptionTwo = (org.jdom.Element)descendantList.next();
                    generalBuilder.addLabel(((Element)displayOptionTwo.getChild("n")).getValue(), generalCells.xy(1, 7));
                    displayTextOne = new javax.swing.JTextField(20);
                    displayTextOne.setText(((Element)displayOptionTwo.getChild("v")).getValue());
                    generalBuilder.add(displayTextOne, editorCells.xy(3, 7));

                    displayOptionThree = (org.jdom.Element)descendantList.next();
                    generalBuilder.addLabel(((Element)displayOptionThree.getChild("n")).getValue(), generalCells.xy(1, 9));
                    displayTextTwo = new javax.swing.JTextField(20);
                    displayTextTwo.setText(((Element)displayOptionThree.getChild("v")).getValue());
                    generalBuilder.add(displayTextTwo, editorCells.xy(3, 9));

                    displayOptionFour = (org.jdom.Element)descendantList.next();
                    generalBuilder.addLabel(((Element)displayOptionFour.getChild("n")).getValue(), generalCells.xy(1, 11));
                    displayTextThree = new javax.swing.JTextField(20);
                    displayTextThree.setText(((Element)displayOptionFour.getChild("v")).getValue());
                    generalBuilder.add(displayTextThree, editorCells.xy(3, 11));

                    displayOptionFive = (org.jdom.Element)descendantList.next();
                    generalBuilder.addLabel(((Element)displayOptionFive.getChild("n")).getValue(), generalCells.xy(1, 14));
                    displayTextFour = new javax.swing.JTextField(20);
                    displayTextFour.setText(((Element)displayOptionFive.getChild("v")).getValue());
                    generalBuilder.add(displayTextFour, editorCells.xy(3, 14));

                    displayOptionSix = (org.jdom.Element)descendantList.next();
                    generalBuilder.addLabel(((Element)displayOptionSix.getChild("n")).getValue(), generalCells.xy(1, 16));
                    displayTextFive = new javax.swing.JTextField(20);
                    displayTextFive.setText(((Element)displayOptionSix.getChild("v")).getValue());
                    generalBuilder.add(displayTextFive, editorCells.xy(3, 16));

                    displayOptionSeven = (org.jdom.Element)descendantList.next();
                    generalBuilder.addLabel(((Element)displayOptionSeven.getChild("n")).getValue(), generalCells.xy(1, 18));
                    secondSetButton = new javax.swing.JButton("Set");
                    secondSetButton.addActionListener(new SecondSetActionListener(this));
                    generalBuilder.add(secondSetButton, generalCells.xy(3, 18));
                    
                    displayOptionEight = (org.jdom.Element)descendantList.next();
                    generalBuilder.addLabel(((Element)displayOptionEight.getChild("n")).getValue(), generalCells.xy(1, 20));

                    thirdSetButton = new javax.swing.JButton("Set");
                    thirdSetButton.addActionListener(new ThirdSetActionListener(this));
                    generalBuilder.add(thirdSetButton, generalCells.xy(3, 20));

                    displayOptionNine = (org.jdom.Element)descendantList.next();
                    displayCheckOne = new javax.swing.JCheckBox(((Element)displayOptionNine.getChild("n")).getValue(),
                                                                             Boolean.parseBoolean(((Element)displayOptionNine.getChild("v")).getValue()));
                    generalBuilder.add(displayCheckOne, generalCells.xy(5, 5));

                    displayOptionTen = (org.jdom.Element)descendantList.next();
                    displayCheckTwo = new javax.swing.JCheckBox(((Element)displayOptionTen.getChild("n")).getValue(),
                                                                             Boolean.parseBoolean(((Element)displayOptionTen.getChild("v")).getValue()));
                    generalBuilder.add(displayCheckTwo, generalCells.xy(5, 7));

                } else if (elementValue.equals("Maximum number of rows displayed") == true) {
                    generalBuilder.addSeparator("Maximum number of rows displayed", editorCells.xyw(1, 22, 3));
                    
                    Iterator descendantList = prefElement.getDescendants(new ElementFilter("option"));
                    // Only the first option is used; any further options are ignored.
                    rowLimitOption = (org.jdom.Element)descendantList.next();

                    generalBuilder.addLabel(((Element)rowLimitOption.getChild("n")).getValue(), generalCells.xy(1, 24));
                    rowLimitText = new javax.swing.JTextField(20);
                    rowLimitText.setText(((Element)rowLimitOption.getChild("v")).getValue());
                    generalBuilder.add(rowLimitText, editorCells.xy(3, 24));
                }
            }

        } catch (Exception e) {
            // Any exception in either loop lands here and stops all further reading, including of
            // the common file. Causes include a document left null by a failed build above, a
            // missing "type", "n", "v" or font child, or fewer "option" elements than the fixed
            // next() calls below expect. The tabs still get whatever was added before the failure.
            e.printStackTrace();
        }

        // Tab indexes follow the addTab order above (Editor, General, Connection, File locations).
        // The panels are set only here, after both files are read.
        tabbedPane.setComponentAt(0, editorBuilder.getPanel());
        tabbedPane.setComponentAt(1, generalBuilder.getPanel());
        tabbedPane.setComponentAt(2, connectionBuilder.getPanel());
        tabbedPane.setComponentAt(3, fileBuilder.getPanel());

        // add the tabbedPane
        bPanel.add(tabbedPane);
        aGridBagConstraints = constraintBuilder.setconstraints(0, 0, 1, 1, 1.0, 1.0, "B", "LS", 0, 0, 0, 0);
        aGridBag.setConstraints(bPanel, aGridBagConstraints);
        aPanel.add(bPanel);

        aGridBagConstraints = constraintBuilder.setconstraints(0, 1, 1, 1, 1.0, 1.0, "N", "LS", 0, 0, 0, 0);
        aGridBag.setConstraints(cPanel, aGridBagConstraints);
        aPanel.add(cPanel);

        getContentPane().add(aPanel);

        // pack first, so the frame has its final size when it is centered.
        pack();
        // center the frame on the screen
        setLocationRelativeTo(null);
        setVisible(true);

        // Set after the frame is shown. With DO_NOTHING_ON_CLOSE the close box does nothing by
        // itself, and closing from it is left to WindowCloseListener.
        setDefaultCloseOperation(javax.swing.JFrame.DO_NOTHING_ON_CLOSE);
        this.addWindowListener(new WindowCloseListener(this));

    }

    /** Closes this frame. */
    public void finishup() {
        // Disposes the frame, releasing its native window resources.
        dispose();
    }

}
