package app.zenreRa;

import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class ConstraintSelectionListener2 implements ListSelectionListener {

	private CREATETABLE table;
	private int rowIndex;
	private int columnIndex;
	ConstraintSelectionListener2(CREATETABLE createtable,int rowIndex ,int columnIndex)
	{
		table = createtable;
		this.rowIndex = rowIndex;
		this.columnIndex = columnIndex;
	}
	@Override
	public final void valueChanged(ListSelectionEvent e) {
		if (e.getValueIsAdjusting())
			return;
		int rowselected =((objectaction$setJTable)(((ArrayList)table.constraintTables.get(rowIndex)).get(columnIndex))).jTable.getSelectedRow();
		if (rowselected == -1)
			return;
		// show the panel of the selected reference constraint
		((JPanel) ((ArrayList) table.constraintPanels.get(rowIndex)).get(columnIndex)).removeAll();
		table.gridConstraints = table.layoutHelper.setconstraints(0, 0, 5, 1, 20, 1,"B","LS",0,0,0,0);
		table.gridBagLayout.setConstraints(((CREATETABLE$referenceconstraint)table.referenceConstraints.get(rowselected)).panel,table.gridConstraints);
		((JPanel) ((ArrayList) table.constraintPanels.get(rowIndex)).get(columnIndex)).add(((CREATETABLE$referenceconstraint)table.referenceConstraints.get(rowselected)).panel);
		((JPanel) ((ArrayList) table.constraintPanels.get(rowIndex)).get(columnIndex)).revalidate();
		((JPanel) ((ArrayList) table.constraintPanels.get(rowIndex)).get(columnIndex)).repaint();
		table.pack();
	}

}
