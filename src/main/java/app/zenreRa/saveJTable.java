package app.zenreRa;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.TableModel;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * Saves a table as csv, xls or fixed-length txt, using the format chosen in a file dialog.
 */
public class saveJTable 
{
	public JTable source;
	public JTextArea sourcetext;
	public JFileChooser chooser;
	public File csvFile;
	private boolean saveFlag;
	private String fileNameText;
	private String startDirectory;
	private String filterDescription;
	private boolean replaceRejected=false;
	
	
	/**
	 * The dialog and the write both run during construction, so this blocks until the user saves
	 * or cancels.
	 */
	public saveJTable(JTable Jtable, JTextArea textarea, String saveas, boolean userSeriesButtonSelectedStatus,String startDirectory)
	{
		
		this.source=(JTable) Jtable;
		this.sourcetext=textarea;
		this.startDirectory=startDirectory;
		
		obtainFileName(); // obtain the file name and write the file
		
	}// end constructor
	
	// STEP 1 obtain correct file name (csv,xls,txt)
	public void obtainFileName()
	{
		
		// Cleared on every attempt because fixExtension sets it when the user declines to replace
		// a file, and a retry must start clear.
		replaceRejected=false;
		
		//start set/display file name and file type to user
		FileNameExtensionFilter filterCSV = new FileNameExtensionFilter("Comma delimited (csv)", "csv");
		FileNameExtensionFilter filterXLS = new FileNameExtensionFilter("Excel format (xls)", "xls");
		FileNameExtensionFilter filterTXT = new FileNameExtensionFilter("Fixed length text(txt)", "txt");
		
		// The chooser is built once and reused across retries, so the directory and selected
		// filter carry over.
		if (chooser == null)
		{
			chooser = new JFileChooser(this.startDirectory);
			chooser.setDialogTitle("Saving ...");
			chooser.addChoosableFileFilter(filterCSV);
			chooser.addChoosableFileFilter(filterXLS);
			chooser.addChoosableFileFilter(filterTXT);
			chooser.setFileFilter(filterCSV);
			chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
			chooser.setAcceptAllFileFilterUsed(false);
		}// end if
		
		//end set/display file name and file type to user
		int returnValue=chooser.showSaveDialog(null); // ask user for name of file
						
		if (returnValue == JFileChooser.APPROVE_OPTION) // "SAVE" was pressed
		{
			this.csvFile=chooser.getSelectedFile();
			// The description selects the writer, so these strings must match the filter
			// descriptions above exactly.
			this.filterDescription=chooser.getFileFilter().getDescription();
			boolean validFileName=false;
			
			if(filterDescription.equals("Comma delimited (csv)"))
			{
				 validFileName=fixExtension(csvFile,"csv");
			}
			else if(filterDescription.equals("Excel format (xls)"))
			{
				validFileName=fixExtension(csvFile,"xls");
			}
			else if(filterDescription.equals("Fixed length text(txt)"))
			{
				validFileName=fixExtension(csvFile,"txt");
			}
			
			if((!validFileName)&&(!replaceRejected))
			{
				JOptionPane.showMessageDialog(null,"File Name Specified Not Supported","File Name Error",JOptionPane.ERROR_MESSAGE);
				// Each invalid name reprompts through recursion; cancelling the dialog ends the
				// chain.
				obtainFileName(); // start method call recursively to reget filename
				return;
			}// end if
			
			// Nothing is written here if the replace prompt was answered No or Cancel.
			if(!replaceRejected)
			{
						
				if(filterDescription.equals("Excel format (xls)"))
				{
					writexls(csvFile,source);// method called to write file
				}// end if
				else if(filterDescription.equals("Comma delimited (csv)"))
				{
					writecsv(csvFile,source);// method called to write file
				}// end else if
				else if(filterDescription.equals("Fixed length text(txt)"))
				{
					writetxt(csvFile,sourcetext); // method called to write file
				}// end else if
			}// end if
		}// end if for JFileChooser.APPROVE_OPTION
			     	
		return;
	
	}// end method obtainFileName
	
