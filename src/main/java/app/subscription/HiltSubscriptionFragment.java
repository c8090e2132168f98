/*
 * Gives a subscription listing fragment Hilt injection: one FragmentComponentManager, built on
 * first use, backs the component, the wrapped context and inflater, and the view-model factory,
 * and attach injects the fragment exactly once. inject casts this to SubscriptionListingFragment,
 * so only that subclass may extend it.
 */
package app.subscription;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.melmevio.android.ui.subscription.SubscriptionListingFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.ui.InsetsFragment;

import base.BaseViewModel;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltSubscriptionFragment<VS, VM extends BaseViewModel<VS>, VB extends ViewBinding>
	extends InsetsFragment<VS, VM, VB>
	implements GeneratedComponentManager<Object> {
	/**
	 * Double-checked locking: volatile publishes the instance, and the recheck under the lock
	 * stops a second FragmentComponentManager being created.
	 */
	public volatile FragmentComponentManager componentManager;
	public final Object componentLock = new Object();
	public ContextWrapper contextWrapper;
	public boolean injected = false;

	@Override
	public final Object generatedComponent() {
		if (componentManager == null) {
			synchronized(componentLock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}

		return componentManager.generatedComponent();
	}


	@Override
	public Context getContext() {
		// Before attach, with no wrapper yet, this returns null; afterwards the cached wrapper is
		// returned, even once the base context is cleared.
		if (super.getContext() == null && contextWrapper == null) {
			return null;
		} else {
			ensureContextWrapper();
			return contextWrapper;
		}
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
		// The inflater's context is wrapped so views inflated for this fragment see the Hilt
		// wrapper.
		return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
	}

	public final void ensureContextWrapper() {
		if (contextWrapper == null) {
			// Uses super.getContext() because the overridden getContext would recurse here; later
			// calls keep the first wrapper.
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
		}
	}

	@Override
	public void onAttach(Context context) {
		// super must set the base context before the wrapper is derived from it.
		super.onAttach(context);
		ensureContextWrapper();
		inject();
	}

	public void inject() {
		if (!injected) {
			// Marking before injecting, and never resetting, means a second onAttach overload
			// skips injection.
			injected = true;
			((SubscriptionFragmentInjector) generatedComponent()).injectFragment(
					(SubscriptionListingFragment) this);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		ContextWrapper wrapper = contextWrapper;
		// Fails with IllegalStateException when a wrapper already exists for a different activity,
		// as when a retained fragment is reattached elsewhere.
		Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
			"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureContextWrapper();
		inject();
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
