/*
 * Shared Callable; each call builds a fresh "internal.platform" PlatformFunction that carries
 * getVersion.
 */
package app.measurement;

import java.util.concurrent.Callable;

public final class PlatformCallable implements Callable {
    public static final PlatformCallable INSTANCE = new PlatformCallable();

    @Override
    public final Object call() {
        return new PlatformFunction(1);
    }
}
