/*
 * Produces DDL scripts for selected database objects through Oracle's DBMS_METADATA. performaction
 * turns one selected row into SELECT statements that call GET_DDL or GET_DEPENDENT_DDL. processsql
 * opens the script window via displaysql and turns on SQL terminators for the session. It then
 * runs each query string from f and appends the first column of its first result row to the text
 * area. finishuplocal drops the held references afterwards.
 */
package app.zenreRa;

import java.awt.GridBagLayout;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import v_10_2_0_3_0.database.runSQLexecuteupdate;
import v_10_2_0_3_0.database.runSQLselect;

public class GENERATE_SCRIPT extends multipleobjectaction
{
	private String objecttype;
	private  Vector temprecords,tempdata;
	private runSQLselect  x= new runSQLselect();
    private runSQLexecuteupdate y = new runSQLexecuteupdate();
	private Connection connection;
	private  JTextArea  textArea ;
	private GridBagLayout gridBagLayout;

	public GENERATE_SCRIPT(Connection connection,String id, 
                        String a_in_id_in,String a_in_id_out,
				       String a_in_id_alias,
				       Vector a_in_data,Vector title_data,
				       int size,String sql,int textfieldwidth,						   
					   JButton viewbutton)
	{
		this.connection = connection;;
		// Spaces become underscores so the type matches the names tested in performaction; for
		// example, DATABASE LINK becomes DATABASE_LINK.
		this.objecttype = id.replaceAll(" ","_");
		if(this.objecttype.equals("TABLE")) 
		{
			int n=a_in_data.size();
			// For tables, removing index 2 twice drops the original columns 2 and 3 from every row
			// and from the titles, and size shrinks by those two columns.
			for(int k=0 ;  n>k; k++)
			{
				((Vector)a_in_data.get(k)).removeElementAt(2);
				((Vector)a_in_data.get(k)).removeElementAt(2);
				
			}
			title_data.removeElementAt(2);
			title_data.removeElementAt(2);
			size=size-2;
		}
		
		getlayout( connection,id, a_in_id_in,a_in_id_out,a_in_id_alias,a_in_data,title_data,size,sql, textfieldwidth,viewbutton);

	}



	

public ArrayList performaction(Vector data)
{
	ArrayList sqlstatement= new ArrayList();
	
	if
	(objecttype.equals("USER") || 
	objecttype.equals("TABLESPACE") ||
	objecttype.equals("ROLE") ||
	objecttype.equals("PROFILE") ||
	objecttype.equals("CONTEXT")) 
	{
		// These types are looked up by name alone, taken from column 0; a USER row for SCOTT gives
		// SELECT DBMS_METADATA.GET_DDL('USER','SCOTT') FROM dual.
		sqlstatement.add("SELECT DBMS_METADATA.GET_DDL('"+objecttype+"','" + data.elementAt(0)+"') FROM dual");
	}
	else
	if(
	objecttype.equals("DIRECTORY") ||
	objecttype.equals("ROLLBACK_SEGMENT")) 
	{
		// For these two types the name is read from column 1 instead, still with no schema
		// argument.
		sqlstatement.add("SELECT DBMS_METADATA.GET_DDL('"+objecttype+"','" + data.elementAt(1)+"') FROM dual");		
	}
	else
	if(objecttype.equals("DATABASE_LINK")) 
	{
		// DBMS_METADATA calls this type DB_LINK; column 1 is passed as the name and column 0 as
		// the schema.
		sqlstatement.add("SELECT DBMS_METADATA.GET_DDL('DB_LINK','" + data.elementAt(1)+"','"+data.elementAt(0)+"') FROM dual");
	}	
	else
	{
		// When column 6 of a table row is Boolean true, a DROP statement is added before the
		// GET_DDL query. It is produced as a string literal selected from DUAL, so the script
		// drops the table before recreating it.
		if(objecttype.equals("TABLE") && data.elementAt(6).equals(true))
		{
			sqlstatement.add("SELECT 'DROP "+objecttype+" "+ data.elementAt(0) +  "." +data.elementAt(1) +";' FROM DUAL"); 
		}
		// Default form: the name comes from column 1 and the schema from column 0, for example
		// GET_DDL('TABLE','EMP','SCOTT').
		sqlstatement.add("SELECT DBMS_METADATA.GET_DDL('"+objecttype+"','" + data.elementAt(1)+"','"+data.elementAt(0)+"') FROM dual");
	}

	// Columns 3, 4 and 5 of a table row add the table's dependent index, referential constraint
	// and object grant DDL, in that order, after its own DDL.
	if(objecttype.equals("TABLE"))
	{
		if(data.elementAt(3).equals(true))
		{
			sqlstatement.add("SELECT DBMS_METADATA.GET_DEPENDENT_DDL('INDEX','" + data.elementAt(1)+"','"+data.elementAt(0)+"') FROM dual");
		}
		
		if(data.elementAt(4).equals(true))
		{
			sqlstatement.add("SELECT DBMS_METADATA.GET_DEPENDENT_DDL('REF_CONSTRAINT','" + data.elementAt(1)+"','"+data.elementAt(0)+"') FROM dual");
		}
		
		if(data.elementAt(5).equals(true))
		{
			sqlstatement.add("SELECT DBMS_METADATA.GET_DEPENDENT_DDL('OBJECT_GRANT','" + data.elementAt(1)+"','"+data.elementAt(0)+"') FROM dual");
		}		
				
	}		
    
	return sqlstatement;
	
}
	
public void displayviewbutton() {}
	
public void processsql()
{
	// displaysql creates textArea, so it must run before anything is appended.
	displaysql() ;
	String temp="";
	ArrayList r=new ArrayList();
	// With SQLTERMINATOR on, each returned DDL ends with a terminator, so the appended pieces read
	// as a runnable script.
	y.executeupdate(connection,"begin  DBMS_METADATA.SET_TRANSFORM_PARAM (DBMS_METADATA.SESSION_TRANSFORM,'SQLTERMINATOR',true); end;");
	Iterator iterator=f.iterator();
	while(iterator.hasNext())
	{	
          try 
	    {
		  temp=(String)iterator.next();	
          temprecords=x.getVector(connection,temp,"N","N");
		  // Element 1 of the returned Vector is cast to a row, and that row's first column holds
		  // the DDL text.
		  tempdata=(Vector)temprecords.elementAt(1);
		  textArea.append(((String)((Vector)tempdata.elementAt(0)).elementAt(0))) ;
		 	
	    }
	  catch(SQLException e)
	   {			 
		  // ORA-31608 errors are ignored
	  	  if(e.getErrorCode()==31608) {
		 	}
		  
		else 
			{
			// Any other SQL error is shown in a dialog and ends the loop. Later queries are not
			// run, and the text already appended stays in the window.
			final JFrame frameError = new JFrame();
			JOptionPane.showMessageDialog(frameError, e.getMessage() );
					
			return ;
		 		 
			}
		 
	  	}

	  }
     
	
}

public void displaysql()
{
	  //display SQL scripts
	  JFrame frame=new JFrame("Generated Script");
      // The icon is loaded as a classpath resource located beside this class.
      frame.setIconImage(new ImageIcon(getClass().getResource("ssicon.png")).getImage());
       //Create and set up the content pane.
       gridBagLayout=new GridBagLayout();
       final JPanel panel=new JPanel(gridBagLayout);
       textArea=new JTextArea();
       final JScrollPane scrollPane = new JScrollPane(textArea);
       textArea.setColumns(90);
       textArea.setRows(30);
   
       final JButton button=new JButton("cancel");
       button.addActionListener(new ScriptCloseListener(this,frame)); 
          
	   a=b.setconstraints(0,0,1,1,0.8,0.95,"B","S",0,0,0,0);
       gridBagLayout.setConstraints(scrollPane,a);
       panel.add(scrollPane);

	   a=b.setconstraints(0,1,1,1,0.2,0.05,"N","S",0,0,0,0);
       gridBagLayout.setConstraints(button,a);
       panel.add(button);

       frame.getContentPane().add(panel);

       //Display the window.
       frame.pack();
	   // Passing null centres the window on the screen.
	   frame.setLocationRelativeTo(null);   	   
       frame.setVisible(true);
   
}

/**
 * Clears the references this object holds; processsql and displaysql cannot be used after this
 * call.
 */
public void finishuplocal() 
 {	 
	objecttype=null;;
	temprecords=null;	
	tempdata=null;
	x= null;
	y= null;
	connection=null;
	textArea=null; 
	gridBagLayout=null; 	 
 }

}
