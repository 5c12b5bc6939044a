/*
 * Builds a Swing form for composing a SQL CREATE INDEX statement on a table, on a cluster or as a
 * bitmap join index, and turns the form's contents into text added to sqlStatements. The radio
 * buttons switch objectType and rebuild the main tabbed pane. The Global/Local buttons and the
 * partition and hash combos nest extra tabbed panes inside pane 0 tab 3 and pane 1 tab 1; while
 * each is built, objectType is set to the partition kind and then restored. preparesql reads the
 * panels pane by pane and row by row. The overridden hooks below share string fields: initialize
 * resets a row's fields, the column hook stores each cell by its label, and the row hook joins the
 * row's text onto clauseText.
 */
package app.zenreRa;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;

/**
 * Every hook override branches on objectType first, so the same pane and row numbers mean
 * different panels for each index kind; for example, panel 1 of tab 0 is storage for a cluster but
 * the column list for a table.
 */
public class CREATEINDEX extends objectaction implements TableModelListener
{
	/**
	 * Holds the constructor's first argument and prefixes the two labels in showownerobject, so a
	 * value X gives the labels "X OWNER" and "X NAME".
	 */
	private String typeName;

	/**
	 * columnList is the text one row contributes and clauseText the running text of a whole panel.
	 * preparesql sets clauseText to a single space before each panel and treats it as empty if it
	 * is still exactly that space afterwards. indexType starts blank and takes the UNIQUE or
	 * BITMAP value, and tableName accumulates the owner and name of the ON target.
	 */
	private String columnList,clauseText,indexType,tableName;
	/**
	 * preparesql resets these for each statement. The sort, reverse, unique and bitmap values are
	 * kept apart from options so that performcreateactionsforallfortranspose can test for
	 * conflicting pairs; columnName and sortOrder hold a single column row.
	 */
	private String columnsClause,sortOption,reverseOption,options,uniqueOption,bitmapOption,columnName,sortOrder;
	/**
	 * joinOwner and joinName are nulled by initialize for every bitmap join row, so the dots that
	 * performcreateactionsforrow appends do not pile up across rows; fromClause wraps the tables
	 * row in FROM.
	 */
	private String joinOwner,joinName,fromClause;
	private String whereClause;
	/**
	 * These two are appended last in the table statement; displaytabcomponents seeds both with a
	 * single space when it builds tab 3.
	 */
	private String globalPartitionClause,partitionClause;
	/**
	 * Cell values of partition rows, written by performcreateactionsforcolumn and read by
	 * performcreateactionsforrow; partitionMode holds INDEX_TABLE_PARTITION_GLOBAL or
	 * INDEX_TABLE_PARTITION_LOCAL and decides how pane 1 panel 0 rows are read.
	 */
	private String globalPartitionColumn,partitionName,valuesLessThan,partitionTablespace,listValues,hashTablespace,overflowTablespace,partitionMode,localPartitionName;

	/**
	 * Row number passed, together with paneIndex, to the template builders in preparesql.
	 */
	private int  rowIndex;
	/**
	 * Field initializers run after super(title) but before the constructor body, so this listener
	 * already exists when the constructor calls getlayout.
	 */
	private ActionListener tableTypeListener=new CreateIndexTypeListener(this);

	private JLabel partitionByLabel,hashPartitionLabel,quantityLabel;
	/**
	 * Both combos list null as their first item, so nothing is chosen at first; actpartition and
	 * acthash only build a nested pane for a non-null choice.
	 */
	private JComboBox globalPartitionType,hashPartitionType;
	private ActionListener globalPartitionListener=new CreateIndexPartitionListener(this);
	private ActionListener hashPartitionListener=new CreateIndexHashListener(this);
	private ActionListener globalLocalListener=new CreateIndexActionListener(this);
	
	private JTextField quantityField;
	/**
	 * Global starts selected in displaytabcomponents, matching the global partitionMode set there.
	 */
	private JRadioButton globalButton,localButton;
	private ButtonGroup globalLocalGroup, indexForGroup;
	private JRadioButton tableButton, clusterButton, bitmapJoinButton;
	
	
	/**
	 * Each argument goes into an inherited field whose name differs from the parameter: owner into
	 * typeName, objectName into actionType, objectOwner into owner, and objectType into
	 * objectName. The field objectType is then fixed to INDEX_TABLE, so the first layout requested
	 * from getlayout is the table kind, matching the preselected Table radio button.
	 */
	public CREATEINDEX(Connection connection, String owner,String objectName, String objectOwner,String objectType,JButton button,String title)
	{
		super(title);

		this.connection=connection;
		this.typeName=owner;
		this.actionType=objectName;
		this.owner=objectOwner;
		this.objectName=objectType;
		this.actionButton=button;
		
		this.objectType="INDEX_TABLE";

		getlayout(this.connection,this.objectType,this.actionType,this.owner,this.objectName);
	}
	
	@Override
	public void placecomponentsinmainPane()
	{

		// The tabbed pane for the current paneIndex is inserted at child position 2; actindextype
		// later removes and reinserts whatever sits at that position, so the order of these four
		// adds has to stay as it is.
		constraints=layoutHelper.setconstraints(0,0,1,1,1,1,"N","LS",0,0,0,0);
		mainLayout.setConstraints(ownerobjectpane,constraints);
		mainPane.add(ownerobjectpane,0);
		
		constraints=layoutHelper.setconstraints(0,1,1,1,1,1,"N","LS",0,0,0,0);
		mainLayout.setConstraints(tabletypepane,constraints);
		mainPane.add(tabletypepane,1);
		
		constraints=layoutHelper.setconstraints(0,2,5,1,1,90,"B","FLE",0,0,0,0);
		mainLayout.setConstraints((JTabbedPane)tabbedPanes.get(paneIndex),constraints);
		mainPane.add((JTabbedPane)tabbedPanes.get(paneIndex),2);
		
		constraints=layoutHelper.setconstraints(0,3,1,1,0,5,"N","S",0,0,0,0);
		mainLayout.setConstraints(framebottompane,constraints);
		mainPane.add(framebottompane,3);
	}
	
	@Override
	public void showownerobject()
	{
		// The name fields are read at the end of each preparesql branch; an empty owner field
		// yields an unqualified index name.
		ownerobjectpane=new JPanel();
		ownerLabel=new JLabel(typeName+" OWNER");
		nameLabel=new JLabel(typeName+" NAME");
		
		ownerField=new JTextField(10);
		nameField=new JTextField(10);
		ownerobjectpane.add(ownerLabel);
		ownerobjectpane.add(ownerField);
		ownerobjectpane.add(nameLabel);
		ownerobjectpane.add(nameField);		
	}
	
	@Override
	public void displayobjectcomponents()
	{
		// The three buttons share one ButtonGroup and one listener, so only one index kind is
		// selected at a time and each click reaches tableTypeListener; Table starts selected to
		// match the INDEX_TABLE value set by the constructor.
		tabletypepane=new JPanel();
		tableButton=new JRadioButton("Table (default)",true);
		tableButton.addActionListener(tableTypeListener);
		clusterButton=new JRadioButton("Cluster");
		clusterButton.addActionListener(tableTypeListener);
		bitmapJoinButton=new JRadioButton("Bitmap Join");
		bitmapJoinButton.addActionListener(tableTypeListener);
		
		indexForGroup=new ButtonGroup();
		indexForGroup.add(tableButton);
		indexForGroup.add(clusterButton);
		indexForGroup.add(bitmapJoinButton);
		
		JLabel label=new JLabel("Index for :");
		add(label);

		tabletypepane.add(label);
		tabletypepane.add(tableButton);
		tabletypepane.add(clusterButton);
		tabletypepane.add(bitmapJoinButton);
	}
	
