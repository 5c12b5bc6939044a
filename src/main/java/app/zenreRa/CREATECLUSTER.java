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
	private int selectedtab,selectedsubpane;
	private JLabel spareLabel1,spareLabel2,spareLabel3,spareLabel4,spareLabel5,hashKeysLabel,hashExpressionLabel;
	private String ownerName,columnsSql,columnSeparator;
	private String createStatement,columnList,columnName,dataType,precision,scale,lengthSpec,sortOption;
	
	private ArrayList itemList=new ArrayList();
	
        private JLabel keySizeLabel,spareLabel6,parallelismLabel;
        private JTextField keySizeField,parallelismField,hashKeysField,hashExpressionField;
        private JCheckBox parallelCheckBox,spareCheckBox,cacheCheckBox,rowDependencyCheckBox,singleTableCheckBox;
        private JPanel parallelPanel,clusterTypePanel;
	private ActionListener actionListener=new U(this);
	private Connection connection;
	
	public CREATECLUSTER(Connection connection,String ownerName,String r,String p,String q,JButton i,String g){

        super(g);

		this.connection=connection;
        this.ownerName=ownerName;
		this.r=r;
		this.p=p;
		this.q=q;
		this.i=i;
        this.o=ownerName;
        
		getlayout(this.connection,o,this.r,this.p,this.q);
	}
	
	@Override
	public void showownerobject(){
		
		ownerobjectpane=new JPanel();
		c=new JLabel(ownerName+" OWNER");
		d=new JLabel(ownerName+" NAME");
		e=new JTextField(10);
		f=new JTextField(10);
		
		ownerobjectpane.add(c);
		ownerobjectpane.add(e);
		ownerobjectpane.add(d);
		ownerobjectpane.add(f);
		
	}
	
	@Override
	public void placecomponentsinmainPane(){
	
	H=O.setconstraints(0, 0, 1, 1, 1.0, 1.0,"N","LS",0,0,0,0);
	I.setConstraints(ownerobjectpane,H);
	mainPane.add(ownerobjectpane,0);

    H=O.setconstraints(0, 1, 1, 1, 1.0, 1.0,"N","LS",0,0,0,0);
	I.setConstraints(clusterTypePanel,H);
	mainPane.add(clusterTypePanel,1);
	
    H=O.setconstraints(0, 2, 5, 1, 1.0, 90,"B","FLE",0,0,0,0);
    I.setConstraints((JTabbedPane)b.get(w),H);
  	mainPane.add((JTabbedPane)b.get(w),2);


	H=O.setconstraints(0, 3, 1, 1, 0.0,5,"N","S",0,0,0,0);
    I.setConstraints(framebottompane,H);
    mainPane.add(framebottompane,3);
	

	
	}
	
	@Override
	public void displaytabcomponents(){
		if(w==0 && x==2)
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
				
				parallelismLabel.setVisible(false);
                parallelismField.setVisible(false);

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

                
            H=O.setconstraints(0, 1, 1, 1, 1 ,0.01 ,"N","FLS",0,0,0,0);
            J.setConstraints(keySizeLabel,H);
            ((JPanel)((ArrayList)C.get(w)).get(x)).add(keySizeLabel);
            
            H=O.setconstraints(1, 1, 1, 1, 1 ,0.01 ,"N","LS",0,0,0,0);
            J.setConstraints(keySizeField,H);
            ((JPanel)((ArrayList)C.get(w)).get(x)).add(keySizeField);
			
            H=O.setconstraints(0, 2, 1, 1, 1 ,0.01 ,"N","LS",0,0,0,0);
            J.setConstraints(cacheCheckBox,H);
            ((JPanel)((ArrayList)C.get(w)).get(x)).add(cacheCheckBox);
            
            H=O.setconstraints(0, 3, 1, 1, 1 ,0.01 ,"N","LS",0,0,0,0);
            J.setConstraints(rowDependencyCheckBox,H);
            ((JPanel)((ArrayList)C.get(w)).get(x)).add(rowDependencyCheckBox);

			H=O.setconstraints(0, 4, 3, 1, 1 ,0.01 ,"N","LS",0,0,0,0);
            J.setConstraints(parallelPanel,H);
            ((JPanel)((ArrayList)C.get(w)).get(x)).add(parallelPanel);
            
            
            H=O.setconstraints(0, 5, 1, 1, 1 ,0.01 ,"N","LS",0,0,0,0);
            J.setConstraints(hashKeysLabel,H);
            ((JPanel)((ArrayList)C.get(w)).get(x)).add(hashKeysLabel);
            
            H=O.setconstraints(1, 5, 1, 1, 1 ,0.01 ,"N","LS",0,0,0,0);
            J.setConstraints(hashKeysField,H);
            ((JPanel)((ArrayList)C.get(w)).get(x)).add(hashKeysField);
            
			H=O.setconstraints(0, 6, 1, 1, 1 ,0.01 ,"N","LS",0,0,0,0);
            J.setConstraints(hashExpressionLabel,H);
            ((JPanel)((ArrayList)C.get(w)).get(x)).add(hashExpressionLabel);
            
            H=O.setconstraints(1, 6, 1, 1, 1 ,0.01 ,"N","LS",0,0,0,0);
            J.setConstraints(hashExpressionField,H);
            ((JPanel)((ArrayList)C.get(w)).get(x)).add(hashExpressionField);

			H=O.setconstraints(0, 7, 1, 1, 1 ,0.01 ,"N","LS",0,0,0,0);
            J.setConstraints(singleTableCheckBox,H);
            ((JPanel)((ArrayList)C.get(w)).get(x)).add(singleTableCheckBox);
                               
		}														       	
		}
	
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
	
		clusterTypePanel=new JPanel();
		j=new JRadioButton("Index(default)",true);
		j.addActionListener(actionListener);
		k=new JRadioButton("Hash");  
		k.addActionListener(actionListener);	
		n=new ButtonGroup();
		n.add(j);
		n.add(k);

		JLabel cluster_type=new JLabel("Cluster type :");
		this.add(cluster_type);
		clusterTypePanel.add(cluster_type);
		clusterTypePanel.add(j);clusterTypePanel.add(k);
	}

	@Override
	public void preparesql(){
		createStatement="CREATE CLUSTER ";
		if(e.getText().trim().isEmpty()){
			createStatement+=f.getText();
		}
		else{
		createStatement+=e.getText()+"."+f.getText();
		}
		
		w=0;selectedsubpane=0;
		columnsSql=" ";columnList=" ";
		getcreatetemplate(w,selectedsubpane);  //in objectaction class
		if(!columnsSql.equals(" ")){
		columnList="\n ("+columnsSql+") ";
		}
		
		w=0;selectedsubpane=1;
		s="";t="";
		getcreatetemplatefortranspose(w,selectedsubpane);
		if(!t.trim().isEmpty())
		{t=" STORAGE ("+t+")";}
		
		
		w=0;selectedsubpane=2;
		String cluster_size="";
		String cache="",parallel="",rowdep="",index="";
		String singleTable="",hashKeys="",hashExpression="";
		String cluster_type="";
		
		if(keySizeField!=null){
		if(!keySizeField.getText().trim().isEmpty()){
			cluster_size=" SIZE "+keySizeField.getText();}}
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
		
		DefaultButtonModel model;
		if((model=(DefaultButtonModel)j.getModel()).getGroup().isSelected(model)){
			index=" INDEX ";
		}

		DefaultButtonModel model2;
		if((model2=(DefaultButtonModel)k.getModel()).getGroup().isSelected(model2)){
			if(singleTableCheckBox.isSelected()){
				singleTable=" SINGLE TABLE ";
			}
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
			
			cluster_type=singleTable+hashKeys+hashExpression; 
		}
		
		v.add(createStatement+columnList+s+t+cluster_size+index+cluster_type+parallel+rowdep+cache);
		
	}
	
	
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
	
	@Override
	public void performcreateactionsforrow(int cur,int w){	
		
		if(cur==0 && w==0){
			if(dataType.isEmpty())
			{JFrame f=new JFrame(); JOptionPane.showMessageDialog(f,"DATA TYPE cannot be null");return;}
			columnSeparator=columnSeparator+(columnName)+" "+dataType;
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
				if(!lengthSpec.isEmpty())
				columnSeparator+=lengthSpec;
			}
			if(!sortOption.isEmpty())
				columnSeparator+=" SORT ";
		}
		columnsSql+=columnSeparator;
		
		
	}
	@Override
	@SuppressWarnings("unchecked")
	public void performcreateactionsforrowfortranspose(int cur,int w,int r,String key,String value){
		if(cur==0 && w==1){
			if(key.equals("TABLESPACE"))															
   			{s=s+"\n TABLESPACE "+value;}
			else if(key.equals("PCT FREE"))
   			{s=s+"\n PCTFREE "+value;}
			else if(key.equals("PCT USED"))
   			{s=s+"\n PCTUSED "+value;}
			else if(key.equals("INI TRANS"))
   			{s=s+"\n INITRANS "+value;}
			
			else if(key.equals("INITIAL EXTENT"))
   			{t=t+"\n INITIAL "+value;}
			else if(key.equals("NEXT EXTENT"))
   			{t=t+"\n NEXT "+value;}
			else if(key.equals("MIN EXTENTS"))
   			{t=t+"\n MINEXTENTS "+value;}
			else if(key.equals("MAX EXTENTS"))
   			{t=t+"\n MAXEXTENTS "+value;}
			else if(key.equals("PCT INCREASE"))
   			{t=t+"\n PCTINCREASE "+value;}
			else if(key.equals("FREELISTS"))
   			{t=t+"\n FREELISTS "+value;}
			else if(key.equals("FREELIST GROUPS"))
   			{t=t+"\n FREELIST GROUPS "+value;}
			else if(key.equals("OPTIMAL"))
   			{t=t+"\n OPTIMAL "+value;}
			else if(key.equals("BUFFER POOL"))
   			{t=t+"\n BUFFER_POOL "+value;}
		
	}
	}
}
