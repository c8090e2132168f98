/*
 * Hilt base for the detail fragment. It lazily creates one FragmentComponentManager per fragment,
 * wraps the host context so Hilt can resolve bindings, and injects the fragment at most once, on
 * its first attach. Views inflated for the fragment get the same kind of wrapped context, and view
 * models come from Hilt's fragment factory layered over the default one.
 */
package app.mealdetail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import base.BaseViewModel;
import app.di2.EntryUtils;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import app.hiltviewmodel.ViewModelFactories;
import app.ui.InsetsFragment;

public abstract class HiltBaseFragment<VS, VM extends BaseViewModel<VS>, VB extends ViewBinding> extends InsetsFragment<VS, VM, VB> implements GeneratedComponentManager {
 public ContextWrapper componentContext;
 public final Object componentLock = new Object();
 /**
  * volatile so that the double-checked creation in generatedComponent publishes a fully built
  * manager to other threads.
  */
 public volatile FragmentComponentManager componentManager;
 public boolean injected = false;

 @Override 
 public final Object generatedComponent() {
     if (componentManager == null) {
         // The second null check inside the lock stops two threads that both saw null from each
         // creating a manager.
         synchronized (componentLock) {
             if (componentManager == null) {
                 componentManager = new FragmentComponentManager(this);
             }
         }
     }
     return componentManager.generatedComponent();
 }

 @Override
 public Context getContext() {
  // Before attach both are null, so null is returned rather than building a wrapper around a null
  // context.
  if (super.getContext() == null && componentContext == null) {
   return null;
  }
  ensureContextWrapper();
  return componentContext;
 }

 @Override
 public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
  return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
 }

 @Override
 public void onAttach(Context context) {
     super.onAttach(context);
     ensureContextWrapper();
     injectOnce();
 }

 @Override
 public LayoutInflater onGetLayoutInflater(Bundle bundle) {
  LayoutInflater cloneInContext = super.onGetLayoutInflater(bundle);
  // The inflater's context is wrapped so views inflated for this fragment resolve through the
  // fragment component.
  return LayoutInflater.from(FragmentComponentManager.createContextWrapper(cloneInContext, this));
 }

 public final void ensureContextWrapper() {
  // Only the first call builds the wrapper; later calls keep it even if the underlying context
  // changes.
  if (componentContext == null) {
   Context superContext = super.getContext();
   componentContext = FragmentComponentManager.createContextWrapper(superContext, this);
  }
 }

 public void injectOnce() {
  if (!injected) {
   // The flag is set before injecting, so a second attach skips injection; the fragment must be a
   // DetailFragment, or the cast fails.
   injected = true;
   FragmentInjector injector = (FragmentInjector) generatedComponent();
   injector.inject((DetailFragment) this);
  }
 }

 @Override
 public void onAttach(Activity context) {
     super.onAttach(context);
     ContextWrapper componentContext = this.componentContext;
     // Fails when a wrapper already exists for a different activity than the one now attaching,
     // which is the case when this instance is reattached after its activity was replaced.
     EntryUtils.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == context, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
     ensureContextWrapper();
     injectOnce();
 }
}
