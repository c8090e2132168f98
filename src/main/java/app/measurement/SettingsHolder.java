/*
 * Shared holder of the Enabled settings, built from SettingsImpl through a wrapped supplier. get
 * returns that result under the raw Supplier type, so callers must cast it to Enabled.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.u0_2;

public final class SettingsHolder implements Supplier {
    public static final SettingsHolder INSTANCE = new SettingsHolder();
    public final Supplier<Enabled> supplier;

    public SettingsHolder() {
        this.supplier = u0_2.c(new SupplierWrapper(new SettingsImpl()));
    }

    @Override
    public final Object get() {
        return supplier.get();
    }
}
