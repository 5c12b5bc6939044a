/*
 * Builds one anonymous block that calls DBMS_SCHEDULER.CREATE_PROGRAM with named arguments.
 * preparesql first sets each argument to a default, then calls getcreatetemplatefortranspose for
 * pane 0. During that call, performcreateactionsforrowfortranspose replaces a default whenever a
 * column in section 0, row 0 has a matching label. The finished block is appended to
 * sqlStatements.
 */
package app.zenreRa;

import java.sql.Connection;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.event.TableModelListener;

public class CREATEPROGRAM extends objectaction implements TableModelListener {
    private JLabel programLabel;
    private JComboBox programCombo;
    private String programNameClause;
    private String programTypeClause;
    private String programActionClause;
    private String argumentsClause;
    private String enabledClause;
    private String commentsClause;

    private int programIndex;
    private Connection connection;

    public CREATEPROGRAM(final Connection connection, final String objectType,
	    final String layoutKey, final String layoutSchema, final String layoutTarget, final JButton sourceButton,
	    final String title) {
	super(title);
	this.connection = connection;
	this.objectType = objectType;
	this.actionType = layoutKey;
	this.owner = layoutSchema;
	this.objectName = layoutTarget;
	this.actionButton = sourceButton;
	getlayout(this.connection, this.objectType, this.actionType, this.owner, this.objectName);
    }

    /**
     * Only the current tabbed pane and the bottom pane are placed, at indices 0 and 1, so this
     * form has no owner or name row.
     */
    @Override
    public void placecomponentsinmainPane() {
	constraints = layoutHelper.setconstraints(0, 0, 5, 1, 1.0, 90, "B", "FLE", 0, 0, 0, 0);
	mainLayout.setConstraints((JTabbedPane) tabbedPanes.get(paneIndex), constraints);
	mainPane.add((JTabbedPane) tabbedPanes.get(paneIndex), 0);
	constraints = layoutHelper.setconstraints(0, 1, 1, 1, 0.0, 5.0, "N", "S", 0, 0, 0, 0);
	mainLayout.setConstraints(framebottompane, constraints);
	mainPane.add(framebottompane, 1);

    }

    @Override
    public void preparesql() {
	// Defaults are reset on each call. With no matching columns, the block passes null name, type
	// and action, 0 arguments, FALSE for enabled and a null comment.
	programNameClause = "program_name  =>null ";
	programTypeClause = "program_type  =>null ";
	programActionClause = "program_action =>null  ";
	argumentsClause = "number_of_arguments   =>0 ";
	enabledClause = "enabled =>FALSE ";
	commentsClause = "comments  =>null ";
	paneIndex = 0;
	programIndex = 0;
	getcreatetemplatefortranspose(paneIndex, 0);
	sqlStatements.add(" BEGIN DBMS_SCHEDULER.CREATE_PROGRAM(" + programNameClause + ","
		+ programTypeClause + "," + programActionClause + ","
		+ argumentsClause + "," + enabledClause + "," + commentsClause
		+ "); END;");
    }

    @Override
    public void performcreateactionsforrowfortranspose(int sectionIndex,
	    final int rowIndex, final int columnIndex,
	    final String columnValue, final String cellValue) {
	// Only action and comments have single quotes doubled, so it's becomes 'it''s'. Name and type
	// are quoted without doubling. The argument count and enabled value are inserted bare, so they
	// must already be literals such as 2 or TRUE.
	if (sectionIndex == 0 && rowIndex == 0) {
	    if (columnValue.equals("PROGRAM NAME")) {
		programNameClause = new StringBuilder("program_name=>'")
			.append(cellValue).append("'").toString();
	    } else if (columnValue.equals("PROGRAM TYPE")) {
		programTypeClause = new StringBuilder("program_type=>'")
			.append(cellValue).append("'").toString();
	    } else if (columnValue.equals("PROGRAM ACTION")) {
		programActionClause = new StringBuilder("program_action=>'")
			.append(cellValue.replace("'", "''")).append("'").toString();
	    } else if (columnValue.equals("NUMBER OF ARGUMENTS")) {
		argumentsClause = new StringBuilder(
			"number_of_arguments=>").append(cellValue).toString();
	    } else if (columnValue.equals("ENABLED")) {
		enabledClause = new StringBuilder("enabled=>").append(
			cellValue).toString();
	    } else if (columnValue.equals("COMMENTS")) {
		commentsClause = new StringBuilder("comments=>'")
			.append(cellValue.replace("'", "''")).append("'").toString();
	    }
	}
    }

}
