/*
 * Builds one Swing panel, mainPane2, that lists database objects of a chosen category and type,
 * shows details of the selected row in tabs, and starts actions on that row from a popup menu.
 * Choosing a category refills the type combo. Choosing a type reads the list and filter
 * definitions from objectProcessing, fills the filter combo and the popup, and then loadlist runs
 * the list query through runSQLselect into the table. A row selection becomes
 * performaction("SELECT"), which builds the detail view by reflection. Other actions load a class
 * named after the action and type, and call whichever constructor has 11, 7, 8 or 6 parameters.
 * The flags refilling and building mute the combo and tab listeners while the code changes those
 * components itself; nothing loads until setconnection supplies a connection.
 */
package app.zenreRa;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;

import v_10_2_0_3_0.database.runSQLselect;
import v_10_2_0_3_0.xml.objectProcessing;

// zenreRa - the administrator tab: object types, objects per owner, details in tabs, actions from a popup menu
public class zenreRa
{
// first level: category, second level: object type (optionslist.html links "category|type")
static final String[][] OPTIONS = {
 {"Schema","TABLE","VIEW","INDEX","MATERIALIZED VIEW","MATERIALIZED VIEW LOG","SEQUENCE","SYNONYM","TRIGGER",
  "PROCEDURE","FUNCTION","PACKAGE","PACKAGE BODY","TYPE","TYPE BODY","OBJECT TABLE","CLUSTER","LIBRARY",
  "DATABASE LINK","TABLE PARTITION","INDEX PARTITION","RECYCLE BIN"},
 {"Storage","TABLESPACE","DATAFILE","ROLLBACK SEGMENT","DIRECTORY"},
 {"Security","USER","ROLE","PROFILE","SYSTEM PRIVILEGE","CONTEXT"},
 {"Instance","DATABASE"},
 {"Scheduler","JOB","PROGRAM","SCHEDULE","WINDOW"},
 {"Resource Manager","RESOURCE PLAN","CONSUMER GROUP","RESOURCE PLAN DIRECTIVE"}};

/**
 * Root panel: the toolbar at the top and a split of list and details below; loadlist and
 * showdetails revalidate it after changing its content.
 */
JPanel mainPane2;
/**
 * jcboption holds element 0 of each OPTIONS row, subOptionCombo the rest of the chosen row, and
 * filterCombo "<all>" followed by the results of the filter query.
 */
JComboBox jcboption, subOptionCombo, filterCombo;
optionslist optionChooser;
JButton optionsOwner, optionsButton, refreshButton, preferencesButton, aboutButton, exitButton, selectButton;
/**
 * dataDir and optionsSource both take the user name given to the constructor; dataDir goes to the
 * preferences reader and to the detail classes.
 */
String optionsSource, dataDir, mode, actionCommand = "SELECT";
JTable dataTable, detailTable;
JPopupMenu popupMenu;
/**
 * listRows and listHeaders are the current list, shared by the table model, getownerobject and the
 * action constructors; ownerObject is the model row of the current selection, or null.
 */
Vector columnTypes = new Vector(), ownerObject, listRows, listHeaders;
boolean applyPreferences;
/**
 * Null until setconnection; while it is null, loadtype, loadlist and performaction run no query.
 */
Connection conn;

private JButton connectionButton, administratorButton;
/**
 * Built with this instance; loadlist swaps in new rows and headers with setDataVector.
 */
private ColumnTypeTableModel tableModel;
private JTabbedPane detailTabs;
private JTextArea detailText;
private JScrollPane tableScroll, detailTableScroll, detailTextScroll;
private JPanel bottomPanel, detailPanel, topPanel;
private GridBagLayout bottomLayout;
private GridBagConstraints bottomConstraints;
/**
 * Registered on detailTabs and also handed to the detail class as element 21 of its vector.
 */
private ChangeForwardListener changeListener;
private objectProcessing xml = new objectProcessing();
private runSQLselect runner = new runSQLselect();
/**
 * The open detail view; clearDetails casts it to JFrame and chg1 casts it to select, so any SELECT
 * class must be both.
 */
private selectinterface current;
private readdatabaseFramepreferences prefs;
/**
 * The first summary and filter definitions for currentType, or null when there are none. By
 * buildsql's argument order, summary holds 0 select list, 1 distinct, 2 from, 3 where, 4 order by
 * and 5 column entries. The filter holds 0 the compared column, 1 select, 2 distinct, 3 from, 4
 * where and 5 order by.
 */
private ArrayList summary, filter;
/**
 * detailType is the type whose details are shown, or null; showdetails uses it to keep the open
 * tab when another row of the same type is chosen.
 */
private String currentType, detailType;
/**
 * refilling makes aejcb and aeoption ignore combo events fired by code; building makes chg1 ignore
 * tab events fired while tabs are rebuilt.
 */
private boolean refilling, building;

public zenreRa(String userName, JButton connectionButton, String mode, JButton administratorButton)
{
dataDir = userName;
optionsSource = userName;
this.mode = mode;
this.connectionButton = connectionButton;
this.administratorButton = administratorButton;

jcboption = new JComboBox();
for (int i = 0; i < OPTIONS.length; i++)
    jcboption.addItem(OPTIONS[i][0]);
jcboption.addActionListener(new OptionForwardListener(this));
subOptionCombo = new JComboBox();
subOptionCombo.addActionListener(changecursor.createListener(subOptionCombo, new AejcbForwardListener(this)));
filterCombo = new JComboBox();
// The combo takes its width from this sample text instead of from its items, so long filter values
// do not resize the toolbar.
filterCombo.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXX");
filterCombo.addActionListener(changecursor.createListener(filterCombo, new AejcbForwardListener(this)));

optionsOwner = new JButton();
optionsOwner.addActionListener(new SelectedOptionListener(this));
optionsButton = new JButton("Options");
optionsButton.addActionListener(changecursor.createListener(optionsButton, new CreateOptionsListener(this)));
refreshButton = new JButton("Refresh");
refreshButton.addActionListener(changecursor.createListener(refreshButton, new ActForwardListener(this)));
preferencesButton = new JButton("Preferences");
preferencesButton.addActionListener(new ActForwardListener(this));
aboutButton = new JButton("About");
aboutButton.addActionListener(new ActForwardListener2(this));
// hidden buttons: clicked by the action windows when they finish, and by showadmpreferences on save
exitButton = new JButton();
exitButton.addActionListener(new ExitRefreshListener(this));
selectButton = new JButton();
selectButton.addActionListener(new PreferencesListener(this));

topPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
topPanel.add(jcboption);
topPanel.add(subOptionCombo);
topPanel.add(new JLabel("Filter:"));
topPanel.add(filterCombo);
topPanel.add(optionsButton);
topPanel.add(refreshButton);
topPanel.add(preferencesButton);
topPanel.add(aboutButton);

tableModel = new ColumnTypeTableModel(this);
dataTable = new JTable(tableModel);
// With a row sorter, view rows differ from model rows; getownerobject and codeafterexit convert
// between them with convertRowIndexToModel and convertRowIndexToView.
dataTable.setAutoCreateRowSorter(true);
dataTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
// With auto-resize off, the widths that loadlist sets from the definition are kept, and the table
// scrolls sideways instead.
dataTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
dataTable.setFillsViewportHeight(true);
dataTable.getSelectionModel().addListSelectionListener(new changecursor().createlsl(dataTable, new SelectionForwardListener(this)));
dataTable.addMouseListener(new TablePopupListener(this));
tableScroll = new JScrollPane(dataTable);
tableScroll.getViewport().addMouseListener(new TablePopupListener(this));
popupMenu = new JPopupMenu();

detailTable = new JTable();
detailTableScroll = new JScrollPane(detailTable);
detailText = new JTextArea();
detailText.setEditable(false);
detailTextScroll = new JScrollPane(detailText);
detailTabs = new JTabbedPane();
changeListener = new ChangeForwardListener(this);
detailTabs.addChangeListener(changeListener);
bottomLayout = new GridBagLayout();
bottomConstraints = new GridBagConstraints();
bottomPanel = new JPanel(bottomLayout);
detailPanel = new JPanel(new BorderLayout());
detailPanel.add(detailTabs, BorderLayout.CENTER);
detailPanel.add(bottomPanel, BorderLayout.SOUTH);

mainPane2 = new JPanel(new BorderLayout());
mainPane2.add(topPanel, BorderLayout.NORTH);
mainPane2.add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, tableScroll, detailPanel), BorderLayout.CENTER);

