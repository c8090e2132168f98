/*
 * Base for a fragment that gets its dependencies from a Hilt FragmentComponentManager. On attach
 * it wraps the host context once, then injects the fragment through
 * AllPreviousExperimentsFragmentInjector, and only the first inject call does anything. getContext
 * and the layout inflater both expose that wrapper, so lookups from views go through the
 * fragment's component. The manager is created lazily under double-checked locking, and view
 * models come from a factory that wraps the default one.
 */
package app.experiment;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import app.di2.EntryUtils;

import app.ui.InsetsFragment;

import com.melmevio.android.ui.experiment.AllPreviousExperimentsFragment;


import dagger.hilt.android.internal.managers.FragmentComponentManager;



import base.BaseViewModel;

public abstract class InjectedAllPreviousExperimentsFragment<VS, VM extends BaseViewModel<VS>, VB extends ViewBinding> extends InsetsFragment<VS, VM, VB> implements GeneratedComponentManager<Object> {
   /**
    * Created once and reused; from then on getContext returns it instead of the raw host context.
    */
   public ContextWrapper wrappedContext;
   /**
    * volatile, so the unlocked read in generatedComponent sees a fully built manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Set before the injector call, which makes every later inject call a no-op.
    */
   public boolean injected = false;

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      this.inject();
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.wrappedContext;
      // Passes when nothing is wrapped yet or when the wrapper's activity is the one now
      // attaching; a retained fragment attached to a new activity fails this check.
      EntryUtils.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      this.inject();
   }

   @Override
   public Context getContext() {
      // Null only before any attach; once a wrapper exists it is returned even if the host context
      // is gone.
      if (super.getContext() == null && this.wrappedContext == null) {
         return null;
      }
      this.ensureContextWrapper();
      return this.wrappedContext;
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The inflater is rebuilt over a component-aware wrapper so inflated views resolve through
      // this fragment.
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final void ensureContextWrapper() {
      if (this.wrappedContext == null) {
         // Uses super.getContext so the call does not recurse into the overridden getContext.
         Context context = super.getContext();
         this.wrappedContext = FragmentComponentManager.createContextWrapper(context, this);
      }

   }

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         // The lock is taken only while no manager exists, and the second check inside it stops
         // two threads from each creating one.
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   public void inject() {
      // The cast requires the concrete subclass to be AllPreviousExperimentsFragment, and the
      // component to implement the injector interface.
      if (!this.injected) {
         this.injected = true;
         ((AllPreviousExperimentsFragmentInjector) this.generatedComponent()).injectAllPreviousExperiments((AllPreviousExperimentsFragment) this);
      }

   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's fragment factory wraps the default factory so that injected view models can be
      // built.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
