/*
 * Read-only view of one availability check plus three separate boolean switches.
 */
package app.measurement;

public interface BooleanFlags {
    boolean isAvailable();

    boolean isFirstEnabled();

    boolean isSecondEnabled();

    boolean isThirdEnabled();
}
