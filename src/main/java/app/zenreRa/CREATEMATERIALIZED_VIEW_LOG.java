/*
 * Builds a CREATE MATERIALIZED VIEW LOG ON statement for a base table named in the owner/name row.
 * preparesql reads two tables of the current pane: rows of table 0 pair an option label with a
 * combo value, and options set to YES form the WITH list, while rows of table 1 supply column
 * names. It then clears physicalClause and storageClause, calls the inherited template reader for
 * pane 0, template 2, and uses whatever the i == 0, j == 2 branch of
 * performcreateactionsforrowfortranspose appended. The finished statement is appended to
 * sqlStatements.
 */
package app.zenreRa;

import java.awt.event.ActionListener;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;

public class CREATEMATERIALIZED_VIEW_LOG extends objectaction implements TableModelListener{

                       private String first;
                       /**
                        * Both are rebuilt from empty on every preparesql call. physicalClause
                        * holds segment attributes placed right after the table name; storageClause
                        * holds the items wrapped in STORAGE (...).
                        */
                       private String physicalClause,storageClause;
                       private ActionListener lst2 = new CreateMaterializedViewLogListener(this);
                       private Connection con;
                       
         /**
          * Unlike the view form, this constructor keeps no objname field, and no default clicks
          * follow getlayout.
          */
         public CREATEMATERIALIZED_VIEW_LOG(Connection cn,String objname, String usern,String otype,String after,JButton tb, String title)
         {
              super(title);
            
              con = cn;
              actionType = usern;
              owner = otype;
              objectName = after;

              actionButton = tb;
              objectType = objname.replace(' ','_');
            
               getlayout(con,objectType,actionType,owner,objectName);
        }
         
         
         public void showownerobject()
         {
             ownerobjectpane = new JPanel();
               
              // The labels refer to the base table the log is created on, not to the log itself.
              ownerLabel = new JLabel(" For Table - OWNER");
              nameLabel = new JLabel(" NAME");
              ownerField = new JTextField(10);
              nameField = new JTextField(20);
              ownerobjectpane.add(ownerLabel);
              ownerobjectpane.add(ownerField);
              ownerobjectpane.add(nameLabel);
              ownerobjectpane.add(nameField);
              // This version places the panel in mainPane itself, at grid cell 0,0.
              constraints = layoutHelper.setconstraints(0,0,1,1,1,1,"N","LS",0,0,0,0);
              mainLayout.setConstraints(ownerobjectpane,constraints);
              mainPane.add(ownerobjectpane);
              
             
         }
  
