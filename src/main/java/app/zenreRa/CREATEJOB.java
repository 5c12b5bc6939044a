/*
 * Builds a dialog for a DBMS_SCHEDULER.CREATE_JOB call whose argument set depends on a chosen job
 * layout. A combo box maps each layout description to a key, JOB_1 to JOB_6, held in u. actjobtype
 * rebuilds the tabbed pane for that key through displaytabbedpane(u) and swaps it into mainPane at
 * index 1. preparesql resets the arguments for the key to defaults, calls
 * getcreatetemplatefortranspose, and then appends one BEGIN … END block built from that key's
 * arguments. performcreateactionsforrowfortranspose replaces a default with the value entered for
 * a labelled row.
 */
package app.zenreRa;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.TableModelListener;

public class CREATEJOB extends objectaction implements TableModelListener{
	private java.sql.Connection oo;
	private JLabel c;
	private JComboBox d;
	// the individual sql parts; u holds the selected job layout
	private String jobname,jobtype,jobaction,noargs,startdate,intervaldate,enddate,jobclass,enabled,autodrop,comments,u,eventcondition,queue,programname,schedulename;
	private int ii;
	/**
	 * o is the object type, r the action type, p the owner and q the object name.
	 */
	public CREATEJOB(java.sql.Connection oo,String o,String r,String p,String q,JButton im, String rn)
	{
		super(rn);
		this.oo=oo;
		this.objectType=o;
		this.actionType=r;
		this.owner=p;
		this.objectName=q;
		actionButton=im;
		// JOB_2 is the starting key and matches the combo's preselected second item; getlayout
		// receives u in place of objectType.
		u="JOB_2";
		getlayout(this.oo,u,this.actionType,this.owner,this.objectName);
			}
	
	/**
	 * Components go in at explicit indices 0, 1 and 2, which keeps the tabbed pane as child 1;
	 * actjobtype depends on this when it replaces it.
	 */
	public void placecomponentsinmainPane(){
					// add tabletypepane panel at row 0 and column 0
					constraints=layoutHelper.setconstraints(0,0,1,1,1,1,"N","LS",0,0,0,0);
					mainLayout.setConstraints(tabletypepane,constraints);
					mainPane.add(tabletypepane,0);	
					// add the panel which contains the tabbed pane at the center of the dialog
					constraints=layoutHelper.setconstraints(0,1,5,1,1,90,"B","FLE",0,0,0,0);
						mainLayout.setConstraints(tabbedPanes.get(paneIndex),constraints);
					mainPane.add(tabbedPanes.get(paneIndex),1);
					// add the bottom pane at bottom
					constraints=layoutHelper.setconstraints(0, 2,1,1,0,5,"N","S",0,0,0,0);
					mainLayout.setConstraints(framebottompane,constraints);
					mainPane.add(framebottompane,2);	
		}
	public void displayobjectcomponents(){
				tabletypepane=new JPanel();
				c=new JLabel("Create Job using:");
				String jb[]={"NOTHING(SINGLE CALL)","INLINED PROGRAM AND INLINED EVENT SCHEDULE","NAMED SCHEDULE OBJECT AND NAMED PROGRAM OBJECT","NAMED PROGRAM OBJECT AND INLINED SCHEDULE","NAMED PROGRAM AND INLINED EVENT SCHEDULE","NAMED SCHEDULE OBJECT AND INLINED PROGRAM"};
				d=new JComboBox(jb);
				// The item is selected before the listener is attached, so this selection does not
				// trigger actjobtype.
				d.setSelectedItem(jb[1]);
				d.addActionListener(new CreateJobActionListener(this));
				tabletypepane.add(c);
				tabletypepane.add(d);
	
	}
				
