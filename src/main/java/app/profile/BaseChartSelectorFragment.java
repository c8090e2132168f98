/*
 * Adds Hilt injection to the chart selector screen as a direct Fragment subclass. A lazily created
 * FragmentComponentManager backs the injector, and getContext and onGetLayoutInflater hand out
 * wrappers bound to the fragment. View models come from Hilt's fragment factory. Both onAttach
 * overloads build the context wrapper first and then inject once, guarded by a flag.
 */
package app.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melmevio.android.ui.profile.ChartSelectorFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseChartSelectorFragment
        extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Built once from the host context; later calls reuse it.
     */
    public ContextWrapper contextWrapper;

    public boolean componentManagerInjected = false;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Passes the layout resource to Fragment, whose default onCreateView inflates it.
     */
    public BaseChartSelectorFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    public BaseChartSelectorFragment() {
        super();
    }

    @Override
    public final Object generatedComponent() {
        // Checked both outside and inside the lock, so only one manager is created even when first
        // calls run concurrently. The volatile field makes the outside check reliable.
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
        // Before attach, while no wrapper exists yet, this returns null like a plain fragment.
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
        // Rejects a second attach to a different activity than the one the wrapper was built for.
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
        // Views inflated with this inflater get a context wrapper tied to the fragment rather than
        // the bare host context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    public void inject() {
        if (!componentManagerInjected) {
            // The flag is raised before the injector call, so both onAttach paths inject at most
            // once. This must be a ChartSelectorFragment for the cast to hold.
            componentManagerInjected = true;
            ((ChartSelectorInjector) generatedComponent()).inject(
                    (ChartSelectorFragment) this);
        }
    }
}
