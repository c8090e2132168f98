/*
 * Gives the settings preference fragment its Hilt wiring. It creates a FragmentComponentManager
 * once under a lock and makes a context wrapper on the first attach or getContext call. It then
 * injects the instance once, as a SettingsFragment, through SettingsInjector. Both onAttach
 * overloads run the same wrapper-then-inject sequence, and the injected flag makes injection in
 * the later one a no-op. The Activity overload also checks that a fragment which already holds a
 * wrapper is attached to that same activity again. View models made with the default factory pass
 * through ViewModelFactories.createForFragment.
 */
package app.settings.jobs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.melmevio.android.ui.settings.SettingsFragment;
import app.di2.EntryUtils;

import base.BaseViewModel;
import app.hiltviewmodel.ViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class SettingsBaseFragment<VS, VM extends BaseViewModel<VS>> extends PreferenceViewModelFragment<VS, VM> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    /**
     * Read outside the lock on the fast path, so it must be volatile to publish a fully
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Never reset in the code here, so each instance is injected at most once.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // A wrapper, once made, is still returned when the superclass reports no context.
        if (super.getContext() == null && this.componentContext == null) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated preference views get a context wrapped for this fragment instead of the
        // inflater's own.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContextWrapper() {
        if (this.componentContext == null) {
            // Wraps whatever context the superclass reports at the first call; after that the
            // stored wrapper is reused.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void injectIfNeeded() {
        if (!this.injected) {
            // Set before inject, so a failed injection is not attempted again on a later attach.
            this.injected = true;
            ((SettingsInjector) generatedComponent()).inject((SettingsFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean sameActivity = false;
        // The activity check applies only once a wrapper exists. On a first attach the wrapper is
        // null and the check passes.
        if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
            sameActivity = true;
        }
        EntryUtils.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }
}
