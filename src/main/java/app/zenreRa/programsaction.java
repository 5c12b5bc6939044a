/*
 * Handles program source objects on top of objectaction: it adds Open, Save and Print menu items,
 * lays out the tabbed pane, and turns editor contents and compile options into SQL statements. All
 * work goes through inherited shared state. sqlStatements collects the generated statements,
 * textAreas holds the editor wrappers, and tabbedPanes, optionPanels, contentPanels and tabReady
 * are nested lists indexed first by paneIndex and then by tab. displaytabcomponents must create
 * the Compile, Debug and Reuse checkboxes before preparesql or actcompile read them.
 */
package app.zenreRa;

import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PrinterException;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import v_10_2_0_3_0.database.runSQLalter;
import v_10_2_0_3_0.database.runSQLexecuteupdate;
import v_10_2_0_3_0.database.runSQLselect;

////////////////////---->>>
//  Program Action Class contain method  
//////////////////////---->>>>>  
//  programsaction Constructors
//  displayobjectmenu()
//  placecomponentsinmainPane()
//  preparesql()
//  performalteractionsforrowfortranspose()

@SuppressWarnings("serial")
public class programsaction extends objectaction
{
  
  private JPanel topPanel, middlePanel, bottomPanel,
    sidePanel;
  
  private GridBagLayout gridLayout, tabGridLayout,
    panelLayout, buttonLayout;
  
  private JTextArea sqlTextArea;
  
  private JScrollPane sqlScroll, outputScroll;
  
  private JTabbedPane mainTabs, subTabs;
  
  private ArrayList sqlList = new ArrayList(), panelList = new ArrayList(), tableList;
  
  private JButton firstButton, secondButton, thirdButton;
  
  protected String actionName;
  
  protected runSQLselect selectRunner = new runSQLselect();
  
  private runSQLalter alterRunner = new runSQLalter();
  
  private runSQLexecuteupdate updateRunner
    = new runSQLexecuteupdate();
  
  private DefaultTableModel tableModel;
  
  private TableColumn tableColumn = new TableColumn();

  private String sqlText;
  
  // Menu bar items
  private JMenuItem printItem, saveItem, openItem, copyItem,
    pasteItem, undoItem, redoItem, findItem,
    replaceItem, selectAllItem, closeItem, helpItem;
  
  private JFileChooser menuFileChooser;
  
  private ActionListener menuListener;
  
  /**
   * Built at construction with this object and attached to each new Compile checkbox in
   * displaytabcomponents.
   */
  ActionListener compileListener = new CompileCheckListener(this);
  
  public programsaction()
  { super(); }
  
  public programsaction(String firstLetter)
  { super(firstLetter); }
  
  /**
   * These stay null until displaytabcomponents runs for tab 1, yet preparesql's ALTER branch and
   * actcompile dereference them.
   */
  protected JCheckBox compileBox, debugBox, reuseBox;
  
  
  
  /**
   * Appends three items to the inherited objectMenu. act1 tells them apart by comparing the event
   * source with these fields, so the stored instances must be the ones added to the menu.
   */
  public void displayobjectmenu()
  {
    openItem = new JMenuItem("Open");
    openItem.addActionListener(new OpenMenuListener(this)); // Create and
    // add
    openItem.setMnemonic('O');
    objectMenu.add(openItem);
    
    saveItem = new JMenuItem("Save");
    saveItem.addActionListener(new SaveMenuListener(this)); // Create and
    // add
    // listener
    saveItem.setMnemonic('S');
    objectMenu.add(saveItem);
    
    printItem = new JMenuItem("Print");
    printItem.addActionListener(new PrintMenuListener(this)); // Create and
    // add
    // listener
    printItem.setMnemonic('P');
    objectMenu.add(printItem);
  } // end displayobjectmenu()

  // //////////////////////////////////////////////////////
  // Place components in the main pane
  // //////////////////////////////////////////////////////
  public void placecomponentsinmainPane()
  {
    // The current pane's tabbed pane is added first, then framebottompane, both through
    // mainLayout. paneIndex must already point at a built entry of tabbedPanes.
    constraints = layoutHelper.setconstraints(0, 1, 5, 1, 1.0, 90.0, "B", "FLE", 0, 0, 0, 0);

    mainLayout.setConstraints ((JTabbedPane) tabbedPanes.get(paneIndex), constraints);
    mainPane.add((JTabbedPane) tabbedPanes.get(paneIndex));

    constraints = layoutHelper.setconstraints(0, 2, 1, 1, 0.0, 5.0,  
                                  "N", "S", 0, 0, 0, 0);

    mainLayout.setConstraints(framebottompane, constraints);
    mainPane.add(framebottompane);
  } // end placecomponentsinmainPane()
  
  public void showotherobjects()
  {}
  
  public void showownerobject()
  {}
  
