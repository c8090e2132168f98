/*
 * Connects an onboarding fragment to a Hilt component and injects its EnterCoachCodeFragment
 * subclass once. Each onAttach wraps the host context into componentContext, then
 * injectIfNecessary builds the component manager lazily and passes this fragment to
 * EnterCoachCodeFragmentInjector. getContext and onGetLayoutInflater hand out wrapped contexts,
 * and view models come from a factory built around the superclass default.
 */
package app.onboarding.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melmevio.android.ui.onboarding.compose.fragment.EnterCoachCodeFragment;

import app.hiltviewmodel.ViewModelFactories;
import app.di2.EntryUtils;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class BaseEnterCoachCodeFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Built at most once; volatile so the unlocked check in generatedComponent sees a manager
     * written by another thread.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Null until first wrapped, then never reset in this class, so later calls keep the first
     * host's wrapper.
     */
    public ContextWrapper componentContext;

    /**
     * Keeps injection to a single call across repeated onAttach calls or both onAttach overloads
     * running.
     */
    public boolean injected = false;

    public BaseEnterCoachCodeFragment() {
    }

    public BaseEnterCoachCodeFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Get context
     *
     * @return context
     */
    @Override
    public Context getContext() {
        // Returns null only when detached and never wrapped; once a wrapper exists it is returned
        // even if super.getContext() is null.
        if (super.getContext() == null && componentContext == null) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    /**
     * Initialize component context
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    /**
     * On attach
     *
     * @param activity activity
     */
    @Override
    @CallSuper
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // If a wrapper already exists, its activity must be this one; checkState fails otherwise,
        // so attaching to a second activity is rejected.
        EntryUtils.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNecessary();
    }

    /**
     * On attach
     *
     * @param context context
     */
    @Override
    @CallSuper
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectIfNecessary();
    }

    /**
     * Get layout inflater
     *
     * @param savedInstanceState saved instance state
     * @return layout inflater
     */
    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see a context tied to this fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void injectIfNecessary() {
        if (!injected) {
            // The flag is set before injecting; the cast that follows fails at runtime unless this
            // object is an EnterCoachCodeFragment.
            injected = true;
            ((EnterCoachCodeFragmentInjector) generatedComponent()).inject((EnterCoachCodeFragment) this);
        }
    }

    /**
     * Generated component
     *
     * @return generated component
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // creating two managers.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Get default view model provider factory
     *
     * @return default view model provider factory
     */
    @Override
    @NonNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

}
