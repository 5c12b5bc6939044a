/*
 * Adds a check-constraint panel to a CREATETABLE window. The panel places a condition text area
 * beside the shared constraint controls, and then the window is repacked so the panel fits.
 */
package app.zenreRa;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

//a new check constraint of CREATETABLE
public class CREATETABLE$checkconstraint extends CREATETABLE$constraintscommon {
	JTextArea conditionArea = new JTextArea(10, 5);

	public CREATETABLE$checkconstraint(CREATETABLE createtable) {
		super(createtable, "check");
		panelBuilder.add(new JLabel("condition"), cellConstraints.xy(5, 3));
		panelBuilder.add(new JScrollPane(conditionArea), cellConstraints.xywh(5, 5, 1, 8));
		layoutConstraints = constraintBuilder.setconstraints(21, 0, 10, 5, 30.0, 1.0, "B", "LS", 0, 0, 0, 0);
		layout.setConstraints(panelBuilder.getPanel(), layoutConstraints);
		panel.add(panelBuilder.getPanel());
		createtable.pack();
	}

	public String getcheckconstraint() {
		// The condition is trimmed and then wrapped, so "sal > 0" gives "CHECK (sal > 0) ", and an
		// empty area gives "CHECK () ".
		return "CHECK (" + conditionArea.getText().trim() + ") ";
	}
}