// refilling stays true through aeoption, so the type combo is filled but loadtype is not called;
// there is no connection yet anyway.
refilling = true;
aeoption(null);
refilling = false;
// Reads the saved display settings for dataDir and applies them to the list table.
applydatabaseFramepreferences();
applyPreferences = true;
}

// the connection handed over by the tab header; null = not connected
public void setconnection(Connection connection)
{
// A null connection still reloads: loadtype then clears the filter and popup, and loadlist shows
// an empty table.
conn = connection;
loadtype();
}

/**
 * Refresh re-runs the list and reselects the previous object through codeafterexit; Preferences
 * opens showadmpreferences with the hidden selectButton; About opens on a new JFrame.
 */
public void act1(ActionEvent event)
{
if (event.getSource() == refreshButton)
   codeafterexit();
else if (event.getSource() == preferencesButton)
   new showadmpreferences(selectButton, dataDir);
else if (event.getSource() == aboutButton)
   new aboutadministrator(new JFrame());
}

// category chosen: refill the object types and load the first one
public void aeoption(ActionEvent event)
{
// The outer value is saved because the constructor calls this with refilling already true, and it
// must stay true afterwards so no load happens. removeAllItems and addItem fire events on
// subOptionCombo, which aejcb would otherwise answer with one loadtype per added item.
boolean outer = refilling;
refilling = true;
subOptionCombo.removeAllItems();
// getSelectedIndex gives -1 when nothing is chosen, and max turns that into row 0; choosing
// "Storage" (index 1) adds TABLESPACE, DATAFILE, ROLLBACK SEGMENT and DIRECTORY.
String[] types = OPTIONS[Math.max(jcboption.getSelectedIndex(), 0)];
for (int i = 1; i < types.length; i++)
    subOptionCombo.addItem(types[i]);
refilling = outer;
if (!refilling)
   loadtype();
}

