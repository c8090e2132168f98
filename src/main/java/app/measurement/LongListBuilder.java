/*
 * Fluent builder over an m0_2 message, seeded by m0_2.y(). It can add to or clear two repeated
 * collections, either from whole iterables or one int at a time. Every mutator first checks flag C
 * and, when it is set, calls k() and clears C. Only then does it write to the message B and return
 * this for chaining.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.c1_2;
import com.google.android.gms.internal.measurement.m0_2;
import com.google.android.gms.internal.measurement.u0_2;

public final class LongListBuilder extends c1_2<m0_2, LongListBuilder> {
    public LongListBuilder() {
        super(m0_2.y());
    }

    public LongListBuilder(u0_2 ignored) {
        super(m0_2.y());
    }

    public final LongListBuilder addAllValues(Iterable<? extends Long> values) {
        // k() runs only while C is set, and C is cleared right after. A chain of calls therefore
        // triggers it at most once until C is set again.
        if (this.C) {
            this.k();
            this.C = false;
        }
        m0_2.H(this.B, values);
        return this;
    }

    public final LongListBuilder addAllIds(Iterable<? extends Long> ids) {
        if (this.C) {
            this.k();
            this.C = false;
        }
        m0_2.F(this.B, ids);
        return this;
    }

    public final LongListBuilder clearIds() {
        if (this.C) {
            this.k();
            this.C = false;
        }
        m0_2.I(this.B);
        return this;
    }

    public final LongListBuilder clearValues() {
        if (this.C) {
            this.k();
            this.C = false;
        }
        m0_2.G(this.B);
        return this;
    }

    public final LongListBuilder addValue(int n) {
        if (this.C) {
            this.k();
            this.C = false;
        }
        m0_2.K(this.B, n);
        return this;
    }

    public final LongListBuilder addId(int n) {
        if (this.C) {
            this.k();
            this.C = false;
        }
        m0_2.M(this.B, n);
        return this;
    }
}
