/*
 * Builder typed over n0_2. Both constructors seed the base builder with n0_2.w(), and the u0_2
 * argument is never read.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.c1_2;
import com.google.android.gms.internal.measurement.n0_2;
import com.google.android.gms.internal.measurement.u0_2;

public final class EventBuilder2 extends c1_2<n0_2, EventBuilder2> {
    public EventBuilder2() {
        super(n0_2.w());
    }

    public EventBuilder2(u0_2 ignored) {
        super(n0_2.w());
    }
}
