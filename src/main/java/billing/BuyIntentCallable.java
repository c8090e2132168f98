/*
 * Stores a buy request's API version, SKU, SKU type and extras when constructed. call then
 * forwards them to the billing service's remote p0 method, adding the app's package name read from
 * the service context.
 */
package billing;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.concurrent.Callable;

/**
 * Calls the billing service with the purchase parameters and the package name of the app.
 */
public final class BuyIntentCallable implements Callable {

    public final BillingService service;

    public final int apiVersion;

    public final Bundle extras;

    public final String sku;

    public final String skuType;

    public BuyIntentCallable(BillingService billingService, int apiVersion, String sku, String skuType, BillingFlowParams params, Bundle extras) {
        this.service = billingService;
        this.apiVersion = apiVersion;
        this.sku = sku;
        this.skuType = skuType;
        this.extras = extras;
    }

    @Override
    public final Object call() throws RemoteException {
        // The package name is read when call runs, not at construction. A RemoteException from p0
        // is not caught and reaches whoever runs this callable.
        return service.service.p0(this.apiVersion, service.context.getPackageName(), this.sku, this.skuType, null, this.extras);
    }
}
