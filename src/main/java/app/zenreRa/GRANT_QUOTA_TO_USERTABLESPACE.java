/*
 * Lists every user from all_users beside an empty, editable Quota column. Each edited row becomes
 * an ALTER USER statement that sets that user's quota on the tablespace passed in as
 * a_in_id_alias.
 */
package app.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;

import v_10_2_0_3_0.database.runSQLselect;

public class GRANT_QUOTA_TO_USERTABLESPACE
  extends multipleobjectactionquery
{	 

	private runSQLselect  x;
	private String grantee;	 	 

	public GRANT_QUOTA_TO_USERTABLESPACE(Connection connection,String id, 
                        String a_in_id_in,String a_in_id_out,
				       String a_in_id_alias,
				       Vector a_in_data,Vector title_data,
				       int size,String sql,int textfieldwidth,						   
					   JButton viewbutton)
	{
		new runSQLselect();
		grantee=a_in_id_alias;
		sql="SELECT username,null Quota FROM all_users ORDER BY username";	

		b.add(new ArrayList());
		((ArrayList)b.get(0)).add("Quota");
		((ArrayList)b.get(0)).add("JTextField");
		
  		getlayout(connection,id, a_in_id_in,a_in_id_out,a_in_id_alias,b,title_data,1,sql,textfieldwidth,viewbutton);

	}



	

public ArrayList performaction(Vector data,int field)
{
	ArrayList sqlstatement= new ArrayList();
	
	// Example: row SCOTT with quota 10M and grantee USERS gives ALTER USER SCOTT QUOTA 10M ON
	// USERS; the quota is inserted exactly as typed.
	sqlstatement.add("ALTER USER "+ data.elementAt(0)+" QUOTA " +data.elementAt(1)+ " ON "+grantee);

	return sqlstatement;
	
}
	



}
