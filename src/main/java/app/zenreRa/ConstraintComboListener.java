package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Reloads a reference constraint's column table whenever another owner and table are picked in the
 * combo box.
 */
final class ConstraintComboListener implements ActionListener
  {
    private ALTERVIEW view;
    private ALTERVIEW$referenceconstraint pc;

    ConstraintComboListener(ALTERVIEW$referenceconstraint pc,ALTERVIEW view)
    {
      this.pc = pc;
    }

    /**
    * Get the table details based on which is chosen in the combo box. Put these table
    * details into a Vector.
    */
    @Override
    public final void actionPerformed(ActionEvent ae)
    {
        //get the source of the event
        JComboBox comboBox = (JComboBox)ae.getSource();
        //get the selection
        ConstraintChoice cc = (ConstraintChoice)comboBox.getSelectedItem();
        // Owner and table are stored on the constraint before the query runs, so they stay set
        // even if the query fails.
        pc.firstString = cc.getOwner();
        pc.secondString = cc.getTableName();
        try
        {
          //get the column names for this table

           pc.tableList = pc.alterView.selectRunner.getVector(pc.alterView.connection,"SELECT column_name FROM all_tab_columns " +
                  "WHERE owner = '" + pc.firstString + "' AND table_name = '" + pc.secondString + "' ORDER BY column_id","N","N");
        }
        catch(SQLException sqe)
        {
        	// On failure the message is shown and the return leaves the current table model
        	// untouched.
        	JFrame finderrorFrame = new JFrame();
        	JOptionPane.showMessageDialog(finderrorFrame,sqe.getMessage());
          return;

        }
        //the first element of this Vector is a Vector containing the table column headers
        pc.headers = (Vector)pc.tableList.elementAt(0);
        //the second element is a Vector containing the table data
        pc.rowData = (Vector)pc.tableList.elementAt(1);
        // These two headers match the two cells appended to each row below: a Boolean for the
        // checkbox and an empty string for the matching column.
        pc.headers.add("SELECT");
        pc.headers.add("MATCHING COLUMN");

        Iterator enumeration = pc.rowData.iterator();
        while(enumeration.hasNext())
        {
          Vector row = new Vector();
          // Each row Vector is changed in place, so the appended cells end up in rowData itself.
          row = (Vector)enumeration.next();
          row.add(new Boolean(false));
          row.add("");
        }
        //create a subclass of extended TableModel that checks for editable cells
        pc.tableModel = new BooleanColumnTableModel2(this);
        //set the table data and column headers
        pc.tableModel.setDataVector(pc.rowData,pc.headers);
        //set the table model
        pc.table.setModel(pc.tableModel);
    }
 }
