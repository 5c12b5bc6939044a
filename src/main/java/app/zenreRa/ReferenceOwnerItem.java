/*
 * Holds an owner name and a table name as one list entry, with no setters. toString returns only
 * the table name, which is the text default renderers and combo editors show.
 */
package app.zenreRa;

final class ReferenceOwnerItem {
	private String owner;
	private String tableName;
	private CREATEVIEW createView;
	public ReferenceOwnerItem(CREATEVIEW createview, String owner, String tableName) {
		this.owner = owner;
		this.tableName = tableName;
	}
	public final String getOwner() {
		return owner;
	}
	public final String getTableName() {
		return tableName;
	}
	@Override
	public final String toString() {
		return tableName;
	}
}
