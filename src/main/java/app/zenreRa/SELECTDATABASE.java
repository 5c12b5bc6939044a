/*
 * Fills a database-level tab panel. The constructor copies a positional Vector into inherited
 * fields, empties the tabbed pane and bottom panel, calls getlayout, and then limits the table to
 * single-row selection. displayobjectcomponents asks v_$session how long the PMON session has been
 * logged on and shows it as a label in the bottom panel. displaytabtopdetails adds a kill-session
 * button above tab 6 only.
 */
package app.zenreRa;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.sql.Connection;
import java.sql.SQLException;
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
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeListener;

import v_10_2_0_3_0.database.runSQLexecuteupdate;

// wyposa\u017Cenie panelu, kt\u00F3ry pojawi si\u0119 w nowej karcie
public class SELECTDATABASE extends select
{

private JLabel label=new JLabel();

private buildconstraints constraintsBuilder;

runSQLexecuteupdate sqlExecutor = new runSQLexecuteupdate();



/**
 * The Vector is positional: index 0 must be a Connection, 5 an Integer, 6 a JTable, 7 a
 * JTabbedPane, 12 a JPanel, 13 a GridBagLayout and 21 a ChangeListener. A different order fails
 * with ClassCastException.
 */
public SELECTDATABASE(Vector selectvector)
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
selectButton= (JButton)selectvector.elementAt(19);
tabPanel= (JPanel)selectvector.elementAt(20);
tabChangeListener=(ChangeListener)selectvector.elementAt(21);
// tu sa przekazywane dane, ktore pojawiaja sie ponizej
// (kontrolki, zmienne)



tabbedPane.removeAll();
// remove buttons/other things from bottom (if exist)
bottomPanel.removeAll();

// Runs only after every field is set from the Vector and the old tabs and bottom components are
// removed.
getlayout();

// Allows one whole row to be selected at a time. This is set after getlayout.
table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
table.setColumnSelectionAllowed(false);
table.setRowSelectionAllowed(true);


}







////////////////////////////////
// 1 element - komponent na dole contentu okna 
public void displayobjectcomponents()
{
/////////////////////////////////////////////////////////////////////////
// element uzupelniajacy tabelki (JTabbedPane) - definicja obiektu Bazy Danych
// definicja komponentu 
constraintsBuilder = new buildconstraints();

// Date subtraction gives days. Example: a logon 2.5 days ago gives floor 2 and hours 60 − 48 = 12,
// so "2 days and 12 hours". Hours keep two decimals, e.g. 12.25, not minutes.
String sqlquery ="select floor(SYSDATE-logon_time) ,  round(( ( (SYSDATE-logon_time)*24) - (floor(sysdate - logon_time)*24)),2)   from   sys.v_$session where program like '%PMON%' ";


String instancestatus=null;
// Starts as an empty label, so on error 942 an empty label is still added below.
JLabel instancetype=new JLabel();
try // blad 942 (brak tabeli lub widoku) jest pomijany
{

// sprawdzam, jak dlugo pracuje BD
Vector queryVector=sqlRunner.getVector(connection, sqlquery, "N", "N");
// Index 1 of the result holds the rows; the first row's two columns are read, so at least one
// matching session row is expected.
Vector resultrows=(Vector)queryVector.elementAt(1); 
instancestatus="" + (((Vector)resultrows.elementAt(0)).elementAt(0)).toString() + " days and " + (((Vector)resultrows.elementAt(0)).elementAt(1)).toString() + " hours";
instancestatus="Database is up for " + instancestatus;




instancetype = new JLabel(instancestatus);


////////////////////////////////////////////////////////////////////////
} // try
catch(SQLException e)
{

	// Only error 942 is passed over and leads to the empty label. Any other SQL error shows its
	// message and returns before anything is added to the bottom panel.
	if( e.getErrorCode()!=942 )
	{

	JOptionPane.showMessageDialog(new JFrame(), e.getMessage());
	return;

	}


} 


// The result is stored in the shared gridConstraints field and registered for the label, so the
// bottom panel's GridBagLayout places it.
gridConstraints = constraintsBuilder.setconstraints(0,0,1,1,1.0,1.0, "N","LS",0,0,0,0 );

gridLayout.setConstraints(instancetype, gridConstraints);
bottomPanel.add(instancetype); 

}

////////////////////////////////
// 2 element - wszelkie akcje, przyciski na gornej krawedzi 
public void displaytabtopdetails()
{

// Other tab indices get no top bar.
if( tabIndex== 6 ) 
{
addButton = new JButton("kill selected session");
addButton.addActionListener( cursorChanger.createListener( tabbedPane, new KillSessionListener2(this) ));

buttonPanel = new JPanel();
buttonPanel.add(addButton);

// Placed at NORTH of the tab panel. validate re-lays it out with the new child before pack.
tabPanel.add(buttonPanel, BorderLayout.NORTH);
tabPanel.validate();
pack();

}


} // public void displaytabtopdetails()


} // ... public class SELECTDATABASE ...
