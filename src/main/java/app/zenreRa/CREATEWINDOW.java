/*
 * Dialog for building a DBMS_SCHEDULER.CREATE_WINDOW call on top of the inherited objectaction
 * layout. The constructor stores its arguments in inherited fields and lays out the default
 * WINDOW_ONCE panes. A schedule-type combo box drives act1, which rebuilds the tabbed pane for the
 * chosen type and swaps it into mainPane. preparesql resets every named-parameter clause to null,
 * calls getcreatetemplatefortranspose for pane 0, and adds one anonymous PL/SQL block whose
 * argument list depends on the selected type. performcreateactionsforrowfortranspose replaces a
 * clause whenever it is given a value for a known column.
 */
package app.zenreRa;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.sql.Connection;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.event.TableModelListener;

public class CREATEWINDOW extends objectaction implements TableModelListener {
	private javax.swing.JLabel typeLabel;
	private javax.swing.JComboBox typeCombo;
	private String windowNameClause, resourcePlanClause, scheduleNameClause, startDateClause, repeatIntervalClause;
	private String endDateClause, durationClause, windowPriorityClause, commentsClause, windowType;
	private int rowCount;
	private Connection connection;
	public CREATEWINDOW(Connection localConnection, String database, String connectstring, String aSchema, String aobject_type, JButton a7, String anobjectaction){
		super(anobjectaction);
		connection = localConnection;
		actionType=connectstring;
		owner=aSchema;
		objectName=aobject_type;
		actionButton=a7;
		// Matches the combo's first item, ONCE, so the first layout agrees with the selector.
		windowType ="WINDOW_ONCE";
		getlayout(connection,windowType,actionType,owner,objectName);
	}
	@Override
	public void placecomponentsinmainPane(){
		// Children go in at explicit indexes 0, 1 and 2 so act1 can replace the tabbed pane at
		// index 1 without disturbing the others; its vertical weight of 90 gives it most of the
		// height.
		constraints = layoutHelper.setconstraints( 0, 0, 1, 1, 1.0, 1.0, "N", "LS", 0, 0, 0, 0 );
		mainLayout.setConstraints(tabletypepane, constraints);
		mainPane.add(tabletypepane,0);
		constraints = layoutHelper.setconstraints( 0, 1, 5, 1, 1.0, 90.0, "B", "FLE", 0, 0, 0, 0 );
		mainLayout.setConstraints((JTabbedPane)tabbedPanes.get(paneIndex), constraints);
		mainPane.add((JTabbedPane)tabbedPanes.get(paneIndex),1);
		constraints = layoutHelper.setconstraints( 0, 2, 1, 1, 0.0, 5.0, "N", "S", 0, 0, 0, 0 );
		mainLayout.setConstraints( framebottompane, constraints );
		mainPane.add(framebottompane,2);
	}
	
	@Override
	public void displayobjectcomponents(){
		// The type selector is only built while the first pane and first tab are being displayed.
		if (paneIndex == 0&& tabIndex == 0  ) {
			tabletypepane = new javax.swing.JPanel();
			typeLabel = new JLabel("SCHEDULE TYPE");
			String []types = {"ONCE","NAMED","CALENDAR"};
			typeCombo = new JComboBox(types);
			typeCombo.addActionListener(new CreateWindowActionListener(this));
			tabletypepane.add(typeLabel);
			tabletypepane.add(typeCombo);
		}
	}
	
	@Override
	public void act1(ActionEvent use) {
		paneIndex=0;
		tabIndex=0;
		JComboBox get = (JComboBox)use.getSource();
		// E.g. picking NAMED gives WINDOW_NAMED, which is passed to displaytabbedpane.
		windowType="WINDOW_"+(String)get.getSelectedItem();
		displaytabbedpane(windowType);
		// With fewer than two children there is no tabbed pane to drop yet. After removal the
		// bottom pane slides to index 1, and the new pane inserted at 1 pushes it back to 2.
		if (mainPane.getComponentCount() >=2 ){
			mainPane.remove(1);
			mainPane.revalidate();
			mainPane.repaint();
		}
		constraints = layoutHelper.setconstraints( 0, 1, 5, 1, 1.0, 90.0, "B", "FLE", 0, 0, 0, 0 );
		mainLayout.setConstraints((Component)tabbedPanes.get(paneIndex), constraints);
		mainPane.add((Component)tabbedPanes.get(paneIndex),1);
		mainPane.revalidate();
		mainPane.repaint();
	}
	
