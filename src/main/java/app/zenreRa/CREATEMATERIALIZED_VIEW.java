package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;

public class CREATEMATERIALIZED_VIEW extends objectaction implements TableModelListener{

               private int templateIndex;
               private String sqlHead,columnClause,columnList,separator,columnAlias,refreshClause,asClause,propertiesTabName,objname,refreshTabName;
               private JRadioButton physicalRadio,prebuiltRadio,refreshRadio,neverRefreshRadio;
               private ButtonGroup physicalGroup,refreshGroup;
               private JLabel precisionLabel; //reduced precision
               private JComboBox precisionCombo;
               private ActionListener lst2 = new CreateMaterializedViewPrebuiltListener(this);
               private ActionListener lst1 = new CreateMaterializedViewRefreshListener(this);
               private Connection con;
             
       
         public CREATEMATERIALIZED_VIEW(Connection cn,String objname, String usern,String otype,String after,JButton tb, String title)
         {
              super(title);
            
              con = cn;
              this.objname = objname;
              r = usern;
              p = otype;
              q = after;
              
              i = tb;
              o = objname.replace(' ','_');
            
               getlayout(con,o,r,p,q);
               
               physicalRadio.doClick();
               refreshRadio.doClick();
        }
          
          public void showownerobject()
           {

              ownerobjectpane = new JPanel();
            
              c = new JLabel(objname+" OWNER");
              d = new JLabel(objname+" NAME");
              e = new JTextField(10);
              f = new JTextField(10);
              ownerobjectpane.add(c);
              ownerobjectpane.add(e);
              ownerobjectpane.add(d);
              ownerobjectpane.add(f);
           }
           
              public void showtemplateordata()
              {
             
                          ((setJTextArea)((ArrayList)F.get(0)).get(1)).a.replaceSelection("SELECT \n \n");
                          ((setJTextArea)((ArrayList)F.get(0)).get(1)).a.replaceSelection("FROM \n \n");
                          ((setJTextArea)((ArrayList)F.get(0)).get(1)).a.replaceSelection("WHERE \n \n \n");
               
              }
           
              public void displaytabcomponents()
              {             if(w==0)
               {
                              if(x==2)
                              {

                                     physicalRadio = new JRadioButton("Specify physical properties");
                                     physicalRadio.addActionListener(lst2);
                                     prebuiltRadio = new JRadioButton("On prebuilt table");
                                     prebuiltRadio.addActionListener(lst2);

                                       physicalGroup = new ButtonGroup();

                                       physicalGroup.add(physicalRadio);
                                       physicalGroup.add(prebuiltRadio);
                                       precisionLabel = new JLabel("Reduced precision");
                                       String [] str = {null,"WITH","WITHOUT"};
                                       precisionCombo = new JComboBox(str);
                                       
                                       H = O.setconstraints(0,0,1,1,25,5,"N","N",0,0,0,0);
                                       J.setConstraints(physicalRadio,H);
                                       ((JPanel)((ArrayList)C.get(w)).get(x)).add(physicalRadio);  //add a radio button 

                                       H = O.setconstraints(1,0,1,1,25,5,"N","N",0,0,0,0);
                                       J.setConstraints(prebuiltRadio,H);
                                       ((JPanel)((ArrayList)C.get(w)).get(x)).add(prebuiltRadio); 
                                       
                                       H = O.setconstraints(0,1,1,1,25,5,"N","N",0,0,0,0);
                                       J.setConstraints(precisionCombo,H);
                                       ((JPanel)((ArrayList)C.get(w)).get(x)).add(precisionCombo);
                                       
                                       H = O.setconstraints(1,1,1,1,25,5,"N","N",0,0,0,0);
                                       J.setConstraints(precisionLabel,H);
                                       ((JPanel)((ArrayList)C.get(w)).get(x)).add(precisionLabel);




                              }
                              else if(x == 3)
                              {
                                     refreshRadio = new JRadioButton("Refresh");
                                     refreshRadio.addActionListener(lst1);
                                     neverRefreshRadio = new JRadioButton("Never Refresh");
                                     neverRefreshRadio.addActionListener(lst1);

                                       refreshGroup = new ButtonGroup();

                                       refreshGroup.add(refreshRadio);
                                       refreshGroup.add(neverRefreshRadio);

                                       H = O.setconstraints(0,0,1,1,25,5,"N","N",0,0,0,0);
                                       J.setConstraints(refreshRadio,H);
                                       ((JPanel)((ArrayList)C.get(w)).get(x)).add(refreshRadio);  //add a radio button 

                                       H = O.setconstraints(1,0,1,1,25,5,"N","N",0,0,0,0);
                                       J.setConstraints(neverRefreshRadio,H);
                                       ((JPanel)((ArrayList)C.get(w)).get(x)).add(neverRefreshRadio);  //add a radio button 
                              }
               }
              }
              
