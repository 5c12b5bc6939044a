/*
 * Shows the results of named queries in a tabbed Swing window, with one tab per query detail read
 * through objectProcessing. getlayout wires the select button, builds the tabs and the shared
 * table model, then calls displaytab. Every displaytab overload records the tab index and filters
 * in fields and ends in the no-argument displaytab. That method fetches the SQL, flags and view
 * type for the current tab, runs the query through runSQLselect on the shared connection, and
 * shows the rows either in the JTable or as text in the JTextArea. Subclasses fill the empty hooks
 * and must create the Swing components before getlayout runs; finishup releases everything
 * afterwards.
 */
package app.zenreRa;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.RowSorter;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableRowSorter;

import org.jdom.JDOMException;

import v_10_2_0_3_0.database.runSQLselect;
import v_10_2_0_3_0.xml.objectProcessing;

public class select extends JFrame implements selectinterface
{

private Vector columnNames;
/**
 * Row vectors of the current result, taken from element 1 of the query result; loaded into the
 * table model, or joined into the text area in text view.
 */
protected Vector dataRows;
/**
 * Full result from runSQLselect: element 0 holds column names, 1 the rows, 2 the row count as an
 * Integer and 4 editor information; element 3 is not read here.
 */
protected Vector queryResult;
/**
 * Holds the tab list after getlayout, then is reused for the current tab's details: SQL,
 * fixed-width flag, view type and order clause at indexes 0 to 3.
 */
private Vector details;
protected Vector editorInfo;

/**
 * Key handed to objectProcessing to find both the tab list and each tab's details; it must be set
 * before getlayout.
 */
protected String queryName;
/**
 * Filter column and value passed to querydetails; they stay set across later displaytab calls
 * until replaced.
 */
protected String filterColumn;
protected String filterValue;
private String sortOrder;
private String sql;
/**
 * The value "Y" gives the first two columns fixed widths instead of the preference width; it is
 * also read by applyreaddatabaseFramepreferences.
 */
private String fixedWidthFlag;
/**
 * Either "JTable" or "JTextArea"; any other value leaves the tab without a result view.
 */
private String viewType;
private String orderClause;
protected String extraInfo;
protected String auxInfo;
protected String detailFilter;
protected String prefsKey;


/**
 * Tab whose component displaytab replaces; it is also passed to querydetails as a decimal string,
 * so tab 2 asks for detail "2".
 */
protected int tabIndex;
private int pageNumber;
private int pageSize;


private objectProcessing xmlProcessor = new objectProcessing();

protected Connection connection;
protected runSQLselect sqlRunner = new runSQLselect();

protected JTable table;

protected JTextArea textArea;


private DefaultTableModel tableModel;


protected JTabbedPane tabbedPane;
protected JScrollPane textScroll;
protected JScrollPane tableScroll;
protected JPanel leftPanel;
protected JPanel bottomPanel;
protected JPanel tabPanel;


protected GridBagLayout gridLayout;
protected GridBagLayout tabLayout;
protected GridBagConstraints gridConstraints;


private RowSorter rowSorter;


protected readdatabaseFramepreferences prefs;


protected JButton selectButton;
protected JButton addButton;
protected JButton dropButton;
protected changecursor cursorChanger = new changecursor();

/**
 * Reset to false at the start of each displaytab; a displaytabtopdetails override may set it to
 * cap the rows fetched.
 */
protected boolean limitRows;
protected JLabel statusLabel;

protected JPanel buttonPanel;

/**
 * Detached while a tab's component is swapped, so the swap does not reach this listener.
 */
protected ChangeListener tabChangeListener;
private ActionListener buttonListener;

public void getlayout()
{

 // Wraps the select action so cursorChanger handles it against the tabbed pane; selectButton must
 // already exist here, before displayobjectcomponents runs.
 buttonListener = cursorChanger.createListener(tabbedPane,new useSelectButton(this));
 selectButton.addActionListener(buttonListener);

 displayobjectcomponents();

try
   {
   // Each element is a Vector whose element 1 is the tab title; if reading fails, the error is
   // only printed and details keeps its earlier value.
   details = xmlProcessor.query("SELECT",queryName);
   }
    catch (JDOMException exc)
         {
         System.out.println("JDOM Error "+exc.getMessage());
         }
         catch (IOException exc1)
               {
               System.out.println("IO Error "+exc1.getMessage());
               }

//add a tab for each query detail to the JTabbedPane
for (int i = 0;i < details.size();i++)
    {
    Vector tabDetails = (Vector)details.elementAt(i);
    String tabName = (String)tabDetails.elementAt(1);
    tabbedPane.addTab(tabName,null);
    }

// The model and sorter are created once, after the tabs exist and before the first displaytab,
// which needs both; later tab loads reuse them.
tableModel = new customDefaultTableModel(this);
rowSorter = new TableRowSorter(tableModel);

// Shows tab tabIndex, which stays 0 unless it was set before getlayout.
displaytab();
}

/**
 * Left empty for subclasses to build their components in; getlayout calls it after wiring the
 * select button.
 */
public void displayobjectcomponents() 
{
}

/**
 * Hook called by displaytab after the new tab panel is created and limitRows is reset, so an
 * override can add content or turn on row limiting.
 */
public void displaytabtopdetails()
{
}

public void displaytab(int tabIndex)
{
this.tabIndex = tabIndex;

displaytab();
}

public void displaytab(String filterColumn,String filterValue)
{
// Takes the tab from the pane's selection, so the currently selected tab is reloaded with the new
// filter.
tabIndex = tabbedPane.getSelectedIndex();
this.filterColumn = filterColumn;
this.filterValue = filterValue;

displaytab();
}

public void displaytab(String filterColumn,String filterValue,String detailFilter)
{
tabIndex = tabbedPane.getSelectedIndex();
this.filterColumn = filterColumn;
this.filterValue = filterValue;
this.detailFilter = detailFilter;

displaytab();
}

public void displaytab()
{
//read preferences
prefs = new readdatabaseFramepreferences(prefsKey);

limitRows = false;

//create components
tabPanel = new JPanel();
tabPanel.setLayout(new BorderLayout());

displaytabtopdetails();
   
sql =  null;
queryResult = null;
dataRows = null;
columnNames = null;

// Clearing the model first means a failed query leaves an empty table rather than the previous
// tab's rows.
tableModel.setDataVector(dataRows,columnNames);
table.setModel(tableModel);
table.setRowSorter(rowSorter);

//extract the select statement
try
   {
   details = xmlProcessor.querydetails("SELECT",queryName,Integer.toString(tabIndex),filterColumn,filterValue,detailFilter);
   }
    catch (JDOMException exc)
         {
         System.out.println("JDOM Error "+exc.getMessage());
         }
         catch (IOException exc1)
               {
               System.out.println("IO Error "+exc1.getMessage());
               }
sql = (String)details.elementAt(0);
fixedWidthFlag = (String)details.elementAt(1);
viewType = (String)details.elementAt(2);
orderClause = (String)details.elementAt(3);

//display the correct view

if (viewType.equals("JTable"))
   {
   tabPanel.add(tableScroll,BorderLayout.CENTER);
   }
   else
   if (viewType.equals("JTextArea"))
      {
      tabPanel.add(textScroll,BorderLayout.CENTER);
      }

//remove the old tab
//set the new tab
tabbedPane.removeChangeListener(tabChangeListener);
// The listener is removed just before this call and restored just after it, so replacing the
// component does not notify it.
tabbedPane.setComponentAt(tabIndex,tabPanel);
tabbedPane.addChangeListener(tabChangeListener);

try
 {
 // With a row limit of 100, the SQL becomes the original text followed by WHERE ROWNUM <= 100, and
 // the limit is also passed to getlimitedrows2.
 if (limitRows)
    {
    //modify SQL

    sql = sql +" WHERE ROWNUM <= "+prefs.rowLimit;

    queryResult = sqlRunner.getlimitedrows2(connection,sql,fixedWidthFlag,orderClause,prefs.rowLimit);
    }
    else
 queryResult = sqlRunner.getVector2(connection,sql,fixedWidthFlag,orderClause);
 columnNames = (Vector)queryResult.elementAt(0);
 dataRows = (Vector)queryResult.elementAt(1);
 int rowCount = ((Integer)queryResult.elementAt(2)).intValue();
 editorInfo = (Vector)queryResult.elementAt(4);
 }
  catch (SQLException exc2)
        {
        //942: table or view does not exist for the connected user
        if (exc2.getErrorCode() == 942)
           {
           // The message dialog is owned by a new frame; afterwards the method returns, leaving
           // the tab with the cleared table or an empty view.
           JFrame frame = new JFrame();
           JOptionPane.showMessageDialog(frame,"connected user does not have\npermission to view this information");
           }
        else
           {
           JFrame frame = new JFrame();
           JOptionPane.showMessageDialog(frame,exc2.getMessage());
           }

        return;
        }

//create column definitions and render the query results
if (viewType.equals("JTable"))
   {
   TableColumn aColumn = new TableColumn();
   tableModel.setDataVector(dataRows,columnNames);
   table.setModel(tableModel);

   // Width and style settings apply only when the model holds a data vector.
   if (((DefaultTableModel)table.getModel()).getDataVector() != null)
      {
      // Auto-resize is off so the preferred widths set below stay as given and wide results scroll
      // sideways.
      table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

      // Fixed-width views give column 0 a width of 150 pixels and column 1 a width of 400, so they
      // need at least two columns; other columns keep their default width. Otherwise every column
      // gets prefs.columnWidth.
      if (fixedWidthFlag.equals("Y"))
         {
         table.getColumnModel().getColumn(0).setPreferredWidth(150);
         table.getColumnModel().getColumn(1).setPreferredWidth(400);
         }
         else
         for (int i = 0;i < table.getColumnCount();i++)
             {
             TableColumnModel columnModel = table.getColumnModel();
             columnModel.getColumn(i).setPreferredWidth(prefs.columnWidth);

             }

     table.setGridColor(prefs.cgridlinecolor);
     table.setIntercellSpacing(prefs.intercellSpacing);
     table.setRowHeight(prefs.rowHeight);
     table.setRowMargin(prefs.rowMargin);
     table.setSelectionBackground(prefs.cbackgroundcolor);
     table.setSelectionForeground(prefs.cforegroundcolor);
     table.setShowHorizontalLines(prefs.showHorizontalLines);
     table.setShowVerticalLines(prefs.showVerticalLines);
      }

   }
    else
    if (viewType.equals("JTextArea"))
       {
       // After clearing, replacing the empty selection appends each row's toString at the caret
       // with no separator added; the caret then goes back to the start so the view opens at the
       // top.
       textArea.setText("");
       for (Iterator it = dataRows.iterator();it.hasNext();)
          {
          Object buffer = it.next();

          textArea.replaceSelection(buffer.toString());
          }
       textArea.setCaretPosition(0);
       textArea.validate();
       textScroll.validate();
       }


tabPanel.validate();

// Resizes the frame to the new tab's preferred size.
this.pack();
}

/**
 * Re-reads the preferences and reapplies the same width and style settings as displaytab without
 * re-running the query; fixedWidthFlag must still hold the last displayed tab's value.
 */
public void applyreaddatabaseFramepreferences()
{
//read preferences
prefs = new readdatabaseFramepreferences(prefsKey);

if (((DefaultTableModel)table.getModel()).getDataVector() != null)
   {
   if (fixedWidthFlag.equals("Y"))
      {
      table.getColumnModel().getColumn(0).setPreferredWidth(150);
      table.getColumnModel().getColumn(1).setPreferredWidth(400);
      }
      else
      for (int i = 0;i < table.getColumnCount();i++)
          {
          TableColumnModel columnModel = table.getColumnModel();
          columnModel.getColumn(i).setPreferredWidth(prefs.columnWidth);

          }

  table.setGridColor(prefs.cgridlinecolor);
  table.setIntercellSpacing(prefs.intercellSpacing);
  table.setRowHeight(prefs.rowHeight);
  table.setRowMargin(prefs.rowMargin);
  table.setSelectionBackground(prefs.cbackgroundcolor);
  table.setSelectionForeground(prefs.cforegroundcolor);
  table.setShowHorizontalLines(prefs.showHorizontalLines);
  table.setShowVerticalLines(prefs.showVerticalLines);
   }

this.pack();
}


@Override
public void finishup()
{
// Each vector is emptied before its reference is dropped, so any other holder of the same vector
// also sees it emptied.
if (columnNames != null)
   columnNames.removeAllElements();
if (dataRows != null)
   dataRows.removeAllElements();
if (queryResult != null)
   queryResult.removeAllElements();
if (details != null)
   details.removeAllElements();
if (editorInfo != null)
   editorInfo.removeAllElements();

columnNames = null;
dataRows = null;
queryResult = null;
details = null;

queryName =   null;
filterColumn =   null;
filterValue =   null;
sql =   null;
fixedWidthFlag =   null;
viewType =   null;
orderClause =   null;
auxInfo =   null;
detailFilter = null;
prefsKey = null;
tabIndex = 0;


xmlProcessor = null;

connection = null;
sqlRunner = null;

table = null;
tabPanel = null;
textArea = null;

if (tableModel != null)
for (int i = tableModel.getRowCount() - 1;i >= 0;i--)
    {
    tableModel.removeRow(i);
    }

tableModel = null;

textScroll = null;
tableScroll = null;
bottomPanel = null;
tabLayout = null;
gridConstraints = null;
rowSorter = null;
prefs = null;

// The listener is detached before the button reference is dropped, because selectButton is needed
// to remove it.
selectButton.removeActionListener(buttonListener);
selectButton = null;

tabbedPane = null;
cursorChanger = null;
limitRows = false;
statusLabel = null;
addButton = null;
buttonPanel = null;
buttonListener = null;
}

}
