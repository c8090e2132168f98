/*
 * Wires the combine-meals screen into a Hilt fragment component. It creates one
 * FragmentComponentManager per instance on first demand, gives the fragment a context wrapper tied
 * to it, and injects the instance once through CombineMealsInjector. Either onAttach overload
 * builds the wrapper first and then injects. The injected flag stops the other overload from
 * injecting a second time. getContext and the layout inflater hand out the wrapper instead of the
 * host context, and view models requested with the default factory go through ViewModelFactories.
 * Injection casts this to CombineMealsFragment, so any other instance fails that cast on attach.
 */
package app.settings.jobs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.melmevio.android.ui.settings.CombineMealsFragment;
import app.di2.EntryUtils;

import base.BaseViewModel;
import app.hiltviewmodel.ViewModelFactories;
import app.ui.InsetsFragment;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class CombineMealsBaseFragment<VS, VM extends BaseViewModel<VS>, VB extends ViewBinding> extends InsetsFragment<VS, VM, VB> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    /**
     * Volatile so that the unlocked first check in generatedComponent sees a manager fully built
     * by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Nothing shown ever resets this flag, so one instance is injected at most once in its
     * lifetime.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from creating two managers.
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
        // Returns null only while the fragment is not attached and no wrapper has been made. Once
        // componentContext exists, it is returned even if the superclass context is null again.
        if (super.getContext() == null && this.componentContext == null) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass default factory is wrapped rather than replaced, and the result is used
        // whenever a view model is requested without its own factory.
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
        // Views inflated through this inflater get a context wrapped for this fragment instead of
        // the plain inflater context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContextWrapper() {
        if (this.componentContext == null) {
            // Built from the context present at the first call and then kept; later calls never
            // rebuild it.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void injectIfNeeded() {
        if (!this.injected) {
            // The flag flips before inject runs, so an exception thrown from injection is not
            // retried on the next attach.
            this.injected = true;
            ((CombineMealsInjector) generatedComponent()).inject((CombineMealsFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean sameActivity = false;
        // A null wrapper means no earlier attach made one. Otherwise the wrapper's activity must
        // be the very same object as the new activity, compared by reference.
        if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
            sameActivity = true;
        }
        EntryUtils.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }
}
