/*
 * Single availability check, handed out by SettingsHolder.
 */
package app.measurement;

public interface Enabled {
    boolean isAvailable();
}