  public void preparesql()
  {
    String sqlText1 = "", sqlText2 = "", sqlText3 = "";
    
    JTextPane alterText, viewTxt;
    setJTextArea newAr;
    
    // The editor wrapper at textAreas[0][0] carries textArea, the editable text, and sourceArea,
    // the text it is compared against on ALTER.
    newAr = (setJTextArea) ((ArrayList) textAreas.get(0)).get(0);
    alterText = newAr.textArea;
    viewTxt = newAr.sourceArea;
    
    if (actionType.equals("CREATE"))
    {
      if (alterText.getText() != null)
        sqlStatements.add(alterText.getText());
    }
    else if (actionType.equals("ALTER"))
    {
      // Unchanged text adds no statement, so an ALTER that only recompiles queues just the COMPILE
      // statement.
      if  (!(viewTxt.getText().equals(alterText.getText())))
        sqlStatements.add(alterText.getText());

      if (compileBox.isSelected())
      {
        sqlText1 = ""; sqlText2 = ""; sqlText3 = "";
        
        if (debugBox.isSelected())
          sqlText2 = " DEBUG ";
        
        if (reuseBox.isSelected())
          sqlText3 = " REUSE SETTINGS ";
        
        // Example: sourceType PROCEDURE, owner HR and objectName P1, with Debug checked and Reuse
        // unchecked, give "ALTER PROCEDURE HR.P1 COMPILE  DEBUG ". The double space appears
        // because both pieces carry their own padding.
        sqlText1 = "ALTER " + sourceType + " " + owner + "." + objectName +
          " COMPILE " + sqlText2 + sqlText3;
        
        sqlStatements.add(sqlText1);
        
        // This call comes after the COMPILE statement is queued, so anything it adds to
        // sqlStatements follows that statement.
        getaltertemplatefortranspose(1,0);
      } // end if
    }
  } // end preparesql()
  
  // //////////////////////////////////////////////////////
  // Handle the open, save and print menu items
  // //////////////////////////////////////////////////////
  public void act1(ActionEvent event)
  {
    // Open replaces the editor text with the chosen file, Save writes the editor text out, and
    // Print passes it to the print dialog. A cancelled file chooser does nothing.
    if (event.getSource().equals(openItem))
    {
      menuFileChooser = new JFileChooser();
      int result = menuFileChooser.showOpenDialog(null);
      if (result == JFileChooser.APPROVE_OPTION)
      {
        File selectedFile = menuFileChooser.getSelectedFile();
        try
        {
          FileReader fileReader = new FileReader(selectedFile);
          BufferedReader bufReader = new BufferedReader(fileReader);
          StringBuffer strBuffer = new StringBuffer();
          String line;
          while ((line = bufReader.readLine()) != null) {
            // readLine drops line terminators, so each line gets "\n" back. The loaded text
            // therefore always ends with a newline, and CRLF files come back with LF only.
            strBuffer.append(line).append("\n");
          }
          
          ((setJTextArea) ((ArrayList) textAreas.get(0)).get(0)).textArea.setText(strBuffer.toString());
          // The readers are closed only when reading succeeds; an IOException skips these calls
          // and only shows the dialog.
          bufReader.close();
          fileReader.close();
          
        }
        catch (IOException e)
        {
          JOptionPane.showMessageDialog(new JFrame(),
            "Error reading file");
        }
      }
      
    }
    else if (event.getSource().equals(saveItem))
    {
      menuFileChooser = new JFileChooser();
      int result = menuFileChooser.showSaveDialog(null);
      if (result == JFileChooser.APPROVE_OPTION)
      {
        File selectedFile = menuFileChooser.getSelectedFile();
        try
        {
          FileWriter fileWriter = new FileWriter(selectedFile);
          ((setJTextArea) ((ArrayList) textAreas.get(0)).get(0)).textArea.write(fileWriter);
          fileWriter.close();
          
        }
        catch (IOException e)
        {
          JOptionPane.showMessageDialog(new JFrame(),
            "Error writing file");
        }
      }
    }
    else if (event.getSource().equals(printItem))
    {
      // print() opens the system print dialog and blocks until printing ends; a PrinterException
      // is only written to standard output.
      try
      {
        ((setJTextArea) ((ArrayList) textAreas.get(0)).get(0)).textArea.print();
      }
      catch (PrinterException e)
      {
        System.out.println("printer exception");
      }
    }
  } // end act1
  
  /**
   * Maps a compiler parameter name to one ALTER ... COMPILE statement that sets the name to value,
   * inserted verbatim. Names match case-sensitively, and a name not listed adds nothing. Example:
   * sourceType PACKAGE, owner HR, objectName PK, name plsql_debug and value TRUE give "ALTER
   * PACKAGE HR.PK COMPILE  plsql_debug= TRUE".
   */
  public void performalteractionsforrowfortranspose(int i, int j,
      int k, String name, String value)
  {
    
    String sqlText1 = "";

    sqlText1 = "ALTER " + sourceType + " " + owner + "." + objectName
     + " COMPILE "; 
    
    if (name.equals("plsql_optimize_level"))
      sqlStatements.add(sqlText1 + " plsql_optimize_level= " + value);
    else if (name.equals("plsql_code_type"))
      sqlStatements.add(sqlText1 + " plsql_code_type= " + value);
    else if (name.equals("plsql_debug"))
      sqlStatements.add(sqlText1 + " plsql_debug= " + value);
    else if (name.equals("nls_length_semantics"))
      sqlStatements.add(sqlText1 + " nls_length_semantics= " + value);
    else if (name.equals("plsql_warnings"))
      sqlStatements.add(sqlText1 + " plsql_warnings= " + value);
    else if (name.equals("plsql_ccflags"))
      sqlStatements.add(sqlText1 + " plsql_ccflags= " + value);
    else if (name.equals("plsql_compiler_flags"))
      sqlStatements.add(sqlText1 + " plsql_compiler_flags= " + value);

  }
  
