/*
 * Gives a fragment Hilt dependency injection. A lazily built FragmentComponentManager supplies the
 * component, and both onAttach overloads wrap the host context and then inject once. The wrapped
 * context is cached in fragmentContext, so getContext and the inflater from onGetLayoutInflater
 * hand out a context tied to this fragment. injectOnce casts the component to
 * TimelineFragmentInjector and casts itself to TimelineFragment, so injection only succeeds when
 * the concrete subclass is a TimelineFragment.
 */
package app.timeline;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.BindingFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.melmevio.android.ui.timeline.TimelineFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltBaseFragment<VS, VM extends base.BaseViewModel<VS>, VB extends ViewBinding> extends BindingFragment<VS, VM, VB> implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper fragmentContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field means concurrent first calls build only one
        // manager; the lock guards creation only, not later reads.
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
        // Before attachment neither the superclass context nor a cached wrapper exists, so this
        // returns null instead of wrapping a null context.
        if (super.getContext() == null && this.fragmentContext == null) {
            return null;
        }
        ensureContext();
        return this.fragmentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt wraps the framework's default factory, so ViewModels obtained through this fragment
        // can be created by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get a context wrapped with this fragment, matching
        // what getContext returns.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContext() {
        if (this.fragmentContext == null) {
            this.fragmentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void injectOnce() {
        // The flag is set before injecting, so a second onAttach call skips injection.
        if (!this.injected) {
            this.injected = true;
            ((TimelineFragmentInjector) generatedComponent()).injectTimelineFragment((TimelineFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.fragmentContext;
        // A wrapper cached by an earlier attach must belong to this same activity, so reattaching
        // to a different activity fails here.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectOnce();
    }
}