	/**
	 * Always works on pane 0.
	 */
	public void actjobtype(ActionEvent ae){
			paneIndex=0;
					// Records the selected tab of pane 0 before the pane is rebuilt.
					tabIndex=((JTabbedPane)tabbedPanes.get(paneIndex)).getSelectedIndex();			
					// An item that matches none of the six descriptions leaves u as it was.
					if(d.getSelectedItem().equals("NOTHING(SINGLE CALL)")) {
						u="JOB_1";
					}
					else if(d.getSelectedItem().equals("INLINED PROGRAM AND INLINED EVENT SCHEDULE")) {
						u="JOB_2";
					}
					else if(d.getSelectedItem().equals("NAMED SCHEDULE OBJECT AND NAMED PROGRAM OBJECT")) {
						u="JOB_3";
					}
					else if(d.getSelectedItem().equals("NAMED PROGRAM OBJECT AND INLINED SCHEDULE")) {
						u="JOB_4";
					}
					else if(d.getSelectedItem().equals("NAMED PROGRAM AND INLINED EVENT SCHEDULE")) {
						u="JOB_5";
					}
					else if(d.getSelectedItem().equals("NAMED SCHEDULE OBJECT AND INLINED PROGRAM")) {
						u="JOB_6";
					}
					displaytabbedpane(u);
					// The old tabbed pane at index 1 is removed only when at least two children
					// exist. The rebuilt one is then added back at index 1 with the same
					// constraints used in placecomponentsinmainPane.
					if (mainPane.getComponentCount()>=2){
									mainPane.remove(1);
									mainPane.revalidate();
									mainPane.repaint();
					}
					constraints=layoutHelper.setconstraints(0,1,5,1,1,90,"B","FLE",0,0,0,0);
					mainLayout.setConstraints((Component) tabbedPanes.get(paneIndex),constraints);	
					mainPane.add((Component) tabbedPanes.get(paneIndex),1);
					
											}
	public void preparesql(){
					
						// These four arguments are reset to defaults on every call, whatever the
						// key.
						jobclass="job_class=>'DEFAULT_JOB_CLASS'";	
						 enabled="enabled=>FALSE";
						 autodrop="auto_drop=>TRUE";
						comments="comments=>null";
						
						// Only the arguments the key's statement uses are reset; for example,
						// JOB_3 resets just job_name, program_name and schedule_name, alongside
						// the four common ones.
						if (u.equals("JOB_1")){
						jobname="job_name=>null";
						jobtype="job_type=>null";
						jobaction="job_action=>null";
						noargs="number_of_arguments=>0";
						startdate="start_date=>null";
						enddate="end_date=>null";
						intervaldate="repeat_interval=>null";
						} else if (u.equals("JOB_2")){
							jobname="job_name=>null";
							jobtype="job_type=>null";
							jobaction="job_action=>null";
							noargs="number_of_arguments=>0";
							startdate="start_date=>null";
							enddate="end_date=>null";
							eventcondition="event_condition=>null";
							queue="queue_spec=>null";
							} else if (u.equals("JOB_3")){
							jobname="job_name=>null";
							programname="program_name=>null";
							schedulename="schedule_name=>null";
							
						} else if (u.equals("JOB_4")){
							jobname="job_name=>null";
							programname="program_name=>null";
							startdate="start_date=>null";
							enddate="end_date=>null";
							intervaldate="repeat_interval=>null";
						} else if (u.equals("JOB_5")){
							jobname="job_name=>null";
							programname="program_name=>null";
							startdate="start_date=>null";
							enddate="end_date=>null";
							eventcondition="event_condition=>null";
							queue="queue_spec=>null";
						} else if (u.equals("JOB_6")){
							jobname="job_name=>null";
							schedulename="schedule_name=>null";
							jobtype="job_type=>null";
							jobaction="job_action=>null";
							noargs="number_of_arguments=>0";
							
						}
					paneIndex=0;
					ii=0;
					
					// Runs after the defaults are assigned, so any argument set while it runs
					// stays in the statement instead of being reset.
					getcreatetemplatefortranspose(paneIndex,0);
				if (u.equals("JOB_1")){
				
						// Example for JOB_1 with only JOB NAME entered as X: " BEGIN
						// DBMS_SCHEDULER.CREATE_JOB(job_name=>'X',job_type=>null,job_action=>null,number_of_arguments=>0,start_date=>null,repeat_interval=>null,end_date=>null,job_class=>'DEFAULT_JOB_CLASS',enabled=>FALSE,auto_drop=>TRUE,comments=>null);
						// END;".
						sqlStatements.add(" BEGIN DBMS_SCHEDULER.CREATE_JOB("+jobname+","+jobtype+","+jobaction+","+noargs+","+startdate+","+intervaldate+","+enddate
						+","+jobclass+","+enabled+","+autodrop+","+comments+")"+"; END;");
			} else if (u.equals("JOB_2")){
				
					sqlStatements.add(" BEGIN DBMS_SCHEDULER.CREATE_JOB("+jobname+","+jobtype+","+jobaction+","+noargs+","+startdate+","+eventcondition+","+queue
					+","+enddate+","+jobclass+","+enabled+","+autodrop+","+comments+")"+"; END;");

			} else if (u.equals("JOB_3")){

					sqlStatements.add(" BEGIN DBMS_SCHEDULER.CREATE_JOB("+jobname+","+programname+","+schedulename+","+jobclass+","+enabled+","+autodrop+","+comments+")"+"; END;");
			
			} else if (u.equals("JOB_4")){
				
					sqlStatements.add(" BEGIN DBMS_SCHEDULER.CREATE_JOB("+jobname+","+programname+","+startdate+","+intervaldate+","+enddate+","+jobclass+","+enabled
					+","+autodrop+","+comments+")"+"; END;");
					
			} else if (u.equals("JOB_5")){
				
					sqlStatements.add(" BEGIN DBMS_SCHEDULER.CREATE_JOB("+jobname+","+programname+","+startdate+","+eventcondition+","+queue+","+enddate+","+jobclass
					+","+enabled+","+autodrop+","+comments+")"+"; END;");
			
			} else if (u.equals("JOB_6")){
				
					sqlStatements.add(" BEGIN DBMS_SCHEDULER.CREATE_JOB("+jobname+","+schedulename+","+jobtype+","+jobaction+","+noargs+","+jobclass+","+enabled
					+","+autodrop+","+comments+")"+"; END;");
			} 

	
						}
		/**
		 * Acts only when u1 and u2 are both 0; s is the row label and n its value. Text arguments
		 * become quoted literals through escapeLiteral. NUMBER OF ARGUMENTS, START DATE, END DATE,
		 * ENABLED and AUTO DROP are inserted unquoted as expressions. For example, JOB NAME O'K
		 * gives job_name=>'O''K', and an unmatched label changes nothing.
		 */
		public void performcreateactionsforrowfortranspose(int u1,int u2,int u3,String s,String n){
			if ((u1==0)&&(u2==0)){
				if(s.equals("JOB NAME"))
					jobname="job_name=>"+"'"+escapeLiteral(n)+"'";
				else if(s.equals("JOB TYPE"))
					jobtype="job_type=>"+"'"+escapeLiteral(n)+"'";
				else if(s.equals("JOB ACTION"))
					jobaction="job_action=>"+"'"+escapeLiteral(n)+"'";
				else if(s.equals("NUMBER OF ARGUMENTS"))
					noargs="number_of_arguments=>"+n;
				else if(s.equals("START DATE"))	
					startdate="start_date=>"+n;
				else if(s.equals("REPEAT INTERVAL"))
					intervaldate="repeat_interval=>"+"'"+escapeLiteral(n)+"'";
				else if(s.equals("END DATE"))
					enddate="end_date=>"+n;
				else if(s.equals("JOB CLASS"))
					jobclass="job_class=>"+"'"+escapeLiteral(n)+"'";
				else if(s.equals("ENABLED"))
					enabled="enabled=>"+n;
				else if(s.equals("AUTO DROP"))
					autodrop="auto_drop=>"+n;
				else if(s.equals("COMMENTS"))
					comments="comments=>"+"'"+escapeLiteral(n)+"'";
				else if(s.equals("EVENT CONDITION"))
					eventcondition="event_condition=>"+"'"+escapeLiteral(n)+"'";
				else if(s.equals("QUEUE SPEC"))
					queue="queue_spec=>"+"'"+escapeLiteral(n)+"'";
				else if(s.equals("PROGRAM NAME"))
					programname="program_name=>"+"'"+escapeLiteral(n)+"'";
				else if(s.equals("SCHEDULE NAME"))
					schedulename="schedule_name=>"+"'"+escapeLiteral(n)+"'";
			}
					}
		// doubles single quotes so the value stays inside its PL/SQL string literal
		private static String escapeLiteral(String n){
			return n==null?null:n.replace("'","''");
		}
	
}
