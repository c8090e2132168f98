/*
 * Base fragment that wires a screen into Hilt by hand. It lazily builds a
 * FragmentComponentManager, wraps the host context so that getContext and the layout inflater
 * return a fragment-bound wrapper, and injects the fragment once. Both onAttach overloads call
 * super, then initContext, then inject, so the wrapper exists before injection. componentManager,
 * contextWrapper and injected are shared by these methods, and each is set once. inject casts this
 * to ManageFriendSettings, so the concrete subclass must be that fragment.
 */
package app.friends.resetcode;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseViewModel;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import app.hiltviewmodel.ViewModelFactories;
import app.ui.InsetsFragment;

import com.melmevio.android.ui.friends.manage.ManageFriendSettings;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

public abstract class HiltBaseFragment<VS, VM extends BaseViewModel<VS>, VB extends ViewBinding> extends InsetsFragment<VS, VM, VB> implements GeneratedComponentManager {
    /**
     * Volatile so that a thread passing the unlocked null check in generatedComponent sees a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    /**
     * Unsynchronized once-only flag, because both onAttach overloads call inject.
     */
    public boolean injected = false;

  // Creates the component manager once, with double-checked locking.
  @Override
  public final Object generatedComponent() {
            if (componentManager == null) {
      synchronized(componentLock) {
          // Rechecked under the lock so that two threads racing past the first check build only
          // one manager.
          if (componentManager == null) {
      componentManager = new FragmentComponentManager(this);
              }
            }
          }
          return componentManager.generatedComponent();
        }

  /**
   * Built on first attach and kept, so getContext still returns it after super.getContext() goes
   * null.
   */
  public ContextWrapper contextWrapper;

    @Override
  public Context getContext() {
            // Null only before any attach; once the wrapper exists it is returned whatever the
            // host context is.
            if (super.getContext() == null && contextWrapper == null) {
                return null;
            }
            initContext();
            return contextWrapper;
        }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
  return ViewModelFactories.createForFragment(this,  super.getDefaultViewModelProviderFactory());
}

  @Override
  public void onAttach(Context context) {
            super.onAttach(context);
            initContext();
            inject();
        }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is rebuilt over a wrapper so that views inflated by this fragment get the
    // fragment-bound context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

    public final void initContext() {
    // Only the first call builds the wrapper; later calls keep it even if the host context has
    // changed.
    if (contextWrapper == null) {
      Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
  }
  }

  public void inject() {
    // The component must implement ManageFriendSettingsInjector, or the cast below throws
    // ClassCastException.
    if (!injected) {
            injected = true;
            ((ManageFriendSettingsInjector) generatedComponent()).injectSettings((ManageFriendSettings) this);
        }
  }

  @Override
  public void onAttach(Activity activity) {
            super.onAttach(activity);
            // A fragment must not be re-attached to a different activity
            Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                    "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
                  );
            // Repeated calls are harmless, since the null check and the injected flag make them
            // no-ops.
            initContext();
            inject();
        }
}
