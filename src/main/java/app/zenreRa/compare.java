/*
 * Compares two database schemas and shows the differences as text. The frame lets the user pick a
 * database and a schema for each side. runapp then reads table names over connection1 and
 * connection2 through getVector2 and reports tables found on only one side. For each shared table
 * it also reports columns missing on either side and columns whose attributes differ. The report
 * string is built up step by step and handed to a logscreen window, whose Save button writes it to
 * a file. Listener classes in the package use the package-private fields here (combos, buttons,
 * connections, userList) to fill and read this shared state.
 */
package app.zenreRa;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import frames.connectionFrame;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpinnerListModel;
import javax.swing.WindowConstants;

import v_10_2_0_3_0.database.runSQLselect;

/**
 * Schema comparison window. The constructor builds and shows it, and it closes only through
 * WindowCloseListener2.
 */
public class compare extends JFrame
{	
  private GridBagLayout mainLayout, tabLayout, buttonLayout;
  private JPanel mainPanel, tabPanel, buttonPanel;
  private JScrollPane scrollPane;
  private GridBagConstraints layoutConstraints; 
  private JButton executeButton, cancelButton, connectButton1, connectButton2;
  /**
   * Package-private so listeners can reach them; ConnectSecondListener hands secondButton to the
   * connectionFrame it creates.
   */
  JButton firstButton, secondButton;
  /**
   * Given at construction and passed on to the connectionFrame that ConnectSecondListener opens.
   */
  String username;
  private String database1Name, database2Name;
  private JTabbedPane tabbedPane;
  private JTextField hostField, portField;
  private JPasswordField passwordField;
  private buildconstraints constraintBuilder;
  private utilities utils;
  /**
   * Each listener added with createListener is passed through this object together with a
   * component. The two Connect buttons and the logscreen Close button are the exceptions.
   */
  changecursor cutils = new changecursor();
  /**
   * Query helper shared by runapp and LoadUsersListener; callers take the element at index 1 of
   * each getVector2 result as the returned values.
   */
  runSQLselect sql = new runSQLselect();
  /**
   * connectionFrame2 is set by ConnectSecondListener each time the second Connect button is
   * pressed.
   */
  connectionFrame connectionFrame1, connectionFrame2;

  private FormLayout formLayout1;
  private FormLayout formLayout2;
  private PanelBuilder panelBuilder1;
  private PanelBuilder panelBuilder2;
  private CellConstraints cellConstraints1;
  private CellConstraints cellConstraints2;
  private JTextField textField1;
  private JTextField textField2;
  private JCheckBox tableCheckBox, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6,
                    checkBox7, checkBox8, checkBox9;
  private JComboBox comboBox1;
  private JComboBox comboBox2;
  private JComboBox comboBox3;
  private JComboBox comboBox4;
  /**
   * Package-private so listeners can fill them; schema2Combo gets its model from LoadUsersListener
   * when database2Combo fires.
   */
  JComboBox database1Combo, schema1Combo, database2Combo, schema2Combo;
  private String stringField1;
  private String stringField2;
  private String stringField3;
  /**
   * "Y" when the Table check box is selected at the start of runapp, otherwise "N"; only "Y" leads
   * to any comparison.
   */
  private String compareTables;
  private String stringField4;
  private String stringField5;
  private String stringField6;
  private String stringField7;
  private String stringField8;
  String schemaName1, schemaName2;
  /**
   * Text added section by section during runapp and shown in the logscreen; it is reset to empty
   * at the start of each run.
   */
  private String report;
  private JLabel label1;
  private JLabel label2;
  private JTextField textField3;
  private JTextField textField4;
  Vector schemaList1, schemaList2;
  ArrayList tableList1, tableList2;
  /**
   * Queried by runapp for side 1 and side 2, and connection2 also by LoadUsersListener. This class
   * only reads them, so they must be assigned before those run.
   */
  Connection connection1, connection2;
  /**
   * userList holds the full getVector2 result of the all_users query made by LoadUsersListener.
   */
  Vector resultVector, userList;
  /**
   * Working sets for runapp, recreated on each call: table lists per side, their differences,
   * column lists per table and per-column attribute results.
   */
  private Vector tables1, tables2, onlyIn1, onlyIn2, columns1, columns2, diffColumns1, diffColumns2, colInfo1,
                 colInfo2; 

