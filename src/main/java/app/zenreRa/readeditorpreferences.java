/*
 * Reads the same two XML preference files as the device reader, but keeps the values an editor
 * needs: the two editor file locations, display table dimension, integers, flags and colours, and
 * the maximum row count. A failed device parse is replaced with an empty iterator, so the common
 * settings still load without it. The look and connection preferences are still parsed and checked
 * by position, but their results go nowhere, so a malformed entry there still stops the common
 * file from being read. Options are taken by position, and any exception ends loading through a
 * single catch.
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

public class readeditorpreferences{

		private boolean spareFlagJ;
		
		private int spareCountK, spareCountL, spareCountM, spareCountN, 
						spareCountO, spareCountP, spareCountQ;
		
		private Vector spareVectorR, spareVectorS, spareVectorT;

		private String spareTextU, spareTextV, spareTextW, spareTextX, 
							spareTextY, spareTextZ, baseDir, lookOption;
		
		private DefaultTableModel tableModel;
		
		private Connection connection;
		
		private Document devPrefDocument, cmnPrefDocument;
		
		private Element preference, typeElement, spareElementI, lookOptionElement,
							backgroundOptionElement, connectionOptionOne, connectionOptionTwo, 
									connectionOptionThree, 
									fileLocationOptionOne, fileLocationOptionTwo, fileLocationOptionThree,
									fileLocationOptionFour, editorFileOptionOne, editorFileOptionTwo, 
									tableIntOptionU, tableIntOptionV, gridlineColorOption,
											widthOption, heightOption, tableIntOptionZ, 
												backgroundColorOption, foregroundColorOption, 
													booleanOptionAc, booleanOptionAd, maxRowsOption;
		
		private boolean spareFlagAf, spareFlagAg;

		/**
		 * Ninth and tenth options of display table settings; true only for the text true in any
		 * letter case.
		 */
		protected boolean booleanFlagA, booleanFlagB;

		private int spareCountAh;
		
		/**
		 * tableIntC to tableIntE are the fourth to sixth options of display table settings;
		 * maxRows is the first option of the maximum rows preference. Each stays 0 if its
		 * preference is absent.
		 */
		protected int tableIntC, tableIntD, tableIntE, maxRows;
		
		private ArrayList spareListAj, spareListAk, spareListAl, spareListAm,
							spareListAn, spareListAo, spareListAp, spareListAq;
		
		private String[] spareTextArray;
		
		private JLabel statusLabel;


		private EachCellEditor cellEditor;
		
		private buildconstraints layoutConstraints;
		
		public Color backgroundcolor, cgridlinecolor, cbackgroundcolor,
						cforegroundcolor;
		
		private Map colorTable;
		
		private String spareTextAv, spareTextAw, spareTextAx, spareTextAy, spareTextAz;
		
		/**
		 * First and second v values of the editor file location preference.
		 */
		protected String editorFileOne, editorFileTwo;

		public syntaxlist sl;
		
		private SAXBuilder xmlBuilder;
		
		private JDOMFactory xmlFactory;
		
		private File devPrefFile, cmnPrefFile;
		
	private Iterator prefIterator;
	
	/**
	 * Cell width from the second option and height from the third option of display table
	 * settings; null until that preference is read.
	 */
	protected Dimension tableDimension;
	
	/**
	 * appDirectory is joined directly between the store folder and devpreferences.xml, so it must
	 * carry its own separators, as in \x\.
	 */
	public readeditorpreferences(String appDirectory){

		ArrayList spareDA = new ArrayList();
		
		ArrayList spareDA1 = new ArrayList();
		
		String[] color = { 
			"blue","green","black","red","gray","white"};
		
		baseDir=appDirectory;
		
		sl = new syntaxlist(baseDir);

		// Each colour name maps to its own red, green and blue triple; for example red is 140,0,0.
		colorTable = new HashMap();
		
		int[] tempArrayBlack = new int[3];
		
		tempArrayBlack[0] = 0;
		
		tempArrayBlack[1] = 0;
		
		tempArrayBlack[2] = 0;

		colorTable.put("black", tempArrayBlack);
		
		int[] tempArrayGreen = new int[3];
		
		tempArrayGreen[0] = 0;

		tempArrayGreen[1] = 120;
		
		tempArrayGreen[2] = 0;
		
		colorTable.put("green", tempArrayGreen);
		
		int[] tempArrayBlue = new int[3];
		
		tempArrayBlue[0] = 0;

		tempArrayBlue[1] = 0;
		
		tempArrayBlue[2] = 140;
		
		colorTable.put("blue", tempArrayBlue);
			 
		int[] tempArrayRed = new int[3];
		
		tempArrayRed[0] = 140;

		tempArrayRed[1] = 0;
		
		tempArrayRed[2] = 0;
		
		colorTable.put("red", tempArrayRed);
		
		int[] tempArrayGray = new int[3];
		
		tempArrayGray[0] = 128;

		tempArrayGray[1] = 128;
		
		tempArrayGray[2] = 128;
		
		colorTable.put("gray", tempArrayGray);
		
		int[] tempArrayWhite = new int[3];
		
		tempArrayWhite[0] = 255;

		tempArrayWhite[1] = 255;
		
		tempArrayWhite[2] = 255;
		
		colorTable.put("white", tempArrayWhite);
		
//		build an xml stream from a preferences file

		xmlBuilder = new SAXBuilder();

		xmlFactory = new DefaultJDOMFactory();
		
		xmlBuilder.setFactory(xmlFactory);
		
//		do not resolve external entities or DTDs
		
		xmlBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		
		xmlBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		
		xmlBuilder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);

		String devprefStoreString;
		
		// Only an exact os.name of Windows Vista drops the Application Data subfolder. An unset
		// ALLUSERSPROFILE becomes the text null at the start of the path.
		if( System.getProperty("os.name").equals("Windows Vista") ){
			
			devprefStoreString = System.getenv("ALLUSERSPROFILE");
			
		} else {

			devprefStoreString = System.getenv("ALLUSERSPROFILE")+"\\Application Data";
			
		}
		
		devPrefFile = new File(devprefStoreString+baseDir+"devpreferences.xml");
		
		// On failure only a dialog appears and devPrefDocument stays null; the guard below handles
		// that case.
		try {
			devPrefDocument = xmlBuilder.build(devPrefFile);
		} catch (JDOMException exception) {
			JOptionPane.showMessageDialog(new JFrame(), 
				new StringBuilder().append("JDOM Error building dev pref doc in readeditorpreferences:\n")
					.append(exception.getMessage()).toString());
		} catch (IOException exception) {
			JOptionPane.showMessageDialog(new JFrame(), 
				new StringBuilder().append("IO Error building dev pref doc in readeditorpreferences:\n")
					.append(exception.getMessage()).toString());
		}
		
		// Fixed location under the same store folder, independent of baseDir.
		String cmnprefStoreString = 
			devprefStoreString
				+"\\Copper Lantern\\common\\cmnpreferences.xml";
		
		cmnPrefFile = new File(cmnprefStoreString);

		try {

			cmnPrefDocument = xmlBuilder.build(cmnPrefFile);
			
		} catch (JDOMException exception) {
			
			JOptionPane.showMessageDialog(new JFrame(), 
				new StringBuilder().append("JDOM Error building cmn pref doc in readeditorpreferences:\n")
					.append(exception.getMessage()).toString());
		
		} catch (IOException exception) {
			
			JOptionPane.showMessageDialog(new JFrame(), 
				new StringBuilder().append("IO Error building cmn pref doc in readeditorpreferences:\n")
					.append(exception.getMessage()).toString());
			
		}

		// An empty iterator stands in for a missing device document, so its loop does nothing. The
		// common document has no such guard: if it is null, getDescendants throws into the final
		// catch and no common setting loads.
		try {
			
//			here the xml is pumped into the application using an iterator and filter
			
			prefIterator = devPrefDocument == null ? new ArrayList().iterator() : devPrefDocument.getDescendants(
							new ElementFilter("preference"));
			
			while(prefIterator.hasNext()) {
				
				preference = (Element) prefIterator.next();
				
				// A preference lacking a type child gives null here, and the getValue call below
				// throws.
				typeElement = preference.getChild("type");
				
				// A look preference without an option child makes getValue throw and ends loading,
				// even though its value is kept nowhere.
				if ( typeElement.getValue().equals("look") ){
					
					lookOptionElement = preference.getChild("option");
					
					lookOption = lookOptionElement.getValue();
					
//					the look option is read but not applied here
					
					if ( lookOption.equals("Windows") ){
						
					} else if ( lookOption.equals("GTK") ) {
						
					} else if ( lookOption.equals("Motif") ) {
						
					} else if ( lookOption.equals("Basic") ) {
						
					} else if ( lookOption.equals("Metal") ) {
						
					} else if ( lookOption.equals("Multi") ) {
						
					} else if ( lookOption.equals("Synth") ) {
						
					}
					
				} else if ( typeElement.getValue().equals("connection") ){
					
					// Three options with v children and a parseable integer in the third are still
					// required; a short or malformed entry throws here and the common settings are
					// never read.
					Iterator iteratorForOptions = preference.getDescendants(
							new ElementFilter("option"));
					
					connectionOptionOne = (Element) iteratorForOptions.next();
					
					boolean booleanA = Boolean.parseBoolean( 
							connectionOptionOne.getChild("v").getValue());
					
					connectionOptionTwo = (Element) iteratorForOptions.next();
					
					boolean booleanB = Boolean.parseBoolean( 
							connectionOptionTwo.getChild("v").getValue());
					
					connectionOptionThree = (Element) iteratorForOptions.next();
					
					int connectionIntA = Integer.parseInt( 
							connectionOptionThree.getChild("v").getValue());
					
				}
				
			}

//			load common settings
			
			prefIterator = cmnPrefDocument.getDescendants(
					new ElementFilter("preference"));
		
			while(prefIterator.hasNext()) {
			
				preference = (Element) prefIterator.next();
				
				typeElement = preference.getChild("type");

				// The option text is read directly as a decimal packed RGB value; new Color(int)
				// keeps the low 24 bits, so 255 gives pure blue.
				if ( typeElement.getValue().equals("devbackground") ){
					
					backgroundOptionElement = preference.getChild("option");
					
					backgroundcolor = new Color( Integer.parseInt(
						backgroundOptionElement.getValue()) );
					
				} else if ( typeElement.getValue().equals("editor file location") ){

					// Two option elements are required, in the order editorFileOne then
					// editorFileTwo.
					Iterator iteratorForOptions = preference.getDescendants(
							new ElementFilter("option"));

					editorFileOptionOne = (Element) iteratorForOptions.next();

					editorFileOne =	editorFileOptionOne.getChild("v").getValue();
				
					editorFileOptionTwo = (Element) iteratorForOptions.next();
				
					editorFileTwo =	editorFileOptionTwo.getChild("v").getValue();
					
				}  else if ( typeElement.getValue().equals("file location") ){

					// Values stay in locals of this branch, but four options must still be present
					// or next() throws.
					Iterator iteratorForOptions = preference.getDescendants(
							new ElementFilter("option"));

					fileLocationOptionOne = (Element) iteratorForOptions.next();

					String fileLocationOne = 
						fileLocationOptionOne.getChild("v").getValue();

					fileLocationOptionTwo = (Element) iteratorForOptions.next();
				
					String fileLocationTwo = 
						fileLocationOptionTwo.getChild("v").getValue();

					fileLocationOptionThree = (Element) iteratorForOptions.next();
				
					String fileLocationThree = 
						fileLocationOptionThree.getChild("v").getValue();

					fileLocationOptionFour = (Element) iteratorForOptions.next();
				
					String fileLocationFour = 
						fileLocationOptionFour.getChild("v").getValue();
					
				}  else if ( typeElement.getValue().equals("display table settings") ){

					// Same ten-option order as in the device reader: gridline colour, width,
					// height, three integers, background and foreground colours, two booleans.
					// Here every value is kept in a field.
					Iterator iteratorForOptions = preference.getDescendants(
							new ElementFilter("option"));
					
					gridlineColorOption = (Element) iteratorForOptions.next();
					
					cgridlinecolor = new Color( Integer.parseInt(
							gridlineColorOption.getChild("v").getValue()) );
					
					widthOption = (Element) iteratorForOptions.next();

					heightOption = (Element) iteratorForOptions.next();
					
					tableDimension = new Dimension( 
						Integer.parseInt( widthOption.getChild("v").getValue()), 
							Integer.parseInt( heightOption.getChild("v").getValue()) );
					
					tableIntOptionU = (Element) iteratorForOptions.next();
					
					// Each next() consumes one option, so an option inserted or removed earlier in
					// the list shifts every later value into the wrong field.
					tableIntC = 
						Integer.parseInt( 
							tableIntOptionU.getChild("v").getValue() );
					
					tableIntOptionV = (Element) iteratorForOptions.next();
					
					tableIntD = 
						Integer.parseInt( 
							tableIntOptionV.getChild("v").getValue() );
					
					tableIntOptionZ = (Element) iteratorForOptions.next();
					
					tableIntE = 
						Integer.parseInt( 
							tableIntOptionZ.getChild("v").getValue() );

					backgroundColorOption = (Element) iteratorForOptions.next();
					
					cbackgroundcolor = new Color( Integer.parseInt(
							backgroundColorOption.getChild("v").getValue()) );
					
					foregroundColorOption = (Element) iteratorForOptions.next();
					
					cforegroundcolor = new Color( Integer.parseInt(
							foregroundColorOption.getChild("v").getValue()) );
					
					booleanOptionAc = (Element) iteratorForOptions.next();
					
					booleanFlagA = 
						Boolean.parseBoolean( 
							booleanOptionAc.getChild("v").getValue() );
					
					booleanOptionAd = (Element) iteratorForOptions.next();
					
					booleanFlagB = 
						Boolean.parseBoolean( 
							booleanOptionAd.getChild("v").getValue() );
					
				} else if ( typeElement.getValue().equals("Maximum number of rows displayed") ){
			
					Iterator iteratorForOptions = preference.getDescendants(
							new ElementFilter("option"));
					
					maxRowsOption = (Element) iteratorForOptions.next();
					
					// Only the first option is read; a later preference of this type overwrites
					// the value.
					maxRows = 
						Integer.parseInt( maxRowsOption.getChild("v").getValue() );
					
				}

			}

		} catch (Exception exception) {
			
			// Prints any failure raised in the loops, so none of them leaves the constructor;
			// fields read before the failure keep their values.
			exception.printStackTrace();
			
		}

	}

}
