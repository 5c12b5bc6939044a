/*
 * Runs a read-only query and packs the column names, the rows and the counts into a Vector, either
 * laid out row by row or transposed into property/value pairs. getVector is the single entry
 * point. Its working state lives in instance fields, so each call overwrites the previous call's
 * state.
 */
package v_10_2_0_3_0.database;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

//this class runs a query and returns its results as vectors
public class runSQLalter extends JFrame 
{
	private Statement stmt;
	private ResultSet rs;
	private int numberOfColumns;
	private int numberOfRows;
	private Vector columnHeads;
	private Vector rows;
	private Vector output;
	private Vector row;
	private Vector rowcopy;
	private Vector rowsCopy;

	public runSQLalter()
	{

	}

	public Vector getVector(Connection con, String sql, String transpose, String displaytext)
	{
		try{
			// A scrollable result set is needed because rs.last() is called after the read loop to
			// find the row count.
			stmt=con.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE,
							ResultSet.CONCUR_READ_ONLY);
			rs=stmt.executeQuery(sql);

			///////////////////////////////////////////////////////
			/////////////**metadata**////////////////////////////////
			//////////////////////////////////////////////////////

			ResultSetMetaData rsmd = rs.getMetaData();
		
			//get the number of columns
			numberOfColumns = rsmd.getColumnCount();
		
			// Get the column names and cache them.
			columnHeads = new Vector(numberOfColumns);
			for(int loop = 1; loop <=numberOfColumns; loop++) 
			{
				columnHeads.add(rsmd.getColumnName(loop));
			}

			// Get all rows.

			rows = new Vector();
			rowsCopy = new Vector();
		
	      	while (rs.next()) 
		  	{
				row = new Vector(numberOfColumns);
				rowcopy = new Vector(numberOfColumns);
		
	    		for (int loop = 1; loop <= numberOfColumns; loop++) 
				{
					row.add(rs.getString(loop));
					// Each column is read twice, into row and into rowcopy, so rows and rowsCopy
					// hold separate objects with equal values.
					rowcopy.add(rs.getString(loop));
	    		}

				//if the results are to be formatted to one column then remove [ and ] from vector
				if (displaytext.equals("Y"))
				{
					String test = row.toString();
	
					if (test.charAt(0)=='[' && test.endsWith("]")) 
					{
						// remove the flanking [ ].
						rows.add((test.substring(1, test.length()-1)));
					}
					
					String testcopy = rowcopy.toString();
	
					if (testcopy.charAt(0)=='[' && testcopy.endsWith("]")) 
					{
						// remove the flanking [ ].
						rowsCopy.add((testcopy.substring(1, testcopy.length()-1)));
					}

				}
				else {
					rows.add(row);
					rowsCopy.add(rowcopy);
				}
		    }// while loop

			// last() moves to the final row, and getRow returns its number, which equals the row
			// count. With no rows there is no current row, so getRow gives 0.
			rs.last();
			numberOfRows = rs.getRow();

			try 
			{
            	if (rs != null)
                	    rs.close();
	        }
    	    catch (SQLException e) {System.out.println("Cannot close ResultSet rs "+e);}
        	    
    	    
    	    try {
	            if (stmt != null)
    	                stmt.close();
        	}
        	catch (SQLException e) {System.out.println("Cannot close Statement stmt "+e);}

			// Build the output vector
			output = new Vector();

			//if the result set is to be displayed horizontally
			if (transpose.equals("N"))
			{
				// Horizontal layout order is headings, rows, column count, row count, rows copy.
				// Callers read these by position.
				output.add(columnHeads);
				output.add(rows);
				output.add(numberOfColumns);
				output.add(numberOfRows);
				output.add(rowsCopy);
			}
			else if(transpose.equals("Y"))
			{
				Vector vec=new Vector();
				Vector vec1=new Vector();
				Vector h=new Vector();
				Vector lastRow=row;
				Vector lastRowCopy=rowcopy;

				// Transposed output has one row per column. Each row holds the column name and,
				// only when the query returned exactly one row, that row's value. With zero rows
				// the value is null, and with two or more rows the entry holds the name alone. For
				// example, columns ID and NAME with one row 7, X give [ID, 7] and [NAME, X].
				for(int v=1;v<=numberOfColumns;v++)
				{
					row = new Vector(2);
					rowcopy = new Vector(2);
			
					row.add(columnHeads.elementAt(v-1));
					rowcopy.add(columnHeads.elementAt(v-1));

					if (numberOfRows == 1)
					{
						//add row values for just one row
						row.add(lastRow.elementAt(v-1));
						rowcopy.add(lastRowCopy.elementAt(v-1));
					}
					else if(numberOfRows == 0)
					{
						rowcopy.add(null);
						row.add(null);
					}
		
					vec.add(row);
					vec1.add(rowcopy);
				}
				h.add("PROPERTY");
				h.add("VALUE");
				output.add(h);
				output.add(vec);
				// The reported column count becomes 2 and the row count becomes the original
				// column count, matching the PROPERTY/VALUE layout.
				output.add(2);
				output.add(numberOfColumns);
				output.add(vec1);
			}
			

		}//try
		catch(SQLException sqle) 
		{
			// On failure output is not rebuilt, so the method returns whatever an earlier call
			// left in the field, or null if there was none.
			JOptionPane.showMessageDialog(new JFrame(), sqle.getMessage());
		}

		// A transpose value other than "N" or "Y" yields an empty vector.
		return output;
	}//getVector



}//runSQLalter
