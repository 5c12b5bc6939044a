/*
 * Toggles the grid of a result tab between its own tableModel and a two-column PROPERTY and VALUE
 * model built from the first row. The model currently set on the table decides which way the
 * toggle goes.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JOptionPane;

// shows the first row as column name / value pairs, and back
final class PivotOutputListener implements ActionListener {
	private editor$populateoutput out;
	private editor ed;

	PivotOutputListener(editor$populateoutput out, editor ed) {
		this.out = out;
		this.ed = ed;
	}

	public final void actionPerformed(ActionEvent ae) {
		// With no rows there is no first row to read, so only a message is shown.
		if (out.rows.isEmpty()) {
			JOptionPane.showMessageDialog(ed.mainpane, "There is no row to pivot");
			return;
		}
		if (!"Spreadsheet".equals(out.outputformat.getSelectedItem())) {
			out.outputformat.setSelectedItem("Spreadsheet");
		}
		// If the table shows the result's own model it is pivoted; any other model means it is
		// already pivoted, so the original is restored.
		if (out.table.getModel() == out.tableModel) {
			Vector names = new Vector();
			names.add("PROPERTY");
			names.add("VALUE");
			Vector pivotRows = new Vector();
			// One pivot row per column; for example columns ID and NAME with first row 7, x give
			// the rows (ID, 7) and (NAME, x). Later result rows are not shown.
			for (int i = 0; i < out.columnCount; i++) {
				Vector pivotRow = new Vector();
				pivotRow.add(out.columnNames.elementAt(i));
				pivotRow.add(((Vector) out.rows.elementAt(0)).elementAt(i));
				pivotRows.add(pivotRow);
			}
			out.table.setModel(new OutputTableModel(pivotRows, names));
		} else {
			out.table.setModel(out.tableModel);
		}
		out.applyreadoutputpreferences();
	}
}
