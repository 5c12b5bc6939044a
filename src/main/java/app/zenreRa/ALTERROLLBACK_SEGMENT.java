/*
 * Builds ALTER ROLLBACK SEGMENT statements for one named segment. The constructor stores its
 * inputs, turns spaces in the type name into underscores, and hands everything to getlayout.
 * preparesql clears working state and calls getaltertemplatefortranspose at row 0, column 0.
 * performalteractionsforrowfortranspose turns one property label and its value into a statement
 * appended to sqlStatements.
 */
package app.zenreRa;

import java.awt.event.ActionListener;
import java.sql.Connection;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.TableModelListener;

public class ALTERROLLBACK_SEGMENT extends objectaction implements TableModelListener{
	
	private Connection connection;
	private String str;
	private int i;
	private int j;
	private ActionListener actualListener;
	
	public ALTERROLLBACK_SEGMENT(Connection connection,String name,String str1,String str2, String name1, JButton jButton1,String frameName)
	{
		super(frameName);
		this.connection=connection;
		this.actionType=str1;
		this.owner=str2;
		this.objectName=name1;
		this.actionButton=jButton1;
		// Spaces become underscores, so "ROLLBACK SEGMENT" is stored as "ROLLBACK_SEGMENT", and
		// every field is set before getlayout receives them.
		this.objectType=name.replace(' ', '_');
		
		getlayout(this.connection,this.objectType,this.actionType, this.owner,this.objectName);
	}
	
	public void showownerobjectforalter() 
	{
		ownerobjectpane = new JPanel();
		// The panel shows type and name as a single label, for example "ROLLBACK_SEGMENT : RBS1",
		// and offers no field for renaming the segment.
		this.nameLabel = new JLabel(objectType + " : "+ objectName);
		ownerobjectpane.add(this.nameLabel);
    }
	
	public void preparesql()
	{
		this.i=0;
		this.j=0;
		str = "";
		this.getaltertemplatefortranspose(0, 0);
	}
	
	public void performalteractionsforrowfortranspose(int i1,int j1,int k1,  String str1 ,String str2)
	{
		// The prefix is rebuilt from objectName on every call and is not qualified with the owner.
		str = "ALTER ROLLBACK SEGMENT "+this.objectName;
		
		// Statements are produced only for the cell at row 0, column 0; any other position, or a
		// label that matches no branch below, leaves sqlStatements unchanged.
		if(i1==0 && j1==0){
        if(str1.equals("TABLESPACE"))
        sqlStatements.add(str+" TABLESPACE "+str2);
        else if(str1.equals("INI TRANS"))
        sqlStatements.add(str+" INITRANS "+str2);
        else if(str1.equals("NEXT EXTENT"))
        sqlStatements.add(str+" STORAGE (NEXT "+str2+")");
        else if(str1.equals("MIN EXTENTS"))
        sqlStatements.add(str+" STORAGE (MINEXTENTS "+str2+")");
        else if(str1.equals("MAX EXTENTS"))
        sqlStatements.add(str+" STORAGE (MAXEXTENTS "+str2+")");
        else if(str1.equals("PCT INCREASE"))
        sqlStatements.add(str+" STORAGE (PCTINCREASE "+str2+")");
        else if(str1.equals("FREELISTS"))
        sqlStatements.add(str+" STORAGE (FREELISTS "+str2+")");
        else if(str1.equals("FREELIST GROUPS"))
        sqlStatements.add(str+" STORAGE (FREELIST GROUPS "+str2+")");
        else if(str1.equals("PCT FREE"))
        sqlStatements.add(str+" PCTFREE "+str2);
        else if(str1.equals("PCT USED"))
        sqlStatements.add(str+" PCTUSED "+str2);
        else if(str1.equals("BUFFER POOL"))
        sqlStatements.add(str+" STORAGE (BUFFER_POOL "+str2+")");
        else if(str1.equals("LOGGING"))
        {
			// Yes/no text becomes a SQL keyword, e.g. LOGGING with YES adds "ALTER ROLLBACK
			// SEGMENT RBS1 LOGGING"; any other value is appended as typed.
			if(str2.equals("YES")) str2="LOGGING";
			else if(str2.equals("NO")) str2 = "NOLOGGING";
			sqlStatements.add(str+" "+str2);
		}
		else if(str1.equals("COMPRESSION"))
		{	
			if(str2.equals("ENABLED")) str2="COMPRESS";
			else if(str2.equals("DISABLED")) str2 = "NOCOMPRESS";
			sqlStatements.add(str+" "+str2);
		}
		else if(str1.equals("CACHE"))
		{
			if(str2.equals("YES")) str2="CACHE";
			else if(str2.equals("NO")) str2 = "NOCACHE";
			sqlStatements.add(str+" "+str2);
		}
		else if(str1.equals("OFFLINE"))
		{
			if(str2.equals("OFFLINE")) str2="OFFLINE";
			else if(str2.equals("ONLINE")) str2 = "ONLINE";
			sqlStatements.add(str+" "+str2);
		}
		
		else if(str1.equals("SHRINK TO"))
        sqlStatements.add(str+" SHRINK TO "+str2);
      }
	}
}