// object type or filter chosen
public void aejcb(ActionEvent event)
{
// Events fired while code refills a combo are ignored; the code that refills it loads the list
// itself.
if (refilling)
   return;
if (event.getSource() == subOptionCombo)
   loadtype();
else
   loadlist();
}

private void loadtype()
{
// Null when subOptionCombo is empty.
currentType = (String)subOptionCombo.getSelectedItem();
summary = null;
filter = null;
popupMenu.removeAll();
// "<all>" always sits at index 0, and filterclause treats index 0 or less as no filter.
refilling = true;
filterCombo.removeAllItems();
filterCombo.addItem("<all>");
refilling = false;
if (conn == null || currentType == null)
   {
   loadlist();
   return;
   }
// Element 0 of the result lists the summary definitions and element 1 the filter definitions; only
// the first entry of each is used, and an empty list leaves the field null.
ArrayList lists = xml.list(currentType, conn);
if (!((ArrayList)lists.get(0)).isEmpty())
   summary = (ArrayList)((ArrayList)lists.get(0)).get(0);
if (!((ArrayList)lists.get(1)).isEmpty())
   filter = (ArrayList)((ArrayList)lists.get(1)).get(0);
// Each action name becomes one popup item, rebuilt for every type, because the popup was emptied
// above.
Vector actions = xml.actions(currentType);
for (Iterator it = actions.iterator(); it.hasNext();)
    {
    JMenuItem item = new JMenuItem((String)it.next());
    item.addActionListener(changecursor.createListener(dataTable, new PerformActionListener(this)));
    popupMenu.add(item);
    }
if (filter != null)
   {
   try
      {
      // Each element of the result's element 1 becomes one combo item; filterclause later uses its
      // toString as the compared value.
      Vector result = runner.getVector2(conn, buildsql((String)filter.get(2), (String)filter.get(1), (String)filter.get(3), (String)filter.get(4), null, (String)filter.get(5)), "N", "Y");
      refilling = true;
      for (Iterator it = ((Vector)result.elementAt(1)).iterator(); it.hasNext();)
          filterCombo.addItem(it.next());
      }
      catch (Exception e)
            {
            // On a failed filter query the combo keeps only "<all>"; the reset below runs on both
            // paths.
            JOptionPane.showMessageDialog(new JFrame(), e.getMessage());
            }
   refilling = false;
   }
// Runs in every case, so the list always matches the new type.
loadlist();
}