  /**
   * Adds new Compile, Debug and Reuse checkboxes to option panel 1 of the current pane, with
   * constraints that differ only in the first argument: 0, 1 and 2. It acts only when tabIndex is
   * 1 and that tab's tabReady flag is true.
   */
  public void displaytabcomponents()
  {
    if (tabIndex != 1)
      return;
    
    if (!((Boolean) ((ArrayList) tabReady.get(paneIndex)).get(tabIndex)))
      return;
    
    compileBox = new JCheckBox("Compile");
    compileBox.addActionListener(compileListener);
    debugBox = new JCheckBox("Debug");
    reuseBox = new JCheckBox("Reuse settings");
    
    constraints = layoutHelper.setconstraints(
      0, 0, 1, 1, 25.0, 5.0, "N", "N", 0, 0, 0, 0);
    
    optionLayout.setConstraints(compileBox, constraints);
    ((JPanel) ((ArrayList) optionPanels.get(paneIndex)).get(1)).add(compileBox);
    
    constraints = layoutHelper.setconstraints(
      1, 0, 1, 1, 25.0, 5.0, "N", "N", 0, 0, 0, 0);
    
    optionLayout.setConstraints(debugBox, constraints);
    ((JPanel) ((ArrayList) optionPanels.get(paneIndex)).get(1)).add(debugBox);
    
    constraints = layoutHelper.setconstraints(
      2, 0, 1, 1, 25.0, 5.0, "N", "N", 0, 0, 0, 0);
    
    optionLayout.setConstraints(reuseBox, constraints);
    ((JPanel) ((ArrayList) optionPanels.get(paneIndex)).get(1)).add(reuseBox);
    
    // Debug and Reuse stay hidden until Compile is checked; actcompile shows or hides them to
    // follow the Compile state.
    debugBox.setVisible(false);
    reuseBox.setVisible(false);
  }
  
  /**
   * Rebuilds the selected tab's content after the Compile box changes. The tab's tabReady flag is
   * false while its content panel is cleared and rebuilt, then set back to true.
   */
  public void actcompile(ActionEvent ae)
  {
    
    tabIndex = ((JTabbedPane) tabbedPanes.get(paneIndex)).getSelectedIndex();
    
    ((ArrayList) tabReady.get(paneIndex)).set(tabIndex, false);
    
    ((JPanel) ((ArrayList) contentPanels.get(paneIndex)).get(tabIndex)).removeAll();
    ((JPanel) ((ArrayList) contentPanels.get(paneIndex)).get(tabIndex)).revalidate();
    ((JPanel) ((ArrayList) tabPanels.get(paneIndex)).get(tabIndex)).repaint();
    
    if (compileBox.isSelected() == true)
    {
      
      debugBox.setVisible(true);
      reuseBox.setVisible(true);
      
      actionName = "PROGRAMS_COMPILE";
      // displaytabbedpane works on paneIndex, so it is switched to 1 to build the compile pane
      // into slot 1. It is then set to 0 rather than restored, which assumes the call came from
      // pane 0.
      paneIndex = 1;
      displaytabbedpane(actionName);
      paneIndex = 0;
      
      constraints = layoutHelper.setconstraints(
        0, 0, 1, 1, 1.0, 1.0, "B", "FLS", 0, 0, 0, 0);
      
      contentLayout.setConstraints((JTabbedPane) tabbedPanes.get(1), constraints);
      ((JPanel) ((ArrayList) contentPanels.get(paneIndex)).get(1)).add((JTabbedPane) tabbedPanes.get(1));
    }
    else if (compileBox.isSelected() == false)
    {
      // Unchecking only hides the two boxes; the content panel cleared above stays empty, and no
      // compile pane is added back.
      debugBox.setVisible(false);
      reuseBox.setVisible(false);
    }
    
    ((ArrayList) tabReady.get(paneIndex)).set(tabIndex, true);
    
    ((JPanel) ((ArrayList) optionPanels.get(paneIndex)).get(tabIndex)).revalidate();
    ((JPanel) ((ArrayList) optionPanels.get(paneIndex)).get(tabIndex)).repaint();
    
    ((JPanel) ((ArrayList) contentPanels.get(paneIndex)).get(tabIndex)).revalidate();
    ((JPanel) ((ArrayList) contentPanels.get(paneIndex)).get(tabIndex)).repaint();
  }
}
