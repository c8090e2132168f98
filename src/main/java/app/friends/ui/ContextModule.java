/*
 * Supplies the Android Context held by a ContextHolder as a dependency, and throws
 * NullPointerException instead of ever returning null.
 */
package app.friends.ui;

import android.content.Context;

import java.util.Objects;

import appcontext.ContextHolder;
import providers.ContextProviderModule;

public final class ContextModule implements ContextProviderModule {
    public static Context provideContext(ContextHolder contextHolder) {
        Context context = contextHolder.context;
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }
}
