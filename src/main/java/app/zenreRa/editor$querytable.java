/*
 * Schema browser panel built on the Oracle data dictionary views all_tables and all_tab_columns. A
 * combo box lists table owners, the tables table lists that owner's tables as OWNER.TABLE, and the
 * columns table lists a table's columns in column_id order. Both tables allow dragging entries
 * out. Listeners on the combo and on the tables selection drive the load methods, and owner and
 * table names are doubled-quote escaped before they are placed in the SQL literals.
 */
package app.zenreRa;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class editor$querytable extends JPanel {
  private JLabel hintLabel;
  JComboBox schemaComboBox;
  JTable tablesTable;
  private JTable columnsTable;
  private JScrollPane tablesScrollPane;
  private JScrollPane columnsScrollPane;
  private String query;
  private Vector ownerResult;
  private Vector owners;
  private Vector tablesResult;
  private Vector tableRows;
  private Vector tableColumnNames;
  private Vector columnsResult;
  private Vector columnRows;
  private Vector columnNames;
  public JButton loadquerytables;
  private DefaultTableModel tablesModel;
  private DefaultTableModel columnsModel;
  private JScrollBar tablesScrollBar;
  private JScrollBar columnsScrollBar;
  private GridBagConstraints constraints = new GridBagConstraints();
  private buildconstraints constraintBuilder = new buildconstraints();
  private GridBagLayout layout = new GridBagLayout();
  /**
   * The components are laid out in this inner panel, not in the querytable panel itself.
   */
  JPanel panel = new JPanel(layout);
  private editor owner;
  
  public editor$querytable(editor owner){
    this.owner = owner;
    hintLabel = new JLabel("drag and drop table/column to editor");
    hintLabel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
    schemaComboBox = new JComboBox();
    schemaComboBox.addActionListener(owner.cursors.createListener(this, new SchemaSelectionListener(this, owner)));
    tablesTable = new JTable();
    tablesTable.getSelectionModel().addListSelectionListener(owner.cursors.createlsl(this, new TableSelectionListener(this, owner)));
    tablesTable.setDragEnabled(true);
    // Mode 0 is ListSelectionModel.SINGLE_SELECTION, so one table at a time feeds the columns
    // list.
    tablesTable.setSelectionMode(0);
    tablesScrollPane = new JScrollPane(tablesTable);
    new JScrollBar();
    tablesScrollPane.getVerticalScrollBar();
    columnsTable = new JTable();
    columnsTable.setDragEnabled(true);
    columnsTable.setSelectionMode(0);
    columnsScrollPane = new JScrollPane(columnsTable);
    new JScrollBar();
    columnsScrollPane.getVerticalScrollBar();   
    // Stacks the hint, the schema combo, the tables list and the columns list into panel in that
    // order.
    constraints = constraintBuilder.gcons(0,0,1,1,1.00,0.04,"H","FLS");
    layout.setConstraints(hintLabel, constraints);
    panel.add(hintLabel);
    constraints = constraintBuilder.gcons(0,1,1,1,1.00,0.04,"H","LS");
    layout.setConstraints(schemaComboBox, constraints);
    panel.add(schemaComboBox);        
    constraints = constraintBuilder.gcons(0,2,1,1,1.00,0.46,"B","LS");
    layout.setConstraints(tablesScrollPane, constraints);
    panel.add(tablesScrollPane);
    constraints = constraintBuilder.gcons(0,3,1,1,1.00,0.46,"B","LS");
    layout.setConstraints(columnsScrollPane, constraints);
    panel.add(columnsScrollPane);    
    tablesModel = new TablesTableModel(this, owner);
    columnsModel = new ColumnsTableModel(this, owner);
  }
  
  /**
   * getVector returns the column names at index 0 and the rows at index 1; the rows fill the
   * combo. On a database error, the combo keeps its previous model.
   */
  public void loadschema(){
    query = "SELECT DISTINCT owner FROM all_Tables";
    try{
      ownerResult = owner.dbHelper.getVector(owner.conn, query, "N", "Y");
    } catch(SQLException d){
      JFrame parent = new JFrame();
      JOptionPane.showMessageDialog(parent, d.getMessage(), "Error loading table owners", JOptionPane.ERROR_MESSAGE);
      return;
    }
    owners = (Vector)ownerResult.get(1);
    schemaComboBox.setModel(new DefaultComboBoxModel(owners));
    // Picks the first owner; an empty owner list makes setSelectedIndex throw.
    schemaComboBox.setSelectedIndex(0);
  }
  
  public void loadtables(String schema){
    // Names are escaped before quoting, so O'BRIEN becomes 'O''BRIEN'. Each row comes back as
    // OWNER.TABLE_NAME, the form loadcolumns expects.
    query = "SELECT owner||'.'||table_name FROM all_Tables" + " where owner = '" + escapeLiteral(schema) + "'" + " ORDER BY table_name";
    try{
      tablesResult = owner.dbHelper.getVector(owner.conn, query, "N", "N");
    } catch(SQLException d){
      JFrame parent = new JFrame();
      JOptionPane.showMessageDialog(parent, d.getMessage(), "Error loading tables", JOptionPane.ERROR_MESSAGE);
      // Both lists are emptied because the columns shown belong to the previous schema's table.
      tablesTable.setModel(new DefaultTableModel());
      columnsTable.setModel(new DefaultTableModel());
      return;
    }
    tableColumnNames = (Vector)tablesResult.get(0);
    tableRows = (Vector)tablesResult.get(1);
    tablesModel.setDataVector(tableRows,tableColumnNames); 
    tablesTable.setModel(tablesModel);
    tablesTable.revalidate();
    tablesTable.repaint();
    // Selecting row 0 notifies the selection listener registered on the tables selection model.
    // With zero tables, setRowSelectionInterval throws.
    tablesTable.setRowSelectionInterval(0,0);     
  }
    
  public void loadcolumns(String qualifiedTable, String qualifier){
    // Drops the owner prefix, so "HR.EMPLOYEES" gives "EMPLOYEES"; a name with no dot gives
    // indexOf -1, so the whole string is kept.
    String table = qualifiedTable.substring(qualifiedTable.indexOf(".",0) + 1,qualifiedTable.length());
    query = "SELECT column_name FROM all_Tab_columns" + " where owner = '" + escapeLiteral(qualifier) + "'" + " AND table_name = " + "'" + escapeLiteral(table) + "'" + " ORDER BY column_id"  ;
    try{
    columnsResult = owner.dbHelper.getVector(owner.conn, query, "N", "N");        
    } catch(SQLException d){
      JFrame parent = new JFrame();
      JOptionPane.showMessageDialog(parent, d.getMessage(), "Error loading columns", JOptionPane.ERROR_MESSAGE);
      columnsTable.setModel(new DefaultTableModel());
      return;
    }
    columnNames = (Vector)columnsResult.get(0);
    columnRows = (Vector)columnsResult.get(1);
    columnsModel.setDataVector(columnRows,columnNames); 
    columnsTable.setModel(columnsModel);
    columnsTable.revalidate();
    columnsTable.repaint();
    // As in loadtables, a table with no columns makes this throw.
    columnsTable.setRowSelectionInterval(0,0);     
  }

  // no connection: the browser as it is before the first one
  public void clearschema(){
    schemaComboBox.setModel(new DefaultComboBoxModel());
    tablesTable.setModel(new DefaultTableModel());
    columnsTable.setModel(new DefaultTableModel());
  }

  // doubles single quotes so a name can sit inside a SQL string literal
  private static String escapeLiteral(String value){
    return value == null ? null : value.replace("'", "''");
  }

  /**
   * Drops every component and result reference. After this call, any load or clear method fails on
   * the nulled fields, so it must be called only when the browser is no longer used.
   */
  public void finishupquerytable()
  {
    hintLabel = null;
    schemaComboBox = null;
    tablesTable = null;
    columnsTable = null; 
    tablesScrollPane = null;
    columnsScrollPane = null;
    query = null;
    ownerResult = null;  
    owners = null; 
    tablesResult = null; 
    tableRows = null; 
    tableColumnNames = null; 
    columnsResult = null;
    columnRows = null; 
    columnNames = null;
    loadquerytables = null; 
    tablesModel = null; 
    columnsModel = null; 
    constraints = null;
    constraintBuilder = null;
    layout = null;
    panel = null;
  }
}
