/*
 * Offers a NOT NULL checkbox in a panel; preparesql yields " NOT NULL", leading space included for
 * appending to the column text, or an empty string.
 */
package app.zenreRa;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

//inline clauses of one column of CREATETABLE
public class columndetails {
	JPanel panel = new JPanel();
	private JCheckBox notNullBox = new JCheckBox("NOT NULL");

	public columndetails() {
		panel.add(notNullBox);
	}

	public void stopinnerediting() {
	}

	public String preparesql() {
		return notNullBox.isSelected() ? " NOT NULL" : "";
	}
}
