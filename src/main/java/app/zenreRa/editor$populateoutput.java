/*
 * Builds the output view for one query result from a seven-entry results vector: column names,
 * rows, column count, column widths, column types, retrieved row count and execution time. The
 * constructor logs the statement and the row count to owner.messages. It also creates the table,
 * the labels, the maximize, minimize, pivot, save and print buttons, and a Spreadsheet/Text format
 * selector, each wired to its own output listener. populatetextarea renders the same rows as
 * fixed-width text, and applyreadoutputpreferences reloads the editor preferences and styles the
 * table with them.
 */
package app.zenreRa;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Formatter;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

public class editor$populateoutput extends JPanel {
    
  /**
   * Chooses between the spreadsheet (table) view and the text view; OutputFormatListener reacts to
   * changes.
   */
  public JComboBox outputformat;
  /**
   * processInbackground inserts jpoutput as the tab's content and uses outputformatp as the tab's
   * header component.
   */
  public JPanel jpoutput,outputformatp;
  private Vector pendingValues;
  Vector columnNames;
  Vector rows;
  private Vector pendingRows;
  Vector columnWidths;
  Vector columnTypes;
  private TableColumn tableColumn;
  JTable table;
  int columnCount;
  /**
   * rowCount is the number of rows actually held, taken from rows.size(). retrievedRowCount comes
   * from results entry 5 and is what the label and the message report.
   */
  int rowCount;
  private int retrievedRowCount;
  JScrollPane tableScrollPane;
  JScrollPane textScrollPane;
  JTextArea textArea;
  GridBagLayout layout;
  DefaultTableModel tableModel;
  private ImageIcon saveIcon;
  private ImageIcon printIcon;
  private ImageIcon pivotIcon;
  private ImageIcon maximizeIcon;
  private ImageIcon minimizeIcon;
  JButton saveButton;
  JButton printButton;
  JButton pivotButton;
  JButton maximizeButton;
  JButton minimizeButton;
  private Formatter formatter;
  private JFileChooser fileChooser;
  private JButton exitButton;
  JLabel rowCountLabel;
  JLabel execTimeLabel;
  private Float execTime;
  boolean finished = false;
  final editor owner;
  
