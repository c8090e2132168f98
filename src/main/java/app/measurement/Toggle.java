/*
 * Single availability check, served through TypeHolder.
 */
package app.measurement;

public interface Toggle {
    boolean isAvailable();
}
