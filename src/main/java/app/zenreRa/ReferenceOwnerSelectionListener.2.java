package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class ReferenceOwnerSelectionListener implements ActionListener {
	private CREATEVIEW createView;
	private CREATEVIEW.referenceconstraint referenceConstraint;
	ReferenceOwnerSelectionListener(CREATEVIEW.referenceconstraint referenceconstraint,
			CREATEVIEW createview) {
		referenceConstraint = referenceconstraint;
	}
	@Override
	public final void actionPerformed(ActionEvent e) {
		JComboBox jcombobox = (JComboBox) e.getSource();
		ReferenceOwnerItem referenceOwnerItem = (ReferenceOwnerItem) jcombobox
				.getSelectedItem();
		referenceConstraint.owner3.refOwner = referenceOwnerItem.getOwner();
		referenceConstraint.owner3.refTableName = referenceOwnerItem
				.getTableName();
		try {
			referenceConstraint.ownerTables = referenceConstraint.owner3.sqlRunner
					.getVector(
							referenceConstraint.owner3.connection,
							(new StringBuilder(
									"SELECT column_name FROM all_tab_columns WHERE owner = '"))
									.append(
											literalText(referenceConstraint.owner3.refOwner))
									.append("' AND table_name = '")
									.append(
											literalText(referenceConstraint.owner3.refTableName))
									.append("' ORDER BY column_id").toString(),
							"N", "N");
		}
		catch (SQLException sqlexception) {
			JFrame dialogFrame = new JFrame();
			JOptionPane.showMessageDialog(dialogFrame, sqlexception.getMessage());
			return;
		}
		referenceConstraint.refColumnRows = (Vector) referenceConstraint.ownerTables
				.elementAt(0);
		referenceConstraint.refHeaders = (Vector) referenceConstraint.ownerTables
				.elementAt(1);
		referenceConstraint.refColumnRows.add("SELECT");
		referenceConstraint.refColumnRows.add("MATCHING COLUMN");
		// every row gets an unchecked "SELECT" cell and an empty "MATCHING COLUMN" cell
		for (Iterator iterator = referenceConstraint.refHeaders.iterator(); iterator
				.hasNext();) {
			Vector vector = (Vector) iterator.next();
			vector.add(new Boolean(false));
			vector.add("");
		}
		referenceConstraint.refTableModel = new ReferenceColumnTableModel2(this);
		referenceConstraint.refTableModel.setDataVector(
				referenceConstraint.refHeaders, referenceConstraint.refColumnRows);
		referenceConstraint.refTable.setModel(referenceConstraint.refTableModel);
	}
	private static String literalText(String value) {
		return value == null ? null : value.replace("'", "''");
	}
}