	// STEP 2 check extension 
	public boolean fixExtension(File aFile,String aExtension)
	{
		// Assumes the selected file has a parent directory; getParentFile returns null otherwise.
		String filePath = aFile.getParentFile().getAbsolutePath();
		String filenamepre = aFile.getName();
		String fileoriginalExt=null;
		
		try
		{
			// With no dot, lastIndexOf gives -1 and substring throws, leaving the extension null.
			// A name like "report.CSV" yields ".CSV", which the case-insensitive compare accepts.
			fileoriginalExt=filenamepre.substring(filenamepre.lastIndexOf("."),filenamepre.length());
		}// end try
		catch(StringIndexOutOfBoundsException extE)
		{
				// no extension present
		}// end catch
		
		if(fileoriginalExt!=null)
		{
			if(!fileoriginalExt.equalsIgnoreCase("."+aExtension))
			{
				return false; // can not handle this file type
			}// end if	
		}// end if
		
		String fileNameNewExt;
		
		if ((fileoriginalExt==null)||(fileoriginalExt.length()==0))
		{
			fileNameNewExt=filenamepre+"."+aExtension;
		}
		else
		{
			// Keeps the name through the last dot, so "data.CSV" becomes "data.csv".
			fileNameNewExt=filenamepre.substring(0,(filenamepre.lastIndexOf(".")+1))+aExtension;
		}// end if/else
		
		File proposedFile=new File(filePath,fileNameNewExt);
		
		if(proposedFile.exists())
		{
			int answer=JOptionPane.showConfirmDialog(null,"Replace Existing File?","File Exists",JOptionPane.YES_NO_CANCEL_OPTION,JOptionPane.WARNING_MESSAGE);
			if((answer==JOptionPane.NO_OPTION))
			{
				obtainFileName();
				// Set after the nested call returns, because that call's own reset would clear it.
				// This stops the outer frame from writing a second time.
				replaceRejected=true;
				return false;
			}// end if
			else if(answer==JOptionPane.CANCEL_OPTION)
			{
				replaceRejected=true;
				return false;
			}// end else if
		}// end if
		
		// A newly typed name does not exist yet, so the rename fails and an empty file with the
		// new name is created instead.
		boolean filerenamed=aFile.renameTo(proposedFile);
		if (filerenamed==false)
		{
			// create new file then because original file could not be renamed
			aFile=new File(filePath,fileNameNewExt);
			
			try
			{
				aFile.createNewFile();
				
			} // end try
			catch (java.io.IOException e)
			{
				JOptionPane.showMessageDialog(null,"Error creating file","Error creating file",JOptionPane.ERROR_MESSAGE);
			}// end catch
			
		}// end if
		
		// The writers use this field, so it must point at the name with the corrected extension.
		this.csvFile=aFile;
		
		return true; // fix accomplished
	}// end fixExtension(File)
	
	// STEP 3 Compute commas
	public String removeAnyCommas(String newData)
	{
		if (newData==null)
		{
			return "";
		}// end if
		for(int i=0; i<newData.length(); i++)
		{
			if (newData.charAt(i)==',')
			{
				newData=newData.substring(0,i)+newData.substring(i+1,newData.length());
				i--; // recheck the character that moved into position i
			}// end if
		}// end for loop
		return newData;
	}// end method removeAnyCommas

