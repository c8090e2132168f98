/*
 * Gives LoginSettingsFragment its Hilt wiring. On attach it wraps the host context with the
 * fragment's component context, then injects the fragment once. The component manager is created
 * lazily and reused by later generatedComponent calls. getContext and the layout inflater both
 * expose the wrapped context, and the default ViewModel factory is replaced by the Hilt-aware one
 * from ViewModelFactories.
 */
package app.loginsettings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import app.di2.EntryUtils;

import app.hiltviewmodel.ViewModelFactories;
import app.ui.InsetsFragment;

import com.melmevio.android.ui.settings.loginsettings.LoginSettingsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

import base.BaseViewModel;

/**
 * Hilt base of {@link LoginSettingsFragment}: wraps its context and injects it on attach.
 */
public abstract class HiltBaseFragment<VS, VM extends BaseViewModel<VS>, VB extends ViewBinding>
        extends InsetsFragment<VS, VM, VB> implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field ensures concurrent first callers create
        // only one FragmentComponentManager.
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
        // Before attach, with no wrapper yet, this mirrors the base fragment and returns null.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context base = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(base, this);
        }
    }

    /**
     * Only a LoginSettingsFragment may extend this base, since inject casts this to it.
     */
    public void inject() {
        // Both onAttach overloads call inject, so the flag keeps injection to one run per
        // instance; it is set before the call, so a failed injection is not retried.
        if (!injected) {
            injected = true;
            ((LoginSettingsInjector) generatedComponent()).injectLoginSettings((LoginSettingsFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Once a wrapper exists, attaching to a different activity fails the state check, since
        // the wrapper and injected objects belong to the first one.
        EntryUtils.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        inject();
    }
}
