package app.zenreRa;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Shows the reference constraint panel that belongs to the row selected in the table at (row,
 * column).
 */
final class ConstraintSelectionListener implements ListSelectionListener
  {
    private int row;
    private int column;
    private ALTERVIEW view;

    ConstraintSelectionListener(ALTERVIEW view,int row,int column)
    {
      this.view = view;
      this.row = row;
      this.column = column;
    }

    @Override
    public final void valueChanged(ListSelectionEvent lse)
    {
      //if the change event is no longer occuring
      if(!lse.getValueIsAdjusting())
      {
        //get the selected row
         int selectedRow = (view.tables.get(row).get(column).table).getSelectedRow();

        //if a row is selected
        if(selectedRow != -1)
        {
          // Only one constraint panel is shown at a time, so the cell is emptied before the
          // selected one is added.
          view.detailPanels.get(row).get(column).removeAll();

          view.constraints =
            view.layoutHelper.setconstraints(0, 0, 5, 1, 20,   1, "B",  "LS",  0, 0, 0, 0);

          // The selected row is used directly as the index into referenceConstraints, so both must
          // stay aligned.
          view.detailLayout.setConstraints(view.referenceConstraints.get(selectedRow).panel,view.constraints);

          view.detailPanels.get(row).get(column).add(view.referenceConstraints.get(selectedRow).panel);

          //refresh the panel
          view.detailPanels.get(row).get(column).revalidate();
          view.detailPanels.get(row).get(column).repaint();
          //resize ourselves to fit this new panel
          view.pack();
        }
      }
    }
  }
