/*
 * Builds the create-schedule dialog, which issues either a DBMS_SCHEDULER.CREATE_SCHEDULE or a
 * CREATE_EVENT_SCHEDULE call. scheduleType, either SCHEDULE_1 or SCHEDULE_2, ties the parts
 * together: it selects the layout passed to getlayout and displaytabbedpane, the defaults and the
 * call preparesql builds. A combo box in the type pane changes it through actscheduletype, which
 * swaps the tabbed pane in slot 1 of the main pane. performcreateactionsforrowfortranspose fills
 * the named-argument fields from table cells by header.
 */
package app.zenreRa;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.TableModelListener;

public class CREATESCHEDULE extends objectaction implements TableModelListener{
	
	private JLabel typeLabel;
	private JComboBox typeCombo;
	/**
	 * Like scheduleType, each argument field holds complete named-argument text, such as
	 * schedule_name=>'nightly', not a bare value.
	 */
	private String scheduleType,scheduleName,startDate,repeatInterval,endDate,comments,eventCondition,queueSpec;
	private int status;
	private Connection conn;
	
	public CREATESCHEDULE(Connection con,String create,String r,String p,String q,JButton  i,String ts)
	{
		super(ts);
		conn=con;
		objectType=create;
		this.actionType=r;
		this.owner=p;
		this.objectName=q;
		this.actionButton=i;
		scheduleType="SCHEDULE_1";
		
			
		// The layout is requested with scheduleType instead of objectType, so the dialog opens on
		// the SCHEDULE_1 layout, matching the combo's default entry.
		getlayout(conn,scheduleType,this.actionType,this.owner,this.objectName);	
		
			
		
	}
	
	
		
