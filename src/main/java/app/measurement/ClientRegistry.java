/*
 * Holds shared instances in a static map guarded by the class lock: getInstance takes it with
 * synchronized (ClientRegistry.class), and clearAll takes the same lock as a static synchronized
 * method, so the two exclude each other.
 */
package app.measurement;

import android.content.Context;
import android.os.StrictMode;

import androidx.collection.ArrayMap;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class ClientRegistry implements FlagSource {
    public static final Map<String, ClientRegistry> instances = new ArrayMap<>();

    public static ClientRegistry getInstance(Context context, String str) {
        // Calls from the main thread are rejected before the lock is taken.
        if (ThreadChecks.isMainThread()) {
            throw null;
        }
        synchronized (ClientRegistry.class) {
            ClientRegistry container = (ClientRegistry) instances.get(null);
            if (container != null) {
                return container;
            }
            StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
            try {
                throw null;
            } finally {
                // Restoring the saved policy in finally keeps the relaxed disk-read policy from
                // outliving this call on the caller's thread, even when the body throws.
                StrictMode.setThreadPolicy(threadPolicy);
            }
        }
    }

    public static synchronized void clearAll() {
        Iterator<ClientRegistry> iterator = instances.values().iterator();
        if (iterator.hasNext()) {
            Objects.requireNonNull(iterator.next());
            throw null;
        }
        instances.clear();
    }

    @Override
    public final Object lookup(String str) {
        throw null;
    }
}
