/*
 * Shared holder of a Toggle, built from TypeImpl through a wrapped supplier. get casts the result
 * to Toggle but returns it as Object under the raw Supplier type.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.u0_2;

public final class TypeHolder implements Supplier {
    public static final TypeHolder INSTANCE = new TypeHolder();
    public final Supplier<Toggle> supplier;

    public TypeHolder() {
        this.supplier = u0_2.c(new SupplierWrapper(new TypeImpl()));
    }

    @Override
    public final Object get() {
        return ((Toggle) this.supplier.get());
    }
}
