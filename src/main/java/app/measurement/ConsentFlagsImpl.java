/*
 * Implements ConsentFlags with two answers read from FlagValue fields, which the static block
 * fills once at class load, and a third answer fixed at true.
 */
package app.measurement;

public final class ConsentFlagsImpl
        implements ConsentFlags {

    public static final FlagValue<Boolean>
            suppress1pInGa4fFlag;
    public static final FlagValue<Boolean>
            gmpAppIdWorkerThreadFixFlag;

    @Override
    public final boolean isSuppress1pInGa4f() {
        return suppress1pInGa4fFlag.get();
    }

    @Override
    public final boolean isGmpAppIdWorkerThreadFix() {
        return gmpAppIdWorkerThreadFixFlag.get();
    }

    @Override
    public final boolean isConsentEnabled() {
        // Not backed by a flag, so it returns true whatever the configuration.
        return true;
    }

    static
    {
        // Both flags share one factory scoped to the measurement package, and both default to
        // true.
        FlagFactory flagFactory =
                new FlagFactory(
                        FlagConfig.forPackage(
                                "com.google.android.gms.measurement"));
        suppress1pInGa4fFlag =
                flagFactory.booleanFlag(
                        "measurement.client.consent.suppress_1p_in_ga4f_install", true);
        gmpAppIdWorkerThreadFixFlag =
                flagFactory.booleanFlag("measurement.client.consent.gmpappid_worker_thread_fix",
                        true);
    }
}
