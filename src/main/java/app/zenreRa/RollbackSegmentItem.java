/*
 * Holds a name and a value for RollbackSegmentCellRenderer to display. toString returns only the
 * value, so components that rely on toString show the value and never the name.
 */
package app.zenreRa;

final class RollbackSegmentItem
{
	private CREATEROLLBACK_SEGMENT segment;
    private String name;
    private String value;
    private RollbackSegmentItem(CREATEROLLBACK_SEGMENT createrollback_segment, String name, String value)
    {
    	segment = createrollback_segment;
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