	@Override
	public void displaytabcomponents()
	{

		
		// Extra controls are added only at specific pane and tab positions of the layout being
		// built; every other position gets nothing from this method.
		if(objectType.equals("INDEX_TABLE"))
		{
			// Tab 3 of pane 0 hosts the Global/Local choice and the partition type combo. The
			// partition clauses and partitionMode are seeded with the global defaults here to
			// agree with the preselected Global button.
			if(paneIndex==0 && tabIndex==3)
			{
				globalButton=new JRadioButton("Global",true);
				globalButton.addActionListener(globalLocalListener);
				localButton=new JRadioButton("Local");
				localButton.addActionListener(globalLocalListener);
				globalLocalGroup=new ButtonGroup();
				globalLocalGroup.add(globalButton);
				globalLocalGroup.add(localButton);
				
				JLabel globalLocalLabel=new JLabel("Global / Local :");
		
				partitionByLabel=new JLabel("Partition by");
				String[] globalPartitionTypeValues={null,"RANGE","HASH"};
				globalPartitionType=new JComboBox(globalPartitionTypeValues);
				globalPartitionType.addActionListener(globalPartitionListener);
		
				constraints=layoutHelper.setconstraints(0,0,1,1,25,5,"N","N",0,0,0,0);
				optionLayout.setConstraints(globalLocalLabel,constraints);
				((JPanel)((ArrayList)optionPanels.get(paneIndex)).get(3)).add(globalLocalLabel);

				constraints=layoutHelper.setconstraints(1,0,1,1,25,5,"N","N",0,0,0,0);
				optionLayout.setConstraints(globalButton,constraints);
				((JPanel)((ArrayList)optionPanels.get(paneIndex)).get(3)).add(globalButton);

				constraints=layoutHelper.setconstraints(2,0,1,1,25,5,"N","N",0,0,0,0);
				optionLayout.setConstraints(localButton,constraints);
				((JPanel)((ArrayList)optionPanels.get(paneIndex)).get(3)).add(localButton);


				constraints=layoutHelper.setconstraints(0,1,1,1,25,5,"N","N",0,0,0,0);
				optionLayout.setConstraints(partitionByLabel,constraints);
				((JPanel)((ArrayList)optionPanels.get(paneIndex)).get(3)).add(partitionByLabel);

				constraints=layoutHelper.setconstraints(1,1,1,1,25,5,"N","N",0,0,0,0);
				optionLayout.setConstraints(globalPartitionType,constraints);
				((JPanel)((ArrayList)optionPanels.get(paneIndex)).get(3)).add(globalPartitionType);

				globalPartitionClause=" ";partitionMode="INDEX_TABLE_PARTITION_GLOBAL";
				partitionClause=" ";
				
			}
		}
		else if(objectType.equals("INDEX_TABLE_PARTITION_HASH"))
		{
			// Matches only while pane 1 is built for a HASH choice, adding a second combo on tab 1
			// that chooses between a partition count and named partitions. The combo's selected
			// item is read only after the size and index tests pass.
			if(tabbedPanes.size()>1 && paneIndex==1 && ((String)globalPartitionType.getSelectedItem())=="HASH" && tabIndex==1)
			{
				hashPartitionLabel=new JLabel("Partition by");
				String[] hashPartitionTypeValues={null,"QUANTITY","INDIVIDUAL PARTITION"};
				hashPartitionType=new JComboBox(hashPartitionTypeValues);
				hashPartitionType.addActionListener(hashPartitionListener);

				constraints=layoutHelper.setconstraints(0,0,1,1,25,5,"N","N",0,0,0,0);
				optionLayout.setConstraints(hashPartitionLabel,constraints);
				((JPanel)((ArrayList)optionPanels.get(paneIndex)).get(tabIndex)).add(hashPartitionLabel);
				constraints=layoutHelper.setconstraints(1,0,1,1,25,5,"N","N",0,0,0,0);
				optionLayout.setConstraints(hashPartitionType,constraints);
				((JPanel)((ArrayList)optionPanels.get(paneIndex)).get(tabIndex)).add(hashPartitionType);
			}
		}
		
		else if(objectType.equals("INDEX_TABLE_PARTITION_HASH_QUANTITY"))
		{
			// The same step one level deeper, reached while pane 2 is built for QUANTITY: tab 0
			// gets the count field that preparesql turns into PARTITIONS n.
			if(tabbedPanes.size()>1 && paneIndex==2 && ((String)hashPartitionType.getSelectedItem())=="QUANTITY" && tabIndex==0)
			{
				quantityLabel=new JLabel("Number or partitions:");
				quantityField=new JTextField(20);
				
				constraints=layoutHelper.setconstraints(0,0,1,1,25,5,"N","N",0,0,0,0);
				optionLayout.setConstraints(quantityLabel,constraints);
				((JPanel)((ArrayList)optionPanels.get(paneIndex)).get(tabIndex)).add(quantityLabel);

				constraints=layoutHelper.setconstraints(1,0,1,1,25,5,"N","N",0,0,0,0);
				optionLayout.setConstraints(quantityField,constraints);
				((JPanel)((ArrayList)optionPanels.get(paneIndex)).get(tabIndex)).add(quantityField);
			}
				
		}
		
			
	}
	

	
 /**
  * Switches the index kind and replaces the tabbed pane at child position 2 of mainPane with one
  * rebuilt for the new objectType. paneIndex is set to 0 first because the new pane is read back
  * from tabbedPanes at paneIndex.
  */
 public void actindextype(ActionEvent evt)
 {


 	// An event from any other source leaves objectType unchanged, but the pane is still rebuilt
 	// and swapped.
 	if(evt.getSource()==tableButton)
 	{
 		objectType="INDEX_TABLE";

 	}
 	else if(evt.getSource()==clusterButton)
 	{
 		objectType="INDEX_CLUSTER";

 	}
	else if(evt.getSource()==bitmapJoinButton)
 	{
 		objectType="INDEX_BITMAP_JOIN";

 	}

	paneIndex=0;
	displaytabbedpane(objectType);

	// The count check keeps remove(2) from throwing when there are fewer than three children. With
	// the four children from placecomponentsinmainPane, position 2 is the old tabbed pane; the
	// bottom pane briefly shifts to 2 until the new pane is inserted back at 2.
	if(mainPane.getComponentCount()>=3)
	{
		mainPane.remove(2);
		mainPane.revalidate();
		mainPane.repaint();
	}

	constraints=layoutHelper.setconstraints(0,2,5,1,1,90,"B","FLE",0,0,0,0);
	mainLayout.setConstraints((Component)tabbedPanes.get(paneIndex),constraints);
	mainPane.add((Component)tabbedPanes.get(paneIndex),2);
		
				

 }
 
 
 /**
  * Handles the Global/Local buttons on tab 3 of pane 0. That tab is flagged not ready and its
  * content is cleared. For Local, a nested pane 1 of kind INDEX_TABLE_PARTITION_LOCAL is built
  * inside it; for Global, only the partition type combo is re-enabled, and building the nested
  * pane is left to actpartition.
  */
 public void actgloballocal(ActionEvent evt)
 {
 
	((ArrayList)tabReady.get(0)).set(3,false);
	// owner and objectName are borrowed to carry the table owner and name from the first table's
	// rows into displaytabbedpane, then put back at the end.
	String savedOwner=owner;
	String savedType=objectName;


	((JPanel)((ArrayList)contentPanels.get(0)).get(3)).removeAll();
	((JPanel)((ArrayList)contentPanels.get(0)).get(3)).revalidate();
	((JPanel)((ArrayList)tabPanels.get(0)).get(3)).repaint();

	// Column 1 of rows 0 and 1 of this table is cast to JTextField and used as the table owner and
	// name, as the message below states.
	Vector rows=((setJTable)((ArrayList)tables.get(0)).get(0)).rowComponents;


	if(evt.getSource()==globalButton)
	{
		// Resetting to the leading null item means no partition type is active until one is picked
		// again.
		globalPartitionType.setEnabled(true);
		globalPartitionType.setSelectedItem(null);

		partitionMode="INDEX_TABLE_PARTITION_GLOBAL";
	}
	else if(evt.getSource()==localButton)
	{

		
		// A local index takes no global partition type, so the combo is disabled.
		globalPartitionType.setEnabled(false);
		partitionMode="INDEX_TABLE_PARTITION_LOCAL";
		// 'Y' while owner and name are filled, 'N' once one of them is missing
		int filled=89;	

		
		// A missing component and blank text both count as empty; the null test comes first
		// because the second branch casts the element and calls getText on it.
		if(((Vector)rows.elementAt(0)).elementAt(1)==null)
		{
			filled=78;
		}
		else if(((JTextField)((Vector)rows.elementAt(0)).elementAt(1)).getText().trim().isEmpty())
		{
			filled=78;
		}


		if(((Vector)rows.elementAt(1)).elementAt(1)==null)
		{
			filled=78;
		}
		else if(((JTextField)((Vector)rows.elementAt(1)).elementAt(1)).getText().trim().isEmpty())
		{
			filled=78;
		}

		// Returns before owner or objectName are changed and before any nested pane is built.
		if(filled==78)
		{
			JFrame frame;
			JOptionPane.showMessageDialog(frame = new JFrame(),"Table owner or name is empty");
			return;
		}

	
		owner=((JTextField)((Vector)rows.elementAt(0)).elementAt(1)).getText().trim();
		objectName=((JTextField)((Vector)rows.elementAt(1)).elementAt(1)).getText().trim();
		// paneIndex 1 selects the nested slot for displaytabbedpane; it then goes back to 0 so the
		// nested pane is added into content panel 3 of pane 0.
		paneIndex=1;
		displaytabbedpane(partitionMode);
		
		paneIndex=0;	

		constraints=layoutHelper.setconstraints(0,0,1,1,1,1,"B","FLS",0,0,0,0);
		contentLayout.setConstraints((JTabbedPane)tabbedPanes.get(1),constraints);
		((JPanel)((ArrayList)contentPanels.get(paneIndex)).get(3)).add((JTabbedPane)tabbedPanes.get(1));
		

	}

	// Restores the frame's own owner and objectName, which the Local branch replaced with the
	// table's.
	owner=savedOwner;
	objectName=savedType;
	((ArrayList)tabReady.get(paneIndex)).set(tabIndex,true);
			
 }
 
