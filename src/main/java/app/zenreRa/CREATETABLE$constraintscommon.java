/*
 * Builds the options panel shared by CREATETABLE's constraint entries and turns its settings into
 * SQL clause fragments. The constructor lays out a form with an exceptions group for every
 * constraint type. Only unique and primary key types also get an index group. Each group's labels
 * and text fields start disabled, and its check box gets a listener built with this object and the
 * window. Subclasses add their own controls to panelBuilder and then place its panel into panel.
 * columnrows fills their column tables from the first tab, selectedcolumns reads the ticks back in
 * position order, and getindex and gettable build the clauses.
 */
package app.zenreRa;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

//options common to the constraints of CREATETABLE: using index and exceptions into table
public class CREATETABLE$constraintscommon {

	/**
	 * Outer GridBag panel, into which subclasses put panelBuilder's finished form.
	 */
	JPanel panel;
	GridBagLayout layout;
	GridBagConstraints layoutConstraints;
	buildconstraints constraintBuilder;
	PanelBuilder panelBuilder;
	CellConstraints cellConstraints;
	JCheckBox optionCheckBox, enableCheckBox;
	JLabel optionGroupFirst, optionGroupThird, enableGroupFirst, enableGroupThird;
	JTextField optionGroupSecond, optionGroupFourth, enableGroupSecond, enableGroupFourth;
	/**
	 * Window whose first tab supplies the column names to columnrows.
	 */
	final CREATETABLE frame;

	public CREATETABLE$constraintscommon(CREATETABLE createtable, String constrainttype) {
		frame = createtable;
		layout = new GridBagLayout();
		panel = new JPanel(layout);
		layoutConstraints = new GridBagConstraints();
		constraintBuilder = new buildconstraints();
		// Columns are label, gap, field, gap and a wide 200dlu column left for subclasses. The
		// index group uses rows 3, 5 and 7, row 9 stays empty, and the exceptions group uses rows
		// 12, 14 and 16.
		panelBuilder = new PanelBuilder(new FormLayout("left:pref, 3dlu, pref,3dlu,200dlu",
				"p,3dlu,p,3dlu,p,3dlu,p,3dlu,p,3dlu,3dlu,p,3dlu,p,3dlu,p"));
		panelBuilder.setDefaultDialogBorder();
		cellConstraints = new CellConstraints();
		panelBuilder.addSeparator("additional options for selected constraint", cellConstraints.xyw(1, 1, 5));

		// For other constraint types optionCheckBox and the index fields stay null, which getindex
		// checks for.
		if (constrainttype.equals("unique") || constrainttype.equals("primarykey")) {
			optionCheckBox = new JCheckBox("Using Index");
			optionCheckBox.addActionListener(new UniqueConstraintEnableListener(this, createtable));
			optionGroupFirst = new JLabel("Index owner:");
			optionGroupSecond = new JTextField(20);
			optionGroupThird = new JLabel("Index name:");
			optionGroupFourth = new JTextField(20);
			optionGroupFirst.setEnabled(false);
			optionGroupSecond.setEnabled(false);
			optionGroupThird.setEnabled(false);
			optionGroupFourth.setEnabled(false);
			panelBuilder.add(optionCheckBox, cellConstraints.xy(1, 3));
			panelBuilder.add(optionGroupFirst, cellConstraints.xy(1, 5));
			panelBuilder.add(optionGroupSecond, cellConstraints.xy(3, 5));
			panelBuilder.add(optionGroupThird, cellConstraints.xy(1, 7));
			panelBuilder.add(optionGroupFourth, cellConstraints.xy(3, 7));
		}

		// Every constraint type gets the exceptions group.
		enableCheckBox = new JCheckBox("Exceptions into table");
		enableCheckBox.addActionListener(new CheckConstraintEnableListener(this, createtable));
		enableGroupFirst = new JLabel("Table owner:");
		enableGroupSecond = new JTextField(20);
		enableGroupThird = new JLabel("Table name:");
		enableGroupFourth = new JTextField(20);
		enableGroupFirst.setEnabled(false);
		enableGroupSecond.setEnabled(false);
		enableGroupThird.setEnabled(false);
		enableGroupFourth.setEnabled(false);
		panelBuilder.add(enableCheckBox, cellConstraints.xy(1, 12));
		panelBuilder.add(enableGroupFirst, cellConstraints.xy(1, 14));
		panelBuilder.add(enableGroupSecond, cellConstraints.xy(3, 14));
		panelBuilder.add(enableGroupThird, cellConstraints.xy(1, 16));
		panelBuilder.add(enableGroupFourth, cellConstraints.xy(3, 16));
	}

	//rows [column name, false, ""] of the columns typed in the first tab
	Vector columnrows() {
		Vector rows = new Vector();
		// Slot 0,0 of the window's tables holds the column table, whose cells are JTextFields, so
		// names are read with getText.
		objectaction.setJTable columns = frame.tables.get(0).get(0);
		// The name column is found by its header text rather than by a fixed index.
		int nameColumn = columns.columnNames.indexOf("COLUMN NAME");
		Iterator it = ((DefaultTableModel) columns.table.getModel()).getDataVector().iterator();
		while (it.hasNext()) {
			Vector row = new Vector();
			row.add(((JTextField) ((Vector) it.next()).get(nameColumn)).getText());
			row.add(Boolean.FALSE);
			row.add("");
			rows.add(row);
		}
		return rows;
	}

	//the selected columns of a column table, ordered by their entered position
	static String selectedcolumns(DefaultTableModel model) {
		// The outer loop walks positions 1 to rowCount and the inner loop finds ticked rows
		// carrying that position, so names come out in position order. Example: A(true,"2"),
		// B(false,""), C(true,"1") gives "C,A". Rows sharing a position are all listed, in row
		// order. Blank, non-numeric, zero, or larger-than-rowCount positions are left out.
		String columns = "";
		int count = 0;
		for (int position = 1; position <= model.getRowCount(); position++) {
			for (int r = 0; r < model.getRowCount(); r++) {
				String entered = (String) model.getValueAt(r, 2);
				if (Boolean.TRUE.equals(model.getValueAt(r, 1)) && entered != null && entered.trim().matches("\\d+")
						&& Integer.valueOf(entered.trim()) == position) {
					// count stays 0 until the first match, so a comma goes before every name but
					// the first.
					columns = columns + (count++ == 0 ? "" : ",") + model.getValueAt(r, 0);
				}
			}
		}
		return columns;
	}

	public String getindex() {
		// Null for types without an index group, so those types yield an empty clause.
		if (optionCheckBox == null || !optionCheckBox.isSelected())
			return "";
		// Only the owner is tested for blank: owner "HR" with name "PK_IX" gives "USING INDEX
		// HR.PK_IX", while a blank owner gives "USING INDEX PK_IX".
		if (!optionGroupSecond.getText().trim().isEmpty())
			return "USING INDEX " + optionGroupSecond.getText() + "." + optionGroupFourth.getText();
		return "USING INDEX " + optionGroupFourth.getText();
	}

	public String gettable() {
		if (!enableCheckBox.isSelected())
			return "";
		// Same shape as getindex: owner "HR" with name "EXC" gives "EXCEPTIONS INTO HR.EXC", while
		// a blank owner drops the "HR." part.
		if (!enableGroupSecond.getText().trim().isEmpty())
			return "EXCEPTIONS INTO " + enableGroupSecond.getText() + "." + enableGroupFourth.getText();
		return "EXCEPTIONS INTO " + enableGroupFourth.getText();
	}
}
