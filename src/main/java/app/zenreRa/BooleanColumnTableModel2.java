package app.zenreRa;

import javax.swing.table.DefaultTableModel;

// model tabeli, w ktorej kolumna 1 zawiera checkbox
final class BooleanColumnTableModel2 extends DefaultTableModel
{
private ConstraintComboListener owner;

BooleanColumnTableModel2(ConstraintComboListener parent)
{

}


/**
 * Column 1 reports Boolean so JTable renders and edits it as a checkbox; every other column stays
 * Object.
 */
public final Class getColumnClass(final int i) 		// wymuszam checkbox w kolumnie 1
{ // public Class getColumnClass(int i) 

if( i==1 ) 
{ // if( i==1 ) 

return Boolean.class;
} 

return Object.class;

} // public Class getColumnClass(int i) 

}
