/*
 * Fills a table's tab panel. The constructor copies a positional Vector into inherited fields,
 * renames the query TABLE to TABLE_RELATIONAL, empties the tabbed pane and bottom panel, and calls
 * getlayout. displayobjectcomponents puts an empty label in the bottom panel. displaytabtopdetails
 * adds a button bar at NORTH whose content depends on tabIndex: 1 row-limit settings, 3 indexes, 5
 * table constraints, 12 referential constraints and 14 triggers. Each action receives this panel.
 */
package app.zenreRa;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.sql.Connection;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.event.ChangeListener;

import v_10_2_0_3_0.database.runSQLexecuteupdate;

//wyposa\u017Cenie panelu, kt\u00F3ry pojawi si\u0119 w nowej karcie
public class SELECTTABLE extends select
{

/**
 * Never given text here, so the bottom panel shows an empty label.
 */
private JLabel label = new JLabel();
private buildconstraints constraintsBuilder;


/**
 * Each call to displaytabtopdetails for a matching tab replaces these with new buttons.
 */
private JButton enableConstraintButton,disableConstraintButton,enableRefConstraintButton,disableRefConstraintButton;
private JButton enableTriggerButton,disableTriggerButton;
private JButton makeIndexUnusableButton,rebuildIndexButton,dropIndexButton,dropConstraintButton,dropRefConstraintButton,dropTriggerButton;




runSQLexecuteupdate sqlExecutor = new runSQLexecuteupdate();


/**
 * Index 0 must be a Connection, 5 an Integer, 6 a JTable, 7 a JTabbedPane, 12 a JPanel, 13 a
 * GridBagLayout and 20 a JPanel. A different order fails with ClassCastException.
 */
public SELECTTABLE(Vector selectvector)
{

// z powyzszego Vector pobierz pojedyncze paramtry obiektu
connection = (Connection)selectvector.elementAt(0);
queryName = (String)selectvector.elementAt(1);
selectvector.elementAt(2);

filterColumn = (String)selectvector.elementAt(3);
filterValue = (String)selectvector.elementAt(4);
tabIndex = (Integer)selectvector.elementAt(5);
table = (JTable)selectvector.elementAt(6);
tabbedPane = (JTabbedPane)selectvector.elementAt(7);
tableScroll = (JScrollPane)selectvector.elementAt(8);
selectvector.elementAt(9);

gridConstraints = (GridBagConstraints)selectvector.elementAt(10);
selectvector.elementAt(11);
bottomPanel  = (JPanel)selectvector.elementAt(12);
gridLayout  = (GridBagLayout)selectvector.elementAt(13);

auxInfo = (String)selectvector.elementAt(14);

textArea = (JTextArea)selectvector.elementAt(16);
textScroll = (JScrollPane)selectvector.elementAt(17);
prefsKey = (String)selectvector.elementAt(18);
selectButton=(JButton)selectvector.elementAt(19);
tabPanel=(JPanel)selectvector.elementAt(20);

// Index 21 must be a ChangeListener, or the cast fails.
tabChangeListener=(ChangeListener)selectvector.elementAt(21);

// tu sa przekazywane dane, ktore pojawiaja sie ponizej
// (kontrolki, zmienne)


if( queryName.equals("TABLE") )
{
// Done before getlayout, so anything reading queryName afterwards sees TABLE_RELATIONAL; other
// names pass through unchanged.
queryName="TABLE_RELATIONAL"; // parametr charakterystyczny dla REL tabel
}



// Both containers are emptied before getlayout rebuilds them, so components from an earlier object
// are not kept.
tabbedPane.removeAll();
// remove buttons/other things from bottom (if exist)
bottomPanel.removeAll();

getlayout();

}




////////////////////////////////
// 1 element - komponent na dole contentu okna 
public void displayobjectcomponents()
{
/////////////////////////////////////////////////////////////////////////
// element uzupelniajacy tabelki (JTabbedPane) - definicja obiektu

// definicja komponentu 
constraintsBuilder = new buildconstraints();


new JLabel();

// The same constraint call as in the sibling panels. It is stored in gridConstraints and
// registered for the label before the label is added.
gridConstraints = constraintsBuilder.setconstraints(0,0,1,1,1.0,1.0, "N","LS",0,0,0,0 );
gridLayout.setConstraints(label, gridConstraints);
bottomPanel.add(label); 

}




////////////////////////////////
// 2 element - wszelkie akcje, przyciski na gornej krawedzi 
public void displaytabtopdetails()
{
// The if/else-if chain builds at most one bar per call. Indices other than 1, 3, 5, 12 and 14 add
// nothing.
if( tabIndex== 1 ) 
{ // if( tabnumber== 1 ) columns

// Set before the preferences are read, so the row limit applies to this tab.
limitRows=true;


// samo wyswietlanie etykiety (przycisk zmiany parametr\u00F3w)
///////////////////////////////////////

prefs = new readdatabaseFramepreferences(prefsKey);
// The preferences are re-read from prefsKey on each call, so the label shows the current limit.
// Example: rowLimit 500 gives " Maximum rows displayed:500", with no space after the colon.
statusLabel = new JLabel(" Maximum rows displayed:" + prefs.rowLimit);
addButton = new JButton("change");

// The listener gets this panel; cursorChanger wraps it together with tabbedPane.
addButton.addActionListener( cursorChanger.createListener( tabbedPane, new ShowTablePreferencesListener(this) ));

buttonPanel = new JPanel();
buttonPanel.add(statusLabel);
buttonPanel.add(addButton);

tabPanel.add(buttonPanel, BorderLayout.NORTH);
/////////////////////////////////////////////////
tabPanel.validate();
pack();

} // if( tabnumber== 1 ) columns





else if( tabIndex== 3 ) 
{ // if( tabnumber== 3 ) indexes

// A new panel for each call, so buttons from an earlier call are not reused.
buttonPanel = new JPanel();

// disable
makeIndexUnusableButton = new JButton("make index unusable");

// JPanel's default FlowLayout shows the buttons left to right in the order they are added:
// unusable, rebuild, drop.
makeIndexUnusableButton.addActionListener( cursorChanger.createListener( tabbedPane, new UnusableIndexAction(this) ));

buttonPanel.add(makeIndexUnusableButton);

// rebuild
rebuildIndexButton = new JButton("rebuild index");

rebuildIndexButton.addActionListener( cursorChanger.createListener( tabbedPane, new RebuildIndexAction(this) ));

buttonPanel.add(rebuildIndexButton);

// drop index
dropIndexButton = new JButton("drop index");

dropIndexButton.addActionListener( cursorChanger.createListener( tabbedPane, new DropIndexAction(this) ));

buttonPanel.add(dropIndexButton);


// Added at NORTH, above the table held by tabPanel.
tabPanel.add(buttonPanel, BorderLayout.NORTH);

/////////////////////////////////////////////////
tabPanel.validate();
// pack runs after validate so the window size follows the new bar.
pack();

} // if( tabnumber== 3 ) indexes






else if( tabIndex== 5 ) 
{ // if( tabnumber== 5 ) table contraints

// Tab 5 uses the Table*ConstraintAction classes, while tab 12 uses the plain ones; these two sets
// are not interchangeable.
buttonPanel = new JPanel();

enableConstraintButton = new JButton("enable constraint");

enableConstraintButton.addActionListener( cursorChanger.createListener( tabbedPane, new EnableTableConstraintAction(this) ));

buttonPanel.add(enableConstraintButton);

disableConstraintButton = new JButton("disable constraint");

disableConstraintButton.addActionListener( cursorChanger.createListener( tabbedPane, new DisableTableConstraintAction(this) ));

buttonPanel.add(disableConstraintButton);

dropConstraintButton = new JButton("drop constraint");

dropConstraintButton.addActionListener( cursorChanger.createListener( tabbedPane, new DropTableConstraintAction(this) ));

buttonPanel.add(dropConstraintButton);

tabPanel.add(buttonPanel, BorderLayout.NORTH);
/////////////////////////////////////////////////
tabPanel.validate();
pack();

} // if( tabnumber== 5 ) table contraints




/////////////////////////////

else if( tabIndex== 12 ) 
{ // if( tabnumber== 12 ) references

// Here the button is made before the panel. The result is the same, since it is added only after
// the panel exists.
enableRefConstraintButton = new JButton("enable referential constraint");

enableRefConstraintButton.addActionListener( cursorChanger.createListener( tabbedPane, new EnableConstraintAction(this) ));

buttonPanel = new JPanel();
buttonPanel.add(enableRefConstraintButton);

disableRefConstraintButton = new JButton("disable referential constraint");

disableRefConstraintButton.addActionListener( cursorChanger.createListener( tabbedPane, new DisableConstraintAction(this) ));
buttonPanel.add(disableRefConstraintButton);

dropRefConstraintButton = new JButton("drop referential constraint");

dropRefConstraintButton.addActionListener( cursorChanger.createListener( tabbedPane, new DropConstraintAction(this) ));
buttonPanel.add(dropRefConstraintButton);

// Referential buttons appear in the order enable, disable, drop.
tabPanel.add(buttonPanel, BorderLayout.NORTH);

/////////////////////////////////////////////////
tabPanel.validate();
pack();

} // if( tabnumber== 12 ) references


else if( tabIndex== 14 ) 
{ // if( tabnumber== 14 ) triggers


// Trigger buttons follow the same enable, disable, drop pattern, each getting this panel.
enableTriggerButton = new JButton("enable trigger");
enableTriggerButton.addActionListener( cursorChanger.createListener( tabbedPane, new EnableTriggerAction(this) ));

buttonPanel = new JPanel();

buttonPanel.add(enableTriggerButton);

disableTriggerButton = new JButton("disable trigger");
disableTriggerButton.addActionListener( cursorChanger.createListener( tabbedPane, new DisableTriggerAction(this) ));
buttonPanel.add(disableTriggerButton);

dropTriggerButton = new JButton("drop trigger");
dropTriggerButton.addActionListener( cursorChanger.createListener( tabbedPane, new DropTriggerAction(this) ));
buttonPanel.add(dropTriggerButton);

// Added at NORTH, then validated and packed like the other branches.
tabPanel.add(buttonPanel, BorderLayout.NORTH);

/////////////////////////////////////////////////
tabPanel.validate();
pack();


} // if( tabnumber== 14 ) triggers

} // public void displaytabtopdetails()


} // public class SELECTTABLE
