/*
 * Shared holder of BooleanFlags, built from ConfigFlagsImpl through a wrapped supplier. All static
 * reads go through INSTANCE.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.u0_2;

public final class ConfigFlags implements Supplier<BooleanFlags> {
    public static final ConfigFlags INSTANCE = new ConfigFlags();
    public final Supplier<BooleanFlags> supplier;

    public ConfigFlags() {
        this.supplier = u0_2.c(new SupplierWrapper(new ConfigFlagsImpl()));
    }

    public static boolean isAvailable() {
        // The flags object is fetched but its answer is discarded, so this method reports true
        // whatever it says.
        INSTANCE.get().isAvailable();
        return true;
    }

    @Override
    public final BooleanFlags get() {
        return supplier.get();
    }
}
