/*
 * Fluent builder over a k0_2 message held in the inherited field B. Mutators open with the same
 * guard, which calls k() and clears C when the inherited flag C is true; they then pass B, plus
 * any argument, to a static k0_2 method and return this so calls can chain. Getters skip the guard
 * and read B directly. Both constructors seed the superclass with k0_2.A1().
 */
package app.measurement;

import com.google.android.gms.internal.measurement.c1_2;
import com.google.android.gms.internal.measurement.d0_2;
import com.google.android.gms.internal.measurement.f0_2;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.internal.measurement.o0_2;
import com.google.android.gms.internal.measurement.u0_2;

import java.util.Collections;
import java.util.List;

public final class EventBuilder extends c1_2<k0_2, EventBuilder> {

    /**
     * B and C are not declared here; both come from c1_2, whose constructor receives the k0_2.A1()
     * value.
     */
    public EventBuilder() {
        super(k0_2.A1());
    }

    /**
     * Takes any long, negatives included; this method makes no check before k0_2.P receives it.
     */
    public final EventBuilder setTimestamp(long j) {
        // C is cleared right after k() runs. In a chain such as setName("a").setCount(1) that
        // starts with C true, only setName calls k(); setCount finds C false and goes straight to
        // k0_2.z0.
        if (C) {
            k();
            C = false;
        }
        k0_2.P(B, j);
        return this;
    }

    public final EventBuilder setCount(int i) {
        if (C) {
            k();
            C = false;
        }
        k0_2.z0(B, i);
        return this;
    }

    public final EventBuilder setDuration(long j) {
        if (C) {
            k();
            C = false;
        }
        k0_2.C0(B, j);
        return this;
    }

    /**
     * String setters such as this one pass str to k0_2 unchanged, null included, and any null
     * handling is left to the k0_2 method.
     */
    public final EventBuilder setName(String str) {
        if (C) {
            k();
            C = false;
        }
        k0_2.M(B, str);
        return this;
    }

    public final EventBuilder setItem(int i, ItemBuilder itemBuilder) {
        if (C) {
            k();
            C = false;
        }
        // Passes the value returned by itemBuilder.g(), not the builder itself. A null itemBuilder
        // throws NullPointerException on g(), after the guard has already run k() and cleared C.
        k0_2.L(B, i, itemBuilder.g());
        return this;
    }

    public final EventBuilder setStartTime(long j) {
        if (C) {
            k();
            C = false;
        }
        k0_2.I(B, j);
        return this;
    }

    public final EventBuilder setOrigin(String str) {
        if (C) {
            k();
            C = false;
        }
        k0_2.g0(B, str);
        return this;
    }

    public final EventBuilder setAppId(String str) {
        if (C) {
            k();
            C = false;
        }
        k0_2.s0(B, str);
        return this;
    }

    public final EventBuilder setOriginName(String str) {
        if (C) {
            k();
            C = false;
        }
        k0_2.c0(B, str);
        return this;
    }

    public final EventBuilder setEndTime(long j) {
        if (C) {
            k();
            C = false;
        }
        k0_2.P0(B, j);
        return this;
    }

    public final EventBuilder setDomain(String str) {
        if (C) {
            k();
            C = false;
        }
        k0_2.a0(B, str);
        return this;
    }

    public final EventBuilder setEnabled(boolean z) {
        if (C) {
            k();
            C = false;
        }
        k0_2.U(B, z);
        return this;
    }

    public final EventBuilder setValue(String str) {
        if (C) {
            k();
            C = false;
        }
        k0_2.I0(B, str);
        return this;
    }

    /**
     * Clear methods keep the guard too, so one called while C is true still runs k() even when
     * there is nothing to clear.
     */
    public final EventBuilder clearItems() {
        if (C) {
            k();
            C = false;
        }
        k0_2.H0(B);
        return this;
    }

    public final EventBuilder setExpiry(long j) {
        if (C) {
            k();
            C = false;
        }
        k0_2.F0(B, j);
        return this;
    }

    public final EventBuilder setDelay(long j) {
        if (C) {
            k();
            C = false;
        }
        k0_2.D0(B, j);
        return this;
    }

    /**
     * Getters never touch C or call k(), so reading between setter calls does not change what the
     * next setter's guard does.
     */
    public final int getSize() {
        return B.i1();
    }