  /**
   * Builds the two-sided form, the Execute and Cancel buttons and the window, then shows it; close
   * handling is installed last.
   */
  public compare(String username)  
  { super.setTitle("Compare schemas");
    mainLayout = new GridBagLayout();
    mainPanel = new JPanel(mainLayout);
    tabLayout = new GridBagLayout();
    tabPanel = new JPanel(tabLayout);
    buttonLayout = new GridBagLayout();
    buttonPanel = new JPanel(buttonLayout);
    constraintBuilder = new buildconstraints();
    layoutConstraints = new GridBagConstraints();
    this.username = username;
    tabbedPane = new JTabbedPane();
    // The tab is added with no component and filled by setComponentAt once the form panel is
    // built.
    tabbedPane.addTab("Compare schemas", null);
    
    executeButton = new JButton("Execute");
    executeButton.addActionListener(cutils.createListener(this, new ExecuteListener(this)));
    cancelButton = new JButton("Cancel");
    cancelButton.addActionListener(cutils.createListener(this, new CancelListener(this)));
    buttonPanel.add(executeButton);
    buttonPanel.add(cancelButton);

    schemaList1 = new Vector();
    tableList1 = new ArrayList();
    schemaList2 = new Vector();
    tableList2 = new ArrayList();
    
    firstButton = new JButton();
    firstButton.addActionListener(cutils.createListener(this,new FirstButtonListener (this)));
    
    secondButton = new JButton();
    secondButton.addActionListener(cutils.createListener(this, new SecondButtonListener(this)));
    
    // Eleven columns: 1-5 hold side 1 (label, gap, combo, gap, button), column 6 separates the
    // sides, and 7-11 hold side 2. Rows alternate preferred height with 3dlu gaps, and rows 10 and
    // 11 are both gaps, so from row 12 on the component rows are even (12, 22, 38). Every cell
    // used below must fall within these 11 columns and 44 rows.
    formLayout2 = new FormLayout("left:40dlu,3dlu,120dlu,3dlu,20dlu,20dlu,"
    + "left:40dlu,3dlu,120dlu,3dlu,20dlu","p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,3dlu"
    + ",p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,"
    + "p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,p");
    panelBuilder2 = new PanelBuilder(formLayout2);
    panelBuilder2.setDefaultDialogBorder();
    cellConstraints2 = new CellConstraints();
    panelBuilder2.addSeparator("Database 1", cellConstraints2.xyw(1, 1, 3));
    panelBuilder2.addLabel("Database", cellConstraints2.xy(1, 3));
    database1Combo = new JComboBox();
    panelBuilder2.add(database1Combo, cellConstraints2.xyw(3, 3, 1));
    // Wrapped with mainPanel as its component, the same as LoadUsersListener on database2Combo
    // below.
    database1Combo.addActionListener(cutils.createListener(mainPanel, new Database1SelectListener(this)));
    connectButton1 = new JButton("Connect");
    panelBuilder2.add(connectButton1, cellConstraints2.xy(5, 3));
    connectButton1.addActionListener(new Connect1Listener(this));
    panelBuilder2.addLabel("Schema", cellConstraints2.xy(1, 5));
    schema1Combo = new JComboBox();
    panelBuilder2.add(schema1Combo, cellConstraints2.xyw(3, 5, 1));
    panelBuilder2.addSeparator("Database 2", cellConstraints2.xyw(7, 1, 3));
    panelBuilder2.addLabel("Database", cellConstraints2.xy(7, 3));
    database2Combo = new JComboBox();
    panelBuilder2.add(database2Combo, cellConstraints2.xyw(9, 3, 1));
    // Choosing a second database loads user names over connection2 into schema2Combo.
    database2Combo.addActionListener(cutils.createListener(mainPanel,(new LoadUsersListener(this))));
    connectButton2 = new JButton("Connect");
    panelBuilder2.add(connectButton2, cellConstraints2.xy(11, 3));
    connectButton2.addActionListener(new ConnectSecondListener(this));
    panelBuilder2.addLabel("Schema", cellConstraints2.xy(7, 5));
    schema2Combo = new JComboBox();
    panelBuilder2.add(schema2Combo, cellConstraints2.xyw(9, 5, 1));
    // Spans columns 1-7 on row 12. The table check box sits on row 22, and the note on row 38
    // spans columns 1-10.
    panelBuilder2.addSeparator("Objects to compare", cellConstraints2.xyw(1, 12, 7));
    tableCheckBox = new JCheckBox("Table", true);
    panelBuilder2.add(tableCheckBox, cellConstraints2.xyw(1, 22, 3));
    panelBuilder2.addLabel("Presently only table columns are compared. We will try to add"
    + " more in a future release", cellConstraints2.xyw(1, 38, 10));
    // Puts the built form panel into tab 0 in place of the null component it was added with.
    tabbedPane.setComponentAt(0, panelBuilder2.getPanel());
    
    tabPanel.add(tabbedPane);

    layoutConstraints = constraintBuilder.setconstraints(0, 0, 1, 1, 80.0, 0.95,
    	"B", "S", 0, 0, 0, 0);
    mainLayout.setConstraints(tabPanel, layoutConstraints);
    mainPanel.add(tabPanel);
    layoutConstraints = constraintBuilder.setconstraints(0, 1, 1, 1, 20.0, 0.05,
   	"N", "S", 0, 0, 0, 0);
    mainLayout.setConstraints(buttonPanel, layoutConstraints);
    mainPanel.add(buttonPanel);
    getContentPane().add(mainPanel);

    // Called before pack; the method body is empty in this class.
    applyreadcmnpreferences();

    // getResource looks up ssicon.png relative to this class's package. If the file is absent the
    // URL is null and the ImageIcon constructor fails.
    setIconImage(new ImageIcon(this.getClass().getResource("ssicon.png")).getImage());    
    // pack sizes the frame from the components' preferred sizes before it is centred on screen and
    // shown.
    pack();
    setLocationRelativeTo(null);
    setVisible(true); 
    
    // The frame no longer closes by itself; WindowCloseListener2 calls finishup, which disposes
    // it.
    setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    addWindowListener(new WindowCloseListener2(this));
  }  

