/*
 * Sets up Hilt for the friend details fragment. Both onAttach overloads wrap the host context once
 * and inject once. getContext and onGetLayoutInflater then return wrapped contexts.
 * generatedComponent creates the component manager on its first call, and inject casts that
 * manager's component to FriendDetailsFragmentInjector.
 */
package friends;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.melmevio.android.ui.friends.detail.FriendDetailsFragment;

import app.binding.FragmentFriendDetailsBinding;
import app.ui.InsetsFragment;
import base.BaseViewModel;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base for FriendDetailsFragment: wraps its context and injects it once attached.
 */
public abstract class FriendDetailsFragmentBase extends InsetsFragment<FriendDetailsItem, BaseViewModel<FriendDetailsItem>, FragmentFriendDetailsBinding> implements GeneratedComponentManager<Object> {
  /**
   * Null until prepareContext first runs with a host context; once set, it is never replaced.
   */
  public ContextWrapper contextWrapper;

  /**
   * Written once under the lock and read outside it; volatile makes the fully built manager
   * visible to threads that skip the lock.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object lock = new Object();
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // This is the fast path without the lock. The inner check means that only the first thread to
    // take the lock creates the manager.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before attach, with no wrapper yet, return null like a plain fragment.
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    }
    // A wrapper missing at this point is built now, so everything asking for a context after
    // attach gets the wrapped one.
    prepareContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the fragment's default one, so view models made through it can take
    // injected dependencies.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    prepareContext();
    inject();
  }

  @SuppressWarnings("deprecation")
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails with IllegalStateException when an existing wrapper belongs to another activity, so
    // one instance is never attached to two activities.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    prepareContext();
    inject();
  }

  public void inject() {
    // The flag makes injection run once, although both onAttach overloads call it.
    if (!injected) {
      injected = true;
      ((FriendDetailsFragmentInjector) generatedComponent()).inject((FriendDetailsFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater's own context is wrapped too, so inflated views resolve against this fragment's
    // Hilt context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void prepareContext() {
    if (contextWrapper == null) {
      // This uses super.getContext() and not the override, because the override calls
      // prepareContext and would recurse.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }
}
