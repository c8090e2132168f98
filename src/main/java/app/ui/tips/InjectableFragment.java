/*
 * Adds Hilt field injection to a fragment. On attach it wraps the base context in a
 * component-aware wrapper, lazily builds the component manager and injects the fragment once
 * through TipsFragmentComponent. getContext and the layout inflater both hand out wrapped
 * contexts, and the view-model factory is routed through Hilt's factories.
 */
package app.ui.tips;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.melmevio.android.ui.onboarding.tips.TipsFragment;

import base.BaseViewModel;
import app.di2.EntryUtils;


import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.hiltviewmodel.ViewModelFactories;

import app.ui.MediaVideoFragment;

import androidx.viewbinding.ViewBinding;

public abstract class InjectableFragment<VS, VM extends BaseViewModel<VS>, VB extends ViewBinding> extends MediaVideoFragment<VS, VM, VB> implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;

    public boolean injected = false;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the first check skip the lock once the
        // manager exists, and the second check under componentLock stops two threads from each
        // creating a manager.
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
        // Returns null only while neither the fragment nor the wrapper has a context; otherwise it
        // makes sure the wrapper exists before returning it.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        attachContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachContextWrapper();
        injectOnce();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater's context is wrapped the same way as the one from getContext.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    public final void attachContextWrapper() {
        // The wrapper is built once from the first base context; later attaches reuse it.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void injectOnce() {
        // The flag is set before injecting, so repeated attach calls inject only once; the cast
        // means the subclass must be a TipsFragment, else it throws ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((TipsFragmentComponent) generatedComponent()).injectTipsFragment((TipsFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A second attach must come from the same activity the existing wrapper resolves to; a
        // different one fails the state check.
        EntryUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        attachContextWrapper();
        injectOnce();
    }
}