                 public void actspecifyprebuilt(ActionEvent e)
                  {
                         ((ArrayList)Q.get(0)).set(2, false); //Right pane No Tab is added to a tab 
                         ((JPanel)((ArrayList)D.get(0)).get(2)).removeAll();
                         ((JPanel)((ArrayList)D.get(0)).get(2)).revalidate();
                         ((JPanel)((ArrayList)B.get(0)).get(2)).repaint();
                           if(e.getSource() == physicalRadio)
                           {
                              precisionLabel.setVisible(false);  
                              precisionCombo.setVisible(false);
                              propertiesTabName = "MATERIALIZED_VIEW_PROPERTIES";
                              w = 1;  //child component
                              displaytabbedpane(propertiesTabName);
                              w=0;
                              H = O.setconstraints(0,0,1,1,1,1,"B","FLS",0,0,0,0);
                              K.setConstraints((JTabbedPane)b.get(1),H);
                              ((JPanel)((ArrayList)D.get(w)).get(2)).add((JTabbedPane)b.get(1));
                           }
                           else if(e.getSource() == prebuiltRadio)
                           {
                              propertiesTabName = "MATERIALIZED_VIEW_PREBUILT";
                              precisionLabel.setVisible(true);
                              precisionCombo.setVisible(true);
                              precisionCombo.setSelectedItem(null);
                           }
                           ((ArrayList)Q.get(w)).set(x, true); //Right pane Added pane is added to a tab
                          
                  }
                 
                  public void actrefresh(ActionEvent e)
                  {
                         ((ArrayList)Q.get(0)).set(3, false); //Right pane No Tab is added to a tab 
                         ((JPanel)((ArrayList)D.get(0)).get(3)).removeAll();
                         ((JPanel)((ArrayList)D.get(0)).get(3)).revalidate();
                         ((JPanel)((ArrayList)B.get(0)).get(3)).repaint();
                           if(e.getSource() == refreshRadio)
                           {
                              refreshTabName = "MATERIALIZED_VIEW_REFRESH";
                              w = 2;  //child component
                              displaytabbedpane(refreshTabName);
                              w=0;
                              H = O.setconstraints(0,0,1,1,1,1,"B","FLS",0,0,0,0);
                              K.setConstraints((JTabbedPane)b.get(2),H);
                              ((JPanel)((ArrayList)D.get(w)).get(3)).add((JTabbedPane)b.get(2));
                           }
                           else if(e.getSource() == neverRefreshRadio)
                           {
                              refreshTabName = "MATERIALIZED_VIEW_NO_REFRESH";
                              
                           }
                           ((ArrayList)Q.get(w)).set(x, true); //Right pane Added pane is added to a tab
                          
                  }
                 
             public void preparesql()
              {
               
                  sqlHead = "CREATE MATERIALIZED VIEW ";
                  if(f != null && !(f.getText().trim().isEmpty()))     //if object name is entered or not
                  {
                  if(e.getText().trim().isEmpty())   //if schema name is entered or not
                   {
                   sqlHead = sqlHead+f.getText();
                   }
                  else{
                    sqlHead = sqlHead+e.getText()+"."+f.getText();
                      }

                  w=0;
                  templateIndex=0;
                  columnList=" ";
                  columnClause=" ";
                  getcreatetemplate(w, templateIndex);
                  if(!(columnList.equals(" ")))
                       columnClause = "\n("+columnList+") ";
                  
                  w=0;
                  templateIndex=1;
                  asClause= "";
                  
                  if(((setJTextArea)((ArrayList)F.get(0)).get(1)).a.getText() != null)
                  {
                  asClause = "\nAS "+((setJTextArea)((ArrayList)F.get(0)).get(1)).a.getText();
                  }
                 
                  s="";
                  t="";
                  if(physicalRadio.isSelected()) //Physical properties was selected
                  {
                      w = 1;
                      templateIndex = 0;
                      getcreatetemplatefortranspose(w, templateIndex);
                      if(!(t.trim().isEmpty()))
                       t="\nSTORAGE ("+t+")"; 
                  }
                  else if(prebuiltRadio.isSelected()) //On prebuilt table
                  {
                      s =" ON PREBUILT TABLE ";

                      /************reduced precision********************************/
                      if(precisionCombo.getSelectedItem() != null)
                      {
                         s = s+precisionCombo.getSelectedItem()+" REDUCED PRECISION ";
                      }
                  }
                 
                  refreshClause="";
                  if(refreshRadio.isSelected()) //Refresh
                  {
                      w=2;
                      templateIndex=0;
                      getcreatetemplatefortranspose(w, templateIndex);
                      if(!(refreshClause.trim().isEmpty()))
                       refreshClause="\nREFRESH "+refreshClause;
                  }
                  else if(neverRefreshRadio.isSelected()) //Never Refresh
                  {
                      refreshClause = " NEVER REFRESH ";
                  }
                 v.add(sqlHead+columnClause+s+t+refreshClause+asClause);
                 
            }
            else
            {
            JFrame p1;
            JOptionPane.showMessageDialog(p1 = new JFrame(),"Please enter Materialized View Name");
            }
          
        }
 
 

