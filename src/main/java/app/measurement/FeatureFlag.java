/*
 * Single-method contract for anything that answers whether it is enabled.
 */
package app.measurement;

public interface FeatureFlag {
    boolean isEnabled();
}