  /**
   * Builds the comparison report from the current combo selections and opens a logscreen with it,
   * even when the Table box is clear and the report is empty. An SQLException from any query ends
   * the run with only a message dialog.
   */
  public void runapp()
  { compareTables = "";
    // The boolean is turned into a string and compared with "true", which is the same as testing
    // isSelected().
    if (new Boolean(tableCheckBox.isSelected()).toString().equals("true"))
    { compareTables = "Y"; }
    else
    { compareTables = "N"; }
    report = "";
    // Fresh vectors on each run, so nothing from an earlier comparison carries over.
    tables1 = new Vector();
    tables2 = new Vector();
    onlyIn1 = new Vector();
    onlyIn2 = new Vector();
    columns1 = new Vector();
    columns2 = new Vector();
    diffColumns1 = new Vector();
    diffColumns2 = new Vector();
    colInfo1 = new Vector();
    colInfo2 = new Vector();
    try
    { if (compareTables.equals("Y"))
      {
        tables1.clear();
        tables2.clear();
        // Element 1 of each result is taken as the list of table names. literal doubles single
        // quotes, so a schema O'X is sent as 'O''X'.
        tables1 = (Vector)sql.getVector2(connection1, "select table_name from all_tables where owner = '"
        + literal(schema1Combo.getSelectedItem()) + "'", "N", "Y").elementAt(1);
        tables2 = (Vector)sql.getVector2(connection2, "select table_name from all_tables where owner = '"
        + literal(schema2Combo.getSelectedItem())+ "'", "N", "Y").elementAt(1);
        // onlyIn1 becomes tables1 minus tables2: with tables1 [A, B, C] and tables2 [B, C, D] it
        // ends up as [A].
        onlyIn1.clear();
        onlyIn2.clear();
        onlyIn1.addAll(tables1);
        onlyIn2.addAll(tables2);
        onlyIn1.removeAll(onlyIn2);
        if (!onlyIn1.isEmpty())
        { report = report + "Following Tables in " + database1Combo.getSelectedItem()
          + ":" + schema1Combo.getSelectedItem() + " are not present in " + database2Combo.getSelectedItem() + ":" + schema2Combo.getSelectedItem()
          + "\n---------------------------------------------------------------------------------------------------------\n" + onlyIn1 + "\n\n"; }
        // Reloaded from the original lists because the previous step changed onlyIn1; onlyIn2 then
        // becomes tables2 minus tables1, which is [D] in the example.
        onlyIn1.clear();
        onlyIn2.clear();
        onlyIn1.addAll(tables1);
        onlyIn2.addAll(tables2);
        onlyIn2.removeAll(onlyIn1);
        if (!onlyIn2.isEmpty())
        { report = report + "Following Tables in " + database2Combo.getSelectedItem()
          + ":" + schema2Combo.getSelectedItem() + " are not present in " + database1Combo.getSelectedItem() + ":" + schema1Combo.getSelectedItem()
          + "\n---------------------------------------------------------------------------------------------------------\n" + onlyIn2 + "\n\n"; }
        // retainAll leaves onlyIn2 holding the tables present on both sides, [B, C] in the
        // example, and the loop below walks that list.
        onlyIn1.clear();
        onlyIn2.clear();
        onlyIn1.addAll(tables1);
        onlyIn2.addAll(tables2);
        onlyIn2.retainAll(onlyIn1);
        if (!onlyIn2.isEmpty())//List of tables common to the 2 schemas
        { for (Iterator tableIterator = onlyIn2.iterator(); tableIterator.hasNext();)//Loop through common tables
          { String tablename = (String)tableIterator.next();
            // For each shared table, both sides' column name lists are fetched the same way as the
            // table lists.
            columns1.clear();
            columns2.clear();
            columns1 = (Vector)sql.getVector2(connection1, "select column_name from all_tab_columns where owner = '"
            + literal(schema1Combo.getSelectedItem()) + "' and table_name = '" + literal(tablename) + "'", 
            "N", "Y").elementAt(1);
            columns2 = (Vector)sql.getVector2(connection2,"select column_name from all_tab_columns where owner = '"
            + literal(schema2Combo.getSelectedItem()) + "' and table_name = '" + literal(tablename) + "'",
            "N", "Y").elementAt(1);
            // The same three set steps as for tables follow: columns only in side 1, then columns
            // only in side 2, then common columns.
            diffColumns1.clear();
            diffColumns2.clear();
            diffColumns1.addAll(columns1);
            diffColumns2.addAll(columns2);
            diffColumns1.removeAll(diffColumns2);
            if (!diffColumns1.isEmpty())//List of columns in this table not in other table
            { report = report + "Following columns in Table " + tablename + " in " + database1Combo.getSelectedItem()
              + ":" + schema1Combo.getSelectedItem() + " are not present in " + "Table " + tablename + " in " + database2Combo.getSelectedItem()
              + ":" + schema2Combo.getSelectedItem() + "\n---------------------------------------------------------------------------------------------------------\n" + diffColumns1 + "\n\n"; }
            diffColumns1.clear();
            diffColumns2.clear();
            diffColumns1.addAll(columns1);
            diffColumns2.addAll(columns2);
            diffColumns2.removeAll(diffColumns1);
            if (!diffColumns2.isEmpty())
            { report = report + "Following columns in Table " + tablename + " in " + database2Combo.getSelectedItem()
              + ":" + schema2Combo.getSelectedItem() + " are not present in " + "Table " + tablename + " in " + database1Combo.getSelectedItem()
              + ":" + schema1Combo.getSelectedItem() + "\n---------------------------------------------------------------------------------------------------------\n" + diffColumns2 + "\n\n"; }
            diffColumns1.clear();
            diffColumns2.clear();
            diffColumns1.addAll(columns1);
            diffColumns2.addAll(columns2);
            // diffColumns2 now holds the column names present in both copies of the table.
            diffColumns2.retainAll(diffColumns1);
            if (!diffColumns2.isEmpty())
            { String colDef = "";
              Iterator columnIterator;
              String columnname;
              for (columnIterator = diffColumns2.iterator(); columnIterator.hasNext();)//Loop through common columns
              { columnname = (String)columnIterator.next();
                colInfo1.clear();
                colInfo2.clear();
                // Both sides read the same seven attributes for the column. This call passes "N"
                // as its last argument where the name queries pass "Y", and element 1 of each
                // result is compared.
                colInfo1 = (Vector)sql.getVector2(connection1,"select column_name,column_id,nullable,data_type,data_length,data_precision,data_scale from all_tab_columns where owner = '"
                + literal(schema1Combo.getSelectedItem()) + "' and table_name = '" + literal(tablename) + "' and column_name = '" + literal(columnname) + "'", "N", "N").elementAt(1);              
                colInfo2 = (Vector)sql.getVector2(connection2,"select column_name,column_id,nullable,data_type,data_length,data_precision,data_scale from all_tab_columns where owner = '"
                + literal(schema2Combo.getSelectedItem()) + "' and table_name = '" + literal(tablename) + "' and column_name = '" + literal(columnname) + "'", "N", "N").elementAt(1);
                // removeAll drops from colInfo1 every element equal to one in colInfo2. If
                // anything remains, the side 1 remainder and the full side 2 result are written on
                // one line.
                colInfo1.removeAll(colInfo2);
                if (!colInfo1.isEmpty())
                { colDef = colDef + colInfo1 + "            " + colInfo2 + "\n"; }
              }
              // A section for this table is added only if at least one common column differed; its
              // header names the seven attributes in query order.
              if (!colDef.isEmpty())
              { report = report + "Following columns in Table " + tablename + " in " + database1Combo.getSelectedItem() + ":"
                + schema1Combo.getSelectedItem() + " are different from those in Table " + tablename + " in " + database2Combo.getSelectedItem()
                + ":" + schema2Combo.getSelectedItem() + "\n[[Column,order,nullable,datatype,length,precision,scale]]        [[Column,order,nullable,datatype,length,precision,scale]]\n"
                + "---------------------------------------------------------------------------------------------------------\n" + colDef + "\n\n"; }
            }
          }
        }//All execution complete by this point
      }
      // Reached only after every query succeeds; an SQLException jumps to the catch, and then no
      // window appears.
      new logscreen(this, report);
    }
    catch (SQLException sqe)
    { javax.swing.JOptionPane.showMessageDialog(new JFrame(), sqe.getMessage()); }
  }//End of method runapp

