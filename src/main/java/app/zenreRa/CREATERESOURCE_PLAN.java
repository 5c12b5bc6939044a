/*
 * Creates a resource manager plan by queuing five anonymous blocks in order: create a pending
 * area, create the plan, add the OTHER_GROUPS directive, validate, then submit. preparesql sets
 * argument defaults and calls getcreatetemplatefortranspose for pane 0.
 * performcreateactionsforrowfortranspose replaces a default for each matching column in section 0,
 * row 0.
 */
package app.zenreRa;

import java.sql.Connection;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.event.TableModelListener;

public class CREATERESOURCE_PLAN extends objectaction implements TableModelListener 
{


    private JLabel planLabel;
    private JComboBox planCombo;
    
    private String planClause;
    private String commentClause;
    private String cpuMthClause;
    private String activeSessPoolClause;
    private String parallelDegreeClause;
    private String queueingClause;
    private Connection connection;

    public CREATERESOURCE_PLAN(Connection connection, String objectType, String layoutKey, String layoutSchema, String layoutTarget, JButton sourceButton, String title)
    {
         super(title);
          this.connection=connection;
	    this.objectType = objectType;
	    this.actionType = layoutKey;
	    this.owner = layoutSchema;
	    this.objectName = layoutTarget;
	    this.actionButton = sourceButton;
	    getlayout(this.connection, this.objectType, this.actionType, this.owner, this.objectName);

    }
     @Override
    public void placecomponentsinmainPane()
    {
	// Components are added without an index, so they go into mainPane in call order: tabbed pane
	// first, then the bottom pane.
	constraints = layoutHelper.setconstraints(0, 1, 5, 1, 1.0, 90.0, "B", "FLE", 0, 0, 0, 0);
	mainLayout.setConstraints((JTabbedPane) tabbedPanes.get(paneIndex), constraints);
	mainPane.add((JTabbedPane) tabbedPanes.get(paneIndex));
	constraints = layoutHelper.setconstraints(0, 2, 1, 1, 0.0, 5.0, "N", "S", 0, 0, 0, 0);
	mainLayout.setConstraints(framebottompane, constraints);
	mainPane.add(framebottompane);

    }
     @Override
    public void preparesql()
    {
	// Defaults are reset on each call so values from an earlier call cannot carry over. A column
	// with no matching cell keeps its default.
	paneIndex =0;
	planClause =  "plan=>null";
	commentClause = "comment=>null";
	cpuMthClause =  "cpu_mth=> 'EMPHASIS'";
	activeSessPoolClause = "active_sess_pool_mth=>'ACTIVE_SESS_POOL_ABSOLUTE'";
	parallelDegreeClause =  "parallel_degree_limit_mth => 'PARALLEL_DEGREE_LIMIT_ABSOLUTE'";
	queueingClause = "queueing_mth=>'FIFO_TIMEOUT'";
	getcreatetemplatefortranspose(paneIndex, 0);
	// DBMS_RESOURCE_MANAGER stages plan changes in a pending area that is validated and then
	// submitted to apply them, so these blocks must stay in this order.
	sqlStatements.add("BEGIN DBMS_RESOURCE_MANAGER.CREATE_PENDING_AREA ; END;");
	// planClause feeds both this call and the directive, so both name the same plan. For example,
	// PLAN NIGHT gives plan =>'NIGHT' in each.
	sqlStatements.add(" BEGIN DBMS_RESOURCE_MANAGER.CREATE_PLAN ("
		+ planClause + ","
		+ commentClause + ","
		+ cpuMthClause + ","
		+ activeSessPoolClause + ","
		+ parallelDegreeClause + ","
		+ queueingClause + "); END;");
	// OTHER_GROUPS is a mandatory group which needs to be specified
	sqlStatements.add("BEGIN dbms_resource_manager.create_plan_directive("
		+ planClause + ","
		+ "GROUP_OR_SUBPLAN=>'OTHER_GROUPS',"
		+ "COMMENT=>'initial mandatory group'); END; ");
	sqlStatements.add("BEGIN DBMS_RESOURCE_MANAGER.VALIDATE_PENDING_AREA ; END;");
	sqlStatements.add("BEGIN DBMS_RESOURCE_MANAGER.SUBMIT_PENDING_AREA ; END;");
    }

    @Override
    public void performcreateactionsforrowfortranspose(int sectionIndex, final int rowIndex, final int columnIndex, final String columnValue, final String cellValue)
    {
          
        // Only COMMENT has its single quotes doubled. The other values are wrapped in quotes as
        // given. Unknown labels and other rows leave the defaults untouched.
        if(sectionIndex == 0 && rowIndex == 0)
        {
            if (columnValue.equals("PLAN")) {
		planClause = new StringBuilder(" plan =>'")
			.append(cellValue)
			.append("'")
			.toString();
	    } else if (columnValue.equals("COMMENT")) {
		commentClause = new StringBuilder("comment =>'")
			.append(cellValue.replace("'", "''")).append("'").toString();
	    } else if (columnValue.equals("CPU_MTH")) {
		cpuMthClause = new StringBuilder("cpu_mth =>'")
			.append(cellValue).append("'").toString();
	    } else if (columnValue.equals("ACTIVE_SESS_POOL_MTH")) {
		activeSessPoolClause = new StringBuilder(
			" active_sess_pool_mth =>'").append(cellValue)
			.append("'").toString();
	    } else if (columnValue.equals("PARALLEL_DEGREE_LIMIT_MTH")) {
		parallelDegreeClause = new StringBuilder(
			"parallel_degree_limit_mth =>'").append(cellValue)
			.append("'").toString();
	    } else if (columnValue.equals("QUEUEING_MTH")) {
		queueingClause = new StringBuilder("queueing_mth =>'")
			.append(cellValue).append("'").toString();
	    }

        }
    }

}
