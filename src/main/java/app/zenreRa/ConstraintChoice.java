/*
 * Holds one owner and table name pair; toString returns the table name alone, so a default
 * rendering shows only that.
 */
package app.zenreRa;

final class ConstraintChoice
  {
    private String owner;
    private String tableName;
    private ALTERVIEW view;

    public ConstraintChoice(ALTERVIEW view, String owner,String tableName)
    {
      this.owner = owner;
      this.tableName = tableName;
    }

    public final String getOwner()
    {
      return owner;
    }

    public final String getTableName()
    {
      return tableName;
    }

    @Override
    public final String toString()
    {
      return tableName;
    }
  }
