package app.zenreRa;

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

// wyposa\u017Cenie panelu, kt\u00F3ry pojawi si\u0119 w nowej karcie
public class SELECTOTHER extends select
{

private JLabel label;
private buildconstraints constraintsBuilder;



public SELECTOTHER(Vector selectvector)
{
label=new JLabel();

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
clickbutton=(JButton)selectvector.elementAt(19);
panel=(JPanel)selectvector.elementAt(20);

// tu sa przekazywane dane, ktore pojawiaja sie ponizej
// (kontrolki, zmienne)

if( selectname.equals("TABLE") )
{
selectname="TABLE_RELATIONAL"; // charakterystyczny dla REL tabel parametr
}



tabbedPane.removeAll();
// remove buttons/other things from bottom (if exist)
bottompanel.removeAll();

getlayout();

}


} // public class
