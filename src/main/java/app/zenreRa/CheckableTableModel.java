package app.zenreRa;

import javax.swing.table.DefaultTableModel;

//an extension to DefaultTableModel whose second column
//holds Boolean values
final class CheckableTableModel extends DefaultTableModel
 {
   private ALTERVIEW view;
   private ALTERVIEW$primarykeyconstraint pc;

   CheckableTableModel(ALTERVIEW$primarykeyconstraint pc,ALTERVIEW view)
   {
     super();
   }

   /**
    * Column 1 reports Boolean so JTable draws and edits it as a checkbox; every other column stays
    * Object.
    */
   @Override
   public final Class getColumnClass(int column)
     {
       //the type of the selection column is Boolean
       //all other columns are Objects
       if(column == 1)
         return Boolean.class;
       else
         return Object.class;
     }

 }