	@Override
	public void preparesql(){
		// Parameters the user never fills in still appear in the call as explicit nulls.
		windowNameClause ="window_name =>null";
		resourcePlanClause ="resource_plan =>null ";
		scheduleNameClause ="schedule_name =>null ";
		startDateClause = "start_date =>null ";
		repeatIntervalClause="repeat_interval =>null  ";
		endDateClause="end_date=>null ";
		durationClause="duration=>null ";
		windowPriorityClause="window_priority =>null ";
		commentsClause="comments=>null ";
		paneIndex=0;
		rowCount=0;
		getcreatetemplatefortranspose(paneIndex,0);
		// NAMED leaves out the start date, repeat interval and end date; ONCE passes the date
		// clauses but forces repeat_interval to NULL; CALENDAR passes every clause.
		if (typeCombo.getSelectedItem().equals("NAMED")){
			sqlStatements.add(" BEGIN DBMS_SCHEDULER.CREATE_WINDOW("+windowNameClause+","+resourcePlanClause+","+scheduleNameClause+","+durationClause+","+windowPriorityClause+","+commentsClause+"); END;" );
		}
		else if (typeCombo.getSelectedItem().equals("ONCE")){
			sqlStatements.add(" BEGIN DBMS_SCHEDULER.CREATE_WINDOW("+windowNameClause+","+resourcePlanClause+","+startDateClause+",repeat_interval =>" +" NULL" +","+endDateClause+","+durationClause+","+windowPriorityClause+","+commentsClause+"); END;" );	
		}
		else if (typeCombo.getSelectedItem().equals("CALENDAR")){
			sqlStatements.add(" BEGIN DBMS_SCHEDULER.CREATE_WINDOW("+windowNameClause+","+resourcePlanClause+","+startDateClause+","+repeatIntervalClause+","+endDateClause+","+durationClause+","+windowPriorityClause+","+commentsClause+"); END;" );	
		}
	}
	
	@Override
	public void performcreateactionsforrowfortranspose(int tab,int row, int columnindex,String columnname,String value){
		// Only row 0 of tab 0 holds window settings. Text values are wrapped in quotes, but START
		// DATE and DURATION are inserted as typed, so they must already be SQL expressions. In
		// COMMENTS each quote is doubled, e.g. it's becomes 'it''s'.
		if (tab ==0&& row==0){
			if (columnname.equals("WINDOW NAME"))
				windowNameClause="window_name=>"+"'"+value+"'";
			else if (columnname.equals("RESOURCE PLAN"))
				resourcePlanClause ="resource_plan=>"+"'"+value+"'";
			else if (columnname.equals("SCHEDULE NAME"))
				scheduleNameClause="schedule_name=>"+"'"+value+"'";
			else if (columnname.equals("START DATE"))
				startDateClause ="start_date=>"+value;
			else if (columnname.equals("REPEAT INTERVAL"))
				repeatIntervalClause="repeat_interval=>"+"'"+value+"'";
			else if (columnname.equals("END DATE"))
				endDateClause="end_date=>"+"'"+value+"'";	
			else if (columnname.equals("DURATION"))
				durationClause="duration=>"+value;														
			else if (columnname.equals("WINDOW PRIORITY"))
				windowPriorityClause="window_priority=>"+"'"+value+"'";
			else if (columnname.equals("COMMENTS"))
				commentsClause="comments=>"+"'"+value.replace("'", "''")+"'";
		}
	}
}