/**
 * distinct, select and from are joined without checks, so a null among them would put the text
 * "null" in the SQL. filterWhere is used whenever it is not null, so callers pass null, not "",
 * for no filter. For example, ("DISTINCT", "OWNER", "ALL_TABLES", "", "OWNER = 'HR'", "OWNER")
 * gives "SELECT DISTINCT OWNER FROM ALL_TABLES WHERE OWNER = 'HR' ORDER BY OWNER".
 */
private String buildsql(String distinct, String select, String from, String where, String filterWhere, String orderby)
{
String sql = "SELECT " + distinct + " " + select + " FROM " + from;
if (where != null && !where.trim().isEmpty())
   sql = sql + " WHERE " + where + (filterWhere == null ? "" : " AND " + filterWhere);
else if (filterWhere != null)
   sql = sql + " WHERE " + filterWhere;
if (orderby != null && !orderby.trim().isEmpty())
   sql = sql + " ORDER BY " + orderby;
return sql;
}

// the owner (or other) filter of the list, as "COLUMN = 'value'", or ""
String filterclause()
{
// Single quotes in the value are doubled: with filter column OWNER and value A'B, the result is
// "OWNER = 'A''B'". The same clause goes to the 11-parameter action constructors.
if (filter == null || filterCombo.getSelectedIndex() <= 0)
   return "";
return filter.get(0) + " = '" + filterCombo.getSelectedItem().toString().replace("'", "''") + "'";
}

private void loadlist()
{
// The old details belong to a row that may no longer exist, so they are dropped before each
// reload.
clearDetails();
// These empty vectors stay in place when there is no connection, no definition or a failed query,
// so the table is then shown empty.
Vector rows = new Vector(), headers = new Vector(), types = new Vector();
if (conn != null && summary != null)
   {
   String filterWhere = filterclause();
   try
      {
      // getVector2's result holds headers at 0, rows at 1 and column types at 4; "" from
      // filterclause becomes null so buildsql adds no filter.
      Vector result = runner.getVector2(conn, buildsql((String)summary.get(1), (String)summary.get(0), (String)summary.get(2), (String)summary.get(3), filterWhere.isEmpty() ? null : filterWhere, (String)summary.get(4)), "N", "N");
      headers = (Vector)result.elementAt(0);
      rows = (Vector)result.elementAt(1);
      types = (Vector)result.elementAt(4);
      }
      catch (Exception e)
            {
            JOptionPane.showMessageDialog(new JFrame(), e.getMessage());
            }
   }
listRows = rows;
listHeaders = headers;
columnTypes = types;
tableModel.setDataVector(listRows, listHeaders);
// setDataVector rebuilds the columns, so widths are set again on every load. Element 1 of each
// column entry is a width string: empty keeps the default, and any other value must parse as an
// integer after trimming. The loop stops at whichever count, definitions or table columns, is
// smaller.
if (summary != null)
   {
   ArrayList columns = (ArrayList)summary.get(5);
   for (int i = 0; i < columns.size() && i < dataTable.getColumnCount(); i++)
       {
       String width = (String)((ArrayList)columns.get(i)).get(1);
       if (!width.isEmpty())
          dataTable.getColumnModel().getColumn(i).setPreferredWidth(Integer.parseInt(width.trim()));
       }
   }
mainPane2.revalidate();
mainPane2.repaint();
}

public void sel1(ListSelectionEvent event)
{
// Skips the event while the mouse is still dragging, and skips the cleared selection that follows
// a reload.
if (event.getValueIsAdjusting() || dataTable.getSelectedRow() < 0)
   return;
getownerobject();
performaction("SELECT", ownerObject);
}

public void chg1(ChangeEvent event)
{
// Tab events fired while showdetails or clearDetails rebuild the tabs are ignored; building is
// then set so that events from displaytab itself do not re-enter this method.
if (building || current == null || detailTabs.getSelectedIndex() < 0)
   return;
building = true;
try
   {
   ((select)current).displaytab(detailTabs.getSelectedIndex());
   // the tab had no page when it was chosen, so the page shown before is still visible: hide it
   for (int i = 0; i < detailTabs.getTabCount(); i++)
       if (i != detailTabs.getSelectedIndex() && detailTabs.getComponentAt(i) != null)
          detailTabs.getComponentAt(i).setVisible(false);
   }
   finally
         {
         building = false;
         }
}

