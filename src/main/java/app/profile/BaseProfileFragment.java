/*
 * Adds Hilt injection to the profile screen on top of BindingFragment. It uses the same lazily
 * created component manager, wrapped context and inflater, and Hilt view-model factory as the
 * other screens. Injection happens from onAttach after the context wrapper exists, and only once
 * per instance.
 */
package app.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.BindingFragment;
import base.BaseViewModel;

import com.melmevio.android.ui.profile.ProfileFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseProfileFragment<VS, VM extends BaseViewModel<VS>, VB extends ViewBinding>
        extends BindingFragment<VS, VM, VB> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;

    /**
     * Guards inject and stays true for the instance's whole life, so re-attaching the same
     * instance does not inject again.
     */
    public boolean componentManagerInjected = false;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Takes a fast path without locking once the manager exists; the synchronized re-check
        // prevents a duplicate manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Nullable
    @Override
    public Context getContext() {
        // Returns the wrapper rather than the host context whenever either one is available.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory and this fragment go to Hilt's DefaultViewModelFactories, and the
        // factory it returns is used for this fragment's view models.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The wrapper is set up before inject. Because of inject's flag, onAttach(Activity), which
        // the framework also reaches during attach, skips a second injection.
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper)
                                == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Read through super to avoid the overridden getContext, which would call this method
            // again.
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    public void inject() {
        if (!componentManagerInjected) {
            // The component must implement ProfileInjector and the runtime class must be
            // ProfileFragment, or these casts throw ClassCastException.
            componentManagerInjected = true;
            ((ProfileInjector) generatedComponent()).inject(
                    (ProfileFragment) this);
        }
    }
}
