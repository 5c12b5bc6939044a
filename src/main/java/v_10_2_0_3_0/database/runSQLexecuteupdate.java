/*
 * Executes SQL statements and reports their outcome in dialogs and in an output log window.
 * processsql feeds each non-blank statement to the single-string executeupdate, collects each
 * five-element result list into output, and then calls displaylog. displaylog renders output and
 * wires its cancel button to RunSqlCancelListener. The list-based executeupdate instead runs one
 * statement and, when it raises warnings, appends the matching all_errors rows as a fixed-width
 * table. The statement, success flag and messages are instance fields reset by each executeupdate
 * call.
 */
package v_10_2_0_3_0.database;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import oracle.jdbc.OracleResultSet;

import app.zenreRa.buildconstraints;

//this class executes SQL statements and displays an output log
public class runSQLexecuteupdate extends JFrame 
{
	private Statement stmt;
	private boolean success = true;
	private boolean IUDoperation;
	private int updateCount = 0;
	private String messages; 
	private ArrayList result = new ArrayList();
	/**
	 * Holds the result lists from the latest processsql run, one per executed statement, and is
	 * read by displaylog.
	 */
	private ArrayList output = new ArrayList();
	/**
	 * Set by processsql and clicked by RunSqlCancelListener when the log's cancel button is
	 * pressed.
	 */
	protected JButton cancelButton;
	private int errorcount;
	private buildconstraints bcon;
	private GridBagConstraints con;

	/**
	 * Runs one statement and returns the list [sql, success, updateCount, messages, IUDoperation],
	 * which displaylog reads by index. Success turns false on any warning or exception. Warning or
	 * exception texts are joined into messages, each prefixed by a newline, and shown in a dialog.
	 */
	public ArrayList executeupdate(Connection con, String sql)
	{
		//determine if this is a DML operation
		IUDoperation = false;
		// Only the leading keyword after trimming and upper-casing decides DML. So "  update t set
		// x=1" counts, while a statement starting with a comment does not.
		if (sql.trim().toUpperCase().startsWith("INSERT") || sql.trim().toUpperCase().startsWith("UPDATE") || sql.trim().toUpperCase().startsWith("DELETE"))
		{
			IUDoperation = true;
		}

		success = true;
		messages = "";

		try {                  
			stmt = con.createStatement();
			updateCount = stmt.executeUpdate(sql);

			SQLWarning warnings;
			warnings = stmt.getWarnings();

			//check for warnings, i.e trigger name already existing
			if (warnings != null) 
			{
				success = false;
				do 
				{   
					messages = messages + "\n"+ warnings.getMessage();
					warnings = warnings.getNextWarning();
				}
				while (warnings != null);

				//print warnings
								
				JOptionPane.showMessageDialog(new JFrame(), messages, "SQL Warning ", JOptionPane.WARNING_MESSAGE);
				//clear warnings to make sure next statement does not dublicate previous statements warnings
				stmt.clearWarnings();
			}
	
			try 
			{
				if (stmt != null)
					stmt.close();
			}
			catch (SQLException e) 
			{
				JOptionPane.showMessageDialog(new JFrame(), e, "Cannot close Statement stmt", JOptionPane.ERROR_MESSAGE);
			}                            
                
		}
		catch (SQLException e) 
		{
				success = false;
                // SQLException is Iterable, so this walks the chained exceptions and their causes
                // and adds each message on its own line.
                for (Throwable ex : e) 
				{
					messages = messages+ "\n"+ex.getMessage();
				}
                                
				JOptionPane.showMessageDialog(new JFrame(), messages, "SQL Exception ", JOptionPane.ERROR_MESSAGE);
		}//catch
                
		// This local list shadows the result field, so each call returns a fresh list.
		ArrayList result = new ArrayList();
		result.add(0,sql);
		result.add(1,success);
		result.add(2,updateCount);
		result.add(3,messages);
		result.add(4,IUDoperation);
					
		return result;
	}//executeupdate

