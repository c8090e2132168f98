/*
 * Consent state backed by one boolean flag in the measurement namespace, defaulting to true.
 * isAvailable always returns true, and isEnabled mirrors the flag's current value.
 */
package app.measurement;

public final class MeasurementConfigFlags implements ConsentState {
    public static final Flag<Boolean> PERSIST_LAST_MODIFIED;

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final boolean isEnabled() {
        return PERSIST_LAST_MODIFIED.value().booleanValue();
    }

    static {
        FlagFactory factory = new FlagFactory(FlagNamespaces.of("com.google.android.gms.measurement"));
        PERSIST_LAST_MODIFIED = factory.createBoolean("measurement.config.persist_last_modified", true);
    }
}
