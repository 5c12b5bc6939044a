/*
 * Loads application preferences when constructed, from two XML files under the all-users
 * application data folder: one found through the given base path and one in a fixed common folder.
 * A JDOM builder parses both files. The administrative document is scanned first for look and
 * connection preferences, then the common document for display table settings, whose colours land
 * in public fields. A failure to read or parse either file is reported in a dialog; any later
 * exception stops scanning and is only printed.
 */
package app.zenreRa;

import java.awt.Color;
import java.awt.Dimension;
import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

import org.jdom.DefaultJDOMFactory;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.JDOMFactory;
import org.jdom.filter.ElementFilter;
import org.jdom.input.SAXBuilder;

public class readmonpreferences 
{
	private boolean					  		 initialized;
	private int								 gridWidth;
	private int								 gridHeight;
	private int								 columnCount;
	private int								 rowCount;
	private int								 fontSize;
	private int								 marginLeft;
	private int								 marginTop;
	private Vector							 tableRows;
	private Vector							 tableColumns;
	private Vector							 tableHeaders;
	private String							 userName;
	private String							 password;
	private String							 databaseUrl;
	private String							 driverName;
	private String 							 schemaName;
	private String							 hostName;
	private String							 basePath;
	private String							 lookOption;
	private DefaultTableModel        		 tableModel;
	private Connection              		 dbConnection;
	private Document 						 admDocument;
	private Document 						 commonDocument;
	/**
	 * Scratch element references shared by both scanning loops; after construction each holds the
	 * last element assigned to it.
	 */
	private Element							 currentPreference;
	private Element							 prefType;
	private Element							 parentElement;
	private Element							 lookElement;
	private Element							 optionElement;
	private Element							 connectionOptionOne;
	private Element							 connectionOptionTwo;
	private Element							 connectionOptionThree;
	private Element							 valueElement;
	private Element							 childElement;
	private Element							 settingElement;
	private Element							 displayElement;
	private Element							 rowHeightElement;
	private Element							 rowSpacingElement;
	private Element							 gridLineElement;
	private Element							 widthElement;
	private Element							 heightElement;
	private Element							 columnSpacingElement;
	private Element							 backgroundElement;
	private Element							 foregroundElement;
	private Element							 boldElement;
	private Element							 italicElement;
	private boolean							 firstConnectionFlag;
	private boolean							 secondConnectionFlag;
	private boolean							 boldText;
	private boolean							 italicText;
	private int								 connectionValue;
	private int								 rowIndex;
	private int								 columnIndex;
	private int 							 tableIndex;
	private JLabel 							 statusLabel;
	private ArrayList<Vector>				 columnVectors;
	private ArrayList<Vector>				 rowVectors;
	private ArrayList<String>				 tableNames;
	private ArrayList<Integer>				 columnSizes;
	private ArrayList<Integer>				 columnTypes;
	private ArrayList<Integer>				 seriesRows;
	private ArrayList<Integer>				 seriesColumns;
	private ArrayList<Integer>				 seriesValues;
	private String 							 nameArray[];
	private EachCellEditor					 cellEditor;
	private buildconstraints 				 constraintsBuilder;
	public java.awt.Color					 backgroundcolor;
	/**
	 * Public colours set from the common file's display settings; each stays null if that file is
	 * missing, lacks the section, or scanning stops before reaching it.
	 */
	public java.awt.Color					 cgridlinecolor;
	public java.awt.Color 					 cbackgroundcolor;
	public java.awt.Color 					 cforegroundcolor;
	/**
	 * Colour names mapped to RGB triples in the constructor; for example "gray" maps to 128, 128,
	 * 128.
	 */
	private Map<String, int[]> 				 colorMap;
	private String							 tableName;
	private String 							 columnName;
	private String							 queryString;
	private String							 databaseName;
	private String							 serverName;
	private SAXBuilder						 xmlBuilder;
	private JDOMFactory 					 jdomFactory;
	private File							 admFile;
	private File							 commonFile;
	private Iterator						 preferenceIterator;
	private Dimension						 tableSize;
	