  /**
   * results must hold its seven entries in the order read below; a missing or wrongly typed entry
   * ends the constructor with an exception.
   */
  public editor$populateoutput(editor owner, JButton exitButton, Vector results) {
    this.owner = owner;
    this.exitButton = exitButton;
    columnNames = new Vector();
    rows = new Vector();
    new TableColumn();
    // Messages go in the order statement text, then the retrieved row count.
    owner.messages.add(owner.currentStatement);
    this.exitButton.addActionListener( new OutputExitButtonListener(this, owner));
    columnNames = (Vector)results.elementAt(0);
    rows = (Vector)results.elementAt(1);
    columnCount = (int)results.elementAt(2);
    columnWidths = (Vector)results.elementAt(3);
    columnTypes = (Vector)results.elementAt(4);
    rowCount = rows.size();
    retrievedRowCount = (int)results.elementAt(5);
    execTime = (Float)results.elementAt(6);
    owner.messages.add( retrievedRowCount + " rows retrieved \n");
    table = new JTable();
    tableScrollPane = new JScrollPane(table);
    owner.gridConstraints = new GridBagConstraints();
    owner.constraintBuilder = new buildconstraints();
    layout = new GridBagLayout();
    jpoutput = new JPanel(layout);    
    rowCountLabel = new JLabel( " Row count:" + retrievedRowCount);
    execTimeLabel = new JLabel( " Exec time:");
    // With no time given, the label keeps its empty " Exec time:" text.
    if ( execTime != null )
    {
      // Splits the time into hours, minutes and seconds. For example, 3725.5 gives 3725.5/3600 = 1
      // hour, then (125.5)/60 = 2 minutes, then 125.5%60 = 5.5 seconds, shown as "1:2:5.5" without
      // zero padding.
      Float time = (Float)execTime;
      Float hoursValue = time / 3600;
      int hours = hoursValue.intValue();

      Float minutesValue = (time % 3600) / 60;
      int minutes = minutesValue.intValue();

      Float secondsValue = (time % 3600) % 60;
      // Math.round yields an integer count of ten-thousandths; casting to float before dividing
      // keeps up to four decimals.
      Float seconds = (float)Math.round(secondsValue * 10000) / 10000;

      execTimeLabel = new JLabel( " Exec time:" + hours + ":" + minutes + ":" + seconds);
    }
    maximizeIcon = new ImageIcon(getClass().getResource("maximize.png"));
    maximizeButton = new JButton(maximizeIcon);
    maximizeButton.setPreferredSize(new Dimension(25,25));
    maximizeButton.setMargin(new Insets(0,0,0,0));
    maximizeButton.setToolTipText("Maximize output view ");
    maximizeButton.addActionListener(owner.cursors.createListener(this, new MaximizeOutputListener(this, owner)));    
    minimizeIcon = new ImageIcon(getClass().getResource("minimize.png"));
    minimizeButton = new JButton(minimizeIcon);
    minimizeButton.setPreferredSize(new Dimension(25,25));
    minimizeButton.setMargin(new Insets(0,0,0,0));
    minimizeButton.setToolTipText("Reduce output view ");
    minimizeButton.addActionListener(owner.cursors.createListener(this, new MinimizeOutputListener(this, owner)));
    pivotIcon = new ImageIcon(getClass().getResource("pivot.png"));
    pivotButton = new JButton(pivotIcon);
    pivotButton.setPreferredSize(new Dimension(25,25));
    // The current owner.tabIndex is read before processInbackground increments it, so this name
    // equals the position at which this result's tab is inserted.
    pivotButton.setName(Integer.toString(owner.tabIndex));
    pivotButton.setMargin(new Insets(0,0,0,0));
    pivotButton.setToolTipText("Pivot first row of output");
    pivotButton.addActionListener(owner.cursors.createListener(owner.mainpane, new PivotOutputListener(this, owner)));
    saveIcon = new ImageIcon(getClass().getResource("save.png"));
    saveButton = new JButton(saveIcon);
    saveButton.setPreferredSize(new Dimension(25,25));
    saveButton.setName(Integer.toString(owner.tabIndex));
    saveButton.setMargin(new Insets(0,0,0,0));
    saveButton.setToolTipText("Save contents of this tab as .csv/.xls/.txt");
    saveButton.addActionListener(owner.cursors.createListener(owner.mainpane, new SaveOutputListener2(this, owner)));
    printIcon = new ImageIcon(getClass().getResource("print.png"));
    printButton = new JButton(printIcon);
    printButton.setPreferredSize(new Dimension(25,25));
    printButton.setName(Integer.toString(owner.tabIndex));
    printButton.setMargin(new Insets(0,0,0,0));
    printButton.setToolTipText("Print contents of this tab");
    printButton.addActionListener(owner.cursors.createListener(owner.mainpane, new PrintOutputListener(this, owner)));
    // Spreadsheet is the first entry, so it is already the selection when the listener is
    // attached.
    outputformat = new JComboBox(new String[]{"Spreadsheet","Text"});
    JLabel label = new JLabel("            ");
    outputformatp = new JPanel();
    outputformatp.setLayout(new BorderLayout());
    outputformatp.add(label,BorderLayout.WEST);
    outputformatp.add(outputformat,BorderLayout.EAST);
    outputformat.addActionListener(owner.cursors.createListener(owner.mainpane, new OutputFormatListener(this, owner)));
    outputformat.setSelectedItem("Spreadsheet");
    
    // When jpoutput is later added to the results tabs, Swing moves it out of this panel.
    add(jpoutput);    
  }
  /**
   * Rebuilds the text view from scratch on each call. Each value is right-aligned in its column's
   * width and followed by one space, and values longer than the width are not cut.
   */
  public void populatetextarea(){
    textArea = new JTextArea();
    textScrollPane = new JScrollPane(textArea);
    String headerRow = "";
    for ( int i = 0; i < columnCount; i++ )
    {
      // DATE columns are forced to width 20. Because the width vector is shared and changed in
      // place, later calls and other readers see the new widths.
      if ( columnTypes.elementAt(i).equals("DATE") )
      {
        columnWidths.setElementAt(20,i);
      }
      // Widens a column to fit its header. For example, header "NAME" with width 3 becomes width
      // 4, and the format becomes "%4s".
      if ( ((String)columnNames.elementAt(i)).length() > (int)columnWidths.elementAt(i) )
      {
        columnWidths.setElementAt(((String)columnNames.elementAt(i)).length(),i); 
      }
      // A fresh Formatter is needed because format appends to the formatter's buffer, so reusing
      // one would repeat earlier text.
      formatter = new Formatter();
      headerRow = headerRow + formatter.format("%" + columnWidths.elementAt(i) + "s" , columnNames.elementAt(i)) + " ";
    }
    textArea.append(headerRow + "\n\n");
    for ( int i = 0; i < rowCount; i++ )
    {
      Vector row = (Vector)rows.elementAt(i);
      String outputRow = "";
      for ( int j = 0; j < columnCount; j++ )
      {
        formatter = new Formatter();
        // Null cells print as blanks of the column's width.
        if( row.elementAt(j) == null )
          {
            outputRow = outputRow + formatter.format("%" + columnWidths.elementAt(j) + "s" , "") + " ";
          }
          else
          {          
            outputRow = outputRow + formatter.format("%" + columnWidths.elementAt(j) + "s" , row.elementAt(j).toString()) + " ";
          }
        }
      textArea.append(outputRow + "\n"); 
    }
    // Puts the caret at the start so the view opens at the header.
    textArea.setCaretPosition(0);
  }  
  /**
   * Reads the preferences again from owner.preferenceSource on each call, replacing
   * owner.preferences, and leaves the table unstyled when there are no rows.
   */
  public void applyreadoutputpreferences()
  {
    owner.preferences = new readeditorpreferences(owner.preferenceSource);
    if(!rows.isEmpty()) 
    {  
        // Mode 0 is JTable.AUTO_RESIZE_OFF, so the preferred widths set below are kept and the
        // table scrolls sideways.
        table.setAutoResizeMode(0);
        
        // Counts columns from the table's own model rather than from columnCount.
        for ( int i = 0; i < table.getColumnCount(); i++ )
        {
            table.getColumnModel().getColumn(i).setPreferredWidth(owner.preferences.tableIntD);
        }
        table.setGridColor(owner.preferences.cgridlinecolor);  
        table.setIntercellSpacing(owner.preferences.tableDimension);  
        table.setRowHeight(owner.preferences.tableIntC);  
        table.setRowMargin(owner.preferences.tableIntE);
            
        table.setSelectionBackground(owner.preferences.cbackgroundcolor);  
        table.setSelectionForeground(owner.preferences.cforegroundcolor);  
        table.setShowHorizontalLines(owner.preferences.booleanFlagA);  
        table.setShowVerticalLines(owner.preferences.booleanFlagB);     
    } 
  }  
}
