/*
 * Supplies the Hilt dependency-injection plumbing for the email sign-up fragment. A
 * FragmentComponentManager is built lazily under a lock, the context and layout inflater are
 * wrapped so they resolve through Hilt, and ViewModels are created by Hilt's fragment factory.
 * Each onAttach overload prepares the wrapper and then injects through SignUpEmailInjector, at
 * most once per instance. The deprecated Activity overload also refuses to reattach to another
 * activity.
 */
package app.signup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.melmevio.android.ui.settings.signup.SignUpEmailFragment;

import base.BaseViewModel;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import app.ui.InsetsFragment;

/**
 * The base class for {@link SignUpEmailFragment}.
 *
 * @param <VS> the base view state class
 * @param <VM> the base view model class
 * @param <VB> the view binding class
 */
public abstract class HiltSignUpEmailBase<VS, VM extends BaseViewModel<VS>, VB extends ViewBinding>
    extends InsetsFragment<VS, VM, VB> implements GeneratedComponentManager<Object> {
  /**
   * Set once by prepareContext from the host context and returned by getContext from then on.
   */
  public ContextWrapper contextWrapper;

  /**
   * Volatile so the lazily built manager is seen fully constructed by every thread.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object lock = new Object();
  /**
   * Ensures the fragment is injected at most once even though both attach overloads may run.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // The unlocked check is the fast path; the locked re-check keeps two threads from both
    // creating a manager.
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
    // Null is returned only before attach, when neither a host context nor a wrapper exists.
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    }
    prepareContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass's default factory is handed to Hilt's fragment factory as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(this,
      super.getDefaultViewModelProviderFactory()
    );
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is prepared before injection so the component is bound to this fragment's
    // context.
    prepareContext();
    injectIfNecessary();
  }

  // Injects the fragment's dependencies only once.
  public void injectIfNecessary() {
    // Set to true before injecting, so any later call returns without injecting again.
    if (!injected) {
      injected = true;
      ((SignUpEmailInjector) generatedComponent()).injectEmail(
          (SignUpEmailFragment) this);
    }
  }

  @SuppressWarnings("deprecation") // Intentional override of deprecated call.
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // First attach passes because no wrapper exists; later attaches pass only if the wrapper leads
    // back to this same activity, otherwise the check fails with the message below.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    prepareContext();
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The returned inflater carries the wrapped context, so inflated views resolve through this
    // fragment's component.
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Only the first call while the field is null creates the wrapper; later calls do nothing.
   */
  public final void prepareContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }
}
