/*
 * Wires Hilt injection into the fragment. It lazily builds a single FragmentComponentManager,
 * wraps the fragment's context and layout inflater with a Hilt context, and injects the fragment
 * on attach. Both onAttach overloads call initContextWrapper and then inject. Because inject casts
 * the component to MainFragmentComponent and the fragment to MainFragment, a subclass other than
 * MainFragment fails with ClassCastException when attached. ViewModels come from a factory that
 * wraps the superclass default.
 */
package app.main.async;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseViewModel;
import app.ui.InsetsFragment;

import com.melmevio.android.ui.main.MainFragment;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragment<VS, VM extends BaseViewModel<VS>, VB extends ViewBinding> extends InsetsFragment<VS, VM, VB> implements GeneratedComponentManager<Object> {

    /**
     * Created once from the base context and then returned by getContext in place of the raw
     * context.
     */
    public ContextWrapper contextWrapper;
    /**
     * Set before injecting, so repeated attach calls from either overload inject only once.
     */
    public boolean injected;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The field is volatile and creation happens under componentLock,
        // so only one FragmentComponentManager is ever created, even across threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The manager owns the component, so every call returns the component of that one manager.
        return componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflaters handed to the fragment use the Hilt-wrapped context, so views inflated with
        // them can reach the fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // Returns null only before any attach; once the wrapper exists it is returned even if the
        // base context is gone.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
        }
    }

    public final void initContextWrapper() {
        // Built only on the first call, so later attaches reuse it; this is why onAttach(Activity)
        // checks that it belongs to the same activity.
        if (contextWrapper == null) {
            Context baseContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
        }
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((MainFragmentComponent) generatedComponent()).inject((MainFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, superFactory);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails when the fragment is attached to a different activity, because the cached wrapper
        // would still point at the old one.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
