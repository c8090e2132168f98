/*
 * Provides Hilt plumbing for the avatar editor on top of ViewModelHost, taking only state and
 * view-model type parameters. It lazily creates a FragmentComponentManager and wraps the
 * fragment's context and layout inflater with it. When the fragment attaches, it is injected
 * through EditAvatarInjector. The injector is obtained by casting generatedComponent(), so the
 * component must implement that interface.
 */
package app.settings.di;

import dagger.hilt.internal.GeneratedComponentManager;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.hiltviewmodel.ViewModelFactories;
import app.di2.EntryUtils;

import com.melmevio.android.ui.settings.editprofile.EditAvatarFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import base.BaseViewModel;
import base.ViewModelHost;

public abstract class EditAvatarFragmentBase<VS, VM extends BaseViewModel<VS>> extends ViewModelHost<VS, VM> implements GeneratedComponentManager<Object> {
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public ContextWrapper contextWrapper;

  @Override
  public Context getContext() {
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    };
    // Builds the wrapper on first demand, so getContext works before onAttach has run
    // initContextWrapper, as long as the host context is set.
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories
        .createForFragment(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void initContextWrapper() {
    // Only the first call with a null wrapper builds one, from whatever super.getContext() returns
    // at that time. Later calls keep that wrapper even if the host context changes.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((EditAvatarInjector) generatedComponent())
          .injectEditAvatarFragment(((EditAvatarFragment) this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    EntryUtils.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
      initContextWrapper();
      inject();
  }
}
