/*
 * Reads two XML preference files with JDOM in the constructor and copies chosen values into fields
 * that other classes read. A device file gives the look-and-feel class name and three connection
 * settings; a common file then gives colours and four file locations. Both files hold preference
 * elements that name their kind in a type child and keep their values in option children, which
 * are read strictly by position. A parse failure shows a dialog, and any later exception ends
 * loading at that point, so fields set before it keep their values and later ones stay at their
 * defaults.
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

public class readdevpreferences{

		private boolean spareFlagI, spareFlagAe, spareFlagAf;
		
		private int spareCountJ, spareCountK, spareCountL, spareCountM, spareCountN, 
						spareCountO, spareCountP, spareCountAg, 
								spareCountAh, spareCountAi, spareCountAj;
		
		/**
		 * Third option of the connection preference, parsed as a decimal integer; stays 0 when no
		 * connection preference is read.
		 */
		protected int connectionIntSetting;
		
		private Vector spareVectorQ, spareVectorR, spareVectorS;

		private String spareTextT, spareTextU, spareTextV, spareTextW, spareTextX, spareTextY,
						baseDir, lookOption;
		
		private DefaultTableModel tableModel;
		
		private Connection connection;
		
		private Document devPrefDocument, cmnPrefDocument;
		
		private Element preference, typeElement, spareElementH, lookOptionElement,
							backgroundOptionElement, connectionOptionOne, connectionOptionTwo, connectionOptionThree, 
									fileLocationOptionOne, fileLocationOptionTwo, fileLocationOptionThree,
									fileLocationOptionFour, editorFileOptionOne, editorFileOptionTwo,
										tableIntOptionT, tableIntOptionU, gridlineColorOption,
											widthOption, heightOption, tableIntOptionY,
												backgroundColorOption, foregroundColorOption,
													booleanOptionAb, booleanOptionAc, maxRowsOption;
		
		/**
		 * First and second options of the connection preference. Boolean.parseBoolean gives true
		 * only for the text true in any letter case, so any other text, such as yes or 1, reads as
		 * false.
		 */
		protected boolean connectionFlagTwo, connectionFlagOne;
		
		private ArrayList spareListAl, spareListAm, spareListAn, spareListAo,
							spareListAp, spareListAq, spareListAr, spareListAs;
		
		private String[] spareTextArray;
		
		private JLabel statusLabel;

		private EachCellEditor cellEditor;
		
		private buildconstraints layoutConstraints;
		
		/**
		 * Built from packed RGB integers in the common file: backgroundcolor from the
		 * devbackground preference, the other three from display table settings. Each stays null
		 * until its preference is read.
		 */
		public Color backgroundcolor, cgridlinecolor, cbackgroundcolor,
						cforegroundcolor;
		
		/**
		 * Maps a colour name to an int[3] of red, green and blue components, filled in the
		 * constructor.
		 */
		private Map colorTable;
		
		/**
		 * Fully qualified class name picked from the look option. It is empty when the option
		 * matches none of the listed names, and null when the device file has no look preference.
		 */
		protected String lookAndFeelClass;
		
		/**
		 * The four v values of the file location preference, in the order their options appear.
		 */
		protected String fileLocationOne, fileLocationTwo, fileLocationThree, fileLocationFour;
		
		private String spareTextAx;
			
		private String spareTextAy;

		public syntaxlist sl;
		
		/**
		 * One builder, set up once, parses both files.
		 */
		private SAXBuilder xmlBuilder;
		
		private JDOMFactory xmlFactory;
		
		private File devPrefFile, cmnPrefFile;
		
	private Iterator prefIterator;
	
	private Dimension tableDimension;
	
	/**
	 * appDirectory is joined directly between the store folder and the file name, so it must carry
	 * its own separators: with \x\ the device file is the store folder followed by
	 * \x\devpreferences.xml.
	 */
	public readdevpreferences(String appDirectory){

		ArrayList spareDA = new ArrayList();
		
		ArrayList spareDA1 = new ArrayList();
		
		String[] color = { 
			"blue","green","black","red","gray","white"};
		
		baseDir=appDirectory;
		
		sl = new syntaxlist(baseDir);

		// Each colour gets its own three-element array: for example green is 0,120,0, gray
		// 128,128,128 and white 255,255,255.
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
		
		// The factory decides which JDOM node classes build() creates for the parsed documents.
		xmlBuilder.setFactory(xmlFactory);
		
//		do not resolve external entities or DTDs
		
		xmlBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		
		xmlBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		
		xmlBuilder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);

		String devprefStoreString;
		
		// Only an exact os.name of Windows Vista uses the profile folder itself; every other
		// system gets the Application Data subfolder. If ALLUSERSPROFILE is unset, getenv returns
		// null and string concatenation turns it into the text null at the front of the path.
		if( System.getProperty("os.name").equals("Windows Vista") ){
			
			devprefStoreString = System.getenv("ALLUSERSPROFILE");
			
		} else {

			devprefStoreString = System.getenv("ALLUSERSPROFILE")+"\\Application Data";
			
		}
		
		devPrefFile = new File(devprefStoreString+baseDir+"devpreferences.xml");
		
		// A parse failure only shows a message, so devPrefDocument stays null and the constructor
		// goes on to the common file.
		try {
			devPrefDocument = xmlBuilder.build(devPrefFile);
		} catch (JDOMException exception) {
			JOptionPane.showMessageDialog(new JFrame(), 
				new StringBuilder().append("JDOM Error building dev pref doc in readdevpreferences:\n")
					.append(exception.getMessage()).toString());
		} catch (IOException exception) {
			JOptionPane.showMessageDialog(new JFrame(), 
				new StringBuilder().append("IO Error building dev pref doc in readdevpreferences:\n")
					.append(exception.getMessage()).toString());
		}
		
		// The common file sits at a fixed path under the same store folder and does not use
		// baseDir.
		String cmnprefStoreString = 
			devprefStoreString
				+"\\Copper Lantern\\common\\cmnpreferences.xml";
		
		cmnPrefFile = new File(cmnprefStoreString);

		try {

			cmnPrefDocument = xmlBuilder.build(cmnPrefFile);
			
		} catch (JDOMException exception) {
			
			JOptionPane.showMessageDialog(new JFrame(), 
				new StringBuilder().append("JDOM Error building cmn pref doc in readdevpreferences:\n")
					.append(exception.getMessage()).toString());
		
		} catch (IOException exception) {
			
			JOptionPane.showMessageDialog(new JFrame(), 
				new StringBuilder().append("IO Error building cmn pref doc in readdevpreferences:\n")
					.append(exception.getMessage()).toString());
			
		}

		// If the device document failed to load, the first getDescendants call throws a
		// NullPointerException and both loops are skipped. If only the common document failed, the
		// device loop runs and the second getDescendants call throws. Either way the final catch
		// prints the trace.
		try {
			
//			here the xml is pumped into the application using an iterator and filter
			
			prefIterator = devPrefDocument.getDescendants(
							new ElementFilter("preference"));
			
			// getDescendants walks the whole tree in document order, so preference elements at any
			// depth are visited, and a later preference of the same type overwrites earlier
			// values.
			while(prefIterator.hasNext()) {
				
				preference = (Element) prefIterator.next();
				
				// A preference without a type child gives null here, and the getValue call below
				// then throws, which ends loading.
				typeElement = preference.getChild("type");
				
				if ( typeElement.getValue().equals("look") ){
					
					lookOptionElement = preference.getChild("option");
					
					lookOption = lookOptionElement.getValue();
					
					// Reset for each look preference, so the last one in the file decides the
					// class name.
					lookAndFeelClass="";
					
					if ( lookOption.equals("Windows") ){
						
						lookAndFeelClass = "com.sun.java.swing.plaf.windows.WindowsLookAndFeel";
						
					} else if ( lookOption.equals("GTK") ) {
						
						lookAndFeelClass = "com.sun.java.swing.plaf.gtk.GTKLookAndFeel";
						
					} else if ( lookOption.equals("Motif") ) {
						
						lookAndFeelClass = "com.sun.java.swing.plaf.motif.MotifLookAndFeel";
						
					} else if ( lookOption.equals("Basic") ) {
						
						lookAndFeelClass = "javax.swing.plaf.basic";
						
					} else if ( lookOption.equals("Metal") ) {
						
						lookAndFeelClass = "javax.swing.plaf.metal.MetalLookAndFeel";
						
					} else if ( lookOption.equals("Multi") ) {
						
						lookAndFeelClass = "javax.swing.plaf.multi.MultiLookAndFeel";
						
					} else if ( lookOption.equals("Synth") ) {
						
						lookAndFeelClass = "javax.swing.plaf.synth.SynthLookAndFeel";
						
					}
					
				} else if ( typeElement.getValue().equals("connection") ){
					
					// Options are taken by position: the first two are booleans and the third is
					// an integer, each read from its v child. With fewer than three options,
					// next() throws NoSuchElementException, and the outer catch ends loading.
					Iterator iteratorForOptions = preference.getDescendants(
							new ElementFilter("option"));
					
					connectionOptionOne = (Element) iteratorForOptions.next();
					
					connectionFlagOne = Boolean.parseBoolean( 
							connectionOptionOne.getChild("v").getValue());
					
					connectionOptionTwo = (Element) iteratorForOptions.next();
					
					connectionFlagTwo = Boolean.parseBoolean( 
							connectionOptionTwo.getChild("v").getValue());
					
					connectionOptionThree = (Element) iteratorForOptions.next();
					
					// Surrounding spaces or non-digit text make Integer.parseInt throw
					// NumberFormatException, which also ends loading.
					connectionIntSetting = Integer.parseInt( 
							connectionOptionThree.getChild("v").getValue());
					
				}
				
			}

//			load common settings
			
			prefIterator = cmnPrefDocument.getDescendants(
					new ElementFilter("preference"));
		
			while(prefIterator.hasNext()) {
			
				preference = (Element) prefIterator.next();
				
				typeElement = preference.getChild("type");

				if ( typeElement.getValue().equals("devbackground") ){
					
					backgroundOptionElement = preference.getChild("option");
					
					// This preference reads the option text directly, not a v child. The text is a
					// decimal packed RGB value, and new Color(int) keeps its low 24 bits with full
					// opacity, so 16711680 (0xFF0000) gives pure red.
					backgroundcolor = new Color( Integer.parseInt(
						backgroundOptionElement.getValue()) );
					
				} else if ( typeElement.getValue().equals("editor file location") ){

					// Both values go into locals of this branch, but the two next() calls still
					// need at least two option elements.
					Iterator iteratorForOptions = preference.getDescendants(
						new ElementFilter("option"));

					editorFileOptionOne = (Element) iteratorForOptions.next();

					String spareTextOne = 
						editorFileOptionOne.getChild("v").getValue();

					editorFileOptionTwo = (Element) iteratorForOptions.next();
				
					String spareTextTwo = 
						editorFileOptionTwo.getChild("v").getValue();
					
				} else if ( typeElement.getValue().equals("file location") ){

					Iterator iteratorForOptions = preference.getDescendants(
						new ElementFilter("option"));

					// The four options map in order to fileLocationOne through fileLocationFour; a
					// fourth option is required.
					fileLocationOptionOne = (Element) iteratorForOptions.next();

				    fileLocationOne = 
						fileLocationOptionOne.getChild("v").getValue();

					fileLocationOptionTwo = (Element) iteratorForOptions.next();
				
					fileLocationTwo = 
						fileLocationOptionTwo.getChild("v").getValue();

					fileLocationOptionThree = 
						(Element) iteratorForOptions.next();
				
					fileLocationThree = 
						fileLocationOptionThree.getChild("v").getValue();

					fileLocationOptionFour = 
						(Element) iteratorForOptions.next();
				
					fileLocationFour = 
						fileLocationOptionFour.getChild("v").getValue();
					
				} else if ( typeElement.getValue().equals("display table settings") ){

					// Ten options in a fixed order: gridline colour, cell width, cell height,
					// three integers, background colour, foreground colour and two booleans. Only
					// the three colours are kept in fields; the dimension, integers and flags stay
					// in locals of this branch.
					Iterator iteratorForOptions = preference.getDescendants(
							new ElementFilter("option"));
					
					gridlineColorOption = (Element) iteratorForOptions.next();
					
					cgridlinecolor = new Color( Integer.parseInt(
							gridlineColorOption.getChild("v").getValue()) );
					
					widthOption = (Element) iteratorForOptions.next();

					heightOption = (Element) iteratorForOptions.next();
					
					// Width comes from the second option and height from the third; either one
					// failing to parse aborts the rest of loading.
					Dimension cellDimension = new Dimension( 
						Integer.parseInt( widthOption.getChild("v").getValue()), 
							Integer.parseInt( heightOption.getChild("v").getValue()) );

					tableIntOptionT = (Element) iteratorForOptions.next();
					
					int tableIntA = 
						Integer.parseInt( 
							tableIntOptionT.getChild("v").getValue() );
					
					tableIntOptionU = (Element) iteratorForOptions.next();
					
					int tableIntB = 
						Integer.parseInt( 
							tableIntOptionU.getChild("v").getValue() );
					
					tableIntOptionY = (Element) iteratorForOptions.next();
					
					int tableIntC = 
						Integer.parseInt( 
							tableIntOptionY.getChild("v").getValue() );

					backgroundColorOption = (Element) iteratorForOptions.next();
					
					cbackgroundcolor = new Color( Integer.parseInt(
							backgroundColorOption.getChild("v").getValue()) );
					
					foregroundColorOption = (Element) iteratorForOptions.next();
					
					cforegroundcolor = new Color( Integer.parseInt(
							foregroundColorOption.getChild("v").getValue()) );
					
					booleanOptionAb = (Element) iteratorForOptions.next();
					
					boolean booleanA = 
						Boolean.parseBoolean( 
							booleanOptionAb.getChild("v").getValue() );
					
					booleanOptionAc = (Element) iteratorForOptions.next();
					
					boolean booleanB = 
						Boolean.parseBoolean( 
							booleanOptionAc.getChild("v").getValue() );
					
				} else if ( typeElement.getValue().equals("Maximum number of rows displayed") ){
			
					// Only the first option is read; any further options are ignored.
					Iterator iteratorForOptions = preference.getDescendants(
							new ElementFilter("option"));
					
					maxRowsOption = (Element) iteratorForOptions.next();
					
					int maxRows = 
						Integer.parseInt( maxRowsOption.getChild("v").getValue() );
					
				}
				
			}

		} catch (Exception exception) {
			
			// Catches every failure raised in the two loops, including missing children, short
			// option lists, bad numbers and a null document, so none of them leaves the
			// constructor.
			exception.printStackTrace();
			
		}

	}

}
