package billing;

/**
 * Callback for the end of the billing setup and for a lost connection to the billing service.
 */
public interface ConnectionListener {
    /**
     * billingResult carries the response code of the setup attempt.
     */
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
