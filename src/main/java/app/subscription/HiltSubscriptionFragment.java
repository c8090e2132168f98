package app.subscription;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.melmevio.android.ui.subscription.SubscriptionListingFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.f_2;

import app.ui.InsetsFragment;

import base.BaseViewModel;

public abstract class HiltSubscriptionFragment<VS, VM extends BaseViewModel<VS>, VB extends c6.a_2>
	extends InsetsFragment<VS, VM, VB>
	implements nm.b_2 {
	/**
	 * Double-checked locking: volatile publishes the instance, and the recheck under the lock
	 * stops a second f_2 being created.
	 */
	public volatile f_2 componentManager;
	public final Object componentLock = new Object();
	public ContextWrapper contextWrapper;
	public boolean injected = false;

	@Override
	public final Object d() {
		if (componentManager == null) {
			synchronized(componentLock) {
				if (componentManager == null) {
					componentManager = new f_2(this);
				}
			}
		}

		return componentManager.d();
	}


	@Override
	public Context getContext() {
		// Returns null only before any attach; once a host context exists, callers always receive
		// the wrapper.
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
		return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
	}

	public final void ensureContextWrapper() {
		if (contextWrapper == null) {
			contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
		}
	}

	@Override
	public void onAttach(Context context) {
		// super.onAttach must come first, since ensureContextWrapper wraps super.getContext().
		super.onAttach(context);
		ensureContextWrapper();
		inject();
	}

	public void inject() {
		if (!injected) {
			// Flag goes up before the call, so repeated attach callbacks never inject twice.
			injected = true;
			((SubscriptionFragmentInjector) d()).injectFragment(
					(SubscriptionListingFragment) this);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		ContextWrapper wrapper = contextWrapper;
		// The wrapper from an earlier attach must resolve to this same activity.
		hj.a_2.b(wrapper == null || f_2.b(wrapper) == activity,
			"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureContextWrapper();
		inject();
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return lm.a_2.b(this, super.getDefaultViewModelProviderFactory());
	}
}
