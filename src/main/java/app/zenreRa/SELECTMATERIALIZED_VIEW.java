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



public SELECTMATERIALIZED_VIEW(Vector selectvector)
{

// z powyzszego Vector pobierz pojedyncze paramtry obiektu
conn = (Connection)selectvector.elementAt(0);
selectname = (String)selectvector.elementAt(1);
selectvector.elementAt(2);

filtercolumn = (String)selectvector.elementAt(3);
filtervalue = (String)selectvector.elementAt(4);
tabnumber = (Integer)selectvector.elementAt(5);
table = (JTable)selectvector.elementAt(6);
tabbedPane = (JTabbedPane)selectvector.elementAt(7);
tspacescroll = (JScrollPane)selectvector.elementAt(8);
selectvector.elementAt(9);

c = (GridBagConstraints)selectvector.elementAt(10);
selectvector.elementAt(11);
bottompanel  = (JPanel)selectvector.elementAt(12);
layout  = (GridBagLayout)selectvector.elementAt(13);

dbobject = (String)selectvector.elementAt(14);

objectamount = (JTextArea)selectvector.elementAt(16);
moldscroll = (JScrollPane)selectvector.elementAt(17);
prefsKey = (String)selectvector.elementAt(18);
clickbutton= (JButton)selectvector.elementAt(19);
panel= (JPanel)selectvector.elementAt(20);
cl=(ChangeListener)selectvector.elementAt(21);
// tu sa przekazywane dane, ktore pojawiaja sie ponizej
// (kontrolki, zmienne)



tabbedPane.removeAll();
// remove buttons/other things from bottom (if exist)
bottompanel.removeAll();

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

c = constraintsBuilder.setconstraints(0,0,1,1,1.0,1.0, "N","LS",0,0,0,0 );
layout.setConstraints(label, c);
bottompanel.add(label); 

}




////////////////////////////////
// 2 element - wszelkie akcje, przyciski na gornej krawedzi 
public void displaytabtopdetails()
{
if( tabnumber== 1 ) 
{

limitrows=true;


// samo wyswietlanie etykiety (przycisk zmiany parametr\u00F3w)
///////////////////////////////////////

prefs = new readdatabaseFramepreferences(prefsKey);
statuslabel = new JLabel(" Maximum rows displayed:" + prefs.maxRows);
addButton = new JButton("change");

addButton.addActionListener( cursorChanger.createListener( tabbedPane, new ShowMaterializedViewPreferencesListener(this) ));

buttonPanel = new JPanel();
buttonPanel.add(statuslabel);
buttonPanel.add(addButton);

panel.add(buttonPanel, BorderLayout.NORTH);
/////////////////////////////////////////////////
panel.validate();
pack();

} // if( tabnumber== 1 )

} // public void displaytabtopdetails()


} // public class SELECTMATERIALIZED_VIEW
