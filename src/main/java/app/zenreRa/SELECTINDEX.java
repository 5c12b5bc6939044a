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
public class SELECTINDEX extends select
{

private buildconstraints constraintsBuilder;


// przechowuje typ indeksu
private JLabel indexType=new JLabel();



/**
 * Element 14 is later appended to queryName with an underscore, so the type checks further down
 * see names such as INDEX_TABLE.
 */
public SELECTINDEX(Vector selectvector)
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

// tu sa przekazywane dane, ktore pojawiaja sie ponizej
// (kontrolki, zmienne)

// np. INDEX + "_" + TABLE
queryName = queryName + "_" + auxInfo;

tabbedPane.removeAll();
// usuwam kontrolki ze screena (jak juz istnieja)
bottomPanel.removeAll();

getlayout();


}




////////////////////////////////////////////////////////////
// 1 element - komponent na dole contentu okna 
public void displayobjectcomponents()
{ // public void displayobjectcomponents(){
/////////////////////////////////////////////////////////////////////////
// element uzupelniajacy tabelki (JTabbedPane) - definicja obiektu (INDEKS - typ)
// definicja komponentu
constraintsBuilder = new buildconstraints();

new JLabel();


// With no auxInfo the name falls back to INDEX_TABLE, and no type label is added to the bottom
// panel.
if(auxInfo == null || auxInfo.isEmpty() )
{ // 
	
	queryName = "INDEX_TABLE"; // domyslna opcja
}

else 
{ // 
		
		// info o typie indeksu (jesli dano parametr)
		if( queryName.equals("INDEX_TABLE") )
		{
				
		// Names other than these three leave the label text unset, but the label is still added
		// below.
		indexType.setText("Index Type: Table");
		
		}
		else if( queryName.equals("INDEX_CLUSTER") )
		{
		
		indexType.setText("Index Type: Cluster");
		
		}
		else if( queryName.equals("INDEX_BITMAP_JOIN") )
		{
		
		indexType.setText("Index Type: Bitmap join");
		
		}
		


gridConstraints = constraintsBuilder.setconstraints(0,0,1,1,1.0,1.0, "N","LS",0,0,0,0 );
gridLayout.setConstraints(indexType, gridConstraints);


bottomPanel.add(indexType); 

} // else // if(objecttype.isEmpty()) 


} // public void displayobjectcomponents()


} // public class SELECTINDEX
