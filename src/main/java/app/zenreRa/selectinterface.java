/*
 * Declares finishup, which select implements to release its data and components.
 */
package app.zenreRa;

public interface selectinterface
{

void finishup();

}
