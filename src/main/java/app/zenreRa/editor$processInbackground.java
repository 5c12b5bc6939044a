/*
 * Runs each SQL statement held by the owning editor on a SwingWorker background thread, after
 * resetting the editor's shared counters and output. Queries (SELECT, DESCRIBE, DESC) are fetched
 * with a row limit and shown as new result tabs. Other statements go through the editor's executor
 * and add text to the editor's message list. Swing components are changed only inside
 * invokeAndWait blocks, so the worker waits for each screen change before it continues. Collected
 * messages are written to the message area once, after the loop ends.
 */
package app.zenreRa;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

public class editor$processInbackground extends SwingWorker{
  
  private String text;
  private String errorMessages = "";
  private int updateCount = 0;
  Statement statement;
  private ArrayList updateResult;
  private ArrayList currentRow;
  /**
   * The editor whose statements, connection, counters and output components this worker reads and
   * writes directly.
   */
  private editor owner;
 
  public editor$processInbackground(editor owner) {
    this.owner = owner;
  }

  // the output components are changed on the event dispatch thread
  private Boolean runAllStatements() throws Exception {
    owner.messages = new ArrayList();
    // Each element is a list: index 0 holds the statement type and index 4 the SQL text.
    Iterator it = owner.statements.iterator();    
    owner.currentStatement = "";
    owner.selectSql = "";
    owner.tabIndex = 0;
    owner.errorCount = 0;
    owner.totalUpdates = 0;
    owner.stopExecution = false;
    // invokeAndWait waits until the old output is cleared, so new tabs start again at index 0 on
    // an empty pane.
    SwingUtilities.invokeAndWait(() -> {
    owner.messageArea.setText("");
    owner.resultTabs.removeAll();
    });
    // Cancellation and stop-on-error are checked only between statements, so a statement that is
    // already running still finishes.
    while ( it.hasNext() && owner.stopExecution == false && !isCancelled() ) {   
      currentRow = new ArrayList();
      currentRow = (ArrayList)it.next();
      owner.currentStatement = (String)currentRow.get(4);
      String statementType = (String)currentRow.get(0);
      errorMessages = "";
      // A null or blank statement is skipped with no message and no error count.
      if ( owner.currentStatement == null || owner.currentStatement.trim().isEmpty() ) {
        //do nothing
      }
      else {
        try { 
          if ( statementType.equals("SELECT") || statementType.equals("DESCRIBE") || statementType.equals("DESC") )  { 
          //query execution
            owner.selectSql = owner.currentStatement; 
            owner.sqldata = new Vector();
            statement = owner.conn.createStatement(  
                              ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY);
            // At most preferences.maxRows rows are read into sqldata, which the output panel built
            // below then displays.
            owner.sqldata = owner.dbHelper.getlimitedrows3(statement, owner.conn, owner.selectSql, "N", "N", owner.preferences.maxRows);
            SwingUtilities.invokeAndWait(() -> {
            editor$populateoutput output = new editor$populateoutput(owner, owner.preferenceexit, owner.sqldata);    
            owner.resultTabs.add(output.jpoutput,owner.tabIndex);
            owner.resultTabs.setTabComponentAt(owner.tabIndex, output.outputformatp);
            owner.resultTabs.revalidate();
            owner.resultTabs.repaint();
            // Because invokeAndWait blocks, the next query sees the incremented index, so tabs
            // follow execution order: the first query gets tab 0 and the second gets tab 1.
            owner.tabIndex++; 
            });
          } // end executing query
          else { // executing update
            updateCount = 0;
            updateResult = new ArrayList();
            updateResult = owner.executor.executeupdate(owner.conn, currentRow);
            owner.messages.add(owner.currentStatement + "\n");
            // Index 0 is the row count and index 1 a count added to totalUpdates. Index 2 is a
            // message shown only when index 1 is positive. For example, an INSERT returning [3, 0,
            // …] reports "3 rows processed".
            updateCount = (int)updateResult.get(0); 
            if ( (int)updateResult.get(1) > 0 ) { 
              owner.totalUpdates = owner.totalUpdates + (int)updateResult.get(1);
              owner.messages.add( updateResult.get(2) + "\n");
            }
            else {
              if (statementType.equals("INSERT") || statementType.equals("UPDATE") || statementType.equals("DELETE") ) { 
                owner.messages.add(updateCount + " rows processed \n");
                try {                  
                  if ( ! owner.conn.getAutoCommit() ) {
                    // With autocommit off, the text of each successful INSERT, UPDATE or DELETE is
                    // kept until a COMMIT or ROLLBACK empties the list.
                    owner.sqlcommitlist.add(owner.currentStatement);          
                  }                  
                } catch ( SQLException e ) {
                  owner.messages.add(e.getMessage());
                }
              }
              else {                   
                if ( statementType.equals("COMMIT") ) { 
                  owner.messages.add("Commit completed\n"); 
                  try {             
                  if ( ! owner.conn.getAutoCommit() ) {
                      owner.sqlcommitlist.clear();          
                    }     
                  } catch ( SQLException e ) {
                  owner.messages.add(e.getMessage());
                } 
                }                  
                else {
                  if ( statementType.equals("ROLLBACK") ) { 
                    owner.messages.add("Rollback completed\n"); 
                  try {             
                  if ( ! owner.conn.getAutoCommit() ) {
                      owner.sqlcommitlist.clear();          
                    }     
                } catch ( SQLException e ) {
                  owner.messages.add(e.getMessage());
                }
                  }
                  else {
                    owner.messages.add("SQL executed successfully \n");
                  }
                }
              }
            }
          }
        } 
        catch ( SQLException exx ) 
          { 
            owner.errorCount++;
            owner.messages.add(owner.currentStatement + "\n");
            // SQLException is iterable over its chained exceptions, so every message is joined,
            // each on a new line.
            for ( Throwable ex : exx ) { errorMessages = errorMessages + "\n" + ex.getMessage(); }              
            owner.messages.add(errorMessages + "\n");
            if( owner.stopOnErrorBox.isSelected() )
            {
              // With the box unchecked, a failed statement is only counted and reported, and the
              // loop goes on.
              owner.stopExecution = true; 
            }
          } // end of catch
      } // end of else sql is valid
    }  // end of loop through statements
    SwingUtilities.invokeAndWait(() -> {
    Iterator it2 = owner.messages.iterator();
    while (it2.hasNext()){
      // Most entries already end in a newline, so this adds a blank line between messages.
      owner.messageArea.append((String)it2.next() + "\n"); 
    }
    });
    return true;
  }
   
 @Override
 protected Object doInBackground() throws Exception { 
   return runAllStatements();
 }
 
}
