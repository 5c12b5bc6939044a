/*
 * Builds a panel for picking the columns of a unique constraint. Column names are copied from the
 * first table held in the view's tables list. Each row gets an unchecked select box and an empty
 * position, and the table sits below a label in the inherited panel layout. getuniqueconstraint
 * later reads the checked rows, orders them by their typed positions and returns a UNIQUE clause.
 * When the positions are wrong it shows a message and returns an empty string instead.
 */
package app.zenreRa;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

public class CREATEVIEW$uniqueconstraint extends CREATEVIEW$constraintscommon {
	
	private Vector columnRows = new Vector();
	private Vector columnNames = new Vector();
	private DefaultTableModel tableModel;
	private JTable table;
	private JScrollPane scrollPane;
	private JLabel label;
	private CREATEVIEW view;
	
	public CREATEVIEW$uniqueconstraint(CREATEVIEW createview) {
		
		super(createview,"unique");
		
		// Cell 0 of each source row is a JTextField; only its text is kept, in a one-element row.
		Iterator it1 = ((DefaultTableModel) ((objectaction.setJTable) (((ArrayList)createview.tables.get(0)).get(0)) ).table.getModel()).getDataVector().iterator();
		
		while (it1.hasNext()) {
			Vector r2 = new Vector();
			r2 = (Vector) it1.next();
			Vector r3 = new Vector();
			r3.add(( (JTextField)r2.get(0) ).getText());
			columnRows.addElement( r3);
		}

		columnNames.add("COLUMN_NAME");
		columnNames.add("SELECT");
		columnNames.add("POSITION");

		Iterator it2 = columnRows.iterator();

		// Widen each row to match the three headings: SELECT starts false and POSITION starts
		// empty.
		while (it2.hasNext()) {
			Vector r2 = new Vector();
			r2 = (Vector) it2.next();
			r2.add(new Boolean(false));
			r2.add("");
		}

		tableModel = (new UniqueConstraintTableModel(this,createview));
		tableModel.setDataVector(columnRows, columnNames);
		table = new JTable();
		table.setModel(tableModel);

		scrollPane = new JScrollPane(table);

		label = new JLabel("select columns");

		panelBuilder.add(label, cellConstraints.xy(5, 3));
		panelBuilder.add(scrollPane, cellConstraints.xywh(5, 5, 1, 10));
		gridConstraints = constraintBuilder.setconstraints(0, 0, 1, 1, 1.0, 1.0, "B", "LS", 0, 0, 0, 0);

		gridLayout.setConstraints(panelBuilder.getPanel(), gridConstraints);
		constraintsPanel.add(panelBuilder.getPanel());

		createview.pack();
	}
	
	public String getuniqueconstraint() {
		
		Vector r2 = new Vector();
		Vector r3 = new Vector();

		// Commit any cell still being edited, otherwise the last typed position or tick would not
		// be in the data vector yet.
		if (table.isEditing())
			table.getCellEditor().stopCellEditing();
		
		Iterator it1 = ((DefaultTableModel) table.getModel()).getDataVector().iterator();
		
		while (it1.hasNext()) {
			r2 = new Vector();
			r2 = (Vector) it1.next();
			
			if ( r2.elementAt(1).equals(true) )
				r3.add(r2);
		}

		// Pass k appends the rows whose position is k; e.g. A at position 2 and B at position 1
		// yield "B,A". With no row checked the loop never runs and the result is "UNIQUE () ".
		int numberindex = 1, added = 0;
		String columns = "";
		
		// append the selected columns in the order of their entered positions
		for (int i1 =0 ; i1<r3.size(); i1++ ) {
			
			Iterator it2 = r3.iterator();
			
			while (it2.hasNext()) {
				r2 = new Vector();
				r2 = (Vector) it2.next();

				if (  r2.elementAt(2) == null || !((String)r2.elementAt(2)).trim().matches("\\d+")     ) {

					JFrame fr;
					JOptionPane.showMessageDialog(fr = new JFrame(), "Please enter position values of 1,2,3 ...");
					return "";
				}
				
				if (Integer.valueOf( ((String)r2.elementAt(2)).trim() ).equals(numberindex)) {
					added++;

					if (numberindex == 1)
						columns = columns + r2.elementAt(0);else
						columns = columns + "," + r2.elementAt(0);
				}
			}
			
			numberindex = numberindex + 1;
			
		}
		
		// A gap, or a position above the number of checked rows, leaves a row unmatched; e.g. two
		// rows at positions 1 and 3 add only one.
		if (added != r3.size()) {
			JOptionPane.showMessageDialog(new JFrame(), "Please enter position values of 1,2,3 ...");
			return "";
		}
		return "UNIQUE (" + columns + ") ";
		
	}

	

	
}
