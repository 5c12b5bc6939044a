/*
 * An empty public class; its only member is a public no-argument constructor, and it holds no
 * state.
 */
package app.zenreRa;

public class utilities {
 public utilities() {
 }
}
