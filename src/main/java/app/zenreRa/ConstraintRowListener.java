package app.zenreRa;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

//this class listens for changes to the tableModels used for the reference constraint lists
//when rows are added new panels are created and the GUI size is changed
//when rows are removed panels are deleted and the GUI size is changed
final class ConstraintRowListener implements TableModelListener
  {
    /**
     * row and column pick the cell of view.detailPanels and view.tables that this listener serves.
     */
    private int row;
    private int column;
    private ALTERVIEW view;

    ConstraintRowListener(ALTERVIEW view,int row,int column)
    {
      this.view = view;
      this.row = row;
      this.column = column;
    }

    /**
     * INSERT adds a constraint and shows its panel, UPDATE does nothing, and DELETE drops the
     * constraint at the selected row; any other event type is ignored.
     */
    @Override
    public final void tableChanged(TableModelEvent tme)
    {
      //if rows were inserted
      if(tme.getType() == javax.swing.event.TableModelEvent.INSERT)
      {
        //create a new reference constraint and store it
        ALTERVIEW$referenceconstraint pc = new ALTERVIEW$referenceconstraint(view,"","");
        // The DELETE branch finds entries here by table row index, so this list must stay in the
        // same order as the table rows.
        view.referenceConstraints.add(pc);
        //where this listener is in the class variable arrays
        //determines which panel is changed
        //remove all components from the JPanel intended to hold
        //the constraints
        view.detailPanels.get(row).get(column).removeAll();
        //set the grid constraints for the new panel
        view.constraints =
              view.layoutHelper.setconstraints(0, 0, 5, 1, 20,   1, "B",  "LS",  0, 0, 0, 0);
        //add the constraints
        view.detailLayout.setConstraints(pc.panel, view.constraints);
        //add the new panel to the cell's JPanel
        view.detailPanels.get(row).get(column).add(pc.panel);
        //make ourselves small again
        view.pack();
      }
      //if there was an update operation on the table there is no need to do anything
      else if(tme.getType() == javax.swing.event.TableModelEvent.UPDATE)
      {
        // Cell edits arrive as UPDATE and change no panels.
        return;
      }
      //if rows were deleted
      else if(tme.getType() == javax.swing.event.TableModelEvent.DELETE)
      {
        //get the row that was just selected
        int rowToDelete =
              (view.tables.get(row).get(column).table).getSelectedRow();
        //if a row is selected
        if(rowToDelete != -1)
        {
          //remove the panel at that index and remove it from our ArrayList
          view.detailPanels.get(row).get(column).remove(view.referenceConstraints.get(rowToDelete).panel);
          // The entry is read first to find its panel, then removed; later entries shift down one
          // index, in step with the table rows. With no row selected nothing is removed.
          view.referenceConstraints.remove(rowToDelete);
          //make our selves as small as possible again
          view.pack();
        }
      }
    }
  }