	/**
	 * All loading happens here in a fixed order: colour table, parser setup, both documents read,
	 * then the administrative pass before the common pass. basePath is joined to the data folder
	 * with no separator added, so it must supply its own separators.
	 */
	public readmonpreferences(String basePath)
	{
		
		ArrayList listdmAC=new ArrayList();
		ArrayList listdmAD=new ArrayList();
		String[] primitiveColorArray = {"blue","green","black","red","gray","white"};

		this.basePath=basePath;
		
		colorMap=new HashMap<String, int[]>();
		// Keys come from primitiveColorArray by index, so index 2 gives "black" and index 0 gives
		// "blue".
		colorMap.put (primitiveColorArray[2], new int[] { 0, 0, 0 });
		colorMap.put (primitiveColorArray[1], new int[] { 0, 120, 0 });
		colorMap.put (primitiveColorArray[0], new int[] { 0, 0, 140 });
		colorMap.put (primitiveColorArray[3], new int[] { 140, 0, 0 });

		colorMap.put (primitiveColorArray[4], new int[] { 128, 128, 128 });
		colorMap.put (primitiveColorArray[5], new int[] {255,255,255});
		
		xmlBuilder=new SAXBuilder();
		// These three features stop the parser from resolving external general and parameter
		// entities and from loading an external DTD.
		xmlBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		xmlBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		xmlBuilder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		jdomFactory=new DefaultJDOMFactory();
		xmlBuilder.setFactory(jdomFactory);
		String appDataString;
		
		// Only an exact os.name of "Windows Vista" uses ALLUSERSPROFILE unchanged; every other
		// system gets an Application Data folder appended after a backslash.
		if(System.getProperty("os.name").equals("Windows Vista"))
		{
			appDataString=System.getenv("ALLUSERSPROFILE");	
			
		}
		else
		{
			appDataString=System.getenv("ALLUSERSPROFILE")+"\\Application Data";			
		}
		
			admFile=new File(appDataString+this.basePath+"admpreferences.xml");
			
			try
			{
				// On failure a dialog is shown and admDocument stays null, which the
				// administrative pass below treats as having no preferences.
				admDocument=xmlBuilder.build(admFile);
			}
			catch(JDOMException e){JOptionPane.showMessageDialog(new JFrame(),"JDOM Error building adm pref doc in readmonpreferences:\n"+e.getMessage());}
			catch(IOException e){JOptionPane.showMessageDialog(new JFrame(),"IO Error building adm pref doc in readmonpreferences:\n"+e.getMessage());}
			// The common file's location ignores basePath and depends only on the data folder.
			commonFile=new File(appDataString+"\\Silver Sash\\common\\cmnpreferences.xml");
			
			try
			{
				// A failure here leaves commonDocument null; the common pass then throws, the
				// outer catch prints the trace, and the public colours stay null.
				commonDocument=xmlBuilder.build(commonFile);
			}
			catch(JDOMException e){JOptionPane.showMessageDialog(new JFrame(),"JDOM Error building cmn pref doc in readmonpreferences:\n"+e.getMessage());}
			catch(IOException e){JOptionPane.showMessageDialog(new JFrame(),"IO Error building cmn pref doc in readmonpreferences:\n"+e.getMessage());}
			
			// Any exception in either pass, such as a missing child element, too few options or a
			// non-numeric value, ends all scanning and is only printed; fields set before it keep
			// their values.
			try
			{
				// With no administrative document an empty iterator is used, so the loop below
				// runs zero times.
				preferenceIterator=admDocument!=null ? admDocument.getDescendants(new ElementFilter("preference")) : new ArrayList().iterator();	
				
				while(preferenceIterator.hasNext())
				{
					currentPreference=(Element)preferenceIterator.next();
					// Each preference must have a type child; otherwise getValue is called on
					// null, which throws and ends the scan.
					prefType=currentPreference.getChild("type");
					
					String prefTypeMatch=prefType.getValue();
					
					if(prefTypeMatch.equals("look"))
					{
						lookElement=(Element)currentPreference.getChild("option");
						this.lookOption=lookElement.getValue();
						
						if(this.lookOption.equals("Windows"))
						{
						}
						else if(this.lookOption.equals("GTK"))
						{
						}
						else if(this.lookOption.equals("Motif"))
						{
						}
						else if(this.lookOption.equals("Basic"))
						{
						}
						else if(this.lookOption.equals("Metal"))
						{
							
						}
						else if(this.lookOption.equals("Synth"))
						{
						}
					}
					
					if(prefTypeMatch.equals("connection"))
					{
						// Options are taken by position from all option descendants in document
						// order, so the first three found are the ones read; fewer than three
						// throws NoSuchElementException.
						Iterator connectionOptions=currentPreference.getDescendants(new ElementFilter("option"));
												
						// the connection option values are parsed but not kept
						connectionOptionOne=(Element)connectionOptions.next();
						Boolean.parseBoolean(connectionOptionOne.getChild("v").getValue());
						
						
						connectionOptionTwo=(Element)connectionOptions.next();
						Boolean.parseBoolean(connectionOptionTwo.getChild("v").getValue());
						
						connectionOptionThree=(Element)connectionOptions.next();
						// A third value that is not a decimal integer throws
						// NumberFormatException, which also skips the whole common pass.
						Integer.parseInt(connectionOptionThree.getChild("v").getValue());
						
					}
					
					
				}
				
				//**********************embedded pref done*****************************************
				
				preferenceIterator=commonDocument.getDescendants(new ElementFilter("preference"));
					
				while(preferenceIterator.hasNext())
				{
					currentPreference=(Element)preferenceIterator.next();
					prefType=currentPreference.getChild("type");
					
					String prefTypeMatch=prefType.getValue();
					
					// This section is read by position as ten options: grid line colour, width,
					// height, row height, row spacing, column spacing, background, foreground,
					// bold and italic.
					if(prefTypeMatch.equals("display table settings"))
					{
						Iterator displayOptions=currentPreference.getDescendants(new ElementFilter("option"));
						
						gridLineElement=(Element)displayOptions.next();
						// The value is a packed RGB integer with bits 16 to 23 red, 8 to 15 green
						// and 0 to 7 blue, fully opaque; for example 16711680, hex FF0000, gives
						// pure red.
						cgridlinecolor=new Color(Integer.parseInt(gridLineElement.getChild("v").getValue()));
						
						widthElement=(Element)displayOptions.next();
						
						heightElement=(Element)displayOptions.next();
						
						new Dimension(Integer.parseInt(widthElement.getChild("v").getValue()),
													Integer.parseInt(heightElement.getChild("v").getValue()));
						
						
						rowHeightElement=(Element)displayOptions.next();
						Integer.parseInt(rowHeightElement.getChild("v").getValue());
						
						rowSpacingElement=(Element)displayOptions.next();
						Integer.parseInt(rowSpacingElement.getChild("v").getValue());
						
						columnSpacingElement=(Element)displayOptions.next();
						Integer.parseInt(columnSpacingElement.getChild("v").getValue());
						
						backgroundElement=(Element)displayOptions.next();
						cbackgroundcolor=new Color(Integer.parseInt(backgroundElement.getChild("v").getValue()));
						
						foregroundElement=(Element)displayOptions.next();
						cforegroundcolor=new Color(Integer.parseInt(foregroundElement.getChild("v").getValue()));
						
						boldElement=(Element)displayOptions.next();
						// Unlike the integer reads, parseBoolean never throws: only "true" in any
						// letter case yields true, and anything else yields false.
						Boolean.parseBoolean(boldElement.getChild("v").getValue());	
						
						italicElement=(Element)displayOptions.next();
						Boolean.parseBoolean(italicElement.getChild("v").getValue()); 
						
						
						
					}
					
					
				}
			}
			catch(Exception rmprefsE){rmprefsE.printStackTrace();}
	}// end constructor
	
		
}// end class readmonpreferences