public void getownerobject()
{
int row = dataTable.getSelectedRow();
// The selected view row is mapped to its model row because the table may be sorted; for example,
// sorted descending, view row 0 can be model row 9.
ownerObject = row < 0 ? null : (Vector)listRows.elementAt(dataTable.convertRowIndexToModel(row));
}

private static String cell(Vector row, int i)
{
// Returns "" for a null row, a row shorter than i+1 cells, or a null cell; for example, cell(null,
// 0) gives "".
return row != null && row.size() > i && row.elementAt(i) != null ? row.elementAt(i).toString() : "";
}

public void performaction(String action, Vector row)
{
// CREATE and STARTUP need no chosen object: an empty list hands them an empty owner and name
if (row == null && !action.equals("CREATE") && !action.equals("STARTUP") || conn == null || currentType == null)
   return;
String type = currentType;
if (action.equals("SELECT"))
   {
   showdetails(row);
   return;
   }
// Spaces become underscores: the action ALTER on type TABLE PARTITION looks for
// app.zenreRa.ALTERTABLE_PARTITION first, and then for app.zenreRa.ALTER.
Class actionClass = findclass(action.replace(' ', '_') + type.replace(' ', '_'));
if (actionClass == null)
   actionClass = findclass(action.replace(' ', '_'));
if (actionClass == null)
   {
   JOptionPane.showMessageDialog(new JFrame(), action + " " + type + " is not available");
   return;
   }
try
   {
   // getConstructors returns its array in no particular order, and the first constructor with 11,
   // 7, 8 or 6 parameters is used. With no such constructor the loop ends with no message.
   Constructor[] constructors = actionClass.getConstructors();
   for (int i = 0; i < constructors.length; i++)
       {
       int count = constructors[i].getParameterTypes().length;
       // The 11 arguments are: connection, type, action, owner (cell 0), name (cell 1 when the
       // first header is OWNER, otherwise cell 0), a copy of the rows, a copy of the headers, the
       // header count, the filter clause, the row's index in listRows (found by equals, -1 for a
       // null row) and exitButton.
       if (count == 11)
          constructors[i].newInstance(conn, type, action, cell(row, 0), cell(row, "OWNER".equals(listHeaders.elementAt(0)) ? 1 : 0), deepcopy(listRows), new Vector(listHeaders),
                                      listHeaders.size(), filterclause(), listRows.indexOf(row), exitButton);
       else if (count == 7)
          // the name is column 1, unless the list's first column is the object itself (USER, TABLESPACE)
          constructors[i].newInstance(conn, type, action, cell(row, 0), cell(row, listHeaders.size() == 1 || ((String)listHeaders.elementAt(0)).startsWith(type) ? 0 : 1), exitButton, action + " " + type);
       else if (count == 8)
          constructors[i].newInstance(conn, type, action, cell(row, 0), cell(row, 1), cell(row, 2), exitButton, action + " " + type);
       else if (count == 6)
          constructors[i].newInstance(conn, type, action, cell(row, 0), cell(row, 1), exitButton);
       else
          continue;
       return;
       }
   }
   catch (InvocationTargetException e)
         {
         // The constructor itself threw an exception, so its cause is shown rather than the
         // reflective wrapper.
         JOptionPane.showMessageDialog(new JFrame(), action + " " + type + ":\n" + e.getCause());
         }
   catch (Exception | LinkageError e)
         {
         // Covers reflection failures and LinkageError raised while the class initialises.
         JOptionPane.showMessageDialog(new JFrame(), action + " " + type + ":\n" + e);
         }
}

/**
 * Returns null when the class is missing or cannot be linked, so callers can try a fallback name.
 */
private static Class findclass(String name)
{
try
   {
   return Class.forName("app.zenreRa." + name);
   }
   catch (ClassNotFoundException | LinkageError e)
         {
         return null;
         }
}

/**
 * Only the row vectors are copied; the cell objects are shared with listRows.
 */
