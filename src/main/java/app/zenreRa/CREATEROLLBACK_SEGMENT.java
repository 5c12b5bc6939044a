package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;

/**
 * Builds CREATE [PUBLIC] ROLLBACK SEGMENT with optional TABLESPACE and STORAGE clauses read from a
 * transposed table.
 */
public class CREATEROLLBACK_SEGMENT extends objectaction implements TableModelListener {

	private String objectType,sqlText;
	private JPanel publicPane;
	private JCheckBox publicCheck;
	private int status;
	private ActionListener listener=new ActionListener()
	{
		public void actionPerformed(ActionEvent e)
		{
			act1(e);
		}
	};
	private Connection conn;
		
	public CREATEROLLBACK_SEGMENT(Connection con,String s,String r,String p,String q,JButton  i,String ts){
		super(ts);
		conn=con;	
		objectType=s;
		this.actionType=r;
		this.owner=p;
		this.objectName=q;
		this.actionButton=i;
		// Spaces become underscores, so "ROLLBACK SEGMENT" turns into "ROLLBACK_SEGMENT".
		// getlayout and the name label in showownerobject both get this form.
		objectType=objectType.replace(' ','_');
		getlayout(conn,objectType,this.actionType,this.owner,this.objectName);
	}
	
public void showownerobject()
	{
		
		
		ownerobjectpane=new JPanel();
		
		nameLabel=new JLabel(objectType+" NAME");
		nameField=new JTextField(20);
		
		ownerobjectpane.add(nameLabel);
		ownerobjectpane.add(nameField);
	
	}
	
	
	public void placecomponentsinmainPane()
    {
         
		
		//*************************************grid coordinates for owner object pane***
		
			constraints=layoutHelper.setconstraints(0,0, 1, 1, 1.0, 1.0, "N", "LS",0,0,0,0);
			mainLayout.setConstraints(ownerobjectpane,constraints);
			// The explicit indices 0 to 3 fix the order of the panes in mainPane.
			mainPane.add(ownerobjectpane,0);
	
			constraints=layoutHelper.setconstraints(0,1, 1, 1, 1.0, 1.0, "N", "LS",0,0,0,0);
			mainLayout.setConstraints(publicPane,constraints);
			mainPane.add(publicPane,1);
		
		//*************************************grid coordinates for tabbed pane***
		
		constraints=layoutHelper.setconstraints(0, 2, 5, 1, 1.0, 90.0, "B", "FLE",0,0,0,0);
		mainLayout.setConstraints((JTabbedPane)tabbedPanes.get(paneIndex), constraints);
		mainPane.add((JTabbedPane)tabbedPanes.get(paneIndex),2);
		
		
		//****************************************grid coordinates for the bottompane*******	
		
		constraints=layoutHelper.setconstraints(0, 3, 1, 1, 0.0, 5.0, "N", "S",0,0,0,0);
		mainLayout.setConstraints(framebottompane,constraints);
		mainPane.add(framebottompane,3);
		
               
    }
	
	public void displayobjectcomponents()
	{
		
		 publicPane=new JPanel();
		 publicCheck=new JCheckBox("Public");
		 
		 publicPane.add(publicCheck);
		 
		 
		
	}
	
	public void preparesql()
	{	
		//*********************form sql text to be executed*******
		sqlText="CREATE ";
		
		if(publicCheck.isSelected())
		{
			sqlText=sqlText+" PUBLIC ROLLBACK SEGMENT "+nameField.getText();
		}
		else
		{
			sqlText=sqlText+" ROLLBACK SEGMENT "+nameField.getText();
		}
		
		paneIndex=0;
		
		// Both clauses are cleared on every call, because the row handler appends to them and
		// would otherwise repeat clauses from a previous run.
		status=0;
		segmentClause="";
		storageClause="";
		
		
			getcreatetemplatefortranspose(paneIndex,0);
			
			// STORAGE is wrapped and added only when at least one storage cell was given, so an
			// empty "STORAGE ()" is never produced.
			if(!storageClause.trim().isEmpty())
			{
				storageClause=" STORAGE ("+storageClause+")";
			}
		
		
//*****************add SQL string to vector to be executed laster **************************
		sqlStatements.add(sqlText+segmentClause+storageClause);
	}

	/**
	 * Each known header appends its own line to segmentClause or storageClause. INITIAL EXTENT 1M
	 * and MAX EXTENTS 10 give "\n INITIAL 1M\n MAXEXTENTS 10", which is later wrapped in STORAGE
	 * (...).
	 */
	public void performcreateactionsforrowfortranspose(int tabletype,int position,int rowtag,String header,String cellvalue )
	{
		if(tabletype==0)
		{
		
				
				if(position==0)
				{			
					//****************************tablespace*****************
					if(header.equals("TABLESPACE"))
					{	segmentClause=segmentClause+"\n TABLESPACE "+cellvalue;
						return;
					}
					if(header.equals("INITIAL EXTENT"))
					{
						storageClause=storageClause+"\n INITIAL "+cellvalue;
						return;
					}
					if(header.equals("NEXT EXTENT"))
					{
						storageClause=storageClause+"\n NEXT "+cellvalue;
						return;
					}						
					if(header.equals("MIN EXTENTS"))
					{
						storageClause=storageClause+"\n MINEXTENTS "+cellvalue;
						return;
					}
					if(header.equals("MAX EXTENTS"))
					{
						storageClause=storageClause+"\n MAXEXTENTS "+cellvalue;
						return;
					}
						if(header.equals("OPTIMAL"))
					{						
						storageClause=storageClause+"\n OPTIMAL "+cellvalue;
						
					}
				}
				}
	
	
}
}
