/*
 * Gives the reset-path fragment Hilt injection. Attaching wraps the host context once in a
 * component context, and then the fragment is injected a single time through a
 * FragmentComponentManager that is created lazily under a lock. The wrapped context is returned
 * from getContext and used for layout inflation, and view models are created through the factory
 * from ViewModelFactories. The cast in inject restricts this base to ResetPathFragment.
 */
package app.settings.resetpath;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import app.di2.EntryUtils;

import app.hiltviewmodel.ViewModelFactories;
import app.ui.InsetsFragment;

import com.melmevio.android.ui.settings.resetpath.ResetPathFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import base.BaseViewModel;

public abstract class ResetPathHiltBaseFragment<VS, VM extends BaseViewModel<VS>, VB extends ViewBinding> extends InsetsFragment<VS, VM, VB> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to any thread.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Raised before the inject call, so any later onAttach, with an Activity or a Context, skips a
     * second injection.
     */
    public boolean injected = false;
    public final Object lock = new Object();

    @Override
    public Context getContext() {
        // Null is returned only when the fragment is detached and has never been wrapped. After
        // that, the stored wrapper is returned even if super no longer has a context.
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
        // Reattaching is allowed only to the same activity the stored wrapper was built from. A
        // different activity fails the check with the given message.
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
            // Made from the first context seen; later calls leave it as is.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ResetPathInjector) generatedComponent()).inject((ResetPathFragment) this);
        }
    }
}
