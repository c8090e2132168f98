/*
 * get forwards to the supplier that u0_2.c builds from a ValueSupplier wrapping a
 * MeasurementConfigFlags; each instance makes its own, and INSTANCE is the shared one.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.u0_2;

public final class ConsentFlagsProvider
        implements Supplier<ConsentState> {
    public static final ConsentFlagsProvider INSTANCE = new ConsentFlagsProvider();
    public final Supplier<ConsentState> provider = u0_2.c(new ValueSupplier<>(new MeasurementConfigFlags()));

    @Override
    public final ConsentState get() {
        return provider.get();
    }
}
