/*
 * Base fragment that connects the change-password screen to Hilt. On attach it wraps the host
 * context and then injects the fragment once, through a component that it builds lazily.
 * getContext and the layout inflater both return the Hilt context wrapper, so views and lookups
 * resolve against this fragment's component. The default view model factory is routed through
 * Hilt's fragment factory.
 */
package app.changepassword;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.melmevio.android.ui.settings.changepassword.ChangePasswordFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.ui.InsetsFragment;

import base.BaseViewModel;

public abstract class HiltChangePasswordFragment<VS, VM extends BaseViewModel<VS>, VB extends ViewBinding> extends InsetsFragment<VS, VM, VB> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Guards inject so that the injector runs at most once, even though both onAttach overloads
     * call it.
     */
    public boolean injected = false;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    // Creates the component manager lazily with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Builds the wrapper only once. Later calls keep the first wrapper, so it stays bound to the
     * first attached context.
     */
    public final void createContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public Context getContext() {
        // Before any attach, the base context is null and no wrapper exists yet, so the method
        // returns null instead of wrapping a null context.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        createContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so a call made again during injection does not
            // inject twice. The cast requires the concrete subclass to be a
            // ChangePasswordFragment.
            injected = true;
            ((ChangePasswordFragmentInjector) generatedComponent()).injectChangePassword((ChangePasswordFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // On first attach the wrapper is null and the check passes. If the fragment is attached
        // again to a different activity, the old wrapper's activity differs and the check fails.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        createContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapped for this fragment rather than the plain inflater
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
