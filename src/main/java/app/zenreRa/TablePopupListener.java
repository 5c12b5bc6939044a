/*
 * On a right click, selects the dataTable row under the pointer and then shows zenreRa's popup
 * menu at the click position.
 */
package app.zenreRa;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

final class TablePopupListener extends MouseAdapter  
{      
              private zenreRa parent;
           
             TablePopupListener(final zenreRa parent)
             {   
                  this.parent = parent;
             }   
              public final void mouseClicked(MouseEvent e)
	      {   
		  if (SwingUtilities.isRightMouseButton(e))
                  { JTable jobTable = parent.dataTable; 
		  // A row is looked up only when the click came from dataTable itself. Otherwise row is -1
		  // and the selection is cleared, but the menu still opens.
		  int row = e.getSource() == jobTable ? jobTable.rowAtPoint(e.getPoint()) : -1; 
		  jobTable.columnAtPoint(e.getPoint());
                  if (row >= 0)
                     parent.dataTable.setRowSelectionInterval(row,row); 
                  else
                     parent.dataTable.clearSelection(); 
                  parent.popupMenu.show(e.getComponent(),e.getX(), e.getY());
                  }
              }
} // /TablePopupListener