private static Vector deepcopy(Vector rows)
{
Vector copy = new Vector();
for (Iterator it = rows.iterator(); it.hasNext();)
    copy.add(new Vector((Vector)it.next()));
return copy;
}

// details of the selected object in tabs, through SELECT<TYPE> or SELECTOTHER
private void showdetails(Vector row)
{
// Computed before clearDetails, which removes the tabs and resets detailType; tab 0 is used when
// the type changed or the first tab is open.
int tab = currentType.equals(detailType) && detailTabs.getSelectedIndex() > 0 ? detailTabs.getSelectedIndex() : 0;
building = true;
try
   {
   clearDetails();
   Vector v = new Vector();
   // The detail class reads this vector by position: 22 elements, numbered 0 to 21, with
   // changeListener last, so the order must not change.
   v.add(conn); v.add(currentType); v.add(null); v.add(cell(row, 0)); v.add(cell(row, 1)); v.add(tab);
   v.add(detailTable); v.add(detailTabs); v.add(detailTableScroll); v.add(null); v.add(bottomConstraints); v.add(null);
   v.add(bottomPanel); v.add(bottomLayout); v.add(cell(row, 2)); v.add(null); v.add(detailText); v.add(detailTextScroll);
   v.add(dataDir); v.add(selectButton); v.add(null); v.add(changeListener);
   Class selectClass = findclass("SELECT" + currentType.replace(' ', '_'));
   // When SELECTOTHER is also missing, findclass returns null and the resulting
   // NullPointerException is reported by the second catch.
   current = (selectinterface)(selectClass == null ? findclass("SELECTOTHER") : selectClass).getConstructor(Vector.class).newInstance(v);
   detailType = currentType;
   // The earlier tab is restored only if the new view built at least that many tabs.
   if (tab < detailTabs.getTabCount())
      detailTabs.setSelectedIndex(tab);
   }
   catch (InvocationTargetException e)
         {
         JOptionPane.showMessageDialog(new JFrame(), "SELECT " + currentType + ":\n" + e.getCause());
         }
   catch (Exception e)
         {
         JOptionPane.showMessageDialog(new JFrame(), "SELECT " + currentType + ":\n" + e);
         }
   finally
         {
         building = false;
         }
mainPane2.revalidate();
mainPane2.repaint();
}

private void clearDetails()
{
// building mutes chg1 while the tabs are removed; the old view's finishup runs before its frame is
// disposed.
building = true;
if (current != null)
   {
   current.finishup();
   ((JFrame)current).dispose();
   current = null;
   }
detailTabs.removeAll();
bottomPanel.removeAll();
detailType = null;
building = false;
}

// after an action window finishes: the list again, and the object selected before if it is still there
public void codeafterexit()
{
// The previous selection is kept because the reload clears the table selection; rows are matched
// on their first three cells, and a match is selected in view order, which fires sel1 and shows
// its details again.
Vector before = ownerObject;
loadlist();
for (int i = 0; before != null && i < listRows.size(); i++)
    {
    Vector row = (Vector)listRows.elementAt(i);
    if (cell(row, 0).equals(cell(before, 0)) && cell(row, 1).equals(cell(before, 1)) && cell(row, 2).equals(cell(before, 2)))
       {
       int view = dataTable.convertRowIndexToView(i);
       dataTable.setRowSelectionInterval(view, view);
       break;
       }
    }
}

public void applydatabaseFramepreferences()
{
prefs = new readdatabaseFramepreferences(dataDir);
// The settings touch only the list table; the detail table keeps its defaults.
dataTable.setGridColor(prefs.cgridlinecolor);
dataTable.setIntercellSpacing(prefs.intercellSpacing);
dataTable.setRowHeight(prefs.rowHeight);
dataTable.setRowMargin(prefs.rowMargin);
dataTable.setSelectionBackground(prefs.cbackgroundcolor);
dataTable.setSelectionForeground(prefs.cforegroundcolor);
dataTable.setShowHorizontalLines(prefs.showHorizontalLines);
dataTable.setShowVerticalLines(prefs.showVerticalLines);
}

// the tab is closed: drop the details; the connection belongs to the pool and stays open
public void finishup()
{
clearDetails();
conn = null;
// Set only outside this class; disposed here when present.
if (optionChooser != null)
   optionChooser.dispose();
}
}