	// STEP 4A write xls file
	public void writexls(File textFile, JTable outputDataTable)
	{
		try
		{
			 WritableWorkbook workbook = Workbook.createWorkbook(textFile);
			 WritableSheet sheet = workbook.createSheet("First Sheet", 0);
			 TableModel model = outputDataTable.getModel();
			 
			
			 for (int i=0; i<model.getColumnCount(); i++)
			{
				
				// Row 0 holds the headers, so data rows are written at i+1.
				sheet.addCell(new Label(i, 0, model.getColumnName(i)));
			}// end for
				
				
			//write
			for (int i=0; i<model.getRowCount(); i++)
			{
				for(int j=0; j<model.getColumnCount(); j++)
				{
					if (model.getValueAt(i,j)==null)
					{
						sheet.addCell(new Label(j, (i+1),""));
					}// end if
					else
					{
						// Every value is stored as a text label through toString, not as a number.
						sheet.addCell(new Label(j, (i+1), model.getValueAt(i,j).toString()));
					}// end else
						
				}// end for j
					
			}// end for i
				
			// The workbook reaches disk only on write; close must follow it.
			workbook.write();
			workbook.close();
			JOptionPane.showMessageDialog(new JFrame(),"Excel file created");
		
		

		}// end try for writexls
		 
		 catch (Exception xlsError)
		 {
			JOptionPane.showMessageDialog(new JFrame(),xlsError.getMessage());
		 }// end catch for writexls
		 
	}// end method writexls

// STEP 4B write txt file
 public void writetxt(File textFile, JTextArea whichTable)
 {
	try
	{
		// This writes the text area's content, not the JTable.
		FileWriter writetxtfw= new FileWriter(textFile);
		whichTable.write(writetxtfw);
		writetxtfw.close();
		JOptionPane.showMessageDialog(new JFrame(),"Text file created");
		
	}// end try
	catch (IOException textIOE)
	{
		JOptionPane.showMessageDialog(new JFrame(),textIOE.getMessage());
		
	}// end catch

}// end method writetxt

// STEP 4C write csv file
public void writeAsCSV(TableModel model, OutputStream out) 
{
	PrintWriter writeStream=new PrintWriter(out);
	int numCols=model.getColumnCount();
	int numRows=model.getRowCount();
	
	try
	{
			StringBuilder str=new StringBuilder();
			
			//write column headers
			for(int i=0; i<numCols;i++)
			{
				if(model.getColumnName(i)==null)
				{
					//do nothing here
				}// end if (model.getColumnName(i)==null)
				// An empty name leaves an empty field; a null name throws and ends the write in
				// the catch below.
				if(!model.getColumnName(i).isEmpty())
				{
					str.append(model.getColumnName(i));
						
				}// end if
				
				// Separators go only between fields, so three columns give "a,b,c".
				if(i+1<numCols)
				{
					str.append(",");
				}// end if
					
			}// end for i

			//writes string
			writeStream.println(str.toString());
			writeStream.flush();
			
			for(int i=0; i<numRows; i++)
			{
				str=new StringBuilder();
				for(int j=0; j<numCols; j++)
				{	
					str.append(removeAnyCommas(model.getValueAt(i,j) == null ? null : model.getValueAt(i,j).toString()));
								
					if(j+1<numCols)
				{
					str.append(",");
				}// end if
						
			}// end for j
				
				writeStream.println(str.toString());
				writeStream.flush();
				
		}// end for loop writing data
			
			
			writeStream.close();
		
				
	}// end try writeAsCSV
	catch (Exception csvE) 
	{
			JOptionPane.showMessageDialog(new JFrame(),csvE.getMessage());
	}// end catch method writeAsCSV
		
}// end method writeAsCSV
		

public void writecsv(File csvFile, JTable outputDataTable)
{
	TableModel model=outputDataTable.getModel();
	
	
	try
	{
		FileOutputStream out=new FileOutputStream(csvFile);
		writeAsCSV(model, out);
		out.close();
		JOptionPane.showMessageDialog(new JFrame(),".csv file created");
		
		
	}// end try
	catch (FileNotFoundException e)
	{
		JOptionPane.showMessageDialog(new JFrame(),e.getMessage());
		
	}// end catch
	catch (IOException f)
	{
		JOptionPane.showMessageDialog(new JFrame(),f.getMessage());
		
	}// end catch
	
			
		
}// end method writecsv

	
}// end class saveJTable
