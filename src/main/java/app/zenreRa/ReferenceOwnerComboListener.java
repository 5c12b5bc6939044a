/*
 * When a referenced owner and table are picked in a CREATEVIEW reference constraint, this looks up
 * that table's column names in column_id order. It shows them in the constraint's table with a
 * SELECT check box and an empty MATCHING COLUMN cell for each. Element 0 of the query result
 * supplies the headers and element 1 the rows; on an SQLException the message is shown and the
 * table is left unchanged.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class ReferenceOwnerComboListener implements ActionListener {
	private CREATEVIEW createView;
	private CREATEVIEW$referenceconstraint referenceConstraint;
	ReferenceOwnerComboListener(CREATEVIEW$referenceconstraint referenceconstraint,
			CREATEVIEW createview) {
		referenceConstraint = referenceconstraint;
	}
	@Override
	public final void actionPerformed(ActionEvent e) {
		JComboBox jcombobox = (JComboBox) e.getSource();
		ReferenceOwnerItem referenceOwnerItem = (ReferenceOwnerItem) jcombobox
				.getSelectedItem();
		// Owner and table name are stored before the query runs, so they stay set even when the
		// query fails.
		referenceConstraint.v1.refOwner = referenceOwnerItem.getOwner();
		referenceConstraint.v1.refTableName = referenceOwnerItem
				.getTableName();
		try {
			// Both names are put into the SQL text through literalText, which doubles each single
			// quote, for example O'X becomes O''X, so the surrounding quotes stay balanced.
			referenceConstraint.v = referenceConstraint.v1.sqlRunner
					.getVector(
							referenceConstraint.v1.connection,
							(new StringBuilder(
									"SELECT column_name FROM all_tab_columns WHERE owner = '"))
									.append(
											literalText(referenceConstraint.v1.refOwner))
									.append("' AND table_name = '")
									.append(
											literalText(referenceConstraint.v1.refTableName))
									.append("' ORDER BY column_id").toString(),
							"N", "N");
		}
		catch (SQLException sqlexception) {
			JFrame dialogFrame = new JFrame();
			JOptionPane.showMessageDialog(dialogFrame, sqlexception.getMessage());
			return;
		}
		referenceConstraint.headers = (Vector) referenceConstraint.v
				.elementAt(0);
		referenceConstraint.rows = (Vector) referenceConstraint.v
				.elementAt(1);
		referenceConstraint.headers.add("SELECT");
		referenceConstraint.headers.add("MATCHING COLUMN");
		// every row gets an unchecked "SELECT" cell and an empty "MATCHING COLUMN" cell
		for (Iterator iterator = referenceConstraint.rows.iterator(); iterator
				.hasNext();) {
			Vector vector = (Vector) iterator.next();
			vector.add(new Boolean(false));
			vector.add("");
		}
		// The new model gets this listener, then the header and row vectors, which by now include
		// the two added columns.
		referenceConstraint.tableModel = new ReferenceColumnTableModel2(this);
		referenceConstraint.tableModel.setDataVector(
				referenceConstraint.rows, referenceConstraint.headers);
		referenceConstraint.table.setModel(referenceConstraint.tableModel);
	}
	/**
	 * null comes back as null, and StringBuilder.append then writes the text null into the query.
	 */
	private static String literalText(String value) {
		return value == null ? null : value.replace("'", "''");
	}
}
