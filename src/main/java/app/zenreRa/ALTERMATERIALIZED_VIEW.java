/*
 * Builds ALTER MATERIALIZED VIEW statements for one existing materialized view from a tabbed form.
 * The constructor passes layout to the inherited getlayout. displaytabcomponents fills the first
 * pane's two tabs with radio choices and reads the current build and refresh modes from
 * all_mviews. Radio clicks run actspecifyprebuilt and actrefresh, which clear a tab and, for the
 * physical or refresh choice, embed the second or third tabbed pane in it. preparesql calls the
 * inherited getaltertemplatefortranspose for each relevant pane and pass, and
 * performalteractionsforrowfortranspose, keyed on those same pane and pass pairs, turns an option
 * name and value into one statement appended to sqlStatements.
 */
package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.event.TableModelListener;

/**
 * Shares paneIndex, tabIndex, the panel lists and sqlStatements with objectaction. Methods below
 * change paneIndex for a call and reset it to 0, so later lookups land on the first pane.
 */
public class ALTERMATERIALIZED_VIEW extends objectaction implements TableModelListener
{
    private Connection connection;
    private ActionListener listener;
    /**
     * The build mode read from all_mviews when tab 0 is built. The constructor and preparesql
     * compare it with "PREBUILT".
     */
    private String buildMode;
    /**
     * The refresh mode read from all_mviews when tab 1 is built. The constructor and preparesql
     * compare it with "NEVER".
     */
    private String refreshMode;
    private JRadioButton specifyPhysicalRadio;
    private JRadioButton prebuiltRadio;
    private JRadioButton refreshRadio;
    private JRadioButton neverRefreshRadio;
    private ButtonGroup buildModeGroup;
    private ButtonGroup refreshModeGroup;
    private JLabel reducedPrecisionLabel;
    private JComboBox reducedPrecisionCombo;
    /**
     * Layout key set by the build-mode choice. Only the physical branch passes it to
     * displaytabbedpane.
     */
    private String propertiesPageKey;
    /**
     * Layout key set by the refresh choice. Only the Refresh branch passes it to
     * displaytabbedpane.
     */
    private String refreshPageKey;
    /**
     * Set at the start of preparesql and reused by every statement built afterwards. It ends with
     * a space.
     */
    private String statementPrefix;
    /**
     * Both build-mode radios share this listener, so one handler tells them apart by event source.
     */
    private ActionListener specifyListener = new SpecifyPrebuiltListener(this);
    private ActionListener refreshListener = new RefreshListener(this);
    /**
     * Second argument to getaltertemplatefortranspose: 0 for the physical and refresh panes, 2 for
     * the first pane's own options.
     */
    private int transposePass;

    private String sqlText;
    private String sqlClause;
    private String sqlOption;
    private String sqlValue;
    private String sqlHeading;
    private String sqlSuffix;
    private String sqlMessage;
    public ALTERMATERIALIZED_VIEW(Connection objectconnection,String role,String objecttype,String schemaname,String objectname,JButton buttoncaller,String titlemessage)
	 {
         super(titlemessage);
		connection = objectconnection;
		actionType = objecttype;
		owner = schemaname;
		objectName = objectname;
		actionButton = buttoncaller;
		// Spaces in the role become underscores, e.g. "MATERIALIZED VIEW" becomes
		// "MATERIALIZED_VIEW", before it is passed to getlayout.
		objectType = role.replace(' ','_');

		// buildMode, refreshMode and the four radios are assigned only in displaytabcomponents.
		// This call must lead to both tabs being built, or the lines below throw
		// NullPointerException.
		getlayout(connection,objectType,actionType,owner,objectName);
		
         // doClick selects the radio and fires its action listener, so the tab opens on the view's
         // current build mode. Any value other than PREBUILT is shown as physical properties.
         if (buildMode.equals("PREBUILT"))
           prebuiltRadio.doClick();
         else
            specifyPhysicalRadio.doClick();

         // Same pattern for refresh: only NEVER selects Never Refresh, every other stored mode
         // selects Refresh.
         if (refreshMode.equals("NEVER"))
            neverRefreshRadio.doClick();
         else
            refreshRadio.doClick();
         }