    public final EventBuilder clearParams() {
        if (C) {
            k();
            C = false;
        }
        k0_2.i0(B);
        return this;
    }

    public final EventBuilder setType(String str) {
        if (C) {
            k();
            C = false;
        }
        k0_2.S(B, str);
        return this;
    }

    public final EventBuilder setPosition(int i) {
        if (C) {
            k();
            C = false;
        }
        k0_2.K(B, i);
        return this;
    }

    public final EventBuilder setOptOut(boolean z) {
        if (C) {
            k();
            C = false;
        }
        k0_2.d0(B, z);
        return this;
    }

    public final EventBuilder setSequence(long j) {
        if (C) {
            k();
            C = false;
        }
        k0_2.B0(B, j);
        return this;
    }

    public final EventBuilder setLevel(int i) {
        if (C) {
            k();
            C = false;
        }
        k0_2.L0(B, i);
        return this;
    }

    public final EventBuilder setOffset(long j) {
        if (C) {
            k();
            C = false;
        }
        k0_2.A0(B, j);
        return this;
    }

    public final EventBuilder clearExtras() {
        if (C) {
            k();
            C = false;
        }
        k0_2.Q0(B);
        return this;
    }

    /**
     * Unlike addEvent, this takes an index, and it passes both i and event to k0_2.x0 without a
     * bounds check of its own.
     */
    public final EventBuilder setEvent(int i, o0_2 event) {
        if (C) {
            k();
            C = false;
        }
        k0_2.x0(B, i, event);
        return this;
    }

    public final EventBuilder setScreen(String str) {
        if (C) {
            k();
            C = false;
        }
        k0_2.K0(B, str);
        return this;
    }

    public final o0_2 getEvent(int i) {
        return B.B1(i);
    }

    public final String getEventName() {
        return B.D1();
    }

    public final String getPackageName() {
        return B.y();
    }

    public final String getAppVersion() {
        return B.z();
    }

    public final List<f0_2> getItemList() {
        // Collections.unmodifiableList gives a read-only view: add, remove or set on it throws
        // UnsupportedOperationException, while changes to the wrapped list itself stay visible
        // through it.
        return Collections.unmodifiableList(((k0_2) this.B).G());
    }

    /**
     * Same read-only view as getItemList, over the list from H().
     */
    public final List<o0_2> getEventList() {
        return Collections.unmodifiableList(((k0_2) this.B).H());
    }

    /**
     * Counts through B.m1() instead of building the view that getItemList returns.
     */
    public final int getItemCount() {
        return B.m1();
    }

    public final long getFirstTimestamp() {
        return B.r1();
    }

    public final long getLastTimestamp() {
        return B.v1();
    }

    public final f0_2 getItem(int i) {
        return B.y1(i);
    }

    /**
     * The iterable goes to k0_2.e0 as passed; this method neither copies it nor checks its
     * elements.
     */
    public final EventBuilder addAllParams(Iterable<? extends d0_2> iterable) {
        if (C) {
            k();
            C = false;
        }
        k0_2.e0(B, iterable);
        return this;
    }

    public final EventBuilder addAllItems(Iterable<? extends f0_2> iterable) {
        if (C) {
            k();
            C = false;
        }
        k0_2.u0(B, iterable);
        return this;
    }

    /**
     * The wildcard bound lets a List<Integer> or Set<Integer> be passed directly, and its elements
     * reach k0_2.N without being unboxed or checked here.
     */
    public final EventBuilder addAllIds(Iterable<? extends Integer> iterable) {
        if (C) {
            k();
            C = false;
        }
        k0_2.N(B, iterable);
        return this;
    }

    public final EventBuilder setItemBuilder(ItemBuilder itemBuilder) {
        if (C) {
            k();
            C = false;
        }
        // Like setItem, this stores itemBuilder.g(), but it goes through k0_2.O and takes no
        // index.
        k0_2.O(B, itemBuilder.g());
        return this;
    }

    public final EventBuilder setEventBuilder(RecordBuilder recordBuilder) {
        if (C) {
            k();
            C = false;
        }
        // Sends recordBuilder.g() through k0_2.y0, the method that addEvent calls with a ready
        // o0_2, so both reach B through one static method name.
        k0_2.y0(B, recordBuilder.g());
        return this;
    }

