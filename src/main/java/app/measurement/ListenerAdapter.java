/*
 * Wraps an AppMeasurementListener for p_2: q passes its four arguments straight to onEvent, and d
 * returns the listener's identity hash, which is equal for adapters around the same listener.
 */
package app.measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.p_2;

import events.AppMeasurementListener;

public final class ListenerAdapter extends p_2 {

    public final AppMeasurementListener listener;

    public ListenerAdapter(AppMeasurementListener listener) {

        this.listener = listener;
    }

    @Override
    public final int d() {
        return System.identityHashCode(listener);
    }

    @Override
    public final void q(String str, String str2, Bundle bundle, long j) {
        listener.onEvent(str, str2, bundle, j);
    }
}
