/*
 * Declares an empty public class that has no fields or methods.
 */
package app.zenreRa;

public class EachCellEditor {
}