               /**
                * There is no check for a blank table name here, so an empty field gives 'CREATE
                * MATERIALIZED VIEW LOG ON ' with nothing after it.
                */
               public void preparesql()
               {
                     String sql;
 
                     Vector b;
                     sql = "CREATE MATERIALIZED VIEW LOG ON ";

                     /***************************************Adding table name****************************************/
                      if(ownerField.getText().trim().isEmpty())   //if schema name is entered or not
                      {
                      sql = sql+nameField.getText();
                      }
                      else{
                        sql = sql+ownerField.getText()+"."+nameField.getText();
                          }

                      /*****************************************************************************************/

                       int j,i,row,col;
                       b = new Vector();
                       String ut,ty,tyi,trimmed,columns="",options="";
                       char yes = 'Y'; //stays 'Y' until the first WITH option is written

                       row = ((setJTable)((ArrayList)tables.get(paneIndex)).get(0)).rowCount;//number of rows
                       col = ((setJTable)((ArrayList)tables.get(paneIndex)).get(0)).columnCount;//MAX number of Columns

                       // Each row holds a label cell (the option name) and a combo cell (its
                       // value). The inner loop compares the label with every row's label: with
                       // distinct labels it matches only at j == i, but a repeated label would add
                       // its option more than once.
                       for(i=0;i<row;i++)
                       {     b = new Vector();
                             ut = ((JLabel)((Vector)((setJTable)((ArrayList)tables.get(paneIndex)).get(0)).rowComponents.elementAt(i)).elementAt(0)).getText();//name column
                             ty = (String) ((JComboBox)((Vector)((setJTable)((ArrayList)tables.get(paneIndex)).get(0)).rowComponents.elementAt(i)).elementAt(1)).getSelectedItem();
                             for(j=0;j<row;j++)
                             {
                                 if(ut.equals(((JLabel)((Vector)((setJTable)((ArrayList)tables.get(paneIndex)).get(0)).rowComponents.elementAt(j)).elementAt(0)).getText()))
                                 {
                                     b.add(ut);
                                     b.add(ty);
                                     char p = 'Y';
                                     trimmed = null;
                                     // p records whether the combo holds a non-blank value; a null
                                     // or blank selection never counts as YES.
                                     if(ty == null)
                                            p='N';
                                       else if(ty.trim().isEmpty())
                                            p='N';
                                       if(p == 'Y')
                                           trimmed = ty.trim();
                                      b.add(p); 

                                     // Only the exact value YES, after trimming, enables an
                                     // option. Example: with WITH PRIMARY KEY's row first and WITH
                                     // ROWID's row later, both set to YES, options becomes '
                                     // PRIMARY KEY , ROWID ', and the prefix below makes it 'WITH
                                     // PRIMARY KEY , ROWID '.
                                     if(p == 'Y' && trimmed.equals("YES"))
                                     {
                                         if(yes == 'Y')
                                             yes = 'N';
                                         else
                                             options = options+",";

                                         // b.elementAt(0) is ut, the label of row i, so the option
                                         // keyword comes from the outer row.
                                         if(b.elementAt(0).equals("WITH OBJECT ID"))
                                             options = options+" OBJECT ID ";
                                         else if(b.elementAt(0).equals("WITH PRIMARY KEY"))
                                             options = options+" PRIMARY KEY ";
                                         else if(b.elementAt(0).equals("WITH ROWID"))
                                             options = options+" ROWID ";
                                         else if(b.elementAt(0).equals("WITH SEQUENCE"))
                                             options = options+" SEQUENCE ";
                                     }

                                 }

                             }

                       }
                       
                       if(!(options.trim().isEmpty()))
                               options = "WITH "+options;

                    /***************************COLUMNS ONLY CLAUSES**********************************************************/
                      
                       row = ((setJTable)((ArrayList)tables.get(paneIndex)).get(1)).rowCount;//number of rows
                       // Column names come from the text field in the first cell of each row of
                       // table 1. Blank rows are skipped, and a comma goes before every kept name
                       // after the first.
                       for(i=0;i<row;i++)
                       {
                            String prefix = "";
                            String column = null;

                           if(!columns.isEmpty())
                           prefix = prefix+",";

                          char p = 'Y';
                          ty = ((JTextField)((Vector)((setJTable)((ArrayList)tables.get(paneIndex)).get(1)).rowComponents.elementAt(i)).elementAt(0)).getText();//name column
                          // A name is taken only when the first heading of table 1 is COLUMN NAME.
                          tyi = (String)((setJTable)((ArrayList)tables.get(paneIndex)).get(1)).columnNames.elementAt(0);
                            if(ty == null)
                               p='N';
                            else if(ty.trim().isEmpty())
                                 p='N';
                            if(p == 'Y' && tyi.equals("COLUMN NAME"))
                               column = ty.trim();

                          if(column != null)
                          columns = columns+prefix+column;
                       }
                       
                        // When no WITH option was chosen, the column list supplies its own WITH.
                        // Example: columns C1 and C2 give 'WITH (C1,C2)' on their own, or
                        // '(C1,C2)' after 'WITH  PRIMARY KEY '.
                        if(!(columns.trim().isEmpty()))
                               columns = (options.trim().isEmpty() ? "WITH (" : "(")+columns+")";
                        /*****************************************************************************************/
                        
                       paneIndex = 0;
                       physicalClause = "";
                       storageClause = "";
                       // The table reads above used the earlier paneIndex; this read uses pane 0,
                       // template 2, which matches the i == 0, j == 2 branch of
                       // performcreateactionsforrowfortranspose and appends to the clauses just
                       // cleared.
                       getcreatetemplatefortranspose(paneIndex, 2);
                       
                      if(!(storageClause.trim().isEmpty()))
                               storageClause = " STORAGE ("+storageClause+")";
                      
                       // Parts are joined with single spaces, so blank options or columns leave
                       // only extra spaces and no keywords.
                       sqlStatements.add(sql+physicalClause+storageClause+" "+options+" "+columns);
               }
      