    public void initialize(int i, int j, int k)
    {
                     if(k>0)
                         separator = ",\n";
                     else
                         separator = "";

                     if(i==0 && j ==0)
                         columnAlias="";
    }
    
    public void performcreateactionsforcolumn(int i, int j, int k, String a, String b)
    {
                    
                     if(i==0 && j ==0)
                     {
                         if(a.equals("COLUMN ALIAS"))
                            columnAlias = b;
                     }
    }
    
    public void performcreateactionsforrow(int i, int j)
    {
        if(i==0 && j ==0)
        {
            separator +=columnAlias;
        }

         columnList = columnList+separator;
    }
    
    public void performcreateactionsforrowfortranspose(int i, int j, int k, String a, String b)
    {
                    
                     if(i==0 && j ==3)
                     { //REFRESH Clause
                        if(k>0)
                            refreshClause = refreshClause+"\n";

                       if(a.equals("REFRESH TYPE"))
                       {
                            refreshClause = refreshClause+b;
                       }
                       else if(a.equals("ON DEMAND/ON COMMIT"))
                       {
                            refreshClause = refreshClause+b;
                       }
                       else if(a.equals("WITH PRIMARY KEY/ROWID"))
                       {
                            refreshClause = refreshClause+"WITH "+b;
                       }
                       else if(a.equals("CONSTRAINTS"))
                       {
                            refreshClause = refreshClause+"USING "+b+" CONSTRAINTS ";
                       }
                       else if(a.equals("START WITH DATE"))
                       {
                            refreshClause = refreshClause+"START WITH "+b;
                       }
                       else if(a.equals("NEXT DATE"))
                       {
                            refreshClause = refreshClause+"NEXT "+b;
                       }
                       
                       
                     }
                     
                     else if(i==1 && j ==0)
                     { 
                      //STORAGE clause
                       if(a.equals("TABLESPACE"))
                       {
                           s = s+"\nTABLESPACE "+b;
                       }
                       else if(a.equals("PCT FREE"))
                       {
                           s = s+"\nPCTFREE "+b;
                       }
                       else if(a.equals("PCT USED"))
                       {
                           s = s+"\nPCTUSED "+b;
                       }
                       else if(a.equals("INI TRANS"))
                       {
                           s = s+"\nINITRANS "+b;
                       }
                       else if(a.equals("INITIAL EXTENT"))
                       {
                            t = t+"\nINITIAL "+b;
                       }
                       else if(a.equals("NEXT EXTENT"))
                       {
                            t = t+"\nNEXT "+b;
                       }
                       else if(a.equals("MIN EXTENTS"))
                       {
                            t = t+"\nMINEXTENTS "+b;
                       }
                       else if(a.equals("MAX EXTENTS"))
                       {
                            t = t+"\nMAXEXTENTS "+b;
                       }
                       else if(a.equals("PCT INCREASE"))
                       {
                            t = t+"\nPCTINCREASE "+b;
                       }
                       else if(a.equals("FREELISTS"))
                       {
                            t = t+"\nFREELISTS "+b;
                       }
                       else if(a.equals("FREELIST GROUPS"))
                       {
                            t = t+"\nFREELIST GROUPS "+b;
                       }
                       else if(a.equals("OPTIMAL"))
                       {
                            t = t+"\nOPTIMAL "+b;
                       }
                       else if(a.equals("BUFFER POOL"))
                       {
                            t = t+"\nBUFFER_POOL "+b;
                       }
                       
                       
                       
                       else if(a.equals("LOGGING"))
                       {      if(b.equals("true"))
                              s = s+"\nLOGGING ";
                              else if(b.equals("false"))
                                  s = s+"\nNOLOGGING ";
                       } 
                       else if(a.equals("COMPRESSION"))
                       {
                             if(b.equals("true"))
                              s = s+"\nCOMPRESS ";
                              else if(b.equals("false"))
                                  s = s+"\nNOCOMPRESS ";
                       } 
                       else if(a.equals("CACHE"))
                       {
                                 if(b.equals("true"))
                              s = s+"\nCACHE ";
                              else if(b.equals("false"))
                                  s = s+"\nNOCACHE ";
                       } 
                       else if(a.equals("PARALLEL DEGREE"))
                       {
                             
                                   if(!(b.trim().isEmpty()))
                                       s = s+"\nPARALLEL "+b;
                       }
                       
                     }
                     
                     
                     
    }
       
}
