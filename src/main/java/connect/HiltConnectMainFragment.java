/*
 * Base fragment that connects the main connect screen to Hilt. Each attach builds the context
 * wrapper if none exists and injects the fragment at most once through a lazily created component.
 * The wrapper is what getContext and the layout inflater return, and the default view model
 * factory is supplied by Hilt.
 */
package connect;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melmevio.android.ui.connect.ConnectMainFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltConnectMainFragment extends Fragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    /**
     * True after the first inject call, so later attaches skip injection.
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
     * The wrapper is created once and then kept, so it remains tied to the first context seen.
     */
    public final void createContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public Context getContext() {
        // With no base context and no wrapper there is nothing to wrap, so the method returns
        // null.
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

    public HiltConnectMainFragment() {
    }

    /**
     * Forwards a layout resource id to Fragment, which inflates it for the fragment's view.
     */
    public HiltConnectMainFragment(int i) {
        super(i);
    }

    public void inject() {
        if (!injected) {
            // Casting this requires the subclass to be a ConnectMainFragment; otherwise injection
            // throws a ClassCastException.
            injected = true;
            ((MainFragmentInjector) generatedComponent()).injectMain((ConnectMainFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Passes on first attach while the wrapper is null, and fails when an existing wrapper
        // belongs to another activity.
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
        // Views inflated here see the fragment's Hilt context instead of the plain inflater
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
