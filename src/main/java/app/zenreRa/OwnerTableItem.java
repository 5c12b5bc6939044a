/*
 * Pairs an owner with a table name for a combo box entry. toString returns only the table name, so
 * default rendering and text lookup see only that name.
 */
package app.zenreRa;

final class OwnerTableItem {
    private CREATETABLE createTable;
    private String unusedString1;
    private String unusedString2;

    public OwnerTableItem(CREATETABLE createtable, String string, String string2) {
        this.unusedString1 = string;
        this.unusedString2 = string2;
    }

    public final String getOwner() {
        return this.unusedString1;
    }

    public final String getTable() {
        return this.unusedString2;
    }

    @Override
    public final String toString() {
        return this.unusedString2;
    }
}
