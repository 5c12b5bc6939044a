/*
 * Builds the PL/SQL that creates a resource manager consumer group, as four separate blocks that
 * create a pending area, create the group, then validate and submit the pending area, in that
 * order. preparesql sets default parameter text and lets the transposed grid overwrite it through
 * performcreateactionsforrowfortranspose before queuing the blocks.
 */
package app.zenreRa;

import java.sql.Connection;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.event.TableModelListener;

public class CREATECONSUMER_GROUP extends objectaction implements TableModelListener
{
	private JLabel spareLabel;private JComboBox spareComboBox;
	
    private String consumerGroupClause,commentClause,cpuMethodClause;
    private Connection connection;
	
	public CREATECONSUMER_GROUP(Connection connection,String ownerName,String r,String p,String q,JButton i,String g){
        super(g);
		this.connection=connection;
        this.objectType=ownerName;
		this.actionType=r;
		this.owner=p;
		this.objectName=q;
		this.actionButton=i;
        
		getlayout(this.connection,objectType,this.actionType,this.owner,this.objectName);
	}
	
	@Override
	public void placecomponentsinmainPane(){
	
	// The tabbed pane fills row 1 with weight 90, and the bottom pane sits in row 2.
	constraints=layoutHelper.setconstraints(0, 1, 5, 1, 1.0, 90,"B","FLE",0,0,0,0);
    mainLayout.setConstraints((JTabbedPane)tabbedPanes.get(paneIndex),constraints);
  	mainPane.add((JTabbedPane)tabbedPanes.get(paneIndex));


	constraints=layoutHelper.setconstraints(0, 2, 1, 1, 0.0,5,"N","S",0,0,0,0);
    mainLayout.setConstraints(framebottompane,constraints);
    mainPane.add(framebottompane);

	}
	
	@Override
	public void preparesql(){

		paneIndex =0;
		// These are the defaults when the grid omits a key: a null group, a null comment and the
		// ROUND-ROBIN CPU method.
		consumerGroupClause="consumer_group =>null";
		commentClause="comment => null";
		cpuMethodClause="cpu_mth => 'ROUND-ROBIN'";
		getcreatetemplatefortranspose(paneIndex,0);
 
		sqlStatements.add("BEGIN DBMS_RESOURCE_MANAGER.CREATE_PENDING_AREA ; END;");
		
		sqlStatements.add(" BEGIN DBMS_RESOURCE_MANAGER.CREATE_CONSUMER_GROUP ("+consumerGroupClause+","+commentClause+","+cpuMethodClause+"); END;");
		sqlStatements.add("BEGIN DBMS_RESOURCE_MANAGER.VALIDATE_PENDING_AREA ; END;");
		sqlStatements.add("BEGIN DBMS_RESOURCE_MANAGER.SUBMIT_PENDING_AREA ; END;");

	}	//preparesql()	ends here
	
	@Override
	public void performcreateactionsforrowfortranspose(int cur,int w,int r,String key,String value){
		
		 if(cur==0 && w==0){
			 // The group name and CPU method are quoted as typed. Single quotes in the comment are
			 // doubled, so it's becomes 'it''s' inside the literal.
			 if(key.equals("CONSUMER_GROUP"))															
	   			{consumerGroupClause=" consumer_group =>'"+value+"'";}
			 else if(key.equals("COMMENT"))															
		   			{commentClause="comment =>'"+value.replace("'", "''")+"'";}
			 else if(key.equals("CPU_MTH"))															
		   			{cpuMethodClause="cpu_mth =>'"+value+"'";}
		 }
	}
		
}