       /**
        * Transposed-row callback: a is the attribute name and b its value. Only pane 0, template 2
        * is handled; other indices and unknown names add nothing.
        */
       public void performcreateactionsforrowfortranspose(int i, int j, int k, String a, String b)
    {
                    
                     if(i==0 && j ==2)
                     { 
                      //STORAGE clause
                       if(a.equals("TABLESPACE"))
                       {
                           // Segment attributes go to physicalClause, which is emitted straight
                           // after the table name. Extent, freelist, optimal and pool items go to
                           // storageClause for the STORAGE (...) wrapper.
                           physicalClause = physicalClause+"\n TABLESPACE "+b;
                       }
                       else if(a.equals("PCT FREE"))
                       {
                           physicalClause = physicalClause+"\n PCTFREE "+b;
                       }
                       else if(a.equals("PCT USED"))
                       {
                           physicalClause = physicalClause+"\n PCTUSED "+b;
                       }
                       else if(a.equals("INI TRANS"))
                       {
                           physicalClause = physicalClause+"\n INITRANS "+b;
                       }
                       else if(a.equals("INITIAL EXTENT"))
                       {
                            storageClause = storageClause+"\n INITIAL "+b;
                       }
                       else if(a.equals("NEXT EXTENT"))
                       {
                            storageClause = storageClause+"\n NEXT "+b;
                       }
                       else if(a.equals("MIN EXTENTS"))
                       {
                            storageClause = storageClause+"\n MINEXTENTS "+b;
                       }
                       else if(a.equals("MAX EXTENTS"))
                       {
                            storageClause = storageClause+"\n MAXEXTENTS "+b;
                       }
                       else if(a.equals("PCT INCREASE"))
                       {
                            storageClause = storageClause+"\n PCTINCREASE "+b;
                       }
                       else if(a.equals("FREELISTS"))
                       {
                            storageClause = storageClause+"\n FREELISTS "+b;
                       }
                       else if(a.equals("FREELIST GROUPS"))
                       {
                            storageClause = storageClause+"\n FREELIST GROUPS "+b;
                       }
                       else if(a.equals("OPTIMAL"))
                       {
                            storageClause = storageClause+"\n OPTIMAL "+b;
                       } 
                        else if(a.equals("BUFFER POOL"))
                       {
                           storageClause = storageClause+"\n BUFFER_POOL "+b;
                       }
                       else if(a.equals("LOGGING"))
                       {      if(b.equals("YES"))
                              physicalClause = physicalClause+" LOGGING ";
                              else if(b.equals("NO"))
                                  physicalClause = physicalClause+" NOLOGGING ";
                       } 
                       else if(a.equals("COMPRESSION"))
                       {
                           // The choice values here are YES/NO and ENABLED/DISABLED, unlike the
                           // true/false strings of the view form; any other value, such as a
                           // blank, writes no keyword.
                           if(b.equals("ENABLED"))
                              physicalClause = physicalClause+" COMPRESS ";
                              else if(b.equals("DISABLED"))
                                  physicalClause = physicalClause+" NOCOMPRESS ";
                                   
                       } 
                       else if(a.equals("CACHE"))
                       {
                           if(b.equals("YES"))
                              physicalClause = physicalClause+" CACHE ";
                              else if(b.equals("NO"))
                                  physicalClause = physicalClause+" NOCACHE ";
                       } 
                       else if(a.equals("PARALLEL DEGREE"))
                       {
                             
                                   // A blank degree writes no PARALLEL keyword.
                                   if(!(b.trim().isEmpty()))
                                       physicalClause = physicalClause+" PARALLEL "+b;
                       }
                       
                      
                     } 
                     
                     
                     
    }
       
}