    public final EventBuilder setCurrency(String str) {
        if (C) {
            k();
            C = false;
        }
        k0_2.N0(B, str);
        return this;
    }

    /**
     * Takes a finished o0_2 as is; a RecordBuilder goes through setEventBuilder instead.
     */
    public final EventBuilder addEvent(o0_2 event) {
        if (C) {
            k();
            C = false;
        }
        k0_2.y0(B, event);
        return this;
    }

    public final EventBuilder setLanguage(String str) {
        if (C) {
            k();
            C = false;
        }
        k0_2.W(B, str);
        return this;
    }

    public final EventBuilder clearLanguage() {
        if (C) {
            k();
            C = false;
        }
        k0_2.X(B);
        return this;
    }

    public final EventBuilder setRegion(String str) {
        if (C) {
            k();
            C = false;
        }
        k0_2.M0(B, str);
        return this;
    }

    public final EventBuilder clearDisplay() {
        if (C) {
            k();
            C = false;
        }
        k0_2.f0(B);
        return this;
    }

    public final EventBuilder setSource(String str) {
        if (C) {
            k();
            C = false;
        }
        k0_2.O0(B, str);
        return this;
    }

    public final EventBuilder clearUser() {
        if (C) {
            k();
            C = false;
        }
        k0_2.J(B);
        return this;
    }

    public final EventBuilder setStatus(int i) {
        if (C) {
            k();
            C = false;
        }
        k0_2.h0(B, i);
        return this;
    }

    public final EventBuilder clearStatus() {
        if (C) {
            k();
            C = false;
        }
        k0_2.v0(B);
        return this;
    }

    public final EventBuilder setPriority(int i) {
        if (C) {
            k();
            C = false;
        }
        k0_2.Z(B, i);
        return this;
    }

    public final EventBuilder clearTimeout() {
        if (C) {
            k();
            C = false;
        }
        k0_2.b0(B);
        return this;
    }

    /**
     * Writes through k0_2.Q, while getSize reads an int through B.i1(). The code here does not
     * show that the long set by this method is what getSize later returns.
     */
    public final EventBuilder setSize(long j) {
        if (C) {
            k();
            C = false;
        }
        k0_2.Q(B, j);
        return this;
    }

    public final EventBuilder clearEnabled() {
        if (C) {
            k();
            C = false;
        }
        k0_2.V(B);
        return this;
    }

    public final EventBuilder setRetryCount(long j) {
        if (C) {
            k();
            C = false;
        }
        k0_2.k0(B, j);
        return this;
    }

    public final EventBuilder clearCache() {
        if (C) {
            k();
            C = false;
        }
        k0_2.G0(B);
        return this;
    }

    public final EventBuilder setLabel(String str) {
        if (C) {
            k();
            C = false;
        }
        k0_2.t0(B, str);
        return this;
    }

    public final EventBuilder clearDelay() {
        if (C) {
            k();
            C = false;
        }
        k0_2.E0(B);
        return this;
    }

    public final EventBuilder setRate(long j) {
        if (C) {
            k();
            C = false;
        }
        k0_2.Y(B, j);
        return this;
    }

    public final EventBuilder clearOrigin() {
        if (C) {
            k();
            C = false;
        }
        k0_2.T(B);
        return this;
    }

    public final EventBuilder setSession(String str) {
        if (C) {
            k();
            C = false;
        }
        k0_2.J0(B, str);
        return this;
    }

    public final EventBuilder clearSession() {
        if (C) {
            k();
            C = false;
        }
        k0_2.j0(B);
        return this;
    }

    public final EventBuilder clearScreen() {
        if (C) {
            k();
            C = false;
        }
        k0_2 message = B;
        int fieldValue = k0_2.zza;
        throw null;
    }

    /**
     * Index i goes to k0_2.w0 with no check here. The guard runs first, so k() may already have
     * run when an index turns out to be invalid.
     */
    public final EventBuilder removeEvent(int i) {
        if (C) {
            k();
            C = false;
        }
        k0_2.w0(B, i);
        return this;
    }

    /**
     * Seeds the superclass with k0_2.A1(), the same start value the no-argument constructor uses.
     */
    public EventBuilder(u0_2 u0Var) {
        super(k0_2.A1());
    }
}
