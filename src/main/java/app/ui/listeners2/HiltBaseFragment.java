/*
 * Wires a Hilt component into the fragment: the component manager is created lazily, the context
 * is wrapped by FragmentComponentManager, and members are injected once on attach. Both onAttach
 * overloads run ensureContextWrapper and then injectOnce. getContext and onGetLayoutInflater hand
 * out wrapped contexts, so views see the component.
 */
package app.ui.listeners2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import app.di2.EntryUtils;

import app.hiltviewmodel.ViewModelFactories;
import app.ui.InsetsFragment;

import androidx.viewbinding.ViewBinding;

import com.melmevio.android.ui.favorites.FavoritesFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import base.BaseViewModel;

public abstract class HiltBaseFragment<VS, VM extends BaseViewModel<VS>, VB extends ViewBinding> extends InsetsFragment<VS, VM, VB> implements GeneratedComponentManager {
    /**
     * Volatile so the double-checked locking in generatedComponent sees a fully built manager;
     * lock guards its one-time creation.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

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
    public Context getContext() {
        // Returns null only while neither a host context nor a wrapper exists; once wrapped, the
        // cached wrapper is returned even if super.getContext() is null.
        if (super.getContext() == null && fragmentContext == null) {
            return null;
        } else {
            ensureContextWrapper();
            return fragmentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Builds the wrapper once from super.getContext(); later calls keep the first wrapper.
     */
    public final void ensureContextWrapper() {
        if (fragmentContext == null) {
            fragmentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    /**
     * The injected flag makes repeated attaches skip injection. The component must be a
     * FavoritesInjector and this a FavoritesFragment, or the casts throw.
     */
    public void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((FavoritesInjector) generatedComponent()).injectFragment((FavoritesFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = fragmentContext;
        // Attaching to a different activity than the one the existing wrapper belongs to fails
        // this check.
        EntryUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    public ContextWrapper fragmentContext;
}
