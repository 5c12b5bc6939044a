/*
 * Builds a PL/SQL call to DBMS_RESOURCE_MANAGER.CREATE_PLAN_DIRECTIVE for a plan-directive dialog
 * and wraps it in pending-area calls. The constructor copies its arguments into inherited fields
 * and hands them to getlayout. placecomponentsinmainPane then lays out the first tabbed pane above
 * the bottom pane. preparesql resets one named-argument string per directive parameter, runs the
 * inherited transpose template step for pane 0, and joins those strings into the call.
 * performcreateactionsforrowfortranspose rewrites the matching string for each table header, so
 * these fields are the state both methods share.
 */
package app.zenreRa;

import java.sql.Connection;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.event.TableModelListener;

public class CREATERESOURCE_PLAN_DIRECTIVE extends objectaction implements TableModelListener{
	
	private JLabel label;
	private JComboBox comboBox;
	
	/**
	 * Each parameter field holds a whole named argument, such as cpu_p1 =>60, rather than the bare
	 * value. This lets preparesql join them with commas without checking which ones were set.
	 */
	private String  planName;
	private String groupOrSubplan;
	private String  comment;
	private String    cpuP1;
	private String    cpuP2;
	private String    cpuP3;
	private String   cpuP4;
	private String  cpuP5;
	private String   cpuP6;
	private String   cpuP7;
	private String   cpuP8;
	private String    activeSessPoolP1;
	private String    queueingP1;
	private String    parallelDegreeLimitP1;
	private String   switchGroup;
	private String   switchTime;
	private String   switchEstimate;
	private String   maxEstExecTime;
	private String    undoPool;
	private String   maxIdleTime;
	private String    maxIdleBlockerTime;
	private String   switchTimeInCall;
	private Connection conn;
	
	/**
	 * create becomes objectType, and r, p, q and i fill the inherited action fields before
	 * getlayout receives them. ts goes only to the superclass constructor.
	 */
	public CREATERESOURCE_PLAN_DIRECTIVE(Connection con,String create,String r,String p,String q,JButton  i,String ts){
		super(ts);
			conn=con;
			objectType=create;
			this.actionType=r;	
			this.owner=p;
			this.objectName=q;
			this.actionButton=i;
			
			getlayout(conn,objectType,this.actionType,this.owner,this.objectName);	
		
	}
	
