/*
 * Reports whether Android ID deletion is on by reading a flag that the static block registers with
 * default true.
 */
package app.measurement;

/**
 * Feature flag for the measurement.androidId.delete_feature.
 */
public final class AndroidIdDeleteFeature implements AndroidIdFeature {
    public static final FlagValue<Boolean> androidIdDeleteFlag;

    static {
        FlagFactory flagFactory = new FlagFactory(FlagConfig.forPackage("com.google.android.gms.measurement"));

        androidIdDeleteFlag = flagFactory.booleanFlag("measurement.androidId.delete_feature", true);
        // Registered with default false but not stored, so nothing here reads it.
        flagFactory.booleanFlag("measurement.log_androidId_enabled", false);
    }

    @Override
    public final boolean isEnabled() {
        return androidIdDeleteFlag.get();
    }
}
