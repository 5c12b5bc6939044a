/*
 * Builds one CREATE CONTEXT statement from a single transposed grid. preparesql resets every
 * clause, the row callback for pane 0 subpane 0 overwrites them by key, and the pieces are joined
 * as namespace, USING package, INITIALIZED and the accessed-globally text.
 */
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
        this.objectType=ownerName;
		this.actionType=r;
		this.owner=p;
		this.objectName=q;
		this.actionButton=i;
        
		getlayout(this.connection,objectType,this.actionType,this.owner,this.objectName);
	}
	
	@Override
	public void placecomponentsinmainPane(){

    // Only the tabbed pane (row 0, weight 90) and the bottom pane (row 1) are placed.
    constraints=layoutHelper.setconstraints(0, 0, 5, 1, 1.0, 90,"B","FLE",0,0,0,0);
    mainLayout.setConstraints((JTabbedPane)tabbedPanes.get(paneIndex),constraints);
  	mainPane.add((JTabbedPane)tabbedPanes.get(paneIndex),0);


	constraints=layoutHelper.setconstraints(0, 1, 1, 1, 0.0,5,"N","S",0,0,0,0);
    mainLayout.setConstraints(framebottompane,constraints);
    mainPane.add(framebottompane,1);

	}
	

	@Override
	public void preparesql(){

		namespace=" ";
		// Each clause starts as a single space, so a key the grid omits leaves only whitespace in
		// the statement.
		packageOwnerPrefix=" ";
		packageName=" ";
		initializedClause=" ";
		accessedGloballyClause=" ";

		paneIndex=0;cc=0;
		getcreatetemplatefortranspose(paneIndex,0);
		
		// Namespace APP_CTX, owner HR and package CTX_PKG give CREATE CONTEXT APP_CTX, then a
		// newline and USING HR.CTX_PKG.
		sqlStatements.add(" CREATE CONTEXT "+namespace+"\nUSING "+packageOwnerPrefix+packageName+" "+initializedClause+" "+accessedGloballyClause);
									
	}	//preparesql()	ends here
	
	@Override
	@SuppressWarnings("unchecked")
	public void performcreateactionsforrowfortranspose(int cur,int w,int r,String key,String value){
		
		if(cur==0 && w==0){
			if(key.equals("CONTEXT NAMESPACE"))															
	   			{namespace=value;}
			else if(key.equals("USING PACKAGE(OWNER)"))															
	   			{
				// A blank owner keeps the prefix empty, so no leading dot is written. The ACCESSED
				// GLOBALLY value is inserted as typed, with no keyword added.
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
