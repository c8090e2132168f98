/*
 * Wraps one provider and, by an id fixed at construction, either returns its value as a checked
 * AppUpdateManagerImpl or wraps a b_2 from it in an AssetPackHandle or an AssetPackMonitor.
 */
package app.update;

import assetpacks.AssetPackHandle;
import assetpacks.AssetPackMonitor;
import common.Provider;

import java.util.Objects;

public final class ManagerProvider
  implements Provider {
    public final Provider delegate;
    public final int providerId;
    
    public ManagerProvider(final Provider provider, final int id) {
        switch (id) {
          default:{ 
            this.delegate = provider;} break;
          case 1: {
            this.delegate = provider;
            } break;
          // Case 2 has no break, but it is the last branch, so the switch ends here anyway.
          case 2: {
            this.delegate = provider;
          }
        }
        this.providerId = id;
    }
    
    @Override
    public Object get() {
      switch (this.providerId) {
        default: {
          // Ids other than 1 and 2 return the delegate's value itself after a cast and a null
          // check, creating no new object.
          AppUpdateManagerImpl manager = (AppUpdateManagerImpl) this.delegate.get();
          Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable @Provides method");
          return manager;
        }
        case 1:
            return new AssetPackHandle((com.google.android.play.core.assetpacks.b_2) this.delegate.get());
        case 2:
          return new AssetPackMonitor((com.google.android.play.core.assetpacks.b_2) this.delegate.get());
      }
    }
}