	/**
	 * Puts the tabbed pane at paneIndex in grid row 1, five columns wide with y weight 90, and the
	 * bottom pane in row 2 with y weight 5, so the table takes most of the height.
	 */
	public void placecomponentsinmainPane()
    {
         
		//*************************************grid coordinates for tabbed pane***
			
		constraints=layoutHelper.setconstraints(0, 1,   5, 1, 1.0, 90.0, "B", "FLE",0,0,0,0);
		mainLayout.setConstraints((JTabbedPane)tabbedPanes.get(paneIndex), constraints);
		mainPane.add((JTabbedPane)tabbedPanes.get(paneIndex));
		
		
		
		//****************************************grid coordinates for the bottompane*******	
		
		constraints=layoutHelper.setconstraints(0, 2, 1, 1, 0.0, 5.0, "N", "S",0,0,0,0);
		mainLayout.setConstraints(framebottompane,constraints);
		mainPane.add(framebottompane);
		
        
    }
	
	
	public void preparesql()
	{		
		// The directive uses a single table, read from pane 0.
		paneIndex=0;
		//*****************default values for the plan directive parameters*****
		                  planName="plan=>null"; 
		        groupOrSubplan="group_or_subplan=>null"; 
		             comment="comment=>null";
		               cpuP1="cpu_p1=>null";
		          cpuP2="cpu_p2=>null";
		               cpuP3="cpu_p3=>null";
		              cpuP4="cpu_p4=>null";
		               cpuP5="cpu_p5=>null";
		               cpuP6="cpu_p6=>null";
		               cpuP7="cpu_p7=>null"; 
		              cpuP8="cpu_p8=>null"; 
		          activeSessPoolP1="active_sess_pool_p1=>null";
		                queueingP1="queueing_p1=>null";
		            parallelDegreeLimitP1="parallel_degree_limit_p1 =>null";
		                    switchGroup="switch_group=>null";
		                     switchTime="switch_time=>null";
		                 switchEstimate="switch_estimate=>FALSE";
		                   maxEstExecTime="max_est_exec_time=>null";
		                 undoPool="undo_pool=>null";
		                 maxIdleTime="max_idle_time=>null";
		                 maxIdleBlockerTime="max_idle_blocker_time=>null";
		                switchTimeInCall="switch_time_in_call=>null";
		               
		
		// The inherited template step runs after the defaults are set and before the call text
		// below is built. The concatenation reads the fields only after this call returns.
		getcreatetemplatefortranspose(paneIndex,0);
		//*******generate SQl in the correct sequence ********
		
		sqlStatements.add("BEGIN DBMS_RESOURCE_MANAGER.CREATE_PENDING_AREA ; END;");
		// Every argument is named, so a parameter that is never set still appears with its
		// default. For example, if only CPU_P1 is set to 60, the call holds cpu_p1 =>60 and the
		// other twenty-one arguments keep their defaults.
		sqlStatements.add(" BEGIN DBMS_RESOURCE_MANAGER.CREATE_PLAN_DIRECTIVE ("
				
				+                  planName + ",\n"            
				+                  groupOrSubplan+ ",\n"      
				+                  comment+ ",\n"             
				+                   cpuP1+ ",\n"                 
				+                  cpuP2+ ",\n"               
				+                   cpuP3+ ",\n"                 
				+                  cpuP4+ ",\n"               
				+                   cpuP5+ ",\n"                 
				+                  cpuP6+ ",\n"               
				+                  cpuP7+ ",\n"               
				+                  cpuP8+ ",\n"               
				+                  activeSessPoolP1+ ",\n"   
				+                  queueingP1+ ",\n"         
				+                  parallelDegreeLimitP1+ ",\n"
				+                  switchGroup+ ",\n"        
				+                  switchTime+ ",\n"        
				+                  switchEstimate+ ",\n"    
				+                  maxEstExecTime+ ",\n"      
				+                  undoPool+ ",\n"          
				+                  maxIdleTime+ ",\n"        
				+                  maxIdleBlockerTime+ ",\n" 
				+                  switchTimeInCall+ ")\n; END;");
		
		
		sqlStatements.add("BEGIN DBMS_RESOURCE_MANAGER.VALIDATE_PENDING_AREA ; END;");
        sqlStatements.add("BEGIN DBMS_RESOURCE_MANAGER.SUBMIT_PENDING_AREA ; END;");
		
		 			
	}
	
		
	/**
	 * Stores one cell of the transposed table: header picks the field and cellvalue becomes its
	 * argument text. A tabletype or position other than 0, or an unknown header, changes nothing,
	 * and each branch returns at once.
	 */
	public void performcreateactionsforrowfortranspose(int tabletype,int position,int rowtag,String header,String cellvalue )
	{
		if(tabletype==0)
		{	
			if(position==0)
			{			
				// Text parameters are quoted with each single quote doubled, so a plan named it's
				// a plan becomes  plan =>'it''s a plan'.
				if(header.equals("PLAN"))
				{	planName=" plan =>"+"'"+cellvalue.replace("'", "''")+"'";
					return;
				}
				if(header.equals("GROUP_OR_SUBPLAN"))
				{
					groupOrSubplan="group_or_subplan =>"+"'"+cellvalue.replace("'", "''")+"'";
					return;
				}
				if(header.equals("COMMENT"))
				{
					comment="comment =>"+"'"+cellvalue.replace("'", "''")+"'";
					return;
				}
				// Numeric parameters are appended unquoted, so the cell text goes in as a literal.
				// An empty cell leaves cpu_p1 => with no value.
				if(header.equals("CPU_P1"))
				{
					cpuP1="cpu_p1 =>"+cellvalue;
					return;
				}
				if(header.equals("CPU_P2"))
				{
					cpuP2="cpu_p2 =>"+cellvalue;
					return;
				}
				if(header.equals("CPU_P3"))
				{
					cpuP3="cpu_p3 =>"+cellvalue;
					return;
				}
				if(header.equals("CPU_P4"))
				{
					cpuP4="cpu_p4 =>"+cellvalue;
					return;
				}
				if(header.equals("CPU_P5"))
				{
					cpuP5="cpu_p5 =>"+cellvalue;
					return;
				}
				if(header.equals("CPU_P6"))
				{
					cpuP6="cpu_p6 =>"+cellvalue;
					return;
				}
				if(header.equals("CPU_P7"))
				{
					cpuP7="cpu_p7 =>"+cellvalue;
					return;
				}
				if(header.equals("CPU_P8"))
				{
					cpuP8="cpu_p8 =>"+cellvalue;
					return;
				}
				if(header.equals("ACTIVE_SESS_POOL_P1"))
				{
					activeSessPoolP1=" active_sess_pool_p1 =>"+cellvalue;
					return;
				}
				if(header.equals("QUEUEING_P1"))
				{
					queueingP1="queueing_p1 =>"+cellvalue;
					return;
				}
				if(header.equals("PARALLEL_DEGREE_LIMIT_P1"))
				{
					parallelDegreeLimitP1="parallel_degree_limit_p1 =>"+cellvalue;
					return;
				}
				if(header.equals("SWITCH_GROUP"))
				{
					switchGroup="switch_group =>"+"'"+cellvalue+"'";
					return;
				}
				if(header.equals("SWITCH_TIME"))
				{
					switchTime="switch_time =>"+cellvalue;
					return;
				}
				// switch_estimate is appended unquoted, so the cell has to hold a boolean literal
				// such as TRUE to replace the default FALSE.
				if(header.equals("SWITCH_ESTIMATE"))
				{
					switchEstimate="switch_estimate =>"+cellvalue;
					return;
				}
				if(header.equals("MAX_EST_EXEC_TIME"))
				{
					maxEstExecTime="max_est_exec_time =>"+cellvalue;
					return;
				}
				if(header.equals("UNDO_POOL"))
				{
					undoPool="undo_pool =>"+cellvalue;
					return;
				}
				if(header.equals("MAX_IDLE_TIME"))
				{
					maxIdleTime="max_idle_time =>"+cellvalue;
					return;
				}
				if(header.equals("MAX_IDLE_BLOCKER_TIME"))
				{
					maxIdleBlockerTime="max_idle_blocker_time =>"+cellvalue;
					return;
				}
				if(header.equals("SWITCH_TIME_IN_CALL"))
				{
					switchTimeInCall="switch_time_in_call =>"+cellvalue;
					return;
				}
				
			}
		}
	}


}
