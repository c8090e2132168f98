/*
 * Supplies the Hilt injection plumbing for a sign-up email fragment. A lazily built
 * FragmentComponentManager yields the component. Both onAttach overloads wrap the host context and
 * then inject the fragment once. getContext and onGetLayoutInflater hand out contexts wrapped for
 * this fragment, and view models are created through ViewModelFactories. Injection casts this to
 * SignUpEmailFragment, so a concrete subclass must be that type.
 */
package app.onboarding.signup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.melmevio.android.ui.onboarding.signup.SignUpEmailFragment;

import base.BaseViewModel;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.di2.EntryUtils;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import app.hiltviewmodel.ViewModelFactories;
import app.ui.InsetsFragment;

public abstract class HiltSignUpEmailFragment<VS, VM extends BaseViewModel<VS>, VB extends ViewBinding>
    extends InsetsFragment<VS, VM, VB>
    implements GeneratedComponentManager {
  /**
   * Volatile so that a thread skipping the lock in generatedComponent sees a fully constructed
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public ContextWrapper componentContext;

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the outer test avoids locking once the manager exists, and the inner
    // test stops two racing threads from each building one.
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
    // After a wrapper exists it is returned even if the host context is gone, so null comes only
    // before the first wrap.
    if (super.getContext() == null && componentContext == null) {
      return null;
    }
    initContextWrapper();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.createForFragment(
        /* owner= */ this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    // The superclass attach must run first so that super.getContext() is non-null when the wrapper
    // is built.
    super.onAttach(context);

    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(
            layoutInflater, /* fragment= */ this));
  }

  public final void initContextWrapper() {
    // Built once and kept, so a later attach cannot swap in a new host, which is why
    // onAttach(Activity) compares activities.
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(context, /* fragment= */ this);
    }
  }

  public void inject() {
    // The flag is set before injecting and never cleared, so the two onAttach paths, or a
    // reattach, inject only once.
    if (!injected) {
      injected = true;
      ((SignUpEmailFragmentComponent) generatedComponent()).injectSignUpEmailFragment((SignUpEmailFragment) this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Make sure that the Activity is the same one the wrapped context was created from.
    EntryUtils.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");

    initContextWrapper();
    inject();
  }
}