     @Override
     public void displaytabcomponents()
     {
       // Only pane 0 gets custom components here. Tab 0 holds the build-mode choices and tab 1 the
       // refresh choices.
       if (paneIndex == 0)
       {
         if (tabIndex == 0)
         {
            specifyPhysicalRadio = new JRadioButton("Specify physical properties");
            specifyPhysicalRadio.addActionListener(specifyListener);
            prebuiltRadio = new JRadioButton("On prebuilt table");
            prebuiltRadio.addActionListener(specifyListener);
            buildModeGroup = new ButtonGroup();
            buildModeGroup.add(specifyPhysicalRadio);
            buildModeGroup.add(prebuiltRadio);
            reducedPrecisionLabel = new JLabel("Reduced precision");
            // The null first entry gives the combo a blank choice, meaning neither WITH nor
            // WITHOUT.
            String reducedprecisionvalues[] = new String[3];
            reducedprecisionvalues[0] = null;
            reducedprecisionvalues[1] = "WITH";
            reducedprecisionvalues[2] = "WITHOUT";
            reducedPrecisionCombo = new JComboBox(reducedprecisionvalues);

            constraints = layoutHelper.setconstraints(0,0,1,1,25,5,"N","N",0,0,0,0);
            optionLayout.setConstraints(specifyPhysicalRadio,constraints);
            ((JPanel)((ArrayList)optionPanels.get(paneIndex)).get(tabIndex)).add(specifyPhysicalRadio);
			
            constraints = layoutHelper.setconstraints(1,0,1,1,25,5,"N","N",0,0,0,0);
            optionLayout.setConstraints(prebuiltRadio,constraints);
            ((JPanel)((ArrayList)optionPanels.get(paneIndex)).get(tabIndex)).add(prebuiltRadio);

            constraints = layoutHelper.setconstraints(0,1,1,1,25,5,"N","N",0,0,0,0);
            optionLayout.setConstraints(reducedPrecisionCombo,constraints);
            ((JPanel)((ArrayList)optionPanels.get(paneIndex)).get(tabIndex)).add(reducedPrecisionCombo);
            
            constraints = layoutHelper.setconstraints(1,1,1,1,25,5,"N","N",0,0,0,0);
            optionLayout.setConstraints(reducedPrecisionLabel,constraints);
            ((JPanel)((ArrayList)optionPanels.get(paneIndex)).get(tabIndex)).add(reducedPrecisionLabel);

            Vector  buildvector   = new Vector();
            Vector  buildcolnames = new Vector();
            Vector  buildcoltypes = new Vector();
			
			// Quotes in the names are doubled so they stay inside the SQL literals
			String sqltext = "SELECT build_mode FROM all_mviews WHERE owner = '" + owner.replace("'","''") + "' AND mview_name = " + "'" + objectName.replace("'","''") + "'";
			buildvector = queryRunner.getVector(connection,sqltext,"N","N");
			buildcolnames = (Vector)buildvector.elementAt(0);
			buildcoltypes = (Vector)buildvector.elementAt(1);
			// The mode is the first value of the first entry in the vector at index 1 of the
			// result. If that vector is empty, elementAt(0) throws ArrayIndexOutOfBoundsException.
			buildMode = (String)((Vector)buildcoltypes.elementAt(0)).elementAt(0);
         }
         else if (tabIndex == 1)
         {
            refreshRadio = new JRadioButton("Refresh");
            refreshRadio.addActionListener(refreshListener);
            neverRefreshRadio = new JRadioButton("Never Refresh");
            neverRefreshRadio.addActionListener(refreshListener);
            refreshModeGroup = new ButtonGroup();
            refreshModeGroup.add(refreshRadio);
            refreshModeGroup.add(neverRefreshRadio);
            constraints = layoutHelper.setconstraints(0,0,1,1,25,5,"N","N",0,0,0,0);
            optionLayout.setConstraints(refreshRadio,constraints);
            ((JPanel)((ArrayList)optionPanels.get(paneIndex)).get(tabIndex)).add(refreshRadio);
            constraints = layoutHelper.setconstraints(1,0,1,1,25,5,"N","N",0,0,0,0);
            optionLayout.setConstraints(neverRefreshRadio,constraints);
            ((JPanel)((ArrayList)optionPanels.get(paneIndex)).get(tabIndex)).add(neverRefreshRadio);

             Vector  refreshvector   = new Vector();
             Vector  refreshcolnames = new Vector();
             Vector  refreshcoltypes = new Vector();
			 
			String sqltext = "SELECT refresh_mode FROM all_mviews WHERE owner = '" + owner.replace("'","''") + "' AND mview_name = " + "'" + objectName.replace("'","''") + "'";
			refreshvector = queryRunner.getVector(connection,sqltext,"N","N");
			refreshcolnames = (Vector)refreshvector.elementAt(0);
			refreshcoltypes = (Vector)refreshvector.elementAt(1);
			// Read the same way as buildMode, from the refresh_mode column.
			refreshMode = (String)((Vector)refreshcoltypes.elementAt(0)).elementAt(0);
         }
       }
    }
	 
