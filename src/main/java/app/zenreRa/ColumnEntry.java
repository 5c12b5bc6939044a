/*
 * Holds a column name and its data type as a list item; toString returns the type, so anything
 * that shows the entry through toString displays the type, not the name.
 */
package app.zenreRa;

final class ColumnEntry
{
  private String columnname;
  private String datatype;
  private ALTERTABLE owner;

  public ColumnEntry(ALTERTABLE owner, String paramName, String paramPreTok)
  {
    this.columnname = paramName;
    this.datatype = paramPreTok;
  }

  public final String getColumnName()
  {
    return this.columnname;
  }

  public final String getDataType()
  {
    return this.datatype;
  }

  public final String toString()
  {
    return this.datatype;
  }
}
