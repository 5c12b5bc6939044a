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

// wyposa\u017Cenie panelu, kt\u00F3ry pojawi si\u0119 w nowej karcie
public class SELECTMATERIALIZED_VIEW extends select
{

private JLabel label=new JLabel();
private buildconstraints constraintsBuilder;



/**
 * Unpacks the parameter Vector by fixed position; element 15 is not read, and element 21 supplies
 * the tab change listener.
 */
public SELECTMATERIALIZED_VIEW(Vector selectvector)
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

gridConstraints = constraintsBuilder.setconstraints(0,0,1,1,1.0,1.0, "N","LS",0,0,0,0 );
// The label is never given text, so only an empty label is placed in the bottom panel.
gridLayout.setConstraints(label, gridConstraints);
bottomPanel.add(label); 

}




////////////////////////////////
// 2 element - wszelkie akcje, przyciski na gornej krawedzi 
public void displaytabtopdetails()
{
// Only tab 1 gets the row-limit panel; limitRows is set before the limit is read from the
// preferences under prefsKey.
if( tabIndex== 1 ) 
{

limitRows=true;


// samo wyswietlanie etykiety (przycisk zmiany parametr\u00F3w)
///////////////////////////////////////

prefs = new readdatabaseFramepreferences(prefsKey);
// The label shows the limit as it was read when the panel was built.
statusLabel = new JLabel(" Maximum rows displayed:" + prefs.rowLimit);
addButton = new JButton("change");

addButton.addActionListener( cursorChanger.createListener( tabbedPane, new ShowMaterializedViewPreferencesListener(this) ));

buttonPanel = new JPanel();
buttonPanel.add(statusLabel);
buttonPanel.add(addButton);

// The panel goes on the north edge of tabPanel, and validate then lays the container out again.
tabPanel.add(buttonPanel, BorderLayout.NORTH);
/////////////////////////////////////////////////
tabPanel.validate();
pack();

} // if( tabnumber== 1 )

} // public void displaytabtopdetails()


} // public class SELECTMATERIALIZED_VIEW
