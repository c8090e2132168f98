/*
 * Builder for l0_2 messages, seeded by passing l0_2.s() to the c1_2 superclass constructor.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.c1_2;
import com.google.android.gms.internal.measurement.l0_2;
import com.google.android.gms.internal.measurement.u0_2;

public final class ConfigBuilder extends c1_2<l0_2, ConfigBuilder> {
    public ConfigBuilder(u0_2 u0Var) {
        super(l0_2.s());
    }
}
