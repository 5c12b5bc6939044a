/*
 * Rebuilds the panel of a result tab from scratch each time the format is chosen. The seven header
 * components are placed in the first row, and below them either the text scroll pane or the table
 * scroll pane.
 */
package app.zenreRa;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// lays out a result tab as a grid ("Spreadsheet") or as fixed-width text ("Text")
final class OutputFormatListener implements ActionListener {
	private editor$populateoutput out;
	private editor ed;

	OutputFormatListener(editor$populateoutput out, editor ed) {
		this.out = out;
		this.ed = ed;
	}

	public final void actionPerformed(ActionEvent ae) {
		out.jpoutput.removeAll();
		Component[] header = {out.rowCountLabel, out.execTimeLabel, out.maximizeButton, out.minimizeButton,
				out.pivotButton, out.saveButton, out.printButton};
		for (int i = 0; i < header.length; i++) {
			// header[i] gets the position arguments (i, 0), and only header 1, execTimeLabel, gets
			// 1.00 where the others get 0.00.
			out.layout.setConstraints(header[i], ed.constraintBuilder.gcons(i, 0, 1, 1, i == 1 ? 1.00 : 0.00, 0.00, "N", "LS"));
			out.jpoutput.add(header[i]);
		}
		Component body;
		if ("Text".equals(out.outputformat.getSelectedItem())) {
			// The text area and the table model are each created on first use and then reused, so
			// switching formats again doesn't rebuild them.
			if (out.textArea == null) {
				out.populatetextarea();
			}
			out.textArea.setFont(new Font("Monospaced", Font.PLAIN, 12));
			out.textArea.setEditable(false);
			body = out.textScrollPane;
		} else {
			if (out.tableModel == null) {
				out.tableModel = new OutputTableModel(out.rows, out.columnNames);
			}
			out.table.setModel(out.tableModel);
			// The table's look is set again because it may just have received its model.
			out.applyreadoutputpreferences();
			body = out.tableScrollPane;
		}
		// The body spans all seven header columns and gets 1.00 for both of the arguments where
		// the headers got 0.00.
		out.layout.setConstraints(body, ed.constraintBuilder.gcons(0, 1, header.length, 1, 1.00, 1.00, "B", "C"));
		out.jpoutput.add(body);
		out.jpoutput.revalidate();
		out.jpoutput.repaint();
	}
}