  // Renders a value as the content of a quoted SQL string literal
  private static String literal(Object value)
  { return String.valueOf(value).replace("'", "''"); }
  
  // Spinner model that wraps from the last element to the first and back
  public class SpinnerCircularListModel extends SpinnerListModel
  { public SpinnerCircularListModel(Object[] values)
    { super(values);}

    /**
     * Steps forward, wrapping from the last item to the first: in a 3-item list, index 2 gives 0.
     * A value not in the list gives index -1, so the first item is returned.
     */
    public Object getNextValue()
    { List list = getList();
      int size = list.size();
      int index = list.indexOf(getValue());
      index = index >= size-1 ? 0 : index + 1;
      return list.get(index);
    }

    /**
     * Steps back, wrapping from the first item to the last: index 0 in a 3-item list gives 2, and
     * a value not in the list (index -1) also gives the last item. SpinnerListModel rejects an
     * empty array, so list.get never runs on an empty list.
     */
    public Object getPreviousValue()
    { List list = getList();
      int size = list.size();
      int index = list.indexOf(getValue());
      index = index <= 0 ? size-1 : index-1;
      return list.get(index);
    }
  }//End of inner class SpinnerCircularListModel
  
  /**
   * The only way this frame closes, since the constructor turns off the default close operation.
   */
  public void finishup()
  { this.dispose(); }
  
