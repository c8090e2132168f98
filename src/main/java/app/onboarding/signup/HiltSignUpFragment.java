/*
 * Provides Hilt injection for SignUpFragment subclasses. generatedComponent creates the
 * FragmentComponentManager on first use under a lock, and inject casts its component to
 * SignUpFragmentComponent to fill in the fragment. Attaching first builds a context wrapper bound
 * to this fragment and then injects, and that same wrapper backs getContext and the layout
 * inflater. The wrapper and the injected flag persist for the fragment's lifetime, so attaching
 * again does not rebuild or reinject.
 */
package app.onboarding.signup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.melmevio.android.ui.onboarding.signup.SignUpFragment;

import base.BaseViewModel;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.di2.EntryUtils;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import app.hiltviewmodel.ViewModelFactories;
import app.ui.InsetsFragment;

public abstract class HiltSignUpFragment<VS, VM extends BaseViewModel<VS>, VB extends ViewBinding> extends InsetsFragment<VS, VM, VB> implements GeneratedComponentManager {
    /**
     * Volatile is required for the unlocked first read in generatedComponent to be valid across
     * threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper componentContext;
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

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Returns null only while there is neither a host context nor an existing wrapper;
        // otherwise the cached wrapper is used.
        if (super.getContext() == null && this.componentContext == null) {
            return null;
        }
        initContextWrapper();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in together with the fragment, so default view-model
        // creation is routed through ViewModelFactories.
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive the fragment-bound wrapper as their context instead of the bare
        // host context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initContextWrapper() {
        if (this.componentContext == null) {
            // Wraps whatever super.getContext() returns at that moment; the result is never
            // replaced afterwards.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void inject() {
        if (!this.injected) {
            // Marking before the call means a second onAttach overload in the same attach skips
            // injection.
            this.injected = true;
            ((SignUpFragmentComponent) generatedComponent()).injectSignUpFragment((SignUpFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A null wrapper means this is the first attach; otherwise the wrapper's activity must
        // match the new one, since the wrapper is never rebuilt.
        ContextWrapper contextWrapper = this.componentContext;
        EntryUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
