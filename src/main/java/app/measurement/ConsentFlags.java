package app.measurement;

/**
 * Feature flags related to client consent.
 */
public interface ConsentFlags {
    boolean isSuppress1pInGa4f();

    boolean isGmpAppIdWorkerThreadFix();

    /**
     * ConsentFlagsImpl returns a constant here rather than reading a flag.
     */
    boolean isConsentEnabled();
}