	 /**
	  * Runs when either build-mode radio fires. The branch is chosen by comparing the event source
	  * with the two radio fields.
	  */
	 public void actspecifyprebuilt(ActionEvent userselected)
	 {
         // Clear the first page before it is rebuilt for the new choice
         ((ArrayList)tabReady.get(0)).set(0,false);
         ((JPanel)((ArrayList)contentPanels.get(0)).get(0)).removeAll();
         ((JPanel)((ArrayList)contentPanels.get(0)).get(0)).revalidate(); 
         ((JPanel)((ArrayList)tabPanels.get(0)).get(0)).repaint();

         if (userselected.getSource() == specifyPhysicalRadio)
         {
            // The physical choice hides the reduced precision controls, which are shown only for
            // the prebuilt choice.
            reducedPrecisionLabel.setVisible(false);
            reducedPrecisionCombo.setVisible(false);

            propertiesPageKey = "MATERIALIZED_VIEW_PROPERTIES";

            // displaytabbedpane builds the pane selected by paneIndex, so the index is set to 1
            // for the call. It is restored to 0 so the add below goes into pane 0's first content
            // panel.
            paneIndex = 1;
            displaytabbedpane(propertiesPageKey);
            paneIndex = 0;
            
            constraints = layoutHelper.setconstraints(0,0,1,1,1,1,"B","FLS",0,0,0,0);
            contentLayout.setConstraints((JTabbedPane)tabbedPanes.get(1),constraints);
            ((JPanel)((ArrayList)contentPanels.get(paneIndex)).get(0)).add((JTabbedPane)tabbedPanes.get(1));
         }
         else if (userselected.getSource() == prebuiltRadio)
         {
            // Prebuilt embeds no extra pane. Only the key changes, and the precision combo is
            // reset to its blank entry.
            propertiesPageKey = "MATERIALIZED_VIEW_PREBUILT";

            reducedPrecisionLabel.setVisible(true);
            reducedPrecisionCombo.setVisible(true);
            reducedPrecisionCombo.setSelectedItem(null);
         }

        ((ArrayList)tabReady.get(paneIndex)).set(0,true);
	 }

  /**
   * Mirrors actspecifyprebuilt for the second tab. Refresh embeds pane 2, built from
   * MATERIALIZED_VIEW_REFRESH; Never Refresh leaves the tab empty.
   */
  public void actrefresh(ActionEvent userselected)
	 {
         // Clear the second page before it is rebuilt for the new choice
		 ((ArrayList)tabReady.get(0)).set(1,false);
         ((JPanel)((ArrayList)contentPanels.get(0)).get(1)).removeAll();
         ((JPanel)((ArrayList)contentPanels.get(0)).get(1)).revalidate();
         ((JPanel)((ArrayList)tabPanels.get(0)).get(1)).repaint();
	 
         if (userselected.getSource() == refreshRadio)
         {
           refreshPageKey = "MATERIALIZED_VIEW_REFRESH";

            // Switched to 2 so displaytabbedpane builds the refresh pane, then back to 0 for the
            // panel lookup below.
            paneIndex = 2;
            displaytabbedpane(refreshPageKey);
            paneIndex = 0;
            
            constraints = layoutHelper.setconstraints(0,0,1,1,1,1,"B","FLS",0,0,0,0);
            contentLayout.setConstraints((JTabbedPane)tabbedPanes.get(2),constraints);
            ((JPanel)((ArrayList)contentPanels.get(paneIndex)).get(1)).add((JTabbedPane)tabbedPanes.get(2));
         }
         else if (userselected.getSource() == neverRefreshRadio)
         {
            refreshPageKey = "MATERIALIZED_VIEW_NO_REFRESH";
         }
	 
               ((ArrayList)tabReady.get(paneIndex)).set(1,true);
	 }

