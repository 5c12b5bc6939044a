/*
 * Builds and shows the administrator options window: a read-only HTML help page in a scroll pane
 * above a Cancel button, laid out with nested GridBagLayouts. The page path is built from the
 * ALLUSERSPROFILE environment variable, the caller's separator suffix and a fixed file name.
 * Hyperlink clicks and the Cancel button each go through changecursor, which wraps a
 * HyperlinkHandler or DisconnectListener built with this window. The constructor makes the window
 * visible itself.
 */
package app.zenreRa;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.RowSorter;
import javax.swing.text.DefaultStyledDocument;

import v_10_2_0_3_0.database.runSQLexecuteupdate;
import v_10_2_0_3_0.database.runSQLselect;

// optionslist - Administrator options window showing the options help page and a Cancel button
@SuppressWarnings("serial")
public class optionslist extends JFrame
{
  private JPanel contentPanel, bottomPanel, southPanel;
  
  public JPanel mainpane;
  
  private int tabIndex = 0;
  
  private int columnIndex = 0;
  
  private int rowIndex = 0;
  
  private GridBagLayout mainLayout, editorLayout,
                        bottomLayout, tabLayout, frameLayout;
                        
  private GridBagConstraints constraints;
  
  private buildconstraints constraintBuilder;
  
  private JTextPane textPane;
  
  private JTextArea textArea;

  private JScrollPane editorScroll, auxScroll;
  private JEditorPane helpEditor;
  
  private JCheckBox optionCheckBox;
  
  private JTabbedPane tabs, secondaryTabs;
  
  private ArrayList rowsList = new ArrayList(), panelsList = new ArrayList(),
    pendingItems = new ArrayList(), savedItems = new ArrayList(),
    sqlLines = new ArrayList(), flagList = new ArrayList(); 
  
  private Vector tabPanels, optionPanels, scrollPanels;
  
  private JButton 
    addButton, removeButton, moveUpButton,
    moveDownButton, saveButton, closeButton,
    applyButton;
    
  /**
   * Holds the button passed to the constructor, unchanged; it is package-visible.
   */
  JButton launchButton;
    
  public JButton jbdisconnect;  
    
  private Connection connection;
  
  private ArrayList resultList;
  
  private runSQLselect selectRunner = new runSQLselect();
  
  private runSQLexecuteupdate updateRunner = new runSQLexecuteupdate();
  
  private readadmpreferences preferenceReader; 
  private saveJTable saveTable;
  
  private String userDataPath, storageName, helpName, pathSuffix;
  
  private JFileChooser fileChooser;
  
  private DefaultStyledDocument document;
  
  private ActionListener listener;
  
  {
    // This instance initializer runs after the fields declared above it are set and before
    // cursorChanger and the constructor body. OptionsInitializer therefore receives a window whose
    // panels and buttons are still null.
    new OptionsInitializer(this);
  }
  
  private changecursor cursorChanger = new changecursor();
  
  private RowSorter rowSorter;

  private JSplitPane splitPane;
  
  private ImageIcon iconOne, iconTwo, iconThree, iconFour, iconFive;
  
  private boolean initialized = false;
  
  public String selectedoption = null;

  /**
   * appropriateSlash is stored as pathSuffix and placed between the profile directory and the help
   * file name.
   */
  public optionslist(JButton button, String appropriateSlash)
  {
    super("Administrator Options");
    
    mainLayout = new GridBagLayout();
    mainpane = new JPanel(mainLayout);
    editorLayout = new GridBagLayout();
    contentPanel = new JPanel(editorLayout);
    launchButton = button;
    pathSuffix = appropriateSlash;
    
    String windowsInstallPath = null;
    
    // Only an os.name of exactly "Windows Vista" uses ALLUSERSPROFILE alone. Every other value,
    // including other Windows releases, appends "\Application Data" to it.
    if (System.getProperty("os.name").equals("Windows Vista"))
      windowsInstallPath = System.getenv("ALLUSERSPROFILE");
     else
       windowsInstallPath = System.getenv("ALLUSERSPROFILE") + "\\Application Data";
    
    try{
 
    helpEditor  = new JEditorPane("file:///"+windowsInstallPath+pathSuffix+"optionslist.html");
    helpEditor.setEditable(false);
    helpEditor.setPreferredSize(new Dimension(300,600));
 
    editorScroll = new JScrollPane(helpEditor);

    helpEditor.addHyperlinkListener(cursorChanger.createhl(this, new HyperlinkHandler(this)));
    }
    catch (IOException e)
    { JOptionPane.showMessageDialog(new JFrame(), "error in " + e.getMessage());
      // On a load failure, an empty scroll pane takes the editor's place so the layout code below
      // still has a component to add.
      editorScroll = new JScrollPane(); }
    
    jbdisconnect = new JButton("Cancel");
    jbdisconnect.addActionListener(cursorChanger.createListener(this, new DisconnectListener(this)));
    
    constraints = new GridBagConstraints();
    constraintBuilder = new buildconstraints();

    constraints = constraintBuilder.setconstraints
     (0, 1, 10, 1, 1.0, 1.0, "B", "FLS", 0, 0, 0, 0);
     
    editorLayout.setConstraints(editorScroll, constraints);
    contentPanel.add(editorScroll);
    
    constraints = constraintBuilder.setconstraints
     (0, 0, 1, 10, 1.0, 1.0, "B", "LS", 0, 0, 0, 0);
     
    mainLayout.setConstraints(contentPanel, constraints);
    mainpane.add(contentPanel);
    
    constraints = constraintBuilder.setconstraints
     (0, 11, 1, 1, 1.0, 0.0, "N", "LS", 0, 0, 0, 0);    
    
    mainLayout.setConstraints(jbdisconnect, constraints);
    mainpane.add(jbdisconnect);
    
    this.getContentPane().add(mainpane);
    this.setIconImage(new ImageIcon(getClass().getResource("ssicon.png")).getImage());
    
    // pack sizes the frame from its preferred sizes, including the 300x600 help editor, before
    // setLocationRelativeTo(null) centres it on screen. Centring before packing would use the
    // unpacked size.
    this.pack();
    this.setLocationRelativeTo(null);
    this.setVisible(true);
  }

  public void act1(ActionEvent event)
  {
  }
  
  public void applyreadadmpreferences()
  {
  }

}
