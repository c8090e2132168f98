/*
 * Adds Hilt injection to the item picker screen on top of InsetsFragment. One
 * FragmentComponentManager is created lazily and shared by every method. The host context and the
 * layout inflater are wrapped so they are tied to this fragment, and view models come from Hilt's
 * fragment factory. Either onAttach overload builds the wrapper and then injects, and a flag keeps
 * injection to one call.
 */
package app.itempicker;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.InsetsFragment;
import base.BaseViewModel;

import com.melmevio.android.ui.common.itempicker.ItemPickerFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseItemPickerFragment<VS, VM extends BaseViewModel<VS>, VB extends ViewBinding>
        extends InsetsFragment<VS, VM, VB> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;

    public boolean componentManagerInjected = false;

    /**
     * Volatile so the unlocked check in generatedComponent sees a fully created manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the inner check stops two threads that both saw null from
        // creating two managers.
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
        // Null only while there is no host context and no wrapper yet. Once the wrapper is built
        // it keeps being returned, even if the superclass no longer reports a context.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // A repeat attach must come from the same activity the existing wrapper belongs to;
        // otherwise the check fails with the message below.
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
            // Uses the superclass context, because the overridden getContext calls back into this
            // method.
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    public void inject() {
        if (!componentManagerInjected) {
            // The flag is set before injecting, so a nested or later onAttach cannot inject twice.
            // The component must implement ItemPickerInjector and this must be an
            // ItemPickerFragment, or a cast fails.
            componentManagerInjected = true;
            ((ItemPickerInjector) generatedComponent()).inject(
                    (ItemPickerFragment) this);
        }
    }
}
