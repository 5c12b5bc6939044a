/*
 * Prints the text area when the format is "Text" and the table otherwise, using their Swing print
 * methods, which open a print dialog. A PrinterException is reported in an error dialog over the
 * main pane.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PrinterException;

import javax.swing.JOptionPane;

// prints a result tab as it is shown
final class PrintOutputListener implements ActionListener {
	private editor$populateoutput out;
	private editor ed;

	PrintOutputListener(editor$populateoutput out, editor ed) {
		this.out = out;
		this.ed = ed;
	}

	public final void actionPerformed(ActionEvent ae) {
		try {
			if ("Text".equals(out.outputformat.getSelectedItem())) {
				out.textArea.print();
			} else {
				out.table.print();
			}
		} catch (PrinterException e) {
			JOptionPane.showMessageDialog(ed.mainpane, e.getMessage(), "Print", JOptionPane.ERROR_MESSAGE);
		}
	}
}
