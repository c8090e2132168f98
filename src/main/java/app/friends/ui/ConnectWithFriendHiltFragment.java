/*
 * Base fragment that wires Hilt dependency injection into the connect-with-friend screen. On
 * attach it wraps the host context and, through a lazily created FragmentComponentManager, asks
 * the generated component to inject the concrete ConnectWithFriendFragment, at most once per
 * instance. getContext and the layout inflater both hand out Hilt-wrapped contexts, so views built
 * by the fragment can reach its component. The default view-model factory is replaced with one
 * built by ViewModelFactories around the superclass factory.
 */
package app.friends.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.melmevio.android.ui.friends.add.ConnectWithFriendFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.di2.EntryUtils;

import app.hiltviewmodel.ViewModelFactories;
import app.ui.InsetsFragment;
import base.BaseViewModel;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.viewbinding.ViewBinding;

public abstract class ConnectWithFriendHiltFragment<VS, VM extends BaseViewModel<VS>, VB extends ViewBinding> extends InsetsFragment<VS, VM, VB> implements GeneratedComponentManager {
    /**
     * Declared volatile so the double-checked creation in generatedComponent publishes a fully
     * constructed manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper hiltContext;
    /**
     * Guards inject so repeated attach calls, through either onAttach overload, inject only once.
     */
    public boolean injected;
    public final Object lock;

    public ConnectWithFriendHiltFragment() {
        this.lock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unsynchronized check avoids taking the lock once the manager
        // exists, and the second check under the lock stops two threads from each creating a
        // manager.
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
    public Context getContext() {
        // Before attach, both the base context and the wrapper are null, so the fragment reports
        // no context, just like an unattached fragment.
        if (super.getContext() == null && this.hiltContext == null) {
            return null;
        }
        ensureContextWrapper();
        return this.hiltContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built after super.onAttach, so super.getContext() is already set, and it
        // is built before injection runs.
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The base inflater is rewrapped on every call, so inflated views get a context that
        // carries this fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        if (this.hiltContext == null) {
            this.hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ConnectWithFriendComponent) generatedComponent()).inject((ConnectWithFriendFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.hiltContext;
        // If a wrapper already exists from an earlier attach, the activity it wraps must be the
        // one now attaching, otherwise the state check fails with the given message.
        EntryUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
