/*
 * Runs a SQL query through the Oracle JDBC driver and packs the result into nested Vectors for a
 * caller that works with tabular data. Each query method opens or takes a scrollable statement,
 * reads the column metadata, converts every cell by its JDBC type code, and can flatten each row
 * to one comma-separated string. It then closes the result set and statement and returns a Vector
 * that starts with column headings, rows and column count. The later variants append column
 * display sizes and type names, and the limited ones keep only a sample of rows and can add the
 * total row count and elapsed seconds. All methods use the instance fields as scratch space, so
 * every call overwrites what the previous one left, and failures are rethrown unchanged through
 * sneakyThrow.
 */
package v_10_2_0_3_0.database;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleTypes;

public class runSQLselect {

    /**
     * Held in fields rather than locals so closeAfterError can reach them after a failure;
     * getlimitedrows3 never assigns statement, so there it still refers to whatever an earlier
     * call stored.
     */
    private Statement statement;
    private OracleResultSet results;
    /**
     * Reset by every call. numrows is read from the cursor position after last(), so it counts
     * every row the query returned, including rows beyond a sample limit.
     */
    private int numcols = 0;
    private int numrows = 0;
    /**
     * These three Vectors run in parallel: entry i-1 describes result column i, since JDBC columns
     * are numbered from 1.
     */
    private Vector columnNames ;
    private Vector columnSizes;
    private Vector columnTypes;
    private Vector rows;
    /**
     * Holds the row being built; after the read loop it still refers to the last row read, which
     * the transposed layout picks up as lastRow.
     */
    private Vector temp; // row
    /**
     * Replaced with a new Vector on every call, so a Vector returned earlier is not changed by a
     * later query.
     */
    private Vector answer; //result


    public runSQLselect() {
        super();
    }