	/**
	 * Components are added at explicit indices 0, 1 and 2, so the tabbed pane is always child 1,
	 * the slot actscheduletype removes and refills.
	 */
	public void placecomponentsinmainPane()
    {
         		
		//*************************************grid coordinates for schedule type pane***
		
		constraints=layoutHelper.setconstraints(0, 0, 1, 1, 1.0, 1.0, "N","LS",0,0,0,0);
		mainLayout.setConstraints(tabletypepane, constraints);
		mainPane.add(tabletypepane,0);
		
		//*************************************grid coordinates for tabbed pane***
		
		constraints=layoutHelper.setconstraints(0, 1, 5, 1, 1.0, 90.0, "B", "FLE",0,0,0,0);
		mainLayout.setConstraints((JTabbedPane)tabbedPanes.get(paneIndex), constraints);
		mainPane.add((JTabbedPane)tabbedPanes.get(paneIndex),1);
		
		
		
		//****************************************grid coordinates for the bottompane*******	
		
		constraints=layoutHelper.setconstraints(0, 2, 1, 1, 0.0, 5.0, "N", "S",0,0,0,0);
		mainLayout.setConstraints(framebottompane,constraints);
		mainPane.add(framebottompane,2);
		
      
    }
	
	
	public void displayobjectcomponents()
	{
		 
		
		 tabletypepane=new JPanel();
		 typeLabel=new JLabel("Schedule type:");
		 String a[]={"NAMED SCHEDULE(Default)","NAMED EVENT SCHEDULE"};
			typeCombo=new JComboBox(a);
			typeCombo.setSelectedItem("NAMED SCHEDULE(Default)");
			typeCombo.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					
					actscheduletype(e);
				}
				
			});
		
				
		tabletypepane.add(typeLabel);
		tabletypepane.add(typeCombo);
		
		
		
	}
	
	public void actscheduletype(ActionEvent e)
	{
		
		paneIndex=0;
		// Records the selected tab of pane 0 in the inherited tabIndex before that pane is
		// rebuilt.
		tabIndex=((JTabbedPane)tabbedPanes.get(paneIndex)).getSelectedIndex();	
		
		
		
		// A combo value matching neither entry leaves scheduleType unchanged.
		if(typeCombo.getSelectedItem().equals("NAMED SCHEDULE(Default)"))
		{	scheduleType="SCHEDULE_1";
		
				
		}
		else
		if(typeCombo.getSelectedItem().equals("NAMED EVENT SCHEDULE"))
		{	scheduleType="SCHEDULE_2";
		
				
		}
		
		                 		
		displaytabbedpane(scheduleType);
		
		// The guard keeps remove(1) from running when the main pane has fewer than two children
		// and index 1 does not exist.
		if(mainPane.getComponentCount()>=2)
		{	mainPane.remove(1);
			mainPane.revalidate();
			mainPane.repaint();
		}
		// The rebuilt pane goes back into slot 1 with the same constraints
		// placecomponentsinmainPane uses.
		constraints=layoutHelper.setconstraints(0, 1, 5, 1, 1.0, 90.0, "B", "FLE",0,0,0,0);
		mainLayout.setConstraints((Component)tabbedPanes.get(paneIndex), constraints);
		mainPane.add((Component)tabbedPanes.get(paneIndex),1);
                
	}
	public void preparesql()
	{		
		
		
		//*****************default values for the schedule parameters*****
		
		if(scheduleType.equals("SCHEDULE_1"))
		{
			 scheduleName="schedule_name=>null"; 
			 startDate="start_date=>null "; //date
			 repeatInterval="repeat_interval =>null";
			 endDate="end_date=>null";
			 comments="comments=>null";
			
					
		}
		else
		if(scheduleType.equals("SCHEDULE_2"))
		{
			 scheduleName="schedule_name=>null"; 
			 startDate="start_date=>null "; //date
			 eventCondition="event_condition=>null";
			 queueSpec="queue_spec=>null";
			 endDate="end_date=>null";
			 comments="comments=>null";
			
					
		}
		
		
		paneIndex=0;
		
		status=0;
		
		// The template step runs after the defaults are set and before the call text is built.
		getcreatetemplatefortranspose(paneIndex,0);
	
		if(scheduleType.equals("SCHEDULE_1"))
		{
			
		// For example, name nightly and repeat interval FREQ=DAILY with nothing else gives
		// schedule_name=>'nightly', start_date=>null, repeat_interval=>'FREQ=DAILY',
		// end_date=>null, comments=>null.
		sqlStatements.add(" BEGIN DBMS_SCHEDULER.CREATE_SCHEDULE("
				
				+   scheduleName+","             
				+   startDate+","             
				+   repeatInterval+","
				+   endDate+","
				+   comments+")"
				
				+ "; END;");
		}   
		else
		if(scheduleType.equals("SCHEDULE_2"))
		{
			
		sqlStatements.add(" BEGIN DBMS_SCHEDULER.CREATE_EVENT_SCHEDULE("
				
				+   scheduleName+","             
				+   startDate+","             
				+   eventCondition+","
				+   queueSpec+","
				+   endDate+","
				+   comments+")"
			
				+ "; END;");
		}   
		
		 			
	}
	
		
	/**
	 * Only tabletype 0 and position 0 are handled, and an unknown header changes nothing. Headers
	 * of both schedule types are accepted whatever scheduleType is, and preparesql uses only those
	 * of the current type.
	 */
	public void performcreateactionsforrowfortranspose(int tabletype,int position,int rowtag,String header,String cellvalue )
	{
		if(tabletype==0)
		{
		
				
				if(position==0)
				{			
					if(header.equals("SCHEDULE NAME"))
					{	scheduleName="schedule_name=>"+"'"+cellvalue.replace("'", "''")+"'";
						return;
					}
					if(header.equals("START DATE"))
					{
						// Dates are appended unquoted, so the cell has to hold a PL/SQL expression
						// such as SYSTIMESTAMP rather than plain date text.
						startDate="start_date=>"+cellvalue;
						return;
					}
					if(header.equals("REPEAT INTERVAL"))
					{
						repeatInterval="repeat_interval=>"+"'"+cellvalue.replace("'", "''")+"'";
						return;
					}
					if(header.equals("END DATE"))
					{
						endDate="end_date=>"+cellvalue;
						return;
					}
					if(header.equals("COMMENTS"))
					{
						comments="comments=>"+"'"+cellvalue.replace("'", "''")+"'";
						return;
					}
					if(header.equals("EVENT CONDITION"))
					{
						eventCondition="event_condition=>"+"'"+cellvalue.replace("'", "''")+"'";
						return;
					}
					if(header.equals("QUEUE SPEC"))
					{
						queueSpec="queue_spec=>"+"'"+cellvalue.replace("'", "''")+"'";
						return;
					}
					
				}
		}
	}
	

}