	/**
	 * Runs the statement at index 4 of sqlparams, where index 1 is the object type, 2 the owner
	 * and 3 the object name. It returns [updateCount, warning count, messages]. If the statement
	 * raises warnings, the errors recorded in all_errors for that object are fetched and appended
	 * to messages as a table. An SQLException is rethrown unchecked to the caller, while the
	 * finally block still closes the statement.
	 */
	public ArrayList executeupdate(Connection con, ArrayList sqlparams)
	{
		success = true;
		messages = "";
		sqlparams.get(0);
		String objecttype = (String)sqlparams.get(1);
		String owner = (String)sqlparams.get(2);
		String objectname = (String)sqlparams.get(3);
		String sql = (String)sqlparams.get(4);

		ArrayList result = new ArrayList();

		int sqlMessageCount = 0;
		try 
		{                 
			stmt = con.createStatement();
			updateCount = stmt.executeUpdate(sql);

			SQLWarning warnings;
			warnings = stmt.getWarnings();

			if (warnings != null) 
			{
				success = false;
				do 
				{
					messages = messages + "\n"+ warnings.getMessage();
					// This counts warnings in the chain, not the error rows fetched below.
					sqlMessageCount++;
					warnings = warnings.getNextWarning();
				}
				while (warnings != null);

				// Construct errors query
				String errorSql = "select attribute,line,position,text from all_errors where type = ? and owner = ? and name = ? order by sequence";
				// Type, owner and name are bound as parameters rather than concatenated into the
				// query text.
				PreparedStatement errorQuery = con.prepareStatement(errorSql); 
				errorQuery.setString(1, objecttype);
				errorQuery.setString(2, owner);
				errorQuery.setString(3, objectname);
				OracleResultSet rs = (OracleResultSet)errorQuery.executeQuery();
				ResultSetMetaData rsmd = rs.getMetaData();
		
				//get the number of columns
				int numberOfColumns = rsmd.getColumnCount();
		
				// Get the column names and cache them.
				Vector columnHeads = new Vector(numberOfColumns);
				for(int loop = 1; loop <=numberOfColumns; loop++) 
				{           
					columnHeads.add(rsmd.getColumnName(loop).replaceAll("_"," "));
				}

				// Get column width
				Vector columnWidths = new Vector(numberOfColumns);
				for(int loop = 1; loop <= numberOfColumns; loop++) 
				{           
					columnWidths.add(rsmd.getColumnDisplaySize(loop));	
				}
				
				// Get the column data types.
				Vector columnTypes = new Vector(numberOfColumns);
				for(int loop = 1; loop <= numberOfColumns; loop++) 
				{
					columnTypes.add(rsmd.getColumnTypeName(loop));
				}

				// Get all rows.
				Vector rows = new Vector();
				int numberOfRows = 0;
		
				while (rs.next()) 
				{
				    Vector newRow = new Vector(numberOfColumns);
		
				    for (int i = 1; i <= numberOfColumns; i++) 
					{
						newRow.add(rs.getString(i));
				    }
		
				    rows.add(newRow);
				    numberOfRows++;
				}//while loop
		
				//close resultset
				try 
				{
					if (rs != null)
						rs.close();
				}
				catch (SQLException e) 
				{
					JOptionPane.showMessageDialog(new JFrame(), "Could not close resultset:"+e.getMessage());
				}
                
				//close the statement
				try 
				{
					if (errorQuery != null)
						errorQuery.close();
				}
				catch (SQLException e) 
				{
					JOptionPane.showMessageDialog(new JFrame(), "Could not close statement:"+e.getMessage());
				}
		
				//format to string for print, so set size depending on column position
				String str1 = "";
				// The four selected columns get fixed widths 9, 5, 8 and 60, replacing the
				// metadata display sizes. %Ns right-aligns, so the heading LINE in width 5 prints
				// as " LINE".
				for (int col = 0; col<columnHeads.size();col++)
				{
					if (col == 0)//attribute
					{	
						columnWidths.setElementAt(9,col);	
					}
					else if (col ==1)//line
					{
						columnWidths.setElementAt(5,col);
					}
					else if (col ==2)//position
					{
						columnWidths.setElementAt(8,col);
					}
					else if (col==3)//message
					{
						columnWidths.setElementAt(60,col);
					}
					
					Formatter fmt = new Formatter();					
					str1 = str1 + fmt.format("%"+columnWidths.elementAt(col)+"s",(String)columnHeads.elementAt(col))+" ";
				}

				str1 = str1 +"\n"+"\n";

				// now display data
				for (int row = 0; row < numberOfRows; row++) 
				{
					Vector singleRow = (Vector)rows.elementAt(row);
					String str3 = "";
					for (int col = 0; col< singleRow.size(); col++)
					{
						Formatter fmt1 = new Formatter();
						
						// Null cells print as blanks of the column width, so later columns stay
						// aligned.
						if (singleRow.elementAt(col) == null)
							str3 = str3 + fmt1.format("%"+columnWidths.elementAt(col)+"s","")+" ";							
						else
							str3 = str3 + fmt1.format("%"+columnWidths.elementAt(col)+"s", singleRow.elementAt(col).toString())+" ";
						
					}

					str1  = str1 + str3+"\n";
				}

				messages = messages + "\n"+str1; 

			}//warnings

		}//try
		catch (SQLException e) 
		{
			// rethrow lets the checked SQLException leave this method undeclared, and the finally
			// block below still runs.
			throw rethrow(e);
		}//catch
		finally
		{
			try 
			{
				if (stmt != null)
					stmt.close();
			}
			catch (SQLException e) 
			{
				JOptionPane.showMessageDialog(new JFrame(), e, "Cannot close Statement stmt", JOptionPane.ERROR_MESSAGE);
			}
		}
		
		//add messages here
		result.add(updateCount);
		result.add(sqlMessageCount);
		result.add(messages);
		
		return result;
	}

