/*
 * Lets a user's materialized view privileges be granted or revoked from a grid. The query pairs
 * every view in all_mviews with the privileges dba_tab_privs records for the grantee, as one
 * true/false column per privilege, followed by four empty option columns. performaction reads the
 * cell at index field of one row and returns a GRANT when it is true or a REVOKE when it is false,
 * with modifiers taken from the option cells of the same row.
 */
package app.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;

import v_10_2_0_3_0.database.runSQLselect;

public class  GRANT_REVOKE_MATERIALIZED_VIEW_PRIVILEGEUSER
  extends multipleobjectactionquery
{	 

	private runSQLselect x;
	private String grantee;	
	private int a_off_in_g;

	public GRANT_REVOKE_MATERIALIZED_VIEW_PRIVILEGEUSER(Connection connection,String id, 
                        String a_in_id_in,String a_in_id_out,
				       String a_in_id_alias,
				       Vector a_in_data,Vector title_data,
				       int size,String sql,int textfieldwidth,						   
					   JButton viewbutton)
	{
		new runSQLselect();
		grantee=a_in_id_alias;


		// Because 'true' sorts after 'false', max yields 'true' if any joined row holds the
		// privilege. Views without grants to this grantee get a null priv from the outer join and
		// show 'false' everywhere.
		sql =" SELECT owner,mview_name, max(decode( priv, 'SELECT', 'true', 'false' ) ) \"SELECT\",";
		sql=sql+"max(decode( priv, 'INSERT', 'true', 'false' ) ) \"INSERT\",";
		sql=sql+"max(decode( priv, 'UPDATE', 'true', 'false' ) ) \"UPDATE\",";
		sql=sql+"max(decode( priv, 'DELETE', 'true', 'false' ) ) \"DELETE\",";
		sql=sql+"max(decode( priv, 'FLASHBACK', 'true', 'false' ) ) \"FLASHBACK\",";
		sql=sql+"null \"WITH HIERARCHY OPTION\",";
		sql=sql+"null \"WITH GRANT OPTION\",";
        sql=sql+"null \"CASCADE CONSTRAINTS\",";	
        sql=sql+"null \"FORCE\" ";	
		sql=sql+"from (";		
		sql=sql + "SELECT a.owner owner,a.mview_name mview_name,b.privilege priv ";
		sql=sql+ "FROM all_mviews a,dba_tab_privs b ";
		sql=sql+"where a.owner = b.owner (+) and a.mview_name = b.table_name (+) and b.grantee (+) = '";
		
		sql=sql  +grantee+"') ";
		sql=sql+"group by owner,mview_name ";		
		sql=sql+"order by owner,mview_name ";
	
		// owner and mview_name take row fields 0 and 1, so subtracting 2 from a row index gives
		// the entry index below; for example, field 6 gives entry 4, FLASHBACK.
		a_off_in_g=2;
  		
	    // Each entry holds a heading and a component type name; entries 5 to 8 are options, not
	    // privileges.
	    b.add(new ArrayList());
		((ArrayList)b.get(0)).add("SELECT");
		((ArrayList)b.get(0)).add("JCheckBox");
		
	    b.add(new ArrayList());
		((ArrayList)b.get(1)).add("INSERT");
		((ArrayList)b.get(1)).add("JCheckBox");

	    b.add(new ArrayList());
		((ArrayList)b.get(2)).add("UPDATE");
		((ArrayList)b.get(2)).add("JCheckBox");
		
	    b.add(new ArrayList());
		((ArrayList)b.get(3)).add("DELETE");
		((ArrayList)b.get(3)).add("JCheckBox");
		
	    b.add(new ArrayList());
		((ArrayList)b.get(4)).add("FLASHBACK");
		((ArrayList)b.get(4)).add("JCheckBox");

	    b.add(new ArrayList());
		((ArrayList)b.get(5)).add("WITH HEIRARCHY OPTION");
		((ArrayList)b.get(5)).add("JCheckBox");

	    b.add(new ArrayList());
		((ArrayList)b.get(6)).add("WITH GRANT OPTION");
		((ArrayList)b.get(6)).add("JCheckBox");

	    b.add(new ArrayList());
		((ArrayList)b.get(7)).add("CASCADE CONSTRAINTS");
		((ArrayList)b.get(7)).add("JCheckBox");
      
	    b.add(new ArrayList());
		((ArrayList)b.get(8)).add("FORCE");
		((ArrayList)b.get(8)).add("JCheckBox");

  		getlayout(connection,id, a_in_id_in,a_in_id_out,a_in_id_alias,b,title_data,2,sql,textfieldwidth,viewbutton);

	}



	

public ArrayList performaction(Vector data,int field)
{
	ArrayList sqlstatement= new ArrayList();	

	String temp="";
	String temp1="";
	String temp2="";
	String temp3="";
	
	// The options sit at row fields 7 through 10; changing one of them alone generates nothing.
	if((field-a_off_in_g==5) || (field-a_off_in_g==6) || (field-a_off_in_g==7) || (field-a_off_in_g==8))
	{
	//do nothing
	}
	else
	if(data.elementAt(field).equals(true))
	{
		// Fields 7 and 8 add WITH HIERARCHY OPTION and WITH GRANT OPTION. Example: row SCOTT, MV1
		// with field 2 true and field 8 true gives GRANT  SELECT ON "SCOTT"."MV1" TO the quoted
		// grantee followed by WITH GRANT OPTION.
		if( data.elementAt(a_off_in_g+5).equals(true) )
		{
        temp=" WITH HIERARCHY OPTION ";
		}

		if( data.elementAt(a_off_in_g+6).equals(true) )
		{
        temp1=" WITH GRANT OPTION ";
		}

		sqlstatement.add("GRANT  "+((ArrayList) b.get(field-a_off_in_g)).get(0)+ 
		                 " ON "+quoteIdentifier(data.elementAt(0))+"." +quoteIdentifier(data.elementAt(1))+  " TO " + quoteIdentifier(grantee) +temp+temp1);
	}
	else
	if(data.elementAt(field).equals(false))
	{
		// Fields 9 and 10 add CASCADE CONSTRAINTS and FORCE. Only Boolean values match these
		// branches; anything else returns an empty list.
		if( data.elementAt(a_off_in_g+7).equals(true) )
		{
        temp2=" CASCADE CONSTRAINTS ";
		}

		if( data.elementAt(a_off_in_g+8).equals(true) )
		{
        temp3=" FORCE ";
		}

		sqlstatement.add("REVOKE  "+((ArrayList) b.get(field-a_off_in_g)).get(0)+
		                 " ON "+quoteIdentifier(data.elementAt(0))+"." +quoteIdentifier(data.elementAt(1))+  " FROM " + quoteIdentifier(grantee) +temp2+temp3);			
	}
	
	return sqlstatement;
	
}
	

	/**
	 * Double quotes surround the name and each embedded quote is doubled, so a"b becomes "a""b";
	 * such quoted names are matched case-sensitively.
	 */
	private static String quoteIdentifier(Object name)
	{
		return "\"" + String.valueOf(name).replace("\"", "\"\"") + "\"";
	}
}