  /**
   * Handles the RANGE/HASH combo. The selected tab of pane 0 is cleared, and for a non-null choice
   * pane 1 is built with objectType set to the matching partition kind, then nested in content
   * panel 3 of pane 0. Picking the blank item only clears the tab. objectType is restored
   * afterwards, so preparesql and the hooks keep taking their INDEX_TABLE branches.
   */
  public void actpartition(ActionEvent evt) 
 {
  	
 	paneIndex=0;
	tabIndex=((JTabbedPane)tabbedPanes.get(paneIndex)).getSelectedIndex();
	((ArrayList)tabReady.get(paneIndex)).set(tabIndex,false);
	
	
 	
 	JComboBox source=(JComboBox)evt.getSource();

 	String savedType=objectType;

 	((JPanel)((ArrayList)contentPanels.get(paneIndex)).get(tabIndex)).removeAll();
	((JPanel)((ArrayList)contentPanels.get(paneIndex)).get(tabIndex)).revalidate();
	((JPanel)((ArrayList)tabPanels.get(paneIndex)).get(tabIndex)).repaint();
	
	if((String)source.getSelectedItem()!=null)
	{
	
 		if(((String)source.getSelectedItem()).equals("RANGE"))
 		{
 			objectType="INDEX_TABLE_PARTITION_RANGE";
 		}
 		else if(((String)source.getSelectedItem()).equals("HASH"))
 		{
 			objectType="INDEX_TABLE_PARTITION_HASH";

 		}
		
		paneIndex=1;

		// With paneIndex 1 and the HASH kind set, this is the build under which
		// displaytabcomponents' INDEX_TABLE_PARTITION_HASH branch can match.
		displaytabbedpane(objectType);
	

	
		paneIndex=0;		
		constraints=layoutHelper.setconstraints(0,0,1,1,1,1,"B","FLS",0,0,0,0);
		contentLayout.setConstraints((JTabbedPane)tabbedPanes.get(1),constraints);
		((JPanel)((ArrayList)contentPanels.get(paneIndex)).get(3)).add((JTabbedPane)tabbedPanes.get(1));
	
	}
	
	
	objectType=savedType;
	((ArrayList)tabReady.get(paneIndex)).set(tabIndex,true);
	
 	  
 }
 
 
 /**
  * The same rebuild one level down, for the hash combo: it works on the selected tab of pane 1,
  * builds pane 2 for QUANTITY or INDIVIDUAL PARTITION, and nests it in content panel 1 of pane 1.
  */
 public void acthash(ActionEvent evt) 
 {
  	
 	paneIndex=1;
 	tabIndex=((JTabbedPane)tabbedPanes.get(paneIndex)).getSelectedIndex();
	// tabIndex is saved so that the ready flag set at the end lands on the same tab that was
	// marked not ready here, whatever the build in between leaves in tabIndex.
	int savedIndex=tabIndex;
	((ArrayList)tabReady.get(paneIndex)).set(tabIndex,false);

 	JComboBox source=(JComboBox)evt.getSource();

 	String savedType=objectType;

 	((JPanel)((ArrayList)contentPanels.get(paneIndex)).get(tabIndex)).removeAll();
	((JPanel)((ArrayList)contentPanels.get(paneIndex)).get(tabIndex)).revalidate();
	((JPanel)((ArrayList)tabPanels.get(paneIndex)).get(tabIndex)).repaint();

 	if((String)source.getSelectedItem()!=null)
	{
	
 		if(((String)source.getSelectedItem()).equals("QUANTITY"))
 		{
 			objectType="INDEX_TABLE_PARTITION_HASH_QUANTITY";
 		}
 		else if(((String)source.getSelectedItem()).equals("INDIVIDUAL PARTITION"))
 		{
 			objectType="INDEX_TABLE_PARTITION_HASH_INDIVIDUAL";

 		}
		
		paneIndex=2;

		displaytabbedpane(objectType);
	

	
		paneIndex=1;		
		constraints=layoutHelper.setconstraints(0,0,1,1,1,1,"B","FLS",0,0,0,0);
		contentLayout.setConstraints((JTabbedPane)tabbedPanes.get(2),constraints);
		((JPanel)((ArrayList)contentPanels.get(paneIndex)).get(1)).add((JTabbedPane)tabbedPanes.get(2));
	
	}
	
	
	objectType=savedType;
	

	
	paneIndex=1;
	tabIndex=savedIndex;
	((ArrayList)tabReady.get(paneIndex)).set(tabIndex,true);
	
 	  
 }

/**
 * Inserts a WHERE skeleton into text area 3 of pane 0, the area preparesql reads as the bitmap
 * join WHERE clause; replaceSelection puts it at the caret or over any selected text.
 */
@Override
public void showtemplateordata()
 {	
    ((setJTextArea)((ArrayList)textAreas.get(0)).get(3)).textArea.replaceSelection("WHERE \n ");
 }
 


 

 
 /**
  * Builds one statement per call for the current objectType and appends it to sqlStatements. Each
  * panel is read by setting paneIndex and rowIndex and calling a template builder; these pairs
  * match the tab and ind tests in the hooks. Clause fields are reset right before each read, so
  * text from an earlier panel or an earlier call is not carried over.
  */
 @Override
 public void preparesql()
 {
	
	if(objectType.equals("INDEX_TABLE"))
	{
		// The resets are needed because the attribute hook appends to tableName and options;
		// without them a second call would repeat the previous table name and options.
		indexType=" ";
		tableName=" ";
		sortOption="";
		reverseOption="";
		options=" ";
		uniqueOption="";
		bitmapOption="";
		
		
		paneIndex=0;rowIndex=0;
		// Row 0 of pane 0 is the attribute panel: UNIQUE or BITMAP, the table owner and name, and
		// the SORT, COMPUTE STATISTICS, ONLINE and REVERSE options.
		getcreatetemplatefortranspose(paneIndex,rowIndex);

		paneIndex=0;rowIndex=1;
		clauseText=" ";columnsClause=" ";
		// Parentheses are added only if a row added text, for example rows "A ASC" and "B DESC"
		// turn clauseText into " A ASC,\nB DESC" and columnsClause into " ( A ASC,\nB DESC) ".
		getcreatetemplate(paneIndex,rowIndex);
		if(!clauseText.equals(" "))
			columnsClause=" ("+clauseText+") ";
		
		paneIndex=0;rowIndex=2;
		segmentClause="";storageClause="";
		// storageClause starts empty rather than as a space, so it is tested with trim; STORAGE (
		// ) is emitted only when an extent or buffer setting was given, while segmentClause is
		// used bare.
		getcreatetemplatefortranspose(paneIndex,rowIndex);
		if(!storageClause.trim().isEmpty())
			storageClause=" STORAGE ("+storageClause+")";
		
		// The partition clauses depend on the live state of the Global/Local buttons and the
		// combos, not on objectType, which stays INDEX_TABLE.
		paneIndex=1;rowIndex=0;
		if(globalButton.isSelected())
		{

		
			if(((String)globalPartitionType.getSelectedItem())!=null)
			{
			
				if(((String)globalPartitionType.getSelectedItem()).equals("RANGE"))
				{
					paneIndex=1;rowIndex=0;
					clauseText=" ";globalPartitionClause=" ";
					getcreatetemplate(paneIndex,rowIndex);
					// For example, a single column row REGION gives clauseText " REGION" and the
					// clause " \nGLOBAL PARTITION BY RANGE ( REGION)".
					if(!clauseText.equals(" "))
						globalPartitionClause=" \nGLOBAL PARTITION BY RANGE ("+clauseText+")";
		
					paneIndex=1;rowIndex=1;
					clauseText=" ";partitionClause=" ";
					// Pane 1 row 1 holds the range partitions; one row P1, 100, USERS gives " \n(
					// PARTITION P1 VALUES LESS THAN (100) TABLESPACE USERS) ".
					getcreatetemplate(paneIndex,rowIndex);
					if(!clauseText.equals(" "))
						partitionClause=" \n("+clauseText+") ";
					
				}
				else if(((String)globalPartitionType.getSelectedItem()).equals("HASH"))
				{
					paneIndex=1;rowIndex=0;
					clauseText=" ";globalPartitionClause=" ";
					getcreatetemplate(paneIndex,rowIndex);
					if(!clauseText.equals(" "))
						globalPartitionClause=" \nGLOBAL PARTITION BY HASH ("+clauseText+")";


					// hashPartitionType is created by displaytabcomponents when the HASH pane is
					// built, so this read follows the HASH choice above.
					if(((String)hashPartitionType.getSelectedItem())!=null)
					{
						if(((String)hashPartitionType.getSelectedItem()).equals("QUANTITY"))
						{
							// The count is copied as typed; with 4 and tablespace rows TS1 and TS2
							// the clause becomes " \nPARTITIONS 4  \nSTORE IN ( TS1,\nTS2)", and
							// an overflow row adds a further OVERFLOW STORE IN part.
							partitionClause=" ";
							if(quantityField.getText()!=null && !quantityField.getText().isEmpty())
								partitionClause=" \nPARTITIONS "+quantityField.getText()+" ";
							paneIndex=2;rowIndex=1;
							clauseText=" ";
							getcreatetemplate(paneIndex,rowIndex);
							if(!clauseText.equals(" "))
								partitionClause=partitionClause+" \nSTORE IN ("+clauseText+")";
							
							paneIndex=2;rowIndex=2;
							clauseText=" ";
							getcreatetemplate(paneIndex,rowIndex);
							if(!clauseText.equals(" "))
							partitionClause=partitionClause+" \nOVERFLOW STORE IN ("+clauseText+")";
						}
						else if(((String)hashPartitionType.getSelectedItem()).equals("INDIVIDUAL PARTITION"))
						{
							// Named hash partitions come from pane 2 row 0, one " PARTITION name
							// TABLESPACE ts" per row, wrapped in parentheses.
							paneIndex=2;rowIndex=0;
							clauseText=" ";partitionClause=" ";
							getcreatetemplate(paneIndex,rowIndex);
							if(!clauseText.equals(" "))
								partitionClause=" \n( "+clauseText+")";
						}
					}
				}
			}
		
		}
		else if(localButton.isSelected())
		{
			// A local index gets no GLOBAL clause; pane 1 row 0 lists the local partition names,
			// so rows P1 and P2 give " \nLOCAL (  PARTITION P1,\n PARTITION P2) ".
			globalPartitionClause=" ";
			paneIndex=1;rowIndex=0;
			clauseText=" ";partitionClause=" ";
			getcreatetemplate(paneIndex,rowIndex);
			if(!clauseText.equals(" "))
				partitionClause=" \nLOCAL ("+clauseText+") ";
		}
		
		
		// If the UNIQUE row's value was UNIQUE, owner HR and name EMP_IX give " CREATE UNIQUE
		// INDEX HR.EMP_IX ON ", followed by a tableName such as "  HR.EMP ".
		indexType=" CREATE "+indexType+" INDEX ";
		if(ownerField.getText().trim().isEmpty())
		{
			indexType=indexType+nameField.getText()+" ON ";
		}
		else
		{
			indexType=indexType+ownerField.getText()+"."+nameField.getText()+" ON ";
		}
		// The pieces are concatenated as target and columns first, then physical attributes and
		// options, with partitioning last.
		sqlStatements.add(indexType+tableName+columnsClause+segmentClause+storageClause+options+globalPartitionClause+partitionClause);
			

	}
	else if(objectType.equals("INDEX_CLUSTER"))
	{
		// A cluster index has no column list: row 0 gives the cluster owner and name plus options,
		// row 1 the storage, and the target follows ON CLUSTER.
		indexType=" ";
		tableName=" ";
		sortOption="";
		reverseOption="";
		options=" ";
		uniqueOption="";
		bitmapOption="";
		
	
		paneIndex=0;rowIndex=0;
		getcreatetemplatefortranspose(paneIndex,rowIndex);

		paneIndex=0;rowIndex=1;
		segmentClause="";storageClause="";
		getcreatetemplatefortranspose(paneIndex,rowIndex);
		if(!storageClause.trim().isEmpty())
			storageClause=" STORAGE ("+storageClause+")";



		indexType=" CREATE "+indexType+" INDEX ";
		if(ownerField.getText().trim().isEmpty())
		{
			indexType=indexType+nameField.getText()+" ON CLUSTER ";
		}
		else
		{
			indexType=indexType+ownerField.getText()+"."+nameField.getText()+" ON CLUSTER ";
		}

		sqlStatements.add(indexType+tableName+segmentClause+storageClause+options);
		

	}
	else if(objectType.equals("INDEX_BITMAP_JOIN"))
	{
		// Rows 0 to 4 of pane 0 hold the attributes, indexed columns, joined tables, WHERE text
		// and storage, in the order the statement uses them.
		indexType=" ";
		tableName=" ";
		sortOption="";
		reverseOption="";
		options=" ";
		uniqueOption="";
		bitmapOption="";
		
		
		paneIndex=0;rowIndex=0;
		getcreatetemplatefortranspose(paneIndex,rowIndex);

		paneIndex=0;rowIndex=1;
		clauseText=" ";columnsClause=" ";
		getcreatetemplate(paneIndex,rowIndex);
		if(!clauseText.equals(" "))
			columnsClause=" ("+clauseText+") ";
		
		paneIndex=0;rowIndex=2;
		// For owner HR and table DEPT the tables row gives " FROM  HR.DEPT "; with several rows,
		// initialize's separator puts commas between them.
		clauseText=" ";fromClause=" ";
		getcreatetemplate(paneIndex,rowIndex);
		if(!clauseText.equals(" "))
			fromClause=" FROM "+clauseText+" ";
			
		paneIndex=0;rowIndex=3;
		whereClause=" ";
		// The WHERE text is taken verbatim from the text area, not through a hook, so it needs its
		// own WHERE keyword, typed or inserted with showtemplateordata; blank text gives a single
		// space.
		if(((setJTextArea)((ArrayList)textAreas.get(0)).get(3)).textArea.getText()!=null && !((setJTextArea)((ArrayList)textAreas.get(0)).get(3)).textArea.getText().trim().isEmpty())	
			whereClause=" "+((setJTextArea)((ArrayList)textAreas.get(0)).get(3)).textArea.getText()+" ";
	
		
		

		paneIndex=0;rowIndex=4;
		segmentClause="";storageClause="";
		getcreatetemplatefortranspose(paneIndex,rowIndex);
		if(!storageClause.trim().isEmpty())
			storageClause=" STORAGE ("+storageClause+")";
		
		
		
		
		
		indexType=" CREATE "+indexType+" INDEX ";
		if(ownerField.getText().trim().isEmpty())
		{
			indexType=indexType+nameField.getText()+" ON ";
		}
		else
		{
			indexType=indexType+ownerField.getText()+"."+nameField.getText()+" ON ";
		}
		sqlStatements.add(indexType+tableName+columnsClause+fromClause+whereClause+segmentClause+storageClause+options);
		
	}

 
 }



 
 	/**
 	 * Resets per-row values before a row is read. The rowIndex parameter shadows the field of the
 	 * same name, and rows after the first start columnList with ",\n" so that joined row texts
 	 * come out comma-separated. Only the fields of the panel in question are nulled, and the
 	 * cluster kind has none.
 	 */
 	@Override
 	public void initialize(int tab, int panel, int rowIndex)
	{
		//TABLE,INDEX_BITMAP_JOIN
	
		if(rowIndex>0)
			columnList=",\n";
		else
			columnList="";

		if(objectType.equals("INDEX_TABLE"))
		{

			if(tab==0 && panel==1)
			{
				columnName=null;
				sortOrder=null;
			}
			else if(tab==1 && panel==0)
			{
				// Which field is cleared depends on partitionMode, because this panel holds global
				// partition columns in one mode and local partition names in the other.
				if(partitionMode.equals("INDEX_TABLE_PARTITION_GLOBAL"))
				{
					globalPartitionColumn=null;
				}
				else if(partitionMode.equals("INDEX_TABLE_PARTITION_LOCAL"))
				{
					localPartitionName=null;
				}
				
			}
			else if(tab==1 && panel==1)
			{
				partitionName=null;
				valuesLessThan=null;
				partitionTablespace=null;
				listValues=null;
			}
			else if(tab==2 && panel==0)
			{
				partitionName=null;
				partitionTablespace=null;
			}
			else if(tab==2 && panel==1)
			{
				hashTablespace=null;
			}
			else if(tab==2 && panel==2)
			{
				overflowTablespace=null;
			}

			
		}
		else if(objectType.equals("INDEX_CLUSTER"))
		{

		}
		else if(objectType.equals("INDEX_BITMAP_JOIN"))
		{
			if(tab==0 && panel==1)
			{
				joinOwner=null;
				joinName=null;
				columnName=null;
				sortOrder=null;
			}
			else if(tab==0 && panel==2)
			{
				joinOwner=null;
				joinName=null;
			}
		}
		
	}
	
