/*
 * Builds ALTER MATERIALIZED VIEW LOG statements for a log whose object name may carry an MLOG$_
 * prefix. preparesql reads two tables of the current pane. In the first, each row's combo choice
 * is compared with the value stored in originalValues, and changes to YES become ADD options. From
 * the second, typed column names form a parenthesised list. Both parts form one ADD statement.
 * Then the inherited getaltertemplatefortranspose runs for pane 0, pass 2, and
 * performalteractionsforrowfortranspose maps that pane's storage and logging options to separate
 * statements.
 */
package app.zenreRa;

import java.awt.event.ActionListener;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;

public class ALTERMATERIALIZED_VIEW_LOG extends objectaction implements TableModelListener
{
    private Connection connection;
    private ActionListener listener;
    /**
     * Rebuilt on every call to performalteractionsforrowfortranspose from owner and objectName.
     */
    private String statementPrefix;

    private String logStatement;
    public ALTERMATERIALIZED_VIEW_LOG(Connection objectconnection,String role,String objecttype,String schemaname,String objectname,JButton buttoncaller,String titlemessage)
	 {
         super(titlemessage);
	 
		connection = objectconnection;
		actionType = objecttype;
		owner = schemaname;
		objectName = objectname;
		actionButton = buttoncaller;
		// Spaces in the role become underscores before the layout lookup.
		objectType = role.replace(' ','_');

		getlayout(connection,objectType,actionType,owner,objectName);
    }

   @Override
   public void preparesql()
   {
      String logSql = "ALTER MATERIALIZED VIEW LOG ON ";
      // Removes every MLOG$_ occurrence and stores the result back into objectName, e.g.
      // MLOG$_ORDERS becomes ORDERS.
      objectName = objectName.replace("MLOG$_","");
      logSql = logSql+owner+"."+objectName;
      String columnList = "";
      String addOptions = "";

     // Controls comma placement: no comma before the first option, one before each later option.
     boolean firstitem = true;

     // Table 0 holds one row per WITH option: a label at column 0 and a combo at column 1.
     Integer rows = ((objectaction.setJTable)((ArrayList)tables.get(paneIndex)).get(0)).rowCount,
          columns = ((objectaction.setJTable)((ArrayList)tables.get(paneIndex)).get(0)).columnCount;

      for (int rowno = 0;rowno < rows;rowno++)
      {
         int colno = 0;

         String labelvalue = ((JLabel)((Vector)((objectaction.setJTable)((ArrayList)tables.get(paneIndex)).get(0)).rowComponents.elementAt(rowno)).elementAt(0)).getText();
         String questionString = (String)((JComboBox)((Vector)((objectaction.setJTable)((ArrayList)tables.get(paneIndex)).get(0)).rowComponents.elementAt(rowno)).elementAt(colno+1)).getSelectedItem();
         // Finds the stored value by scanning the first columns entries of originalValues for one
         // whose first element equals the row label. Its second element is the stored value.
         for (int i=0;i < columns;i++)
         {
            String sqlrowheadtext = (String)((Vector)((objectaction.setJTable)((ArrayList)tables.get(paneIndex)).get(0)).originalValues.elementAt(i)).elementAt(0);
            String sqlcellvalue = (String)((Vector)((objectaction.setJTable)((ArrayList)tables.get(paneIndex)).get(0)).originalValues.elementAt(i)).elementAt(1);

            if (labelvalue.equals(sqlrowheadtext))
            {
               int selectedFlag = 'Y';
               int originalFlag = 'Y';
               String selectedValue = null;
               String originalValue = null;
               int changedFlag = 'Y';

               // Null and blank both count as no value, for the selection and the stored value
               // alike.
               if (questionString == null)
               {
                  selectedFlag = 'N';
               }
               else if (questionString.trim().isEmpty())
               {
                  selectedFlag = 'N';
               }
               if (selectedFlag == 'Y')
                  selectedValue = questionString.trim();

               if (sqlcellvalue == null)
               {
                  originalFlag = 'N';
               }
               else if (sqlcellvalue.trim().isEmpty())
               {
                  originalFlag = 'N';
               }
               if (originalFlag == 'Y')
                  originalValue = sqlcellvalue.trim();

               // A row counts as changed when its selection differs from the stored value
               if ((selectedFlag == 'N') && (originalFlag == 'N'))
               {
                  changedFlag = 'N';
               }
               else if (((selectedFlag == 'Y') && (originalFlag == 'N'))||((selectedFlag == 'N') && (originalFlag == 'Y')))
               {
                  changedFlag = 'Y';
               }
               else if ((selectedFlag == 'Y') && (originalFlag == 'Y'))
               {
                  // Example: stored NO and selected YES differ, so the row is changed. Stored YES
                  // and selected " YES " trim to equal and are skipped.
                  if (selectedValue.equals(originalValue))
                  {
                     changedFlag = 'N';
                  }
                  else
                  {
                     changedFlag = 'Y';
                  }
               }

              if (changedFlag == 'Y')
              {
                  // Only a change to YES adds an option. A change to NO or to blank adds nothing,
                  // since no DROP clause is built.
                  if ("YES".equals(selectedValue))
                  { 
                     if (firstitem)
                     {
                        firstitem = false;
                     }
                     else 
                     {
                        addOptions = addOptions + ",";
                     }

                     // The WITH prefix is dropped, so two options give e.g. " ROWID , SEQUENCE ".
                     if (labelvalue.equals("WITH OBJECT ID"))
                     {
                         addOptions = addOptions+" OBJECT ID ";
                     }
                     else if (labelvalue.equals("WITH PRIMARY KEY"))
                     {
                        addOptions = addOptions+" PRIMARY KEY ";
                     }
                     else if (labelvalue.equals("WITH ROWID"))
                     {
                        addOptions = addOptions+" ROWID ";
                     }
                     else if (labelvalue.equals("WITH SEQUENCE"))
                     {
                        addOptions = addOptions+" SEQUENCE ";
                     }
              }
          } 
         }
      }
      }

       // Table 1 lists column names in text fields at column 0.
       Integer toprows = ((objectaction.setJTable)((ArrayList)tables.get(paneIndex)).get(1)).topRows,
          rows1 = ((objectaction.setJTable)((ArrayList)tables.get(paneIndex)).get(1)).rowCount;
       for (int rowno1 = 0;rowno1 < rows1;rowno1++)
       {
         String sqlrowvalue1 ="";
         String columnname1 = null;
         // A comma is prepended only when a name was already collected, and is kept only if this
         // row yields a name, so blank rows leave no stray commas.
         if (!columnList.isEmpty())
          {
              sqlrowvalue1 = sqlrowvalue1 + ",";
          }

          int cellFlag = 'Y';
          String sqlcellvalue1 = ((JTextField)((Vector)((objectaction.setJTable)((ArrayList)tables.get(paneIndex)).get(1)).rowComponents.elementAt(rowno1)).elementAt(0)).getText();
          String sqlcolumnvalue1 = (String)((objectaction.setJTable)((ArrayList)tables.get(paneIndex)).get(1)).columnNames.elementAt(0);
          if (sqlcellvalue1 == null)
          {
               cellFlag = 'N';
          }
          else if (sqlcellvalue1.trim().isEmpty())
          {
               cellFlag = 'N';
          }

          // Names are taken only when the column header is COLUMN NAME. Example: rows A, blank, B
          // give A,B, then (A,B).
          if ((cellFlag == 'Y') && (sqlcolumnvalue1.equals("COLUMN NAME")))
                  columnname1 = sqlcellvalue1.trim();

          if (columnname1 != null)
          {
             sqlrowvalue1 = sqlrowvalue1+columnname1;
             columnList = columnList + sqlrowvalue1;
          }
       }

       if (!columnList.trim().isEmpty())
       {
          columnList = "(" + columnList + ")";
      }

       String addStatement = "";
       // addStatement stays the empty string when there are neither options nor columns.
       if ((!addOptions.isEmpty()) || (!columnList.isEmpty()))
       {
         // Example: "ALTER MATERIALIZED VIEW LOG ON S.ORDERS", a newline, then "ADD  ROWID  (A,B)"
         // for one option and two columns.
         addStatement = logSql + "\nADD " + addOptions + " " + columnList;
       }
        sqlStatements.add(addStatement);
      // paneIndex is set to 0 so the option pass reads the first pane.
      paneIndex = 0;
      getaltertemplatefortranspose(paneIndex,2);
   }