   @Override
   public void preparesql()
   {
     // Example: owner S and view MV give "ALTER MATERIALIZED VIEW S.MV ", the prefix of every
     // statement this class adds.
     statementPrefix = "ALTER MATERIALIZED VIEW "+owner+"."+objectName+" ";

     // Physical properties are collected from pane 1, pass 0.
     if (specifyPhysicalRadio.isSelected())
     {
        paneIndex = 1;
        transposePass = 0;
        getaltertemplatefortranspose(paneIndex,transposePass);
     }
     else if (prebuiltRadio.isSelected())
     {
       // No statement is built for prebuilt. If the view is not already prebuilt, the user only
       // sees a message and the choice has no effect on the SQL.
       if (!buildMode.equals("PREBUILT"))
       {
         JFrame messageframe = new JFrame();
         JOptionPane.showMessageDialog(messageframe,"Oracle does not permit altering to prebuilt");
       }
     }

     // Refresh options are collected from pane 2, pass 0.
     if (refreshRadio.isSelected())
     {
        paneIndex = 2;
        transposePass = 0;
        getaltertemplatefortranspose(paneIndex,transposePass);
     }
     else if (neverRefreshRadio.isSelected())
     {
       // NEVER REFRESH is added only when the stored mode is not already NEVER, so re-saving a
       // never-refresh view adds nothing here.
       if (!refreshMode.equals("NEVER"))
       {
         sqlStatements.add(statementPrefix+" NEVER REFRESH ");
       }
     }
     // Pane 0, pass 2 (query rewrite, compile, consider fresh) runs whatever radios are chosen.
     // paneIndex stays 0 afterwards.
     paneIndex = 0;
     transposePass = 2;
     getaltertemplatefortranspose(paneIndex,transposePass);
   }



