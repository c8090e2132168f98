/*
 * Lazily builds a FragmentComponentManager under double-checked locking and uses it both to inject
 * the fragment and to wrap its context and layout inflater. Both onAttach overloads follow the
 * same order: super, context wrapper, then injection. The injected flag lets only the first of
 * them inject. getContext returns the wrapper once it exists, and null before any attach.
 */
package app.welrarex;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import base.BaseViewModel;
import app.di2.EntryUtils;
import app.hiltviewmodel.ViewModelFactories;
import app.ui.InsetsFragment;

import com.melmevio.android.ui.settings.linkauthprovider.WelraRexProviderFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base for WelraRexProviderFragment. It supplies the component, a wrapped context and a Hilt
 * view model factory, and injects once on attach.
 */
public abstract class WelraRexProviderFragmentBase<VS, VM extends BaseViewModel<VS>, VB extends ViewBinding> extends InsetsFragment<VS, VM, VB> implements GeneratedComponentManager {
    /**
     * Volatile so the unlocked read in generatedComponent never sees a partly built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;
    public final Object componentLock = new Object();

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The second null check under the lock keeps a single manager when threads race.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public ContextWrapper contextWrapper;

    @Override
    public Context getContext() {
        // After the wrapper is made, it is returned even if the base context has gone away.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets the Hilt factory build injected view models and pass the rest to the default
        // factory.
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive a context wrapped with this fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Relies on super.getContext being set, so it must run after super.onAttach.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    // Injects the fragment's dependencies once through the generated component
    public void inject() {
        if (!this.injected) {
            // Marking the flag before the call means a repeated or nested call does not inject
            // twice.
            this.injected = true;
            ((WelraRexProviderInjector) generatedComponent()).inject((WelraRexProviderFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // An existing wrapper must come from the same activity. Reattaching to a different
        // activity throws.
        EntryUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
