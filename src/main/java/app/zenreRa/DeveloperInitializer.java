/*
 * Accepts a developer instance but neither keeps it nor does anything with it.
 */
package app.zenreRa;

final class DeveloperInitializer {
 DeveloperInitializer(developer developerinstance) {
 }
}