  /**
   * The three branches match the pane and pass pairs used in preparesql. Each known option name
   * adds one statement; unknown names and other pairs add nothing.
   */
  @Override
  public void performalteractionsforrowfortranspose(int paneno,int pagecount,int tabIndex,String checktext,String checkvalue)
  {
    // Physical properties
    if (paneno == 1 && pagecount == 0)
    {
      // Example: INI TRANS with value 4 adds "ALTER MATERIALIZED VIEW S.MV  INITRANS 4". Values
      // are inserted as given.
      if (checktext.equals("INI TRANS"))
      {
          sqlStatements.add(statementPrefix+" INITRANS "+checkvalue);
      }
      else if (checktext.equals("NEXT EXTENT"))
      {
          sqlStatements.add(statementPrefix+" STORAGE (NEXT "+checkvalue+")");
      }
      else if (checktext.equals("MIN EXTENTS"))
      {
          sqlStatements.add(statementPrefix+" STORAGE (MINEXTENTS "+checkvalue+")");
      }
      else if (checktext.equals("MAX EXTENTS"))
      {
          sqlStatements.add(statementPrefix+" STORAGE (MAXEXTENTS "+checkvalue+")");
      }
      else if (checktext.equals("PCT INCREASE"))
      {
          sqlStatements.add(statementPrefix+" STORAGE (PCTINCREASE "+checkvalue+")");
      }
      else if (checktext.equals("FREELISTS"))
      {
          sqlStatements.add(statementPrefix+" STORAGE (FREELISTS "+checkvalue+")");
      }
      else if (checktext.equals("FREELIST GROUPS"))
      {
          sqlStatements.add(statementPrefix+" STORAGE (FREELIST GROUPS "+checkvalue+")");
      }
      else if (checktext.equals("PCT FREE"))
      {
          sqlStatements.add(statementPrefix+" PCTFREE "+checkvalue);
      }
      else if (checktext.equals("PCT USED"))
      {
          sqlStatements.add(statementPrefix+" PCTUSED "+checkvalue);
      }
      else if (checktext.equals("BUFFER POOL"))
      {
          sqlStatements.add(statementPrefix+" STORAGE (BUFFER_POOL "+checkvalue+")");
      }
      else if (checktext.equals("LOGGING"))
      {
        // Values "true" and "false" become the keyword pair; any other value is appended
        // unchanged. COMPRESSION, CACHE and OFFLINE below follow the same rule.
        if (checkvalue.equals("true"))
        {
            checkvalue = "LOGGING";
        }
       else if (checkvalue.equals("false"))
       {
            checkvalue = "NOLOGGING";
       }
       sqlStatements.add(statementPrefix+" "+checkvalue);
       }
      else if (checktext.equals("COMPRESSION"))
       {
        if (checkvalue.equals("true"))
        {
            checkvalue = "COMPRESS";
        }
        else if (checkvalue.equals("false"))
        {
            checkvalue = "NOCOMPRESS";
        }
        sqlStatements.add(statementPrefix+" "+checkvalue);
       }
      else if (checktext.equals("CACHE"))
       {
        if (checkvalue.equals("true"))
        {
            checkvalue = "CACHE";
        }
       else if (checkvalue.equals("false"))
       {
            checkvalue = "NOCACHE";
       }
       sqlStatements.add(statementPrefix+" "+checkvalue);
       }
      else if (checktext.equals("OFFLINE"))
       {
        if (checkvalue.equals("true"))
        {
            checkvalue = "OFFLINE";
        }
       else if (checkvalue.equals("false"))
       {
            checkvalue = "ONLINE";
       }
       sqlStatements.add(statementPrefix+" "+checkvalue);
       }
      else if (checktext.equals("SHRINK TO"))
      {
          sqlStatements.add(statementPrefix+" SHRINK TO "+checkvalue);
      }
    }
    // Refresh options
    else if (paneno == 2 && pagecount == 0)
    {
      // REFRESH METHOD and REFRESH MODE both emit REFRESH followed by the value, e.g. FAST gives
      // "... REFRESH FAST".
      if (checktext.equals("REFRESH METHOD"))
      {
          sqlStatements.add(statementPrefix+" REFRESH "+checkvalue);
      }
      else if (checktext.equals("REFRESH MODE"))
      {
          sqlStatements.add(statementPrefix+" REFRESH "+checkvalue);
      }
      else if (checktext.equals("CONVERT TO PRIMARY KEY"))
      {
        // Only a true value adds a statement; false adds nothing.
        if (checkvalue.equals("true"))
        {
          sqlStatements.add(statementPrefix+"REFRESH WITH PRIMARY KEY");
        }
     }
     else if (checktext.equals("CONSTRAINTS"))
     {
          sqlStatements.add(statementPrefix+" REFRESH USING "+checkvalue+" CONSTRAINTS ");
     }
     else if (checktext.equals("USING MASTER ROLLBACK SEGMENT"))
     {
        // DEFAULT is matched case-insensitively and uses the DEFAULT form. Any other value is
        // placed after SEGMENT as a segment name.
        if (checkvalue.toUpperCase().equals("DEFAULT"))
        { 
            sqlStatements.add(statementPrefix+" REFRESH USING DEFAULT MASTER ROLLBACK SEGMENT ");
        }
        else
        { 
            sqlStatements.add(statementPrefix+" REFRESH USING MASTER ROLLBACK SEGMENT "+checkvalue);
        }
     }
     else if (checktext.equals("START WITH DATE"))
     { 
         // The value is inserted verbatim after START WITH, as is the NEXT value below.
         sqlStatements.add(statementPrefix+" REFRESH START WITH "+checkvalue);
     }
     else if (checktext.equals("NEXT DATE"))
     { 
         sqlStatements.add(statementPrefix+" REFRESH NEXT "+checkvalue);
     }   
   }
  else if (paneno == 0 && pagecount == 2)
  {
     if (checktext.equals("QUERY REWRITE"))
    {
      // Unlike COMPILE and CONSIDER FRESH, query rewrite emits a statement for both true and
      // false.
      if (checkvalue.equals("true"))
      { 
          sqlStatements.add(statementPrefix+" ENABLE QUERY REWRITE");
      }
      else if (checkvalue.equals("false"))
      { 
          sqlStatements.add(statementPrefix+" DISABLE QUERY REWRITE");
      }
    }
    else if (checktext.equals("COMPILE"))
    {
      if (checkvalue.equals("true"))
      { 
          sqlStatements.add(statementPrefix+" COMPILE");
      }
    }
    else if (checktext.equals("CONSIDER FRESH"))
    {
      if (checkvalue.equals("true"))
      { 
          sqlStatements.add(statementPrefix+" CONSIDER FRESH");
      }
    }
   }
 }
}
