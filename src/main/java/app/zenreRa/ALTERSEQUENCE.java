/*
 * Builds ALTER SEQUENCE statements for an owner-qualified sequence. The constructor records its
 * inputs and calls getlayout. preparesql fixes the statement prefix and calls
 * getaltertemplatefortranspose at row 0, column 0. performalteractionsforrowfortranspose then
 * turns one property label and its value into a statement in sqlStatements.
 */
package app.zenreRa;

import java.sql.Connection;

import javax.swing.JButton;
import javax.swing.event.TableModelListener;

public class ALTERSEQUENCE extends objectaction implements TableModelListener{
	
	private Connection connection;
	private int i;
	private String str;
	
	public ALTERSEQUENCE(Connection connection,String name,String str1,String str2, String name1, JButton jButton1,String frameName)
	{
		super(frameName);
		this.connection=connection;
		this.objectType=name;
		this.actionType=str1;
		this.owner=str2;
		this.objectName=name1;
		this.actionButton=jButton1;
		getlayout(this.connection,this.objectType,this.actionType, this.owner,this.objectName);
	}
	
	public void preparesql()
	{
		this.templateRow=0;
		this.i=0;
		// The prefix begins with a newline and is set once per preparesql, so a statement reads
		// like "\nALTER SEQUENCE HR.ORDERS_SEQ INCREMENT BY 5".
		str = "\nALTER SEQUENCE "+this.owner+"."+this.objectName;
		
		this.getaltertemplatefortranspose(templateRow, 0);
	}
	
	public void performalteractionsforrowfortranspose(int i1,int j1,int k1,  String str1 ,String str2)
	{
		// Only row 0, column 0 produces statements, and a label matching no branch adds nothing.
		if(i1==0 && j1==0){
        if(str1.equals("INCREMENT BY"))
        sqlStatements.add(str+" INCREMENT BY "+str2);
        else if(str1.equals("MINIMUM VALUE"))
        sqlStatements.add(str+" MINVALUE "+str2);
        else if(str1.equals("MAXIMUM VALUE"))
        sqlStatements.add(str+" MAXVALUE "+str2);
        else if(str1.equals("CYCLE"))
        {
        	// Text "true" or "false" becomes CYCLE or NOCYCLE; any other text is appended
        	// unchanged.
        	if(str2.equals("true")) str2="CYCLE";
        	else if(str2.equals("false")) str2 ="NOCYCLE";
        	
        	sqlStatements.add(str+" "+str2);
        }
		else if(str1.equals("CACHE SIZE"))
        sqlStatements.add(str+" CACHE "+str2);
        else if(str1.equals("ORDER"))
        {
        	if(str2.equals("true")) str2="ORDER";
        	else if(str2.equals("false")) str2 ="NOORDER";
        	
        	sqlStatements.add(str+" "+str2);
        }
	  }
	}
		

}