	/**
	 * Executes each non-null, non-blank string in sql in order and returns how many failed or
	 * raised warnings. For example, ["create table t(x int)", " ", "drop table missing"] runs two
	 * statements. If the drop fails, errorcount is 1 and output holds two results.
	 */
	public int processsql(Connection con, ArrayList sql,JButton cancelButton)
	{
		// output is cleared first so that displaylog shows only this run.
		this.cancelButton = cancelButton; output.clear();
		errorcount = 0;
		String statement;

		Iterator sqlit = sql.iterator();

		//loop through sqls in sqlexecuteupdate
		while(sqlit.hasNext())
		{
			statement = (String)sqlit.next();

			if (statement != null)
			{
				if (!statement.trim().isEmpty())
				{
					result = executeupdate(con, statement);

					//count errors
					if (!(boolean)result.get(1))
					{
						errorcount++;
					}
				
					output.add(result);

				}
			}
		}//while

		JFrame frame = new JFrame();
		//display message about completed sql
		if (errorcount == 0)
		{
			JOptionPane.showMessageDialog(frame, "SQL executed successfully");
			// Only a fully successful run disposes this frame, and the log window is shown either
			// way.
			this.dispose();
		}
		else //errors found
		{
			JOptionPane.showMessageDialog(frame, "SQL execution completed with "+errorcount+ " errors");
		}

		//print output log
		displaylog();

		return errorcount;
	}

	/**
	 * Builds a new log window listing each result in output. Each entry shows the SQL, then a row
	 * count for DML, a generic success line for other statements, or the collected messages on
	 * failure.
	 */
	public void displaylog()
	{
		JFrame frame = new JFrame("Output Log");
		GridBagLayout grid = new GridBagLayout();
		JPanel panel = new JPanel(grid);
		JTextArea log = new JTextArea();
		JScrollPane scroll = new JScrollPane(log);
			log.setColumns(90);
			log.setRows(25);
			
		
		//cancel 
		JButton cancel = new JButton("cancel");
			// The listener gets this object and the log frame, so cancel closes the log and then
			// clicks the button stored by processsql.
			cancel.addActionListener(new RunSqlCancelListener(this,frame));
		
		//layout 
		Iterator it = output.iterator();
			while(it.hasNext()) //records
			{
				ArrayList message = new ArrayList();
				message = (ArrayList)it.next();
				log.append((String)message.get(0) + "\n");
				//successfull
				if ((Boolean)message.get(1)) //success
				{
					if ((Boolean)message.get(4)) //DML operation
					{
						//display rows processed
						log.append((Integer)message.get(2) + " rows processed \n");
					}
					else //not a IUD operation 
					{
						///display message
						log.append(" SQL executed successfully \n");
					}

				}
				else if (!(Boolean)message.get(1)) //failure
				{
					log.append((String)message.get(3) + "\n");
				}
			}//while
		
		//set objects on panel screen.setconstraints( gridx, gridy, gridwidth gridheight weightx weighty fill anchor  top  left  bottom right)
		//scroll
		con = new GridBagConstraints();	
		bcon = new buildconstraints();
		// The scroll pane takes most of the weight, so it grows with the window while the button
		// row stays small.
		con = bcon.setconstraints(0,0,1,1,0.80,0.95,"B","S",0,0,0,0);
		grid.setConstraints(scroll,con);
		panel.add(scroll);//add scrollpane

		//cancel button
		con = bcon.setconstraints(0,1,1,1,0.20,0.05,"N","S",0,0,0,0);
		grid.setConstraints(cancel,con);
		panel.add(cancel);
		

		//display output screen
		frame.getContentPane().add(panel);
		// The icon is loaded from a resource named ssicon.png, resolved relative to this class's
		// package.
		frame.setIconImage(new ImageIcon(getClass().getResource("ssicon.png")).getImage());
		frame.pack();
		// Passing null centers the window on the screen.
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
	}//displaylog

	//rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		// T is inferred as an unchecked type at the call site and the cast is erased, so the
		// original checked exception is thrown as is. The RuntimeException return type lets
		// callers write throw rethrow(e).
		throw (T) thrown;
	}

}
