/*
 * Exposes the Context held by a ContextModule both as a Provider result and through a typed
 * getContext(), with the same null check in each.
 */
package app.update;

import android.content.Context;

import common.Provider;

import java.util.Objects;

public final class ContextProvider
  implements Provider {
    public final ContextModule module;
    
    @Override
    public Object get() {
      Context ctx = this.module.context;
      // Reads the module's field on each call instead of caching it, and throws
      // NullPointerException when the field is null.
      Objects.requireNonNull((Object)ctx, "Cannot return null from a non-@Nullable @Provides method");
      return ctx;
    }
    public ContextProvider(final ContextModule module) {
      this.module = module;
    }
        
    public Context getContext() {
      Context ctx = this.module.context;
      Objects.requireNonNull((Object)ctx, "Cannot return null from a non-@Nullable @Provides method");
      return ctx;
    }

}
