/*
 * Base fragment that connects a CapturePathAndDateFragment to Hilt. It builds its component
 * manager lazily, and each attach wraps the base context and then injects the fragment one time by
 * casting the generated component to CaptureCallback. Contexts from getContext and layout
 * inflaters from onGetLayoutInflater are wrapped by FragmentComponentManager for this fragment.
 */
package app.ui.listeners;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseViewModel;
import app.ui.InsetsFragment;

import com.melmevio.android.ui.capture.CapturePathAndDateFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class CapturePathAndDateHostFragment<VS, VM extends BaseViewModel<VS>, VB extends ViewBinding> extends InsetsFragment<VS, VM, VB> implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;

    /**
     * Volatile so that the double-checked locking in generatedComponent sees a fully built manager
     * from any thread.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set before injecting, so repeated attaches inject only once.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {

        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Rechecked under the lock so that concurrent first calls create a single manager.
                if (this.componentManager == null)
                    this.componentManager = new FragmentComponentManager(this);
            }
        }

        return this.componentManager.generatedComponent();
    }

    public void inject() {

        // Casting this to CapturePathAndDateFragment makes injection throw ClassCastException for
        // any other subclass.
        if (!injected) {
            injected = true;
            ((CaptureCallback) generatedComponent()).onCaptureRequested((CapturePathAndDateFragment) this);
        }

    }

    @Override
    public Context getContext() {

        // Null is returned only when neither a base context nor an earlier wrapper exists;
        // otherwise the cached or newly built wrapper is returned.
        if (super.getContext() == null && contextWrapper == null)
            return null;
        else
            initContextWrapper();

        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        try {
            super.onAttach(activity);
            ContextWrapper wrapper = contextWrapper;
            // Rejects an attach to a different activity than the one the existing wrapper was
            // built for, by throwing IllegalStateException.
            Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
            initContextWrapper();
            inject();
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public void onAttach(Context context) {
        try {
            super.onAttach(context);
            initContextWrapper();
            inject();
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        try {
            LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
            // Wraps the inflater's context with this fragment so inflated views see the
            // fragment-scoped context.
            return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
        } catch (Throwable th) {
            throw th;
        }
    }


    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }
}