  public void applyreadcmnpreferences()
  {}
  
  /**
   * Separate window showing a finished report in a scrollable text area. Save goes through
   * SaveOutputListener, and Close through CloseLogListener, which disposes only this window.
   */
  public static class logscreen extends JFrame
  { JTextArea outputArea;
    private JPanel contentPanel, buttonPanel;
    private JScrollPane scrollPane;
    private buildconstraints constraintBuilder = new buildconstraints();
    private GridBagConstraints layoutConstraints = new GridBagConstraints();
    private GridBagLayout layout;
    private compare parent;
	
    /**
     * Puts the whole report into the text area first, then lays out and shows the window; parent
     * supplies the cutils used for the Save listener.
     */
    public logscreen(final compare parent, String report)
    { super.setTitle("Comparison output");
      outputArea = new JTextArea();
      outputArea.append(report);
      scrollPane = new JScrollPane(outputArea);
      // Sets the scroll area's preferred size to 600 by 600 pixels, which pack uses for the window
      // size; longer reports scroll.
      scrollPane.setPreferredSize(new Dimension(600, 600));
      layout = new GridBagLayout();
      contentPanel = new JPanel(layout);
      JButton saveButton = new JButton("Save");
      saveButton.setToolTipText("Saves the output to a text file");
      saveButton.addActionListener(parent.cutils.createListener(this,new SaveOutputListener(this, parent)));
      JButton closeButton = new JButton("Close");
      closeButton.setToolTipText("Close this window");
      closeButton.addActionListener(new CloseLogListener(this, parent));
      buttonPanel = new JPanel();
      buttonPanel.add(saveButton);
      buttonPanel.add(closeButton);
      
      layoutConstraints = constraintBuilder.setconstraints(0, 0, 2, 1, 80.0, 0.95,"B", "S", 0, 0, 0, 0);
      layout.setConstraints(scrollPane, layoutConstraints);
      contentPanel.add(scrollPane);
      layoutConstraints = constraintBuilder.setconstraints(0, 1, 1, 1, 20.0, 0.05,"N", "S", 0, 0, 0, 0);
      layout.setConstraints(buttonPanel, layoutConstraints);
      contentPanel.add(buttonPanel);
      getContentPane().add(contentPanel);
      setIconImage(new ImageIcon(this.getClass().getResource("ssicon.png")).getImage());
      pack();
      setLocationRelativeTo(null);
      setVisible(true);
    }
  }//End of inner class logscreen
  