    /**
     * Returns [headings, rows, column count], or with TransposedResultSet "Y" returns
     * [["PROPERTY","VALUE"], one pair per column, 2]. A flag other than "N" or "Y" yields an empty
     * Vector. A null TransposedResultSet throws NullPointerException after the query has run, and
     * a null FlattenColumn throws only once a row is read; both are rethrown like any other
     * failure.
     */
    public Vector getVector(Connection c,String SQLStatement,
                                     String TransposedResultSet,
                                     String FlattenColumn) throws SQLException {



                try {

                    // A scrollable type is needed because results.last() is called after the rows
                    // are read; a forward-only result set would reject that call.
                    statement = c.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE,
                                                  ResultSet.CONCUR_READ_ONLY);
                    // The cast gives access to the Oracle accessors used below (getTIMESTAMPTZ,
                    // getCLOB, getNUMBER, getOracleObject); with another driver it throws
                    // ClassCastException, which the catch rethrows.
                    results = (OracleResultSet)statement.executeQuery(SQLStatement);

                    // MetaData
                     ResultSetMetaData metadata;
                     metadata = results.getMetaData();
                     numcols = metadata.getColumnCount();
                     columnNames = new Vector(numcols);
                    for (int i = 1; i <= numcols; i++) {
                        // Underscores in column names become spaces, so a column ORDER_ID is
                        // headed "ORDER ID".
                        columnNames.add(metadata.getColumnName(i).replaceAll("_", " "));
                    }

                    rows = new Vector();

                    // Each cell is converted by its column's JDBC type code. The metadata is
                    // queried again for every cell rather than cached per column.
                    while (results.next()) {
                        temp = new Vector(numcols);
                        for (int i = 1; i <= numcols; i++) {
                            // A non-null timestamp with time zone is stored as text produced with
                            // the help of the connection. A SQL NULL is stored as whatever
                            // getOracleObject returns for that column.
                            if (metadata.getColumnType(i) == OracleTypes.TIMESTAMPTZ) {


                                if (results.getTIMESTAMPTZ(i) != null) {
                                    temp.add(results.getTIMESTAMPTZ(i).stringValue(c));
                                }
                                else {
                                    temp.add(results.getOracleObject(i));
                                }
                            }
                            else if (metadata.getColumnType(i) == 2005) {

                                if (results.getCLOB(i) != null) {
                                    temp.add(results.getCLOB(i).getSubString(1,
                                                                             (int)results.getCLOB(i).length()));
                                }
                                else {
                                    temp.add(results.getOracleObject(i));
                                }
                            }

                            else if (metadata.getColumnType(i) == 2) {
                                if (results.getNUMBER(i) != null) {
                                    BigDecimal bd = new BigDecimal(results.getString(i));
                                    // When the text has no decimal point, the scale is forced to
                                    // 0. "42" stays 42, an exponent form such as "1E+3" (scale -3)
                                    // becomes 1000 with scale 0, and "1E-3" is rounded away from
                                    // zero to 1.
                                    if (results.getString(i).indexOf('.') == -1)
                                        bd = bd.setScale(0, BigDecimal.ROUND_UP);
                                    temp.add(bd);
                                }
                                else {
                                    temp.add(results.getOracleObject(i));
                                }

                            }
                            else {
                                // Every other type, dates and character types included, is stored
                                // as the String from getString.
                                temp.add(results.getString(i));
                            }

                        }
                        // Vector.toString renders a row as "[1, abc, null]", and stripping the
                        // brackets stores "1, abc, null". Each flattened row is therefore a single
                        // String in rows instead of a Vector.
                        if (FlattenColumn.equals("Y")) {
                            String tempstring = temp.toString();
                            if ((tempstring.charAt(0) == '[') &&
                                (tempstring.endsWith("]")))
                                rows.add(tempstring.substring(1,
                                                              tempstring.length() -
                                                              1));
                        } else {
                            rows.add(temp);
                        }
                    }

                    // Moving to the last row and reading its number yields the total count: 250
                    // rows give 250. With no rows, last() finds no row and getRow returns 0.
                    results.last();
                    numrows = results.getRow();
                    // A failure to close is shown in a dialog box on a new JFrame and does not
                    // stop the method; the result is still built and returned.
                    if (!(results == null))
                    {
                        try{
                            results.close();
                        }catch (SQLException e){
                            JOptionPane.showMessageDialog(new JFrame(), "Could not close resultset:" + e.getMessage()); }

                    }

                    if (!(statement == null)){
                        try{
                            statement.close();
                        }catch (SQLException e){
                        JOptionPane.showMessageDialog(new JFrame(), "Could not close statement:" + e.getMessage());}

                    }


                    // Layout "N": index 0 is the headings Vector, 1 the rows (Vectors or flattened
                    // Strings), and 2 the column count as an Integer.
                    answer = new Vector();
                    if (TransposedResultSet.equals("N")) {
                        answer.add(columnNames);
                        answer.add(rows);
                        answer.add(numcols);
                    } else if (TransposedResultSet.equals("Y")) {
                        // Each column becomes a [name, value] pair. With exactly one row, the
                        // value comes from lastRow; with no rows, it is null; with two or more
                        // rows, the pair holds only the name. lastRow is kept because temp is
                        // reused for the pairs, and it is still an unflattened Vector even when
                        // FlattenColumn is "Y".
                        Vector transposedrows = new Vector(), lastRow = temp;
                        Vector columnnames = new Vector();

                        for (int i = 1; i <= numcols; i++) {
                            temp = new Vector(2);
                            temp.add(columnNames.elementAt(i - 1));
                            if (numrows == 1)
                                temp.add(lastRow.elementAt(i -
                                                                                1));
                            else if (numrows == 0)
                                temp.add(null);
                            transposedrows.add(temp);
                        }
                        columnnames.add("PROPERTY");
                        columnnames.add("VALUE");
                        answer.add(columnnames);
                        answer.add(transposedrows);
                        // 2 is the column count of the PROPERTY/VALUE layout, not of the query.
                        answer.add(2);
                    }
                    return answer;

                } catch (Throwable t) {
                    // Runs for any Throwable, including one raised after the normal closes above;
                    // the original Throwable is then rethrown as is.
                    closeAfterError();
                    throw sneakyThrow(t);
                 }
    }


       /**
        * Same steps as getVector, but the answer also carries column display sizes at index 3 and
        * database type names at index 4. In the transposed layout these still describe the query's
        * columns, not PROPERTY and VALUE.
        */
       public Vector getVector2(Connection c,String SQLStatement,
                                            String TransposedResultSet,
                                            String FlattenColumn) throws SQLException {



        try {

        statement = c.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE,
                ResultSet.CONCUR_READ_ONLY);
        results = (OracleResultSet)statement.executeQuery(SQLStatement);

        // MetaData


        ResultSetMetaData metadata;

        metadata = results.getMetaData();
        numcols = metadata.getColumnCount();
        columnNames = new Vector(numcols);
        columnSizes = new Vector(numcols);
        columnTypes = new Vector(numcols);
        for (int i = 1; i <= numcols; i++) {
            columnNames.add(metadata.getColumnName(i).replaceAll("_", " "));
        }
        for (int i = 1; i <= numcols; i++) {
            // The display size is the driver's maximum width in characters for the column, boxed
            // as Integer.
            columnSizes.add(metadata.getColumnDisplaySize(i));
        }
        for (int i = 1; i <= numcols; i++) {
            // Stores the database's own type name for the column, such as VARCHAR2 or NUMBER,
            // rather than the JDBC code used for conversion.
            columnTypes.add(metadata.getColumnTypeName(i));
        }


        rows = new Vector();

        while (results.next()) {
            temp = new Vector(numcols);
            for (int i = 1; i <= numcols; i++) {
                // Written out in full here; it is the same constant as the imported
                // OracleTypes.TIMESTAMPTZ used in the other methods.
                if (metadata.getColumnType(i) == oracle.jdbc.OracleTypes.TIMESTAMPTZ) {


                    if (results.getTIMESTAMPTZ(i) != null) {
                        temp.add(results.getTIMESTAMPTZ(i).stringValue(c));
                    } else {
                        temp.add(results.getOracleObject(i));
                    }
                } else if (metadata.getColumnType(i) == 2005) {

                    if (results.getCLOB(i) != null) {
                        temp.add(results.getCLOB(i).getSubString(1,
                                (int)results.getCLOB(i).length()));
                    } else {
                        temp.add(results.getOracleObject(i));
                    }
                } else if (metadata.getColumnType(i) == 2) {
                    if (results.getNUMBER(i) != null) {
                        BigDecimal bd = new BigDecimal(results.getString(i));
                        if (results.getString(i).indexOf('.') == -1)
                            bd = bd.setScale(0, BigDecimal.ROUND_UP);
                        temp.add(bd);
                    } else {
                        temp.add(results.getOracleObject(i));
                    }

                } else {
                    temp.add(results.getString(i));
                }

            }
            // As in getVector, each row is either kept as a Vector or stored as its bracket-free
            // comma-separated text.
            if (FlattenColumn.equals("Y")) {
                String tempstring = temp.toString();
                if ((tempstring.charAt(0) == '[') &&
                        (tempstring.endsWith("]")))
                    rows.add(tempstring.substring(1,
                            tempstring.length() -
                                    1));
            } else {
                rows.add(temp);
            }
        }

        // The cursor is moved to the end even when every row has already been read, because
        // numrows comes from getRow on the last row.
        results.last();
        numrows = results.getRow();

        if (!(results == null))
        {
            try{
                results.close();
            }catch (SQLException e){
                JOptionPane.showMessageDialog(new JFrame(), "Could not close resultset:" + e.getMessage()); }

        }
        if (!(statement == null))   {
            try{
                statement.close();
            }catch (SQLException e){
                JOptionPane.showMessageDialog(new JFrame(), "Could not close statement:" + e.getMessage());}

        }


        answer = new Vector();
        // Layout "N" has five entries: headings, rows, column count, display sizes and type names.
        if (TransposedResultSet.equals("N")) {
            answer.add(columnNames);
            answer.add(rows);
            answer.add(numcols);
            answer.add(columnSizes);
            answer.add(columnTypes);
        } else if (TransposedResultSet.equals("Y")) {
            Vector transposedrows = new Vector(), lastRow = temp;
            Vector columnnames = new Vector();

            for (int i = 1; i <= numcols; i++) {
                temp = new Vector(2);
                temp.add(columnNames.elementAt(i - 1));
                if (numrows == 1)
                    temp.add(lastRow.elementAt(i -
                            1));
                else if (numrows == 0)
                    temp.add(null);
                transposedrows.add(temp);
            }

            columnnames.add("PROPERTY");
            columnnames.add("VALUE");
            answer.add(columnnames);
            answer.add(transposedrows);
            answer.add(2);
            answer.add(columnSizes);
            answer.add(columnTypes);
        }
        return answer;

    } catch (Throwable t) {
        closeAfterError();
        throw sneakyThrow(t);
        }
}


    /**
     * Keeps at most samplesize rows; a samplesize of 0 or less gives an empty rows Vector.
     * SQLException is not declared, yet sneakyThrow can still pass one to the caller.
     */
    public Vector getlimitedrows(Connection c,String SQLStatement,String TransposedResultSet,
                                     String FlattenColumn,int samplesize) {



             try {

                 statement = c.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE,
                                               ResultSet.CONCUR_READ_ONLY);
                results = (OracleResultSet)statement.executeQuery(SQLStatement);

                  // MetaData
                  ResultSetMetaData metadata;
                  metadata = results.getMetaData();
                  numcols = metadata.getColumnCount();
                  columnNames = new Vector(numcols);
                  for (int i = 1; i <= numcols; i++) {
                      columnNames.add(metadata.getColumnName(i).replaceAll("_", " "));
                  }

                  rows = new Vector();
                  int rowcount = 0;
                  // next() is evaluated before the count test, so when the limit is reached the
                  // cursor has already moved onto one more row that is not read. The last() call
                  // below repositions the cursor anyway.
                  while (results.next()&&rowcount<samplesize) {
                      rowcount++;
                      temp = new Vector(numcols);
                      for (int i = 1; i <= numcols; i++) {
                          if (metadata.getColumnType(i) == OracleTypes.TIMESTAMPTZ) {


                              if (results.getTIMESTAMPTZ(i) != null) {
                                  temp.add(results.getTIMESTAMPTZ(i).stringValue(c));
                              }
                              else {
                                  temp.add(results.getOracleObject(i));
                              }
                          }
                          else if (metadata.getColumnType(i) == 2005) {

                              if (results.getCLOB(i) != null) {
                                  temp.add(results.getCLOB(i).getSubString(1,
                                                                           (int)results.getCLOB(i).length()));
                              }
                              else {
                                  temp.add(results.getOracleObject(i));
                              }
                          }

                          else if (metadata.getColumnType(i) == 2) {
                              if (results.getNUMBER(i) != null) {
                                  BigDecimal bd = new BigDecimal(results.getString(i));
                                  if (results.getString(i).indexOf('.') == -1)
                                      bd = bd.setScale(0, BigDecimal.ROUND_UP);
                                  temp.add(bd);
                              }
                              else {
                                  temp.add(results.getOracleObject(i));
                              }

                          }
                          else {
                              temp.add(results.getString(i));
                          }

                      }
                      if (FlattenColumn.equals("Y")) {
                          String tempstring = temp.toString();
                          if ((tempstring.charAt(0) == '[') &&
                              (tempstring.endsWith("]")))
                              rows.add(tempstring.substring(1,
                                                            tempstring.length() -
                                                            1));
                      } else {
                          rows.add(temp);
                      }
                  }

                  // numrows counts every row of the query, not the sample. With 1000 rows and
                  // samplesize 50, rows holds 50 entries while numrows is 1000, and in the
                  // transposed layout that count makes each pair hold only the column name.
                  results.last();
                  numrows = results.getRow();
                if (!(results == null))
                {
                    try{
                        results.close();
                    }catch (SQLException e){
                        JOptionPane.showMessageDialog(new JFrame(), "Could not close resultset:" + e.getMessage()); }

                }

                if (!(statement == null))   {
                    try{
                        statement.close();
                    }catch (SQLException e){
                        JOptionPane.showMessageDialog(new JFrame(), "Could not close statement:" + e.getMessage());}

                }


                answer = new Vector();
                // Layout "N" matches getVector: headings, sampled rows and column count.
                if (TransposedResultSet.equals("N")) {
                    answer.add(columnNames);
                    answer.add(rows);
                    answer.add(numcols);
                } else if (TransposedResultSet.equals("Y")) {
                    Vector transposedrows = new Vector(), lastRow = temp;
                    Vector columnnames = new Vector();

                    for (int i = 1; i <= numcols; i++) {
                        temp = new Vector(2);
                        temp.add(columnNames.elementAt(i - 1));
                        if (numrows == 1)
                            temp.add(lastRow.elementAt(i -
                                                                            1));
                        else if (numrows == 0)
                            temp.add(null);
                        transposedrows.add(temp);
                    }
                    columnnames.add("PROPERTY");
                    columnnames.add("VALUE");

                    answer.add(columnnames);
                    answer.add(transposedrows);
                    answer.add(2);
                }
                return answer;

            } catch (Throwable t) {
                closeAfterError();
                throw sneakyThrow(t);
                }
     }


    /**
     * Adds the display sizes and type names of getVector2 to a sampled read. Layout "N" also
     * carries the total row count at index 5 and elapsed seconds at index 6; the transposed layout
     * omits both.
     */
    public Vector getlimitedrows2(Connection c,String SQLStatement,String TransposedResultSet,
                                         String FlattenColumn,int samplesize) {



                 try {

                     statement = c.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE,
                                                   ResultSet.CONCUR_READ_ONLY);

                    // Timing starts before executeQuery and stops after last(), so it covers
                    // execution, reading the sample and scrolling to the final row.
                    Long T0 = System.nanoTime();
                    results = (OracleResultSet)statement.executeQuery(SQLStatement);

                      // MetaData
                      ResultSetMetaData metadata;
                      metadata = results.getMetaData();
                      numcols = metadata.getColumnCount();
                      columnNames = new Vector(numcols);
                      columnSizes = new Vector(numcols);
                      columnTypes = new Vector(numcols);
                      for (int i = 1; i <= numcols; i++) {
                          columnNames.add(metadata.getColumnName(i).replaceAll("_", " "));
                      }
                      for (int i = 1; i <= numcols; i++) {
                          columnSizes.add(metadata.getColumnDisplaySize(i));
                      }
                      for (int i = 1; i <= numcols; i++) {
                          columnTypes.add(metadata.getColumnTypeName(i));
                      }

                      rows = new Vector();


                      int rowcount = 0;
                      // The same limit test as getlimitedrows applies: the row count is compared
                      // only after next() has advanced the cursor.
                      while (results.next()&&rowcount<samplesize) {
                          rowcount++;
                          temp = new Vector(numcols);
                          for (int i = 1; i <= numcols; i++) {
                              if (metadata.getColumnType(i) == OracleTypes.TIMESTAMPTZ) {


                                  if (results.getTIMESTAMPTZ(i) != null) {
                                      temp.add(results.getTIMESTAMPTZ(i).stringValue(c));
                                  }
                                  else {
                                      temp.add(results.getOracleObject(i));
                                  }
                              }
                              else if (metadata.getColumnType(i) == 2005) {

                                  if (results.getCLOB(i) != null) {
                                      temp.add(results.getCLOB(i).getSubString(1,
                                                                               (int)results.getCLOB(i).length()));
                                  }
                                  else {
                                      temp.add(results.getOracleObject(i));
                                  }
                              }

                              else if (metadata.getColumnType(i) == 2) {
                                  if (results.getNUMBER(i) != null) {
                                      BigDecimal bd = new BigDecimal(results.getString(i));
                                      if (results.getString(i).indexOf('.') == -1)
                                          bd = bd.setScale(0, BigDecimal.ROUND_UP);
                                      temp.add(bd);
                                  }
                                  else {
                                      temp.add(results.getOracleObject(i));
                                  }

                              }
                              else {
                                  temp.add(results.getString(i));
                              }

                          }
                          if (FlattenColumn.equals("Y")) {
                              String tempstring = temp.toString();
                              if ((tempstring.charAt(0) == '[') &&
                                  (tempstring.endsWith("]")))
                                  rows.add(tempstring.substring(1,
                                                                tempstring.length() -
                                                                1));
                          } else {
                              rows.add(temp);
                          }
                      }
                      results.last();
                      Long T1 = System.nanoTime();
                      // The nanosecond difference is held as a Float. Dividing by 1E9 gives
                      // seconds, so 2,500,000,000 ns becomes 2.5.
                      Float QueryTime = new Float((T1-T0));
                      // Seconds
                      Float QueryTime_sec = QueryTime/1E09F ;


                      // Read after the timing stops, so fetching the row number is not part of the
                      // measured time.
                      numrows = results.getRow();


                    if (!(results == null))
                    {
                        try{
                            results.close();
                        }catch (SQLException e){
                            JOptionPane.showMessageDialog(new JFrame(), "Could not close resultset:" + e.getMessage()); }

                    }

                    if (!(statement == null))   {
                        try{
                            statement.close();
                        }catch (SQLException e){
                            JOptionPane.showMessageDialog(new JFrame(), "Could not close statement:" + e.getMessage());}

                    }


                    answer = new Vector();
                    if (TransposedResultSet.equals("N")) {
                        answer.add(columnNames);
                        answer.add(rows);
                        answer.add(numcols);
                        answer.add(columnSizes);
                        answer.add(columnTypes);
                        // This is the full row count of the query, which can exceed the number of
                        // sampled rows at index 1.
                        answer.add(numrows);
                        answer.add(QueryTime_sec);
                    } else if (TransposedResultSet.equals("Y")) {
                        Vector transposedrows = new Vector(), lastRow = temp;
                        Vector columnnames = new Vector();

                        for (int i = 1; i <= numcols; i++) {
                            temp = new Vector(2);
                            temp.add(columnNames.elementAt(i - 1));
                            if (numrows == 1)
                                temp.add(lastRow.elementAt(i -
                                                                                1));
                            else if (numrows == 0)
                                temp.add(null);
                            transposedrows.add(temp);
                        }
                        columnnames.add("PROPERTY");
                        columnnames.add("VALUE");

                        answer.add(columnnames);
                        answer.add(transposedrows);
                        answer.add(2);
                        answer.add(columnSizes);
                        answer.add(columnTypes);

                    }
                    return answer;

                } catch (Throwable t) {
                    closeAfterError();
                    throw sneakyThrow(t);
                    }
         }


                /**
                 * Produces the same layout as getlimitedrows2, but the query runs on stmt and that
                 * statement is closed on success. On failure nothing is closed, since
                 * closeAfterError would act on the statement field rather than on stmt.
                 */
                public Vector getlimitedrows3(Statement stmt,Connection c,String SQLStatement,String TransposedResultSet,
                                                     String FlattenColumn,int samplesize) {
    // Runs the query on the caller's statement instead of creating one.

                             try {

                                Long T0 = System.nanoTime();
                                results = (OracleResultSet)stmt.executeQuery(SQLStatement);

                                  // MetaData
                                  ResultSetMetaData metadata;
                                  metadata = results.getMetaData();
                                  numcols = metadata.getColumnCount();
                                  columnNames = new Vector(numcols);
                                  columnSizes = new Vector(numcols);
                                  columnTypes = new Vector(numcols);
                                  for (int i = 1; i <= numcols; i++) {
                                      columnNames.add(metadata.getColumnName(i).replaceAll("_", " "));
                                  }
                                  for (int i = 1; i <= numcols; i++) {
                                      columnSizes.add(metadata.getColumnDisplaySize(i));
                                  }
                                  for (int i = 1; i <= numcols; i++) {
                                      columnTypes.add(metadata.getColumnTypeName(i));
                                  }

                                  rows = new Vector();


                                  int rowcount = 0;
                                  // As in the other limited reads, samplesize caps the rows kept,
                                  // and next() runs before the cap is tested.
                                  while (results.next()&&rowcount<samplesize) {
                                      rowcount++;
                                      temp = new Vector(numcols);
                                      for (int i = 1; i <= numcols; i++) {
                                          if (metadata.getColumnType(i) == OracleTypes.TIMESTAMPTZ) {


                                              if (results.getTIMESTAMPTZ(i) != null) {
                                                  temp.add(results.getTIMESTAMPTZ(i).stringValue(c));
                                              }
                                              else {
                                                  temp.add(results.getOracleObject(i));
                                              }
                                          }
                                          else if (metadata.getColumnType(i) == 2005) {

                                              if (results.getCLOB(i) != null) {
                                                  temp.add(results.getCLOB(i).getSubString(1,
                                                                                           (int)results.getCLOB(i).length()));
                                              }
                                              else {
                                                  temp.add(results.getOracleObject(i));
                                              }
                                          }

                                          else if (metadata.getColumnType(i) == 2) {
                                              if (results.getNUMBER(i) != null) {
                                                  BigDecimal bd = new BigDecimal(results.getString(i));
                                                  if (results.getString(i).indexOf('.') == -1)
                                                      bd = bd.setScale(0, BigDecimal.ROUND_UP);
                                                  temp.add(bd);
                                              }
                                              else {
                                                  temp.add(results.getOracleObject(i));
                                              }

                                          }
                                          else {
                                              temp.add(results.getString(i));
                                          }

                                      }
                                      if (FlattenColumn.equals("Y")) {
                                          String tempstring = temp.toString();
                                          if ((tempstring.charAt(0) == '[') &&
                                              (tempstring.endsWith("]")))
                                              rows.add(tempstring.substring(1,
                                                                            tempstring.length() -
                                                                            1));
                                      } else {
                                          rows.add(temp);
                                      }
                                  }
                                  results.last();
                                  // The timing here does not include creating a statement, since
                                  // the caller supplies one.
                                  Long T1 = System.nanoTime();
                                  Float QueryTime = new Float((T1-T0));
                                  // Seconds
                                  Float QueryTime_sec = QueryTime/1E09F ;


                                  numrows = results.getRow();


                                if (!(results == null))
                                {
                                    try{
                                        results.close();
                                    }catch (SQLException e){
                                        JOptionPane.showMessageDialog(new JFrame(), "Could not close resultset:" + e.getMessage()); }

                                }

                                if (!(stmt == null))   {
                                    try{
                                        // The caller's statement is closed, so it cannot run
                                        // another query after this method returns.
                                        stmt.close();
                                    }catch (SQLException e){
                                        JOptionPane.showMessageDialog(new JFrame(), "Could not close statement:" + e.getMessage());}

                                }


                                answer = new Vector();
                                if (TransposedResultSet.equals("N")) {
                                    answer.add(columnNames);
                                    answer.add(rows);
                                    answer.add(numcols);
                                    answer.add(columnSizes);
                                    answer.add(columnTypes);
                                    answer.add(numrows);
                                    answer.add(QueryTime_sec);
                                } else if (TransposedResultSet.equals("Y")) {
                                    // lastRow still points to the final row Vector read above, so
                                    // with a single row its values fill the VALUE side of each
                                    // pair.
                                    Vector transposedrows = new Vector(), lastRow = temp;
                                    Vector columnnames = new Vector();

                                    for (int i = 1; i <= numcols; i++) {
                                        temp = new Vector(2);
                                        temp.add(columnNames.elementAt(i - 1));
                                        if (numrows == 1)
                                            temp.add(lastRow.elementAt(i -
                                                                                            1));
                                        else if (numrows == 0)
                                            temp.add(null);
                                        transposedrows.add(temp);
                                    }
                                    columnnames.add("PROPERTY");
                                    columnnames.add("VALUE");

                                    answer.add(columnnames);
                                    answer.add(transposedrows);
                                    answer.add(2);
                                    answer.add(columnSizes);
                                    answer.add(columnTypes);

                                }
                                return answer;

                            } catch (Throwable t) {
                                // Rethrown without closeAfterError, so the result set and the
                                // caller's statement stay open after a failure.
                                throw sneakyThrow(t);
                                }
                     }

    // Closes the current result set and statement when a query fails.
    private void closeAfterError() {
        // Each close is guarded separately, so a failure to close the result set does not prevent
        // the statement from being closed. Close exceptions are dropped, so the caller sees the
        // original error, not one raised while cleaning up.
        try {
            if (results != null) results.close();
        } catch (SQLException e) { }
        try {
            if (statement != null) statement.close();
        } catch (SQLException e) { }
    }

    // Rethrows any exception, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, so the compiler accepts a checked
        // exception here without a throws clause. The cast is erased at run time, so the original
        // object is thrown unchanged. The declared return type lets callers write "throw
        // sneakyThrow(t)", which tells the compiler that the method cannot fall through without
        // returning.
        throw (T) thrown;
    }
}
