/*
 * Builds one of four objects from three stored providers, chosen by an integer id fixed at
 * construction. The constructor stores the providers the same way for every id, and get() switches
 * on that id, so each instance always yields the same kind of object. Id 0 assembles an
 * AppUpdateManagerImpl from a core, an executor and a context. Id 1 builds an
 * AssetPackServiceClient and id 2 builds a j_2 from three provider outputs. Any other id picks
 * between two lazily wrapped asset pack backends, depending on whether a context lookup succeeds.
 */
package app.update;

import android.content.Context;

import assetpacks.AssetPackBackend;
import assetpacks.AssetPackContextProvider;
import assetpacks.AssetPackServiceClient;
import assetpacks.ContextLookup;
import assetpacks.PackRegistry;
import assetpacks.PackServices;
import common.Lazy;
import common.LazyFactory;
import common.Provider;
import support.AssetPackSupport;

import java.util.Objects;

public final class AppUpdateFactory
  implements Provider {
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    /**
     * Selects the branch get() takes; it is set once here and never changed.
     */
    public final int providerId;

    public AppUpdateFactory(
        final Provider first, 
        final Provider second, 
        final Provider third, 
        final int provider
    ) {
        // All branches assign the same three fields, so the id has no effect here and only selects
        // the branch in get().
        switch (provider) {
        default:
          this.firstProvider = first;
          this.secondProvider = second;
          this.thirdProvider = third;
          break;
        case 1:{
          this.firstProvider = first;
          this.secondProvider = second;
          this.thirdProvider = third;
        } break;
        case 2: {
          this.firstProvider = first;
          this.secondProvider = second;
          this.thirdProvider = third;
          } break;
        case 3: {
          this.firstProvider = first;
          this.secondProvider = second;
          this.thirdProvider = third;
          } break;
      }

      this.providerId = provider;
    }

    @Override
    public Object get() {
    	switch (this.providerId) {
          default: {
            // The first provider is cast and read directly rather than through get(), so a
            // provider of another class here fails with ClassCastException.
            Context ctx = ((AssetPackContextProvider) this.firstProvider).getContext();
            // Only the wrapper whose get() is called below is read; the other one is never asked
            // for a backend here.
            Lazy one = LazyFactory.lazy(this.secondProvider);
            Lazy two = LazyFactory.lazy(this.thirdProvider);
            AssetPackBackend backend;
            // A null lookup result picks the first backend, and a non-null one picks the second.
            if (ContextLookup.find(ctx) == null) {
                backend = (AssetPackBackend) one.get();
            } else {
                backend = (AssetPackBackend) two.get();
            }
            // Throws NullPointerException with this message if the chosen provider yields null.
            Objects.requireNonNull(backend, "Cannot return null from a non-@Nullable @Provides method");
            return backend;
          }
          case 1: {
          	return new AssetPackServiceClient(((AssetPackContextProvider) this.firstProvider).getContext(), (PackRegistry) this.secondProvider.get(), (com.google.android.play.core.assetpacks.j_2) this.thirdProvider.get());
          }
          
          case 2: {
          	return new com.google.android.play.core.assetpacks.j_2((com.google.android.play.core.assetpacks.b_2) this.firstProvider.get(), (PackServices) this.secondProvider.get(), (AssetPackSupport) this.thirdProvider.get());
          }
          
         case 0: {
            AppUpdateCore component = (AppUpdateCore)(this.firstProvider.get());
            UpdateExecutor exe = (UpdateExecutor)(this.secondProvider.get());
            // The third provider itself is cast, not its get() result, because the context comes
            // from ContextProvider.getContext().
            ContextProvider provider = (ContextProvider)(this.thirdProvider);
            Context ctx = provider.getContext();
            return new AppUpdateManagerImpl(component, exe, ctx);
          }
          }
    }
}
