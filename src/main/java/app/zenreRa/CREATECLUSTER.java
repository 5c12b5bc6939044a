/*
 * Builds a dialog for creating a database cluster and turns its inputs into one CREATE CLUSTER
 * statement. The constructor passes its arguments to getlayout, and the overridden hooks build the
 * owner and name row, the Index or Hash choice, and an options tab whose hidden hash and parallel
 * fields act1 reveals. preparesql reads three subpanes of the first tabbed pane in order: columns,
 * then segment and storage, then options. The column and transpose callbacks are guarded by the
 * same pane and subpane numbers and fill shared clause fields, which preparesql resets before each
 * template walk and then joins.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.DefaultButtonModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;

public class CREATECLUSTER extends objectaction implements TableModelListener{
	/**
	 * selectedsubpane names the subpane preparesql is reading: 0 for columns, 1 for segment and
	 * storage, 2 for options.
	 */
	private int selectedtab,selectedsubpane;
	private JLabel spareLabel1,spareLabel2,spareLabel3,spareLabel4,spareLabel5,hashKeysLabel,hashExpressionLabel;
	/**
	 * columnsSql starts as a single space so preparesql can tell whether any column row was added.
	 * columnSeparator holds the row prefix set in initialize, and performcreateactionsforrow then
	 * extends it into the whole row text.
	 */
	private String ownerName,columnsSql,columnSeparator;
	private String createStatement,columnList,columnName,dataType,precision,scale,lengthSpec,sortOption;
	
	private ArrayList itemList=new ArrayList();
	/**
	 * Set when a column row has no data type, so that preparesql stops without queuing a
	 * statement.
	 */
	private boolean columnError;
	
        private JLabel keySizeLabel,spareLabel6,parallelismLabel;
        private JTextField keySizeField,parallelismField,hashKeysField,hashExpressionField;
        private JCheckBox parallelCheckBox,spareCheckBox,cacheCheckBox,rowDependencyCheckBox,singleTableCheckBox;
        private JPanel parallelPanel,clusterTypePanel;
	/**
	 * One listener is shared by the Parallel box and both cluster type buttons, and act1 compares
	 * the event source against each of them.
	 */
	private ActionListener actionListener=new CreateClusterListener(this);
	private Connection connection;
	/**
	 * j is the Index button and k the Hash button, both created in displayobjectcomponents.
	 */
	JRadioButton j,k;
	/**
	 * Groups j and k so that only one cluster type can be selected at a time.
	 */
	private ButtonGroup n;
	
	/**
	 * Stores the connection, action, owner, object name and button in inherited fields before
	 * getlayout receives them. ownerName is kept both as the label prefix and as the object type.
	 */
	public CREATECLUSTER(Connection connection,String ownerName,String r,String p,String q,JButton i,String g){

        super(g);

		this.connection=connection;
        this.ownerName=ownerName;
		this.actionType=r;
		this.owner=p;
		this.objectName=q;
		this.actionButton=i;
        this.objectType=ownerName;
        
		getlayout(this.connection,objectType,this.actionType,this.owner,this.objectName);
	}
	
	@Override
	public void showownerobject(){
		
		// Both labels take the object type text as a prefix. preparesql later reads ownerField and
		// nameField to build the qualified cluster name.
		ownerobjectpane=new JPanel();
		ownerLabel=new JLabel(ownerName+" OWNER");
		nameLabel=new JLabel(ownerName+" NAME");
		ownerField=new JTextField(10);
		nameField=new JTextField(10);
		
		ownerobjectpane.add(ownerLabel);
		ownerobjectpane.add(ownerField);
		ownerobjectpane.add(nameLabel);
		ownerobjectpane.add(nameField);
		
	}
	
	/**
	 * Stacks four rows into mainPane at fixed indexes 0 to 3. The tabbed pane in row 2 spans five
	 * columns and has weight 90, so it takes most of the height. clusterTypePanel comes from
	 * displayobjectcomponents and must exist before this runs.
	 */
	@Override
	public void placecomponentsinmainPane(){
	
	constraints=layoutHelper.setconstraints(0, 0, 1, 1, 1.0, 1.0,"N","LS",0,0,0,0);
	mainLayout.setConstraints(ownerobjectpane,constraints);
	mainPane.add(ownerobjectpane,0);

    constraints=layoutHelper.setconstraints(0, 1, 1, 1, 1.0, 1.0,"N","LS",0,0,0,0);
	mainLayout.setConstraints(clusterTypePanel,constraints);
	mainPane.add(clusterTypePanel,1);
	
    constraints=layoutHelper.setconstraints(0, 2, 5, 1, 1.0, 90,"B","FLE",0,0,0,0);
    mainLayout.setConstraints((JTabbedPane)tabbedPanes.get(paneIndex),constraints);
  	mainPane.add((JTabbedPane)tabbedPanes.get(paneIndex),2);


	constraints=layoutHelper.setconstraints(0, 3, 1, 1, 0.0,5,"N","S",0,0,0,0);
    mainLayout.setConstraints(framebottompane,constraints);
    mainPane.add(framebottompane,3);
	

	
	}
	
	/**
	 * Only the third tab of the first tabbed pane (pane 0, tab 2) receives these option controls,
	 * and every other tab gets nothing here.
	 */
	@Override
	public void displaytabcomponents(){
		if(paneIndex==0 && tabIndex==2)
        	{
			keySizeLabel=new JLabel("Key Size(bytes) :");
            keySizeField=new JTextField(20);
            cacheCheckBox=new JCheckBox("Cache");
            rowDependencyCheckBox=new JCheckBox("Track row level dependency");
            
			parallelPanel=new JPanel();
                parallelCheckBox=new JCheckBox("Parallel");
                parallelCheckBox.addActionListener(actionListener);
                parallelismLabel=new JLabel("Degree of Parallelism :");
                parallelismField=new JTextField(20);
                
				parallelPanel.add(parallelCheckBox);
                parallelPanel.add(parallelismLabel);
                parallelPanel.add(parallelismField);
				
				// The degree of parallelism stays hidden until act1 sees the Parallel box checked.
				parallelismLabel.setVisible(false);
                parallelismField.setVisible(false);

			// The hash-only controls start hidden because Index is the default type, and act1
			// shows them when Hash is picked.
			hashKeysLabel=new JLabel("Number of Hashkeys :");
                hashKeysLabel.setVisible(false);
                hashKeysField=new JTextField(20);
                hashKeysField.setVisible(false);
					
            hashExpressionLabel=new JLabel("Hash expression :");
                hashExpressionLabel.setVisible(false);
                hashExpressionField=new JTextField(20);
                hashExpressionField.setVisible(false);

			singleTableCheckBox=new JCheckBox("Single Table");
                singleTableCheckBox.setVisible(false);

                
            // Each control is placed by grid row, 1 to 7, and added to the panel for the current
            // pane and tab. Labels sit in column 0 and fields in column 1.
            constraints=layoutHelper.setconstraints(0, 1, 1, 1, 1 ,0.01 ,"N","FLS",0,0,0,0);
            optionLayout.setConstraints(keySizeLabel,constraints);
            ((JPanel)((ArrayList)optionPanels.get(paneIndex)).get(tabIndex)).add(keySizeLabel);
            
            constraints=layoutHelper.setconstraints(1, 1, 1, 1, 1 ,0.01 ,"N","LS",0,0,0,0);
            optionLayout.setConstraints(keySizeField,constraints);
            ((JPanel)((ArrayList)optionPanels.get(paneIndex)).get(tabIndex)).add(keySizeField);
			
            constraints=layoutHelper.setconstraints(0, 2, 1, 1, 1 ,0.01 ,"N","LS",0,0,0,0);
            optionLayout.setConstraints(cacheCheckBox,constraints);
            ((JPanel)((ArrayList)optionPanels.get(paneIndex)).get(tabIndex)).add(cacheCheckBox);
            
            constraints=layoutHelper.setconstraints(0, 3, 1, 1, 1 ,0.01 ,"N","LS",0,0,0,0);
            optionLayout.setConstraints(rowDependencyCheckBox,constraints);
            ((JPanel)((ArrayList)optionPanels.get(paneIndex)).get(tabIndex)).add(rowDependencyCheckBox);

			// The parallel panel spans three columns so that its check box, label and field share
			// one row.
			constraints=layoutHelper.setconstraints(0, 4, 3, 1, 1 ,0.01 ,"N","LS",0,0,0,0);
            optionLayout.setConstraints(parallelPanel,constraints);
            ((JPanel)((ArrayList)optionPanels.get(paneIndex)).get(tabIndex)).add(parallelPanel);
            
            
            constraints=layoutHelper.setconstraints(0, 5, 1, 1, 1 ,0.01 ,"N","LS",0,0,0,0);
            optionLayout.setConstraints(hashKeysLabel,constraints);
            ((JPanel)((ArrayList)optionPanels.get(paneIndex)).get(tabIndex)).add(hashKeysLabel);
            
            constraints=layoutHelper.setconstraints(1, 5, 1, 1, 1 ,0.01 ,"N","LS",0,0,0,0);
            optionLayout.setConstraints(hashKeysField,constraints);
            ((JPanel)((ArrayList)optionPanels.get(paneIndex)).get(tabIndex)).add(hashKeysField);
            
			constraints=layoutHelper.setconstraints(0, 6, 1, 1, 1 ,0.01 ,"N","LS",0,0,0,0);
            optionLayout.setConstraints(hashExpressionLabel,constraints);
            ((JPanel)((ArrayList)optionPanels.get(paneIndex)).get(tabIndex)).add(hashExpressionLabel);
            
            constraints=layoutHelper.setconstraints(1, 6, 1, 1, 1 ,0.01 ,"N","LS",0,0,0,0);
            optionLayout.setConstraints(hashExpressionField,constraints);
            ((JPanel)((ArrayList)optionPanels.get(paneIndex)).get(tabIndex)).add(hashExpressionField);

			constraints=layoutHelper.setconstraints(0, 7, 1, 1, 1 ,0.01 ,"N","LS",0,0,0,0);
            optionLayout.setConstraints(singleTableCheckBox,constraints);
            ((JPanel)((ArrayList)optionPanels.get(paneIndex)).get(tabIndex)).add(singleTableCheckBox);
                               
		}														       	
		}
	
	/**
	 * Changes visibility only. Parallel toggles the degree field, Index hides every hash control
	 * and Hash shows them. preparesql reads the hash fields only under Hash, so values left in
	 * hidden fields are ignored under Index.
	 */
	@Override
	public void act1(ActionEvent actionEvent){
		if(actionEvent.getSource()==parallelCheckBox){
			if(parallelCheckBox.isSelected()){
				parallelismLabel.setVisible(true);parallelismField.setVisible(true);
			}else if(!parallelCheckBox.isSelected()){
				parallelismLabel.setVisible(false);parallelismField.setVisible(false);
			}
		}
		else if(actionEvent.getSource()==j){
				hashKeysLabel.setVisible(false);
				hashKeysField.setVisible(false);
				hashExpressionLabel.setVisible(false);
				hashExpressionField.setVisible(false);
				singleTableCheckBox.setVisible(false);
		}
		else if(actionEvent.getSource()==k){
				hashKeysLabel.setVisible(true);
				hashKeysField.setVisible(true);
				hashExpressionLabel.setVisible(true);
				hashExpressionField.setVisible(true);
				singleTableCheckBox.setVisible(true);
			}
	}	
	
	@Override
	public void displayobjectcomponents(){
	
		// Index is created selected, so a new cluster defaults to INDEX.
		clusterTypePanel=new JPanel();
		j=new JRadioButton("Index(default)",true);
		j.addActionListener(actionListener);
		k=new JRadioButton("Hash");  
		k.addActionListener(actionListener);	
		n=new ButtonGroup();
		n.add(j);
		n.add(k);

		JLabel cluster_type=new JLabel("Cluster type :");
		// A Swing component has only one parent, so adding the label to clusterTypePanel next
		// moves it out of this.
		this.add(cluster_type);
		clusterTypePanel.add(cluster_type);
		clusterTypePanel.add(j);clusterTypePanel.add(k);
	}

	@Override
	public void preparesql(){
		// The owner prefix is used only when the owner field is not blank. Owner HR and name C1
		// give CREATE CLUSTER HR.C1, while a blank owner gives CREATE CLUSTER C1.
		createStatement="CREATE CLUSTER ";
		if(ownerField.getText().trim().isEmpty()){
			createStatement+=nameField.getText();
		}
		else{
		createStatement+=ownerField.getText()+"."+nameField.getText();
		}
		
		// Subpane 0 is the column grid. The sentinel strings and columnError are reset before the
		// walk so that nothing carries over from an earlier call.
		paneIndex=0;selectedsubpane=0;
		columnsSql=" ";columnList=" ";columnError=false;
		getcreatetemplate(paneIndex,selectedsubpane);  //in objectaction class
		// A missing data type has already shown a dialog, so no statement is queued.
		if(columnError){return;}
		// Only appended rows change the single-space sentinel, so with no rows the column list
		// also stays a single space.
		if(!columnsSql.equals(" ")){
		columnList="\n ("+columnsSql+") ";
		}
		
		// Subpane 1 fills segmentClause and storageClause. Storage values are wrapped in STORAGE (
		// ) only when at least one was given.
		paneIndex=0;selectedsubpane=1;
		segmentClause="";storageClause="";
		getcreatetemplatefortranspose(paneIndex,selectedsubpane);
		if(!storageClause.trim().isEmpty())
		{storageClause=" STORAGE ("+storageClause+")";}
		
		
		// Subpane 2 is the options tab built in displaytabcomponents, and its controls are read
		// directly.
		paneIndex=0;selectedsubpane=2;
		String cluster_size="";
		String cache="",parallel="",rowdep="",index="";
		String singleTable="",hashKeys="",hashExpression="";
		String cluster_type="";
		
		// SIZE is added only for a non-blank key size, so 512 gives SIZE 512.
		if(keySizeField!=null){
		if(!keySizeField.getText().trim().isEmpty()){
			cluster_size=" SIZE "+keySizeField.getText();}}
		// With no degree typed the clause is a bare PARALLEL, while a degree of 4 gives PARALLEL
		// 4.
		if((parallelCheckBox).isSelected()){
			parallel=" PARALLEL ";
			if(parallelismField.getText()!=null)
			{
				parallel+=parallelismField.getText();
			}
		}
		if((rowDependencyCheckBox).isSelected()){
			rowdep=" ROWDEPENDENCIES ";
		}
		if(cacheCheckBox.isSelected()){
			cache=" CACHE ";
		}
		
		// getGroup().isSelected(model) asks the ButtonGroup whether this button's model is the
		// selected one.
		DefaultButtonModel model;
		if((model=(DefaultButtonModel)j.getModel()).getGroup().isSelected(model)){
			index=" INDEX ";
		}

		DefaultButtonModel model2;
		// Under Hash, the hash keys, the optional expression and the Single Table choice build the
		// type clause instead of INDEX.
		if((model2=(DefaultButtonModel)k.getModel()).getGroup().isSelected(model2)){
			if(singleTableCheckBox.isSelected()){
				singleTable=" SINGLE TABLE ";
			}
			// A blank hash key count shows a dialog and returns before anything is added to
			// sqlStatements.
			if(hashKeysField.getText()==null || hashKeysField.getText().trim().isEmpty()){
						JFrame f=new JFrame();
					         JOptionPane.showMessageDialog(f,"HASHKEYS have to be specified for Hash Cluster");
					         return;
			}
			hashKeys=" HASHKEYS "+hashKeysField.getText();
			if(hashExpressionField.getText()!=null){
				if(!hashExpressionField.getText().trim().isEmpty())
					{hashExpression=" HASH IS "+hashExpressionField.getText();}
			}
			
			// Single Table checked, hash keys 100 and no expression give SINGLE TABLE  HASHKEYS
			// 100, where the padded pieces double the spaces.
			cluster_type=singleTable+hashKeys+hashExpression; 
		}
		
		// Clauses join in a fixed order: name, columns, segment, storage, SIZE, INDEX or the hash
		// part, PARALLEL, ROWDEPENDENCIES and CACHE.
		sqlStatements.add(createStatement+columnList+segmentClause+storageClause+cluster_size+index+cluster_type+parallel+rowdep+cache);
		
	}
	
	
	/**
	 * An r above 0 sets the row prefix to a comma and newline, so the first row (r 0) has no
	 * prefix and later rows are comma-separated. For pane 0 subpane 0 it also clears the column
	 * values left by the previous row.
	 */
	@Override
	public void initialize(int cur,int w,int r){
		if(r>0){
			columnSeparator=",\n";
		}
		else{columnSeparator="";}
		
		if(cur==0 && w==0){
			columnName="";dataType="";precision="";scale="";lengthSpec="";sortOption="";
		}
	}
	
	/**
	 * Stores one cell of the current column row under its header. LENGTH is kept already wrapped,
	 * so 30 becomes (30), ready to append. Headers that match no branch are ignored.
	 */
	@Override
	public void performcreateactionsforcolumn(int cur,int w,int r,String j,String h){
		if(cur==0 && w==0){

			if(j.equals("COLUMN NAME")){
				columnName=h;
			}
			else if(j.equals("DATA TYPE")){
				dataType=h;
			}
			else if(j.equals("PRECISION")){
				precision=h;
			}
			else if(j.equals("SCALE")){
				scale=h;
			}
			else if(j.equals("LENGTH")){
				lengthSpec="("+h+")";
			}
			else if(j.equals("SORT")){
				sortOption=h;
			}
		}
		
	}
	
	/**
	 * Builds one column definition onto the prefix from initialize and appends it to columnsSql.
	 * An empty data type shows a dialog, sets columnError and returns before appending.
	 */
	@Override
	public void performcreateactionsforrow(int cur,int w){	
		
		if(cur==0 && w==0){
			if(dataType.isEmpty())
			{JFrame f=new JFrame(); JOptionPane.showMessageDialog(f,"DATA TYPE cannot be null");columnError=true;return;}
			columnSeparator=columnSeparator+(columnName)+" "+dataType;
			// NUMBER takes (precision,scale) when both are given, or (precision) when only
			// precision is. For example, ID, NUMBER, 10 and 2 on the second row yield a comma, a
			// newline and ID NUMBER(10,2).
			if(dataType.equals("NUMBER"))
			{
				if(!precision.isEmpty() && !scale.isEmpty()){
					columnSeparator+="("+precision+","+scale+")";
				}
				else if(!precision.isEmpty() && scale.isEmpty()){
					columnSeparator+="("+precision+")";
				}
				else if(!precision.isEmpty() && !scale.isEmpty()){
					columnSeparator+="(,"+scale+")";
				}
				else if(!precision.isEmpty() && !scale.isEmpty()){
					columnSeparator+="";
				}
				
			}
			else if(dataType.equals("CHAR") || dataType.equals("VARCHAR") || dataType.equals("VARCHAR2"))
			{
				// Character types take the stored LENGTH text, so VARCHAR2 with length 30 gives
				// VARCHAR2(30).
				if(!lengthSpec.isEmpty())
				columnSeparator+=lengthSpec;
			}
			// Any non-empty SORT value adds the SORT keyword, and the value itself is not written.
			if(!sortOption.isEmpty())
				columnSeparator+=" SORT ";
		}
		columnsSql+=columnSeparator;
		
		
	}
	/**
	 * Maps each key of the segment and storage grid (pane 0, subpane 1) to its keyword, one per
	 * line. Some labels differ from the keywords, such as PCT FREE to PCTFREE and BUFFER POOL to
	 * BUFFER_POOL. The extent, freelist, optimal and buffer pool keys go to storageClause, and
	 * keys that match no branch add nothing.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void performcreateactionsforrowfortranspose(int cur,int w,int r,String key,String value){
		if(cur==0 && w==1){
			if(key.equals("TABLESPACE"))															
   			{segmentClause=segmentClause+"\n TABLESPACE "+value;}
			else if(key.equals("PCT FREE"))
   			{segmentClause=segmentClause+"\n PCTFREE "+value;}
			else if(key.equals("PCT USED"))
   			{segmentClause=segmentClause+"\n PCTUSED "+value;}
			else if(key.equals("INI TRANS"))
   			{segmentClause=segmentClause+"\n INITRANS "+value;}
			
			else if(key.equals("INITIAL EXTENT"))
   			{storageClause=storageClause+"\n INITIAL "+value;}
			else if(key.equals("NEXT EXTENT"))
   			{storageClause=storageClause+"\n NEXT "+value;}
			else if(key.equals("MIN EXTENTS"))
   			{storageClause=storageClause+"\n MINEXTENTS "+value;}
			else if(key.equals("MAX EXTENTS"))
   			{storageClause=storageClause+"\n MAXEXTENTS "+value;}
			else if(key.equals("PCT INCREASE"))
   			{storageClause=storageClause+"\n PCTINCREASE "+value;}
			else if(key.equals("FREELISTS"))
   			{storageClause=storageClause+"\n FREELISTS "+value;}
			else if(key.equals("FREELIST GROUPS"))
   			{storageClause=storageClause+"\n FREELIST GROUPS "+value;}
			else if(key.equals("OPTIMAL"))
   			{storageClause=storageClause+"\n OPTIMAL "+value;}
			else if(key.equals("BUFFER POOL"))
   			{storageClause=storageClause+"\n BUFFER_POOL "+value;}
		
	}
	}
}
