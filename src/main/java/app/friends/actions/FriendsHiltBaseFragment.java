/*
 * Wires Hilt injection into the friends screen fragment. On attach it wraps the host context in a
 * component context, then injects once through a FragmentComponentManager that is built lazily
 * under a lock. getContext and onGetLayoutInflater hand out that wrapped context, so inflated
 * views see the Hilt bindings. The default view-model factory is routed through
 * ViewModelFactories. Because of the cast in inject, only a FriendsFragment can use this base.
 */
package app.friends.actions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import app.di2.EntryUtils;

import app.hiltviewmodel.ViewModelFactories;
import app.ui.InsetsFragment;

import com.melmevio.android.ui.friends.FriendsFragment;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import base.BaseViewModel;

public abstract class FriendsHiltBaseFragment<VS, VM extends BaseViewModel<VS>, VB extends ViewBinding> extends InsetsFragment<VS, VM, VB> implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    /**
     * Volatile so that the double-checked creation in generatedComponent gives other threads a
     * fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set before the inject call, so repeated onAttach calls through either overload inject only
     * once.
     */
    public boolean injected = false;
    public final Object lock = new Object();

    @Override
    public Context getContext() {
        // Returns null only while the fragment is detached and no wrapper exists yet. Once the
        // wrapper is made, it keeps being returned even after super's context is gone.
        if (super.getContext() == null && this.componentContext == null) {
            return null;
        }
        attachContext();
        return this.componentContext;
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A second attach is accepted only with the same activity the existing wrapper came from.
        // Any other activity fails this check with the given message.
        EntryUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        attachContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachContext();
        inject();
    }

    public final void attachContext() {
        if (this.componentContext == null) {
            // The wrapper is built from the first attached context and is never replaced.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((FriendsInjector) generatedComponent()).inject((FriendsFragment) this);
        }
    }
}
