/*
 * Builds a CREATE MATERIALIZED VIEW statement from a Swing form whose layout, tables and tab
 * panels come from the inherited objectaction machinery. On the main pane, tab 2 chooses between
 * physical properties and a prebuilt table, and tab 3 chooses between refresh and never refresh.
 * Choosing the first option of either pair mounts a child tabbed pane (pane 1 or 2) in that tab.
 * preparesql resets its clause fields, calls the inherited template readers for each pane, and
 * concatenates what the callbacks at the end of the class have appended, each callback acting only
 * on its matching pane and template index. The radio buttons exist only after displaytabcomponents
 * has built tabs 2 and 3.
 */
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
               /**
                * Clause fragments rebuilt on every preparesql call. columnList starts as a single
                * space, which preparesql treats as the marker for no alias added. objname keeps
                * the spaces of the constructor argument for the labels, unlike objectType.
                */
               private String sqlHead,columnClause,columnList,separator,columnAlias,refreshClause,asClause,propertiesTabName,objname,refreshTabName;
               private JRadioButton physicalRadio,prebuiltRadio,refreshRadio,neverRefreshRadio;
               private ButtonGroup physicalGroup,refreshGroup;
               private JLabel precisionLabel; //reduced precision
               /**
                * Choices are null, WITH and WITHOUT; the null first entry means no REDUCED
                * PRECISION clause is written.
                */
               private JComboBox precisionCombo;
               /**
                * Both initializers pass this before the constructor body runs;
                * displaytabcomponents attaches lst2 to the physical/prebuilt pair and lst1 to the
                * refresh pair.
                */
               private ActionListener lst2 = new CreateMaterializedViewPrebuiltListener(this);
               private ActionListener lst1 = new CreateMaterializedViewRefreshListener(this);
               private Connection con;
             
       
         /**
          * usern is stored as actionType, otype as owner and after as objectName; objname keeps
          * its spaces for the labels and becomes objectType with underscores, e.g. MATERIALIZED
          * VIEW gives MATERIALIZED_VIEW.
          */
         public CREATEMATERIALIZED_VIEW(Connection cn,String objname, String usern,String otype,String after,JButton tb, String title)
         {
              super(title);
            
              con = cn;
              this.objname = objname;
              actionType = usern;
              owner = otype;
              objectName = after;
              
              actionButton = tb;
              objectType = objname.replace(' ','_');
            
               // getlayout has to build tabs 2 and 3 through displaytabcomponents before the next
               // two lines, because physicalRadio and refreshRadio are only assigned there and
               // would otherwise be null.
               getlayout(con,objectType,actionType,owner,objectName);
               
               // doClick selects each default option and fires its action listeners, so the form
               // opens with physical properties and refresh chosen, just as if the user had
               // clicked them.
               physicalRadio.doClick();
               refreshRadio.doClick();
        }
          
          /**
           * Builds the owner/name row with labels taken from objname; unlike the log form's
           * version, it creates the panel here without adding it to mainPane.
           */
          public void showownerobject()
           {

              ownerobjectpane = new JPanel();
            
              ownerLabel = new JLabel(objname+" OWNER");
              nameLabel = new JLabel(objname+" NAME");
              ownerField = new JTextField(10);
              nameField = new JTextField(10);
              ownerobjectpane.add(ownerLabel);
              ownerobjectpane.add(ownerField);
              ownerobjectpane.add(nameLabel);
              ownerobjectpane.add(nameField);
           }
           
              /**
               * Seeds the query text area (pane 0, slot 1) with a SELECT/FROM/WHERE skeleton. Each
               * replaceSelection inserts at the caret and leaves the caret after the insert, so
               * the three pieces appear in order. preparesql later reads this same text area for
               * the AS clause.
               */
              public void showtemplateordata()
              {
             
                          ((setJTextArea)((ArrayList)textAreas.get(0)).get(1)).textArea.replaceSelection("SELECT \n \n");
                          ((setJTextArea)((ArrayList)textAreas.get(0)).get(1)).textArea.replaceSelection("FROM \n \n");
                          ((setJTextArea)((ArrayList)textAreas.get(0)).get(1)).textArea.replaceSelection("WHERE \n \n \n");
               
              }
           
              /**
               * Only the main pane (paneIndex 0) gets extra components, and only in tabs 2 and 3.
               * Widgets go into a two-column grid through layoutHelper constraints: the radios on
               * row 0, the precision combo and its label on row 1.
               */
              public void displaytabcomponents()
              {             if(paneIndex==0)
               {
                              if(tabIndex==2)
                              {

                                     physicalRadio = new JRadioButton("Specify physical properties");
                                     physicalRadio.addActionListener(lst2);
                                     prebuiltRadio = new JRadioButton("On prebuilt table");
                                     // Both radios share lst2, so a single handler tells them
                                     // apart by event source.
                                     prebuiltRadio.addActionListener(lst2);

                                       // The group keeps physical and prebuilt mutually exclusive,
                                       // which the isSelected tests in preparesql depend on.
                                       physicalGroup = new ButtonGroup();

                                       physicalGroup.add(physicalRadio);
                                       physicalGroup.add(prebuiltRadio);
                                       precisionLabel = new JLabel("Reduced precision");
                                       // The null first entry gives the combo a blank choice,
                                       // which preparesql treats as no reduced-precision clause.
                                       String [] str = {null,"WITH","WITHOUT"};
                                       precisionCombo = new JComboBox(str);
                                       
                                       constraints = layoutHelper.setconstraints(0,0,1,1,25,5,"N","N",0,0,0,0);
                                       optionLayout.setConstraints(physicalRadio,constraints);
                                       ((JPanel)((ArrayList)optionPanels.get(paneIndex)).get(tabIndex)).add(physicalRadio);  //add a radio button 

                                       constraints = layoutHelper.setconstraints(1,0,1,1,25,5,"N","N",0,0,0,0);
                                       optionLayout.setConstraints(prebuiltRadio,constraints);
                                       ((JPanel)((ArrayList)optionPanels.get(paneIndex)).get(tabIndex)).add(prebuiltRadio); 
                                       
                                       constraints = layoutHelper.setconstraints(0,1,1,1,25,5,"N","N",0,0,0,0);
                                       optionLayout.setConstraints(precisionCombo,constraints);
                                       ((JPanel)((ArrayList)optionPanels.get(paneIndex)).get(tabIndex)).add(precisionCombo);
                                       
                                       constraints = layoutHelper.setconstraints(1,1,1,1,25,5,"N","N",0,0,0,0);
                                       optionLayout.setConstraints(precisionLabel,constraints);
                                       ((JPanel)((ArrayList)optionPanels.get(paneIndex)).get(tabIndex)).add(precisionLabel);




                              }
                              else if(tabIndex == 3)
                              {
                                     // Same pattern as tab 2: both refresh radios share lst1, and
                                     // their own group keeps them exclusive.
                                     refreshRadio = new JRadioButton("Refresh");
                                     refreshRadio.addActionListener(lst1);
                                     neverRefreshRadio = new JRadioButton("Never Refresh");
                                     neverRefreshRadio.addActionListener(lst1);

                                       refreshGroup = new ButtonGroup();

                                       refreshGroup.add(refreshRadio);
                                       refreshGroup.add(neverRefreshRadio);

                                       constraints = layoutHelper.setconstraints(0,0,1,1,25,5,"N","N",0,0,0,0);
                                       optionLayout.setConstraints(refreshRadio,constraints);
                                       ((JPanel)((ArrayList)optionPanels.get(paneIndex)).get(tabIndex)).add(refreshRadio);  //add a radio button 

                                       constraints = layoutHelper.setconstraints(1,0,1,1,25,5,"N","N",0,0,0,0);
                                       optionLayout.setConstraints(neverRefreshRadio,constraints);
                                       ((JPanel)((ArrayList)optionPanels.get(paneIndex)).get(tabIndex)).add(neverRefreshRadio);  //add a radio button 
                              }
               }
              }
              
                 /**
                  * Handler for the physical/prebuilt choice. It first empties content panel 2 of
                  * the main pane and marks that tab not ready, so every switch starts from a blank
                  * tab.
                  */
                 public void actspecifyprebuilt(ActionEvent e)
                  {
                         ((ArrayList)tabReady.get(0)).set(2, false); //Right pane No Tab is added to a tab 
                         ((JPanel)((ArrayList)contentPanels.get(0)).get(2)).removeAll();
                         ((JPanel)((ArrayList)contentPanels.get(0)).get(2)).revalidate();
                         ((JPanel)((ArrayList)tabPanels.get(0)).get(2)).repaint();
                           // Physical properties: the precision controls are hidden, and child
                           // tabbed pane 1 is placed in tab 2 so its property rows can feed
                           // preparesql.
                           if(e.getSource() == physicalRadio)
                           {
                              precisionLabel.setVisible(false);  
                              precisionCombo.setVisible(false);
                              propertiesTabName = "MATERIALIZED_VIEW_PROPERTIES";
                              // displaytabbedpane is called with paneIndex set to 1, and paneIndex
                              // returns to 0 right after, since the add below and the tabReady
                              // update index the main pane through it.
                              paneIndex = 1;  //child component
                              displaytabbedpane(propertiesTabName);
                              paneIndex=0;
                              constraints = layoutHelper.setconstraints(0,0,1,1,1,1,"B","FLS",0,0,0,0);
                              contentLayout.setConstraints((JTabbedPane)tabbedPanes.get(1),constraints);
                              ((JPanel)((ArrayList)contentPanels.get(paneIndex)).get(2)).add((JTabbedPane)tabbedPanes.get(1));
                           }
                           else if(e.getSource() == prebuiltRadio)
                           {
                              // Prebuilt: no child pane is added. The precision combo is shown and
                              // reset to null, so an earlier WITH/WITHOUT choice is not carried
                              // over.
                              propertiesTabName = "MATERIALIZED_VIEW_PREBUILT";
                              precisionLabel.setVisible(true);
                              precisionCombo.setVisible(true);
                              precisionCombo.setSelectedItem(null);
                           }
                           ((ArrayList)tabReady.get(paneIndex)).set(2, true); //Right pane Added pane is added to a tab
                          
                  }
                 
                  /**
                   * Same pattern as actspecifyprebuilt, but for tab 3. Refresh mounts child tabbed
                   * pane 2, whose rows feed the REFRESH clause; Never Refresh leaves the tab empty
                   * and only records the tab name.
                   */
                  public void actrefresh(ActionEvent e)
                  {
                         ((ArrayList)tabReady.get(0)).set(3, false); //Right pane No Tab is added to a tab 
                         ((JPanel)((ArrayList)contentPanels.get(0)).get(3)).removeAll();
                         ((JPanel)((ArrayList)contentPanels.get(0)).get(3)).revalidate();
                         ((JPanel)((ArrayList)tabPanels.get(0)).get(3)).repaint();
                           if(e.getSource() == refreshRadio)
                           {
                              refreshTabName = "MATERIALIZED_VIEW_REFRESH";
                              paneIndex = 2;  //child component
                              displaytabbedpane(refreshTabName);
                              paneIndex=0;
                              constraints = layoutHelper.setconstraints(0,0,1,1,1,1,"B","FLS",0,0,0,0);
                              contentLayout.setConstraints((JTabbedPane)tabbedPanes.get(2),constraints);
                              ((JPanel)((ArrayList)contentPanels.get(paneIndex)).get(3)).add((JTabbedPane)tabbedPanes.get(2));
                           }
                           else if(e.getSource() == neverRefreshRadio)
                           {
                              refreshTabName = "MATERIALIZED_VIEW_NO_REFRESH";
                              
                           }
                           ((ArrayList)tabReady.get(paneIndex)).set(3, true); //Right pane Added pane is added to a tab
                          
                  }
                 
             /**
              * Assembles one statement in this order: name, column aliases, segment attributes or
              * ON PREBUILT TABLE, STORAGE, REFRESH, AS query. It appends the statement to
              * sqlStatements, and adds nothing when the name field is blank.
              */
             public void preparesql()
              {
               
                  sqlHead = "CREATE MATERIALIZED VIEW ";
                  // The name is required and the owner is optional. Example: owner HR and name MV1
                  // give CREATE MATERIALIZED VIEW HR.MV1, while a blank owner gives CREATE
                  // MATERIALIZED VIEW MV1; the entered text is not trimmed.
                  if(nameField != null && !(nameField.getText().trim().isEmpty()))     //if object name is entered or not
                  {
                  if(ownerField.getText().trim().isEmpty())   //if schema name is entered or not
                   {
                   sqlHead = sqlHead+nameField.getText();
                   }
                  else{
                    sqlHead = sqlHead+ownerField.getText()+"."+nameField.getText();
                      }

                  paneIndex=0;
                  templateIndex=0;
                  // If columnList is still exactly one space after template 0 is read, no aliases
                  // were added and the column list is left out. If the row callbacks add aliases A
                  // and B, columnList becomes ' A,\nB' and columnClause becomes '\n( A,\nB) '.
                  columnList=" ";
                  columnClause=" ";
                  getcreatetemplate(paneIndex, templateIndex);
                  if(!(columnList.equals(" ")))
                       columnClause = "\n("+columnList+") ";
                  
                  paneIndex=0;
                  templateIndex=1;
                  asClause= "";
                  
                  // The AS clause is the whole text of the query area as typed, including any
                  // skeleton lines left unfilled.
                  if(((setJTextArea)((ArrayList)textAreas.get(0)).get(1)).textArea.getText() != null)
                  {
                  asClause = "\nAS "+((setJTextArea)((ArrayList)textAreas.get(0)).get(1)).textArea.getText();
                  }
                 
                  // Both fragments are cleared before either branch runs, so a prebuilt choice
                  // never carries physical attributes from an earlier call.
                  segmentClause="";
                  storageClause="";
                  if(physicalRadio.isSelected()) //Physical properties was selected
                  {
                      // Pane 1, template 0 matches the i == 1, j == 0 branch of
                      // performcreateactionsforrowfortranspose, which splits attributes between
                      // segmentClause and storageClause. storageClause is wrapped in STORAGE (...)
                      // only if something was added.
                      paneIndex = 1;
                      templateIndex = 0;
                      getcreatetemplatefortranspose(paneIndex, templateIndex);
                      if(!(storageClause.trim().isEmpty()))
                       storageClause="\nSTORAGE ("+storageClause+")"; 
                  }
                  else if(prebuiltRadio.isSelected()) //On prebuilt table
                  {
                      // Example: choosing WITH in the combo gives ' ON PREBUILT TABLE WITH REDUCED
                      // PRECISION '.
                      segmentClause =" ON PREBUILT TABLE ";

                      /************reduced precision********************************/
                      if(precisionCombo.getSelectedItem() != null)
                      {
                         segmentClause = segmentClause+precisionCombo.getSelectedItem()+" REDUCED PRECISION ";
                      }
                  }
                 
                  refreshClause="";
                  if(refreshRadio.isSelected()) //Refresh
                  {
                      // Pane 2, template 0 matches the i == 2, j == 0 callback branch. Example:
                      // rows FAST and ON DEMAND build 'FAST\nON DEMAND', which becomes '\nREFRESH
                      // FAST\nON DEMAND'.
                      paneIndex=2;
                      templateIndex=0;
                      getcreatetemplatefortranspose(paneIndex, templateIndex);
                      if(!(refreshClause.trim().isEmpty()))
                       refreshClause="\nREFRESH "+refreshClause;
                  }
                  else if(neverRefreshRadio.isSelected()) //Never Refresh
                  {
                      refreshClause = " NEVER REFRESH ";
                  }
                 // Each fragment carries its own leading newline or spaces, so plain concatenation
                 // gives the statement its layout.
                 sqlStatements.add(sqlHead+columnClause+segmentClause+storageClause+refreshClause+asClause);
                 
            }
            else
            {
            // The new JFrame serves only as the dialog parent; with a blank name the method
            // returns without adding a statement.
            JFrame p1;
            JOptionPane.showMessageDialog(p1 = new JFrame(),"Please enter Materialized View Name");
            }
          
        }
 
 

    /**
     * Per-row reset for the column-alias template. separator is empty for the first row (k 0) and
     * ',\n' after it, and columnAlias is cleared only for pane 0, template 0.
     */
    public void initialize(int i, int j, int k)
    {
                     if(k>0)
                         separator = ",\n";
                     else
                         separator = "";

                     if(i==0 && j ==0)
                         columnAlias="";
    }
    
    /**
     * Takes the cell whose column heading a is COLUMN ALIAS as the current row's alias; other
     * columns and other panes are ignored.
     */
    public void performcreateactionsforcolumn(int i, int j, int k, String a, String b)
    {
                    
                     if(i==0 && j ==0)
                     {
                         if(a.equals("COLUMN ALIAS"))
                            columnAlias = b;
                     }
    }
    
    /**
     * Closes a row. For pane 0, template 0 the alias joins the separator first; the separator is
     * then appended to columnList. Any other pane or template appends only the separator.
     */
    public void performcreateactionsforrow(int i, int j)
    {
        if(i==0 && j ==0)
        {
            separator +=columnAlias;
        }

         columnList = columnList+separator;
    }
    
    /**
     * Row callback for transposed templates: a is the attribute name and b its value, while i
     * picks the pane and j the template. Names that match no branch add nothing.
     */
    public void performcreateactionsforrowfortranspose(int i, int j, int k, String a, String b)
    {
                    
                     if(i==2 && j ==0)
                     { //REFRESH Clause
                        // Every row after the first starts on a new line, even when its name
                        // matches no branch below, so the REFRESH text can contain empty lines.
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
                            // Example: b ROWID gives WITH ROWID, and a CONSTRAINTS row with b
                            // ENFORCED gives USING ENFORCED CONSTRAINTS.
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
                           // Segment attributes go to segmentClause, which is written straight
                           // after the column list. Extent, freelist, optimal and pool settings go
                           // to storageClause, which preparesql wraps in STORAGE (...).
                           segmentClause = segmentClause+"\nTABLESPACE "+b;
                       }
                       else if(a.equals("PCT FREE"))
                       {
                           segmentClause = segmentClause+"\nPCTFREE "+b;
                       }
                       else if(a.equals("PCT USED"))
                       {
                           segmentClause = segmentClause+"\nPCTUSED "+b;
                       }
                       else if(a.equals("INI TRANS"))
                       {
                           segmentClause = segmentClause+"\nINITRANS "+b;
                       }
                       else if(a.equals("INITIAL EXTENT"))
                       {
                            storageClause = storageClause+"\nINITIAL "+b;
                       }
                       else if(a.equals("NEXT EXTENT"))
                       {
                            storageClause = storageClause+"\nNEXT "+b;
                       }
                       else if(a.equals("MIN EXTENTS"))
                       {
                            storageClause = storageClause+"\nMINEXTENTS "+b;
                       }
                       else if(a.equals("MAX EXTENTS"))
                       {
                            storageClause = storageClause+"\nMAXEXTENTS "+b;
                       }
                       else if(a.equals("PCT INCREASE"))
                       {
                            storageClause = storageClause+"\nPCTINCREASE "+b;
                       }
                       else if(a.equals("FREELISTS"))
                       {
                            storageClause = storageClause+"\nFREELISTS "+b;
                       }
                       else if(a.equals("FREELIST GROUPS"))
                       {
                            storageClause = storageClause+"\nFREELIST GROUPS "+b;
                       }
                       else if(a.equals("OPTIMAL"))
                       {
                            storageClause = storageClause+"\nOPTIMAL "+b;
                       }
                       else if(a.equals("BUFFER POOL"))
                       {
                            storageClause = storageClause+"\nBUFFER_POOL "+b;
                       }
                       
                       
                       
                       else if(a.equals("LOGGING"))
                       {      if(b.equals("true"))
                              segmentClause = segmentClause+"\nLOGGING ";
                              else if(b.equals("false"))
                                  segmentClause = segmentClause+"\nNOLOGGING ";
                       } 
                       else if(a.equals("COMPRESSION"))
                       {
                             // As with LOGGING above, the boolean choices arrive as the strings
                             // true and false; any other value, such as a blank, writes neither
                             // keyword.
                             if(b.equals("true"))
                              segmentClause = segmentClause+"\nCOMPRESS ";
                              else if(b.equals("false"))
                                  segmentClause = segmentClause+"\nNOCOMPRESS ";
                       } 
                       else if(a.equals("CACHE"))
                       {
                                 if(b.equals("true"))
                              segmentClause = segmentClause+"\nCACHE ";
                              else if(b.equals("false"))
                                  segmentClause = segmentClause+"\nNOCACHE ";
                       } 
                       else if(a.equals("PARALLEL DEGREE"))
                       {
                             
                                   // A blank degree is skipped instead of writing PARALLEL with no
                                   // value.
                                   if(!(b.trim().isEmpty()))
                                       segmentClause = segmentClause+"\nPARALLEL "+b;
                       }
                       
                     }
                     
                     
                     
    }
       
}
