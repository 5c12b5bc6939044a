package app.zenreRa;

import java.sql.Connection;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.event.TableModelListener;

public class CREATECONTEXT extends objectaction implements TableModelListener
{
	private JLabel spareLabel;private JComboBox spareComboBox;
    private String namespace,packageOwnerPrefix,packageName,initializedClause,accessedGloballyClause;
    private int cc;
    private Connection connection;
	
	@SuppressWarnings("unchecked")
	public CREATECONTEXT(Connection connection,String ownerName,String r,String p,String q,JButton i,String g){
        super(g);
		this.connection=connection;
        this.o=ownerName;
		this.r=r;
		this.p=p;
		this.q=q;
		this.i=i;
        
		getlayout(this.connection,o,this.r,this.p,this.q);
	}
	
	@Override
	public void placecomponentsinmainPane(){

    H=O.setconstraints(0, 0, 5, 1, 1.0, 90,"B","FLE",0,0,0,0);
    I.setConstraints((JTabbedPane)b.get(w),H);
  	mainPane.add((JTabbedPane)b.get(w),0);


	H=O.setconstraints(0, 1, 1, 1, 0.0,5,"N","S",0,0,0,0);
    I.setConstraints(framebottompane,H);
    mainPane.add(framebottompane,1);

	}
	

	@Override
	public void preparesql(){

		namespace=" ";
		packageOwnerPrefix=" ";
		packageName=" ";
		initializedClause=" ";
		accessedGloballyClause=" ";

		w=0;cc=0;
		getcreatetemplatefortranspose(w,0);
		
		v.add(" CREATE CONTEXT "+namespace+"\nUSING "+packageOwnerPrefix+packageName+" "+initializedClause+" "+accessedGloballyClause);
									
	}	//preparesql()	ends here
	
	@Override
	@SuppressWarnings("unchecked")
	public void performcreateactionsforrowfortranspose(int cur,int w,int r,String key,String value){
		
		if(cur==0 && w==0){
			if(key.equals("CONTEXT NAMESPACE"))															
	   			{namespace=value;}
			else if(key.equals("USING PACKAGE(OWNER)"))															
	   			{
				if(!value.trim().isEmpty()){
					packageOwnerPrefix=(value+".");}}
			else if(key.equals("USING PACKAGE(NAME)"))															
	   			{packageName=value;}
			else if(key.equals("INITIALIZED"))															
	   			{if(!value.trim().isEmpty())
	   				{initializedClause=" INITIALIZED "+value;}}
			else if(key.equals("ACCESSED GLOBALLY"))															
	   			{accessedGloballyClause=value;}
						
		}
	}
		
}
