/*
 * Shared holder whose get yields the Provider from a wrapped supplier built around ProviderImpl.
 * Because it is typed, callers need no cast, unlike the raw holders.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.u0_2;

public final class SupplierHolder implements Supplier<Provider> {
    public static final SupplierHolder INSTANCE = new SupplierHolder();
    public final Supplier<Provider> supplier;

    public SupplierHolder() {
        this.supplier = u0_2.c(new SupplierWrapper(new ProviderImpl()));
    }

    @Override
    public final Provider get() {
        return supplier.get();
    }
}
