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
// Created here rather than at declaration; this class never adds it to a panel.
label=new JLabel();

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

// Unlike the sibling panels, element 14 goes to detailFilter, not auxInfo.
detailFilter = (String)selectvector.elementAt(14);

textArea = (JTextArea)selectvector.elementAt(16);
textScroll = (JScrollPane)selectvector.elementAt(17);
prefsKey = (String)selectvector.elementAt(18);
selectButton=(JButton)selectvector.elementAt(19);
tabPanel=(JPanel)selectvector.elementAt(20);

// tu sa przekazywane dane, ktore pojawiaja sie ponizej
// (kontrolki, zmienne)

if( queryName.equals("TABLE") )
{
// Runs before getlayout, so getlayout sees the mapped name; other query names pass through
// unchanged.
queryName="TABLE_RELATIONAL"; // charakterystyczny dla REL tabel parametr
}



tabbedPane.removeAll();
// remove buttons/other things from bottom (if exist)
bottomPanel.removeAll();

getlayout();

}


} // public class
