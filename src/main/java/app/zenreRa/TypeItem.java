/*
 * Pairs a name with a label for a list entry. toString returns only the label, so default
 * rendering and text lookup see only that.
 */
package app.zenreRa;

final class TypeItem {
    private CREATETYPE createType;
    private String unusedString1;
    private String unusedString2;

    public TypeItem(CREATETYPE createtype, String string, String string2) {
        this.unusedString1 = string;
        this.unusedString2 = string2;
    }

    public final String getName() {
        return this.unusedString1;
    }

    public final String getLabel() {
        return this.unusedString2;
    }

    @Override
    public final String toString() {
        return this.unusedString2;
    }
}
