/*
 * Base for Hilt-injected fragments. It lazily builds one FragmentComponentManager, wraps the
 * fragment's context and layout inflater with a context bound to this fragment, and injects the
 * instance when it is attached. Both onAttach overloads call initContextWrapper before inject, and
 * the injected flag turns every later inject call into a no-op. Injection casts the component to
 * LoginFragmentInjector and the instance to LoginFragment, so a subclass must be a LoginFragment.
 */
package app.login.state;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import app.di2.EntryUtils;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import app.hiltviewmodel.ViewModelFactories;
import base.BaseViewModel;
import app.ui.InsetsFragment;

import com.melmevio.android.ui.onboarding.login.LoginFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class BaseHiltFragment<VS, VM extends BaseViewModel<VS>, VB extends ViewBinding>
  extends InsetsFragment<VS, VM, VB>
  implements GeneratedComponentManager
{
  /**
   * Volatile so that the double-checked locking in generatedComponent publishes a fully built
   * manager to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public ContextWrapper contextWrapper;

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // The first check skips the lock once the manager exists, and the second, inside the lock,
    // stops two racing threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null only while the fragment is detached and no wrapper has been made yet; once it
    // is made, the wrapper keeps being returned.
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the framework's default factory to ViewModelFactories, which builds the factory used
    // for this fragment's view models.
    return ViewModelFactories.createForFragment(this,
      super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Views inflated through the returned inflater get the fragment-bound context instead of the
    // plain one.
    final var superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(
      FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
  }

  public final void initContextWrapper() {
    // The wrapper is built once, and later calls keep the first one even if the framework context
    // changes.
    if (contextWrapper == null) {
      final var superContext = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(superContext, this);
    }
  }

  public void inject() {
    // The flag is set before injecting, so an inject that throws is not tried again.
    if (!injected) {
      injected = true;
      ((LoginFragmentInjector) generatedComponent()).inject((LoginFragment) this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    final ContextWrapper contextWrapper = this.contextWrapper;
    // A wrapper left over from an earlier attach must belong to this same activity, and attaching
    // to a different one fails the check instead of keeping the stale context.
    Preconditions
      .checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! " +
          "Hilt Fragments should not be retained.");

    initContextWrapper();
    inject();
  }
}
