/*
 * Builds one of four objects from two stored providers, chosen by an id fixed at construction. The
 * constructor stores both providers identically for every id, and get() then switches on the id.
 * Ids 1 and 2 make a b_2 and a LazyPackAccessor. Id 3 returns an AssetPackApi after setting the
 * state of two extraction service components, and any other id builds an AppUpdateCore from a
 * context and an AssetPackStorage.
 */
package app.update;

import android.content.ComponentName;
import android.content.Context;

import assetpacks.AssetPackApi;
import assetpacks.AssetPackContextProvider;
import assetpacks.LazyPackAccessor;
import assetpacks.PackServices;
import common.ComponentStates;
import common.LazyFactory;
import common.Provider;

import java.util.Objects;

public final class AssetPackProvider
 implements Provider {
    public final Provider firstDelegate;
    public final Provider secondDelegate;
    public final int providerId;

    public AssetPackProvider(final Provider first, final Provider second, final int temp) {
        // Each branch performs the same assignment; the id only matters in get().
        switch (temp) {
          default: {
            this.firstDelegate = first;
            this.secondDelegate = second;
            break;
          }
          case 1: {
            this.firstDelegate = first;
            this.secondDelegate = second;
            break;
          }
          case 2: {
            this.firstDelegate = first;
            this.secondDelegate = second;
            break;
          } 
          case 3: {
            this.firstDelegate = first;
            this.secondDelegate = second;
            break;
          }
        }
        
        this.providerId = temp;
    }

    @Override
    public Object get() {
      switch (this.providerId) {
        default: {
          // The first delegate is cast to ContextProvider and read directly, not through get().
          AppUpdateCore provider = new AppUpdateCore(((ContextProvider) this.firstDelegate).getContext(), (AssetPackStorage) this.secondDelegate.get());
          return provider;
        }
        case 1: {
        	com.google.android.play.core.assetpacks.b_2 provider2 = new com.google.android.play.core.assetpacks.b_2(((AssetPackContextProvider) this.firstDelegate).getContext(), (PackServices) this.secondDelegate.get());
          return provider2;
        }
        case 2: {
        	// The second delegate is passed as a wrapper of the provider rather than as its value.
        	LazyPackAccessor provider3 = new LazyPackAccessor((com.google.android.play.core.assetpacks.b_2) this.firstDelegate.get(), LazyFactory.lazy(this.secondDelegate));
          return provider3;
        }
        case 3: {
          // The API is fetched before the component changes, so a failure in that provider leaves
          // both components untouched.
          Object obj = this.firstDelegate.get();
          Context context = ((AssetPackContextProvider) this.secondDelegate).getContext();
          AssetPackApi api = (AssetPackApi) obj;
          // Both service components, named under this app's package, get state 4 through
          // ComponentStates before the API is returned.
          ComponentStates.setState(context.getPackageManager(),
                  new ComponentName(context.getPackageName(),
                  "com.google.android.play.core.assetpacks.AssetPackExtractionService"), 4);
          ComponentStates.setState(context.getPackageManager(),
                  new ComponentName(context.getPackageName(),
                  "com.google.android.play.core.assetpacks.ExtractionForegroundService"), 4);
          // A null API throws NullPointerException only after both component states have been set.
          Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
          return api;
        }
      }
    }
}
