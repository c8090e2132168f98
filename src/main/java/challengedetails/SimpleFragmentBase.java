/*
 * Hilt-style base for the simple challenge details fragment. It lazily creates one
 * FragmentComponentManager, wraps the fragment's context and layout inflater through it, and
 * injects the fragment from the generated component. Either onAttach overload builds the context
 * wrapper before it runs injection, and injection happens at most once per instance. getContext
 * returns the wrapper rather than the raw host context.
 */
package challengedetails;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.melmevio.android.ui.challenge.details.ChallengeDetailsSimpleFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import base.BaseViewModel;
import dagger.hilt.internal.GeneratedComponentManager;
import app.di2.EntryUtils;
import app.hiltviewmodel.ViewModelFactories;
import app.ui.MediaVideoFragment;
import androidx.viewbinding.ViewBinding;

public abstract class SimpleFragmentBase<VS, VM extends BaseViewModel<VS>, VB extends ViewBinding> extends MediaVideoFragment<VS, VM, VB> implements GeneratedComponentManager<Object> {
    public ContextWrapper baseContext;
    /**
     * volatile together with componentLock makes the double-checked creation in generatedComponent
     * publish a single manager across threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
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
        // Returns null only while the fragment has no host context and no wrapper exists yet. Once
        // the wrapper exists it keeps being returned, even after super.getContext() becomes null.
        if (super.getContext() == null && this.baseContext == null) {
            return null;
        }
        ensureContextWrapper();
        return this.baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models are created through
        // ViewModelFactories.createForFragment.
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a context wrapped by the component manager instead
        // of the plain inflater's context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    public final void ensureContextWrapper() {
        // The wrapper is created once and reused. getContext only reaches this point when the host
        // context is non-null or the wrapper already exists.
        if (this.baseContext == null) {
            this.baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void injectOnce() {
        if (!this.injected) {
            // The flag is set before inject runs, so repeated attach calls skip injection. The
            // cast requires this to be a ChallengeDetailsSimpleFragment.
            this.injected = true;
            ((SimpleFragmentInjector) generatedComponent()).inject((ChallengeDetailsSimpleFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The condition holds when no wrapper exists yet or when the wrapper's activity is the one
        // now being attached.
        EntryUtils.checkState(this.baseContext == null || FragmentComponentManager.findActivity(this.baseContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }
}
