/*
 * Fluent builder over an o0_2 message, seeded by o0_2.w(), that sets a time, a name and an id.
 * Each setter calls k() and clears C only while C is set, then writes to B and returns this for
 * chaining.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.c1_2;
import com.google.android.gms.internal.measurement.o0_2;
import com.google.android.gms.internal.measurement.u0_2;

public final class RecordBuilder extends c1_2<o0_2, RecordBuilder> {
    public RecordBuilder() {
        super(o0_2.w());
    }

    /**
     * The u0_2 argument is never read, so both constructors start from the same state.
     */
    public RecordBuilder(u0_2 ignored) {
        super(o0_2.w());
    }

    public final RecordBuilder setTimeMillis(long l) {
        if (this.C) {
            this.k();
            this.C = false;
        }
        o0_2.D(this.B, l);
        return this;
    }

    public final RecordBuilder setName(String name) {
        if (this.C) {
            this.k();
            this.C = false;
        }
        o0_2.A(this.B, name);
        return this;
    }

    public final RecordBuilder setId(long l) {
        if (this.C) {
            this.k();
            this.C = false;
        }
        o0_2.z(this.B, l);
        return this;
    }
}
