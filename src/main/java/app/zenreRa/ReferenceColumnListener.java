/*
 * Reacts to a choice in the referenced-table combo box by loading that table's columns and
 * rebuilding the reference constraint's table. It overwrites shared fields on the
 * referenceconstraint object (owner, table, result, headers, rows, model) and then installs a new
 * model built from those rows.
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

final class ReferenceColumnListener implements ActionListener {
  private ALTERTABLE alterTable;
  private ALTERTABLE$referenceconstraint referenceConstraint;

  ReferenceColumnListener(ALTERTABLE$referenceconstraint referenceConstraintPar, ALTERTABLE alterTablePar) {
    referenceConstraint = referenceConstraintPar;
  }

  @Override
  public final void actionPerformed(ActionEvent actionEvent) {
    JComboBox jComboBox1 = (JComboBox) actionEvent.getSource();
    ColumnEntry columnEntry1 = (ColumnEntry) jComboBox1.getSelectedItem();
    // The chosen entry carries the owner in its column-name field and the table in its data-type
    // field.
    referenceConstraint.referencedOwner = columnEntry1.getColumnName();
    referenceConstraint.referencedTable = columnEntry1.getDataType();
    try {
      // Element 0 of the result is used as the header vector and element 1 as the row vectors.
      referenceConstraint.result = referenceConstraint.parentDialog.selectRunner.
          getVector(referenceConstraint.parentDialog.connection,
                   "SELECT column_name FROM all_tab_columns WHERE owner = '" + referenceConstraint.referencedOwner +
                   "' AND table_name = '" + referenceConstraint.referencedTable + "' ORDER BY column_id", "N", "N");
    }
    catch (SQLException sqlException1) {
      // On failure the fields set above keep their new values while the table keeps its previous
      // model.
      JOptionPane.showMessageDialog(new JFrame(), sqlException1.getMessage());
      return;
    }
    // The header gains two columns, so each row must gain two cells in the loop below to stay the
    // same width.
    referenceConstraint.tableNames = (Vector) referenceConstraint.result.elementAt(0);
    referenceConstraint.ownerNames = (Vector) referenceConstraint.result.elementAt(1);
    (referenceConstraint.tableNames).add("SELECT");
    (referenceConstraint.tableNames).add("MATCHING COLUMN");
    Vector vector1 = null;
    // append a selection checkbox and an empty matching column to every row
    for (Iterator iterator = (referenceConstraint.ownerNames).iterator(); iterator.hasNext(); ) {
      vector1 = new Vector();
      vector1 = (Vector) iterator.next();
      // Rows are changed in place inside ownerNames: each gets an unchecked box and an empty
      // matching-column cell.
      vector1.add(new Boolean(false));
      vector1.add("");
    }
    referenceConstraint.refTableModel = new BooleanColumnTableModel(this);
    referenceConstraint.refTableModel.setDataVector(referenceConstraint.ownerNames, referenceConstraint.tableNames);
    referenceConstraint.refTable.setModel(referenceConstraint.refTableModel);
  }
}
