/*
 * Same shape as ConsentFlagsProvider, but raw-typed: get returns, as an Object, the Predicate2
 * from a u0_2.c-built supplier over a Predicate2Factory.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.u0_2;

public final class EventSupplier implements Supplier
{
    public static final EventSupplier INSTANCE = new EventSupplier();
    public final Supplier<Predicate2> provider = u0_2.c(new ValueSupplier<>(new Predicate2Factory( )));

    @Override
    public final Object get() {
        return provider.get();
    }
}