	/**
	 * Handles one label/value pair of a transposed attribute panel. tableName grows by " owner."
	 * and then "name ", so the owner row must come before the name row to give "  HR.EMP ".
	 * options and the storage strings are appended in label order, and labels with no branch are
	 * ignored.
	 */
	@Override
	public void performcreateactionsforrowfortranspose(int tab,int ind,int row,String label,String value)
	{
		//TABLE,INDEX_CLUSTER,INDEX_BITMAP_JOIN

		if(objectType.equals("INDEX_TABLE"))
		{

			// TAB : TABLE - PANEL: SEGMENT ATTRIBUTES
			if(tab==0 && ind==0)
			{
				// UNIQUE and BITMAP both overwrite indexType, so the later row wins; their option
				// fields are kept for the conflict checks.
				if(label.equals("UNIQUE"))
				{
					uniqueOption=value;
					indexType=uniqueOption;
				}
				else if(label.equals("BITMAP"))
				{
					bitmapOption=value;
					indexType=bitmapOption;
				}
				else if(label.equals("TABLE OWNER"))
				{
					tableName=tableName+" "+value+".";
				}
				else if(label.equals("TABLE NAME"))
				{
					tableName=tableName+value+" ";
				}
				else if(label.equals("SORT"))
				{
					// The SORT value is appended as given with no space, so it supplies its own
					// keyword, such as the NOSORT tested in
					// performcreateactionsforallfortranspose.
					sortOption=value;
					options=options+sortOption;
				}
				else if(label.equals("COMPUTE STATISTICS"))
				{
					if(value.equals("YES"))
						options=options+" COMPUTE STATISTICS ";
				}
				else if(label.equals("ONLINE"))
				{
					if(value.equals("YES"))
						options=options+" ONLINE ";
				}
				else if(label.equals("REVERSE"))
				{
					if(value.equals("YES"))
					{
						reverseOption="REVERSE";
						options=options+" "+reverseOption;
					}
				}

			}
			


			// TAB : TABLE - PANEL: STORAGE
			else if(tab==0 && ind==2)
			{
				// Physical attributes go to segmentClause and extent and buffer settings to
				// storageClause, which preparesql wraps in STORAGE ( ). Each setting starts its
				// own line, so PCT FREE 10 adds "\n PCTFREE 10".
				if(label.equals("TABLESPACE"))
				{
					segmentClause=segmentClause+"\n TABLESPACE "+value;
				}
				else if(label.equals("PCT FREE"))
				{
					segmentClause=segmentClause+"\n PCTFREE "+value;
				}
				else if(label.equals("PCT USED"))
				{
					segmentClause=segmentClause+"\n PCTUSED "+value;
				}
				else if(label.equals("INI TRANS"))
				{
					segmentClause=segmentClause+"\n INITRANS "+value;
				}
				else if(label.equals("INITIAL EXTENT"))
				{
					storageClause=storageClause+"\n INITIAL "+value;
				}
				else if(label.equals("NEXT EXTENT"))
				{
					storageClause=storageClause+"\n NEXT "+value;
				}
				
				else if(label.equals("MIN EXTENTS"))
				{
					storageClause=storageClause+"\n MINEXTENTS "+value;
				}
				else if(label.equals("MAX EXTENTS"))
				{
					storageClause=storageClause+"\n MAXEXTENTS "+value;
				}
				else if(label.equals("PCT INCREASE"))
				{
					storageClause=storageClause+"\n PCTINCREASE "+value;
				}
				else if(label.equals("FREELISTS"))
				{
					storageClause=storageClause+"\n FREELISTS "+value;
				}	
				else if(label.equals("FREELIST GROUPS"))
				{
					storageClause=storageClause+"\n FREELIST GROUPS "+value;
				}
				else if(label.equals("OPTIMAL"))
				{
					storageClause=storageClause+"\n OPTIMAL "+value;
				}	
				else if(label.equals("BUFFER POOL"))
				{
					storageClause=storageClause+"\n BUFFER_POOL "+value;
				}		
				else if(label.equals("LOGGING"))
				{
					// Only the two listed values emit a keyword; any other value, such as an empty
					// one, adds nothing.
					if(value.equals("YES"))
						segmentClause=segmentClause+" LOGGING ";
					else if(value.equals("NO"))
						segmentClause=segmentClause+" NOLOGGING ";
				}
				else if(label.equals("COMPRESSION"))
				{
					if(value.equals("ENABLED"))
						segmentClause=segmentClause+" COMPRESS ";
					else if(value.equals("DISABLED"))
						segmentClause=segmentClause+" NOCOMPRESS ";
				}
				else if(label.equals("CACHE"))
				{
					if(value.equals("YES"))
						segmentClause=segmentClause+" CACHE ";
					else if(value.equals("NO"))
						segmentClause=segmentClause+" NOCACHE ";
				}
				else if(label.equals("PARALLEL DEGREE"))
				{
					// A blank degree adds nothing.
					if(!value.trim().isEmpty())
						segmentClause=segmentClause+" PARALLEL "+value;
				}

				
				
			}


			

		}
			

		else if(objectType.equals("INDEX_CLUSTER"))
		{

			//TAB:CLUSTER-PANEL:SEGMENT ATTRIBUTES
			if(tab==0 && ind==0)
			{
				// Same attribute handling as the table kind, with CLUSTER OWNER and CLUSTER NAME
				// feeding tableName and no UNIQUE or BITMAP row handled.
				if(label.equals("CLUSTER OWNER"))
				{
					tableName=tableName+" "+value+".";
				}
				else if(label.equals("CLUSTER NAME"))
				{
					tableName=tableName+value+" ";
				}
				
				else if(label.equals("SORT"))
				{
					sortOption=value;
					options=options+sortOption;
				}
				else if(label.equals("COMPUTE STATISTICS"))
				{
					if(value.equals("YES"))
						options=options+" COMPUTE STATISTICS ";
				}
				else if(label.equals("ONLINE"))
				{
					if(value.equals("YES"))
						options=options+" ONLINE ";
				}
				else if(label.equals("REVERSE"))
				{
					if(value.equals("YES"))
					{
						reverseOption="REVERSE";
						options=options+" "+reverseOption;
					}
				}

			}

			// TAB:CLUSTER-PANEL:STORAGE
			else if(tab==0 && ind==1)
			{
				// Cluster storage is panel 1, matching preparesql's rowIndex 1 for this kind.
				if(label.equals("TABLESPACE"))
				{
					segmentClause=segmentClause+"\n TABLESPACE "+value;
				}
				else if(label.equals("PCT FREE"))
				{
					segmentClause=segmentClause+"\n PCTFREE "+value;
				}
				else if(label.equals("PCT USED"))
				{
					segmentClause=segmentClause+"\n PCTUSED "+value;
				}
				else if(label.equals("INI TRANS"))
				{
					segmentClause=segmentClause+"\n INITRANS "+value;
				}
				else if(label.equals("INITIAL EXTENT"))
				{
					storageClause=storageClause+"\n INITIAL "+value;
				}
				else if(label.equals("NEXT EXTENT"))
				{
					storageClause=storageClause+"\n NEXT "+value;
				}
				
				else if(label.equals("MIN EXTENTS"))
				{
					storageClause=storageClause+"\n MINEXTENTS "+value;
				}
				else if(label.equals("MAX EXTENTS"))
				{
					storageClause=storageClause+"\n MAXEXTENTS "+value;
				}
				else if(label.equals("PCT INCREASE"))
				{
					storageClause=storageClause+"\n PCTINCREASE "+value;
				}
				else if(label.equals("FREELISTS"))
				{
					storageClause=storageClause+"\n FREELISTS "+value;
				}	
				else if(label.equals("FREELIST GROUPS"))
				{
					storageClause=storageClause+"\n FREELIST GROUPS "+value;
				}
				else if(label.equals("OPTIMAL"))
				{
					storageClause=storageClause+"\n OPTIMAL "+value;
				}	
				else if(label.equals("BUFFER POOL"))
				{
					storageClause=storageClause+"\n BUFFER_POOL "+value;
				}		
				else if(label.equals("LOGGING"))
				{
					if(value.equals("YES"))
						segmentClause=segmentClause+" LOGGING ";
					else if(value.equals("NO"))
						segmentClause=segmentClause+" NOLOGGING ";
				}
				else if(label.equals("COMPRESSION"))
				{
					if(value.equals("ENABLED"))
						segmentClause=segmentClause+" COMPRESS ";
					else if(value.equals("DISABLED"))
						segmentClause=segmentClause+" NOCOMPRESS ";
				}
				else if(label.equals("CACHE"))
				{
					if(value.equals("YES"))
						segmentClause=segmentClause+" CACHE ";
					else if(value.equals("NO"))
						segmentClause=segmentClause+" NOCACHE ";
				}
				else if(label.equals("PARALLEL DEGREE"))
				{
					if(!value.trim().isEmpty())
						segmentClause=segmentClause+" PARALLEL "+value;
				}

				
				
			}

			
		}

		else if(objectType.equals("INDEX_BITMAP_JOIN"))
		{
			//TAB : BITMAPJOIN-PANEL SEGMENT ATTRIBUTES
			if(tab==0 && ind==0)
			{
				// Here the fact table owner and name form the ON target; the joined tables come
				// from panels 1 and 2 through the column hooks.
				if(label.equals("UNIQUE"))
				{
					uniqueOption=value;
					indexType=uniqueOption;
				}
				else if(label.equals("BITMAP"))
				{
					bitmapOption=value;
					indexType=bitmapOption;
				}
				
				else if(label.equals("FACT TABLE OWNER"))
				{
					tableName=tableName+" "+value+".";
				}
				else if(label.equals("FACT TABLE NAME"))
				{
					tableName=tableName+value+" ";
				}
				else if(label.equals("SORT"))
				{
					sortOption=value;
					options=options+sortOption;
				}
		
				else if(label.equals("COMPUTE STATISTICS"))
				{
					if(value.equals("YES"))
						options=options+" COMPUTE STATISTICS ";
				}
				else if(label.equals("ONLINE"))
				{
					if(value.equals("YES"))
						options=options+" ONLINE ";
				}
				else if(label.equals("REVERSE"))
				{
					if(value.equals("YES"))
					{
						reverseOption="REVERSE";
						options=options+" "+reverseOption;
					}
				}


			}

			//TAB : BITMAPJOIN- PANEL : STORAGE
			else if(tab==0 && ind==4)
			{
				// Storage is panel 4 for bitmap joins, matching preparesql's rowIndex 4.
				if(label.equals("TABLESPACE"))
				{
					segmentClause=segmentClause+"\n TABLESPACE "+value;
				}
				else if(label.equals("PCT FREE"))
				{
					segmentClause=segmentClause+"\n PCTFREE "+value;
				}
				else if(label.equals("PCT USED"))
				{
					segmentClause=segmentClause+"\n PCTUSED "+value;
				}
				else if(label.equals("INI TRANS"))
				{
					segmentClause=segmentClause+"\n INITRANS "+value;
				}
				else if(label.equals("INITIAL EXTENT"))
				{
					storageClause=storageClause+"\n INITIAL "+value;
				}
				else if(label.equals("NEXT EXTENT"))
				{
					storageClause=storageClause+"\n NEXT "+value;
				}
				
				else if(label.equals("MIN EXTENTS"))
				{
					storageClause=storageClause+"\n MINEXTENTS "+value;
				}
				else if(label.equals("MAX EXTENTS"))
				{
					storageClause=storageClause+"\n MAXEXTENTS "+value;
				}
				else if(label.equals("PCT INCREASE"))
				{
					storageClause=storageClause+"\n PCTINCREASE "+value;
				}
				else if(label.equals("FREELISTS"))
				{
					storageClause=storageClause+"\n FREELISTS "+value;
				}	
				else if(label.equals("FREELIST GROUPS"))
				{
					storageClause=storageClause+"\n FREELIST GROUPS "+value;
				}
				else if(label.equals("OPTIMAL"))
				{
					storageClause=storageClause+"\n OPTIMAL "+value;
				}	
				else if(label.equals("BUFFER POOL"))
				{
					storageClause=storageClause+"\n BUFFER_POOL "+value;
				}		
				else if(label.equals("LOGGING"))
				{
					if(value.equals("YES"))
						segmentClause=segmentClause+" LOGGING ";
					else if(value.equals("NO"))
						segmentClause=segmentClause+" NOLOGGING ";
				}
				else if(label.equals("COMPRESSION"))
				{
					if(value.equals("ENABLED"))
						segmentClause=segmentClause+" COMPRESS ";
					else if(value.equals("DISABLED"))
						segmentClause=segmentClause+" NOCOMPRESS ";
				}
				else if(label.equals("CACHE"))
				{
					if(value.equals("YES"))
						segmentClause=segmentClause+" CACHE ";
					else if(value.equals("NO"))
						segmentClause=segmentClause+" NOCACHE ";
				}
				else if(label.equals("PARALLEL DEGREE"))
				{
					if(!value.trim().isEmpty())
						segmentClause=segmentClause+" PARALLEL "+value;
				}

				
				
			}


		}
					
	}
	
