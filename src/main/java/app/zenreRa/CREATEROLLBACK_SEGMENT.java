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
		this.r=r;
		this.p=p;
		this.q=q;
		this.i=i;
		o=objectType.replace(' ','_');
		getlayout(conn,o,this.r,this.p,this.q);
	}
	
public void showownerobject()
	{
		
		
		ownerobjectpane=new JPanel();
		
		d=new JLabel(objectType+" NAME");
		f=new JTextField(20);
		
		ownerobjectpane.add(d);
		ownerobjectpane.add(f);
	
	}
	
	
	public void placecomponentsinmainPane()
    {
         
		
		//*************************************grid coordinates for owner object pane***
		
			H=O.setconstraints(0,0, 1, 1, 1.0, 1.0, "N", "LS",0,0,0,0);
			I.setConstraints(ownerobjectpane,H);
			mainPane.add(ownerobjectpane,0);
	
			H=O.setconstraints(0,1, 1, 1, 1.0, 1.0, "N", "LS",0,0,0,0);
			I.setConstraints(publicPane,H);
			mainPane.add(publicPane,1);
		
		//*************************************grid coordinates for tabbed pane***
		
		H=O.setconstraints(0, 2, 5, 1, 1.0, 90.0, "B", "FLE",0,0,0,0);
		I.setConstraints((JTabbedPane)b.get(w), H);
		mainPane.add((JTabbedPane)b.get(w),2);
		
		
		//****************************************grid coordinates for the bottompane*******	
		
		H=O.setconstraints(0, 3, 1, 1, 0.0, 5.0, "N", "S",0,0,0,0);
		I.setConstraints(framebottompane,H);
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
			sqlText=sqlText+" PUBLIC ROLLBACK SEGMENT "+f.getText();
		}
		else
		{
			sqlText=sqlText+" ROLLBACK SEGMENT "+f.getText();
		}
		
		w=0;
		
		status=0;
		s="";
		t="";
		
		
			getcreatetemplatefortranspose(w,0);
			
			if(!t.trim().isEmpty())
			{
				t=" STORAGE ("+t+")";
			}
		
		
//*****************add SQL string to vector to be executed laster **************************
		v.add(sqlText+s+t);
	}

	public void performcreateactionsforrowfortranspose(int tabletype,int position,int rowtag,String header,String cellvalue )
	{
		if(tabletype==0)
		{
		
				
				if(position==0)
				{			
					//****************************tablespace*****************
					if(header.equals("TABLESPACE"))
					{	s=s+"\n TABLESPACE "+cellvalue;
						return;
					}
					if(header.equals("INITIAL EXTENT"))
					{
						t=t+"\n INITIAL "+cellvalue;
						return;
					}
					if(header.equals("NEXT EXTENT"))
					{
						t=t+"\n NEXT "+cellvalue;
						return;
					}						
					if(header.equals("MIN EXTENTS"))
					{
						t=t+"\n MINEXTENTS "+cellvalue;
						return;
					}
					if(header.equals("MAX EXTENTS"))
					{
						t=t+"\n MAXEXTENTS "+cellvalue;
						return;
					}
						if(header.equals("OPTIMAL"))
					{						
						t=t+"\n OPTIMAL "+cellvalue;
						
					}
				}
				}
	
	
}
}
