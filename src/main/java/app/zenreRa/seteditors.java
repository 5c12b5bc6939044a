/*
 * Puts Swing components (text fields, combo boxes, check boxes, labels and a size-plus-unit panel)
 * into the cells of a JTable as cell values. setcelleditors stores the table, row values, sizes,
 * column types and editor descriptions in fields, then setcelleditorsprocess walks every column
 * and row. With edit flag "Y" the table is a property/value list, and column 1 gets an editor
 * chosen by matching the row's property name in editorInfo. With "N" each column's type picks the
 * editor, and the operation decides whether only the new last row gets one (ADD) or each row is
 * filled from existing values.
 */
package app.zenreRa;

import java.awt.BorderLayout;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableColumn;

public class seteditors
{

private Vector columnData;
private int columnCount;
private int rowCount;
private int columnType;
private int editIndex;

/**
 * Holds "ADD", "DROP" or another value; it is read only in the edit flag "N" layout.
 */
private String operation;

private JTable table;

/**
 * Holds "Y" for the property/value layout or "N" for the column-typed layout; any other value
 * leaves the cells unchanged apart from hiding ROWNUMBER.
 */
private String editFlag;
private String mode;

/**
 * One Vector per row; its elements are Strings or, for DROP, the Swing components placed earlier.
 */
private Vector rowValues;
private Vector columnTypes;
/**
 * Each element is a Vector. Element 0 is a Vector whose element 0 is the key. Element 1 is a
 * Vector naming the editor kind, empty for a plain text field. Element 2 holds the choices, and
 * its first entry is the default.
 */
private Vector editorInfo;

/**
 * Copies the table, flags, sizes and descriptions into fields before setcelleditorsprocess runs;
 * that method reads only those fields, so this call must come first.
 */
public Vector setcelleditors(int index,JTable table,String editFlag,Vector rowValues,int columnCount,int rowCount,Vector columnTypes,Vector editorInfo,int columnType,String mode,String operation)
{
this.table = table;
this.editFlag = editFlag;
this.rowValues = rowValues;
this.columnCount = columnCount;
this.rowCount = rowCount;
this.columnTypes = columnTypes;
this.editorInfo = editorInfo;
this.operation = operation;

setcelleditorsprocess();

return columnData;
}

public void setcelleditorsprocess()
{

//iterate through each column and place the editor components into the cells
   for (int i = 0; i < columnCount; i++)
       {
       TableColumn editColumn = table.getColumnModel().getColumn(i);
       Object columnName = editColumn.getHeaderValue();

             //hide the row number column
             if (columnName.equals("ROWNUMBER"))
                {
                editColumn.setMaxWidth(0);
                editColumn.setPreferredWidth(0);
                }

       // With no row values, nothing else is done for this column.
       if (rowValues.isEmpty())
          continue;

       // rowCount must not exceed rowValues.size(), because each row j is read from rowValues.
       for (int j = 0;j < rowCount;j++)
           {
           if (editFlag.equals("Y"))
              if (columnTypes.elementAt(i).equals("PROPERTY"))
                 {
                 JLabel propertyList = new JLabel((String)((Vector)rowValues.elementAt(j)).elementAt(0));

                 table.setValueAt(propertyList,j,i);
                 }
                 else
                 {
                 // For other columns the row's element 0 must be a JLabel, and its text is matched
                 // against each editor key. Only column 1 receives an editor; a row with no
                 // matching key keeps its existing cell value.
                 for (Iterator k = editorInfo.iterator();k.hasNext();)
                {
                Vector editorData = (Vector)k.next();
                if (((JLabel)((Vector)rowValues.elementAt(j)).elementAt(0)).getText().equals(((Vector)editorData.elementAt(0)).elementAt(0)))
                   {
                      if (i == 1)
                         {
                         Vector propertyData = (Vector)editorData.elementAt(1);

                         // An empty kind vector means a plain text field holding the row's value
                         // from element 1, left blank when that value is null.
                         if (propertyData.isEmpty())
                            {
                            JTextField textfield = new JTextField();
                            if (((Vector)rowValues.elementAt(j)).elementAt(1) != null)
                               textfield.setText((String)((Vector)rowValues.elementAt(j)).elementAt(1));
                            table.setValueAt(textfield,j,i);
                            }
                            else
                            {
                            if (propertyData.elementAt(0).equals("JComboBox"))
                               {
                               JComboBox combobox = new JComboBox((Vector)editorData.elementAt(2));
                               // A null value selects the first choice, the default; with choices
                               // ["YES","NO"], a null value shows YES.
                               if (((Vector)rowValues.elementAt(j)).elementAt(1) == null)
                                  combobox.setSelectedItem(((String)((Vector)editorData.elementAt(2)).elementAt(0)));
                                  else
                                  combobox.setSelectedItem((String)((Vector)rowValues.elementAt(j)).elementAt(1));
                               table.setValueAt(combobox,j,i);                               
                               }
                               else
                               if (propertyData.elementAt(0).equals("JCheckBox"))
                                  {
                                  JCheckBox checkbox = new JCheckBox();
                                  // Boolean.valueOf is true only for "true" in any letter case, so
                                  // any other string, such as "Y", leaves the box unchecked.
                                  if (((Vector)rowValues.elementAt(j)).elementAt(1) == null)
                                     checkbox.setSelected(Boolean.valueOf((String)((Vector)editorData.elementAt(2)).elementAt(0)));
                                     else
                                     checkbox.setSelected(Boolean.valueOf((String)((Vector)rowValues.elementAt(j)).elementAt(1)));
                                  table.setValueAt(checkbox,j,i);
                                  }
                                  else
                                  if (propertyData.elementAt(0).equals("JTextField+JComboBox"))
                                     {
                                     // Size editor: a 10-column text field for the number beside a
                                     // unit list that starts at Bytes; the unit is not taken from
                                     // the row value.
                                     JPanel panel = new JPanel();
                                     panel.setLayout(new BorderLayout());
                                     JTextField textfield = new JTextField(10);
                                     JComboBox combobox = new JComboBox(new String[]{"Bytes","KB","MB","GB","TB"});
                                     combobox.setSelectedItem("Bytes");
                                     panel.add(textfield,BorderLayout.WEST);
                                     panel.add(combobox,BorderLayout.EAST);
                                     textfield.setText((String)((Vector)rowValues.elementAt(j)).elementAt(1));
                                     table.setValueAt(panel,j,i);
                                     }
                            }
                         }
                      }
                }
                }

           else
           if (editFlag.equals("N"))
              {
              // In the column-typed layout, each column is set to 100 pixels wide, again on every
              // row, and its editor is found by matching the column's type to an editor key.
              editColumn.setPreferredWidth(100);
              for (Iterator k = editorInfo.iterator();k.hasNext();)
                {
                Vector editorData = (Vector)k.next();
                if (columnTypes.elementAt(i).equals(((Vector)editorData.elementAt(0)).elementAt(0)))
                   {
                         {
                         Vector propertyData = (Vector)editorData.elementAt(1);

                         if (propertyData.isEmpty())
                            {
                               //when adding, only the last row gets an editor
                               if (operation.equals("ADD"))
                                  {
                                  if ((j + 1) == rowCount)
                                     {
                                     JTextField textfield = new JTextField();
                                     table.setValueAt(textfield,j,i);
                                     // Each editor's name is its row index as a string, so the row
                                     // can be recovered from the component.
                                     textfield.setName(Integer.toString(j));
                                     }
                                  }
                                  else
                                  {                                  
                                  JTextField textfield = new JTextField();
                                  // For DROP the row holds the earlier JTextField, so its text is
                                  // copied; otherwise the value is a String. A null value leaves
                                  // the field blank.
                                  if (((Vector)rowValues.elementAt(j)).elementAt(i) != null)
                                     if (operation.equals("DROP"))
                                        textfield.setText(((JTextField)((Vector)rowValues.elementAt(j)).elementAt(i)).getText());
                                        else
                                        textfield.setText((String)((Vector)rowValues.elementAt(j)).elementAt(i));
                                  table.setValueAt(textfield,j,i);
                                  textfield.setName(Integer.toString(j));
                                  }
                            }
                            else
                            {
                            if (propertyData.elementAt(0).equals("JComboBox"))
                               {
                                  if (operation.equals("ADD"))
                                     {
                                     if ((j + 1) == rowCount)
                                        {
                                        // The new combo box starts on its first choice, which a
                                        // JComboBox built from a non-empty Vector selects by
                                        // default.
                                        JComboBox combobox = new JComboBox((Vector)editorData.elementAt(2));
                                        table.setValueAt(combobox,j,i);                               
                                        combobox.setName(Integer.toString(j));
                                        }
                                     }
                                     else
                                     {
                                     JComboBox combobox = new JComboBox((Vector)editorData.elementAt(2));                                     
                                     // A null value selects the first choice; DROP copies the
                                     // selection from the earlier combo box; otherwise the String
                                     // value is selected.
                                     if (((Vector)rowValues.elementAt(j)).elementAt(i) == null)
                                        combobox.setSelectedItem(((String)((Vector)editorData.elementAt(2)).elementAt(0)));
                                        else
                                        {
                                        if (operation.equals("DROP"))
                                           combobox.setSelectedItem(((JComboBox)(((Vector)rowValues.elementAt(j)).elementAt(i))).getSelectedItem());
                                           else
                                           combobox.setSelectedItem((String)((Vector)rowValues.elementAt(j)).elementAt(i));
                                        }
                                     table.setValueAt(combobox,j,i);                               
                                     combobox.setName(Integer.toString(j));
                                     }
                               }
                               else
                               if (propertyData.elementAt(0).equals("JCheckBox"))
                                  {
                                     if (operation.equals("ADD"))
                                        {
                                        if ((j + 1) == rowCount)
                                           {
                                           JCheckBox checkbox = new JCheckBox();                                  
                                           // A new row's box takes its default from the first
                                           // choice.
                                           checkbox.setSelected(Boolean.valueOf((String)((Vector)editorData.elementAt(2)).elementAt(0)));
                                           table.setValueAt(checkbox,j,i);
                                           checkbox.setName(Integer.toString(j));
                                           }
                                        }
                                        else
                                        {
                                        JCheckBox checkbox = new JCheckBox();                                    
                                        // A null value takes the default, DROP copies the earlier
                                        // box's checked state, and other values go through
                                        // Boolean.valueOf.
                                        if (((Vector)rowValues.elementAt(j)).elementAt(i) == null)
                                           checkbox.setSelected(Boolean.valueOf((String)((Vector)editorData.elementAt(2)).elementAt(0)));
                                        else
                                           {
                                           if (operation.equals("DROP"))
                                              checkbox.setSelected(((JCheckBox)(((Vector)rowValues.elementAt(j)).elementAt(i))).isSelected());
                                              else
                                              checkbox.setSelected(Boolean.valueOf((String)((Vector)rowValues.elementAt(j)).elementAt(i)));
                                           }
                                        table.setValueAt(checkbox,j,i);
                                        checkbox.setName(Integer.toString(j));
                                     }
                                     }
                                     else
                                     if (propertyData.elementAt(0).equals("JTextField+JComboBox"))
                                        {
                                        JPanel panel;
                                        JTextField textfield;
                                        JComboBox combobox;
                                        if (operation.equals("ADD"))
                                           {
                                           // Here continue moves straight to the next row, so for
                                           // ADD every row but the last keeps its value.
                                           if ((j + 1) != rowCount)
                                              continue;
                                           panel = new JPanel();
                                           panel.setLayout(new BorderLayout());
                                           textfield = new JTextField(10);
                                           combobox = new JComboBox(new String[]{"Bytes","KB","MB","GB","TB"});
                                           combobox.setSelectedItem("Bytes");
                                           panel.add(textfield,BorderLayout.WEST);
                                           panel.add(combobox,BorderLayout.EAST);
                                           }
                                           else
                                           {
                                           panel = new JPanel();
                                           panel.setLayout(new BorderLayout());
                                           textfield = new JTextField(10);
                                           combobox = new JComboBox(new String[]{"Bytes","KB","MB","GB","TB"});
                                           combobox.setSelectedItem("Bytes");
                                           panel.add(textfield,BorderLayout.WEST);
                                           panel.add(combobox,BorderLayout.EAST);

                                           // For DROP, component 0 of the earlier panel is its
                                           // text field, because the text field was added first;
                                           // its text is copied while the unit resets to Bytes.
                                           // Other operations use the String value directly.
                                           if (operation.equals("DROP"))
                                              textfield.setText(((JTextField) ((JPanel)((Vector)rowValues.elementAt(j)).elementAt(i)).getComponent(0)).getText());
                                              else
                                              textfield.setText((String)((Vector)rowValues.elementAt(j)).elementAt(i));
                                           }
                                        table.setValueAt(panel,j,i);
                                        panel.setName(Integer.toString(j));
                                        }
                            }
                         }
                      }
                }
              }
           }
   }     
}
}
