/*
 * Holds a name and a value for display by ObjectTableCellRenderer. toString returns the value, so
 * any component that shows the item through toString displays only its value.
 */
package app.zenreRa;

final class ObjectTableItem
{
	private CREATEOBJECT_TABLE table;
    private String name;
    private String value;
    public ObjectTableItem(CREATEOBJECT_TABLE createobject_table, String name, String value)
    {
    	table = createobject_table;
        this.name = name;
        this.value = value;
    }

    public final String getName()
    {
        return name;
    }

    public final String getValue()
    {
        return value;
    }

    public final String toString()
    {
        return value;
    }
}
