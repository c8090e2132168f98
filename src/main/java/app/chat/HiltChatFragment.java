/*
 * Hooks a fragment into Hilt: one lazily built FragmentComponentManager supplies the component,
 * the wrapped context and inflater, and the view-model factory, and attaching injects the fragment
 * once. Subclasses must be ChatFragment, since inject casts this to that type.
 */
package app.chat;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.melmevio.android.ui.friends.chat.ChatFragment;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.ui.InsetsFragment;

import base.BaseViewModel;

public abstract class HiltChatFragment<VS, VM extends BaseViewModel<VS>, VB extends ViewBinding>
	extends InsetsFragment<VS, VM, VB>
	implements GeneratedComponentManager {
	/**
	 * Volatile plus the recheck under componentLock keep two racing threads from each creating an
	 * FragmentComponentManager.
	 */
	public volatile FragmentComponentManager componentManager;
	public final Object componentLock = new Object();
	public ContextWrapper contextWrapper;
	public boolean injected = false;

	/**
	 * Each call returns the component from the single manager, and inject casts that component to
	 * ChatFragmentInjector.
	 */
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
		// Returns null only before attach; once the wrapper exists it is returned even if the base
		// context has since gone.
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
		return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
	}

	/**
	 * Builds the wrapper only once, from super.getContext(), because this class's getContext would
	 * call back into this method.
	 */
	public final void ensureContextWrapper() {
		if (contextWrapper == null) {
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
		}
	}

	@Override
	public void onAttach(Context context) {
		// super runs first so the base context exists before the wrapper is built from it.
		super.onAttach(context);
		ensureContextWrapper();
		inject();
	}

	public void inject() {
		if (!injected) {
			// The flag is set before injecting and never cleared, so calling both onAttach
			// overloads still injects only once.
			injected = true;
			((ChatFragmentInjector) generatedComponent()).injectFragment((ChatFragment) this);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		ContextWrapper wrapper = contextWrapper;
		// Throws IllegalStateException if a wrapper from an earlier attach belongs to another
		// activity; the check comes before ensureContextWrapper, which would keep the old wrapper
		// anyway.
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