	/**
	 * Runs the cross-field checks on the attribute panel for all three index kinds. At the first
	 * conflicting pair it shows a dialog and returns, so at most one message appears per call.
	 * Each value is trimmed before comparison, so surrounding spaces do not hide a conflict.
	 */
	@Override
	public void performcreateactionsforallfortranspose(int tab,int panel)
	{
		
		if(objectType.equals("INDEX_TABLE")||objectType.equals("INDEX_CLUSTER")||objectType.equals("INDEX_BITMAP_JOIN"))
		{
			if(tab==0 && panel==0)
			{
				if(sortOption.trim().equals("NOSORT") && reverseOption.trim().equals("REVERSE"))
				{
					JFrame frame;
					JOptionPane.showMessageDialog(frame = new JFrame(),"NOSORT and REVERSE options cannot be used together");
					return;
					
				}
				if(bitmapOption.trim().equals("BITMAP") && uniqueOption.trim().equals("UNIQUE"))
				{
					JFrame frame;
					JOptionPane.showMessageDialog(frame = new JFrame(),"UNIQUE and BITMAP options cannot be used together");
					return;
					
				}
				if(bitmapOption.trim().equals("BITMAP") && reverseOption.trim().equals("REVERSE"))
				{
					JFrame frame;
					JOptionPane.showMessageDialog(frame = new JFrame(),"REVERSE and BITMAP options cannot be used together");
					return;
					
				}
				
				
			}
	
		}
				

	}
	