  // Copies a stream line by line into the output window
  public static class StreamGobbler implements Runnable
  { private String description;
    private InputStream stream;
    private Thread thread;
    private logscreen logScreen;
    private compare parent;
	
    /**
     * Keeps the stream and the target window; nothing is read until start is called.
     */
    public StreamGobbler(final compare parent, String description, InputStream stream, logscreen logScreen)
    { this.parent = parent;
      this.description = description;
      this.stream = stream;
      this.logScreen = logScreen;
    }
	
    /**
     * Each call creates and starts a new thread running run, so the stream is read in the
     * background.
     */
    public void start()
    { thread = new Thread(this);
      thread.start();
    }
	
    /**
     * Reads until readLine returns null at end of stream, appending each line plus the line break
     * that readLine strips. Any exception shows a dialog that begins with description.
     */
    public void run()
    { String line;
      try
      { parent.utils = new utilities();
        InputStreamReader streamReader = new InputStreamReader(stream);
        BufferedReader bufferedReader = new BufferedReader(streamReader);
      
        while( (line = bufferedReader.readLine()) != null)
        { logScreen.outputArea.append(line + "\n"); }
        // Closed only after the whole stream has been read without an exception.
        stream.close();
      }
      catch (Exception ex)
      { javax.swing.JOptionPane.showMessageDialog(new JFrame(), "Stream reading problem for " + description+ ex.getMessage()); }
    }
  }	
}
