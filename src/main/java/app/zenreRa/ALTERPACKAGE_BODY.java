/*
 * Alters a package body through the form that the inherited getlayout builds for the PACKAGE BODY
 * kind. preparesql first adds the edited source as a statement when it differs from the original.
 * If compile is ticked, it adds one COMPILE statement with optional DEBUG and REUSE SETTINGS, then
 * runs getaltertemplatefortranspose on pane 1, pass 0. performalteractionsforrowfortranspose turns
 * each recognised compiler parameter name and value into its own COMPILE BODY statement.
 */
package app.zenreRa;

import java.sql.Connection;
import java.util.ArrayList;

import javax.swing.JButton;

public class ALTERPACKAGE_BODY extends programsaction
{
    private Connection connection;
    public ALTERPACKAGE_BODY(Connection objectconnection,String role,String objecttype,String schemaname,String objectname,JButton buttoncaller,String titlemessage)
     {
          super(titlemessage);
          connection = objectconnection;
          objectType = role;
          actionType = objecttype;
          owner = schemaname;
          objectName = objectname;
          actionButton = buttoncaller;
		  
          getlayout(connection,objectType,actionType,owner,objectName,"PACKAGE BODY");
    }


	
	
   @Override
   public void preparesql()
   {
     // The edited source is only sent when it differs from the original text
     if (!((objectaction.setJTextArea)((ArrayList)textAreas.get(0)).get(0)).sourceArea.getText().equals(((objectaction.setJTextArea)((ArrayList)textAreas.get(0)).get(0)).textArea.getText()))
        sqlStatements.add(((objectaction.setJTextArea)((ArrayList)textAreas.get(0)).get(0)).textArea.getText());
     
     if (compileBox.isSelected())
     {
       String debugstring = "";
       if (debugBox.isSelected())
             debugstring = " DEBUG ";
       String reusestring = "";
         if (reuseBox.isSelected())
             reusestring = " REUSE SETTINGS ";
        // Example: owner S, package P, with debug and reuse ticked gives "ALTER PACKAGE S.P
        // COMPILE  DEBUG  BODY  REUSE SETTINGS ".
        sqlStatements.add("ALTER PACKAGE "+owner+"."+objectName+" COMPILE "+
              debugstring+" BODY "+reusestring);
        // Parameter statements are collected only when compile is ticked.
        getaltertemplatefortranspose(1,0);
		}
   }



  @Override
  public void performalteractionsforrowfortranspose(int paneno,int pagecount,int tabIndex,String checktext,String checkvalue)
  {
        String alstartof = "ALTER PACKAGE "+owner+"."+objectName+" COMPILE BODY ";

       // Seven parameter names are recognised, each adding a separate statement such as "ALTER
       // PACKAGE S.P COMPILE BODY  plsql_optimize_level= 2". Any other name is ignored.
       if ((checktext.equals("plsql_optimize_level")))
          sqlStatements.add(alstartof + " plsql_optimize_level= "+ checkvalue);
      else if ((checktext.equals("plsql_code_type")))
          sqlStatements.add(alstartof + " plsql_code_type= "+ checkvalue);
      else if ((checktext.equals("plsql_debug")))
           sqlStatements.add(alstartof + " plsql_debug= "+ checkvalue);
      else if ((checktext.equals("nls_length_semantics")))
          sqlStatements.add(alstartof + " nls_length_semantics= "+ checkvalue);
      else if ((checktext.equals("plsql_warnings")))
           sqlStatements.add(alstartof + " plsql_warnings= "+ checkvalue);
      else if ((checktext.equals("plsql_ccflags")))
         sqlStatements.add(alstartof + " plsql_ccflags= "+ checkvalue);
     else if ((checktext.equals("plsql_compiler_flags")))
          sqlStatements.add(alstartof + " plsql_compiler_flags= "+ checkvalue);
  }
}