	/**
	 * Stores one cell of a column-style row in a field chosen by its header label and emits no
	 * text; performcreateactionsforrow later combines the fields of that row, which initialize
	 * cleared beforehand.
	 */
	@Override
	public void performcreateactionsforcolumn(int tab,int ind,int row,String label,String value)
	{
		//TABLE,INDEX_BITMAP_JOIN

		if(objectType.equals("INDEX_TABLE"))
		{
			// TAB : TABLE
			if(tab==0 && ind==1)
			{
			
				if(label.equals("COLUMN NAME"))
				{
					columnName=value;
				}
				else if(label.equals("ASC/DESC"))
				{
					sortOrder=value;
				}
			}

			else if(tab==1 && ind==0)
			{
			
				// The header expected here depends on the mode: COLUMN for global partitioning,
				// INDEX PARTITION NAME for local.
				if(partitionMode.equals("INDEX_TABLE_PARTITION_GLOBAL"))
				{
					if(label.equals("COLUMN"))
					{
						globalPartitionColumn=value;
					}
				}
				else if(partitionMode.equals("INDEX_TABLE_PARTITION_LOCAL"))
				{
					if(label.equals("INDEX PARTITION NAME"))
					{
						localPartitionName=value;
					}
				
				}
				
				
			}
			else if(tab==1 && ind==1)
			{
	

				// Range and list values share this row; performcreateactionsforrow decides which
				// one to use from the global partition type.
				if(label.equals("PARTITION NAME"))
				{
					partitionName=value;
				}
				else if(label.equals("VALUES LESS THAN"))
				{
					valuesLessThan=value;
				}
				else if(label.equals("TABLESPACE"))
				{
					partitionTablespace=value;
				}
				else if(label.equals("LIST VALUES(comma separated)"))
				{
					listValues=value;
				}

			}
			else if(tab==2 && ind==0)
			{
	

				if(label.equals("PARTITION NAME"))
				{
					partitionName=value;
				}
				else if(label.equals("TABLESPACE"))
				{
					partitionTablespace=value;
				}

			}
			else if(tab==2 && ind==1)
			{
	

				if(label.equals("TABLESPACE"))
				{
					hashTablespace=value;
				}

			}
			else if(tab==2 && ind==2)
			{
	

				if(label.equals("TABLESPACE"))
				{
					overflowTablespace=value;
				}

			}
		}
		
		//INDEX_BITMAP_JOIN
		else if(objectType.equals("INDEX_BITMAP_JOIN"))
		{
			// TAB : TABLE
			if(tab==0 && ind==1)
			{
				// Bitmap join column rows carry the joined table's owner and name as well as the
				// column, so each column can be qualified by its table.
				if(label.equals("TABLE OWNER"))
				{
					joinOwner=value;
				}
				else if(label.equals("TABLE NAME"))
				{
					joinName=value;
				}
				if(label.equals("COLUMN NAME"))
				{
					columnName=value;
				}
				else if(label.equals("ASC/DESC"))
				{
					sortOrder=value;
				}
			}
			else if(tab==0 && ind==2)
			{
				if(label.equals("TABLE OWNER"))
				{
					joinOwner=value;
				}
				else if(label.equals("TABLE NAME"))
				{
					joinName=value;
				}

			}

		}

	}
	