 /**
  * Only pane 0, pass 2 is handled. TABLESPACE and INI TRANS each add one clause, storage settings
  * are wrapped in STORAGE (...), and flag options map fixed values to keywords.
  */
 @Override
 public void performalteractionsforrowfortranspose(int paneno,int pagecount,int tabIndex,String checktext,String checkvalue)
  {
    statementPrefix = "ALTER MATERIALIZED VIEW LOG ON "+owner+"."+objectName.replace("MLOG$_","");
    if (pagecount == 2 &&  paneno == 0)
    {
      if (checktext.equals("TABLESPACE"))
      {
          // Example: TABLESPACE USERS adds "ALTER MATERIALIZED VIEW LOG ON S.ORDERS TABLESPACE
          // USERS".
          sqlStatements.add(statementPrefix+" TABLESPACE "+checkvalue);
      }
      else if (checktext.equals("INI TRANS"))
      {
          sqlStatements.add(statementPrefix+" INITRANS "+checkvalue);
      }
      if (checktext.equals("NEXT EXTENT"))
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
        // LOGGING and CACHE expect YES or NO, COMPRESSION expects ENABLED or DISABLED, and OFFLINE
        // expects the keyword itself. Any other value is appended unchanged.
        if (checkvalue.equals("YES"))
        {
            checkvalue = "LOGGING";
        }
       else if (checkvalue.equals("NO"))
       {
            checkvalue = "NOLOGGING";
       }
       sqlStatements.add(statementPrefix+" "+checkvalue);
       }
      else if (checktext.equals("COMPRESSION"))
       {
        if (checkvalue.equals("ENABLED"))
        {
            checkvalue = "COMPRESS";
        }
        else if (checkvalue.equals("DISABLED"))
        {
            checkvalue = "NOCOMPRESS";
        }
        sqlStatements.add(statementPrefix+" "+checkvalue);
       }
      else if (checktext.equals("CACHE"))
       {
        if (checkvalue.equals("YES"))
        {
            checkvalue = "CACHE";
        }
       else if (checkvalue.equals("NO"))
       {
            checkvalue = "NOCACHE";
       }
       sqlStatements.add(statementPrefix+" "+checkvalue);
       }
      else if (checktext.equals("OFFLINE"))
       {
        if (checkvalue.equals("OFFLINE"))
        {
            checkvalue = "OFFLINE";
        }
       else if (checkvalue.equals("ONLINE"))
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
 }
}
