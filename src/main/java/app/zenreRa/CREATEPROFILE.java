/*
 * Builds one CREATE PROFILE statement from a name field and two rows of a transposed template:
 * section 0 row 0 gives resource limits and row 1 gives password limits. preparesql clears
 * limitsText and calls getcreatetemplatefortranspose for pane 0 with template indices 0 and 1.
 * performcreateactionsforrowfortranspose is the only code that appends to limitsText, adding one
 * keyword and value per matched column. If nothing was added, a message appears and no statement
 * is queued.
 */
package app.zenreRa;

import java.awt.event.ActionListener;
import java.sql.Connection;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;

public class CREATEPROFILE extends objectaction implements TableModelListener {
	private int templateIndex;
	private String nameText;
	private String ownerText;
	private String limitsText;
	private ActionListener listener;

	public CREATEPROFILE(Connection connection, String objectType, String layoutKey, String layoutSchema,
			String layoutTarget, JButton sourceButton, String title) {
		super(title);
		listener = new CreateProfileActionListener(this);
		this.connection = connection;
		this.actionType = layoutKey;
		this.owner = layoutSchema;
		this.objectName = layoutTarget;
		this.actionButton = sourceButton;
		this.objectType = objectType;
		getlayout(connection, this.objectType, this.actionType, this.owner, this.objectName);
	}

	@Override
	public void showownerobject() {
		// Only a name field is shown. It reuses the inherited ownerLabel and ownerField, and
		// preparesql reads the field text as the profile name.
		ownerobjectpane = new JPanel();
		ownerLabel = new JLabel(objectType + " NAME");
		ownerField = new JTextField(10);
		ownerobjectpane.add(ownerLabel);
		ownerobjectpane.add(ownerField);

	}

	@Override
	public void preparesql() {
		String statement = "CREATE PROFILE " + ownerField.getText();
		paneIndex = 0;
		templateIndex = 0;
		// Starting from a single space lets the trim check below tell whether either pass appended
		// a limit.
		limitsText = " ";
		getcreatetemplatefortranspose(paneIndex, templateIndex);

		paneIndex = 0;
		templateIndex = 1;
		getcreatetemplatefortranspose(paneIndex, templateIndex);

		// An empty result shows a message, parented to a new frame, and returns before anything is
		// added to sqlStatements.
		if (limitsText.trim().isEmpty()) {
			JFrame f;
			JOptionPane.showMessageDialog(f = new JFrame(),
					"Please specify at least one parameter ");
			return;
		}

		// Example: SESSIONS PER USER 2 and IDLE TIME 30 give CREATE PROFILE P1 LIMIT, then lines
		// SESSIONS_PER_USER 2 and IDLE_TIME 30.
		sqlStatements.add(statement + " LIMIT " + limitsText);

	}

	@Override
	public void performcreateactionsforrowfortranspose(int sectionIndex,
			int rowIndex, int columnIndex, String columnValue, String cellValue) {
		// Labels are matched exactly and mapped to keywords, each value on a new line. Cell values
		// are appended unquoted, as given. Unknown labels and any other section or row are
		// ignored.
		if (sectionIndex == 0 && rowIndex == 0) {
			if (columnValue.equals("SESSIONS PER USER")) {

				limitsText = limitsText + "\n SESSIONS_PER_USER " + cellValue
						+ " ";
			} else if (columnValue.equals("CPU PER SESSION")) {

				limitsText = limitsText + "\n CPU_PER_SESSION " + cellValue;
			} else if (columnValue.equals("CPU PER CALL")) {

				limitsText = limitsText + "\n CPU_PER_CALL " + cellValue;
			} else if (columnValue.equals("CONNECT TIME")) {

				limitsText = limitsText + "\n CONNECT_TIME " + cellValue;
			} else if (columnValue.equals("IDLE TIME")) {

				limitsText = limitsText + "\n IDLE_TIME " + cellValue;
			} else if (columnValue.equals("LOGICAL READS PER SESSION")) {

				limitsText = limitsText + "\n LOGICAL_READS_PER_SESSION "
						+ cellValue;
			} else if (columnValue.equals("LOGICAL READS PER CALL")) {

				limitsText = limitsText + "\n LOGICAL_READS_PER_CALL "
						+ cellValue;
			} else if (columnValue.equals("COMPOSITE LIMIT")) {

				limitsText = limitsText + "\n COMPOSITE_LIMIT " + cellValue;
			} else if (columnValue.equals("PRIVATE SGA")) {

				limitsText = limitsText + "\n PRIVATE_SGA " + cellValue;
			}

		} else if (sectionIndex == 0 && rowIndex == 1) {
			if (columnValue.equals("FAILED LOGIN ATTEMPTS")) {

				limitsText = limitsText + "\n FAILED_LOGIN_ATTEMPTS "
						+ cellValue + " ";
			} else if (columnValue.equals("PASSWORD LIFETIME")) {

				// The label PASSWORD LIFETIME maps to the keyword PASSWORD_LIFE_TIME.
				limitsText = limitsText + "\n PASSWORD_LIFE_TIME " + cellValue;
			} else if (columnValue.equals("PASSWORD REUSE TIME")) {

				limitsText = limitsText + "\n PASSWORD_REUSE_TIME " + cellValue;
			} else if (columnValue.equals("PASSWORD REUSE MAX")) {

				limitsText = limitsText + "\n PASSWORD_REUSE_MAX " + cellValue;
			} else if (columnValue.equals("PASSWORD LOCK TIME")) {

				limitsText = limitsText + "\n PASSWORD_LOCK_TIME " + cellValue;
			} else if (columnValue.equals("PASSWORD GRACE TIME")) {

				limitsText = limitsText + "\n PASSWORD_GRACE_TIME " + cellValue;
			} else if (columnValue.equals("PASSWORD VERIFY FUNCTION")) {

				limitsText = limitsText + "\n PASSWORD_VERIFY_FUNCTION "
						+ cellValue;
			}

		}
	}


}