	/**
	 * Turns the fields gathered for one row into text: columnList already holds initialize's
	 * separator, receives this row's fragment, and is then appended to clauseText, which
	 * preparesql reads once the whole panel is done.
	 */
	@Override
	public void performcreateactionsforrow(int tab,int ind)
	{
		
		//TABLE,INDEX_BITMAP_JOIN
		if(objectType.equals("INDEX_TABLE"))
		{

			//TAB:TABLE-PANEL:COLUMNS-ROW

			if(tab==0 && ind==1)
			{
				// A row with no column name shows a message and returns before clauseText is
				// touched, so that row is left out of the list.
				if(columnName==null || columnName.trim().isEmpty())
				{
					JFrame frame;
					JOptionPane.showMessageDialog(frame = new JFrame(),"COLUMN NAME cannot be empty");
					return;
				}
				// A missing sort order becomes a space, so column EMPNO alone yields "EMPNO  ".
				if(sortOrder==null || sortOrder.trim().isEmpty())
					sortOrder=" ";

				columnList=columnList+columnName+" "+sortOrder;

			}
			
			else if(tab==1 && ind==0)
			{

				if(partitionMode.equals("INDEX_TABLE_PARTITION_GLOBAL"))
				{
					columnList=columnList+globalPartitionColumn;
				}
				else if(partitionMode.equals("INDEX_TABLE_PARTITION_LOCAL"))
				{
					columnList=columnList+" PARTITION ";
					if(localPartitionName!=null)
						columnList=columnList+localPartitionName;
				}

			}
			else if(tab==1 && ind==1)
			{
				// Range rows get VALUES LESS THAN (v) and list rows VALUES (v); the tablespace is
				// optional and comes last.
				columnList=columnList+" PARTITION ";
				if(partitionName!=null)
					columnList=columnList+partitionName;


				if(globalPartitionType.getSelectedItem().equals("RANGE") || globalPartitionType.getSelectedItem().equals("COMPOSITE"))
				{
					if(valuesLessThan!=null)
						columnList=columnList+" VALUES LESS THAN ("+valuesLessThan+")";
				}
				
				else if(globalPartitionType.getSelectedItem().equals("LIST"))
				{
					if(listValues!=null)
						columnList=columnList+" VALUES ("+listValues+")";
				}

				if(partitionTablespace!=null)
					columnList=columnList+" TABLESPACE "+partitionTablespace;

			}
			else if(tab==2 && ind==0)
			{
				// A named hash partition row gives " PARTITION name" plus an optional TABLESPACE,
				// with no bounds.
				columnList=columnList+" PARTITION ";
				if(partitionName!=null)
					columnList=columnList+partitionName;

				if(partitionTablespace!=null)
					columnList=columnList+" TABLESPACE "+partitionTablespace;
	
	
			}
			else if(tab==2 && ind==1)
			{
				// STORE IN and OVERFLOW STORE IN rows contribute only the tablespace name, so rows
				// TS1 and TS2 give " TS1,\nTS2" once joined onto clauseText.
				columnList=columnList+hashTablespace;
	
			}
			else if(tab==2 && ind==2)
			{
				columnList=columnList+overflowTablespace;

	
			}
					

			// Runs for every table-kind row, including panels with no branch above, where
			// columnList holds only the separator.
			clauseText=clauseText+columnList;
		}
		else if(objectType.equals("INDEX_BITMAP_JOIN"))
		{
			
			//TAB:BITMAPJOIN:PANEL:COLUMNS-ROW

			if(tab==0 && ind==1)
			{

				// Dots turn the owner and table into prefixes of the column, and blank parts
				// become a space: owner HR, table DEPT, column DEPT_ID and ASC give
				// "HR.DEPT.DEPT_ID ASC", and without an owner " DEPT.DEPT_ID ASC".
				if(joinOwner!=null  && !joinOwner.trim().isEmpty())
					joinOwner=joinOwner+".";
				else
					joinOwner=" ";
				if(joinName!=null && !joinName.trim().isEmpty())
					joinName=joinName+".";
				else
					joinName=" ";
				
				if(columnName==null || columnName.trim().isEmpty())
				{
					JFrame frame;
					JOptionPane.showMessageDialog(frame = new JFrame(),"COLUMN NAME cannot be empty");
					return;
				}
				if(sortOrder==null || sortOrder.trim().isEmpty())
					sortOrder=" ";

				
				columnList=columnList+joinOwner+joinName+columnName+" "+sortOrder;


			}
			else if(tab==0 && ind==2)
			{
				// In the tables row for the FROM clause the owner gets a dot but the table name
				// does not, giving "HR.DEPT"; a missing owner leaves " DEPT".
				if(joinOwner!=null  && !joinOwner.trim().isEmpty())
					joinOwner=joinOwner+".";
				else
					joinOwner=" ";
				if(joinName==null || joinName.trim().isEmpty())
					joinName=" ";
				columnList=columnList+joinOwner+joinName;

	
			}

			clauseText=clauseText+columnList;

		}
	}



}
