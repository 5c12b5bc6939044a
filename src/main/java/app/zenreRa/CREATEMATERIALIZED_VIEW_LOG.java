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
                       private String physicalClause,storageClause;
                       private ActionListener lst2 = new CreateMaterializedViewLogListener(this);
                       private Connection con;
                       
         public CREATEMATERIALIZED_VIEW_LOG(Connection cn,String objname, String usern,String otype,String after,JButton tb, String title)
         {
              super(title);
            
              con = cn;
              r = usern;
              p = otype;
              q = after;

              i = tb;
              o = objname.replace(' ','_');
            
               getlayout(con,o,r,p,q);
        }
         
         
         public void showownerobject()
         {
             ownerobjectpane = new JPanel();
               
              c = new JLabel(" For Table - OWNER");
              d = new JLabel(" NAME");
              e = new JTextField(10);
              f = new JTextField(20);
              ownerobjectpane.add(c);
              ownerobjectpane.add(e);
              ownerobjectpane.add(d);
              ownerobjectpane.add(f);
              H = O.setconstraints(0,0,1,1,1,1,"N","LS",0,0,0,0);
              I.setConstraints(ownerobjectpane,H);
              mainPane.add(ownerobjectpane);
              
             
         }
  
               public void preparesql()
               {
                     String sql;
 
                     Vector b;
                     sql = "CREATE MATERIALIZED VIEW LOG ON ";

                     /***************************************Adding table name****************************************/
                      if(e.getText().trim().isEmpty())   //if schema name is entered or not
                      {
                      sql = sql+f.getText();
                      }
                      else{
                        sql = sql+e.getText()+"."+f.getText();
                          }

                      /*****************************************************************************************/

                       int j,i,row,col;
                       b = new Vector();
                       String ut,ty,tyi,trimmed,columns="",options="";
                       char yes = 'Y'; //stays 'Y' until the first WITH option is written

                       row = ((setJTable)((ArrayList)G.get(w)).get(0)).i;//number of rows
                       col = ((setJTable)((ArrayList)G.get(w)).get(0)).g;//MAX number of Columns

                       for(i=0;i<row;i++)
                       {     b = new Vector();
                             ut = ((JLabel)((Vector)((setJTable)((ArrayList)G.get(w)).get(0)).b.elementAt(i)).elementAt(0)).getText();//name column
                             ty = (String) ((JComboBox)((Vector)((setJTable)((ArrayList)G.get(w)).get(0)).b.elementAt(i)).elementAt(1)).getSelectedItem();
                             for(j=0;j<col;j++)
                             {
                                 if(ut.equals(((JLabel)((Vector)((setJTable)((ArrayList)G.get(w)).get(0)).b.elementAt(j)).elementAt(0)).getText()))
                                 {
                                     b.add(ut);
                                     b.add(ty);
                                     char p = 'Y';
                                     trimmed = null;
                                     if(ty == null)
                                            p='N';
                                       else if(ty.trim().isEmpty())
                                            p='N';
                                       if(p == 'Y')
                                           trimmed = ty.trim();
                                      b.add(p); 

                                     if(p == 'Y' && trimmed.equals("YES"))
                                     {
                                         if(yes == 'Y')
                                             yes = 'N';
                                         else
                                             options = options+",";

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
                      
                       row = ((setJTable)((ArrayList)G.get(w)).get(1)).i;//number of rows
                       for(i=0;i<row;i++)
                       {
                            String prefix = "";
                            String column = null;

                           if(i > 0)
                           prefix = prefix+",";

                          char p = 'Y';
                          ty = ((JTextField)((Vector)((setJTable)((ArrayList)G.get(w)).get(1)).b.elementAt(i)).elementAt(0)).getText();//name column
                          tyi = (String)((setJTable)((ArrayList)G.get(w)).get(1)).a.elementAt(0);
                            if(ty == null)
                               p='N';
                            else if(ty.trim().isEmpty())
                                 p='N';
                            if(p == 'Y' && tyi.equals("COLUMN NAME"))
                               column = ty.trim();

                          columns = columns+prefix+column;
                       }
                       
                        if(!(columns.trim().isEmpty()))
                               columns = "("+columns+")";
                        /*****************************************************************************************/
                        
                       w = 0;
                       physicalClause = "";
                       storageClause = "";
                       getcreatetemplatefortranspose(w, 2);
                       
                      if(!(storageClause.trim().isEmpty()))
                               storageClause = " STORAGE ("+storageClause+")";
                      
                       v.add(sql+physicalClause+storageClause+" "+options+" "+columns);
               }
      

       public void performcreateactionsforrowfortranspose(int i, int j, int k, String a, String b)
    {
                    
                     if(i==0 && j ==2)
                     { 
                      //STORAGE clause
                       if(a.equals("TABLESPACE"))
                       {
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
                             
                                   if(!(b.trim().isEmpty()))
                                       physicalClause = physicalClause+" PARALLEL "+b;
                       }
                       
                      
                     } 
                     
                     
                     
    }
       
}
